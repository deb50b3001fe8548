// Stand-in for the meeting SDK's foreground service helpers.
package com.huawei.hwmfoundation.foregroundservice.util;

import java.util.Collection;

public class Utils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
