/*
 * Keeps a running list of RawData entries built from AttendeeModel objects and mirrors that list
 * into the page cache as a JSON array under the "contactSelected" key. handleAddAttendees converts
 * incoming attendees and appends new ones, but does not write the cache itself, so a caller must
 * follow it with refreshPageCutCache. deleteAttendeeInRawData removes one entry and rewrites the
 * cache. transform and transformFormateData go the other way, building AttendeeModel objects from
 * FormatedData, and neither reads nor changes the list.
 */
package com.huawei.hwmconf.presentation.mapper;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmconf.presentation.model.jsmodel.FormatedData;
import com.huawei.hwmconf.presentation.model.jsmodel.RawData;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.PageCutCacheUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AttendeeModelMapper {

    /**
     * Shared state of this mapper: filled by handleAddAttendees, shrunk by deleteAttendeeInRawData
     * and clear, and serialized by refreshPageCutCache.
     */
    private List<RawData> rawDataList = new ArrayList<>();

    /**
     * Empties only the in-memory list; the cached JSON keeps its old contents until
     * refreshPageCutCache runs.
     */
    public void clear() {
        if (rawDataList != null) {
            rawDataList.clear();
        }
    }

    private static final String TAG = AttendeeModelMapper.class.getSimpleName();

    public void refreshPageCutCache() {
        // The cache write takes a JSONArray, so the Gson output is parsed back into one; if
        // parsing fails, the error is logged and the cache is not written.
        String jsonResult = GsonUtil.toJson(rawDataList);
        try {
            JSONArray contactSelectedArray = new JSONArray(jsonResult);
            PageCutCacheUtil.getInstance().writeAll("contactSelected", contactSelectedArray);
        } catch (JSONException e) {
            HCLog.e(TAG, "[refreshPageCutCache]: " + e.toString());
        }
    }

    /**
     * Mutates attendeeModels in place: when it returns, the list holds only the attendees that
     * were just appended to rawDataList. Each element must have a non-null type, and the list must
     * support removal.
     */
    public void handleAddAttendees(List<AttendeeModel> attendeeModels, String attendeeSelfNumber) {
        for (int i = 0; i < attendeeModels.size(); i++) {
            AttendeeModel attendeeModel = attendeeModels.get(i);
            RawData data = new RawData();
            data.setNumber(attendeeModel.getNumber());
            data.setAccount(attendeeModel.getUserUuid());
            data.setName(attendeeModel.getName());
            data.setEmail(attendeeModel.getEmail());
            // The number always goes into the number field, and is also copied into one
            // type-specific field: mobile and outside types go to mobile, terminal to short_phone,
            // and every other type to bind_no.
            int type = attendeeModel.getType().getIndex();
            if (type == HwmAttendeeType.ATTENDEE_TYPE_MOBILE.getIndex()
                    || type == HwmAttendeeType.ATTENDEE_TYPE_OUTSIDE.getIndex()) {
                data.setMobile(attendeeModel.getNumber());
            } else if (type == HwmAttendeeType.ATTENDEE_TYPE_TERMINAL.getIndex()) {
                data.setShort_phone(attendeeModel.getNumber());
            } else {
                data.setBind_no(attendeeModel.getNumber());
            }
            // An attendee with an empty number is never treated as the user themselves, so it
            // passes on to the duplicate check.
            if (TextUtils.isEmpty(attendeeModel.getNumber()) || !attendeeModel.getNumber().equals(attendeeSelfNumber)) {
                boolean isExistInRawDataList = false;
                for (int j = 0; j < rawDataList.size(); j++) {
                    // An empty number never matches, so such entries are appended every time, even
                    // if an identical one is already present.
                    if (!TextUtils.isEmpty(data.getNumber())
                            && data.getNumber().equals(rawDataList.get(j).getNumber())) {
                        attendeeModels.remove(i);
                        // Removing index i shifts the next element into i; the decrement, followed
                        // by the loop's increment, makes sure that element is visited. For
                        // example, removing index 2 of 5 moves the old index 3 to index 2, which
                        // is checked next.
                        i--;
                        isExistInRawDataList = true;
                        break;
                    }
                }

                if (!isExistInRawDataList) {
                    rawDataList.add(data);
                }
            } else {
                // 将自己过滤掉
                attendeeModels.remove(i);
                i--;
            }
        }
    }

    /**
     * An entry that has an item is matched on its item's number; any other entry is matched on its
     * own non-empty number. Only the first match is removed. If the attendee's number is empty,
     * nothing is removed and the cache is not refreshed.
     */
    public void deleteAttendeeInRawData(AttendeeModel attendeeModel) {
        String attendeeNum = attendeeModel.getNumber();
        if (!TextUtils.isEmpty(attendeeNum)) {
            for (int i = 0; i < rawDataList.size(); i++) {
                RawData rawData = rawDataList.get(i);
                if (rawData.getItem() != null) {
                    if (attendeeNum.equals(rawData.getItem().getNumber())) {
                        rawDataList.remove(i);
                        break;
                    }
                } else if (!TextUtils.isEmpty(rawData.getNumber()) && attendeeNum.equals(rawData.getNumber())) {
                    rawDataList.remove(i);
                    break;
                }
            }
            refreshPageCutCache();
        }
    }

    /**
     * Null or empty input gives an empty list; null elements are skipped, and the output keeps the
     * input order.
     */
    public List<AttendeeModel> transformFormateData(List<FormatedData> formatedDataList) {
        List<AttendeeModel> attendeeModels = new ArrayList<>();
        if (formatedDataList != null && !formatedDataList.isEmpty()) {
            for (FormatedData formatedData : formatedDataList) {
                if (formatedData == null) {
                    continue;
                }
                attendeeModels.add(transform(formatedData));
            }
        }
        return attendeeModels;
    }


    /**
     * The number falls back from number to mobile to bind_no, and stays unset if all three are
     * empty. When both accountId and account are non-empty, account wins: accountId "a1" with
     * account "u9" yields accountId "u9". Every result is auto-invited with the attendee role.
     */
    public AttendeeModel transform(FormatedData formatedData) {
        if (formatedData == null) {
            return null;
        }
        AttendeeModel attendeeModel = new AttendeeModel();
        attendeeModel.setName(formatedData.getName());
        if (!TextUtils.isEmpty(formatedData.getNumber())) {
            attendeeModel.setNumber(formatedData.getNumber());
        } else if (!TextUtils.isEmpty(formatedData.getMobile())) {
            attendeeModel.setNumber(formatedData.getMobile());
        } else if (!TextUtils.isEmpty(formatedData.getBind_no())) {
            attendeeModel.setNumber(formatedData.getBind_no());
        }
        if (!TextUtils.isEmpty(formatedData.getAccountId())) {
            attendeeModel.setAccountId(formatedData.getAccountId());
        }
        if (!TextUtils.isEmpty(formatedData.getAccount())) {
            attendeeModel.setAccountId(formatedData.getAccount());
        }
        attendeeModel.setType(HwmAttendeeType.enumOf(formatedData.getType()));
        attendeeModel.setUserUuid(formatedData.getAccount());
        attendeeModel.setIsAutoInvite(true);
        attendeeModel.setRole(ConfRole.ATTENDEE);
        HCLog.i(TAG, "formatedData number: " + StringUtil.formatString(formatedData.getNumber())
                + " isAutoInvite: " + attendeeModel.getIsAutoInvite());
        return attendeeModel;
    }

}
