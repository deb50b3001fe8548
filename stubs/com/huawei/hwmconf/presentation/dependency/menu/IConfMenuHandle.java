// Stand-in for the meeting SDK's hook through which the app builds the meeting menus and handles its own items.
package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

public interface IConfMenuHandle {
    List<IConfMenu> buildAudioCallMenuItems();

    List<IConfMenu> buildAudioConfAndVideoMenuItems(boolean isVideoConf);

    List<IConfMenu> buildVideoCallMoreMenuItems();

    List<IConfMenu> buildParticipantMoreMenuItems();

    List<IConfMenu> buildParticipantItemMenuItems();

    void onClickCustomMenu(int menuId, ConfInfo confInfo);

    List<IConfMenu> buildConfMoreMenuItems();
}
