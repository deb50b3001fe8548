// Stand-in for the meeting SDK's built-in speaker toolbar button.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmmobileconfui.R;

public class SpeakerMenu extends BuildInMenu {
    public SpeakerMenu() {
        super(R.id.conf_menu_speaker, R.string.conf_speaker, R.drawable.conf_topbar_btn_speaker);
    }
}
