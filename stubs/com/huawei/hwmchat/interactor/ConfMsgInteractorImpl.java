// Stand-in for the meeting SDK's chat data source: the meeting's chat messages and its mute setting, kept in memory.
package com.huawei.hwmchat.interactor;

import java.util.ArrayList;
import java.util.List;

public class ConfMsgInteractorImpl {
    private static final List<String> MESSAGES = new ArrayList<>();

    private static boolean sChatMuted;

    public List<String> getMessages() {
        return MESSAGES;
    }

    public void sendMessage(String text) {
        MESSAGES.add("我：" + text);
    }

    public boolean isChatMuted() {
        return sChatMuted;
    }

    public void setChatMuted(boolean muted) {
        sChatMuted = muted;
    }
}
