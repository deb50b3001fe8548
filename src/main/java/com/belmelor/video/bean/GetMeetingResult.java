/*
 * Response whose content is a MeetingData, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

public class GetMeetingResult extends BaseResult {
    public MeetingData content;
}
