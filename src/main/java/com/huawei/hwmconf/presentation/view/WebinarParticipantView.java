/*
 * Extends ConfBaseView with calls for a webinar participant screen: finishing or leaving it,
 * opening a QR code screen, setting the title from a resource id, and showing bottom sheets and
 * share popups. It also updates attendee and audience counts separately from int responses and
 * returns the local video hide container.
 */
package com.huawei.hwmconf.presentation.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowViewCallBack;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

public interface WebinarParticipantView extends ConfBaseView {

    void finishParticipantActivity();

    /**
     * Takes only the leave-or-end flag, with no conference id.
     */
    void leaveParticipantActivity(boolean isClickLeaveOrEndButton);

    void goRouteQRCodeActivity(String shareContent);

    void setNavigationBarTitle(int titleID);

    void showParticipantBottomSheet(List<PopWindowItem> popItems,
                                    String clickedCameraID,
                                    PopupWindowItemCallBack itemCallBack);

    void showSharePopWindow(ConfInfo confInfo);

    void setBottomTipsParams(String cancelText, int userRole, int confBackHidden);

    void setShareBtnVisibility(int visibility);

    /**
     * Menu entries arrive as ViewGroup items with a PopupWindowViewCallBack, so callers supply
     * ready views rather than PopWindowItem entries.
     */
    void showMorePopupWindow(View moreLayout, List<ViewGroup> items, PopupWindowViewCallBack popupWindowViewCallBack);

    void updateAttendeeCount(int responseCount);

    void updateAudienceCount(int responseCount);

    FrameLayout getLocalVideoHideView();
}
