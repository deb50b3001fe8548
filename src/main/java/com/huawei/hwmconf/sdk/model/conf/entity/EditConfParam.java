/*
 * Holds the parameters for editing a conference, with defaults for every field that is not a
 * reference. Each setter returns this, so calls can be chained, for example new
 * EditConfParam().setConfId(id).setDuration(90). EditConfParamEx copies all of these fields
 * through its constructor.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

public class EditConfParam {
    private String confId;
    /**
     * Stored and copied as given; this class never checks it against vmrId.
     */
    private boolean vmrIdFlag;
    /**
     * setAttendees stores the caller's list itself, so later changes to that list show up here.
     */
    List<AttendeeModel> attendees;
    /**
     * Starts as PERMIT_EVERYONE, so an edit that never sets it asks for no join restriction.
     */
    private JoinConfPermissionType joinConfRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;
    private boolean isRecordOn = false;
    private boolean isSmsOn = false;
    private boolean isMailOn = false;
    private boolean isEmailCalenderOn = false;
    /**
     * The field name starts with a capital letter; setTimeZone and getTimeZone are its only
     * accessors. It defaults to 56 until set.
     */
    private int TimeZone = 56;
    /**
     * Stays 0 until setStartTime is called, since nothing else gives it a value.
     */
    private long startTime;
    /**
     * Defaults to 60 when the caller does not set a duration.
     */
    private int duration = 60;
    private String confSubject;
    /**
     * Typed as MeetingType, not the ConfType enum used by ConfInfo and ConfDetailModel, and null
     * until set.
     */
    private MeetingType confType;
    private boolean isNeedConfPwd;
    private String vmrId;

    public String getConfId () {
        return confId;
    }

    /**
     * Like every setter here, it returns this so a chain keeps the same instance.
     */
    public EditConfParam setConfId (String confId) {
        this.confId = confId;
        return this;
    }

    public boolean isVmrIdFlag () {
        return vmrIdFlag;
    }

    public EditConfParam setVmrIdFlag (boolean vmrIdFlag) {
        this.vmrIdFlag = vmrIdFlag;
        return this;
    }

    public List<AttendeeModel> getAttendees () {
        return attendees;
    }

    public EditConfParam setAttendees (List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }

    public boolean isRecordOn () {
        return isRecordOn;
    }

    public EditConfParam setRecordOn (boolean recordOn) {
        isRecordOn = recordOn;
        return this;
    }

    public boolean isSmsOn () {
        return isSmsOn;
    }

    public EditConfParam setSmsOn (boolean smsOn) {
        isSmsOn = smsOn;
        return this;
    }

    public boolean isMailOn () {
        return isMailOn;
    }

    public EditConfParam setMailOn (boolean mailOn) {
        isMailOn = mailOn;
        return this;
    }

    public boolean isEmailCalenderOn () {
        return isEmailCalenderOn;
    }

    public EditConfParam setEmailCalenderOn (boolean emailCalenderOn) {
        isEmailCalenderOn = emailCalenderOn;
        return this;
    }

    public int getTimeZone () {
        return TimeZone;
    }

    public EditConfParam setTimeZone (int timeZone) {
        TimeZone = timeZone;
        return this;
    }

    public long getStartTime () {
        return startTime;
    }

    public EditConfParam setStartTime (long startTimeStamp) {
        this.startTime = startTimeStamp;
        return this;
    }

    public int getDuration () {
        return duration;
    }

    public EditConfParam setDuration (int duration) {
        this.duration = duration;
        return this;
    }

    public String getConfSubject () {
        return confSubject;
    }

    public EditConfParam setConfSubject (String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public MeetingType getConfType () {
        return confType;
    }

    public EditConfParam setConfType (MeetingType confType) {
        this.confType = confType;
        return this;
    }

    public boolean isNeedConfPwd () {
        return isNeedConfPwd;
    }

    public EditConfParam setNeedConfPwd (boolean needConfPwd) {
        isNeedConfPwd = needConfPwd;
        return this;
    }

    public String getVmrId () {
        return vmrId;
    }

    public EditConfParam setVmrId (String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public JoinConfPermissionType getJoinConfRestrictionType () {
        return joinConfRestrictionType;
    }

    public EditConfParam setJoinConfRestrictionType (JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }
}
