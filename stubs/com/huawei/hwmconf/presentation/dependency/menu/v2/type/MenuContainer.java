// Stand-in for the meeting SDK's settings group holding its entries.
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;

import java.util.List;

public class MenuContainer extends BuildInMenu {
    private final List<IConfMenu> menus;

    public MenuContainer(int id, int text, List<IConfMenu> menus) {
        super(id, text, 0);
        this.menus = menus;
    }

    public List<IConfMenu> getMenus() {
        return menus;
    }
}
