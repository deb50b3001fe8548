// Stand-in for the meeting SDK's built-in more menu item: hands up or down.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class HandsUpOrDownMenu extends BuildInMenu {
    public HandsUpOrDownMenu() {
        super(R.id.conf_menu_hands_up_or_down, R.string.hwm_menu_hands_up, R.string.hwm_menu_hands_down, R.drawable.hwm_menu_item);
    }
}
