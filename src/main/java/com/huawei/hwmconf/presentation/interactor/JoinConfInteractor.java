/*
 * Declares the three ways to join a conference: by id, by one-key access, or anonymously. Each
 * takes the join model and reports the SDK result through a callback. The interface also gives
 * access to the conference and call APIs.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.model.JoinConfModel;
import com.huawei.hwmconf.sdk.CallApi;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfReturnParam;
import com.huawei.hwmfoundation.callback.HwmCallback;

public interface JoinConfInteractor {

    ConfApi getConfApi();

    CallApi getCallApi();

    void enterConfById(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback);

    void enterConfOneKey(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback);

    void enterAnonymousConf(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback);
}
