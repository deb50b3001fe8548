// Stand-in for the meeting SDK's built-in participants toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class ParticipantMenu extends BuildInMenu {
    public ParticipantMenu() {
        super(R.id.conf_menu_participant, R.string.hwm_menu_participant, R.drawable.conf_toolbar_btn_participant);
    }
}
