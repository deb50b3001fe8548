// Stand-in for the meeting SDK's settings entry with an on/off switch.
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;

public class SwitchMenu extends BuildInMenu {
    private final boolean checked;

    public SwitchMenu(int id, int text, boolean checked) {
        super(id, text, 0);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
