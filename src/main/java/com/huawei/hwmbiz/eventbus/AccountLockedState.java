package com.huawei.hwmbiz.eventbus;

/**
 * 账号锁定提示
 *
 */
public class AccountLockedState {
    /**
     * Set only in the constructor and there is no setter, so a change in lock status needs a new
     * instance.
     */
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
