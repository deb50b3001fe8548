package com.huawei.hwmbiz.eventbus;

public class IsMultiDeviceLoginedState {
    /**
     * Package-private, so classes in this package can change it without going through the
     * constructor.
     */
    boolean isMultiDeviceLogined;

    public IsMultiDeviceLoginedState(boolean isMultiDeviceLogined) {
        this.isMultiDeviceLogined = isMultiDeviceLogined;
    }

    public boolean isMultiDeviceLogined() {
        return isMultiDeviceLogined;
    }
}
