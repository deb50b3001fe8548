/*
 * Lists the three join-restriction modes, each with a name string, a numeric code (0, 2 or 3) and
 * a Chinese description of who may join. valueOf(int) finds a constant by code and overloads the
 * built-in valueOf(String), which still looks up by constant name.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum JoinConfPermissionType {
    PERMIT_EVERYONE("PERMIT_EVERYONE", 0, "允许所有人入会"),
    PERMIT_ENTERPRISE_USER("PERMIT_ENTERPRISE_USER", 2, "仅允许企业内人员入会"),
    PERMIT_INVITED_USER("PERMIT_INVITED_USER", 3, "仅允许会议邀请人员入会");

    String callType;
    int callTypeCode;
    String desc;

    public String getCallType () {
        return callType;
    }


    public int getCallTypeCode () {
        return callTypeCode;
    }

    public String getDesc () {
        return desc;
    }

    JoinConfPermissionType (String callType, int callTypeCode, String desc) {
        this.callType = callType;
        this.callTypeCode = callTypeCode;
        this.desc = desc;
    }


    /**
     * An unmatched code, such as 1 or -1, returns PERMIT_EVERYONE rather than null.
     */
    public static JoinConfPermissionType valueOf (int callTypeCode) {
        JoinConfPermissionType type = PERMIT_EVERYONE;
        for (JoinConfPermissionType value : values()) {
            if (value.callTypeCode == callTypeCode) {
                type = value;
                break;
            }
        }
        return type;
    }
}
