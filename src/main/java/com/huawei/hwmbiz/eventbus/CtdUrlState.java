/*
 * Wraps one URL string given at construction, exposed only through its getter.
 */
package com.huawei.hwmbiz.eventbus;

public class CtdUrlState {

    private String ctdUrl;

    public CtdUrlState(String ctdUrl) {
        this.ctdUrl = ctdUrl;
    }

    public String getCtdUrl() {
        return ctdUrl;
    }
}
