// Stand-in for the meeting SDK's recall manager: whether a call-back into the meeting is under way.
package com.huawei.hwmconf.presentation.util;

public class RecallManager {
    private static final RecallManager INSTANCE = new RecallManager();

    public static RecallManager getInstance() {
        return INSTANCE;
    }

    // no call-back into a meeting is ever under way here
    public boolean isRecall() {
        return false;
    }
}
