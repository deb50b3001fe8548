// Stand-in for the meeting SDK's built-in participants more menu item: QR code.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class QrcodeMenu extends BuildInMenu {
    public QrcodeMenu() {
        super(R.id.conf_menu_qrcode, R.string.hwm_menu_qrcode, R.drawable.hwm_menu_item);
    }
}
