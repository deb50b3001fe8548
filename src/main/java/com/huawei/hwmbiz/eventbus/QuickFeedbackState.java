/*
 * Bundles a quick-feedback report of display tips, a keyword and an error message, all fixed at
 * construction. The public constants list the keyword strings defined here. There is one per area,
 * such as login, token refresh, SIP, server collection, IM parameters and conference booking,
 * joining and creation.
 */
package com.huawei.hwmbiz.eventbus;

public class QuickFeedbackState {

    public static final String QUICK_FEEDBACK_WORD_LOGIN = "login";

    public static final String QUICK_FEEDBACK_WORD_REFRESH_TOKEN = "refreshuportaltoken";

    public static final String QUICK_FEEDBACK_WORD_SIP = "sipnotreg";

    public static final String QUICK_FEEDBACK_WORD_SERVER_COLLECT = "servercollect";

    public static final String QUICK_FEEDBACK_WORD_BOOK_CONF = "bookconf";

    public static final String QUICK_FEEDBACK_WORD_IM_PARAM = "sendimparam";

    public static final String QUICK_FEEDBACK_WORD_JOIN_CONF = "joinconf";

    public static final String QUICK_FEEDBACK_WORD_JOIN_DATA_CONF = "joindataconf";    //加入数据会议

    public static final String QUICK_FEEDBACK_WORD_CREATE_CONF = "createconf";  //创会

    private String errorTips;
    private String keyword;
    private String errMsg;

    /**
     * Stores tips as errorTips and word as keyword, so the argument order is tips, keyword, then
     * error message.
     */
    public QuickFeedbackState(String tips, String word, String errMsg) {
        this.errorTips = tips;
        this.keyword = word;
        this.errMsg = errMsg;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
