/*
 * Describes a custom menu item that uses a share icon, giving resource IDs for its label, image
 * and view ID. Its checked, unchecked and plain labels are all one string.
 */
package com.belmelor.video.utils;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.belmelor.video.R;

public class CustomQrcodeMenu implements IConfMenu {
    @Override
    public int getCheckedText() {
        return R.string.menu_custom_qrcode;
    }

    @Override
    public int getId() {
        // This ID is separate from the other custom menu items' IDs.
        return R.id.conf_menu_custom_qrcode;
    }

    @Override
    public int getImage() {
        return R.drawable.conf_share;
    }

    @Override
    public int getText() {
        return R.string.menu_custom_qrcode;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.menu_custom_qrcode;
    }
}
