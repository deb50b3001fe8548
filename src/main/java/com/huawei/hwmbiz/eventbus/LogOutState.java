/*
 * Wraps an integer logout code; the getter named getLogOutState returns that code.
 */
package com.huawei.hwmbiz.eventbus;

public class LogOutState {
    int logoutCode;

    public LogOutState(int logoutCode) {
        this.logoutCode = logoutCode;
    }

    public int getLogOutState(){
        return logoutCode;
    }
}
