// Stand-in for the meeting SDK's built-in camera toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class CameraMenu extends BuildInMenu {
    public CameraMenu() {
        super(R.id.conf_menu_camera, R.string.hwm_menu_camera, R.drawable.hwm_menu_camera);
    }
}
