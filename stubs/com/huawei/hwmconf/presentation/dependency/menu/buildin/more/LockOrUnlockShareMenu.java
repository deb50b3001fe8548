// Stand-in for the meeting SDK's built-in more menu item: lock or unlock sharing.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class LockOrUnlockShareMenu extends BuildInMenu {
    public LockOrUnlockShareMenu() {
        super(R.id.conf_menu_lock_or_unlock_share, R.string.hwm_menu_lock_share, R.string.hwm_menu_unlock_share, R.drawable.hwm_menu_item);
    }
}
