/*
 * Mutable holder for one meeting-room entry: its conf id, room id, chairman and guest passwords,
 * type string, subject, name, party limit and status. VmrInfoModelMapper fills it and sets the
 * type to PERSONAL_CONF_ID, PRIVATE_CONF_ID or RANDOM_CONF_ID. clear resets it, and toString
 * renders it with the passwords masked.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmfoundation.utils.StringUtil;

public class VmrInfoModel {
    private String confId;
    private String vmrId;
    private String chairmanPwd;
    private String guestPwd;
    /**
     * Holds a type string set by VmrInfoModelMapper; it is null on a new instance until a setter
     * runs.
     */
    private String type;
    private String subject;
    private int    maxParties;
    private int    vmrStatus;
    private String name;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getMaxParties() {
        return maxParties;
    }

    public void setMaxParties(int maxParties) {
        this.maxParties = maxParties;
    }

    public int getVmrStatus() {
        return vmrStatus;
    }

    public void setVmrStatus(int vmrStatus) {
        this.vmrStatus = vmrStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets every string to "" rather than null, so after clear the getters return empty strings,
     * while on a fresh instance they return null.
     */
    public void clear() {
        this.confId = "";
        this.vmrId = "";
        this.subject = "";
        this.name = "";
        this.chairmanPwd = "";
        this.guestPwd = "";
        this.type = "";
        this.maxParties = 0;
        this.vmrStatus = 0;
    }

    /**
     * Fields other than the two passwords are printed as they are, and a null field prints as
     * null.
     */
    @Override
    public String toString() {
        // chairmanPwd and guestPwd are masked, so no password reaches a log.
        return "VmrInfoModel{" +
                "confId='" + confId + '\'' +
                ", vmrId='" + vmrId + '\'' +
                ", chairmanPwd='" + (StringUtil.isEmpty(chairmanPwd) ? "" : "****") + '\'' +
                ", guestPwd='" + (StringUtil.isEmpty(guestPwd) ? "" : "****") + '\'' +
                ", type='" + type + '\'' +
                ", subject='" + subject + '\'' +
                ", maxParties=" + maxParties +
                ", vmrStatus=" + vmrStatus +
                ", name='" + name + '\'' +
                '}';
    }
}
