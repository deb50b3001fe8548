// Stand-in for the meeting SDK's pager page contract: whether a page lets the pager switch at its edges and zoom.
package com.huawei.hwmconf.presentation.view.component;

public interface SwitchPager {
    boolean leftEdge();

    boolean rightEdge();

    boolean notZoom();
}
