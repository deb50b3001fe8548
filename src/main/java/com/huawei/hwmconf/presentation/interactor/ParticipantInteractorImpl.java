/*
 * Gives participant screens the conference SDK's conference and call APIs. The conference API is
 * looked up from the HWMConf singleton on every call, while the call API is fetched once and
 * cached.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.sdk.CallApi;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;

public class ParticipantInteractorImpl implements ParticipantInteractor {

    private CallApi mCallApi;

    @Override
    public ConfApi getConfApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    @Override
    public CallApi getCallApi() {
        // The first call stores the SDK's call API, and later calls return that same instance.
        if (mCallApi == null) {
            mCallApi = HWMConf.getInstance().getConfSdkApi().getCallApi();
        }
        return mCallApi;
    }

}
