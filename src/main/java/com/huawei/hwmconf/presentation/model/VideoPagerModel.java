/*
 * Pairs a list of participants with a page number; both are given at construction and can be
 * replaced later through setters.
 */
package com.huawei.hwmconf.presentation.model;

import java.util.List;

/**
 * One page of video participants.
 */
public class VideoPagerModel {

    private List<ParticipantModel> attendeeList;
    /**
     * Plain int with no range check; whether numbering starts at 0 or 1 is left to the caller.
     */
    private int pagerNo;

    public VideoPagerModel(List<ParticipantModel> attendeeList, int pagerNo) {
        // Stores the given list itself, not a copy, so later changes to that list show in
        // getAttendeeList.
        this.attendeeList = attendeeList;
        this.pagerNo = pagerNo;
    }

    public List<ParticipantModel> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<ParticipantModel> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public int getPagerNo() {
        return pagerNo;
    }

    public void setPagerNo(int pagerNo) {
        this.pagerNo = pagerNo;
    }

}
