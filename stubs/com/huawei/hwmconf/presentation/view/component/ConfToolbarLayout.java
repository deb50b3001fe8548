// Stand-in for the meeting SDK's toolbar row: lays the ConfToolbarButtons its screen adds side by side in equal shares.
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ConfToolbarLayout extends LinearLayout {
    public ConfToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
