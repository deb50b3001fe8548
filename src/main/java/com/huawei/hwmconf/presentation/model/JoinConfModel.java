/*
 * Carries the values needed to join a conference: conference ID, password, access code, nickname,
 * whether the call is video, the initial camera and microphone state, server type and
 * hard-terminal support. Each field keeps its Java default until set, so isVideo, isOpenCamera and
 * isOpenMic are false, and the strings and confServerType are null, unless a caller supplies them.
 * No value is checked or related to another here.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmbiz.login.model.ConfServerType;

/**
 * Holds the values for joining a conference.
 */
public class JoinConfModel {

    private String confId;
    private String confPwd;
    private String nickName;
    private String accessCode;
    /**
     * Kept separate from isOpenCamera; setVideo never changes the camera flag, and setOpenCamera
     * never changes this one.
     */
    private boolean isVideo;
    private boolean isOpenCamera;
    private boolean isOpenMic;
    /**
     * Null until setConfServerType is called.
     */
    private ConfServerType confServerType;
    private boolean isSupportHardTerminal;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    public void setOpenCamera(boolean openCamera) {
        isOpenCamera = openCamera;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    public void setOpenMic(boolean openMic) {
        isOpenMic = openMic;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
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
}
