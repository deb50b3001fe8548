/*
 * Drives the real screens under Robolectric against the backend that AppDriver starts on port
 * 8080, checking both what the user sees and what the backend records. Before each test the seeded
 * user signs in and camera and microphone are granted. After each test the conference is left and
 * every meeting account held by this test's users is released, because the tests share one account
 * pool. Helpers click with a pause longer than the app's fast-click guard, confirm permission
 * dialogs, and read toasts and dialogs as text. call, held and running query the backend directly
 * with the current token. newUser registers extra users by reading the SMS code that the backend
 * prints.
 */
package com.belmelor.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.belmelor.video.acivity.JoinActivity;
import com.belmelor.video.acivity.MainActivity;
import com.belmelor.video.acivity.MeetingDetailActivity;
import com.belmelor.video.acivity.WebActivity;
import com.belmelor.video.bean.CreateMeeting;
import com.belmelor.video.bean.UserInfoDto;
import com.belmelor.video.utils.HttpUtils;
import com.belmelor.video.utils.MD5Util;
import com.belmelor.video.utils.MeetingUtils;
import com.belmelor.video.utils.UserData;
import com.google.gson.*;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.ms.banner.Banner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, create, join by ID, detail and rejoin, in the meeting, and the meeting-account pool. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private static final int W = 20000; // ms to wait for an answer or a screen
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every user id created in the test, the seeded one first, so freeAccounts can release
     * whatever each one holds.
     */
    private final List<String> users = new ArrayList<>();
    private String me;

    @Before
    public void setUp() throws Exception {
        AppDriver.login();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO); // granted at an earlier start
        // me is the seeded user's id as the backend returned it at login.
        users.add(me = UserData.getInstance().getUserinfo().id);
    }

    /** Hangs up and frees every account a user of this test still holds, so the shared pool of 3 stays free. */
    @After
    public void freeAccounts() throws Exception {
        confApi().leaveConf();
        for (String id : users) {
            JsonObject a = held(id);
            // An account that is still held is released by its account id. The loop then waits
            // until the backend reports no account for that user, and fails the test otherwise.
            if (a != null) HttpUtils.INSTANCE.resetMeetAccountByID(s(a, "id"));
            assertTrue(AppDriver.until(() -> held(id) == null, W));
        }
    }

    @Test
    public void homeShowsBannersAndRunningConsultation() throws Exception {
        // a consultation this user runs, recorded from another device
        String acc = s(call("/app/meetAccount/createOrAddMeeting", "userId", me, "type", "1").getAsJsonObject("content"), "id");
        call("/app/meetAccount/updateMeetAccount", "id", acc, "status", "1", "creatorphone", AppDriver.PHONE, "meetid", "123456789",
                "meetname", "周一例会", "meettype", "1", "userid", me, "hostname", "张三", "meetdate", "2024-01-01 10:00:00");
        View home = home();
        Banner banner = home.findViewById(R.id.banner);
        View card = home.findViewById(R.id.meeting_root);
        // The home screen fills asynchronously, so the wait lasts until both banners are shown and
        // the running-consultation card is visible.
        assertTrue(AppDriver.until(() -> banner.getChildCount() == 2 && card.getVisibility() == View.VISIBLE, W));
        assertEquals("周一例会\n咨询室主持人:张三\n加入", AppDriver.text(card));
        click(banner.getChildAt(0)); // type "0": no link
        // A 500 ms wait with no new screen shows that tapping the first banner opened nothing.
        assertNull(AppDriver.next(500));
        click(banner.getChildAt(1));
        Activity web = AppDriver.next(W);
        assertTrue(web instanceof WebActivity);
        // The second banner's link and title reach WebActivity as the url and title extras that it
        // reads.
        assertEquals("http://www.vendor.example/news.html", web.getIntent().getStringExtra("url"));
        assertEquals("服务介绍", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void createRoomRecordsItAndBlocksASecondOne() throws Exception {
        createRoom("产品咨询", true);
        ConfInfo conf = confApi().getConfInfo();
        // Choosing voice in createRoom made createMeeting pass isVideo false.
        assertFalse(conf.isVideo());
        JsonObject a = held(me);
        // Each field compared here was sent by CreateMeetingActivity through updateJoinMeeting, so
        // the backend record must match the SDK's conference data.
        assertEquals(conf.getConfId(), s(a, "meetid"));
        assertEquals("产品咨询", s(a, "meetname"));
        assertEquals("1", s(a, "meettype"));
        assertEquals(AppDriver.PHONE, s(a, "creatorphone"));
        assertEquals(conf.getConfPwd(), s(a, "meetpassword"));
        assertEquals(conf.getConfChairPwd(), s(a, "hostpassword"));
        // a second room while this one runs
        View home = home();
        click(home.findViewById(R.id.l));
        // Pressing create again while a consultation runs brings up a refusal dialog instead of
        // the create screen.
        assertTrue(AppDriver.until(() -> dialogText().contains("您还有咨询未退出，请先结束该咨询"), W));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        // The card now ends with the in-consultation label instead of a join button.
        assertEquals("产品咨询\n咨询室主持人:张三\n咨询中", AppDriver.text(home.findViewById(R.id.meeting_root)));
        assertNull(AppDriver.next(500));
    }

    @Test
    public void joinByRoomId() throws Exception {
        createRoom("联合咨询", false);
        String confId = confApi().getConfInfo().getConfId();
        UserInfoDto joiner = newUser();
        UserData.getInstance().setUserData(joiner);
        View home = home();
        click(home.findViewById(R.id.r));
        // The home "r" button first asks whether the user has a room ID. Confirming opens
        // JoinActivity.
        assertTrue(dialogText().contains("您是否已获取咨询室ID？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        Activity join = AppDriver.next(W);
        assertTrue(join instanceof JoinActivity);
        click(join.findViewById(R.id.m_start));
        assertTrue(toasted("请输入咨询室ID"));
        EditText id = join.findViewById(R.id.meeting_no);
        // An ID that no room uses is rejected by the backend lookup with a dialog. The ID that
        // works is the creator's phone number.
        id.setText("19900000000");
        click(join.findViewById(R.id.m_start));
        confirm();
        assertTrue(AppDriver.until(() -> dialogText().contains("该咨询室不存在或未开始"), W));
        id.setText(AppDriver.PHONE);
        click(join.findViewById(R.id.m_start));
        confirm();
        assertTrue(AppDriver.next(W) instanceof InMeetingActivity);
        assertTrue(join.isFinishing());
        // Joining also takes an account for the joiner. Once its status reads 1, the record
        // carries the creator's conference id and name but an account id different from the
        // creator's.
        assertTrue(AppDriver.until(() -> running(joiner.userInfo.id), W));
        JsonObject a = held(joiner.userInfo.id);
        assertEquals(confId, s(a, "meetid"));
        assertEquals("联合咨询", s(a, "meetname"));
        assertNotEquals(held(me).get("id"), a.get("id"));
    }

    @Test
    public void meetingDetailJoinAndRejoinFromHome() throws Exception {
        createRoom("复诊", false);
        ConfInfo conf = confApi().getConfInfo();
        // Clearing the flag and restarting the SDK while the conference keeps running makes the
        // card offer join instead of the in-consultation label.
        restart();
        View card = card();
        assertEquals("复诊\n咨询室主持人:张三\n加入", AppDriver.text(card));
        click(card);
        Activity detail = AppDriver.next(W);
        assertTrue(detail instanceof MeetingDetailActivity);
        String text = AppDriver.text(detail.getWindow().getDecorView());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The detail screen shows the name, today's date, the host, the creator's phone as room
        // ID, and both passwords of the conference created above.
        for (String s : new String[]{"复诊", today, "咨询室主持人：张三", "咨询室ID\n" + AppDriver.PHONE,
                "主持人密码\n" + conf.getConfChairPwd(), "来宾密码\n" + conf.getConfPwd()}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        click(detail.findViewById(R.id.join));
        confirm();
        assertTrue(AppDriver.next(W) instanceof InMeetingActivity);
        // Joining from the detail screen finishes that screen and sets the flag through
        // joinMeeting's success path.
        assertTrue(detail.isFinishing() && MeetingUtils.meeting);
        assertEquals(conf.getConfId(), confApi().getConfInfo().getConfId());
        // while in it, the detail's join is off
        click(card());
        // While the flag is set, the detail screen's join button is disabled.
        assertFalse(AppDriver.next(W).findViewById(R.id.join).isEnabled());
        // rejoin from the home card
        restart();
        // After another restart, the card's own join_m button rejoins the same conference
        // directly, without the detail screen.
        click(card().findViewById(R.id.join_m));
        assertTrue(AppDriver.next(W) instanceof InMeetingActivity);
        assertEquals(conf.getConfId(), confApi().getConfInfo().getConfId());
        assertTrue(MeetingUtils.meeting);
    }

    @Test
    public void inMeetingToolbarAndHangUpFreesAccount() throws Exception {
        InMeetingActivity meeting = (InMeetingActivity) createRoom("周会", false);
        String screen = AppDriver.text(meeting.getWindow().getDecorView());
        String id = confApi().getConfInfo().getConfId();
        // The toolbar shows the conference id split into three, three and the rest. A nine-digit
        // id such as 123456789 reads 123 456 789.
        for (String s : new String[]{"周会", "ID：" + id.substring(0, 3) + " " + id.substring(3, 6) + " " + id.substring(6), "麦克风", "扬声器", "邀请"}) {
            assertTrue(s + " in " + screen, screen.contains(s));
        }
        // Hanging up must finish the screen, clear the flag and leave no conference. It must also
        // release the account at the backend through the listener that initMeeting registered.
        click(meeting.findViewById(com.huawei.hwmmobileconfui.R.id.conf_hang_up_btn));
        assertTrue(meeting.isFinishing());
        assertFalse(MeetingUtils.meeting);
        assertNull(confApi().getConfInfo());
        assertTrue(AppDriver.until(() -> held(me) == null, W));
    }

    @Test
    public void accountPoolSameAccountBackAndNoneFree() throws Exception {
        View home = home();
        click(home.findViewById(R.id.l));
        // Two create screens opened one after another carry the same account id, so an account
        // taken but not yet used goes back to the same user.
        Activity first = AppDriver.next(W);
        click(home.findViewById(R.id.l));
        Activity second = AppDriver.next(W);
        assertEquals(account(first), account(second));
        for (int i = 0; i < 2; i++) {
            // Two more users each take an account, which with the seeded user's makes three taken.
            // A fourth user then finds none free and gets an error dialog and no new screen.
            assertEquals("200", s(call("/app/meetAccount/createOrAddMeeting", "userId", newUser().userInfo.id, "type", "1"), "httpCode"));
        }
        UserData.getInstance().setUserData(newUser());
        click(home().findViewById(R.id.l));
        assertTrue(AppDriver.until(() -> dialogText().startsWith("操作失败\n暂无空闲的咨询账号"), W));
        assertNull(AppDriver.next(500));
    }

    /** Home "l" → CreateMeetingActivity → name (empty first) → start → permission → the meeting screen, recorded at the backend. */
    private Activity createRoom(String name, boolean voice) throws Exception {
        click(home().findViewById(R.id.l));
        Activity create = AppDriver.next(W);
        click(create.findViewById(R.id.m_start));
        // The empty-name check runs before any permission prompt.
        assertTrue(toasted("请输入咨询室名称"));
        ((EditText) create.findViewById(R.id.meeting_name)).setText(name);
        ((RadioButton) create.findViewById(voice ? R.id.type_voice : R.id.type_video)).setChecked(true);
        click(create.findViewById(R.id.m_start));
        confirm();
        Activity meeting = AppDriver.next(W);
        assertTrue(meeting instanceof InMeetingActivity);
        assertTrue(create.isFinishing());
        // Waits until the backend marks this user's account as running and its id equals the one
        // HttpUtils keeps as the current meeting, which is the id the end-of-conference listener
        // releases.
        assertTrue(AppDriver.until(() -> running(me) && s(held(me), "id").equals(HttpUtils.INSTANCE.getMeetingId()), W));
        return meeting;
    }

    /** What a new app process does: the meeting SDK starts fresh and the app is in no meeting (the meeting itself runs on). */
    private void restart() {
        MeetingUtils.meeting = false;
        MeetingUtils.initMeeting(app);
    }

    private View home() throws Exception {
        // Each call starts a fresh MainActivity and returns the view of its home fragment.
        return ((MainActivity) AppDriver.start(new Intent(app, MainActivity.class))).getHomeFragment().getView();
    }

    /** The home screen's card of the running consultation, once shown. */
    private View card() throws Exception {
        View card = home().findViewById(R.id.meeting_root);
        // Waiting here means callers can click the card as soon as they receive it.
        assertTrue(AppDriver.until(() -> card.getVisibility() == View.VISIBLE, W));
        return card;
    }

    private static String account(Activity create) {
        return ((CreateMeeting) create.getIntent().getSerializableExtra("mCreateMeeting")).id;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static ConfApi confApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    private static void click(View v) throws InterruptedException {
        Thread.sleep(600); // the app ignores clicks within 500 ms of the last one
        // Clearing toasts first means toasted only sees a toast raised by this click.
        ShadowToast.reset();
        v.performClick();
    }

    private static boolean toasted(String text) throws Exception {
        // Compares the toast view's text, as AppDriver reads it, with the exact expected string.
        return AppDriver.until(() -> ShadowToast.getLatestToast() != null && text.equals(AppDriver.text(ShadowToast.getLatestToast().getView())), W);
    }

    /**
     * Presses the positive button of the newest dialog, which must be an AlertDialog such as the
     * permission prompt.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // When there is no dialog yet the result is an empty string, so contains and startsWith
        // checks keep waiting instead of throwing.
        return d == null ? "" : AppDriver.text(d.getWindow().getDecorView());
    }

    /** The meeting account the backend says this user holds, or null. */
    private static JsonObject held(String userId) {
        JsonElement c = call("/app/meetAccount/getMeetInfoByUserId", "userid", userId).get("content");
        // The backend returns an absent or null content when the user holds no account.
        return c == null || c.isJsonNull() ? null : c.getAsJsonObject();
    }

    private static boolean running(String userId) {
        JsonObject a = held(userId);
        // The tests treat status 1 as a running consultation.
        return a != null && "1".equals(s(a, "status"));
    }

    /** Registers a new user through the backend's API (the code read from its output) and signs it in. */
    private UserInfoDto newUser() {
        // The phone is 139 followed by the last eight digits of nanoTime, padded with zeros. For
        // example, 1234567890123 gives 13967890123.
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output is captured around the send-code call because the backend prints the code there.
        // The captured output is then echoed to the real stream.
        System.setOut(new PrintStream(buf, true));
        try {
            call("/app/user/sendShortMessage", "phone", phone);
        } finally {
            System.setOut(out);
            out.print(buf);
        }
        // The code is read back from that printed line and used to register the user.
        Matcher m = Pattern.compile("验证码 " + phone + ": (\\d+)").matcher(buf.toString());
        assertTrue(m.find());
        String pwd = MD5Util.getMD5Str("123456");
        assertEquals("200", call("/app/user/signIn", "phone", phone, "code", m.group(1), "name", "李四", "password", pwd,
                "sex", "1", "referralCode", "", "roleLevel", "0").get("httpCode").getAsString());
        // Logging in returns the token and profile but does not install them; callers decide
        // whether to do so through setUserData.
        UserInfoDto dto = new Gson().fromJson(call("/app/user/login", "phone", phone, "password", pwd).get("content"), UserInfoDto.class);
        users.add(dto.userInfo.id);
        return dto;
    }

    private static JsonObject call(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come in key and value pairs.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // Every request carries the current token header, so each call acts as whichever user
        // UserData holds.
        Request r = new Request.Builder().url("http://api.vendor.example:8080" + path).post(form.build())
                .header("token", UserData.getInstance().getToken()).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // IO failures are rethrown unchecked so call can be used inside lambdas passed to
            // until.
            throw new UncheckedIOException(e);
        }
    }
}
