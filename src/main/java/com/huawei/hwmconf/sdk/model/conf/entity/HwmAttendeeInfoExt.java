package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.conflogic.HwmConfRole;
import com.huawei.hwmfoundation.Foundation;

public class HwmAttendeeInfoExt extends HwmAttendeeInfo {

    /**
     * One hook shared by all instances. Once set, it runs for every later construction; instances
     * built earlier are not revisited.
     */
    private static HwmAttendeeInfoCreatorHook creatorHook;

    public static void setCreatorHook(HwmAttendeeInfoCreatorHook creatorHook) {
        HwmAttendeeInfoExt.creatorHook = creatorHook;
    }

    /**
     * The app id is set before the hook runs, so the hook already sees it.
     */
    public HwmAttendeeInfoExt() {
        super();
        setAppId(Foundation.getAppid());
        if (creatorHook != null) {
            creatorHook.afterCreate(this);
        }
    }

    /**
     * Creates a new attendee.
     *
     * @param joinType Joins the meeting mode.
     * @param mediaType Media Type.
     * @param name Attendee Name.
     * @param number Attendee number.
     * @param account Attendee accounts.
     * @param email Attendee Mailbox.
     * @param role Attendee role.
     * @param status Attendee status.
     * @param sip Attendee account site.
     * @param password user password
     * @param bondTerminalType Terminal Type.
     */
    public HwmAttendeeInfoExt(int joinType, int mediaType, String name, String number, String account, String email,
                           HwmConfRole role, HwmAttendeeType status, String sip, String password,
                           String bondTerminalType, String accessCode) {
        super(joinType, mediaType, name, number, account, email,
                role, status, sip, password, bondTerminalType, accessCode);
        // This constructor sets no app id itself; the hook still runs last.
        if (creatorHook != null) {
            creatorHook.afterCreate(this);
        }
    }

    /**
     * Called at the end of each constructor with the new instance.
     */
    public interface HwmAttendeeInfoCreatorHook {
        void afterCreate(HwmAttendeeInfo hwmAttendeeInfo);
    }

}
