// Stand-in for the meeting SDK's click throttle: an event repeated within 500 ms is invalid.
package com.huawei.hwmfoundation.utils.throttle;

import java.util.HashMap;
import java.util.Map;

public class ThrottleUtil {
    private static final long INTERVAL = 500;
    private static final Map<String, Long> LAST = new HashMap<>();

    public static synchronized boolean isInvalideEvent(String eventName) {
        long now = System.currentTimeMillis();
        Long last = LAST.get(eventName);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST.put(eventName, now);
        return false;
    }
}
