/*
 * Response whose content is a CreateMeeting, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

public class CreateResult extends BaseResult {
    public CreateMeeting content;
}
