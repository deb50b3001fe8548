/*
 * Drives the app's start, login, registration, password-reset and privacy screens under
 * Robolectric, checking toasts, dialogs, started activities and stored user data against a backend
 * reached over HTTP. Before each test, setUp calls AppDriver.backend(), clears UserData and tees
 * System.out into log, so code() can read the verification codes the backend prints. tearDown
 * restores the real stream. Helpers type into views, click, and read back the latest toast or
 * dialog, waiting through AppDriver.until with a 5000 ms limit. phone() supplies numbers the
 * backend has never seen, and signUp registers a user by direct HTTP posts rather than through the
 * UI.
 */
package com.belmelor.video;

import static com.belmelor.video.AppDriver.PASSWORD;
import static com.belmelor.video.AppDriver.PHONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belmelor.video.acivity.*;
import com.belmelor.video.utils.MD5Util;
import com.belmelor.video.utils.UserData;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start, password and code login, register, find password, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * The real stdout. The tee keeps echoing to it, and tearDown puts it back.
     */
    private final PrintStream out = System.out;
    /**
     * Everything printed during the current test. Access is synchronized on the buffer itself so
     * that writes and the reads and resets in code() never interleave.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // The result is not used here. registerWithCodeThenTheNewUserLogsIn calls it again to
        // reach the backend's users map.
        AppDriver.backend();
        // Clears any stored token and user so one test's login cannot carry into the next;
        // startOpensLoginWithoutTokenAndMainWithOne needs to begin with no token.
        UserData.getInstance().clearData();
        // Each byte goes both to the original stream and to log. Without tearDown, the next setUp
        // would wrap this tee, and bytes would also land in stale buffers.
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); synchronized (log) { log.write(b); } }
        }, true));
    }

    @After
    public void tearDown() {
        // Restoring the saved stream keeps tees from stacking across tests.
        System.setOut(out);
    }

    /** The code the backend printed for phone, waited for on the main looper. */
    private String code(String phone) throws Exception {
        // This is a one-element array because the lambda cannot assign a local. It carries the
        // matcher that found a line out to group(1).
        Matcher[] m = new Matcher[1];
        assertTrue(AppDriver.until(() -> {
            // The matcher is rebuilt over the whole log on every poll. The trailing \R requires a
            // complete line, so a half-written one is never matched. For a printed code of 042817,
            // group(1) is "042817", and the leading zero survives because it stays a string.
            synchronized (log) { m[0] = Pattern.compile("\\[backend] 验证码 " + phone + ": (\\d+)\\R").matcher(log.toString()); }
            return m[0].find();
        }, 5000));
        // Resetting after a match means a later call for the same phone waits for a new line
        // instead of returning the old code.
        synchronized (log) { log.reset(); }
        return m[0].group(1);
    }

    private static String phone() {
        // The number is 139 followed by nanoTime modulo 10^8, zero-padded to eight digits. For
        // example, a remainder of 12345 gives 13900012345.
        return "139" + String.format("%08d", System.nanoTime() % 100000000);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast(Activity a, int id) throws Exception {
        // The reset comes first so a toast from an earlier click is not taken for this one.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // The until result is ignored here. If no toast appears within 5000 ms, the method returns
        // null and the caller's assertEquals reports the mismatch.
        AppDriver.until(() -> ShadowToast.getLatestToast() != null, 5000);
        return ShadowToast.getLatestToast() == null ? null : AppDriver.text(ShadowToast.getLatestToast().getView());
    }

    /** The app's own dialog (CommDialog), once shown over the loading one. */
    private static Dialog dialog() throws Exception {
        // Requiring R.id.title, not just any dialog, is what makes this wait past the loading
        // dialog until the app's own dialog is the latest one.
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null, 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** The login screen with the privacy box ticked. */
    private static Activity login() throws Exception {
        // The screen starts from an explicit Intent and then gets the box ticked, so callers begin
        // in a state where the privacy check passes.
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tick(a, true);
        return a;
    }

    private static void tick(Activity a, boolean on) {
        ((CheckBox) a.findViewById(R.id.mCheckBox)).setChecked(on);
    }

    /**
     * Returns whatever activity AppDriver.next reports within 5000 ms of the click. It returns
     * null if nothing starts; callers check for MainActivity.
     */
    private static Activity pwdLogin(Activity login, String phone, String pwd) throws Exception {
        type(login, R.id.user_name, phone);
        type(login, R.id.pwd_et, pwd);
        login.findViewById(R.id.login).performClick();
        return AppDriver.next(5000);
    }

    /** Signs a new user up at the backend (setup, not through the app). */
    private void signUp(String phone, String pwd) throws Exception {
        // A code must be requested first, because signIn needs the code this request makes the
        // backend print, which code(phone) reads from log.
        post("sendShortMessage", new FormBody.Builder().add("phone", phone));
        // The password is posted through MD5Util.getMD5Str, not as typed.
        post("signIn", new FormBody.Builder().add("phone", phone).add("code", code(phone)).add("name", "张三").add("password", MD5Util.getMD5Str(pwd)));
    }

    private static void post(String path, FormBody.Builder form) throws Exception {
        // A new client is built for each call, and the response is closed unread. The status is
        // not checked, so a failed setup only shows up later as a missing code or a failed login.
        new OkHttpClient().newCall(new Request.Builder().url("http://api.vendor.example:8080/app/user/" + path).post(form.build()).build()).execute().close();
    }

    @Test
    public void startOpensLoginWithoutTokenAndMainWithOne() throws Exception {
        // Nothing may start within the first 900 ms of main-looper time. The LoginActivity must
        // appear after that, within 5000 ms.
        AppDriver.launch();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
        // With a token stored by AppDriver.login, the same launch must lead to MainActivity
        // instead.
        AppDriver.login();
        AppDriver.launch();
        assertTrue(AppDriver.next(5000) instanceof MainActivity);
    }

    @Test
    public void passwordLoginStoresUserAndOpensMain() throws Exception {
        assertTrue(pwdLogin(login(), PHONE, PASSWORD) instanceof MainActivity);
        assertEquals(PHONE, UserData.getInstance().getUserinfo().phone);
        assertFalse(UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void passwordLoginRefusesUntickedBoxEmptyFieldsAndWrongPassword() throws Exception {
        // Each step changes one thing from a valid state, so each toast pins one check in order.
        // The privacy box comes first, then an empty phone, then an empty password, then the
        // backend's wrong-password reply.
        Activity a = login();
        tick(a, false);
        type(a, R.id.user_name, PHONE);
        type(a, R.id.pwd_et, PASSWORD);
        assertEquals("请勾选同意用户隐私政策", toast(a, R.id.login));
        tick(a, true);
        type(a, R.id.user_name, "");
        assertEquals("请输入手机号", toast(a, R.id.login));
        type(a, R.id.user_name, PHONE);
        type(a, R.id.pwd_et, "");
        assertEquals("请输入密码", toast(a, R.id.login));
        type(a, R.id.pwd_et, "wrong");
        assertEquals("密码错误", toast(a, R.id.login));
        // No activity starting within 500 ms shows the failed attempts kept the login screen in
        // place, and no token was saved.
        assertNull(AppDriver.next(500));
        assertTrue(UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void passwordLoginOfUnknownPhoneOffersRegisterWithThePhone() throws Exception {
        // A number the backend does not know, so the login click must produce the not-registered
        // dialog rather than a toast.
        String phone = phone();
        Activity a = login();
        type(a, R.id.user_name, phone);
        type(a, R.id.pwd_et, PASSWORD);
        a.findViewById(R.id.login).performClick();
        Dialog d = dialog();
        assertTrue(d.isShowing());
        assertEquals("该手机号未注册", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals("去注册", ((TextView) d.findViewById(R.id.bt_ok)).getText().toString());
        // The phone typed on the login screen must arrive prefilled on the register screen.
        d.findViewById(R.id.bt_ok).performClick();
        Activity reg = AppDriver.next(5000);
        assertTrue(reg instanceof RegisterActity);
        assertEquals(phone, text(reg, R.id.register_phone));
    }

    @Test
    public void codeLoginSendsCodeCountsDownAndOpensMain() throws Exception {
        Activity a = login();
        // Switching to the code tab reuses pwd_et for the verification code while user_name still
        // takes the phone.
        a.findViewById(R.id.code_login).performClick();
        type(a, R.id.user_name, PHONE);
        a.findViewById(R.id.sendCode).performClick();
        type(a, R.id.pwd_et, code(PHONE));
        // The wait ends only once the send button shows the 60S countdown, just before login is
        // clicked.
        assertTrue(AppDriver.until(() -> text(a, R.id.sendCode).equals("60S"), 5000));
        a.findViewById(R.id.login).performClick();
        assertTrue(AppDriver.next(5000) instanceof MainActivity);
        assertFalse(UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void codeTabRulesCountdownResetWrongCodeAndUnknownPhone() throws Exception {
        Activity a = login();
        a.findViewById(R.id.code_login).performClick();
        // These checks happen before any request: sending with no phone, then logging in with a
        // phone but no code.
        assertEquals("请输入手机号", toast(a, R.id.sendCode));
        type(a, R.id.user_name, PHONE);
        assertEquals("请输入验证码", toast(a, R.id.login));
        a.findViewById(R.id.sendCode).performClick();
        String code = code(PHONE);
        // Reaching 58S means the countdown is running when the button is clicked again below.
        assertTrue(AppDriver.until(() -> text(a, R.id.sendCode).equals("58S"), 5000));
        a.findViewById(R.id.sendCode).performClick();                 // ignored while counting
        // Switching to account login must reset the button to 获取验证码 and stop the countdown. After
        // 3 more seconds of looper time, the text must still not show a number.
        a.findViewById(R.id.acount_login).performClick();
        assertEquals("获取验证码", text(a, R.id.sendCode));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(a, R.id.sendCode));
        a.findViewById(R.id.code_login).performClick();
        // Picks a six-digit value that cannot equal the code just sent, so the backend must reject
        // it.
        type(a, R.id.pwd_et, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast(a, R.id.login));
        String phone = phone();
        type(a, R.id.user_name, phone);
        // For an unknown phone, the not-registered dialog appears on sending a code, before any
        // login attempt.
        a.findViewById(R.id.sendCode).performClick();
        Dialog d = dialog();
        assertEquals("该手机号未注册", ((TextView) d.findViewById(R.id.title)).getText().toString());
        d.findViewById(R.id.bt_ok).performClick();
        Activity reg = AppDriver.next(5000);
        assertEquals(phone, text(reg, R.id.register_phone));
    }

    @Test
    public void registerWithCodeThenTheNewUserLogsIn() throws Exception {
        String phone = phone();
        // The phone extra should prefill the phone field, the same way the unknown-phone dialog
        // hands it over.
        Activity r = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActity.class).putExtra("phone", phone));
        // Clearing the queue of started activities leaves only what the later login starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();     // its camera/microphone permission request
        assertEquals(phone, text(r, R.id.register_phone));
        r.findViewById(R.id.register_send_code).performClick();
        type(r, R.id.register_code, code(phone));
        assertTrue(AppDriver.until(() -> text(r, R.id.register_send_code).equals("60S"), 5000));
        type(r, R.id.register_name, "李四");
        type(r, R.id.register_invate, "INV1");
        type(r, R.id.register_pwd, "abc123");
        ((RadioButton) r.findViewById(R.id.sex_w)).setChecked(true);
        // A successful registration must both toast 注册成功 and finish the screen.
        assertEquals("注册成功", toast(r, R.id.register));
        assertTrue(r.isFinishing());
        // Reads the backend's private users map by reflection to see what the app sent. The test
        // expects that choosing sex_w stored sex "1" and that the invite field became
        // referralCode.
        Object user = ((Map<?, ?>) field(AppDriver.backend(), "users")).get(phone);
        assertEquals("1", field(user, "sex"));
        assertEquals("INV1", field(user, "referralCode"));
        // Logging in with the password typed at registration checks that the stored password
        // matches what login sends.
        assertTrue(pwdLogin(login(), phone, "abc123") instanceof MainActivity);
        assertEquals("李四", UserData.getInstance().getUserinfo().name);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // NoSuchFieldException if the name is absent.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void registerToastsEachEmptyFieldAndAWrongCode() throws Exception {
        // Without a phone extra, the phone field starts empty.
        Activity r = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActity.class));
        assertEquals("", text(r, R.id.register_phone));
        assertEquals("请输入手机号", toast(r, R.id.register_send_code));
        // Fields are filled one at a time in the order the screen validates them: name, phone,
        // code, invite, password. Each toast names the first field still empty.
        assertEquals("请输入姓名", toast(r, R.id.register));
        type(r, R.id.register_name, "王五");
        assertEquals("请输入手机号", toast(r, R.id.register));
        type(r, R.id.register_phone, phone());
        assertEquals("请输入验证码", toast(r, R.id.register));
        type(r, R.id.register_code, "999999");
        assertEquals("请输入邀请码", toast(r, R.id.register));
        type(r, R.id.register_invate, "INV");
        assertEquals("请输入密码", toast(r, R.id.register));
        type(r, R.id.register_pwd, "pw");
        // No code was ever sent for this fresh number, so once every field is filled the backend
        // answers with the wrong-code message and the screen stays open.
        assertEquals("验证码错误", toast(r, R.id.register));
        assertFalse(r.isFinishing());
    }

    @Test
    public void findPasswordFromLoginThenTheNewPasswordLogsIn() throws Exception {
        String phone = phone();
        // The user is created directly at the backend, so only the reset flow goes through the UI.
        signUp(phone, "old111");
        Activity a = login();
        a.findViewById(R.id.findPwd).performClick();
        Activity f = AppDriver.next(5000);
        assertTrue(f instanceof FindPwdActity);
        // Submit checks phone, then code, then password, one toast at a time.
        assertEquals("请输入手机号", toast(f, R.id.submit));
        type(f, R.id.phone_et, phone);
        assertEquals("请输入验证码", toast(f, R.id.submit));
        f.findViewById(R.id.send_code).performClick();
        type(f, R.id.code_et, code(phone));
        assertTrue(AppDriver.until(() -> text(f, R.id.send_code).equals("60S"), 5000));
        // With the code typed and the countdown running, only the password is still missing.
        assertEquals("请输入密码", toast(f, R.id.submit));
        type(f, R.id.pwd_et, "new222");
        assertEquals("密码修改成功", toast(f, R.id.submit));
        assertTrue(f.isFinishing());
        // The login screen a is still alive under the finished reset screen and is reused for the
        // final login.
        assertTrue(pwdLogin(a, phone, "new222") instanceof MainActivity);
    }

    @Test
    public void privacyLinkOpensWebPage() throws Exception {
        login().findViewById(R.id.login_xieyi).performClick();
        Activity w = AppDriver.next(5000);
        assertTrue(w instanceof WebActivity);
        assertEquals("用户隐私政策", text(w, R.id.back_text));
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching it, so
        // this checks only which page was requested.
        assertEquals("http://www.vendor.example/privacy.html", shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
