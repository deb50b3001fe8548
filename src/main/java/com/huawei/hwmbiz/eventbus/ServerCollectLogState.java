/*
 * Event payload holding one boolean, fixed at construction and read back through doCollect().
 */
package com.huawei.hwmbiz.eventbus;

public class ServerCollectLogState {
    private boolean doCollect;

    public ServerCollectLogState(boolean doCollect) {
        this.doCollect = doCollect;
    }

    public boolean doCollect() {
        return doCollect;
    }
}
