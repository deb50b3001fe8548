// Stand-in for the meeting SDK's bottom background of the audio screen: a vertical two-color gradient.
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ConfBottomBackgroundView extends View {
    public ConfBottomBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradient(int bottomColor, int topColor, Context context) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{bottomColor, topColor}));
    }
}
