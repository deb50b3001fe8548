// Stand-in for the meeting SDK's popup row click callback.
package com.huawei.hwmcommonui.ui.popup.popupwindows;

public interface PopupWindowItemCallBack {
    void onItemClicked(PopWindowItem item, int position);
}
