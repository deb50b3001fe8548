/*
 * Exposes the conference and call SDK APIs to participant code.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.sdk.CallApi;
import com.huawei.hwmconf.sdk.ConfApi;

public interface ParticipantInteractor {

    ConfApi getConfApi();

    CallApi getCallApi();

}
