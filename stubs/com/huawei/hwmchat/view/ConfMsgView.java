// Stand-in for the meeting SDK's view contract of the meeting chat screen.
package com.huawei.hwmchat.view;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;

import java.util.List;

public interface ConfMsgView {
    void finishUi();

    void goRouteInMeetingActivity();

    void showPopWindow(List<PopWindowItem> options, String headStr, PopupWindowItemCallBack callBack);

    void showToast(String msg, int duration, int gravity);

    void hidePopWindow();

    void hideSoftBoard();
}
