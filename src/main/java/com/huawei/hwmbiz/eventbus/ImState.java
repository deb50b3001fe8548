/*
 * Holds two IM flags, hasIm and isImEnable, fixed at construction.
 */
package com.huawei.hwmbiz.eventbus;

public class ImState {
    boolean hasIm;
    boolean isImEnable;

    public ImState(boolean hasIm, boolean isImEnable) {
        this.hasIm = hasIm;
        this.isImEnable = isImEnable;
    }

    public boolean isImEnable() {
        return isImEnable;
    }

    public boolean isHasIm() {
        return hasIm;
    }

    @Override
    public String toString() {
        // Appends both flags to Object's class-and-hash text, giving a result that ends like "
        // hasIm: true,isImEnable: false".
        return super.toString() + " hasIm: " + hasIm + ",isImEnable: " + isImEnable;
    }
}
