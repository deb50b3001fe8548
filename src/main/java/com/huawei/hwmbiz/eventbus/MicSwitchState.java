/*
 * A field-less class; an instance conveys nothing beyond its type.
 */
package com.huawei.hwmbiz.eventbus;

public class MicSwitchState {

    public MicSwitchState() {
    }
}
