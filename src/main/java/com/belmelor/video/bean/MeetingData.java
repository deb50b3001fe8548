/*
 * Serializable record of a meeting account and the consultation on it: credentials, status, room
 * id, name, type, passwords, host and date.
 */
package com.belmelor.video.bean;

import java.io.Serializable;

public class MeetingData implements Serializable {
    public String id;
    public String account;
    public String password;
    public String status;
    public String creatorphone;
    public String meetid;
    public String meetname;
    public String meettype;
    public String meetpassword;
    public String hostname;
    public String hostpassword;
    public String meetdate;
}
