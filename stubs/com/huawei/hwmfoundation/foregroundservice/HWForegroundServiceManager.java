// Stand-in for the meeting SDK's foreground service manager: holds the listeners of HWForegroundService (add to getListeners()).
package com.huawei.hwmfoundation.foregroundservice;

import com.huawei.hwmfoundation.foregroundservice.listener.IServiceStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HWForegroundServiceManager {
    private static final HWForegroundServiceManager INSTANCE = new HWForegroundServiceManager();

    private final List<IServiceStatusListener> mListeners = new CopyOnWriteArrayList<>();

    public static HWForegroundServiceManager getInstance() {
        return INSTANCE;
    }

    public List<IServiceStatusListener> getListeners() {
        return mListeners;
    }
}
