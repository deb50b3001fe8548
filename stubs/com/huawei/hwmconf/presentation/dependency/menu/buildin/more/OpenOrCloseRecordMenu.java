// Stand-in for the meeting SDK's built-in more menu item: recording on or off.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class OpenOrCloseRecordMenu extends BuildInMenu {
    public OpenOrCloseRecordMenu() {
        super(R.id.conf_menu_open_or_close_record, R.string.hwm_menu_open_record, R.string.hwm_menu_close_record, R.drawable.hwm_menu_item);
    }
}
