// Stand-in for the meeting SDK's meeting routes: the action that brings the meeting screen back.
package com.huawei.hwmconf.presentation.router;

public class ConfRouter {
    public static final String ACTION_RETURN_TO_CONF = "com.huawei.hwmconf.action.RETURN_TO_CONF";
}
