/*
 * Wraps one onebox address string, set in the constructor and read back unchanged through its
 * getter.
 */
package com.huawei.hwmbiz.eventbus;

public class OneboxAddressState {

    String oneboxAddress;

    public OneboxAddressState(String oneboxAddress) {
        this.oneboxAddress = oneboxAddress;
    }

    public String getOneboxAddress() {
        return oneboxAddress;
    }
}
