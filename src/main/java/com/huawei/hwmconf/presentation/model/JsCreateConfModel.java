/*
 * Carries a conference-creation request made of a media type, a member list of CkAttendee entries,
 * a group URI and a recording switch, on top of whatever BaseModel provides. The member list is
 * held by reference, so changes to the list passed to setMemberList show through getMemberList.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmconf.sdk.model.conf.entity.CkAttendee;
import com.huawei.hwmfoundation.base.BaseModel;

import java.util.List;

public class JsCreateConfModel extends BaseModel {
    /**
     * Plain int stored and returned as given, with no range or bit check here.
     */
    private int mediaType;
    private List<CkAttendee> memberList;
    private String groupUri;

    private boolean enableRecord;

    public List<CkAttendee> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CkAttendee> memberList) {
        this.memberList = memberList;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isEnableRecord() {
        return enableRecord;
    }

    public void setEnableRecord(boolean enableRecord) {
        this.enableRecord = enableRecord;
    }
}
