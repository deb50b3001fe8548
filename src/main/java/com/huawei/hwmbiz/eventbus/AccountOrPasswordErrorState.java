/*
 * Carries one flag for an account-or-password error, fixed at construction. The getter's name
 * differs from the field's name but returns that same field unchanged.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 密码错误
 *
 */
public class AccountOrPasswordErrorState {
    private boolean isAccountOrPasswordErr;

    /**
     *
     * @param isAccountOrPasswordErr boolean
     */
    public AccountOrPasswordErrorState(boolean isAccountOrPasswordErr) {
        this.isAccountOrPasswordErr = isAccountOrPasswordErr;
    }

    /**
     * isAccountOrPasswordError
     * @return boolean
     */
    public boolean isAccountOrPasswordError() {
        return isAccountOrPasswordErr;
    }
}
