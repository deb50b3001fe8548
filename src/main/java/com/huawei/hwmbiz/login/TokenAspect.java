/*
 * Before any method carrying the CheckToken annotation runs, installs into RxHttp an OkHttp client
 * whose interceptor retries requests that come back 401 Unauthorized. The interceptor reads the
 * cached token on a sub thread. If the request carried some other token, it resends the request
 * with the cached one. If the request carried the cached token, it asks the login logic for a
 * refresh and waits for a TokenState event on the EventBus before resending. The calling thread
 * blocks on a CountDownLatch until one of these paths ends, and the whole handling runs under the
 * class lock, so concurrent 401s are handled one after another.
 */
package com.huawei.hwmbiz.login;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.eventbus.TokenState;
import com.huawei.hwmbiz.login.api.impl.LoginLogicProxy;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.RxHttp;

/**
 * 切面编程
 */
@Aspect
public class TokenAspect {
    static final String TAG = TokenAspect.class.getSimpleName();

    /**
     * Built on the first advised call and reused afterwards, so every later RxHttp.init gets the
     * same client and interceptor.
     */
    private OkHttpClient okHttpClient;

    private Interceptor tokenInterceptor = chain -> {
        final Request request = chain.request();
        final Response response = chain.proceed(request);
        // Any status other than 401 passes straight through with no extra work.
        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return response;
        }
        // Since the lock is held while waiting on the latch, a second 401 on another thread waits
        // here until the first retry ends, and then reads the token cache afresh.
        synchronized (TokenAspect.class) {
            HCLog.e(TAG, "token auth failed. request url: " + request.url().encodedPath());
            // One-element arrays carry results out of the async callbacks, since lambdas and the
            // anonymous listener can only capture effectively final locals.
            final Response[] responses = new Response[1];
            final CountDownLatch latch = new CountDownLatch(1);
            final String[] storedToken = new String[1];
            final boolean[] refreshed = new boolean[1];
            // With no current activity there is no Application to reach the token cache, so the
            // original 401 is returned unchanged.
            if (HCActivityManager.getInstance().getCurActivity() == null) {
                return response;
            }

            Application application = HCActivityManager.getInstance().getCurActivity().getApplication();
            // Each path below, error handlers included, must count the latch down exactly once; a
            // path that skipped it would leave the caller blocked in await.
            LoginInfoCache.getInstance(application).getTokenBlock()
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(token -> {
                        storedToken[0] = token;
                        final boolean[] capital = new boolean[1];
                        final boolean[] hasBasic = new boolean[1];
                        final Request[] newRequest = new Request[1];
                        // A request with no Authorization header in either case is not retried:
                        // the latch is released with refreshed still false, so the 401 is
                        // returned.
                        if (request.header("Authorization") == null && request.header("authorization") == null) {
                            latch.countDown();
                            return;
                        }
                        String headerToken;
                        // Records the header name's case in capital so the retry writes the token
                        // back under the same name; the capitalized name wins when both are
                        // present.
                        if (request.header("Authorization") == null) {
                            headerToken = request.header("authorization");
                        } else {
                            capital[0] = true;
                            headerToken = request.header("Authorization");
                        }
                        // A Basic prefix is stripped so the bare value can be compared with the
                        // cached token, and hasBasic makes the retry add it back; for example,
                        // "Basic abc" is compared as "abc".
                        if (!TextUtils.isEmpty(headerToken) && headerToken.contains("Basic")) {
                            hasBasic[0] = true;
                            headerToken = headerToken.replace("Basic ", "");
                        }

                        // Equal means the cached token itself was rejected, so a new one is
                        // needed; otherwise the cache already holds a different token and the
                        // request is simply resent with it.
                        if (token.equals(headerToken)) {
                            HCLog.i(TAG, "token was invalid. refresh token. old token: "
                                    + StringUtil.formatString(headerToken));
                            // Registered before the refresh is triggered, so the TokenState event
                            // that the refresh produces has a listener waiting for it.
                            Object tokenStateListener = new Object() {
                                @Subscribe(threadMode = ThreadMode.MAIN)
                                public void subscriberTokenState(TokenState state) throws IOException {
                                    String newToken = null;
                                    if (state != null) {
                                        newToken = state.getToken();
                                    }
                                    // Unregistering first makes the listener one-shot, so later
                                    // TokenState events do not resend this request again.
                                    EventBus.getDefault().unregister(this);
                                    // An empty token, or one equal to the token already cached,
                                    // gives nothing new to retry with, so the 401 is kept.
                                    if (TextUtils.isEmpty(newToken) || newToken.equals(storedToken[0])) {
                                        latch.countDown();
                                        return;
                                    }

                                    // The event arrives on the main thread, so the blocking retry
                                    // call is moved to a sub thread. It goes on down the chain, so a
                                    // second 401 does not come back through this interceptor.
                                    Observable.just(newToken)
                                            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                                            .subscribe(
                                                    refreshedToken -> {
                                                        HCLog.i(TAG, "request with refreshedToken, url: "
                                                                + request.url().encodedPath());
                                                        getNewRequest(request, refreshedToken, capital, hasBasic, newRequest);
                                                        responses[0] = chain.proceed(newRequest[0]);
                                                        // Set only after proceed returns; if proceed throws,
                                                        // the error handler releases the latch with
                                                        // refreshed still false and the 401 is returned.
                                                        refreshed[0] = true;
                                                        latch.countDown();
                                                    }, e -> {
                                                        HCLog.e(TAG, e.toString());
                                                        latch.countDown();
                                                    });
                                }
                            };
                            EventBus.getDefault().register(tokenStateListener);
                            // false means no refresh is allowed now, so the listener is removed,
                            // the latch is released and the 401 is kept.
                            boolean isAllow = new LoginLogicProxy(application).handlerAccessToken();
                            if (!isAllow) {
                                HCLog.i(TAG, "only allow to refresh once in 20s");
                                EventBus.getDefault().unregister(tokenStateListener);
                                latch.countDown();
                            }
                        } else {
                            // The cache already holds a token other than the rejected one, so the
                            // request is resent at once with it and no refresh is asked for.
                            HCLog.w(TAG, "request retry. request url: " + request.url().encodedPath());
                            getNewRequest(request, token, capital, hasBasic, newRequest);
                            responses[0] = chain.proceed(newRequest[0]);
                            refreshed[0] = true;
                            latch.countDown();
                        }
                    }, e -> {
                        HCLog.e(TAG, e.toString());
                        latch.countDown();
                    });

            // The token lookup and the retries run on sub threads and the event arrives on the
            // main thread, so none of them needs this blocked thread. If the wait is interrupted,
            // the outcome depends on whatever refreshed holds at that moment.
            try {
                latch.await();
            } catch (InterruptedException e) {
                HCLog.e(TAG, "countDownLatch await failed:" + e.toString());
            }
            if (refreshed[0]) {
                HCLog.i(TAG, "request retry success. request url:" + request.url().encodedPath());
                // The original 401 response is closed before the retried one is returned, so its
                // connection is released; on the failure path it is handed back to the caller
                // instead.
                response.close();
                return responses[0];
            } else {
                HCLog.i(TAG, "request retry failed. request url:" + request.url().encodedPath());
                return response;
            }
        }
    };

    /**
     * 添加拦截器
     *
     * @param point pointcut
     */
    @Before("checkTokenBehavior()")
    public void authPoint(JoinPoint point) {
        if (okHttpClient == null) {
            // Connect, read and write timeouts are all 10 seconds, and the token interceptor is
            // added as an application interceptor.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(tokenInterceptor)
                    .build();
        }

        // Runs before every advised call, not only the first, always passing the same client.
        RxHttp.init(okHttpClient);
    }

    /**
     * get new request
     *
     * @param request request
     * @param token token
     * @param capital capital
     * @param hasBasic hasBasic
     * @param newRequest newRequest
     */
    final void getNewRequest(Request request, String token, boolean[] capital, boolean[] hasBasic,
                             Request[] newRequest) {
        // Four cases from the two flags: capital picks Authorization or authorization as the
        // header name, and hasBasic adds the Basic prefix. header() replaces the old value rather
        // than adding a second one. For example, capital true and hasBasic false give
        // "Authorization: <token>".
        if (capital[0] && hasBasic[0]) {
            newRequest[0] = request.newBuilder()
                    .header("Authorization", "Basic " + token)
                    .build();
        } else if (capital[0] && !hasBasic[0]) {
            newRequest[0] = request.newBuilder()
                    .header("Authorization", token)
                    .build();
        } else if (!capital[0] && hasBasic[0]) {
            newRequest[0] = request.newBuilder()
                    .header("authorization", "Basic " + token)
                    .build();
        } else {
            newRequest[0] = request.newBuilder()
                    .header("authorization", token)
                    .build();
        }
    }

    /**
     * 注册切点
     */
    @Pointcut("@annotation(com.huawei.hwmbiz.aspect.CheckToken)")
    public void checkTokenBehavior() {
    }
}
