/*
 * Turns a JoinConfModel into the SDK's join parameter objects and starts the join through the
 * conference API. For id and one-key joins the caller's callback goes straight to the SDK.
 * Anonymous joins are chained: an empty nickname is first filled from the stored one or the device
 * name. Then the nickname is saved, the cached login settings supply the server address and port
 * on the main thread, and one of two anonymous SDK calls is chosen by whether phone verification
 * is needed. Failures in these asynchronous steps reach the caller as onFailed with code -1.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.conflogic.HwmAnonymousConfInfo;
import com.huawei.conflogic.HwmConfAdvanceSet;
import com.huawei.conflogic.HwmJoinConfByIdParam;
import com.huawei.conflogic.HwmOneKeyEnterConfParamEx;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.model.JoinConfModel;
import com.huawei.hwmconf.sdk.CallApi;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfReturnParam;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class JoinConfInteractorImpl implements JoinConfInteractor {

    static final String TAG = JoinConfInteractorImpl.class.getSimpleName();

    /**
     * Cached on the first getCallApi call, whereas the conference API is looked up on every call.
     */
    private CallApi mCallApi;

    @Override
    public ConfApi getConfApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    @Override
    public CallApi getCallApi() {
        if (mCallApi == null) {
            mCallApi = HWMConf.getInstance().getConfSdkApi().getCallApi();
        }
        return mCallApi;
    }

    @Override
    public void enterConfById(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback) {
        HCLog.i(TAG, " enter conf by id: " + StringUtil.formatConfId(enterConfModel.getConfId()) + " isOpenMic: " + enterConfModel.isOpenMic() + " isOpenCamera: " + enterConfModel.isOpenCamera());

        HwmJoinConfByIdParam joinParam = new HwmJoinConfByIdParam();
        HwmConfAdvanceSet advanceSet = new HwmConfAdvanceSet();

        // The SDK takes int flags: true becomes 1, false 0.
        advanceSet.setIsOpenCam(enterConfModel.isOpenCamera() ? 1 : 0);
        advanceSet.setIsOpenMic(enterConfModel.isOpenMic() ? 1 : 0);
        joinParam.setConfId(enterConfModel.getConfId());
        joinParam.setAdvanceSet(advanceSet);
        joinParam.setConfPwd(enterConfModel.getConfPwd());

        getConfApi().joinConfById(joinParam, hwmCallback);
    }

    @Override
    public void enterConfOneKey(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback) {
        HCLog.i(TAG, " joinConfOneKey id: " + StringUtil.formatConfId(enterConfModel.getConfId()));

        HwmOneKeyEnterConfParamEx paramEx = new HwmOneKeyEnterConfParamEx();
        // One-key joins also carry the access code and server type. The video-conference flag is
        // always 1 and invite mode always 0, whatever the model holds.
        paramEx.setConfAccessNum(enterConfModel.getAccessCode());
        paramEx.setConfId(enterConfModel.getConfId());
        paramEx.setConfServerType(enterConfModel.getConfServerType().getType());
        paramEx.setIsVideoConf(1);
        paramEx.setConfPwd(enterConfModel.getConfPwd());

        HwmConfAdvanceSet advanceSet = new HwmConfAdvanceSet();
        advanceSet.setIsOpenCam(enterConfModel.isOpenCamera() ? 1 : 0);
        advanceSet.setIsOpenMic(enterConfModel.isOpenMic()? 1 : 0);

        paramEx.setAdvanceSet(advanceSet);
        paramEx.setInviteMode(0);
        getConfApi().joinConfOneKey(paramEx, hwmCallback);
    }

    /**
     * Saving the nickname runs independently of the join; its result does not hold up the join and
     * its errors are only logged. The join itself waits for the cached login settings.
     */
    private void doEnterAnonymousConf(HwmAnonymousConfInfo paramInfo, final HwmCallback<JoinConfReturnParam> hwmCallback) {
        ConfSysDaoImpl.getInstance(Utils.getApp()).saveNickName(paramInfo.getNickName())
                .subscribe(aBoolean -> HCLog.i(TAG, "saveNickName"),
                        throwable -> HCLog.e(TAG, throwable.toString()));

        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(loginSetting -> {
            // CA path, verification and proxy fields are always cleared before the server settings
            // are applied.
            paramInfo.setCaPath("");
            paramInfo.setIsVerify(0);
            paramInfo.setProxyAccount("");
            paramInfo.setProxyPassword("");
            // A non-numeric port makes Integer.parseInt throw inside the subscriber; RxJava's
            // lambda subscriber passes that to the error handler below, so the caller gets
            // onFailed with -1.
            paramInfo.setServerPort(Integer.parseInt(loginSetting.getServerPort()));
            paramInfo.setServerUrl(loginSetting.getServerAddress());

            // The anonymous join handle decides which SDK call runs. Both wrappers only log, then
            // pass success or failure unchanged to the caller's callback.
            if (ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication()) {
                getConfApi().anonymousEnterConfWithConfId(paramInfo, new HwmCallback<JoinConfReturnParam>() {
                    @Override
                    public void onSuccess(JoinConfReturnParam joinConfReturnParam) {
                        HCLog.i(TAG, " anonymousEnterConfWithConfId success");
                        hwmCallback.onSuccess(joinConfReturnParam);
                    }

                    @Override
                    public void onFailed(int errorCode, String description) {
                        HCLog.i(TAG, " anonymousEnterConfWithConfId failed");
                        hwmCallback.onFailed(errorCode, description);
                    }
                });
            } else {
                getConfApi().anonymousJoinConf(paramInfo, new HwmCallback<JoinConfReturnParam>() {
                    @Override
                    public void onSuccess(JoinConfReturnParam joinConfReturnParam) {
                        HCLog.i(TAG, " anonymousJoinConf success");
                        hwmCallback.onSuccess(joinConfReturnParam);
                    }

                    @Override
                    public void onFailed(int errorCode, String description) {
                        HCLog.i(TAG, " anonymousJoinConf failed");
                        hwmCallback.onFailed(errorCode, description);
                    }
                });
            }
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
            // The throwable's message may be null, and then so is the description.
            hwmCallback.onFailed(-1, throwable.getMessage());
        });
    }

    @Override
    public void enterAnonymousConf(JoinConfModel enterConfModel, HwmCallback<JoinConfReturnParam> hwmCallback) {
        HCLog.i(TAG, " joinAnonymousConf id: " + enterConfModel.getConfId());

        HwmAnonymousConfInfo paramInfo = new HwmAnonymousConfInfo();
        paramInfo.setConfId(enterConfModel.getConfId());
        paramInfo.setConfPwd(enterConfModel.getConfPwd());
        paramInfo.setIsOpenCam(enterConfModel.isOpenCamera() ? 1 : 0);
        paramInfo.setIsOpenMic(enterConfModel.isOpenMic() ? 1 : 0);
        ConfUI.getInstance();
        paramInfo.setPlatform(ConfUI.getiPlatformHandle().getCurPlatform());
        paramInfo.setNickName(enterConfModel.getNickName());
        // The local IP is read once here, while the parameters are built.
        paramInfo.setLocalIp(NetworkUtils.getIpAddress(Utils.getApp()));

        // An empty nickname is resolved asynchronously before joining: the stored nickname, else
        // the Bluetooth adapter's name, else Build.MODEL when there is no adapter. Example: with
        // no stored name and no adapter, the nickname becomes Build.MODEL.
        if (StringUtil.isEmpty(enterConfModel.getNickName())) {
            ConfSysDaoImpl.getInstance(Utils.getApp()).getNickName().observeOn(AndroidSchedulers.mainThread()).subscribe(nickName -> {
                if (TextUtils.isEmpty(nickName)) {
                    nickName = BluetoothAdapter.getDefaultAdapter() == null ? Build.MODEL : BluetoothAdapter.getDefaultAdapter().getName();
                }
                paramInfo.setNickName(nickName);
                // The resolved name is also written back into the model, so the caller sees it;
                // doEnterAnonymousConf then saves it as the stored nickname.
                enterConfModel.setNickName(nickName);
                doEnterAnonymousConf(paramInfo, hwmCallback);
            }, throwable -> {
                HCLog.e(TAG, throwable.toString());
                hwmCallback.onFailed(-1, throwable.getMessage());
            });
        } else {
            // With a nickname given, the join starts without the lookup.
            doEnterAnonymousConf(paramInfo, hwmCallback);
        }
    }
}
