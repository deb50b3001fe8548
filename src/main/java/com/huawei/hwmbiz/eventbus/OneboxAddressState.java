package com.huawei.hwmbiz.eventbus;

public class OneboxAddressState {

    /**
     * Package-private, so classes in this package can change it without the getter.
     */
    String oneboxAddress;

    public OneboxAddressState(String oneboxAddress) {
        this.oneboxAddress = oneboxAddress;
    }

    public String getOneboxAddress() {
        return oneboxAddress;
    }
}
