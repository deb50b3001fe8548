/*
 * Books a conference on behalf of the signed-in user in three steps: check the login state, wait
 * for the cached profile of the current user, then add that user as host to the attendee list and
 * pass the booking to the conference API. Each action holds one parameter object and one callback.
 * Failures before the conference API is called report code -1 through that callback, and after
 * that point the conference API reports the result. The caller's attendee list is changed in
 * place.
 */
package com.huawei.hwmbiz.impl;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParamEx;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class BookConfAction implements IAction {
    private static final String TAG = BookConfAction.class.getSimpleName();
    /**
     * doBookConf reads this field directly rather than the method parameters, so the attendee
     * changes land on the object given to the constructor.
     */
    BookConfParam bookConfParam;
    HwmCallback<ConfInfo> callback;

    public BookConfAction(BookConfParam bookConfParam, HwmCallback<ConfInfo> callback) {
        this.bookConfParam = bookConfParam;
        this.callback = callback;
    }

    @Override
    public void actionPerformed() {
        checkLoginStatus(bookConfParam, callback);

    }

    /**
     * Fails at once with code -1 and the message "未登录" when no login is cached, so the profile
     * lookup and booking never start.
     */
    private void checkLoginStatus(BookConfParam param, HwmCallback<ConfInfo> callback) {
        HCLog.i(TAG, " checkLoginStatus ");
        if (LoginStatusCache.isLogin()) {
            actionBookConf(param, callback);
        } else {
            callback.onFailed(-1, "未登录");
        }
    }

    private void actionBookConf(BookConfParam param, HwmCallback<ConfInfo> callback) {
        // Booking waits until the cached profile of the current user is delivered. An error at
        // this step fails the booking.
        MyInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock().subscribe(myInfoModel -> {
            doBookConf(myInfoModel.getAccount(), myInfoModel.getEmail(), myInfoModel.getName(), myInfoModel.getBind_no(),
                    myInfoModel.getMobile());
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
            callback.onFailed(-1, throwable.getMessage());
        });
    }

    private void doBookConf(String account, String email, String name, String bindNo, String mobile) {
        HCLog.i(TAG, " doBookConf get myInfo success ");
        AttendeeModel currentAttendee = new AttendeeModel();
        currentAttendee.setAccountId(account);
        currentAttendee.setEmail(email);
        currentAttendee.setIsAutoInvite(true);
        currentAttendee.setIsMute(false);
        currentAttendee.setName(name);
        currentAttendee.setNumber(bindNo);
        currentAttendee.setRole(ConfRole.HOST);
        // An empty or null mobile is sent as "" so the SMS field is never null.
        currentAttendee.setSms(TextUtils.isEmpty(mobile) ? "" : mobile);
        currentAttendee.setType(HwmAttendeeType.ATTENDEE_TYPE_NORMAL);
        currentAttendee.setSelf(true);
        // For an app-ID login, the attendee also carries the app ID from Foundation and the user
        // ID from the login parameters.
        if (LoginStatusCache.getsLoginAccountInfo() instanceof AppIdAuthParam) {
            AppIdAuthParam appIdAuthParam = (AppIdAuthParam) LoginStatusCache.getsLoginAccountInfo();
            currentAttendee.setAppId(Foundation.getAppid());
            currentAttendee.setThirdAccountId(appIdAuthParam.getUserId());
        }

        if (bookConfParam.getAttendees() != null) {
            HCLog.i(TAG, " doBookConf attendees is not null ");
            // The self entry is appended only if contains finds no equal attendee in the caller's
            // list; the check relies on AttendeeModel's equals.
            if (!bookConfParam.getAttendees().contains(currentAttendee)) {
                bookConfParam.getAttendees().add(currentAttendee);
            }
        } else {
            HCLog.i(TAG, " doBookConf attendees is null ");
            // A null attendee list is replaced by a new mutable list holding only the current
            // user.
            List<AttendeeModel> attendeeList = new ArrayList<>();
            attendeeList.add(currentAttendee);
            bookConfParam.setAttendees(attendeeList);
        }
        BookConfParamEx params = new BookConfParamEx(bookConfParam);
        HWMConf.getInstance().getConfSdkApi().getConfApi().bookConf(params, callback);
    }
}
