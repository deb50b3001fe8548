/*
 * Holds the outcome of a login: IM availability, user UUID, free-user flag, status and two
 * account/password pairs. It is built either from a LoginCompletedResult, which copies and logs
 * its fields, or from just an IM flag and a UUID. After construction, setters can fill in the
 * accounts, passwords and free-user flag.
 */
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import loginlogic.LOGINLOGIC_E_HAS_IM;
import loginlogic.LoginCompletedResult;

public class LoginResult {
    private static final String TAG = LoginResult.class.getSimpleName();

    private boolean hasIm;

    private String userUuid;

    /**
     * Stays true, and status stays 0, when the two-argument constructor is used, because only the
     * first constructor overwrites them.
     */
    private boolean isFreeUser = true;

    private long status = 0;

    private String ucloginAccount;
    private String ucPassword;
    private String paidAccount;
    private String paidPassword;

    public LoginResult(LoginCompletedResult loginCompletedResult) {
        // True only when getHasIm() returns the YES enum constant; any other value, including
        // null, yields false.
        hasIm = LOGINLOGIC_E_HAS_IM.LOGINLOGIC_E_HAS_IM_YES == loginCompletedResult.getHasIm();
        userUuid = loginCompletedResult.getUuid();
        isFreeUser = loginCompletedResult.getIsFreeUser();
        status = loginCompletedResult.getUcStatus();
        ucloginAccount = loginCompletedResult.getUcLoginAccount();
        ucPassword = loginCompletedResult.getUcPassword();
        paidAccount = loginCompletedResult.getPaidAccount();
        paidPassword = loginCompletedResult.getPaidPassword();

        HCLog.i(TAG, "hasIM:" + hasIm);
        // The UUID and account names pass through StringUtil.formatString before logging. The
        // flags and status are logged as they are, and neither password is logged.
        HCLog.i(TAG, "userUuid:" + StringUtil.formatString(userUuid));
        HCLog.i(TAG, "isFreeUserTV:" + isFreeUser);
        HCLog.i(TAG, "status:" + status);
        HCLog.i(TAG, "ucloginAccount:" + StringUtil.formatString(ucloginAccount));
        HCLog.i(TAG, "paidAccount:" + StringUtil.formatString(paidAccount));
    }

    public LoginResult(boolean hasIm, String userUuid) {
        this.hasIm = hasIm;
        this.userUuid = userUuid;
    }

    public boolean isHasIm() {
        return hasIm;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public boolean isFreeUser() {
        return isFreeUser;
    }

    public long getStatus() {
        return status;
    }

    public String getUcloginAccount() {
        return ucloginAccount;
    }

    public String getUcpassword() {
        return ucPassword;
    }

    /**
     * Replaces ucloginAccount, the value that getUcloginAccount returns.
     */
    public void setAccount(String account) {
        this.ucloginAccount = account;
    }

    public void setUcPassword(String ucPassword) {
        this.ucPassword = ucPassword;
    }

    public void setIsFreeUser(boolean isFreeUser) {
        this.isFreeUser = isFreeUser;
    }

    public String getPaidAccount() {
        return paidAccount;
    }

    public void setPaidAccount(String paidAccount) {
        this.paidAccount = paidAccount;
    }

    public String getPaidPassword() {
        return paidPassword;
    }

    public void setPaidPassword(String paidPassword) {
        this.paidPassword = paidPassword;
    }
}
