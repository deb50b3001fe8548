/*
 * Converts attendee data into HwmAttendeeInfo objects, always instantiating HwmAttendeeInfoExt.
 * The public transform builds one from FormatedData and always marks it for auto-invite. The
 * private transform copies an AttendeeModel field by field, and respects the auto-invite flag only
 * for the user themselves. transformAttendeeModel converts a whole list by calling each model's
 * own toHwmAttendeeInfo.
 */
package com.huawei.hwmconf.presentation.mapper;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.conflogic.HwmConfRole;
import com.huawei.hwmconf.presentation.model.jsmodel.FormatedData;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmAttendeeInfoExt;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>CkAttendeeMapper maps attendee data to HwmAttendeeInfo</p>
 */

public class CkAttendeeMapper {

    private static final String TAG = CkAttendeeMapper.class.getSimpleName();

    /**
     * FormatedData not contains attendee role
     * transform common function fo format data
     */
    public HwmAttendeeInfo transform(FormatedData formatedData) {
        // Null in gives null out, so a caller that collects results must handle null entries.
        if (formatedData == null) {
            return null;
        }
        HwmAttendeeInfo attendee = new HwmAttendeeInfoExt();
        attendee.setName(formatedData.getName());
        // Same number fallback as AttendeeModelMapper.transform: number, else mobile, else
        // bind_no; if all are empty, the number is left unset.
        if (!TextUtils.isEmpty(formatedData.getNumber())) {
            attendee.setNumber(formatedData.getNumber());
        } else if (!TextUtils.isEmpty(formatedData.getMobile())) {
            attendee.setNumber(formatedData.getMobile());
        } else if (!TextUtils.isEmpty(formatedData.getBind_no())) {
            attendee.setNumber(formatedData.getBind_no());
        }
        // Only accountId is consulted here; the account field is ignored, unlike in
        // AttendeeModelMapper.transform.
        if (!TextUtils.isEmpty(formatedData.getAccountId())) {
            attendee.setAcountId(formatedData.getAccountId());
        }
        attendee.setType(HwmAttendeeType.enumOf(formatedData.getType()));
        // Auto-invite is encoded as an int here, with 1 meaning on.
        attendee.setIsAutoInvite(1);
        HCLog.i(TAG, "formatedData number: " + StringUtil.formatString(formatedData.getNumber())
                + " isAutoInvite: " + attendee.getIsAutoInvite());
        return attendee;
    }


    /**
     * Copies name, number, type, SMS and email directly. The role is carried across through its
     * numeric type code into HwmConfRole.enumOf, so getRole() must be non-null.
     */
    private HwmAttendeeInfo transform(AttendeeModel attendeeModel) {
        if (attendeeModel == null) {
            return null;
        }
        HwmAttendeeInfo attendee = new HwmAttendeeInfoExt();
        attendee.setName(attendeeModel.getName());
        attendee.setNumber(attendeeModel.getNumber());
        attendee.setType(attendeeModel.getType());
        attendee.setSms(attendeeModel.getSms());
        attendee.setEmail(attendeeModel.getEmail());
        attendee.setRole(HwmConfRole.enumOf(attendeeModel.getRole().getType()));
        if (!TextUtils.isEmpty(attendeeModel.getAccountId())) {
            attendee.setAcountId(attendeeModel.getAccountId());
        }
        if (!TextUtils.isEmpty(attendeeModel.getUserUuid())) {
            attendee.setUserUuid(attendeeModel.getUserUuid());
        }
        // For the user themselves, the model's boolean flag is converted: true gives 1 and false
        // gives 0.
        if (attendeeModel.isSelf()) {
            if (attendeeModel.getIsAutoInvite()) {
                attendee.setIsAutoInvite(1);
            } else {
                attendee.setIsAutoInvite(0);
            }
        } else {
            // 排除自己的开关之后，其他的都设置成自动呼叫
            attendee.setIsAutoInvite(1);
        }

        HCLog.i(TAG, "number: " + StringUtil.formatString(attendeeModel.getNumber())
                + " isAutoInvite: " + attendee.getIsAutoInvite());
        return attendee;
    }

    /**
     * Null or empty input gives an empty list, and null elements are skipped.
     */
    public List<HwmAttendeeInfo> transformAttendeeModel(List<AttendeeModel> attendeeModels) {
        List<HwmAttendeeInfo> attendeeInfos = new ArrayList<>();
        if (attendeeModels != null && !attendeeModels.isEmpty()) {
            for (AttendeeModel attendee : attendeeModels) {
                if (attendee == null) {
                    continue;
                }
                attendeeInfos.add(attendee.toHwmAttendeeInfo());
            }
        }
        return attendeeInfos;
    }
}
