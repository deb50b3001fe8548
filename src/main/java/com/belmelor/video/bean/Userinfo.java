/*
 * Profile of the signed-in user, which UserData caches and persists as JSON.
 */
package com.belmelor.video.bean;

public class Userinfo {
    public String id;
    public String name;
    public String phone;
    public String referralCode;
}
