/*
 * Response whose content is an UnUserMeeting, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

public class UnUserDto extends BaseResult {
    public UnUserMeeting content;
}
