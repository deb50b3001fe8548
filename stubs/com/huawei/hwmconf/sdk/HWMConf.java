// Stand-in for the meeting SDK's conference entry point: HWMConf.getInstance().getConfSdkApi().getConfApi().
package com.huawei.hwmconf.sdk;

public class HWMConf {
    private static final HWMConf INSTANCE = new HWMConf();
    private ConfSdkApi confSdkApi = new ConfSdkApi();

    public static HWMConf getInstance() {
        return INSTANCE;
    }

    // a new app instance starts signed out of every meeting (the meetings themselves stay)
    public void init() {
        confSdkApi = new ConfSdkApi();
    }

    public ConfSdkApi getConfSdkApi() {
        return confSdkApi;
    }

    public static class ConfSdkApi {
        private final ConfApi confApi = new ConfApi();

        public ConfApi getConfApi() {
            return confApi;
        }
    }
}
