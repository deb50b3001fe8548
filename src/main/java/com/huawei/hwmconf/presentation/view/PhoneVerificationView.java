package com.huawei.hwmconf.presentation.view;

import android.app.Activity;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

public interface PhoneVerificationView {

    Activity getActivity();

    /**
     * Passes the verify code type, phone number and country code on to the slider captcha screen.
     */
    void goRouteSliderCaptchaActivity(int verifyCodeType, String phoneNumber, String countryCode);

    void goRouteAnonymousJoinConfActivity(String confNumber);

    void setPhoneNumberUnderlineBackground(boolean focus);

    void setPhoneVerifyUnderlineBackground(boolean focus);

    void setSendVerifyText(String sendVerify);

    void setSendVerifyTextColor(int textColor);

    void setTextClickable(boolean clickable);

    String getCountryCode();

    void setCountryCode(String countryCode);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    String getPhoneVerifyCode();

    void setNextBtnEnable(boolean enable);

    void showLoadingDialog();

    void hideLoadingDialog();

    void justFinish();

    void showToast(String msg, int gravity, int duration);

    void showAlertDialog(String message, ButtonParams.OnDialogButtonClick onDialogButtonClick);

    /**
     * Receives the shortened and the full phone number as separate strings.
     */
    void setVerifySendPhoneText(String abbreviationPhoneNumber, String originalPhoneNumber);

    void setVerifySendRemindVisibility(int visibility);

    void setPhoneVerificationPageVisibility(int visibility);

    void hideSoftInput();

    /**
     * Returns void despite its name, so any list it obtains must reach the caller another way.
     */
    void getCountryList();

    void setCountryCodePageVisibility(int visibility);
}
