/*
 * Declares the slider-captcha steps for anonymous joining: check whether a slider is needed for a
 * phone number, fetch a new slider, and join with a verification code, all reporting through
 * callbacks.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.conflogic.HwmConfOnCheckNeedSliderAuthNotify;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfReturnParam;
import com.huawei.hwmfoundation.callback.HwmCallback;

public interface SliderCaptchaInteractor {
    ConfApi getConfApi();
    void checkNeedSliderAuth(String phoneNumber, String countryCode, HwmCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> onCheckCallback);
    void joinAnonymousConfByVerifyCode(String verifyCode, HwmCallback<JoinConfReturnParam> joinCallback);
    void refreshSlider(HwmCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> onCheckCallback);
}
