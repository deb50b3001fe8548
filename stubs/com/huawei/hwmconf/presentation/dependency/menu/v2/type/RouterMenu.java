// Stand-in for the meeting SDK's settings entry that opens a route (a cloudlink:// address).
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;

public class RouterMenu extends BuildInMenu {
    public RouterMenu(int id, int text, String router) {
        super(id, text, 0);
    }
}
