/*
 * Declares what a slider captcha screen offers. It receives the puzzle as Bitmaps (a slider piece
 * placed with a y scale and a shadow image) and a Drawable for the seekbar thumb. It shows a
 * result image and text afterwards and runs a verify-code input with its own send text and timer.
 * Routing calls lead to the anonymous join screen or back to phone verification.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

public interface SliderCaptchaView {

    Activity getActivity();

    void goRouteAnonymousJoinConfActivity();

    String getPhoneVerifyCode();

    void setPhoneVerifyUnderlineBackground(boolean focus);

    void setPhoneVerifyHintText(String phoneVerifyHintText);

    void setPhoneVerifyTextEnabled(boolean enable);

    void setSureBtnEnable(boolean enable);

    void showLoadingDialog();

    void hideLoadingDialog();

    void setTextClickable(boolean clickable);

    void setSendVerifyTextColor(int textColor);

    void setVerifySendRemindVisibility(int visibility);

    void setVerifySendPhoneText(String abbreviationPhoneNumber, String originalPhoneNumber);

    /**
     * The float yScale is passed with the slider bitmap, so its vertical placement is given
     * relative to the image rather than in pixels.
     */
    void setSliderImage(Bitmap bitmap, float yScale);

    void setShadowImage(Bitmap bitmap);

    void setSliderSeekbarContentVisibility(int visibility);

    void setSeekbarThumb(Drawable drawable);

    void setSeekbarThumbEnable(boolean enable);

    void setVerifyTimeText(String verifyTime);

    void setVerifyTimeVisibility(int visibility);

    void setConfDivideLineVisibility(int visibility);

    void setSliderVerifyResultImageVisibility(int visibility);

    void setSliderVerifyResultImage(Drawable drawable);

    void setSliderVerifyResultText(String resultText);

    /**
     * The slider width, the seekbar maximum in resetSeekbar and the y point in setPointY are plain
     * ints that the implementer applies to the puzzle layout.
     */
    void setSliderWidth(int sliderImageWidth);

    /**
     * Resets the seekbar to a new maximum; the boolean chooses whether the progress change is
     * animated.
     */
    void resetSeekbar(int seekbarMax, boolean progressWithAnimation);
    void setPointY(int y);

    void goRoutePhoneVerificationActivity();

    void showToast(String msg, int gravity, int duration);

    void showAlertDialog(String message, ButtonParams.OnDialogButtonClick onDialogButtonClick);
}
