/*
 * Binds the single galaxy route URI to the name of a hybrid activity class, in a new map on each
 * bind call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1593421243013 {
    public RouterBinding_1593421243013() {
    }

    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/galaxy","com.huawei.hwmclink.jsbridge.view.GalaxyHybridActivity");
        return map;
    }
}
