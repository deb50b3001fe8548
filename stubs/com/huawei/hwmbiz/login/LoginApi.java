// Stand-in for the meeting SDK's sign-in service: keeps the signed-in account in memory.
package com.huawei.hwmbiz.login;

import android.text.TextUtils;

import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.UUID;

import loginlogic.LoginCompletedResult;

public class LoginApi {
    private String account;

    public void login(String account, String password, HwmCallback<LoginResult> callback) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            callback.onFailed(1, "账号或密码为空");
            return;
        }
        // 12: this account is already signed in
        if (account.equals(this.account)) {
            callback.onFailed(12, "已登录");
            return;
        }
        this.account = account;
        String uuid = UUID.nameUUIDFromBytes(account.getBytes()).toString();
        callback.onSuccess(new LoginResult(new LoginCompletedResult(uuid, account, password)));
    }

    public boolean isLogin() {
        return account != null;
    }
}
