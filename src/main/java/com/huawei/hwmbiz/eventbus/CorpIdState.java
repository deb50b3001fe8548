package com.huawei.hwmbiz.eventbus;

public class CorpIdState {
    /**
     * Package-private, so classes in this package can read or change it without the getter.
     */
    String corpId;

    public CorpIdState(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpId() {
        return corpId;
    }
}
