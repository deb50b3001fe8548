/*
 * Converts a server conference-info result into the app's conference models and adds detail fields
 * on top of ConfBaseInfo. The static transform builds a ConfDetailModel from HwmGetConfInfoResult,
 * reading nearly everything from its conf-list info and the optional extra config. The two
 * transformToConfInfo overloads flatten either the raw result or an existing ConfDetailModel into
 * a ConfInfo. Times differ by path: the raw-result overload copies the server's time strings
 * unchanged, while the ConfDetailModel overload turns the stored timestamps back into "yyyy-MM-dd
 * HH:mm" strings.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.conflogic.HwmExtraConfigInfo;
import com.huawei.conflogic.HwmGetConfInfoResult;
import com.huawei.hwmbiz.login.model.ConfServerType;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

public class ConfDetailModel extends ConfBaseInfo {
    private final static String TAG = ConfDetailModel.class.getSimpleName();

    /**
     * Set only by transform, and true only when the server record type is exactly 2.
     */
    private boolean isRecordOn;
    private boolean isMailOn; //是否发送邮件通知
    private boolean isSmsOn; //是否发送短信通知
    private boolean isEmailCalenderOn; //是否发送日历通知
    private boolean isGuestFreePwd;

    /**
     * Derived length of the conference: end minute minus start minute, as computed in transform.
     */
    private int minutes;

    /**
     * Defaults to PERMIT_EVERYONE, and keeps that value when the server result has no extra config
     * info.
     */
    private JoinConfPermissionType callInRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;
    private String vmrId;
    private int vmrFlag;
    /**
     * Defaults to NORMAL; transform sets WEBINAR only when the server's webinar flag is exactly 1.
     */
    private ConfType confType = ConfType.NORMAL;

    /**
     * transformToConfInfo(ConfDetailModel) returns null while this list is null, so a model must
     * have its attendees set first; transform sets it from AttendeeModel.transform.
     */
    private List<AttendeeModel> attendeeModels;

    public List<AttendeeModel> getAttendeeModels () {
        return attendeeModels;
    }

    public void setAttendeeModels (List<AttendeeModel> attendeeModels) {
        this.attendeeModels = attendeeModels;
    }

    /**
     * Tests two bits of the inherited media type: a media type of 1 gives false, while 2, 3, 4 or
     * 6 give true.
     */
    public boolean isVideo () {
        return (getMediaType() & 2) != 0 || (getMediaType() & 4) != 0;
    }

    public JoinConfPermissionType getCallInRestrictionType () {
        return callInRestrictionType;
    }

    public void setCallInRestrictionType (JoinConfPermissionType callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    public boolean isRecordOn () {
        return isRecordOn;
    }

    public void setRecordOn (boolean recordOn) {
        isRecordOn = recordOn;
    }

    public boolean getIsMailOn () {
        return isMailOn;
    }

    public void setIsMailOn (boolean mailOn) {
        isMailOn = mailOn;
    }

    public boolean getIsSmsOn () {
        return isSmsOn;
    }

    public void setIsSmsOn (boolean smsOn) {
        isSmsOn = smsOn;
    }

    public boolean getIsEmailCalenderOn () {
        return isEmailCalenderOn;
    }

    public void setIsEmailCalenderOn (boolean emailCalenderOn) {
        isEmailCalenderOn = emailCalenderOn;
    }

    public boolean getIsGuestFreePwd () {
        return isGuestFreePwd;
    }

    public void setIsGuestFreePwd (boolean guestFreePwd) {
        isGuestFreePwd = guestFreePwd;
    }

    public String getVmrId () {
        return vmrId;
    }

    public void setVmrId (String vmrId) {
        this.vmrId = vmrId;
    }

    public int getVmrFlag () {
        return vmrFlag;
    }

    public void setVmrFlag (int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setMinutes (int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes () {
        return minutes;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    /**
     * Returns null, after logging, when the result or its conf-list info is missing. Otherwise it
     * fills a fresh model field by field and returns it.
     */
    public static ConfDetailModel transform (HwmGetConfInfoResult ckGetConfInfoResult) {

        // Checking getConfListInfo here lets every later line call it without its own null check.
        if (null == ckGetConfInfoResult || null == ckGetConfInfoResult.getConfListInfo()) {
            HCLog.i(TAG, " transform error ckGetConfInfoResult is null ");
            return null;
        }

        ConfDetailModel model = new ConfDetailModel();
        //处理与会者
        model.setAttendeeModels(AttendeeModel.transform(ckGetConfInfoResult.getAttendee()));

        model.setChairmanPwd(ckGetConfInfoResult.getConfListInfo().getChairmanPwd());
        String vmrConfId = ckGetConfInfoResult.getConfListInfo().getVmrConferenceId();
        model.setConfId(ckGetConfInfoResult.getConfListInfo().getConfId());
        model.setVmrConferenceId(vmrConfId);
        model.setConfSubject(ckGetConfInfoResult.getConfListInfo().getConfSubject());
        model.setGuestPwd(ckGetConfInfoResult.getConfListInfo().getGeneralPwd());
        model.setGuestJoinUri(ckGetConfInfoResult.getConfListInfo().getGuestJoinUri());
        model.setMediaType(ckGetConfInfoResult.getConfListInfo().getMediaType());
        model.setScheduserName(ckGetConfInfoResult.getConfListInfo().getScheduserName());

        // The raw strings are kept in locals because both the timestamp conversion below and the
        // minute count further down parse them.
        String startTimeStamp = ckGetConfInfoResult.getConfListInfo().getStartTime();
        String endTimeStamp = ckGetConfInfoResult.getConfListInfo().getEndTime();
        model.setStartTime(BaseDateUtil.dateToTimeStamp(startTimeStamp, "yyyy-MM-dd HH:mm"));
        model.setEndTime(BaseDateUtil.dateToTimeStamp(endTimeStamp, "yyyy-MM-dd HH:mm"));
        model.setAccessNumber(ckGetConfInfoResult.getConfListInfo().getAccessNumber());

        int recordType = ckGetConfInfoResult.getConfListInfo().getRecordType();
        // Any value other than 2, including 0 and 1, leaves recording off.
        model.setRecordOn(2 == recordType);


        HwmExtraConfigInfo exConfigInfo = ckGetConfInfoResult.getConfListInfo().getExConfigInfo();
        // The permission type, the notification flags, the guest password flag and hard-terminal
        // support are set only in this branch. Without extra config they keep their field
        // defaults, or for hard-terminal support whatever the base class sets.
        if (exConfigInfo != null) {
            // Codes are matched by JoinConfPermissionType.valueOf(int): 0, 2 and 3 map to their
            // constants, and any other code, such as 1, falls back to PERMIT_EVERYONE.
            model.setCallInRestrictionType(JoinConfPermissionType.valueOf(exConfigInfo.getCallInRestrictionType()));
            // Each flag counts as on only when the server value is exactly 1; 0 or any other
            // number leaves it off.
            model.setIsMailOn(1 == exConfigInfo.getIsSendNotify());
            model.setIsSmsOn(1 == exConfigInfo.getIsSendSms());
            model.setIsEmailCalenderOn(1 == exConfigInfo.getIsSendCalendarNotify());
            model.setIsGuestFreePwd(1 == exConfigInfo.getIsGuestFreePwd());
            model.setSupportHardTerminal(exConfigInfo.getSupportTerminal() == 1); //0：不允许硬终端，1：允许硬终端
        } else {
            HCLog.i(TAG, " transform error HwmExtraConfigInfo is null ");
        }

        model.setVmrId(ckGetConfInfoResult.getConfListInfo().getVmrId());
        model.setVmrFlag(ckGetConfInfoResult.getConfListInfo().getVmrFlag());

        // If dateToMinute returns 600 for the start and 690 for the end, minutes becomes 90. An
        // end that parses earlier than the start gives a negative value.
        int startMinute = BaseDateUtil.dateToMinute(startTimeStamp);
        int endMinute = BaseDateUtil.dateToMinute(endTimeStamp);
        model.setMinutes(endMinute - startMinute);

        // ConfRole.valueOf(int) maps any unknown role code to ATTENDEE.
        model.setConfServerType(ConfServerType.valueOf(ckGetConfInfoResult.getConfListInfo().getConfServerType()));
        model.setConfType(ckGetConfInfoResult.getConfListInfo().getIsWebinar() == 1 ? ConfType.WEBINAR : ConfType.NORMAL);
        model.setConfRole(ConfRole.valueOf(ckGetConfInfoResult.getConfListInfo().getRole()));
        model.setAudiencePwd(ckGetConfInfoResult.getConfListInfo().getAudiencePwd());
        model.setAudienceJoinUri(ckGetConfInfoResult.getConfListInfo().getAudienceJoinUri());
        return model;
    }


    /**
     * Copies the same basic fields as transform into a ConfInfo, but keeps the start and end times
     * as the server's own strings. It leaves confOrgId at its empty-string default.
     */
    public static ConfInfo transformToConfInfo (HwmGetConfInfoResult ckGetConfInfoResult) {
        if (null == ckGetConfInfoResult || null == ckGetConfInfoResult.getConfListInfo()) {
            HCLog.i(TAG, " transform error ckGetConfInfoResult is null ");
            return null;
        }

        ConfInfo confInfo = new ConfInfo();

        confInfo.setConfChairPwd(ckGetConfInfoResult.getConfListInfo().getChairmanPwd());
        String vmrConfId = ckGetConfInfoResult.getConfListInfo().getVmrConferenceId();
        confInfo.setConfId(ckGetConfInfoResult.getConfListInfo().getConfId());
        confInfo.setVmrConferenceId(vmrConfId);
        confInfo.setConfSubject(ckGetConfInfoResult.getConfListInfo().getConfSubject());
        confInfo.setConfPwd(ckGetConfInfoResult.getConfListInfo().getGeneralPwd());
        confInfo.setConfGuestUri(ckGetConfInfoResult.getConfListInfo().getGuestJoinUri());
        confInfo.setMediaType(ckGetConfInfoResult.getConfListInfo().getMediaType());
        confInfo.setConfScheduserName(ckGetConfInfoResult.getConfListInfo().getScheduserName());

        confInfo.setConfStartTime(ckGetConfInfoResult.getConfListInfo().getStartTime());
        confInfo.setConfEndTime(ckGetConfInfoResult.getConfListInfo().getEndTime());
        confInfo.setConfAccessNum(ckGetConfInfoResult.getConfListInfo().getAccessNumber());
        confInfo.setConfType(ckGetConfInfoResult.getConfListInfo().getIsWebinar() == 1 ? ConfType.WEBINAR : ConfType.NORMAL);
        confInfo.setAudienceJoinPwd(ckGetConfInfoResult.getConfListInfo().getAudiencePwd());
        confInfo.setAudienceJoinUri(ckGetConfInfoResult.getConfListInfo().getAudienceJoinUri());
        return confInfo;
    }

    /**
     * Rebuilds a ConfInfo from a model that transform already produced. The stored timestamps are
     * formatted back to "yyyy-MM-dd HH:mm" through timeStamp2GMTDate.
     */
    public static ConfInfo transformToConfInfo (ConfDetailModel confInfo) {
        // The model's attendee list serves as the readiness check even though no attendee data is
        // copied into ConfInfo.
        if (null == confInfo || null == confInfo.attendeeModels) {
            HCLog.i(TAG, " transform error ckGetConfInfoResult is null ");
            return null;
        }

        ConfInfo info = new ConfInfo();

        info.setConfChairPwd(confInfo.getChairmanPwd());
        String vmrConfId = confInfo.getVmrConferenceId();
        info.setConfId(confInfo.getConfId());
        info.setVmrConferenceId(vmrConfId);
        info.setConfSubject(confInfo.getConfSubject());
        info.setConfPwd(confInfo.getGuestPwd());
        info.setConfGuestUri(confInfo.getGuestJoinUri());
        info.setMediaType(confInfo.getMediaType());
        info.setConfScheduserName(confInfo.getScheduserName());

        // Converting from timestamps gives a fixed "yyyy-MM-dd HH:mm" string here, whatever format
        // the server first sent.
        info.setConfStartTime(BaseDateUtil.timeStamp2GMTDate(confInfo.getStartTime(), "yyyy-MM-dd HH:mm"));
        info.setConfEndTime(BaseDateUtil.timeStamp2GMTDate(confInfo.getEndTime(), "yyyy-MM-dd HH:mm"));
        info.setConfAccessNum(confInfo.getAccessNumber());
        info.setConfType(confInfo.getConfType());
        info.setAudienceJoinPwd(confInfo.getAudiencePwd());
        info.setAudienceJoinUri(confInfo.getAudienceJoinUri());
        return info;
    }

}
