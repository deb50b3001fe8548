// Stand-in for the meeting SDK's built-in participant menu item: watch or stop watching.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class SelectWatchOrCacnelMenu extends BuildInMenu {
    public SelectWatchOrCacnelMenu() {
        super(R.id.conf_menu_select_watch, R.string.hwm_menu_select_watch, R.string.hwm_menu_cancel_watch, R.drawable.hwm_menu_item);
    }
}
