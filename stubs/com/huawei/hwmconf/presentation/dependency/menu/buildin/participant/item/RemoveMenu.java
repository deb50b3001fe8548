// Stand-in for the meeting SDK's built-in participant menu item: remove.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class RemoveMenu extends BuildInMenu {
    public RemoveMenu() {
        super(R.id.conf_menu_remove, R.string.hwm_menu_remove, R.drawable.hwm_menu_item);
    }
}
