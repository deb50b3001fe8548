// Stand-in for the meeting SDK's foreground service listener: told of the service's create, start and destroy.
package com.huawei.hwmfoundation.foregroundservice.listener;

import android.content.Intent;

public interface IServiceStatusListener {
    void onCreate();

    void onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
