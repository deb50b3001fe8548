// Stand-in for the meeting SDK's built-in more menu item: settings.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class ConfSettingMenu extends BuildInMenu {
    public ConfSettingMenu() {
        super(R.id.conf_menu_setting, R.string.hwm_menu_setting, R.drawable.hwm_menu_item);
    }
}
