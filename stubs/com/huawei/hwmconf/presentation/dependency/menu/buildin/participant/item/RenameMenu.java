// Stand-in for the meeting SDK's built-in participant menu item: rename.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class RenameMenu extends BuildInMenu {
    public RenameMenu() {
        super(R.id.conf_menu_rename, R.string.hwm_menu_rename, R.drawable.hwm_menu_item);
    }
}
