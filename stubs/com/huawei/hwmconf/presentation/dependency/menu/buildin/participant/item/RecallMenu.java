// Stand-in for the meeting SDK's built-in participant menu item: call again.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class RecallMenu extends BuildInMenu {
    public RecallMenu() {
        super(R.id.conf_menu_recall, R.string.hwm_menu_recall, R.drawable.hwm_menu_item);
    }
}
