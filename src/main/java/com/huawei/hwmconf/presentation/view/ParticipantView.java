/*
 * Extends ConfBaseView with calls for a participant screen. These cover getting and finishing its
 * Activity, opening a QR code screen with share content, and showing bottom sheets, checkbox
 * dialogs and a share popup built from a ConfInfo. They also toggle the add, share and speaker
 * areas and update speakers from a list of HwmSpeakerInfo.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.huawei.conflogic.HwmSpeakerInfo;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

public interface ParticipantView extends ConfBaseView {
    Activity getParticipantActivity();

    void finishParticipantActivity();

    /**
     * Takes a flag for whether the leave or end button was clicked, plus a conference id.
     */
    void leaveParticipantActivity(boolean isClickLeaveOrEndButton, String confId);

    void goRouteQRCodeActivity(String shareContent);

    void showParticipantBottomSheet(List<PopWindowItem> popItems,
                                    String clickedCameraID,
                                    PopupWindowItemCallBack itemCallBack);

    void showCheckboxDialog(String title,
                            String message,
                            boolean isSelected,
                            ButtonParams.OnDialogButtonClick rightListener);

    void showSharePopWindow(ConfInfo confInfo);

    void setAddAttendeesBtnVisibility(int visibility);

    void setShareBtnVisibility(int visibility);

    void setSpeakerAreaVisibility(int visibility);

    void updateParticipantSpeaker(List<HwmSpeakerInfo> speakerInfoList);

    /**
     * The third argument is an int named confBackHidden, passed next to the cancel text and user
     * role.
     */
    void setBottomTipsParams(String cancelText, int userRole, int confBackHidden);

    FrameLayout getLocalVideoHideView();
}
