// Stand-in for the meeting SDK's built-in menu item: id, image and texts (checked and unchecked) as resources.
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

public class BuildInMenu implements IConfMenu {
    private final int id;
    private final int image;
    private final int unCheckedText;
    private final int checkedText;

    public BuildInMenu(int id, int text, int image) {
        this(id, text, text, image);
    }

    public BuildInMenu(int id, int unCheckedText, int checkedText, int image) {
        this.id = id;
        this.unCheckedText = unCheckedText;
        this.checkedText = checkedText;
        this.image = image;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getImage() {
        return image;
    }

    @Override
    public int getText() {
        return unCheckedText;
    }

    @Override
    public int getCheckedText() {
        return checkedText;
    }

    @Override
    public int getUnCheckedText() {
        return unCheckedText;
    }
}
