/*
 * Implements the business open API as a thin facade. Conference queries, cancel, edit, VMR list
 * and VMR change calls are forwarded to the conference API reached through HWMConf, and the SMS
 * permission check goes to the private config API from HWMBizSdk. Booking instead goes through a
 * BookConfAction, which first checks login and adds the current user. Results return either
 * directly or through the HwmCallback the caller passes in, which this class hands on without
 * wrapping.
 */
package com.huawei.hwmbiz.impl;

import android.app.Application;

import com.huawei.conflogic.HwmChangeVmrInfo;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParamEx;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.api.ApiFactory;

import java.util.List;

public class BizOpenApiImpl implements IBizOpenApi {

    private static final String TAG = BizOpenApiImpl.class.getSimpleName();
    private Application mApplication;

    public BizOpenApiImpl(Application application) {
        mApplication = application;
    }

    /**
     * Obtains the instance from ApiFactory, keyed by this class and given the application, rather
     * than calling the constructor directly; the method is synchronized on the class object.
     */
    public synchronized static IBizOpenApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(BizOpenApiImpl.class, application, true);
    }

    @Override
    public List<ConfBaseInfo> getConfList() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi().getConfList();
    }

    @Override
    public boolean isSelfChairMan() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi().isChairMan();
    }

    @Override
    public boolean hasBookConfSmsPermission() {
        return HWMBizSdk.getPrivateConfigApi().hasSmsPermissionSync();
    }

    /**
     * Booking is the only call not forwarded directly: a new BookConfAction per call checks login
     * and adds the current user as host before the conference API is reached.
     */
    @Override
    public void bookConf(BookConfParam bookConfParam, HwmCallback<ConfInfo> bookConfCallback) {
        new BookConfAction(bookConfParam, bookConfCallback).actionPerformed();

    }

    @Override
    public void cancelConf(String confId, HwmCallback<Integer> callback) {
        HWMConf.getInstance().getConfSdkApi().getConfApi().cancelConf(confId, callback);
    }

    @Override
    public void editConf(EditConfParam editConfParam, HwmCallback<Integer> callback) {
        // The conference API takes the extended parameter type, so the plain EditConfParam is
        // wrapped before forwarding.
        EditConfParamEx params = new EditConfParamEx(editConfParam);
        HWMConf.getInstance().getConfSdkApi().getConfApi().editConf(params, callback);
    }

    @Override
    public void getVmrList(HwmCallback<List<VmrInfoModel>> callback) {
        HWMConf.getInstance().getConfSdkApi().getConfApi().getVmrList(callback);
    }

    @Override
    public void changeVmrInfo(HwmChangeVmrInfo changeVmrInfo, HwmCallback<Integer> callback) {
        HWMConf.getInstance().getConfSdkApi().getConfApi().changeVmrInfo(changeVmrInfo, callback);
    }

    @Override
    public void getConfDetail(String confId, HwmCallback<ConfDetailModel> confDetailInfoCallback) {
        HWMConf.getInstance().getConfSdkApi().getConfApi().getConfDetail(confId, confDetailInfoCallback);
    }
}
