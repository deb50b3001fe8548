/*
 * Carries one flag saying whether login is active on multiple devices, set in the constructor and
 * read through the getter.
 */
package com.huawei.hwmbiz.eventbus;

public class IsMultiDeviceLoginedState {
    boolean isMultiDeviceLogined;

    public IsMultiDeviceLoginedState(boolean isMultiDeviceLogined) {
        this.isMultiDeviceLogined = isMultiDeviceLogined;
    }

    public boolean isMultiDeviceLogined() {
        return isMultiDeviceLogined;
    }
}
