// Stand-in for the meeting SDK's built-in participant menu item: call another number.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class CallOtherNumberMenu extends BuildInMenu {
    public CallOtherNumberMenu() {
        super(R.id.conf_menu_call_other_number, R.string.hwm_menu_call_other_number, R.drawable.hwm_menu_item);
    }
}
