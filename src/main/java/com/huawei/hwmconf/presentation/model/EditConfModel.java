/*
 * Mutable holder for an existing conference while it is edited: schedule (start, end, duration,
 * time zone), identifiers and passwords, media type, attendee list, notification switches,
 * recording, call-in restriction, VMR data, server type and hard-terminal support. All state is
 * plain fields with Java defaults until set. The only derived value is isVideo, which tests bits
 * of mediaType. The attendee list is stored and returned as the same object that was passed in.
 * toString reports a subset of the fields, with the subject passed through StringUtil.formatName.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmbiz.login.model.ConfServerType;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmfoundation.utils.StringUtil;

import java.util.List;

/**
 * Holds the values of a conference being edited.
 */
public class EditConfModel {
    private int numOfAttendees;//参会人数
    private String confSubject;//会议主题
    /**
     * startTime, endTime and duration are stored independently, and no string format is enforced;
     * setting one never updates the others, so callers must keep them consistent.
     */
    private String startTime;//开始时间
    private int duration;//时长
    private String endTime;//结束时间
    private String confId;//会议ID
    /**
     * Both passwords are plain strings, and toString prints neither chairmanPwd nor generalPwd.
     */
    private String chairmanPwd;//主持人密码
    private String generalPwd;//与会者
    /**
     * Read as a set of bits by isVideo; any other bits are kept exactly as given.
     */
    private int mediaType;//音视频类型
    private List<AttendeeModel> attendeeModels;//参会人员
    private String accessCode;
    private int confType;
    private boolean isSmsOn;
    private boolean isMailOn;
    private boolean isEmailCalendarOn;
    private boolean isNeedConfPwd;
    private String vmrId;
    /**
     * Spelled TimeZone with a capital letter, while its accessors are getTimeZone and setTimeZone;
     * no range check is applied.
     */
    private int TimeZone;
    private boolean isRecordOn;
    private int callInRestrictionType;
    private int vmrFlag;
    private String vmrConferenceId;
    /**
     * Stays null until setConfServerType is called; toString then prints null for it.
     */
    private ConfServerType confServerType;
    private boolean isSupportHardTerminal;

    public int getNumOfAttendees() {
        return numOfAttendees;
    }

    public void setNumOfAttendees(int numOfAttendees) {
        this.numOfAttendees = numOfAttendees;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getGeneralPwd() {
        return generalPwd;
    }

    public void setGeneralPwd(String generalPwd) {
        this.generalPwd = generalPwd;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public List<AttendeeModel> getAttendeeModels() {
        return attendeeModels;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getAttendeeModels; null is accepted.
     */
    public void setAttendeeModels(List<AttendeeModel> attendeeModels) {
        this.attendeeModels = attendeeModels;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * Tests two bits of mediaType and returns true when the bit with value 2 or the bit with value
     * 4 is set, whatever the other bits hold. For example, mediaType 3 (1+2) gives true, 4 gives
     * true, 1 gives false, and the default 0 gives false.
     */
    public boolean isVideo() {
        return (mediaType & 2)!= 0
                || (mediaType & 4)!= 0;
    }

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public int getConfType() {
        return confType;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public boolean isSmsOn() {
        return isSmsOn;
    }

    public void setSmsOn(boolean smsOn) {
        isSmsOn = smsOn;
    }

    public boolean isMailOn() {
        return isMailOn;
    }

    public void setMailOn(boolean mailOn) {
        isMailOn = mailOn;
    }

    public boolean isEmailCalendarOn() {
        return isEmailCalendarOn;
    }

    public void setEmailCalendarOn(boolean emailCalendarOn) {
        isEmailCalendarOn = emailCalendarOn;
    }

    public boolean isNeedConfPwd() {
        return isNeedConfPwd;
    }

    public void setNeedConfPwd(boolean needConfPwd) {
        isNeedConfPwd = needConfPwd;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public boolean isRecordOn() {
        return isRecordOn;
    }

    public void setRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
    }

    public void setCallInRestrictionType(int callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    public int getCallInRestrictionType() {
        return callInRestrictionType;
    }

    public int getVmrFlag() {
        return vmrFlag;
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public void setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public void setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
    }

    public boolean isSupportHardTerminal() {
        return isSupportHardTerminal;
    }

    public void setSupportHardTerminal(boolean supportHardTerminal) {
        isSupportHardTerminal = supportHardTerminal;
    }

    @Override
    public String toString() {
        // Prints only part of the state: the IDs, passwords, endTime, mediaType and attendee list
        // are left out, and the subject goes through StringUtil.formatName.
        return "EditConfModel{" +
                ", confSubject='" + StringUtil.formatName(confSubject) + '\'' +
                ", confType=" + confType +
                ", duration=" + duration +
                ", isSmsOn=" + isSmsOn +
                ", isMailOn=" + isMailOn +
                ", isNeedConfPwd=" + isNeedConfPwd +
                ", TimeZone=" + TimeZone +
                ", startTime='" + startTime + '\'' +
                ", callInRestrictionType=" + callInRestrictionType +
                ", vmrFlag=" + vmrFlag +
                ", confServerType=" + confServerType +
                ", isSupportHardTerminal=" + isSupportHardTerminal +
                '}';
    }
}
