package com.belmelor.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.belmelor.video.bean.LoginDto;
import com.belmelor.video.utils.MD5Util;
import com.belmelor.video.utils.UserData;
import com.blankj.utilcode.util.GsonUtils;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Hosts the app under Robolectric as Android would: starts what the app asks for, runs its main looper, reads its screens. */
public final class AppDriver {
    /** The user that the backend's seed file registers. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";
    private static BackendServer backend;

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) backend = BackendServer.start(8080);
        return backend;
    }

    /** Signs the seeded user in at the backend and keeps the answer as LoginActivity does. */
    public static void login() throws Exception {
        backend();
        FormBody form = new FormBody.Builder().add("phone", PHONE).add("password", MD5Util.getMD5Str(PASSWORD)).build();
        Request request = new Request.Builder().url("http://api.vendor.example:8080/app/user/login").post(form).build();
        UserData.getInstance().setUserData(GsonUtils.fromJson(new OkHttpClient().newCall(request).execute().body().string(), LoginDto.class).content);
    }

    /** The launcher activity that the manifest names, started as the launcher starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(app, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the app starts another screen (then starts and returns it) or ms pass (null). */
    public static Activity next(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) return start(intent);
            if (intent == null) idle(); // a permission request has no screen of the app's own
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Runs the main looper (answers from the network arrive on it) until the condition holds or ms pass. */
    public static boolean until(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle();
        }
        return true;
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /** The texts a user sees on a screen: every shown text and hint, in layout order. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = ((EditText) v).getHint();
            if (t != null && t.length() > 0) out.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
