// Stand-in for the meeting SDK's built-in more menu item: network check.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class NetworkCheckMenu extends BuildInMenu {
    public NetworkCheckMenu() {
        super(R.id.conf_menu_network_check, R.string.hwmconf_network_check, R.drawable.hwm_menu_item);
    }
}
