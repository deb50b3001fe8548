// Stand-in for the meeting SDK's recall manager: whether a call-back into the meeting is under way.
package com.huawei.hwmconf.presentation.util;

public class RecallManager {
    private static final RecallManager INSTANCE = new RecallManager();

    private boolean mRecall;

    public static RecallManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecall() {
        return mRecall;
    }

    public void setRecall(boolean recall) {
        mRecall = recall;
    }
}
