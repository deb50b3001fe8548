// Stand-in for the meeting SDK's built-in invite toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class InviteMenu extends BuildInMenu {
    public InviteMenu() {
        super(R.id.conf_menu_invite, R.string.hwm_menu_invite, R.drawable.hwm_menu_invite);
    }
}
