/*
 * Serializable holder for a conference ID string and one int, both exposed as public fields.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

import java.io.Serializable;

/**
 * 数据会议接收的数据
 */
public class ConferenceReceiveData implements Serializable {
    private static final long serialVersionUID = 5694775168164418980L;

    public String confId;

    public int intParam;
}
