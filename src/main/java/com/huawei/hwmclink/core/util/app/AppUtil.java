/*
 * Keeps an Application reference set from outside and builds Universal Image Loader display
 * options. The one-argument variant uses a single image for loading, empty URI and failure, and
 * caches both in memory and on disk.
 */
package com.huawei.hwmclink.core.util.app;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * App 工具类
 */
public class AppUtil {

    /**
     * Stays null until setApplicationContext is called; the getter returns whatever was last set.
     */
    private static Application applicationContext;

    public static void setApplicationContext(Application application) {
        AppUtil.applicationContext = application;
    }

    public static Application getApplicationContext() {
        return AppUtil.applicationContext;
    }

    public static DisplayImageOptions getImageLoaderOptions(int imageResOnLoading, int imageResOnEmptyOrFail, boolean cacheInMemory, boolean cacheOnDisk) {
        // Bitmaps are decoded as RGB_565, two bytes per pixel with no alpha channel, and one
        // resource serves both the empty URI and the failure case.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imageResOnLoading)
                .showImageForEmptyUri(imageResOnEmptyOrFail)
                .showImageOnFail(imageResOnEmptyOrFail)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayImageOptions getImageLoaderOptions(int imageRes) {
        return getImageLoaderOptions(imageRes, imageRes, true, true);
    }

}
