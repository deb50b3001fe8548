/*
 * Robolectric tests cover the app's reaction to an unknown saved token, the two CommDialog dialogs
 * and MD5Util's digest. The expiry test overwrites the stored token, relaunches through AppDriver
 * and follows the login-expired dialog to the login screen. The dialog tests show each dialog over
 * a LoginActivity and drive its buttons, reading dialog text through the text helper.
 */
package com.belmelor.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belmelor.video.acivity.LoginActivity;
import com.belmelor.video.acivity.MainActivity;
import com.belmelor.video.utils.CommDialog;
import com.belmelor.video.utils.MD5Util;
import com.belmelor.video.utils.UserData;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Session expiry, CommDialog and MD5Util. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void unknownTokenShowsLoginExpiredDialogWhoseOkOpensLogin() throws Exception {
        AppDriver.login();
        // Overwrites the stored token after login, so the relaunched app sends a token the backend
        // does not know.
        SPUtils.getInstance().put(UserData.tokenkey, "expired-token");
        AppDriver.launch();
        Activity main = AppDriver.next(5000);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null, 5000));
        // The latest dialog is read only after this pause, once the later answers have had time to
        // arrive.
        AppDriver.until(() -> false, 1000);                    // the screen's other calls answer 401 too
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("登录失效,请重新登录", text(d, R.id.title));
        // The expiry dialog has no content text, so that view is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.content_t).getVisibility());
        // Back does not dismiss the dialog; only the ok button does.
        d.onBackPressed();
        assertTrue(d.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the main screen's permission request
        // Ok dismisses the dialog, finishes the main screen, clears the token and user, and opens
        // login.
        d.findViewById(R.id.bt_ok).performClick();
        assertFalse(d.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(UserData.getInstance().getToken().isEmpty());
        assertNull(UserData.getInstance().getUserinfo());
        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
    }

    @Test
    public void commDialogShowsTitleContentAndButtonAndRunsTheListener() throws Exception {
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        List<View> clicks = new ArrayList<>();
        Dialog d = CommDialog.showDialog(a, "标题", "内容", "好的", clicks::add);
        assertTrue(d.isShowing());
        assertEquals("标题", text(d, R.id.title));
        assertEquals("内容", text(d, R.id.content_t));
        assertEquals(View.VISIBLE, d.findViewById(R.id.content_t).getVisibility());
        assertEquals("好的", text(d, R.id.bt_ok));
        // The dialog is 80 percent of the screen width, truncated to an int.
        assertEquals((int) (a.getResources().getDisplayMetrics().widthPixels * 0.8), d.getWindow().getAttributes().width);
        d.findViewById(R.id.bt_ok).performClick();
        assertEquals(1, clicks.size());
        assertFalse(d.isShowing());
        // Empty content hides the content view, and with a null listener ok still dismisses the
        // dialog.
        Dialog plain = CommDialog.showDialog(a, "标题", "", "确定", null);
        assertEquals(View.GONE, plain.findViewById(R.id.content_t).getVisibility());
        plain.findViewById(R.id.bt_ok).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void inputPwdDialogRefusesEmptyAndHandsOnTheTrimmedPassword() throws Exception {
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        List<Object> tags = new ArrayList<>();
        // The listener receives the view whose tag carries the entered password.
        Dialog d = CommDialog.showInputPwd(a, v -> tags.add(v.getTag()));
        TextView ok = d.findViewById(R.id.bt_ok), input = d.findViewById(R.id.content_t);
        ShadowToast.reset();
        ok.performClick();
        assertEquals("请输入密码", AppDriver.text(ShadowToast.getLatestToast().getView()));
        assertTrue(d.isShowing());
        assertTrue(tags.isEmpty());
        input.setText(" pw1 ");
        // The ok text color follows the input: color_333 when the trimmed text is non-empty, and
        // #DDDDDD when it is only spaces.
        assertEquals(a.getResources().getColor(R.color.color_333), ok.getCurrentTextColor());
        input.setText("  ");
        assertEquals(Color.parseColor("#DDDDDD"), ok.getCurrentTextColor());
        input.setText(" pw1 ");
        ok.performClick();
        // The tag holds the password with its surrounding spaces trimmed.
        assertEquals(List.of("pw1"), tags);
        assertFalse(d.isShowing());
        Dialog other = CommDialog.showInputPwd(a, v -> tags.add(v.getTag()));
        // Cancel dismisses the dialog without calling the listener, so the tag count stays at one.
        other.findViewById(R.id.bt_cancel).performClick();
        assertFalse(other.isShowing());
        assertEquals(1, tags.size());
    }

    @Test
    public void md5IsTheLowerHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.getMD5Str("123456"));
    }
}
