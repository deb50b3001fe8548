/*
 * Robolectric tests exercise the app's meeting code built on the Huawei meeting SDK: its custom
 * menu handle and toolbar handles, the meeting screen with its foreground service, share page and
 * chat, and several SDK model rules. setUp logs the app user in through AppDriver, and hangUp
 * leaves any meeting through ConfApi after each test. Tests that need a meeting call
 * createMeeting, which logs into the meeting service and creates a meeting through MeetingUtils,
 * then builds InMeetingActivity from the intent that was started and keeps its controller in
 * meeting. Helpers turn menu lists into class-name strings, read the toast a click raises and find
 * a view by its text.
 */
package com.belmelor.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belmelor.video.utils.*;
import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.*;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.model.OtherNumberModel;
import com.huawei.hwmconf.presentation.model.VmrInfoModel;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.ConfAudioCall;
import com.huawei.hwmconf.presentation.view.fragment.BFCPFragment;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.*;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;
import com.huawei.hwmmobileconfui.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The app's meeting handlers and the kept meeting-SDK pieces. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller of the meeting screen set by createMeeting; meetingScreenPieces drives it to
     * destroy.
     */
    private ActivityController<InMeetingActivity> meeting;

    @Before
    public void setUp() throws Exception {
        AppDriver.login();
    }

    @After
    public void hangUp() {
        // Runs after every test, including those that started no meeting, so a meeting from one
        // test does not carry into the next.
        confApi().leaveConf();
    }

    @Test
    public void appMenuHandlerInTheMeeting() throws Exception {
        InMeetingActivity screen = createMeeting(false);
        // The meeting id, which the custom menu toasts below include.
        String id = confApi().getConfInfo().getConfId();
        // invite goes to the app's add-attendees handle, which keeps the request and opens nothing
        screen.findViewById(R.id.conf_menu_invite).performClick();
        // AppDriver.next must return null here, so the invite opened no screen.
        assertNull(AppDriver.next(300));
        // the app's custom items, placed in the meeting toolbar, reach CustomConfMenu.onClickCustomMenu
        CustomConfMenu handle = (CustomConfMenu) ConfUI.getConfMenuHandle();
        ConfUI.setConfMenuHandle(new CustomConfMenu() {
            @Override
            public List<IConfMenu> buildAudioCallMenuItems() {
                return Arrays.asList(new CustomConfAndCallMenu(), new CustomQrcodeMenu(), new CustomMoreMenu());
            }
        });
        // Built after the handle swap, so its toolbar uses the overridden three-item list; the
        // meeting screen is its listener.
        ConfAudioCall call = new ConfAudioCall(screen);
        call.setListener(screen);
        assertEquals("自定义\n二维码\n更多", AppDriver.text(call.findViewById(R.id.bottom_tool_bar)));
        assertEquals("点击了自定义咨询室中菜单 : " + id, toast(call, com.belmelor.video.R.id.conf_menu));
        assertEquals("点击了自定义更多选项菜单 : " + id, toast(call, com.belmelor.video.R.id.more_menu));
        // The QR item raises no toast, so the helper returns null.
        assertNull(toast(call, com.belmelor.video.R.id.conf_menu_custom_qrcode));
        // Called directly on the kept handle with the live meeting info, so the contact toast
        // carries the id.
        handle.onClickCustomMenu(com.belmelor.video.R.id.conf_menu_custom_contact, confApi().getConfInfo());
        assertEquals("点击了自定义通讯录： " + id, ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.conf_hang_up_btn).performClick();
        // Hanging up clears MeetingUtils.meeting; the same menu items then toast text without the
        // id.
        assertFalse(MeetingUtils.meeting);
        assertEquals("点击了自定义咨询中菜单 ", toast(call, com.belmelor.video.R.id.conf_menu));
        assertEquals("点击了自定义更多选项菜单 ", toast(call, com.belmelor.video.R.id.more_menu));
        ShadowToast.reset();
        // With null meeting info the contact item shows no toast at all.
        handle.onClickCustomMenu(com.belmelor.video.R.id.conf_menu_custom_contact, null);
        assertNull(ShadowToast.getLatestToast());
        // its other lists: participants in a video meeting, invite otherwise; no share lock while that is off
        assertEquals("Mic Speaker Camera Participant More", names(handle.buildAudioConfAndVideoMenuItems(true)));
        assertEquals("Mic Speaker Camera Invite More", names(handle.buildAudioConfAndVideoMenuItems(false)));
        assertEquals("ReleaseOrRequestChairMan LockOrUnlockConf HandsUpOrDown SwitchCamera OpenOrClosePip OpenOrCloseBeauty "
                + "OpenOrCloseRecord OpenOrCloseHowlDetect InviteMore NetworkCheck", names(handle.buildConfMoreMenuItems()));
    }

    @Test
    public void meetingScreenPieces() throws Exception {
        InMeetingActivity screen = createMeeting(true);
        // the foreground service runs while in the meeting, with its notification
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<HWForegroundService> service = Robolectric.buildService(HWForegroundService.class, started).create().startCommand(0, 1);
        // Notification id 110 and this content text are what the service posts while a meeting
        // runs.
        assertEquals(110, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("咨询进行中", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());
        // the shared-screen page above the toolbar; a tap on it hides and shows the toolbar
        BFCPFragment bfcp = (BFCPFragment) screen.getCurrentFragment();
        assertEquals("暂无共享内容", AppDriver.text(bfcp.getBfcpLayout()));
        View toolbar = screen.findViewById(R.id.conf_audio_call_toolbar);
        // Each tap toggles the toolbar: the first hides it and the second shows it again.
        bfcp.getBfcpLayout().performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        bfcp.getBfcpLayout().performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // the chat, opened during the meeting: a sent message is listed; the bar's button mutes and allows chat
        ActivityController<ConfMsgActivity> chatScreen = Robolectric.buildActivity(ConfMsgActivity.class, new Intent(app, ConfMsgActivity.class)).setup();
        // recreated (a turn of the device) it keeps one chat page
        ConfMsgActivity chat = chatScreen.recreate().get();
        assertEquals(1, chat.getSupportFragmentManager().getFragments().size());
        View page = chat.getWindow().getDecorView();
        assertTrue(AppDriver.text(page).startsWith("聊天\n设置\n"));
        ((EditText) chat.findViewById(R.id.hwm2_chat_input)).setText("你好");
        chat.findViewById(R.id.hwm2_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.hwm2_chat_list);
        // The last list item is the sent message, prefixed with the label for the sender's own
        // messages.
        assertEquals("我：你好", messages.getAdapter().getItem(messages.getCount() - 1));
        // Each pass opens the settings popup by the text of its button and picks one choice;
        // muting first and then allowing leaves chat allowed.
        for (String choice : new String[]{"全体禁言", "允许聊天"}) {
            find(page, "设置").performClick();
            find(shadowOf(app).getLatestPopupWindow().getContentView(), choice).performClick();
            assertEquals(choice.equals("全体禁言") ? "已全体禁言" : "已允许聊天", ShadowToast.getTextOfLatestToast());
        }
        chat.onBackPressed();
        // Back finishes the chat screen.
        assertTrue(chat.isFinishing());
        // hang up: the service is stopped and drops its notification; closing the screen tears the share page down
        screen.findViewById(R.id.conf_hang_up_btn).performClick();
        // The stopped service is the same component that was started.
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // Destroying the service controller lets the shadow report that foreground mode was
        // stopped.
        assertTrue(shadowOf(service.destroy().get()).isForegroundStopped());
        meeting.pause().stop().destroy();
        // After the screen is destroyed the share layout has no children left.
        assertEquals(0, bfcp.getBfcpLayout().getChildCount());
        // with no meeting the chat closes at once
        assertTrue(AppDriver.start(new Intent(app, ConfMsgActivity.class)).isFinishing());
    }

    @Test
    public void toolbarHandlesBuildTheirMenus() {
        IToolbarMenuStrategy[] handles = {new CustomCallVideoToolbarHandle(), new CustomConfAudioToolbarHandle(), new CustomConfVideoToolbarHandle()};
        // Each entry is main list|more list|sizes of the setting groups, in handle order: for
        // example, the call-video handle builds two setting groups holding 2 and 1 menus.
        String[] expected = {"Mic Speaker Camera Invite More|InviteMore SwitchCamera CallVideoToAudio CallAudioToVideo ConfSetting|2 1",
                "Mic Speaker Participant More|Chat HandsUpOrDown InviteMore OpenOrCloseRecord ConfSetting|1 1 2 2",
                "Mic Camera Participant More|Chat HandsUpOrDown InviteMore OpenOrCloseRecord SwitchCamera ConfSetting|3 1 2 2"};
        for (int i = 0; i < handles.length; i++) {
            StringBuilder groups = new StringBuilder();
            // Each setting item is a MenuContainer, and its menu count is appended, giving
            // space-separated counts.
            for (IConfMenu g : handles[i].buildSettingMenuItems()) groups.append(' ').append(((MenuContainer) g).getMenus().size());
            assertEquals(expected[i], names(handles[i].buildMenuItems()) + "|" + names(handles[i].buildMoreMenuItems()) + "|" + groups.toString().trim());
        }
    }

    @Test
    public void keptModelRules() throws Exception {
        // Built on the application context, with no meeting running.
        ConfAudioCall call = new ConfAudioCall(app);
        int[] bars = {R.drawable.conf_topbar_img_signal_one, R.drawable.conf_topbar_img_signal_two, R.drawable.conf_topbar_img_signal_three,
                R.drawable.conf_topbar_img_signal_four, R.drawable.conf_topbar_img_signal_five, R.drawable.conf_topbar_img_signal_five};
        // Levels 0 to 4 map to the one- to five-bar images; 9, above that range, shows the
        // five-bar image like 4.
        int[] levels = {0, 1, 2, 3, 4, 9};
        for (int i = 0; i < levels.length; i++) {
            call.updateSignalImg(levels[i]);
            // getCreatedFromResId gives the drawable resource the image view was set from.
            assertEquals(bars[i], shadowOf(((android.widget.ImageView) call.findViewById(R.id.conf_audio_signal_image)).getDrawable()).getCreatedFromResId());
        }
        // The alpha byte becomes the fraction times 255 whatever the input alpha was: 0.5 gives
        // 0x7F (127.5 truncated), 2 gives 0xFF and -1 gives 0x00, while the RGB bits are kept.
        assertEquals(0x7F123456, ConfAudioCall.getColorWithAlpha(0.5f, 0xFF123456));
        assertEquals(0xFF123456, ConfAudioCall.getColorWithAlpha(2f, 0x00123456));
        assertEquals(0x00123456, ConfAudioCall.getColorWithAlpha(-1f, 0xFF123456));
        // an avatar whose colors the palette filters out (all black) leaves the backgrounds as they are
        int[] black = new int[64];
        Arrays.fill(black, 0xFF000000);
        call.setAvatarBackground(android.graphics.Bitmap.createBitmap(black, 8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        // A condition that never holds, used only to pass time after the call; nothing is asserted
        // afterwards.
        AppDriver.until(() -> false, 1000);
        VmrInfoModel vmr = new VmrInfoModel();
        vmr.setChairmanPwd("135790");
        vmr.setGuestPwd("246802");
        // Neither password may appear in the model's toString.
        assertFalse(vmr.toString().contains("135790") || vmr.toString().contains("246802"));
        assertEquals(Arrays.asList(ConfType.WEBINAR, ConfType.NORMAL, ConfRole.AUDIENCE, ConfRole.ATTENDEE),
                Arrays.asList(ConfType.valueOf(1), ConfType.valueOf(7), ConfRole.valueOf(2), ConfRole.valueOf(5)));
        assertEquals(Arrays.asList(JoinConfPermissionType.PERMIT_EVERYONE, JoinConfPermissionType.PERMIT_ENTERPRISE_USER, JoinConfPermissionType.PERMIT_INVITED_USER),
                Arrays.asList(JoinConfPermissionType.valueOf(1), JoinConfPermissionType.valueOf(2), JoinConfPermissionType.valueOf(3)));
        // Types 0 to 6 each put their label before the number; type 7, past the labelled types,
        // gives empty text.
        String[] descs = {"手机：8001", "家庭电话：8001", "办公电话：8001", "其他号码：8001", "其他号码2：8001", "短号：8001", "IP电话：8001", ""};
        for (int type = 0; type < descs.length; type++) assertEquals(descs[type], new OtherNumberModel("8001", type).getDesc());
        // An empty number gives empty text even for a labelled type.
        assertEquals("", new OtherNumberModel("", 0).getDesc());
        ConfInfo info = new ConfInfo();
        // Only media type 1 is audio-only; types 2 through 6 all count as video.
        for (int media = 1; media <= 6; media++) {
            info.setMediaType(media);
            assertEquals(media != 1, info.isVideo());
        }
    }

    /** Signs into the meeting service with a seeded meeting account and creates a meeting through MeetingUtils; the meeting screen it opens. */
    @SuppressWarnings("unchecked")
    private InMeetingActivity createMeeting(boolean video) {
        // An array so the anonymous callback can count into it; one success from login and one
        // from create are expected by the time the check runs.
        int[] done = {0};
        HwmCallback callback = new HwmCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0]++;
            }

            @Override
            public void onFailed(int retCode, String desc) {
                // Any failure fails the test with the SDK's description.
                fail(desc);
            }
        };
        MeetingUtils.login(app, "张三", "room01@consult", "Room01#pass", callback);
        MeetingUtils.createMeeting("测试咨询", video, true, false, callback);
        assertTrue(done[0] == 2 && MeetingUtils.meeting);
        // The meeting screen is built from the very intent the create started.
        meeting = Robolectric.buildActivity(InMeetingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return meeting.get();
    }

    private static ConfApi confApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    /**
     * Waits only 300 ms and returns null when no toast appears, which the QR check relies on.
     */
    private static String toast(View root, int id) throws Exception {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        AppDriver.until(() -> ShadowToast.getLatestToast() != null, 300);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String names(List<IConfMenu> menus) {
        StringBuilder out = new StringBuilder();
        // Each class's simple name with every "Menu" removed, joined by single spaces.
        for (IConfMenu m : menus) out.append(' ').append(m.getClass().getSimpleName().replace("Menu", ""));
        return out.toString().trim();
    }

    /**
     * Depth-first: the root is checked before its children, in index order, returning the first
     * TextView whose text equals the given text exactly, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
