// Stand-in for the meeting SDK's toast builder: an android.widget.Toast with the given text, duration and gravity.
package com.huawei.hwmcommonui.ui.popup.toast;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastBuilder {
    private static final ToastBuilder INSTANCE = new ToastBuilder();
    private WeakReference<Context> mContextReference;
    private String mText;
    private int mDuration;
    private int mGravity;

    public static ToastBuilder getInstance() {
        return INSTANCE;
    }

    public ToastBuilder setmContextReference(Context context) {
        mContextReference = new WeakReference<>(context);
        return this;
    }

    public ToastBuilder setmText(String text) {
        mText = text;
        return this;
    }

    public ToastBuilder setmDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public ToastBuilder setmGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public void showToast() {
        Context context = mContextReference == null ? null : mContextReference.get();
        if (context != null) {
            Toast toast = Toast.makeText(context, mText, mDuration);
            toast.setGravity(mGravity, 0, 0);
            toast.show();
        }
    }
}
