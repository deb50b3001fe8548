// Stand-in for the meeting SDK's built-in more menu item: howling detection on or off.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class OpenOrCloseHowlDetectMenu extends BuildInMenu {
    public OpenOrCloseHowlDetectMenu() {
        super(R.id.conf_menu_open_or_close_howl_detect, R.string.hwm_menu_open_howl_detect, R.string.hwm_menu_close_howl_detect, R.drawable.hwm_menu_item);
    }
}
