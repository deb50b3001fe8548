/*
 * Wraps a single badge count, set in the constructor and read back unchanged.
 */
package com.huawei.hwmbiz.eventbus;

public class BadgeNumState {
    private int badgeNum;

    public BadgeNumState(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    public int getBadgeNum() {
        return badgeNum;
    }
}
