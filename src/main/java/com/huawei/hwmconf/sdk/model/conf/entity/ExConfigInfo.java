/*
 * Holds three int settings, each with a plain getter and setter and no checks, so any int is
 * stored and returned unchanged, and a setting that was never set reads as 0.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public class ExConfigInfo {
    private int isSendNotify;

    private int isSendSms;

    private int isGuestFreePwd;

    public int getIsSendNotify() {
        return isSendNotify;
    }

    public void setIsSendNotify(int isSendNotify) {
        this.isSendNotify = isSendNotify;
    }

    public int getIsSendSms() {
        return isSendSms;
    }

    public void setIsSendSms(int isSendSms) {
        this.isSendSms = isSendSms;
    }

    public int getIsGuestFreePwd() {
        return isGuestFreePwd;
    }

    public void setIsGuestFreePwd(int isGuestFreePwd) {
        this.isGuestFreePwd = isGuestFreePwd;
    }
}
