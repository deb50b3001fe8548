/*
 * Builds the menus for an audio-only conference: toolbar buttons, overflow entries and a settings
 * tree of grouped containers. Each method returns a new list of new menu instances in insertion
 * order, and the class keeps no state between calls. The toolbar has no camera and shows
 * participants instead of invite, while invite moves into the overflow list alongside chat, hand
 * raising and recording. Only the share button depends on a runtime flag,
 * TupConfig.isNeedScreenShare(), checked each time the toolbar list is built.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class CustomConfAudioToolbarHandle implements IToolbarMenuStrategy{
    /**
     * Returns the toolbar in this order: mic, speaker, optional share, participants, more.
     */
    @Override
    public List<IConfMenu> buildMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MicMenu());
        list.add(new SpeakerMenu());
        // With screen sharing enabled the list has five items (share at index 2); without it,
        // four, and participants and more shift down by one.
        if (TupConfig.isNeedScreenShare()) {
            list.add(new ShareMenu());
        }
        list.add(new ParticipantMenu());
        list.add(new MoreMenu());
        return list;
    }

    /**
     * Returns a fixed five-entry overflow list ending with the settings entry.
     */
    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new ChatMenu());
        list.add(new HandsUpOrDownMenu());
        list.add(new InviteMoreMenu());
        list.add(new OpenOrCloseRecordMenu());
        list.add(new ConfSettingMenu());
        return list;
    }

    /**
     * Builds four top-level groups, each a MenuContainer wrapping its own child list: audio/video,
     * security, participant permissions and common.
     */
    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> menuList = new ArrayList<>();
        List<IConfMenu> audioVideoItems = new ArrayList<>();
        // In this strategy the audio/video group has only the howling-detect switch, created with
        // true as its third argument.
        SwitchMenu openOrCloseHowlDetectMenu = new SwitchMenu(R.id.conf_setting_menu_open_or_close_howl_detect, com.huawei.cloudlink.permission.R.string.hwmconf_setting_howling_detect, true);
        audioVideoItems.add(openOrCloseHowlDetectMenu);
        MenuContainer audioVideoMenu = new MenuContainer(R.id.conf_setting_menu_audio_video, com.huawei.cloudlink.permission.R.string.hwmconf_setting_audio_video, audioVideoItems);

        List<IConfMenu> securityItems = new ArrayList<>();
        // The lock switch and both participant-permission switches below are created with false as
        // the third argument, unlike the audio/video switch.
        SwitchMenu lockUnLockMeetingMenu = new SwitchMenu(R.id.conf_setting_menu_lock_or_unlock_conf, com.huawei.cloudlink.permission.R.string.hwmconf_lock, false);
        securityItems.add(lockUnLockMeetingMenu);
        MenuContainer securityMenu = new MenuContainer(R.id.conf_setting_menu_security, com.huawei.cloudlink.permission.R.string.hwmconf_setting_safe, securityItems);

        List<IConfMenu> participantPermissionItems = new ArrayList<>();
        SwitchMenu allowSelfSpeakMenu = new SwitchMenu( R.id.conf_setting_menu_allow_release_mute, com.huawei.cloudlink.permission.R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu allowShareMenu = new SwitchMenu(R.id.conf_setting_menu_allow_share, com.huawei.cloudlink.permission.R.string.hwmconf_allow_sharing, false);
        participantPermissionItems.add(allowSelfSpeakMenu);
        participantPermissionItems.add(allowShareMenu);
        MenuContainer participantPerMenu = new MenuContainer(R.id.conf_setting_menu_paticipant_permission, com.huawei.cloudlink.permission.R.string.hwmconf_setting_participant_permission, participantPermissionItems);

        List<IConfMenu> commonItems = new ArrayList<>();
        // Router entries carry target URI strings. The feedback entry's URI includes an action
        // query parameter, and both router entries sit in the common group.
        RouterMenu menuNetworkDetect = new RouterMenu(R.id.conf_setting_menu_network_detect, com.huawei.cloudlink.permission.R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        RouterMenu menuFeedback = new RouterMenu(R.id.conf_setting_menu_feedback, com.huawei.cloudlink.permission.R.string.hwmconf_feedback, "cloudlink://hwmeeting/login?action=feedback");
        commonItems.add(menuNetworkDetect);
        commonItems.add(menuFeedback);
        MenuContainer commonMenu = new MenuContainer(R.id.conf_setting_menu_common, com.huawei.cloudlink.permission.R.string.hwmconf_setting_common, commonItems);


        // The order here fixes the top-level group order: audio/video, security, participant
        // permissions, common.
        menuList.add(audioVideoMenu);
        menuList.add(securityMenu);
        menuList.add(participantPerMenu);
        menuList.add(commonMenu);

        return menuList;
    }
}
