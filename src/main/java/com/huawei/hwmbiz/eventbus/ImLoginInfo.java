/*
 * Mutable bundle of IM login data: a token, an account, a URI and a gray-user flag. The
 * constructor sets all of them, and each can be replaced through its own setter.
 */
package com.huawei.hwmbiz.eventbus;

public class ImLoginInfo {
    /**
     * The constructor takes its values in the order token, account, maaUri, isGrayUser, matching
     * these declarations.
     */
    private String token;
    private String account;
    private String maaUri;
    private boolean isGrayUser;

    public ImLoginInfo(String token, String account, String maaUri, boolean isGrayUser) {
        this.token = token;
        this.account = account;
        this.maaUri = maaUri;
        this.isGrayUser = isGrayUser;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    public String getMaaUri() {
        return maaUri;
    }

    public void setMaaUri(String maaUri) {
        this.maaUri = maaUri;
    }

    public boolean isGrayUser() {
        return isGrayUser;
    }

    /**
     * Writes the isGrayUser field; the parameter has a different name, so no this. qualifier is
     * needed.
     */
    public void setGrayUser(boolean grayUser) {
        isGrayUser = grayUser;
    }
}
