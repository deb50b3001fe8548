// Stand-in for the meeting SDK's built-in more menu item: lock or unlock the meeting.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class LockOrUnlockConfMenu extends BuildInMenu {
    public LockOrUnlockConfMenu() {
        super(R.id.conf_menu_lock_or_unlock_conf, R.string.hwmconf_lock, R.string.hwm_menu_unlock_conf, R.drawable.hwm_menu_item);
    }
}
