// Stand-in for the meeting SDK's mic level icon: the mic icon with its lower part filled green up to the voice level (0..100).
package com.huawei.hwmconf.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.huawei.hwmmobileconfui.R;

public class MicImageDrawable extends Drawable {
    private final Drawable mMic;
    private final Drawable mLevelMic;
    private int mLevel;

    public MicImageDrawable(Context context, int level) {
        mMic = context.getResources().getDrawable(R.drawable.conf_toolbar_btn_mic_normal).mutate();
        mLevelMic = context.getResources().getDrawable(R.drawable.conf_toolbar_btn_mic_normal).mutate();
        mLevelMic.setColorFilter(0xFF3DDC84, PorterDuff.Mode.SRC_IN);
        mLevel = level;
    }

    public void setCurrentLevel(int level) {
        mLevel = Math.max(0, Math.min(100, level));
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mMic.setBounds(bounds);
        mLevelMic.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        mMic.draw(canvas);
        Rect b = getBounds();
        canvas.save();
        canvas.clipRect(b.left, b.bottom - b.height() * mLevel / 100, b.right, b.bottom);
        mLevelMic.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return mMic.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mMic.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mMic.setAlpha(alpha);
        mLevelMic.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mMic.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
