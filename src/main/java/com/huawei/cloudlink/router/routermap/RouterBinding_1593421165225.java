/*
 * Maps three cloudlink route URIs to the fully qualified names of the activity classes that serve
 * them; two of the URIs differ only in their action query value.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1593421165225 {
    public RouterBinding_1593421165225() {
    }

    /**
     * Builds a new raw HashMap on each call, keyed by the exact route string, so a caller may
     * change its copy freely.
     */
    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/conf?action=confparticipant","com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
        map.put("cloudlink://hwmeeting/conf?action=inmeeting","com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
        map.put("cloudlink://hwmeeting/networkdetection","com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
        return map;
    }
}
