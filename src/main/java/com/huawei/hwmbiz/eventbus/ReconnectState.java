package com.huawei.hwmbiz.eventbus;

public class ReconnectState {

    /**
     * Set only in the constructor, and there is no setter.
     */
    private boolean reconnect;

    public ReconnectState(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public boolean isReconnect() {
        return reconnect;
    }
}
