/*
 * Wraps a LOGINLOGIC_E_ERR_ID error code from the login logic, set at construction and returned
 * unchanged by getErrorCode.
 */
package com.huawei.hwmbiz.eventbus;

import loginlogic.LOGINLOGIC_E_ERR_ID;

public class LoginFailState {
    private LOGINLOGIC_E_ERR_ID errorCode;

    public LoginFailState(LOGINLOGIC_E_ERR_ID errorCode) {
        this.errorCode = errorCode;
    }

    public LOGINLOGIC_E_ERR_ID getErrorCode() {
        return errorCode;
    }
}
