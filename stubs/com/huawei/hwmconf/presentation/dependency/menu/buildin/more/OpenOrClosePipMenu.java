// Stand-in for the meeting SDK's built-in more menu item: picture-in-picture on or off.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class OpenOrClosePipMenu extends BuildInMenu {
    public OpenOrClosePipMenu() {
        super(R.id.conf_menu_open_or_close_pip, R.string.hwm_menu_open_pip, R.string.hwm_menu_close_pip, R.drawable.hwm_menu_item);
    }
}
