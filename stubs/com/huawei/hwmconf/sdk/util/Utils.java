// Stand-in for the meeting SDK's application holder.
package com.huawei.hwmconf.sdk.util;

import android.app.Application;

import com.huawei.hwmbiz.HWMBizSdk;

public class Utils {
    public static Application getApp() {
        return HWMBizSdk.getApplication();
    }
}
