/*
 * Carries one conference participant's data in private fields, each with a getter and a setter
 * that copy the value straight through, with no validation or derived values. The String fields
 * start as null and the int fields start at 0 until a setter writes them. The accessors are named
 * in camel case while the fields keep their underscore names.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

public class Participant {
    /*
     * 是否为自己
     */
    private int is_self;
    /*
     * 参会方ID
     */
    private String participant_id;

    /*
     * 该参会方角色
     */
    private int role;

    /*
     * 显示名字
     */
    private String name;

    /*
     * 号码
     */
    private String number;

    /*
     * 媒体类型
     */
    private int media_type;

    /*
     * 参会方状态
     */
    private int state;

    /*
     * 举手状态
     */
    private int hand_state;

    /*
     * 是否被静音
     */
    private int is_mute;

    /**
     * Stays 0 until setIsDeaf writes it, and getIsDeaf returns it exactly as stored.
     */
    private int is_deaf;

    /**
     * Stays 0 until setIsBroadcast writes it, and getIsBroadcast returns it exactly as stored.
     */
    private int is_broadcast;

    /*
     * 是否匿名
     */
    private int is_anonymous;

    /**
     * Stays 0 until setIsSameGradeMcu writes it, and getIsSameGradeMcu returns it as stored.
     */
    private int is_same_grade_mcu;


    public int getHandState() {
        return hand_state;
    }

    /**
     * Writes the field that getHandState reads. This setter's name is not the getter's name with
     * "get" changed to "set", so any code that pairs accessors by name must use setHanState
     * exactly.
     */
    public void setHanState(int hand_state) {
        this.hand_state = hand_state;
    }

    public int getIsAnonymous() {
        return is_anonymous;
    }

    public void setIsAnonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getIsBroadcast() {
        return is_broadcast;
    }

    public void setIsBroadcast(int is_broadcast) {
        this.is_broadcast = is_broadcast;
    }

    public int getIsDeaf() {
        return is_deaf;
    }

    public void setIsDeaf(int is_deaf) {
        this.is_deaf = is_deaf;
    }

    public int getIsMute() {
        return is_mute;
    }

    public void setIsMute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getIsSameGradeMcu() {
        return is_same_grade_mcu;
    }

    public void setIsSameGradeMcu(int is_same_grade_mcu) {
        this.is_same_grade_mcu = is_same_grade_mcu;
    }

    public int getIsSelf() {
        return is_self;
    }

    public void setIsSelf(int is_self) {
        this.is_self = is_self;
    }

    public int getMediaType() {
        return media_type;
    }

    public void setMediaType(int media_type) {
        this.media_type = media_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getParticipantId() {
        return participant_id;
    }

    /**
     * Writes the field that getParticipantId reads. Unlike the getter, this setter keeps the
     * underscore spelling in its name.
     */
    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
