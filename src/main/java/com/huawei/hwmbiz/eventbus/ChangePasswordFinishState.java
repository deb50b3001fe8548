/*
 * Pairs an account with its new password after a password change. Both strings are set once in the
 * constructor and are only read afterwards.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 修改密码成功
 *
 */
public class ChangePasswordFinishState {
    private String account;
    private String newPassword;

    public ChangePasswordFinishState(String account, String newPassword) {
        this.account = account;
        this.newPassword = newPassword;
    }

    public String getAccount() {
        return account;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
