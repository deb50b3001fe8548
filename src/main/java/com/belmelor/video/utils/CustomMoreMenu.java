/*
 * Describes a second custom menu item by giving resource IDs for its label, icon and view ID. All
 * three text getters return one string, so its label never changes.
 */
package com.belmelor.video.utils;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.belmelor.video.R;

/**
 * 更多按钮的custom
 */
public class CustomMoreMenu implements IConfMenu {
    @Override
    public int getCheckedText() {
        return R.string.more_custom;
    }

    @Override
    public int getId() {
        // This ID must differ from the other menu items' IDs so each item can be told apart.
        return R.id.more_menu;
    }

    @Override
    public int getImage() {
        return R.mipmap.camera_change_normal;
    }

    @Override
    public int getText() {
        return R.string.more_custom;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.more_custom;
    }
}
