/*
 * Maps the integer codes 0 and 1 to NORMAL and WEBINAR. valueOf(int) returns NORMAL for any other
 * code, so 7 gives NORMAL.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum ConfType {
    NORMAL(0),
    WEBINAR(1);

    private final int type;

    ConfType(int value) {
        type =value;
    }

    public int getType () {
        return type;
    }

    public static ConfType valueOf (int type) {
        ConfType confType = ConfType.NORMAL;
        for (ConfType value : values()) {
            if (value.type == type) {
                confType = value;
                break;
            }
        }
        return confType;
    }
}
