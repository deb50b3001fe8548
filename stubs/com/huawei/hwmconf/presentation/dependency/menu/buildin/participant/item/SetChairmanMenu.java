// Stand-in for the meeting SDK's built-in participant menu item: make chair.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class SetChairmanMenu extends BuildInMenu {
    public SetChairmanMenu() {
        super(R.id.conf_menu_set_chairman, R.string.hwm_menu_set_chairman, R.drawable.hwm_menu_item);
    }
}
