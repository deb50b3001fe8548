/*
 * Robolectric tests cover the main screen's two tabs, the my page with its project list and detail
 * screens, the pull-to-refresh of the user's profile, and the profile screen's rename and logout.
 * The backend is also reached directly by HTTP form posts. setUp pins the default time zone and
 * calls AppDriver.backend(); tearDown restores the zone kept in the zone field. Helpers build the
 * main activity and switch to its my tab (myPage, which also keeps the controller in main),
 * register and sign in a fresh user (newUser), post forms to the backend (call) and read the toast
 * a click raises (toast). Each test then compares screen text, started activities and the UserData
 * singleton with what the backend holds.
 */
package com.belmelor.video;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belmelor.video.acivity.*;
import com.belmelor.video.adapter.ProjectAdapter;
import com.belmelor.video.bean.LoginDto;
import com.belmelor.video.bean.Project;
import com.belmelor.video.utils.MD5Util;
import com.belmelor.video.utils.UserData;
import com.blankj.utilcode.util.GsonUtils;

import java.io.*;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.TimeZone;
import java.util.regex.*;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tabs, my page and project detail, profile (change name, logout). */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Default zone captured when the test instance is built, before setUp replaces it, so tearDown
     * can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Controller of the main activity built by myPage, kept so a test can drive its lifecycle to
     * destroy later.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Pins the zone dates are formatted in, so the date strings compared below do not depend
        // on the host machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        AppDriver.backend();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void tabsSwitchBetweenHomeAndMyPage() throws Exception {
        AppDriver.login();
        // AppDriver.start returns the launched activity, cast because the intent names
        // MainActivity.
        MainActivity main = (MainActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Both pages are found by fragment tag, and their root views are captured once and reused
        // across the tab clicks.
        View home = fragment(main, "HomeFragment").getView(), my = fragment(main, "MyFragment").getView();
        View homeBt = main.findViewById(R.id.home_bt), myBt = main.findViewById(R.id.home_my_bt);
        assertTrue(AppDriver.until(() -> home.isShown() && !my.isShown(), 2000));
        // Clicks my and then home, so both directions of the switch are checked: mine is true on
        // the first pass and false on the second.
        for (View tab : new View[]{myBt, homeBt}) {
            tab.performClick();
            boolean mine = tab == myBt;
            assertTrue(AppDriver.until(() -> my.isShown() == mine && home.isShown() != mine, 2000));
            // Button selection must mirror the visible page: after the my click myBt is selected
            // and homeBt is not, and the reverse after the home click.
            assertTrue(myBt.isSelected() == mine && homeBt.isSelected() != mine);
        }
    }

    @Test
    public void myPageListsProjectsAndOpensEachDetail() throws Exception {
        AppDriver.login();
        View my = myPage();
        RecyclerView list = my.findViewById(R.id.mRecyclerView);
        // The count is checked through until rather than at once, since the list may fill after
        // the page shows.
        assertTrue(AppDriver.until(() -> list.getAdapter().getItemCount() == 4, 5000));
        // A RecyclerView creates children only when laid out; 1080 by 20000 pixels gives room for
        // every row, so getChildAt(i) is row i for all four.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertTrue(AppDriver.text(my).startsWith("张三\n13800000000\nVIP推荐码:VIP8888\n我的项目\n"));
        assertEquals("智能门锁专利申请\n编号\nP2024001\n发明\n一种智能门锁\n进度\n立案中\n新型\n门锁结构\n完成时间\n2024-12-31\n外观\n门锁外观",
                AppDriver.text(list.getChildAt(0)));
        // each status and date, in the row and in the detail the row opens (names one a line)
        String[] rows = {"立案中|2024-12-31|张三|王五\n赵六", "项目处理|2025-03-01|张三\n钱七|王五", "案件处理|2024-07-01|张三|周九", "结案|2023-01-01|张三|周九"};
        // Each rows entry is progress|finish time|userName|liuchengerName split on the pipe; a
        // newline inside a field means two names listed one per line.
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i].split("\\|");
            String text = AppDriver.text(list.getChildAt(i));
            // The row must show the same progress and finish time as the detail, each followed by
            // a newline.
            assertTrue(text.contains("进度\n" + row[0] + "\n") && text.contains("完成时间\n" + row[1] + "\n"));
            list.getChildAt(i).performClick();
            Activity detail = AppDriver.next(3000);
            assertTrue(detail instanceof ProjectDetailActity);
            StringBuilder shown = new StringBuilder();
            // Joins the four detail fields, each prefixed with '|', so the result equals "|" plus
            // the row entry only when all four match in order.
            for (int id : new int[]{R.id.progress, R.id.time, R.id.userName, R.id.liuchengerName}) shown.append('|').append(((TextView) detail.findViewById(id)).getText());
            assertEquals("|" + rows[i], shown.toString());
        }
        // a project without a finish date shows none, in its row and in its detail
        Project open = new Project();
        // Only a name and people are set; the finish time is left unset.
        open.name = "未结项目";
        open.userName = open.iperName = open.liuchengerName = "张三";
        ((ProjectAdapter) list.getAdapter()).setData(Collections.singletonList(open));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The row's lll2 text must be empty for the unset date.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.lll2)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("", ((TextView) AppDriver.next(3000).findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void newUserHasNoVipCodeNorProjectsAndPullRefreshes() throws Exception {
        newUser("钱多多");
        // Kept so the page's own profile fetch can be detected when it replaces the stored user
        // object.
        Object stored = UserData.getInstance().getUserinfo();
        View my = myPage();
        TextView name = my.findViewById(R.id.username);
        // Reference comparison: the condition holds only once UserData holds a new object, not
        // merely new values.
        assertTrue(AppDriver.until(() -> UserData.getInstance().getUserinfo() != stored, 5000));
        assertEquals("钱多多", name.getText().toString());
        // A new user has no VIP code, so the vip_info block is hidden.
        assertEquals(View.GONE, my.findViewById(R.id.vip_info).getVisibility());
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // Renames the user on the backend directly, so only a refresh can bring the new name to
        // the page.
        call(UserData.getInstance().getToken(), "/app/user/updateUser", "id", UserData.getInstance().getUserinfo().id, "name", "钱满满");
        SwipeRefreshLayout swipe = my.findViewById(R.id.mSwipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private mListener field; reading it by
        // reflection lets the test fire a refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turns the spinner on as a real pull would, so the check that it turns off shows that the
        // refresh finished.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(AppDriver.until(() -> !swipe.isRefreshing(), 5000));
        assertEquals("钱满满", name.getText().toString());
        // pulled again and left before the answer: the answer is still taken in
        Object refreshed = UserData.getInstance().getUserinfo();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The activity is destroyed before the second refresh can answer; the check then needs
        // UserData to hold a different object than before.
        main.pause().stop().destroy();
        assertTrue(AppDriver.until(() -> UserData.getInstance().getUserinfo() != refreshed, 5000));
    }

    @Test
    public void profileChangesNameThenLogsOut() throws Exception {
        String phone = newUser("王小明");
        // Built directly; it reads the user that newUser stored in UserData.
        ActivityController<UserActivity> profile = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity user = profile.get();
        assertTrue(AppDriver.text(user.getWindow().getDecorView()).contains("王小明\n手机号\n" + phone));
        user.findViewById(R.id.t1_name).performClick();
        Activity change = AppDriver.next(2000);
        assertTrue(change instanceof ChangeNameActivity);
        EditText input = change.findViewById(R.id.name_et);
        assertEquals("王小明", input.getText().toString());
        // Input of only spaces counts as empty and is refused with a prompt toast.
        input.setText("  ");
        assertEquals("请输入姓名", toast(change.findViewById(R.id.save)));
        input.setText("王大明");
        assertEquals("修改成功", toast(change.findViewById(R.id.save)));
        assertTrue(change.isFinishing());
        // Pausing and resuming the profile must make it show the changed name.
        profile.pause().resume();
        assertEquals("王大明", ((TextView) user.findViewById(R.id.user_name)).getText().toString());
        String id = UserData.getInstance().getUserinfo().id, token = UserData.getInstance().getToken();
        assertTrue(call(token, "/app/user/getUserDetail", "id", id).contains("\"name\":\"王大明\""));
        // Clearing the private userinfo cache makes getUserinfo rebuild the user, so the next
        // check shows the new name was stored and not only held in memory.
        Field cached = UserData.class.getDeclaredField("userinfo");
        cached.setAccessible(true);
        cached.set(UserData.getInstance(), null);
        assertEquals("王大明", UserData.getInstance().getUserinfo().name);

        user.findViewById(R.id.logout).performClick();
        // The ok button of the logout confirm dialog logs out and raises the toast.
        assertEquals("退出成功", toast(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok)));
        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
        assertTrue(user.isFinishing());
        assertNull(UserData.getInstance().getUserinfo());
        assertEquals("", UserData.getInstance().getToken());
        // The old token is refused with code 401, so logout also ended the session on the backend.
        assertEquals("{\"code\":\"401\"}", call(token, "/app/user/getUserDetail", "id", id));
    }

    /** Clicks the view and returns the text of the toast that follows. */
    private static String toast(View view) throws Exception {
        // Reset first so that an earlier toast cannot be returned.
        ShadowToast.reset();
        view.performClick();
        AppDriver.until(() -> ShadowToast.getLatestToast() != null, 5000);
        return AppDriver.text(ShadowToast.getLatestToast().getView());
    }

    /** The main screen's "我的" tab, tapped once the screen shows. */
    private View myPage() throws Exception {
        // Also kept in the main field so a test can end the activity's lifecycle itself.
        this.main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = this.main.get();
        View my = fragment(main, "MyFragment").getView();
        // The my tab is tapped only after the home page shows; the result of this wait is not
        // asserted.
        AppDriver.until(() -> fragment(main, "HomeFragment").getView().isShown(), 2000);
        main.findViewById(R.id.home_my_bt).performClick();
        assertTrue(AppDriver.until(my::isShown, 2000));
        return my;
    }

    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Registers a new user at the backend (reading its code from the log) and signs it in as LoginActivity does. */
    private static String newUser(String name) throws Exception {
        // "15" plus nanoTime modulo 10^9, zero-padded to nine digits, gives 11 digits: for
        // example, a remainder of 123456789 gives 15123456789. A fresh number each run keeps
        // signups from colliding.
        String phone = "15" + String.format("%09d", System.nanoTime() % 1000000000L);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Tees System.out: every byte goes to the real console and into log, because the
        // verification code is read from the printed output.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        try {
            call(null, "/app/user/sendShortMessage", "phone", phone);
        } finally {
            // The original stream is restored even when the request throws.
            System.setOut(out);
        }
        // Captures the digits printed after the phone number.
        Matcher code = Pattern.compile("验证码 " + phone + ": (\\d+)").matcher(log.toString());
        assertTrue(code.find());
        // The password is sent as its MD5 hex, both at signup and at login.
        String password = MD5Util.getMD5Str("654321");
        call(null, "/app/user/signIn", "phone", phone, "code", code.group(1), "name", name, "password", password,
                "referralCode", "", "roleLevel", "0", "sex", "1");
        // Logs in and stores the parsed LoginDto content in UserData, as LoginActivity would.
        UserData.getInstance().setUserData(GsonUtils.fromJson(call(null, "/app/user/login", "phone", phone, "password", password), LoginDto.class).content);
        return phone;
    }

    /**
     * Posts form fields given as alternating name and value pairs, sends the token header only
     * when it is non-null, and returns the response body as a string; an odd count of form entries
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String call(String token, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url("http://api.vendor.example:8080" + path).post(body.build());
        if (token != null) request.header("token", token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
