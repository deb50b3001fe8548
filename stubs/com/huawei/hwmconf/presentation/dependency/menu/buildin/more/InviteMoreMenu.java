// Stand-in for the meeting SDK's built-in more menu item: invite.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class InviteMoreMenu extends BuildInMenu {
    public InviteMoreMenu() {
        super(R.id.conf_menu_invite_more, R.string.hwm_menu_invite_more, R.drawable.hwm_menu_invite);
    }
}
