/*
 * Holds a phone number with an int type and turns the pair into a localized description by picking
 * a format string from the app's resources.
 */
package com.huawei.hwmconf.presentation.model;

import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;

public class OtherNumberModel {
    private String number;
    private int type;

    public OtherNumberModel(String number, int type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns an empty string for a null or empty number without looking at type. Otherwise each
     * type from 0 to 6 picks one string resource, used as a String.format pattern with the number
     * as its argument, and any other type leaves desc as the empty string. For example, type 2
     * with number "8800" formats R.string.hwmconf_phone_office with "8800", while type 7 returns
     * "".
     */
    public String getDesc() {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String desc = "";
        if (type == 1) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_home_number), number);
        } else if (type == 0) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_phone_mobile), number);
        } else if (type == 2) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_phone_office), number);
        } else if (type == 3) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_other_phone_number), number);
        } else if (type == 4) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_other_phone_number_two), number);
        } else if (type == 5) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_short_number), number);
        } else if (type == 6) {
            desc = String.format(Utils.getApp().getString(R.string.hwmconf_ip_phone_number), number);
        }
        return desc;
    }
}
