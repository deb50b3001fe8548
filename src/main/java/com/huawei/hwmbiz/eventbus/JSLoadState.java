/*
 * Records whether JS has loaded as a single flag fixed at construction.
 */
package com.huawei.hwmbiz.eventbus;

public class JSLoadState {

    private boolean hasLoaded;

    public JSLoadState(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    public boolean hasLoaded() {
        return hasLoaded;
    }
}
