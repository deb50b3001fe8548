/*
 * Wraps the meeting SDK. initMeeting starts the SDK, installs the custom menu and add-attendee
 * handlers, and registers a conference listener. login, createMeeting and joinMeeting forward to
 * the SDK and report back through the caller's callback. The shared static flag meeting is set
 * when a create or join succeeds. The listener clears the flag and asks the backend to release the
 * account whose id HttpUtils holds.
 */
package com.belmelor.video.utils;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

/**
 * 咨询室SDK：初始化、登录、创建和加入咨询室
 */
public class MeetingUtils {
    // 是否在咨询中
    public static boolean meeting = false;

    /**
     * The conference API is fetched again on each use rather than kept in a field.
     */
    private static ConfApi confApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    public static void initMeeting(Application application) {
        HWMBizSdk.init(application);
        ConfUI.setConfMenuHandle(new CustomConfMenu());
        ConfUI.setAddAttendeesHandle(new CustomAddAttendeesHandle());
        // 咨询结束：释放咨询账号
        confApi().addConfListener(confInfo -> {
            meeting = false;
            HttpUtils.INSTANCE.resetMeetAccountByID(HttpUtils.INSTANCE.getMeetingId());
        });
    }

    public static void login(Application application, String name, String account, String password,
            HwmCallback<LoginResult> callback) {
        HWMBizSdk.getLoginApi().login(account, password, callback);
    }

    public static void createMeeting(String name, boolean isVideo, boolean openMic, boolean openCamera,
            HwmCallback<ConfInfo> callback) {
        confApi().createConf(name, isVideo, openMic, openCamera, new HwmCallback<ConfInfo>() {
            @Override
            public void onSuccess(ConfInfo confInfo) {
                // The flag is set before the caller's callback runs, so the caller already sees
                // meeting as true.
                meeting = true;
                callback.onSuccess(confInfo);
            }

            @Override
            public void onFailed(int retCode, String desc) {
                callback.onFailed(retCode, desc);
            }
        });
    }

    public static void joinMeeting(Activity activity, String name, boolean openMic, boolean openCamera,
            String meetid, String id, HwmCancelableCallBack<Void> callback) {
        confApi().joinConfById(meetid, openMic, openCamera, new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                meeting = true;
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int retCode, String desc) {
                // Failures are toasted here as well, so callers do not need to show desc again.
                ToastUtils.showLong(desc);
                callback.onFailed(retCode, desc);
            }
        });
    }
}
