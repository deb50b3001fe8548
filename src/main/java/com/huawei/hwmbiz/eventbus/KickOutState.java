package com.huawei.hwmbiz.eventbus;

public class KickOutState {
    /**
     * Public and not final, so readers use the field directly and anyone can overwrite it.
     */
    public String msg;

    public KickOutState(String msg) {
        this.msg = msg;
    }
}
