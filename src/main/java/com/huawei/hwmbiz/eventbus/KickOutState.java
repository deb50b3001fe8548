/*
 * Carries a message string in a public field that has no getter.
 */
package com.huawei.hwmbiz.eventbus;

public class KickOutState {
    public String msg;

    public KickOutState(String msg) {
        this.msg = msg;
    }
}
