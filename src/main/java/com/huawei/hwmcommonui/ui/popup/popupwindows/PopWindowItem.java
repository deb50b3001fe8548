/*
 * Holds the data for one popup menu row: display names for plain and checked states, optional
 * secondary text, enabled and checked flags, a text color resource, and extra fields for callers.
 * Most setters return the same instance so calls can be chained while building a list; setId and
 * setTag return nothing. BasePopupWindow reads the names, flags, secondary text and color when it
 * inflates each row, and hands the item back in its click callback.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import com.mapp.hccommonui.R;

public class PopWindowItem {
    private String itemName;

    /**
     * Used in place of itemName only when both this and itemUnCheckedName are non-empty.
     */
    private String itemCheckedName;

    private String itemUnCheckedName;

    private int itemLayoutRes;

    private String popWindowItemType = "";

    /**
     * Secondary text; when null or empty, the row's secondary view keeps its inflated visibility.
     */
    private String itemContextName;

    private int itemImageRes;

    private int checkItemImageRes = 0;

    /**
     * Disabled items become disabled rows that do not react to touch.
     */
    private boolean isEnable = true;

    private boolean isChecked = false;

    /**
     * 0 means unset, and getTextColor then returns the default resource.
     */
    private int textColor = 0;

    private boolean isGoRouteOtherPage = false;

    private boolean hasMessageRemind = false;

    /**
     * Caller data, reachable directly or through getTag and setTag.
     */
    public Object tag;

    /**
     * Package-private, so classes in this package can set it without setId.
     */
    int id;

    /**
     * Only the name is required; every other field starts at its default.
     */
    public PopWindowItem(String name) {
        this.itemName = name;
    }

    public String getItemName() {
        return itemName;
    }

    public PopWindowItem setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public PopWindowItem setItemImageRes(int itemImageRes) {
        this.itemImageRes = itemImageRes;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemImageRes() {
        return itemImageRes;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public PopWindowItem setItemLayoutRes(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        return this;
    }

    public String getPopWindowItemType() {
        return popWindowItemType;
    }

    public PopWindowItem setPopWindowItemType(String popWindowItemType) {
        this.popWindowItemType = popWindowItemType;
        return this;
    }

    public String getItemContextName() {
        return itemContextName;
    }

    public PopWindowItem setItemContextName(String itemContextName) {
        this.itemContextName = itemContextName;
        return this;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public PopWindowItem setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public PopWindowItem setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public String getItemCheckedName() {
        return itemCheckedName;
    }

    public PopWindowItem setItemCheckedName(String itemCheckedName) {
        this.itemCheckedName = itemCheckedName;
        return this;
    }

    public String getItemUnCheckedName() {
        return itemUnCheckedName;
    }

    public PopWindowItem setItemUnCheckedName(String itemUnCheckedName) {
        this.itemUnCheckedName = itemUnCheckedName;
        return this;
    }

    public int getTextColor() {
        // Zero is never a valid resource id, so it maps to the default text color and the row's
        // color lookup always gets a real resource.
        return textColor == 0 ? R.color.popupwindow_item_text_bg : textColor;
    }

    public PopWindowItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isGoRouteOtherPage() {
        return isGoRouteOtherPage;
    }

    public PopWindowItem setGoRouteOtherPage(boolean goRouteOtherPage) {
        isGoRouteOtherPage = goRouteOtherPage;
        return this;
    }

    public PopWindowItem setCheckItemImageRes(int checkItemImageRes) {
        this.checkItemImageRes = checkItemImageRes;
        return this;
    }

    public int getCheckItemImageRes() {
        return checkItemImageRes;
    }

    public PopWindowItem setHasMessageRemind(boolean hasMessageRemind) {
        this.hasMessageRemind = hasMessageRemind;
        return this;
    }

    public boolean isHasMessageRemind() {
        return hasMessageRemind;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
