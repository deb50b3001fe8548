/*
 * Connects the conference SDK's DeviceApi to the in-meeting view in both directions. Device events
 * arrive on the listener field. Each one that reaches the view is re-emitted on the Android main
 * thread with RxJava. The private handle methods then update the ConfUIConfig singleton and the
 * view's buttons, signal and mic images. View commands such as camera, beauty, mic mute, audio
 * route and PiP call the SDK and also write ConfUIConfig. Events are received only between
 * addListener and removeListener; destroy drops the view and device references and stops the howl
 * tip timer, after which view updates are skipped.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.PiPState;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.RecallManager;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.DeviceApi;
import com.huawei.hwmconf.sdk.DeviceListener;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.SimpleDeviceListener;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DeviceHelperImpl implements DeviceHelper {
    private static final String TAG = DeviceHelperImpl.class.getSimpleName();

    /**
     * The view every handler updates; destroy sets it to null, which is why each view use checks
     * it first.
     */
    private InMeetingView mInMeetingView;

    /**
     * Last display rotation sent to the SDK. It starts at -1, which matches none of the
     * Surface.ROTATION_* values, so the first checkRotation call that gets past its early returns
     * always forwards the current rotation.
     */
    private int mMyVideoRotation = -1;

    /**
     * Pending timer that clears the howling tip; non-null only while a clear is scheduled, and
     * replaced on each new tip.
     */
    private TimerUtil timer = null;

    private int curOrient = android.view.Surface.ROTATION_0;

    /**
     * Cached DeviceApi, filled lazily by getDeviceController and cleared by destroy.
     */
    private DeviceApi mDeviceApi;

    /**
     * Runs on the main thread from onAudioRouteChange, after the route flags have already been
     * stored in ConfUIConfig.
     */
    private void handleSpeakerStatusChanged(boolean isBluetooth, boolean isSpeaker) {
        HCLog.i(TAG, " handleSpeakerStatusChanged status: ");
        if (mInMeetingView != null) {
            mInMeetingView.updateSpeakerBtn(isSpeaker, isBluetooth);
        }
    }

    private void handleNetworkIndicatorLevel(int level) {
        if (mInMeetingView != null) {
            mInMeetingView.updateSignalImg(level);
        }
    }

    /**
     * Outside a connected conference the device value is shown unchanged.
     */
    private void handleMicStatusChanged(boolean isMicMute) {
        HCLog.i(TAG, " handleMicStatusChanged isMute: " + isMicMute);
        if (getConfController().isConfConnected()) {
            // In a connected conference the mic counts as muted if either the device or the UI state says so
            boolean isForbidUnMute = isMicMute;
            boolean isLocForbidMute = ConfUIConfig.getInstance().isMute();
            // Example: the device reports unmuted (false) but ConfUIConfig.isMute() returns true,
            // so the button still shows muted.
            if(isForbidUnMute || isLocForbidMute) {
                isMicMute = true;
            } else {
                isMicMute = false;
            }
            HCLog.i(TAG, " handleMicStatusChanged real isMute: " + isMicMute);
        }
        if (mInMeetingView != null) {
            mInMeetingView.updateMicBtn(isMicMute);
        }


    }

    /**
     * If the SDK reports the camera open but the app lacks camera permission, the camera is closed
     * again at the SDK and in ConfUIConfig, and the button shows it closed. The data-change notice
     * with code 400013 is posted only while the large video fragment is current.
     */
    private void handleCameraStatusChanged(boolean isCameraOpen) {
        HCLog.i(TAG, " handleCameraStatusChanged isOpen: " + isCameraOpen);
        if (mInMeetingView != null) {
            boolean isOpen = isCameraOpen;
            if (isOpen && !PermissionUtil.hasCamPermission()) {
                isOpen = false;
                getDeviceController().openCamera(false);
                ConfUIConfig.getInstance().setOpenCamera(false);
            }
            mInMeetingView.updateCameraBtn(isOpen);
            if (mInMeetingView.getCurrentFragment() instanceof LargeVideoFragment) {
                ConfMsgHandler.getInstance().noticeDataChange(400013, null);
            }
        }
    }


    /**
     * Shows the mic-muted tip only when howling detection is on, howling is reported, and the
     * meeting is not an existing conference with one or fewer participants. Only the view changes
     * here; no device call mutes the mic. The timer started at the end clears the tip.
     */
    private void handleDevicesHowlStatusNotify(boolean isHowling) {

        if (!ConfUIConfig.getInstance().isOpenHowlingDetection()) {
            return;
        }

        if (!isHowling) {
            return;
        }

        // isConfExist is checked first, so the participant count is read only for an existing
        // conference; with no conference the tip is shown.
        if (getConfController().isConfExist() && getConfController().getAllParticipants().size() <= 1) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.updateMicBtn(true);
            String tips = Utils.getApp().getString(R.string.hwmconf_mic_mute);
            mInMeetingView.setBottomTipsParams(tips, 2);
        }
        startDevicesHowlTimer();

    }

    /**
     * Does nothing when no timer is pending; otherwise it purges, cancels and drops it so the next
     * start creates a fresh one.
     */
    private void stopDevicesHowlTimer() {
        HCLog.i(TAG, " enter stopDevicesHowlTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void startDevicesHowlTimer() {
        HCLog.i(TAG, " enter startDevicesHowlTimer ");

        // Any pending timer is stopped first, so repeated howl events restart the countdown
        // instead of leaving several timers running.
        stopDevicesHowlTimer();

        timer = new TimerUtil("devices_howl");

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer task posts back to the global handler so the view is touched from that
                // handler rather than the timer thread; the view is checked again because destroy
                // may have set it to null in the meantime.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                    if (mInMeetingView != null) {
                        mInMeetingView.setBottomTipsParams("", 2);
                    }
                });
            }
        };

        // One-shot delay of 10 * 1000 = 10000; an empty tip text clears what the howl handler
        // showed.
        timer.schedule(timerTask, 10 * 1000L);
    }

    private void handleVoiceLevel(int voiceLevel) {
        if (mInMeetingView != null) {
            mInMeetingView.updateMicImage(voiceLevel);
        }
    }

    /**
     * Listener registered with the DeviceApi. Each callback that updates the UI re-emits its value
     * with Observable.just on the Android main thread before calling a handler; any error is only
     * logged.
     */
    private DeviceListener mSimpleDeviceListener = new SimpleDeviceListener() {
        @Override
        public void onMicStatusChanged(boolean isMicMute) {
            Observable.just(isMicMute).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceHelperImpl.this::handleMicStatusChanged,
                            throwable -> HCLog.e(TAG, throwable.toString()));
        }

        @Override
        public void onCameraStatusChanged(boolean isCameraOpen) {
            Observable.just(isCameraOpen).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceHelperImpl.this::handleCameraStatusChanged,
                            throwable -> HCLog.e(TAG, throwable.toString()));
        }

        @Override
        public void onDevicesHowlStatusNotify(boolean isHowling) {
            HCLog.i(TAG, " onDevicesHowlStatusNotify isHowling: " + isHowling);

            // Whether to react depends on an asynchronously read private config flag; with
            // auto-mute off the event is dropped before the detection check in
            // handleDevicesHowlStatusNotify runs.
            HWMBizSdk.getPrivateConfigApi().isHowlAutoMute().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAutoMute -> {
                        if (!isAutoMute) {
                            return;
                        }

                        handleDevicesHowlStatusNotify(isHowling);
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                    });
        }

        @Override
        public void onNetworkIndicatorLevel(int level) {
            Observable.just(level).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceHelperImpl.this::handleNetworkIndicatorLevel,
                            throwable -> HCLog.e(TAG, throwable.toString()));
        }

        @Override
        public void onSpeakerStatusChanged(int status) {
            Observable.just(status).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            }, throwable -> HCLog.e(TAG, throwable.toString()));
        }

        @Override
        public void onAudioRouteChange(boolean isHasOtherOutput, boolean isBluetooth, boolean isSpeaker) {
            // The emission only moves the work to the main thread; the lambda uses the captured
            // flags, stores all three in ConfUIConfig, then refreshes the speaker button.
            Observable.just(isHasOtherOutput).observeOn(AndroidSchedulers.mainThread()).subscribe(isHasOther -> {
                ConfUIConfig.getInstance().setSpeaker(isSpeaker);
                ConfUIConfig.getInstance().setBluetooth(isBluetooth);
                ConfUIConfig.getInstance().setHasOtherOutput(isHasOtherOutput);
                handleSpeakerStatusChanged(isBluetooth, isSpeaker);

            }, throwable -> HCLog.e(TAG, throwable.toString()));
        }

        @Override
        public void onMicInputLevelChangeNotify(int voiceLevel) {
            Observable.just(voiceLevel).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> handleVoiceLevel(integer), throwable -> HCLog.e(TAG, throwable.toString()));
        }
    };

    /**
     * Fetches the DeviceApi once and reuses it; after destroy the next call fetches it again.
     */
    private DeviceApi getDeviceController() {

        if (mDeviceApi == null) {
            mDeviceApi = HWMConf.getInstance().getConfSdkApi().getDeviceApi();
        }

        return mDeviceApi;
    }

    /**
     * Looked up on every call, not cached.
     */
    private ConfApi getConfController() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    public DeviceHelperImpl(InMeetingView inMeetingView) {
        this.mInMeetingView = inMeetingView;
    }

    /**
     * The same listener instance is passed to addListener and removeListener, so removal matches
     * the registration.
     */
    @Override
    public void addListener() {
        getDeviceController().addListener(mSimpleDeviceListener);
    }

    @Override
    public void removeListener() {
        getDeviceController().removeListener(mSimpleDeviceListener);
    }

    /**
     * ORIENTATION_UNKNOWN (-1) events are ignored. Any other angle triggers checkRotation, which
     * reads the display rotation from the view rather than using the angle.
     */
    @Override
    public void orientationChanged(int orient) {
        if (android.view.OrientationEventListener.ORIENTATION_UNKNOWN == orient) {
            return;
        }
        setOrientation(orient);
    }

    @Override
    public void switchCamera() {
        getDeviceController().switchCamera();
    }

    /**
     * The speaker flag in ConfUIConfig changes only after the SDK confirms. It becomes true
     * exactly when currentRoute is 1, and a failure leaves it as it was.
     */
    @Override
    public void setMobileAudioRouter(final int currentRoute) {
        getDeviceController().setAudioRouter(currentRoute, new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                HCLog.i(TAG, "onSuccess: ");
                ConfUIConfig.getInstance().setSpeaker(currentRoute == 1);
            }

            @Override
            public void onFailed(int errorCode, String errorDes) {
                HCLog.i(TAG, "onFailed: ");

            }
        });
    }

    /**
     * The UI flag is set right after the SDK call, without waiting for any result.
     */
    @Override
    public void openCamera(boolean isOpen) {
        getDeviceController().openCamera(isOpen);
        ConfUIConfig.getInstance().setOpenCamera(isOpen);
    }

    /**
     * The flag is stored in ConfUIConfig and persisted through the private config API only on
     * success; a failure changes neither.
     */
    @Override
    public void openBeauty(final boolean isOpen) {
        HCLog.i(TAG, " openBeauty isOpen: " + isOpen);

        getDeviceController().openBeauty(isOpen, new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                ConfUIConfig.getInstance().setOpenBeauty(isOpen);

                HWMBizSdk.getPrivateConfigApi().setOpenBeauty(isOpen)
                        .subscribe(aBoolean -> HCLog.i(TAG, "setOpenBeauty"), throwable -> HCLog.e(TAG, throwable.toString()));
            }

            @Override
            public void onFailed(int code, String description) {
            }
        });
    }

    /**
     * The UI flag and button are updated before the SDK call, so the button shows the request even
     * before the device reports back through onMicStatusChanged.
     */
    @Override
    public void setLocalMicMute(boolean isMute) {
        HCLog.i(TAG, "set local mic mute: " + isMute);
        ConfUIConfig.getInstance().setLocalMute(isMute);
        if (null != mInMeetingView) {
            mInMeetingView.updateMicBtn(isMute);
        }
        getDeviceController().setMicMute(isMute);
    }

    /**
     * Makes no device call; it records the PiP flag and posts a PiPState event on the default
     * EventBus.
     */
    @Override
    public void openPip(boolean isOpen) {
        ConfUIConfig.getInstance().setOpenPip(isOpen);
        EventBus.getDefault().post(new PiPState(isOpen));
    }

    /**
     * Does not remove the listener; removeListener has to be called for that.
     */
    @Override
    public void destroy() {
        mDeviceApi = null;
        mInMeetingView = null;
        stopDevicesHowlTimer();
    }


    private void setOrientation(int orient) {
        checkRotation();
    }

    /**
     * Rotation is forwarded only for SVC conferences or video calls, and only when the view's
     * display rotation differs from the last one sent. Example: a change from ROTATION_0 to
     * ROTATION_90 stores and forwards the new value and hides the status bar; a second ROTATION_90
     * does nothing; ROTATION_0 or ROTATION_180 shows the bar.
     */
    @Override
    public void checkRotation() {
        if (!getConfController().isSvcConf()
                && !HWMConf.getInstance().getConfSdkApi().getCallApi().isVideoCall()) {
            return;
        }

        if (mInMeetingView == null) {
            HCLog.e(TAG, " checkRotation mInMeetingView is null ");
            return;
        }

        int displayRotation = mInMeetingView.getCurrDisplayRotation();
        if (displayRotation != mMyVideoRotation) {
            mMyVideoRotation = displayRotation;
            mobileOrientationChanged(mMyVideoRotation);

            if (mMyVideoRotation != android.view.Surface.ROTATION_90 && mMyVideoRotation != android.view.Surface.ROTATION_270) {
                mInMeetingView.setStatusBarVisibility(true);
            } else {
                mInMeetingView.setStatusBarVisibility(false);
            }
        }

    }

    /**
     * Records the rotation with RecallManager before passing it to the device SDK.
     */
    private void mobileOrientationChanged(int orient) {
        HCLog.i(TAG, " mobileOrientationChanged orient " + orient);
        RecallManager.getInstance().setRecallOrientation(orient);
        getDeviceController().mobileOrientationChanged(orient);
    }
}
