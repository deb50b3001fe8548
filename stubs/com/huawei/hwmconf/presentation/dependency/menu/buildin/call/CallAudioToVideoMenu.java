// Stand-in for the meeting SDK's built-in call menu item: voice to video.
package com.huawei.hwmconf.presentation.dependency.menu.buildin.call;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.BuildInMenu;
import com.huawei.hwmmobileconfui.R;

public class CallAudioToVideoMenu extends BuildInMenu {
    public CallAudioToVideoMenu() {
        super(R.id.conf_menu_call_audio_to_video, R.string.hwm_menu_audio_to_video, R.drawable.hwm_menu_video);
    }
}
