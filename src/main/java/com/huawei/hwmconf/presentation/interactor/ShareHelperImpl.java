/*
 * Drives screen sharing from the in-meeting screen. A share click runs shareAction at once, or,
 * while the data conference is not yet joined, starts a 10-second wait that the data-conference
 * listener ends by running shareAction. shareAction refuses, stops, confirms or starts a share,
 * and starting checks the overlay permission before asking the view for capture permission. Start
 * and stop events arrive through viewDataChanged and switch between the home screen with a
 * floating window and the meeting task. addListener and removeListener must bracket use, and
 * destroy drops the view and the cached SDK APIs.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.DataConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.ScreenShareApi;
import com.huawei.hwmconf.sdk.SimpleDataConfListener;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.dataconf.DataConfManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

public class ShareHelperImpl implements ShareHelper, IViewDataObserver {
    private static final String TAG = ShareHelperImpl.class.getSimpleName();

    /**
     * Cached SDK handles, filled lazily by getScreenShareController and getDataConfController;
     * after destroy clears them, the next getter call looks them up again.
     */
    private ScreenShareApi mScreenShareApi;
    private DataConfApi mDataConfApi;
    private InMeetingView mInMeetingView;
    /**
     * Delays floating-window creation after a share starts on Android P and later; startTimer
     * replaces it and stopTimer clears it.
     */
    private TimerUtil timer = null;
    /**
     * Set only while a share click waits for the data conference; onAsComponentLoaded acts only
     * when it is non-null.
     */
    private Timer joinTimer;

    public ShareHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    /**
     * Purges, cancels and drops the floating-window timer so a queued creation task does not run;
     * with no timer it does nothing.
     */
    private void stopTimer() {
        HCLog.i(TAG, " enter stopTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        HCLog.i(TAG, " enter startTimer ");
        // Cancels any earlier pending task, so two share starts in a row schedule only one
        // floating window.
        stopTimer();
        timer = new TimerUtil("create_float_win");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread 600 ms later; if sharing ended in that gap, no
                // floating window is made.
                if (getScreenShareController().isScreenSharing()) {
                    //create float window view
                    jumpHomeAndCreateFloatWin();
                }
            }
        }, 600);
    }

    private void jumpHomeAndCreateFloatWin() {
        HCLog.i(TAG, " enter jumpHomeAndCreateFloatWin ");
        jumpToHomeScreen();
        //create float window on the main thread
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            // Sharing is checked again on the main handler because it may have stopped between the
            // post and its run.
            if (getScreenShareController().isScreenSharing()) {
                FloatWindowsManager.getInstance().createScreenShareFloatWindow(Utils.getApp());
            }
        });
    }

    private void jumpToHomeScreen() {
        HCLog.i(TAG, "jump to home screen.");
        // On a PC freeform layout, the meeting task is moved to the back instead of opening the
        // launcher.
        if (LayoutUtil.isUsePcfreeform(Utils.getApp())) {
            HCLog.i(TAG, " pc mode move task to background ");
            if (mInMeetingView != null) {
                mInMeetingView.moveTaskToBack();
            }
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            // The intent is started from the application context, which Android allows only with
            // FLAG_ACTIVITY_NEW_TASK.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(home);
        }
    }

    private void bringTaskBackToFront() {

        // With neither a call nor a conference left, there is nothing to return to, so the view is
        // finished instead.
        if (!HWMConf.getInstance().getConfSdkApi().getCallApi().isCallExist() && !getConfController().isConfExist()) {
            mInMeetingView.justFinish();
            return;
        }
        Intent startMain = new Intent(Utils.getApp(), InMeetingActivity.class);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A one-shot PendingIntent with a request code from 0 to 99 reopens InMeetingActivity; a
        // cancelled intent is only logged.
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(),
            new SecureRandom().nextInt(100),
            startMain,
            PendingIntent.FLAG_ONE_SHOT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        // Registers for the start and stop message ids handled in viewDataChanged and for
        // data-conference events; removeListener undoes both.
        registerListenerService();
        DataConfManager.getIns().addListener(listener);
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        unRegisterListenService();
        DataConfManager.getIns().removeListener(listener);
    }

    private SimpleDataConfListener listener = new SimpleDataConfListener() {
        @Override
        public void onAsComponentLoaded() {
            // Only a click still waiting acts on this event: the timeout is cancelled first, so
            // its alert cannot follow, and then the share decision runs.
            if (joinTimer != null) {
                stopJoinDataConfTimer();
                shareAction();
            }
        }
    };

    @Override
    public void onClickShare() {
        if (this.mInMeetingView == null) {
            HCLog.e(TAG, " onClickShare mInMeetingHelper is null or mInMeetingView is null ");
            return;
        }

        // Before the data conference is joined, a 10-second waiting toast is posted and the click
        // is parked in waitJoinDataConf instead of being dropped.
        if (!DataConfManager.getIns().isDataConfJoined()) {
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder
                    .getInstance()
                    .setmContextReference(Utils.getApp())
                    .setmText(Utils.getApp().getString(R.string.hwmconf_prepare_share_waiting))
                    .setmDuration(10000)
                    .showToast());
            waitJoinDataConf();
            return;
        }
        shareAction();
    }

    private void shareAction() {
        //会中会议禁止共享
        if (!getConfController().isChairMan() && ConfUIConfig.getInstance().isShareLocked()) {
          mInMeetingView.showAlertDialog(Utils.getApp().getString(R.string.hwmconf_share_lock_success),
            (dialog, button, tag) -> dialog.dismiss());
        } else if (getScreenShareController().isScreenSharing()) {//会中不允许多方共享
            getScreenShareController().stopShareScreen();//正在共享，则点击结束共享
        } else if (getDataConfController().isOtherSharing()) {
            if (getConfController().isChairMan()) {
                mInMeetingView.showBaseDialog(
                    Utils.getApp().getString(R.string.hwmconf_other_is_sharing_tip_fixed),
                    Utils.getApp().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, tag) -> {
                        dialog.dismiss();
                        onClickStartScreenShare();
                    });
            } else {
              mInMeetingView.showAlertDialog(Utils.getApp().getString(R.string.hwmconf_cannot_screen_share_tips_fixed),
                (dialog, button, tag) -> dialog.dismiss());
            }
        } else {
            onClickStartScreenShare();
        }
    }

    @Override
    public void startShareScreen(Intent data) {
        // Applies the lock and other-sharing checks again before the capture Intent reaches the
        // SDK; a locked non-chairman is only logged, while a non-chairman blocked by another share
        // sees an alert.
        if (ConfUIConfig.getInstance().isShareLocked() && !getConfController().isChairMan()) {
            HCLog.i(TAG, "Meeting share is locked, can not start sharing");
            return;
        }

        if (getDataConfController().isOtherSharing() && !getConfController().isChairMan()) {
          mInMeetingView.showAlertDialog(Utils.getApp().getString(R.string.hwmconf_cannot_screen_share_tips_fixed),
            (dialog, button, tag) -> dialog.dismiss());
        } else {
            getScreenShareController().startShareScreen(data);
        }
    }

    @Override
    public void destroy() {
        // After this, onClickShare returns early, and the timeout alert and permission request
        // skip the view.
        stopTimer();
        mScreenShareApi = null;
        mDataConfApi = null;
        mInMeetingView = null;
    }

    private void onClickStartScreenShare() {
        HCLog.i(TAG, " onClickStartScreenShare ");
        // Without overlay permission, the user is sent to grant it, and capture permission is not
        // requested on this click.
        if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            //has permission,request screen share permission
            requestScreenSharePermission();
        } else {
            FloatWindowsManager.getInstance().applyPermission(mInMeetingView.getActivity(), 118);
        }
    }

    private void requestScreenSharePermission() {
        HCLog.i(TAG, " enter requestScreenSharePermission ");
        if (mInMeetingView != null) {
            mInMeetingView.requestScreenSharePermission();
        }
    }


    private void handleStartScreenShare() {
        HCLog.i(TAG, " enter handleStartScreenShare ");
        if (mInMeetingView != null) {
            mInMeetingView.updateShareBtn(true);
        }

        //jump to home screen,for make sure start screen capture successfully,delay 600ms
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            startTimer();
        } else {
            // Before Android P, the home jump and floating window happen at once.
            jumpHomeAndCreateFloatWin();
        }
    }

    private void handleStopScreenShare() {
        HCLog.i(TAG, " enter handleStopScreenShare ");
        if (mInMeetingView != null) {
            mInMeetingView.updateShareBtn(false);
            mInMeetingView.setShareLockStatus(ConfUIConfig.getInstance().isShareLocked());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cancels a floating-window task that handleStartScreenShare may still have pending.
            stopTimer();
        }

        //bring task back to front
        bringTaskBackToFront();
        //delay remove float window
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp()));
    }

    @Override
    public void viewDataChanged(int msgId, Object object) {
        // Only the two ids registered in registerListenerService are handled, and the payload
        // object is ignored.
        switch (msgId) {
            //handle screen share event
            case 100001: {
                handleStartScreenShare();
            }
            break;
            case 100002: {
                handleStopScreenShare();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(100001, this);
        ConfMsgHandler.getInstance().registerObserver(100002, this);
    }

    /**
     * Unlike the two getters below, the conference API is not cached and is looked up on every
     * call.
     */
    private ConfApi getConfController() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    private ScreenShareApi getScreenShareController() {
        if (mScreenShareApi == null) {
            mScreenShareApi = HWMConf.getInstance().getConfSdkApi().getScreenShareApi();
        }
        return mScreenShareApi;
    }

    private DataConfApi getDataConfController() {
        if (mDataConfApi == null) {
            mDataConfApi = HWMConf.getInstance().getConfSdkApi().getDataConfApi();
        }
        return mDataConfApi;
    }

    private void waitJoinDataConf() {
        // A second click while waiting restarts the 10-second window rather than running two
        // timeouts.
        stopJoinDataConfTimer();
        final Timer waitTimer = new Timer();
        joinTimer = waitTimer;
        joinTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After 10 s without the data conference, the alert is posted to the main handler
                // and shown only if the view still exists.
                ConfMsgHandler.getInstance().getGlobalHandler().post(
                    () -> {
                        if (mInMeetingView != null) {
                            mInMeetingView.showAlertDialog(Utils.getApp().getString(R.string.hwmconf_poor_network_share_time_out),
                            (dialog, button, tag) -> dialog.dismiss());
                        }
                    });

                    // After the timeout, a late onAsComponentLoaded no longer starts sharing. The
                    // timer's thread ends, and a newer wait keeps its own timer.
                    waitTimer.cancel();
                    if (joinTimer == waitTimer) {
                        joinTimer = null;
                    }
                }
            }, 10000);
    }

    private void stopJoinDataConfTimer() {
        // Clearing joinTimer makes onAsComponentLoaded ignore later load events.
        if (joinTimer != null) {
            joinTimer.purge();
            joinTimer.cancel();
            joinTimer = null;
        }

    }
}
