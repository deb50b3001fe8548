// Stand-in for the meeting SDK's notification manager: builds the "in consultation" notification HWForegroundService shows in the foreground.
package com.huawei.hwmfoundation.foregroundservice;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.huawei.hwmconf.sdk.util.Utils;

public class HWNotificationManager {
    private static final String CHANNEL_ID = "meeting";

    private static final HWNotificationManager INSTANCE = new HWNotificationManager();

    private Notification mNotification;

    public static HWNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized Notification getNotification() {
        Application app = Utils.getApp();
        if (mNotification == null && app != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "咨询", NotificationManager.IMPORTANCE_LOW));
            }
            mNotification = new NotificationCompat.Builder(app, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.sym_call_outgoing)
                    .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                    .setContentText("咨询进行中")
                    .setOngoing(true)
                    .build();
        }
        return mNotification;
    }

    public synchronized void release() {
        mNotification = null;
    }
}
