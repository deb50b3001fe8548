/*
 * Assembles the menus shown in a video call: the main toolbar buttons, the overflow ("more")
 * entries and a two-level settings tree. Each of the three methods builds a new ArrayList of newly
 * created menu objects on every call, and the class holds no fields or shared state. Items appear
 * in the order they are added. Only the toolbar list depends on runtime configuration, through
 * TupConfig.isNeedScreenShare(); the other two lists are fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallVideoToAudioMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class CustomCallVideoToolbarHandle implements IToolbarMenuStrategy{
    /**
     * Returns the top-level toolbar buttons: mic, speaker and camera, then share if enabled, then
     * invite and the "more" button at the end.
     */
    @Override
    public List<IConfMenu> buildMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MicMenu());
        list.add(new SpeakerMenu());
        list.add(new CameraMenu());
        // The flag is read on every call, so the result reflects the configuration at build time.
        // When it is true the list has six items; when false it has five, and Invite and More each
        // move up one index.
        if (TupConfig.isNeedScreenShare()) {
            list.add(new ShareMenu());
        }
        list.add(new InviteMenu());
        list.add(new MoreMenu());
        return list;
    }

    /**
     * Returns the five overflow entries in fixed order. Both video-to-audio and audio-to-video
     * entries are added unconditionally, and ConfSettingMenu is always last.
     */
    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new InviteMoreMenu());
        list.add(new SwitchCameraMenu());
        list.add(new CallVideoToAudioMenu());
        list.add(new CallAudioToVideoMenu());
        list.add(new ConfSettingMenu());
        return list;
    }

    /**
     * Builds the settings tree: the top-level list holds only MenuContainer groups, and each group
     * wraps its own child list of switch or router items. Each group and item is keyed by an R.id
     * value and labelled by a string resource.
     */
    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> menuList = new ArrayList<>();
        List<IConfMenu> audioVideoItems = new ArrayList<>();
        // Both switches are created with a third argument of true, and both go under the
        // audio/video group.
        SwitchMenu openOrCloseBeauty = new SwitchMenu(R.id.conf_setting_menu_open_or_close_beauty, com.huawei.cloudlink.permission.R.string.hwmconf_setting_beauty, true);
        SwitchMenu openOrClosePip = new SwitchMenu(R.id.conf_setting_menu_open_or_close_pip, com.huawei.cloudlink.permission.R.string.hwmconf_setting_pip, true);
        audioVideoItems.add(openOrCloseBeauty);
        audioVideoItems.add(openOrClosePip);
        MenuContainer audioVideoMenu = new MenuContainer(R.id.conf_setting_menu_audio_video, com.huawei.cloudlink.permission.R.string.hwmconf_setting_audio_video, audioVideoItems);

        List<IConfMenu> commonItems = new ArrayList<>();
        // A RouterMenu carries a target URI string instead of a switch state. Unlike the
        // conference strategies, this common group holds only the network-detection entry, with no
        // feedback entry.
        RouterMenu menuNetworkDetect = new RouterMenu(R.id.conf_setting_menu_network_detect, com.huawei.cloudlink.permission.R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        commonItems.add(menuNetworkDetect);
        MenuContainer commonMenu = new MenuContainer(R.id.conf_setting_menu_common, com.huawei.cloudlink.permission.R.string.hwmconf_setting_common, commonItems);

        // The top-level order is audio/video group, then common group.
        menuList.add(audioVideoMenu);
        menuList.add(commonMenu);

        return menuList;
    }
}
