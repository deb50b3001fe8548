/*
 * Declares the phone-based anonymous join steps: check whether a slider check is needed for a
 * number and country code, then join with a verification code.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.conflogic.HwmConfOnCheckNeedSliderAuthNotify;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfReturnParam;
import com.huawei.hwmfoundation.callback.HwmCallback;

public interface PhoneVerificationInteractor {
    ConfApi getConfApi();
    void checkNeedSliderAuth(String phoneNumber, String countryCode, HwmCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> onCheckCallback);
    void joinAnonymousConfByVerifyCode(String verifyCode, HwmCallback<JoinConfReturnParam> joinCallback);
}
