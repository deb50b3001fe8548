/*
 * Maps integer role codes to ATTENDEE (0), HOST (1) or AUDIENCE (2). valueOf(int) scans the
 * constants for a match and returns ATTENDEE for any code it does not know, such as 5.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum ConfRole {
    ATTENDEE(0),
    HOST(1),
    AUDIENCE(2);

    private final int type;

    ConfRole(int value) {
        type =value;
    }

    public int getType () {
        return type;
    }

    public static ConfRole valueOf (int type) {
        ConfRole confRole = ConfRole.ATTENDEE;
        for (ConfRole value : values()) {
            if (value.type == type) {
                confRole = value;
                break;
            }
        }
        return confRole;
    }
}
