/*
 * Adds hard-terminal support and a conference server type to EditConfParam. Both default to true
 * and CONF_SERVER_MCU. The copy constructor brings over every base field and then sets those two
 * defaults again.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmbiz.login.model.ConfServerType;

public class EditConfParamEx extends EditConfParam {

    /**
     * Unlike the base setters, the two setters in this class return void, so a chain has to end
     * before calling them.
     */
    private boolean isSupportHardTerminal = true;
    private ConfServerType confServerType = ConfServerType.CONF_SERVER_MCU;

    public EditConfParamEx() {
    }

    /**
     * The argument must not be null. The attendee list is passed on by reference, so both objects
     * share the same list.
     */
    public EditConfParamEx(EditConfParam p) {
        setConfId(p.getConfId());
        setVmrIdFlag(p.isVmrIdFlag());
        setVmrId(p.getVmrId());
        setConfSubject(p.getConfSubject());
        setStartTime(p.getStartTime());
        setDuration(p.getDuration());
        setConfType(p.getConfType());
        setNeedConfPwd(p.isNeedConfPwd());
        setAttendees(p.getAttendees());
        setTimeZone(p.getTimeZone());
        setJoinConfRestrictionType(p.getJoinConfRestrictionType());
        setRecordOn(p.isRecordOn());
        setMailOn(p.isMailOn());
        setSmsOn(p.isSmsOn());
        setEmailCalenderOn(p.isEmailCalenderOn());
        setSupportHardTerminal(true);
        setConfServerType(ConfServerType.CONF_SERVER_MCU);
    }

    public boolean isSupportHardTerminal () {
        return isSupportHardTerminal;
    }

    public void setSupportHardTerminal (boolean supportHardTerminal) {
        isSupportHardTerminal = supportHardTerminal;
    }

    public ConfServerType getConfServerType () {
        return confServerType;
    }

    public void setConfServerType (ConfServerType confServerType) {
        this.confServerType = confServerType;
    }

}
