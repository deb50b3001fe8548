package com.huawei.hwmbiz.eventbus;

public class JSLoadState {

    private boolean hasLoaded;

    public JSLoadState(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    /**
     * Uses a has- prefix rather than is-, so look for hasLoaded() when reading this state.
     */
    public boolean hasLoaded() {
        return hasLoaded;
    }
}
