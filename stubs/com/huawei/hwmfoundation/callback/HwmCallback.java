// Stand-in for the meeting SDK's result callback (the SDK is not served): success with a value or failure with a code.
package com.huawei.hwmfoundation.callback;

public interface HwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int retCode, String desc);
}
