/*
 * Declares what a phone verification screen offers: reading and setting the country code and phone
 * number, reading the entered code, and styling underlines and the send-code text. It also covers
 * enabling the next button, showing loading, toasts and alerts, and opening the slider captcha or
 * anonymous join screens. Getters return plain Strings, so callers work with whatever the user
 * typed.
 */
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
     * Takes both a shortened and a full phone number, so the implementer can choose which to
     * display.
     */
    void setVerifySendPhoneText(String abbreviationPhoneNumber, String originalPhoneNumber);

    void setVerifySendRemindVisibility(int visibility);

    void setPhoneVerificationPageVisibility(int visibility);

    void hideSoftInput();

    void getCountryList();

    void setCountryCodePageVisibility(int visibility);
}
