// Stand-in for the meeting SDK's media configuration: this app offers no screen sharing.
package com.huawei.cloudlink.tup;

public class TupConfig {
    private static boolean needScreenShare = false;

    public static boolean isNeedScreenShare() {
        return needScreenShare;
    }
}
