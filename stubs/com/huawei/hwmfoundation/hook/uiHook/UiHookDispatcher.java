// Stand-in for the meeting SDK's UI event dispatcher: reports page and click events (here to the log).
package com.huawei.hwmfoundation.hook.uiHook;

import com.huawei.hwmlogger.HCLog;

public class UiHookDispatcher {
    private static final String TAG = "UiHookDispatcher";

    public static void dispatchPageStart(String className) {
        HCLog.i(TAG, "pageStart " + className);
    }

    public static void dispatchPageClose(String className) {
        HCLog.i(TAG, "pageClose " + className);
    }

    public static void dispatchViewClick(String className, String resName) {
        HCLog.i(TAG, "viewClick " + className + " " + resName);
    }
}
