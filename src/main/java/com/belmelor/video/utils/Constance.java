/*
 * Holds the server base address and the endpoint paths appended to it, plus response-code strings.
 * The paths all start with "/belmelor/" and fall into user, carousel and meeting-account groups.
 */
package com.belmelor.video.utils;

public class Constance {
    /**
     * Has no trailing slash, since each path below begins with one; BaseUrl + login gives the full
     * login address.
     */
    public static final String BaseUrl = "http://api.videoapp.example:8080";
    public static final String phoneKey = "phone";
    public static final String login = "/belmelor/user/login";
    public static final String loginOut = "/belmelor/user/loginOut";
    public static final String sendCode = "/belmelor/user/sendShortMessage";
    public static final String loginUseCode = "/belmelor/user/loginUseCode";
    public static final String getCarouselList = "/belmelor/carousel/getCarouselList";

    public static final String updateMeetAccount = "/belmelor/meetAccount/updateMeetAccount";
    public static final String getMeetAccountUnused = "/belmelor/meetAccount/getMeetAccountUnused";
    public static final String syncMeetAccountByIdMeetID = "/belmelor/meetAccount/syncMeetAccountByIdMeetID";
    public static final String getMeetidByCreatorphone = "/belmelor/meetAccount/getMeetidByCreatorphone";
    public static final String createOrAddMeeting = "/belmelor/meetAccount/createOrAddMeeting";
    public static final String resetMeetAccountByID = "/belmelor/meetAccount/resetMeetAccountByID";
    public static final String getMeetInfoByUserId = "/belmelor/meetAccount/getMeetInfoByUserId";


    public static final String checkAccount = "/belmelor/user/checkAccount";
    public static final String signIn = "/belmelor/user/signIn";
    public static final String changePassword = "/belmelor/user/changePassword";
    public static final String getUserDetail = "/belmelor/user/getUserDetail";
    public static final String updateUser = "/belmelor/user/updateUser";
    public static final String getRoleByuserId = "/belmelor/user/getRoleByuserId";
    /**
     * Success codes are kept as strings, matching the string-typed httpCode in BaseResult.
     */
    public static final String httpOk = "200";
    public static final String http201 = "201";
    /**
     * A complete address rather than a path relative to BaseUrl.
     */
    public static final String xieyi = "http://www.videoapp.example/privacy.html";
}
