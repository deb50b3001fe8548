// Stand-in for the meeting SDK's built-in more menu item: beauty on or off.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class OpenOrCloseBeautyMenu extends BuildInMenu {
    public OpenOrCloseBeautyMenu() {
        super(R.id.conf_menu_open_or_close_beauty, R.string.hwm_menu_open_beauty, R.string.hwm_menu_close_beauty, R.drawable.hwm_menu_item);
    }
}
