/*
 * Holds one eagerly created, process-wide instance that owns a Handler bound to the main Looper,
 * so code on any thread can post work to run later on the UI thread.
 */
package com.huawei.hwmfoundation;

import android.os.Handler;
import android.os.Looper;

/**
 * 用于存放一些基础数据
 *
 *
 */
public class HwmContext {

    private static HwmContext instance = new HwmContext();

    public static synchronized HwmContext getInstance() {
        return instance;
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 将任务放在主线程中运行
     *
     * @param runnable
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
