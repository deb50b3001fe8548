/*
 * Holds an incoming call's subject and whether the call is video and whether it is a conference.
 * Its only constructor takes all three values, so an instance cannot be built without them, though
 * the setters can change each one later.
 */
package com.huawei.hwmconf.presentation.model;

public class InComingCallModel {
    private String subject;
    private boolean isVideo;
    private boolean isConf;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isConf() {
        return isConf;
    }

    public void setConf(boolean conf) {
        isConf = conf;
    }

    public InComingCallModel(String subject, boolean isVideo, boolean isConf) {
        this.subject = subject;
        this.isVideo = isVideo;
        this.isConf = isConf;
    }
}
