/*
 * Uses the proximity sensor during a call or conference to cover the screen with BlackActivity
 * when something is near and to remove it when it moves away. The singleton registers itself as
 * the sensor listener. Each reading becomes the near flag, and setScreenBacklight compares it with
 * isBlackScreenOn, so only changes of state start or finish the activity. Finishing is done by a
 * local broadcast with the BLACK_ACTIVITY_FINISH action, not by a direct call. Unregistering
 * forces the far state, so a black screen that is showing gets removed.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

public class SensorTracker  implements SensorEventListener {

    private static final String TAG = SensorTracker.class.getSimpleName();
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private static volatile SensorTracker instance = null;
    /**
     * Tracks the near or far state that was last acted on; isShowBlackActivity separately records
     * the last start or finish call, for isBlackActivityShow.
     */
    private boolean isBlackScreenOn = false;

    public static final String BLACK_ACTIVITY_FINISH = "com.huawei.blackActivityFinish";

    private boolean near = false;

    private boolean hasRegistered = false;

    private boolean isShowBlackActivity;

    public static SensorTracker getInstance() {
        if (instance == null) {
            synchronized (SensorTracker.class) {
                if (instance == null) {
                    instance = new SensorTracker(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Uses the application context from getInstance, so the singleton holds no Activity.
     */
    private SensorTracker(Context context) {
        isShowBlackActivity = false;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    /**
     * registerSensor
     *
     * @param activity activity
     */
    public void registerSensor(Activity activity) {
        HCLog.i(TAG, "registerSensor");
        // Guards against registering the listener twice, so repeated calls are harmless.
        if (hasRegistered) {
            HCLog.i(TAG, "Sensor Tracker Registed");
            return;
        }
        hasRegistered = true;
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * unRegisterSensor
     *
     * @param activity activity
     */
    public void unRegisterSensor(Activity activity) {
        HCLog.i(TAG, "unRegisterSensor");
        if (!hasRegistered) {
            HCLog.i(TAG, "Sensor Tracker unRegisted");
            return;
        }
        hasRegistered = false;
        sensorManager.unregisterListener(this);
        // Passing false takes the far branch, so a black screen that is showing is finished once
        // listening stops.
        setScreenBacklight(false, activity);
    }

    // 传感器事件回调
    @Override
    public void onSensorChanged(SensorEvent event) {
        //传感器类型为距离传感器
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            //处理距离传感器数值
            handleProximityChange(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * handleProximityChange
     *
     * @param event event
     */
    private synchronized void handleProximityChange(SensorEvent event) {
        //处理距离传感器数值
        near = event.values[0] >= 0 && event.values[0] < event.sensor.getMaximumRange();
        // near holds when the reading is in [0, maximum range): with a maximum range of 5, a
        // reading of 0 is near and 5 is far. The foreground activity is then used for the update.
        setScreenBacklight();

    }

    private synchronized void setScreenBacklight() {
        // Uses whatever activity is current now rather than the one that registered; if none is
        // current, setScreenBacklight returns without a change.
        setScreenBacklight(near, HCActivityManager.getInstance().getCurrentActivity());
    }

    /**
     * setScreenBacklight
     * @param near isNear
     * @param activity activity
     */
    public void setScreenBacklight(boolean near, Activity activity) {
        // Without an activity neither the start nor the finish path can run, so the state is left
        // as it is.
        if (activity == null) {
            return;
        }
        // 前置处理  非前台/音频悬浮窗场景，关闭黑屏
        if (!ConfUIConfig.getInstance().isForeground() || FloatWindowsManager.getInstance().isAudioFloatMode()) {
            // When in the background or in the audio float window, the finish broadcast is always
            // sent, and the state is cleared so a later near reading starts the black screen again.
            isBlackScreenOn = false;
            BlackActivity.setShow(false);
            finishBlackActivity(activity);
            return;
        }

        // isBlackScreenOn makes the screen start only on a far-to-near change and finish only on a
        // near-to-far change. It also requires no screen or data sharing and a connected call or
        // conference.
        if (near && !isBlackScreenOn) {
            if (!HWMConf.getInstance().getConfSdkApi().getScreenShareApi().isScreenSharing()
                    && !HWMConf.getInstance().getConfSdkApi().getDataConfApi().isOtherSharing()
                    && (HWMConf.getInstance().getConfSdkApi().getCallApi().isCallConnected()
                    || HWMConf.getInstance().getConfSdkApi().getConfApi().isConfConnected())
            ) { // 无辅流且通话中/会议中，开启黑屏
                isBlackScreenOn = true;
                BlackActivity.setShow(true);
                startBlackActivity(activity);
            }
        } else if (!near && isBlackScreenOn) {
            isBlackScreenOn = false;
            BlackActivity.setShow(false);
            finishBlackActivity(activity);
        }
    }

    private void startBlackActivity(Activity currentActivity) {
        isShowBlackActivity = true;
        Intent intent = new Intent();
        intent.setClass(currentActivity, BlackActivity.class);
        currentActivity.startActivity(intent);
        // Zeros turn off the transition animation, so the black screen appears at once.
        currentActivity.overridePendingTransition(0,0);
    }

    public void finishBlackActivity(Activity currentActivity) {
        isShowBlackActivity = false;
        Intent intent = new Intent();
        intent.setAction(BLACK_ACTIVITY_FINISH);
        // A local broadcast reaches only receivers in this app's process.
        LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent);
    }

    public boolean isBlackActivityShow() {
        return isShowBlackActivity;
    }

}
