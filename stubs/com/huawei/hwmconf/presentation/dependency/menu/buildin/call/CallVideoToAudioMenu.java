// Stand-in for the meeting SDK's built-in call menu item: video to voice.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.call;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class CallVideoToAudioMenu extends BuildInMenu {
    public CallVideoToAudioMenu() {
        super(R.id.conf_menu_call_video_to_audio, R.string.hwm_menu_video_to_audio, R.drawable.hwm_menu_item);
    }
}
