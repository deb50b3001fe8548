// Stand-in for the meeting SDK's view contract of the shared-screen (BFCP) page.
package com.huawei.hwmconf.presentation.view;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

public interface BfcpView {
    void bfcpLayoutRemoveView();

    FrameLayout getBfcpLayout();

    Fragment getCurrentFragment();
}
