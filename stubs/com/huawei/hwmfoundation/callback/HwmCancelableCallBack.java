// Stand-in for the meeting SDK's callback that the user can also cancel.
package com.huawei.hwmfoundation.callback;

public interface HwmCancelableCallBack<T> extends HwmCallback<T> {
    void onCancel();
}
