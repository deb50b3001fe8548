// Stand-in for the base library's ToolUtills (not served by any registry): guards against double clicks.
package com.cdu.base.utils;

public class ToolUtills {
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
