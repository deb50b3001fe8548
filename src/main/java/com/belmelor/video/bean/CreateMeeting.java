/*
 * Pooled meeting account, passed between screens as a Serializable intent extra.
 */
package com.belmelor.video.bean;

import java.io.Serializable;

public class CreateMeeting implements Serializable {
    public String id;
    public String account;
    public String password;
    public String meetid;
    public String meettype;
}
