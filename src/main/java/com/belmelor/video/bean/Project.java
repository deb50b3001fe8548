/*
 * Plain record of string fields. It is Serializable so ProjectAdapter can put it in an Intent
 * extra under "project". ProjectAdapter reads status as "0" to "3" and finishDate as epoch
 * milliseconds in decimal text.
 */
package com.belmelor.video.bean;

import java.io.Serializable;

public class Project implements Serializable{

    public String id;
    public String name;
    public String iperid;
    public String iperName;
    public String status;
    public String liuchengerid;
    public String updateDate;
    public String delFlag;
    public String waiguan;
    public String createBy;
    public String finishDate;
    public String updateBy;
    public String faming;
    public String number;
    public String liuchengerName;
    public String remark;
    public String xinxing;
    public String userid;
    public String createDate;
    public String userName;
}
