// Stand-in for the meeting SDK's built-in switch-to-video toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class TransVideoMenu extends BuildInMenu {
    public TransVideoMenu() {
        super(R.id.conf_menu_trans_video, R.string.hwm_menu_trans_video, R.drawable.hwm_menu_video);
    }
}
