/*
 * Holds the values used to call back into a conference: conference ID, access number and password,
 * plus whether the call is video and the initial mute, camera and speaker states. All fields start
 * at Java defaults (null or false) and are set one by one. Nothing here checks a value or relates
 * it to another.
 */
package com.huawei.hwmconf.presentation.model;

/**
 * Holds the values for calling back into a conference.
 */
public class RecallModel {

    private String confId;
    private String confAccessNum;
    private String confPwd;
    private boolean isVideo;
    /**
     * Kept apart from isOpenCamera and isSpeaker; each flag is changed only by its own setter.
     */
    private boolean isConfMute;
    private boolean isOpenCamera;
    private boolean isSpeaker;


    public boolean isConfMute() {
        return isConfMute;
    }

    public void setConfMute(boolean confMute) {
        isConfMute = confMute;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    public void setOpenCamera(boolean openCamera) {
        isOpenCamera = openCamera;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public void setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }
}
