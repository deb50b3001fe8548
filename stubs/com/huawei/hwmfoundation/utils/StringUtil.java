// Stand-in for the meeting SDK's string helper: masks personal values for logs and groups meeting ids for display.
package com.huawei.hwmfoundation.utils;

import android.text.TextUtils;

public class StringUtil {
    // Keeps the first and last three characters of longer values, e.g. 138****5678.
    public static String formatString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int n = str.length();
        return n <= 6 ? "****" : str.substring(0, 3) + "****" + str.substring(n - 3);
    }

    // Keeps only the first character of a name.
    public static String formatName(String name) {
        return TextUtils.isEmpty(name) ? name : name.charAt(0) + "**";
    }

    // Groups an id as 3, 3 and the rest, e.g. "13800138000" -> "138 001 38000".
    public static String formatConfId(String confId) {
        if (confId == null || confId.length() <= 6) {
            return confId;
        }
        return confId.substring(0, 3) + " " + confId.substring(3, 6) + " " + confId.substring(6);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
