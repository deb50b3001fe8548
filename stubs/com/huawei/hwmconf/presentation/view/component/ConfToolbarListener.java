// Stand-in for the meeting SDK's toolbar listener: the clicks ConfAudioCall hands to its host screen.
package com.huawei.hwmconf.presentation.view.component;

public interface ConfToolbarListener {
    void onClickLeave();

    void onClickShare();

    void onClickParticipant();

    void onClickInvite();

    void onClickMic();

    void onClickTransVideo();

    void onClickSpeaker();

    void onClickQos();

    void onClickExit();
}
