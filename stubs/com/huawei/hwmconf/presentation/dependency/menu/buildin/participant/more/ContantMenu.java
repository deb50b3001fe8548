// Stand-in for the meeting SDK's built-in participants more menu item: contacts.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class ContantMenu extends BuildInMenu {
    public ContantMenu() {
        super(R.id.conf_menu_contact, R.string.hwm_menu_contact, R.drawable.hwm_menu_item);
    }
}
