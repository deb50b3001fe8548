/*
 * Process-wide singleton that holds the signed-in user. The token lives only in SPUtils
 * preferences. The Userinfo is cached in memory and mirrored there as Gson JSON, and reads fill
 * the cache lazily from preferences. setUserData replaces the user but keeps the old token when
 * the new one is empty. clearData drops both the user and the token.
 */
package com.belmelor.video.utils;

import android.text.TextUtils;

import com.belmelor.video.bean.UserInfoDto;
import com.belmelor.video.bean.Userinfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class UserData {
    public static final String tokenkey = "token";
    private static final String userkey = "userinfo";
    private static final UserData instance = new UserData();
    private Userinfo userinfo;

    public static UserData getInstance() {
        return instance;
    }

    public String getToken() {
        return SPUtils.getInstance().getString(tokenkey);
    }

    public Userinfo getUserinfo() {
        if (userinfo == null) userinfo = GsonUtils.fromJson(SPUtils.getInstance().getString(userkey), Userinfo.class);
        return userinfo;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
        SPUtils.getInstance().put(userkey, GsonUtils.toJson(userinfo));
    }

    public void setUserData(UserInfoDto dto) {
        setUserinfo(dto.userInfo);
        if (!TextUtils.isEmpty(dto.token)) SPUtils.getInstance().put(tokenkey, dto.token);
    }

    public void clearData() {
        userinfo = null;
        SPUtils.getInstance().remove(tokenkey);
        SPUtils.getInstance().remove(userkey);
    }
}
