/*
 * A field-less class whose instances carry no data beyond their type.
 */
package com.huawei.hwmbiz.eventbus;

public class CameraSwitchState {
    public CameraSwitchState() {
    }
}
