/*
 * Describes a change to external contacts as an action code from the ACTION_* constants plus an
 * optional list of contact IDs.
 */
package com.huawei.hwmbiz.eventbus;

import java.util.List;

public class ExternalContactUpdateState {
    public static int ACTION_DEFAULT = 0;
    public static int ACTION_ADD = 1;
    public static int ACTION_MODIFY = 2;
    public static int ACTION_DELETE = 3;

    /**
     * Both constructors overwrite this, so ACTION_DEFAULT is held only when a caller passes it
     * explicitly.
     */
    private int action = ACTION_DEFAULT;

    private List<String> idList;

    /**
     * Leaves idList null, so callers of getIdList must handle null.
     */
    public ExternalContactUpdateState(int action) {
        this.action = action;
    }

    public ExternalContactUpdateState(int action, List<String> idList) {
        this.action = action;
        this.idList = idList;
    }

    public int getAction() {
        return action;
    }

    public List<String> getIdList() {
        return idList;
    }
}
