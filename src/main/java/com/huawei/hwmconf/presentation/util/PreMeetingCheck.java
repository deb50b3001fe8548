/*
 * Runs the checks a caller makes before joining or starting a meeting: network presence, a
 * multi-device login prompt, setting the local display name, and waiting for SIP call readiness
 * and for a login status. The network and multi-device checks are cold RxJava Observables whose
 * bodies run on each subscription. The SIP and login waits each pair an anonymous sticky EventBus
 * subscriber with a one-shot timer. Whichever fires first unregisters the subscriber, and the
 * event path also cancels the timer. The singleton keeps the two timers as shared state, so
 * starting a new wait of one kind cancels the timer left by the previous one. A successful SIP
 * wait runs checkSelfName before it reports success.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Application;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.eventbus.LoginStatus;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.login.api.HuaweiAuthTokenParam;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmconf.tup.TupConfSDKManager;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreMeetingCheck {
    private static final String TAG =  PreMeetingCheck.class.getSimpleName();

    /**
     * Used with the synchronized getInstance; the constructor is public, so separate instances
     * with their own timers can also exist.
     */
    private static volatile PreMeetingCheck mInstance = null;

    private TimerUtil sipCheckTimer = null;
    private TimerUtil loginStatusCheckTimer = null;
    /**
     * Reset to false by each checkSip; while false, checkDoOnceLogin goes ahead with a relogin.
     */
    private boolean hasDoOnceLogin = false;

    public static synchronized PreMeetingCheck getInstance() {
        if (null == mInstance) {
            mInstance = new PreMeetingCheck();
        }
        return mInstance;
    }

    public PreMeetingCheck() {
    }

    private void stopSipCheckTimer() {
        HCLog.i(TAG, " enter stopSipCheckTimer ");
        if (sipCheckTimer != null) {
            // Cancelled and set to null, so a second stop does nothing and the next wait creates a
            // fresh timer.
            sipCheckTimer.purge();
            sipCheckTimer.cancel();
            sipCheckTimer = null;
        }
    }

    private void stopLoginStatusCheckTimer() {
        HCLog.i(TAG, " enter stopSipCheckTimer ");
        if (loginStatusCheckTimer != null) {
            loginStatusCheckTimer.purge();
            loginStatusCheckTimer.cancel();
            loginStatusCheckTimer = null;
        }
    }

    /**
     * Emits true when the user confirms the multi-device dialog and false when there is no
     * multi-device login. It raises an error on cancel or when the cache fails. No path calls
     * onComplete.
     */
    public Observable<Boolean> checkMultiDeviceLogin(Activity activity) {
        // The body runs on every subscription, so each subscriber causes its own cache read and
        // possibly its own dialog.
        return Observable.create(emitter -> {
            if (activity == null) {
                emitter.onError(new IllegalArgumentException("activity is null "));
                return;
            }
            LoginInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginInfoModel -> {
                        if (loginInfoModel.isMultiDeviceLogined()) {
                            showBaseDialog(activity, Utils.getApp().getString(R.string.hwmconf_multidevice_login_msg),
                                    Utils.getApp().getString(R.string.hwmconf_dialog_cancle_btn_str),
                                    (dialog, button, which) -> {
                                        dialog.dismiss();
                                        emitter.onError(new IllegalArgumentException("user click cancle "));
                                    },
                                    Utils.getApp().getString(R.string.hwmconf_dialog_confirm_btn_str),
                                    (dialog, button, which) -> {
                                        dialog.dismiss();
                                        emitter.onNext(true);
                                    });
                        } else {
                            emitter.onNext(false);
                        }
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                        emitter.onError(throwable);
                    });
        });
    }

    /**
     * Decides by comparing the network type's string form with "No network". In that case it shows
     * a 2000 ms toast with gravity -1 and emits false; otherwise it emits true. No path completes
     * the Observable.
     */
    public Observable<Boolean> checkNetworkTypeV1(Activity activity) {
        return Observable.create(emitter -> {
            if (activity == null) {
                emitter.onError(new IllegalArgumentException("activity is null "));
                return;
            }
            String type = NetworkUtils.getNetworkType(Utils.getApp()).toString();
            HCLog.i(TAG, "network type" + type);
            if ("No network".equals(type)) {
                showToast(Utils.getApp().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_network_error), 2000, -1);
                emitter.onNext(false);
            } else {
                emitter.onNext(true);
            }
        });
    }

    /**
     * Shows a dialog instead of a toast when there is no network. Both buttons emit false, and the
     * second opens the network-detection route first. With a network present it emits true at
     * once.
     */
    public Observable<Boolean> checkNetworkTypeV2(Activity activity) {
        return Observable.create(emitter -> {
            if (activity == null) {
                emitter.onError(new IllegalArgumentException("activity is null "));
                return;
            }
            String type = NetworkUtils.getNetworkType(Utils.getApp()).toString();
            HCLog.i(TAG, "network type" + type);
            if ("No network".equals(type)) {
                showBaseDialog(activity, Utils.getApp().getString(R.string.hwmconf_network_err_check_conn),
                        Utils.getApp().getString(R.string.hwmconf_cancel_text),
                        (dialog, button, which) -> {
                            emitter.onNext(false);
                            dialog.dismiss();
                        },
                        Utils.getApp().getString(R.string.hwmconf_check),
                        (dialog, button, which) -> {
                            Router.openUrl("cloudlink://hwmeeting/networkdetection?entrance=1");
                            emitter.onNext(false);
                            dialog.dismiss();
                        });
            } else {
                emitter.onNext(true);
            }
        });
    }

    /**
     * Callers pass the cancel pair first.
     */
    public void showBaseDialog(Activity activity, String message,
                        String firstButtonText, ButtonParams.OnDialogButtonClick firstButtonClick,
                        String secondButtonText, ButtonParams.OnDialogButtonClick secondButtonClick) {
        ConfUI.getInstance();
        // A null title gives a dialog with only the message.
        ConfUI.getiBaseDailogHandle().twoButtonAlertDialog(
            null,
            message,
            firstButtonText,
            firstButtonClick,
            secondButtonText,
            secondButtonClick,
            activity
        );
    }

    private void showToast(String msg, int duration, int gravity) {
        // Built on the application context, so it does not depend on any Activity.
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
            .setmText(msg)
            .setSingleLine(false)
            .setTruncateAt(null)
            .setMaxTextWidth(0)
            .setmDuration(duration)
            .setmGravity(gravity)
            .showToast();
    }

    /**
     * Sets the conference SDK's local name. A cached nickname is always preferred. In the Welink
     * version the callback is called only when the login account info is a HuaweiAuthTokenParam,
     * whose nickname is used when nothing is cached; for other account info nothing happens.
     * Otherwise the name is read from MyInfoCache, and a failure is reported as -1 with the
     * throwable's message.
     */
    public void checkSelfName(Application application, HwmCallback<Void> checkSelfNameCallback) {
        if (Login.isIsWelinkcVersion()) {
            if (LoginStatusCache.getsLoginAccountInfo() instanceof HuaweiAuthTokenParam) {
                if (Login.getCacheSelfNickname() != null) {
                    TupConfSDKManager.getInstance().setSelfInfo(Login.getCacheSelfNickname());
                } else {
                    HuaweiAuthTokenParam huaweiAuthTokenParam = (HuaweiAuthTokenParam)LoginStatusCache.getsLoginAccountInfo();
                    TupConfSDKManager.getInstance().setSelfInfo(huaweiAuthTokenParam.getNickName());
                }
                checkSelfNameCallback.onSuccess(null);
            }
        } else {
            if (Login.getCacheSelfNickname() != null) {
                TupConfSDKManager.getInstance().setSelfInfo(Login.getCacheSelfNickname());
                checkSelfNameCallback.onSuccess(null);
            } else {
                MyInfoCache.getInstance(application).getCacheDataAsyncBlock()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(myInfoModel -> {
                            TupConfSDKManager.getInstance().setSelfInfo(myInfoModel.getName());
                            checkSelfNameCallback.onSuccess(null);
                        }, throwable -> checkSelfNameCallback.onFailed(-1, throwable.getMessage()));
            }
        }
    }

    public void checkSip(Application application, HwmCallback<Integer> sipCheckCallback) {
        HCLog.i(TAG, " checkSip ");
        hasDoOnceLogin = false;
        // Sticky subscription means a SipState posted earlier is delivered right after
        // registering. A state without call enabled is ignored, and the subscriber keeps waiting
        // for the next one.
        Object sipStateSubscriber = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberSipState(SipState sipState) {
                HCLog.i(TAG, " subscriberSipState isCallEnable: " + sipState.isCallEnable());
                if (sipState.isCallEnable()) {
                    stopSipCheckTimer();
                    // this here is the anonymous subscriber, not PreMeetingCheck.
                    EventBus.getDefault().unregister(this);
                    if (sipCheckCallback != null) {
                        checkSelfName(application, new HwmCallback<Void>() {
                           @Override
                           public void onSuccess(Void callbackInfo) {
                               sipCheckCallback.onSuccess(0);
                           }

                           @Override
                           public void onFailed(int retCode, String retMsg) {
                               sipCheckCallback.onFailed(retCode, retMsg);
                           }
                       });
                    }
                }
            }
        };

        stopSipCheckTimer();
        sipCheckTimer = new TimerUtil("sip_check_timer");
        // After 10000 ms with no enabled state, the timer fails the wait with -1 and an empty
        // message.
        sipCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread posts to the global handler, so unregistering and the callback
                // run on that handler's thread.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                    EventBus.getDefault().unregister(sipStateSubscriber);
                    if (sipCheckCallback != null) {
                        sipCheckCallback.onFailed(-1, "");
                    }
                });
            }
        }, 10000L);

        // Registering after the timer exists matters: on the main thread a sticky event is
        // delivered during register, and its stopSipCheckTimer must find the new timer to cancel
        // it.
        EventBus.getDefault().register(sipStateSubscriber);
    }

    private void checkDoOnceLogin(Application application) {
        // Skips when hasDoOnceLogin is set; otherwise it asks the login API to log in again.
        if (hasDoOnceLogin) {
            return;
        }
        HCLog.i(TAG, "checkDoOnceLogin");

        HWMBizSdk.getLoginApi().relogin();
    }

    /**
     * Same pattern as checkSip, but it waits for status value 2 for up to 30000 ms and reports
     * success without a name step.
     */
    public void checkLoginStatus(Application application,
                                 HwmCallback<Integer> loginStatusCheckCallback) {
        HCLog.i(TAG, " checkLoginStatus ");
        Object loginStatusSubscriber = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberLoginStatus(LoginStatus loginStatus) {
                HCLog.i(TAG, "Subscriber loginStatus: " + loginStatus.getLoginstatus());
                if (2 == loginStatus.getLoginstatus()) {
                    stopLoginStatusCheckTimer();
                    EventBus.getDefault().unregister(this);
                    if (loginStatusCheckCallback != null) {
                        loginStatusCheckCallback.onSuccess(0);
                    }
                }
            }
        };

        stopLoginStatusCheckTimer();
        loginStatusCheckTimer = new TimerUtil("login_status_check_timer");
        loginStatusCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                    EventBus.getDefault().unregister(loginStatusSubscriber);

                    if (loginStatusCheckCallback != null) {
                        loginStatusCheckCallback.onFailed(-1, "");
                    }
                });
            }
        }, 30000L);

        // Registered last for the same reason as in checkSip: a sticky status delivered now must
        // find the new timer to stop it.
        EventBus.getDefault().register(loginStatusSubscriber);
    }
}
