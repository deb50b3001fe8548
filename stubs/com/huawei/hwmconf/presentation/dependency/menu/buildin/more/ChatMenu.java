// Stand-in for the meeting SDK's built-in more menu item: chat.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class ChatMenu extends BuildInMenu {
    public ChatMenu() {
        super(R.id.conf_menu_chat, R.string.hwmconf_chat, R.drawable.hwm_menu_item);
    }
}
