// Stand-in for the meeting SDK's built-in participant menu item: broadcast or stop.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class BroastAndCacelMenu extends BuildInMenu {
    public BroastAndCacelMenu() {
        super(R.id.conf_menu_broadcast, R.string.hwm_menu_broadcast, R.string.hwm_menu_cancel_broadcast, R.drawable.hwm_menu_item);
    }
}
