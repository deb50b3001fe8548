/*
 * Flat conference record of subject, ids, passwords, access number, time strings, join URIs, media
 * type and conference type. It is filled through setters or by
 * ConfDetailModel.transformToConfInfo, and newInstance copies one into a new instance. Every field
 * except confOrgId and confType starts as null or 0 until set.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public class ConfInfo {
    private String confSubject;
    private int mediaType;
    private String confId;
    private String vmrConferenceId;
    private String confChairPwd;
    private String confPwd;
    private String confAccessNum;
    /**
     * Either copied unchanged from the server result or produced as "yyyy-MM-dd HH:mm" from a
     * timestamp, depending on which transformToConfInfo overload filled it. Callers should not
     * assume one format unless they know the source.
     */
    private String confStartTime;
    private String confEndTime;
    private String confScheduserName;
    private String confGuestUri;
    /**
     * Starts as an empty string rather than null. Neither transformToConfInfo overload sets it, so
     * it stays empty unless setConfOrgId or newInstance supplies a value.
     */
    private String confOrgId = "";
    private String audienceJoinPwd;
    private String audienceJoinUri;
    /**
     * Defaults to NORMAL, so an instance that was never given a type reads as a normal conference.
     */
    private ConfType confType = ConfType.NORMAL;


    /**
     * Field-by-field copy of every field.
     */
    public static ConfInfo newInstance(ConfInfo confInfo){
        // The argument must not be null, since its fields are read directly. The copy is shallow,
        // but every field is a String, an int or an enum constant, so the two instances share
        // nothing that can be changed.
        ConfInfo info = new ConfInfo();
        info.confSubject = confInfo.confSubject;
        info.confId = confInfo.confId;
        info.vmrConferenceId = confInfo.vmrConferenceId;
        info.confPwd =confInfo.confPwd;
        info.confAccessNum = confInfo.confAccessNum;
        info.confChairPwd = confInfo.confChairPwd;
        info.confGuestUri = confInfo.confGuestUri;
        info.confStartTime = confInfo.confStartTime;
        info.confEndTime = confInfo.confEndTime;
        info.confScheduserName = confInfo.confScheduserName;
        info.confOrgId = confInfo.confOrgId;
        info.mediaType = confInfo.mediaType;
        info.audienceJoinUri = confInfo.audienceJoinUri;
        info.audienceJoinPwd = confInfo.audienceJoinPwd;
        info.confType = confInfo.confType;
        return info;
    }

    public String getConfSubject () {
        return confSubject;
    }

    public void setConfSubject (String confSubject) {
        this.confSubject = confSubject;
    }

    public String getConfId () {
        return confId;
    }

    public void setConfId (String confId) {
        this.confId = confId;
    }

    public String getConfPwd () {
        return confPwd;
    }

    public void setConfPwd (String confPwd) {
        this.confPwd = confPwd;
    }

    public String getConfChairPwd () {
        return confChairPwd;
    }

    public void setConfChairPwd (String confChairPwd) {
        this.confChairPwd = confChairPwd;
    }

    public String getConfGuestUri () {
        return confGuestUri;
    }

    public void setConfGuestUri (String confGuestUri) {
        this.confGuestUri = confGuestUri;
    }

    public String getConfStartTime () {
        return confStartTime;
    }

    public void setConfStartTime (String confStartTime) {
        this.confStartTime = confStartTime;
    }

    public String getConfEndTime () {
        return confEndTime;
    }

    public void setConfEndTime (String confEndTime) {
        this.confEndTime = confEndTime;
    }

    public String getConfScheduserName () {
        return confScheduserName;
    }

    public void setConfScheduserName (String confScheduserName) {
        this.confScheduserName = confScheduserName;
    }

    public String getVmrConferenceId () {
        return vmrConferenceId;
    }

    public void setVmrConferenceId (String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
    }

    public String getConfAccessNum () {
        return confAccessNum;
    }

    public void setConfAccessNum (String confAccessNum) {
        this.confAccessNum = confAccessNum;
    }

    public String getConfOrgId () { return confOrgId; }

    public void setConfOrgId (String confOrgId) { this.confOrgId = confOrgId; }

    public int getMediaType () {
        return mediaType;
    }

    public void setMediaType (int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Uses the same bit test as ConfDetailModel.isVideo: a media type of 1 is not video, while 2
     * or 4 is.
     */
    public boolean isVideo () {
        return (mediaType & 2) != 0 || (mediaType & 4) != 0;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public String getAudienceJoinPwd() {
        return audienceJoinPwd;
    }

    public void setAudienceJoinPwd(String audienceJoinPwd) {
        this.audienceJoinPwd = audienceJoinPwd;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }
}
