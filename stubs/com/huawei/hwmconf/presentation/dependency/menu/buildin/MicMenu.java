// Stand-in for the meeting SDK's built-in mic toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class MicMenu extends BuildInMenu {
    public MicMenu() {
        super(R.id.conf_menu_mic, R.string.hwm_menu_mic, R.drawable.conf_toolbar_btn_mic_normal);
    }
}
