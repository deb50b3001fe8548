// Stand-in for the meeting SDK's built-in participant menu item: hang up.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class HangupMenu extends BuildInMenu {
    public HangupMenu() {
        super(R.id.conf_menu_hangup, R.string.hwm_menu_hangup, R.drawable.hwm_menu_item);
    }
}
