// Stand-in for the meeting SDK's screen watcher of the foreground service: logs screen on, off and unlock while it runs.
package com.huawei.hwmfoundation.foregroundservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hwmlogger.HCLog;

public class ScreenBroadcastManage {
    private static final String TAG = ScreenBroadcastManage.class.getSimpleName();

    private final Context mContext;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HCLog.i(TAG, " screen state: " + intent.getAction());
        }
    };

    public ScreenBroadcastManage(Context context) {
        mContext = context;
    }

    public void registerListener() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unregisterListener() {
        mContext.unregisterReceiver(mReceiver);
    }
}
