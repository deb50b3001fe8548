// Stand-in for the meeting SDK's built-in participant menu item: profile.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class AttendeeProfileMenu extends BuildInMenu {
    public AttendeeProfileMenu() {
        super(R.id.conf_menu_attendee_profile, R.string.hwm_menu_attendee_profile, R.drawable.hwm_menu_item);
    }
}
