/*
 * Implements IConfMenuHandle to give the conference UI its menu lists. Each build method returns a
 * new ArrayList of built-in SDK menu objects, added in a fixed order. One list depends on an
 * argument (video or audio conference), and another on ConfUIConfig's sharing-lock flag, which is
 * read each time. Clicks on custom menu ids come back through onClickCustomMenu, which only shows
 * short toasts on the SDK's application context.
 */
package com.belmelor.video.utils;

import android.widget.Toast;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.TransVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallVideoToAudioMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.LockOrUnlockConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.LockOrUnlockShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.NetworkCheckMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseBeautyMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseHowlDetectMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrClosePipMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ReleaseOrRequestChairManMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.BroastAndCacelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.CallOtherNumberMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.HangupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.MuteOrUnmuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RecallMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RenameMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SelectWatchOrCacnelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetChairmanMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.ContantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.QrcodeMenu;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.belmelor.video.R;

import java.util.ArrayList;
import java.util.List;

public class CustomConfMenu implements IConfMenuHandle {

    private static final String TAG = "DefaultConfMenuHandle";

    /**
     * Audio-call bar: MicMenu, SpeakerMenu, InviteMenu and TransVideoMenu in that order; each call
     * builds a fresh list, so changes a caller makes don't carry into later calls.
     */
    @Override
    public List<IConfMenu> buildAudioCallMenuItems() {
        List<IConfMenu> audioCallMenuItem = new ArrayList<>();
        audioCallMenuItem.add(new MicMenu());
        audioCallMenuItem.add(new SpeakerMenu());
        audioCallMenuItem.add(new InviteMenu());
        audioCallMenuItem.add(new TransVideoMenu());
        return audioCallMenuItem;
    }

    /**
     * Conference bar with five entries: mic, speaker and camera first, then one slot chosen by
     * isVideoConf, and MoreMenu last.
     */
    @Override
    public List<IConfMenu> buildAudioConfAndVideoMenuItems(boolean isVideoConf) {
        List<IConfMenu> audioConfMenuItem = new ArrayList<>();
        audioConfMenuItem.add(new MicMenu());
        audioConfMenuItem.add(new SpeakerMenu());
        audioConfMenuItem.add(new CameraMenu());
        // Video conferences get ParticipantMenu in the fourth slot and audio conferences get
        // InviteMenu; for example, isVideoConf=false yields Mic, Speaker, Camera, Invite, More.
        if (isVideoConf) {
            audioConfMenuItem.add(new ParticipantMenu());
        } else {
            audioConfMenuItem.add(new InviteMenu());
        }
        audioConfMenuItem.add(new MoreMenu());
        return audioConfMenuItem;
    }

    /**
     * More-menu for a video call: SwitchCameraMenu, the two call conversion menus, then the Pip
     * and Beauty toggles, five entries in all.
     */
    @Override
    public List<IConfMenu> buildVideoCallMoreMenuItems() {
        List<IConfMenu> videoConfMoreMenuItem = new ArrayList<>();
        videoConfMoreMenuItem.add(new SwitchCameraMenu());
        videoConfMoreMenuItem.add(new CallVideoToAudioMenu());
        videoConfMoreMenuItem.add(new CallAudioToVideoMenu());
        videoConfMoreMenuItem.add(new OpenOrClosePipMenu());
        videoConfMoreMenuItem.add(new OpenOrCloseBeautyMenu());
        return videoConfMoreMenuItem;
    }

    /**
     * Extra entries on the participant screen: ContantMenu, then QrcodeMenu.
     */
    @Override
    public List<IConfMenu> buildParticipantMoreMenuItems() {
        List<IConfMenu> participantMoreItem = new ArrayList<>();
        participantMoreItem.add(new ContantMenu());
        participantMoreItem.add(new QrcodeMenu());
        return participantMoreItem;
    }

