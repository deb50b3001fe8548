// Stand-in for the meeting SDK's built-in participant menu item: mute or unmute.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class MuteOrUnmuteMenu extends BuildInMenu {
    public MuteOrUnmuteMenu() {
        super(R.id.conf_menu_mute_or_unmute, R.string.hwm_menu_mute, R.string.hwm_menu_unmute, R.drawable.hwm_menu_item);
    }
}
