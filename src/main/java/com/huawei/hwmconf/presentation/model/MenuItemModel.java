/*
 * Pairs an int action code with a display label for one menu entry.
 */
package com.huawei.hwmconf.presentation.model;

public class MenuItemModel {

    private String mLabel;
    /**
     * Stays 0 when the no-argument constructor is used and setAction is never called.
     */
    private int mAction = 0;

    public MenuItemModel() {
    }

    public MenuItemModel(int action, String label) {
        mAction = action;
        mLabel = label;
    }

    @Override
    public String toString() {
        // Returns the label alone, or null when none was set, so anything that turns the item into
        // text shows just the label.
        return mLabel;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        this.mAction = action;
    }
}
