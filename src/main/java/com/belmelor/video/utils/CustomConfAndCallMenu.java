/*
 * Describes one custom conference menu item by giving Android resource IDs for its label, icon and
 * view ID. All three text getters return the same string.
 */
package com.belmelor.video.utils;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.belmelor.video.R;

public class CustomConfAndCallMenu implements IConfMenu {

    @Override
    public int getCheckedText() {
        // The checked, unchecked and plain labels all share this string, so the label stays the
        // same whatever the item's state.
        return R.string.menu_custom;
    }

    @Override
    public int getId() {
        return R.id.conf_menu;
    }

    @Override
    public int getImage() {
        return R.drawable.conf_toolbar_btn_mic_normal;
    }

    @Override
    public int getText() {
        return R.string.menu_custom;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.menu_custom;
    }
}