    /**
     * Per-participant action menu with twelve entries, from ReleaseOrRequestChairManMenu first to
     * RemoveMenu last.
     */
    @Override
    public List<IConfMenu> buildParticipantItemMenuItems() {
        List<IConfMenu> participantItemMenuItem = new ArrayList<>();
        participantItemMenuItem.add(new ReleaseOrRequestChairManMenu());
        participantItemMenuItem.add(new BroastAndCacelMenu());
        participantItemMenuItem.add(new MuteOrUnmuteMenu());
        participantItemMenuItem.add(new CallOtherNumberMenu());
        participantItemMenuItem.add(new RenameMenu());
        participantItemMenuItem.add(new HangupMenu());
        participantItemMenuItem.add(new SetChairmanMenu());
        participantItemMenuItem.add(new SelectWatchOrCacnelMenu());
        participantItemMenuItem.add(new HandsUpOrDownMenu());
        participantItemMenuItem.add(new RecallMenu());
        participantItemMenuItem.add(new AttendeeProfileMenu());
        participantItemMenuItem.add(new RemoveMenu());
        return participantItemMenuItem;
    }

    /**
     * Dispatches on menuId through an if/else chain over four resource ids; an id that matches
     * none of them does nothing.
     */
    @Override
    public void onClickCustomMenu(int menuId, ConfInfo confInfo) {
        if (menuId == R.id.conf_menu_custom_contact) {
            // The contact entry shows a toast only when confInfo is present; with null it does
            // nothing, whereas the conf_menu and more_menu branches still show a toast without the
            // id.
            if (null != confInfo) {
                Toast.makeText(HWMBizSdk.getApplication(), "点击了自定义通讯录： " + confInfo.getConfId(), Toast.LENGTH_SHORT).show();
            }
        } else if (menuId == R.id.conf_menu_custom_qrcode) {
            // QR code menu: nothing to do
        } else if (menuId == R.id.conf_menu) {
            // getConfId is called only inside the non-null checks, so a null confInfo gives the
            // toast without an id instead of throwing.
            if (null != confInfo) {
                Toast.makeText(HWMBizSdk.getApplication(), "点击了自定义咨询室中菜单 : " + confInfo.getConfId(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HWMBizSdk.getApplication(), "点击了自定义咨询中菜单 ", Toast.LENGTH_SHORT).show();
            }
        } else if (menuId == R.id.more_menu) {
            if (null != confInfo) {
                Toast.makeText(HWMBizSdk.getApplication(), "点击了自定义更多选项菜单 : " + confInfo.getConfId(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HWMBizSdk.getApplication(), "点击了自定义更多选项菜单 ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Conference more-menu: eleven entries when sharing lock is enabled, ten otherwise, with
     * NetworkCheckMenu always last.
     */
    @Override
    public List<IConfMenu> buildConfMoreMenuItems() {
        List<IConfMenu> confMoreMenuItem = new ArrayList<>();
        confMoreMenuItem.add(new ReleaseOrRequestChairManMenu());//释放或申请主持人
        confMoreMenuItem.add(new LockOrUnlockConfMenu());//锁会议
        // ConfUIConfig is asked on every build, so a change to the flag takes effect the next time
        // the menu list is built.
        if (ConfUIConfig.getInstance().isSharingLockEnable()) {
            confMoreMenuItem.add(new LockOrUnlockShareMenu());//锁定共享
        }
        confMoreMenuItem.add(new HandsUpOrDownMenu());//举手或放手
        confMoreMenuItem.add(new SwitchCameraMenu());//切换摄像头
        confMoreMenuItem.add(new OpenOrClosePipMenu());//画中画
        confMoreMenuItem.add(new OpenOrCloseBeautyMenu());//打开或关闭美颜
        confMoreMenuItem.add(new OpenOrCloseRecordMenu()); //开始或停止录制
        confMoreMenuItem.add(new OpenOrCloseHowlDetectMenu()); //抑制啸叫
        confMoreMenuItem.add(new InviteMoreMenu());//继续邀请
        confMoreMenuItem.add(new NetworkCheckMenu());//网络自检
        return confMoreMenuItem;
    }
}
