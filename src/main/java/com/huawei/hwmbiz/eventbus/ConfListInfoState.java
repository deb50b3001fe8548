/*
 * Carries one conference list entry as an event payload: subject, a video flag, start and end
 * times, and the chairman and general passwords. Every value is set once by the constructor and
 * only read back through getters, so an instance never changes after it is built.
 */
package com.huawei.hwmbiz.eventbus;

public class ConfListInfoState {
    private String confSubject;

    private boolean isVideo;

    /**
     * Start and end times are kept as the strings passed in; nothing here parses them or checks
     * their order.
     */
    private String startTime;

    private String endTime;

    private String chairmanPwd;

    private String generalPwd;

    /**
     * Stores each argument as given, null included, with no validation.
     */
    public ConfListInfoState(String confSubject, boolean isVideo, String startTime, String endTime, String chairmanPwd, String generalPwd) {
        this.confSubject = confSubject;
        this.isVideo = isVideo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.chairmanPwd = chairmanPwd;
        this.generalPwd = generalPwd;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public String getGeneralPwd() {
        return generalPwd;
    }
}
