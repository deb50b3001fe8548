// Stand-in for the meeting SDK's built-in share toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class ShareMenu extends BuildInMenu {
    public ShareMenu() {
        super(R.id.conf_menu_share, R.string.conf_toolbar_btn_share_str, R.drawable.conf_toolbar_btn_share);
    }
}
