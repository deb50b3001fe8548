// Stand-in for the meeting SDK's built-in more menu item: request or release the chair.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class ReleaseOrRequestChairManMenu extends BuildInMenu {
    public ReleaseOrRequestChairManMenu() {
        super(R.id.conf_menu_release_or_request_chairman, R.string.hwm_menu_request_chairman, R.string.hwm_menu_release_chairman, R.drawable.hwm_menu_item);
    }
}
