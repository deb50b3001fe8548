/*
 * Hands phone verification steps to the conference API from the HWMConf singleton. It looks up the
 * API on every call and passes each callback through unchanged, so results arrive only through
 * those callbacks.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.conflogic.HwmConfOnCheckNeedSliderAuthNotify;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfReturnParam;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

public class PhoneVerificationInteractorImpl implements PhoneVerificationInteractor {
    private static final String TAG = PhoneVerificationInteractorImpl.class.getSimpleName();

    public PhoneVerificationInteractorImpl() {}

    @Override
    public ConfApi getConfApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    @Override
    public void checkNeedSliderAuth(String phoneNumber, String countryCode, HwmCallback<HwmConfOnCheckNeedSliderAuthNotify.Param> onCheckCallback) {
        // The phone number goes through StringUtil.formatString before it is logged, while the
        // country code is logged as given.
        HCLog.i(TAG, " checkNeedSliderAuth phoneNumber: " + StringUtil.formatString(phoneNumber) + " countryCode: " + countryCode);
        getConfApi().checkNeedSliderAuth(phoneNumber, countryCode, onCheckCallback);
    }

    @Override
    public void joinAnonymousConfByVerifyCode(String verifyCode, HwmCallback<JoinConfReturnParam> joinCallback) {
        HCLog.i(TAG, " joinAnonymousConfByVerifyCode ");
        // The verification code itself is not logged, only the call.
        getConfApi().joinAnonymousConfByVerifyCode(verifyCode, joinCallback);
    }
}
