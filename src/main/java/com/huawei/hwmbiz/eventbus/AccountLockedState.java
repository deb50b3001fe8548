/*
 * Carries a single flag saying whether the account is locked. The constructor sets it once, and
 * the getter reads it back, since there is no setter.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 账号锁定提示
 *
 */
public class AccountLockedState {
    private boolean isAccountLocked;

    /**
     *
     * @param isAccountLocked boolean
     */
    public AccountLockedState(boolean isAccountLocked) {
        this.isAccountLocked = isAccountLocked;
    }

    /**
     * isAccountLocked
     * @return boolean
     */
    public boolean isAccountLocked() {
        return isAccountLocked;
    }
}
