// Stand-in for the meeting SDK's built-in more menu item: switch camera.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class SwitchCameraMenu extends BuildInMenu {
    public SwitchCameraMenu() {
        super(R.id.conf_menu_switch_camera, R.string.hwm_menu_switch_camera, R.mipmap.camera_change_normal);
    }
}
