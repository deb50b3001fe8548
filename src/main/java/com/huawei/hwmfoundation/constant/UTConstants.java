/*
 * Defines string constants for UT event reporting. Callers pass them as event names, argument keys
 * or an event id. The class holds no state or behavior, so changing a value changes what reporting
 * code sends, not any logic here.
 */
package com.huawei.hwmfoundation.constant;

/**
 * ut上报定义的常量值
 *
 *
 */
public class UTConstants {


    /**
     * Its value has the ut_event_ prefix but lacks the android segment carried by the next few
     * event names.
     */
    public static final String UT_UPGRADE_ACCOUNT_ARG1 = "ut_event_upgrade_account";

    public final static String UT_OPEN_MEETING_FILE = "ut_event_android_open_meeting_file";

    public final static String UT_SHOW_TRIAL_VERSION = "ut_event_android_show_trial_version_dialog";

    public final static String UT_NO_PUSH_TRIAL_VERSION = "ut_event_android_no_push_trial_version";

    public final static String UT_SCAN_RESULT = "ut_event_android_scan_result";

    /*保存会议文件到记录行为事件*/
    public final static String UT_SAVE_MEETING_FILE = "ut_event_android_save_meeting_file";

    // 呼叫硬终端事件
    public final static String UT_INVITE_HARD_TERMINAL = "ut_event_android_invite_hard_terminal";
    // 加入会议唯一标识事件
    public final static String UT_JOIN_DATA_CONF = "ut_event_join_data_conf";

    // 呼叫硬终端/加入会议,唯一会议标识
    public final static String UT_INDEX_JOIN_DATA_CONF = "ut_index_join_data_conf";
    // 呼叫会议 UT常量参数
    public final static String UT_EVENT_ID_CALL_CONF = "1";
    // 每次应用打开在第一次进行登录的上报 UT常量参数
    public final static String UT_LOGIN = "ut_login";

    //应用从后台转入前台的上报 UT常量参数
    public final static String UT_PUSH = "ut_push";

    //用户注销登陆时上报 UT常量参数
    public final static String UT_LOGOUT = "ut_logout";
}
