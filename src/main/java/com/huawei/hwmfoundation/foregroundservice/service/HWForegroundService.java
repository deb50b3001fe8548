/*
 * Runs a started, unbound Android service that forwards its lifecycle to listeners registered with
 * HWForegroundServiceManager. It promotes itself to the foreground with the notification from
 * HWNotificationManager. onCreate notifies listeners and registers a screen broadcast listener.
 * Each onStartCommand enters the foreground and then notifies listeners. onDestroy leaves the
 * foreground, notifies listeners, releases the notification manager and unregisters the screen
 * listener. Removing the app's task stops the service and ends the process.
 */
package com.huawei.hwmfoundation.foregroundservice.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;
import com.huawei.hwmfoundation.foregroundservice.ScreenBroadcastManage;
import com.huawei.hwmfoundation.foregroundservice.listener.IServiceStatusListener;
import com.huawei.hwmfoundation.foregroundservice.util.Utils;
import com.huawei.hwmlogger.HCLog;

/**
 * 服务实体类
 *
 */
public class HWForegroundService extends Service {
    private static final String TAG = HWForegroundService.class.getSimpleName();

    /**
     * Created in onCreate and unregistered in onDestroy. Android runs onCreate before onDestroy,
     * so it is set by the time it is unregistered.
     */
    private ScreenBroadcastManage screenBroadcastManage;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!Utils.isEmpty(HWForegroundServiceManager.getInstance().getListeners())) {
            for (IServiceStatusListener listener : HWForegroundServiceManager.getInstance().getListeners()) {
                listener.onCreate();
            }
        }
        registerScreenListener();
        HCLog.i(TAG, " start OnCreate ");
    }

    private void registerScreenListener() {
        screenBroadcastManage = new ScreenBroadcastManage(this);
        screenBroadcastManage.registerListener();
    }

    @Override
    public IBinder onBind(Intent intent) {
        HCLog.i(TAG, " start onBind ");
        // A null binder gives binding clients no interface, so the service is driven through start
        // requests.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand runs here only so its return value can be logged. The method
        // returns START_NOT_STICKY below regardless.
        HCLog.i(TAG, " onStartCommand + " + super.onStartCommand(intent, flags, startId));
        startForegroundService();
        if (!Utils.isEmpty(HWForegroundServiceManager.getInstance().getListeners())) {
            for (IServiceStatusListener listener : HWForegroundServiceManager.getInstance().getListeners()) {
                listener.onStartCommand(intent, flags, startId);
            }
        }
        // With START_NOT_STICKY, if the system kills the process the service is not recreated
        // until a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        HCLog.i(TAG, " onTaskRemoved ");
        stopSelf();
        super.onTaskRemoved(rootIntent);
        // System.exit(0) ends the whole process right after the task is removed, so the cleanup in
        // onDestroy may not run.
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " onDestroy ");
        stopForeground(true);
        if (!Utils.isEmpty(HWForegroundServiceManager.getInstance().getListeners())) {
            for (IServiceStatusListener listener : HWForegroundServiceManager.getInstance().getListeners()) {
                listener.onDestroy();
            }
        }
        HWNotificationManager.getInstance().release();
        screenBroadcastManage.unregisterListener();
        super.onDestroy();
    }

    private void startForegroundService() {
        HCLog.i(TAG, " startForegroundService");
        Notification notification = HWNotificationManager.getInstance().getNotification();
        if (notification != null) {
            // Without a notification, startForeground is skipped and the service stays a normal
            // background service.
            startForeground(110, notification);
        }
    }
}
