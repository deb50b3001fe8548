/*
 * Application subclass that sets up shared state when the process starts. It stores itself in the
 * static mapp for code that needs a context, builds one OkHttpClient and gives it to both OkGo and
 * OkHttpUtils, and initialises the utility library and the meeting SDK. The client's second
 * interceptor adds the saved token to outgoing requests and reads each JSON response. If the
 * body's code is "401", it shows a single blocking dialog whose button clears user data and
 * restarts at LoginActivity.
 */
package com.belmelor.video.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.belmelor.video.R;
import com.belmelor.video.acivity.LoginActivity;
import com.belmelor.video.utils.CommDialog;
import com.belmelor.video.utils.LoggingInterceptor;
import com.belmelor.video.utils.MeetingUtils;
import com.belmelor.video.utils.UserData;
import com.zhy.http.okhttp.OkHttpUtils;

import java.nio.charset.Charset;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class ThzVideoApplication extends Application {
    /**
     * Static handle to this Application, set first in onCreate; adapters and dialogs read it for
     * resources and inflation.
     */
    public static Application mapp;
    /**
     * The one re-login dialog, null when none is open; it is touched only inside runOnUiThread,
     * which keeps repeated 401 replies from stacking dialogs.
     */
    Dialog mDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        mapp = this;
        OkGo.getInstance().init(this);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor()
                .setLevel(LoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(chain -> {
            Request request = chain.request();
            // Without a saved token the request goes out unchanged.
            if (!TextUtils.isEmpty(UserData.getInstance().getToken())) {
                Request.Builder builder = request.newBuilder();
                builder.header("token", UserData.getInstance().getToken());
                request = builder.build();
            }
            Response response = chain.proceed(request);
            // Any exception below is caught and the original response is returned as it came back,
            // for example when there is no content type, the body is not JSON, or there is no
            // body.
            try {
                ResponseBody responseBody = response.body();

                BufferedSource source = responseBody.source();
                // Buffer the entire body.
                source.request(Long.MAX_VALUE);
                // Reading a clone leaves the buffered bytes in place, so the caller can still read
                // the full body from the returned response.
                Buffer buffer = source.buffer();

                Charset charset = Charset.defaultCharset();
                // Falls back to the platform default charset when the content type names none.
                charset = responseBody.contentType().charset(charset);
                String bodyString = buffer.clone().readString(charset);
                JSONObject jsonObject = new JSONObject(bodyString);
                String code = jsonObject.optString("code");
                if ("401".equals(code)) {
                    // A 401 that arrives with no activity in front returns the response and shows
                    // no dialog.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return response;
                    }
                    // An interceptor runs on the thread executing the call, so the dialog is
                    // created and shown on the activity's UI thread instead.
                    activity.runOnUiThread(() -> {
                        // The dialog is built only when none exists; a further 401 while it exists
                        // just calls show again on the same instance.
                        if (mDialog == null) {
                            mDialog = CommDialog.showDialog(activity, "登录失效,请重新登录","","确定",null);
                            // Replaces the button listener that CommDialog set, so this handler
                            // dismisses the dialog itself. It then finishes all activities, clears
                            // stored user data and opens LoginActivity from the captured activity.
                            mDialog.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                                mDialog.dismiss();
                                mDialog = null;
                                ActivityUtils.finishAllActivities();
                                UserData.getInstance().clearData();
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                            });
                            // The dialog can't be closed with back or by touching outside, so the
                            // button is the only way out.
                            mDialog.setCancelable(false);
                            mDialog.setCanceledOnTouchOutside(false);
                            // Any dismissal also clears mDialog, so the next 401 builds a fresh
                            // dialog.
                            mDialog.setOnDismissListener(dialogInterface -> {
                                mDialog = null;
                            });
                            mDialog.show();
                        } else {
                            mDialog.show();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }).build();
        // OkGo and, later, OkHttpUtils share the same client with both interceptors, so both HTTP
        // stacks send the token and run the 401 check.
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setRetryCount(0);                               //设置网络请求重试次数
        Utils.init(this);
        MeetingUtils.initMeeting(this);
        OkHttpUtils.initClient(okHttpClient);
    }
}
