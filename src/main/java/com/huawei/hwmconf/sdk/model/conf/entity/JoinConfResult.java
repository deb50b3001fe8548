/*
 * Every field is private with a getter and setter and no checks. Booleans start false, result
 * starts 0 and references start null until set.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmbiz.login.model.ConfServerType;

/**
 * Plain holder for the outcome of a join request.
 */
public class JoinConfResult {
    /**
     * Stored as given; this class does not interpret the code.
     */
    private int result;
    private String accessCode;
    private boolean isNeedPwd;
    private String confId;
    /**
     * Stays null unless set, unlike EditConfParamEx, which defaults its server type to
     * CONF_SERVER_MCU.
     */
    private ConfServerType confServerType;
    private boolean isVideoConf;
    private String desc;

    public int getResult () {
        return result;
    }

    public void setResult (int result) {
        this.result = result;
    }

    public String getAccessCode () {
        return accessCode;
    }

    public void setAccessCode (String accessCode) {
        this.accessCode = accessCode;
    }

    public boolean isNeedPwd () {
        return isNeedPwd;
    }

    public void setNeedPwd (boolean needPwd) {
        isNeedPwd = needPwd;
    }

    public String getConfId () {
        return confId;
    }

    public void setConfId (String confId) {
        this.confId = confId;
    }

    public ConfServerType getConfServerType () {
        return confServerType;
    }

    public void setConfServerType (ConfServerType confServerType) {
        this.confServerType = confServerType;
    }

    public boolean isVideoConf () {
        return isVideoConf;
    }

    public void setVideoConf (boolean videoConf) {
        isVideoConf = videoConf;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
