// Stand-in for the meeting SDK's UI settings: sharing lock off, meeting not locked.
package com.huawei.hwmconf.presentation;

public class ConfUIConfig {
    private static final ConfUIConfig INSTANCE = new ConfUIConfig();
    private boolean sharingLockEnable;
    private boolean confLocked;

    public static ConfUIConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSharingLockEnable() {
        return sharingLockEnable;
    }

    public boolean isConfLocked() {
        return confLocked;
    }
}
