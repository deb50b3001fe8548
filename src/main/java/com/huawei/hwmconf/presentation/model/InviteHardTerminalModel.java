/*
 * Holds the data for inviting a hardware terminal into a conference: an org ID, a number with an
 * int type, and a conference ID and password. Instances are built empty through the no-argument
 * constructor and filled through setters. The underscore names org_id and number_type carry over
 * into the accessor names.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmfoundation.utils.StringUtil;

public class InviteHardTerminalModel {

    private String org_id;
    private String number;
    /**
     * Plain int with no range check; it is stored and printed as given.
     */
    private int number_type;
    private String confId;
    private String confPwd;

    public InviteHardTerminalModel() {
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getNumber_type() {
        return number_type;
    }

    public void setNumber_type(int number_type) {
        this.number_type = number_type;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    @Override
    public String toString() {
        // Only org_id, number and number_type are printed, and the first two go through
        // StringUtil.formatString first; confId and confPwd are not part of the string.
        return "InviteHardTerminalModel{" +
                "orgId=" + StringUtil.formatString(org_id) +
                ", number=" + StringUtil.formatString(number) +
                ", number_type=" + number_type +
                '}';
    }
}
