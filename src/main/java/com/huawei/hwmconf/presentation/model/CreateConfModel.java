/*
 * Mutable holder for the settings chosen when a conference is created: camera, microphone and
 * recording flags, the conference type, password and fixed-ID choices, a VMR ID, subject, call-in
 * restriction, time zone and hard-terminal support. Every field keeps its Java default (false, 0
 * or null) until its setter is called. Nothing here checks a value or ties one field to another,
 * so callers must fill in each field that the consumer of this model reads.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmfoundation.utils.StringUtil;

/**
 * Holds the choices for creating a conference.
 */
public class CreateConfModel {

    private boolean isCameraOn;
    private boolean isMicOn;
    private boolean isRecordOn;
    /**
     * Plain int with no range check; whatever value is passed to setConfType is stored and
     * returned unchanged.
     */
    private int confType;
    private boolean isNeedConfPwd;
    private boolean isUsePersonalFixedId;
    private String vmrId;
    private String subject;
    private int callInRestrictionType;
    /**
     * The field is spelled TimeZone with a capital letter, but its accessors are getTimeZone and
     * setTimeZone; the value is stored with no range check.
     */
    private int TimeZone;
    private boolean isSupportHardTerminal;

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public void setCameraOn(boolean cameraOn) {
        isCameraOn = cameraOn;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    public void setMicOn(boolean micOn) {
        isMicOn = micOn;
    }

    public boolean isRecordOn() {
        return isRecordOn;
    }

    public void setRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
    }

    public int getConfType() {
        return confType;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public boolean isNeedConfPwd() {
        return isNeedConfPwd;
    }

    public void setNeedConfPwd(boolean needConfPwd) {
        isNeedConfPwd = needConfPwd;
    }

    public boolean isUsePersonalFixedId() {
        return isUsePersonalFixedId;
    }

    public void setUsePersonalFixedId(boolean usePersonalFixedId) {
        isUsePersonalFixedId = usePersonalFixedId;
    }

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCallInRestrictionType(int callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    public int getCallInRestrictionType() {
        return callInRestrictionType;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public boolean isSupportHardTerminal() {
        return isSupportHardTerminal;
    }

    public void setSupportHardTerminal(boolean supportHardTerminal) {
        isSupportHardTerminal = supportHardTerminal;
    }

    @Override
    public String toString() {
        // Builds a one-line text form of the settings. String fields are wrapped in single quotes,
        // so a null vmrId prints as 'null'. The subject goes through StringUtil.formatName instead
        // of being appended as it is.
        return "CreateConfModel{" +
                "isCameraOn=" + isCameraOn +
                ", isMicOn=" + isMicOn +
                ", isRecordOn=" + isRecordOn +
                ", confType=" + confType +
                ", isNeedConfPwd=" + isNeedConfPwd +
                ", isUsePersonalFixedId=" + isUsePersonalFixedId +
                ", vmrId='" + vmrId + '\'' +
                ", subject='" + StringUtil.formatName(subject) + '\'' +
                ", callInRestrictionType=" + callInRestrictionType +
                ", isSupportHardTerminal=" + isSupportHardTerminal +
                '}';
    }
}
