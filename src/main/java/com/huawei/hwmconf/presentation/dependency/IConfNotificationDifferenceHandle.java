/*
 * Interface for two int icon values and four strings named as notification ids and names.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IConfNotificationDifferenceHandle {
    int resAppIcon();
    int resNotificationIcon();
    String resNormalNotificationId();
    String resMeetingNotificationId();
    String resAppName();
    String resNotificationName();
}
