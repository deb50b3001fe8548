// Stand-in for the meeting SDK's menu item: id, image and texts as resources.
package com.huawei.hwmconf.presentation.dependency.menu;

public interface IConfMenu {
    int getId();

    int getImage();

    int getText();

    int getCheckedText();

    int getUnCheckedText();
}
