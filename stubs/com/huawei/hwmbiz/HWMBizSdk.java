// Stand-in for the meeting SDK's entry point: keeps the application, the sign-in service and a fresh meeting state.
package com.huawei.hwmbiz;

import android.app.Application;

import com.huawei.hwmbiz.login.LoginApi;
import com.huawei.hwmconf.sdk.HWMConf;

public class HWMBizSdk {
    private static Application application;
    private static LoginApi loginApi = new LoginApi();

    public static void init(Application app) {
        application = app;
        loginApi = new LoginApi();
        HWMConf.getInstance().init();
    }

    public static Application getApplication() {
        return application;
    }

    public static LoginApi getLoginApi() {
        return loginApi;
    }
}
