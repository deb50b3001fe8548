// Stand-in for the meeting SDK's built-in more toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class MoreMenu extends BuildInMenu {
    public MoreMenu() {
        super(R.id.conf_menu_more, R.string.hwm_menu_more, R.drawable.hwm_menu_more);
    }
}
