// Stand-in for the meeting SDK's UI registry: the app's menu handle and add-attendees handle.
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;

public class ConfUI {
    private static IConfMenuHandle confMenuHandle;
    private static IAddAttendeesHandle addAttendeesHandle;

    public static IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public static void setConfMenuHandle(IConfMenuHandle handle) {
        confMenuHandle = handle;
    }

    public static IAddAttendeesHandle getAddAttendeesHandle() {
        return addAttendeesHandle;
    }

    public static void setAddAttendeesHandle(IAddAttendeesHandle handle) {
        addAttendeesHandle = handle;
    }
}
