// Stand-in for the OkGo HTTP library (not served by any registry): runs requests on the given OkHttpClient, callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Set<Call> calls = Collections.synchronizedSet(new HashSet<>());
    private OkHttpClient client = new OkHttpClient();
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * The Application is ignored in this stub, whereas OkGo keeps it as its context.
     */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public void cancelTag(Object tag) {
        for (Call c : new ArrayList<>(calls)) if (tag.equals(c.request().tag())) c.cancel();
    }

    public void enqueue(okhttp3.Request request, StringCallback cb) {
        enqueue(client.newCall(request), cb, retryCount);
    }

    private void enqueue(Call call, StringCallback cb, int retries) {
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (retries > 0 && !c.isCanceled()) {
                    calls.remove(c);
                    enqueue(c.clone(), cb, retries - 1);
                } else deliver(c, cb, false, null);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response r) {
                String body = null;
                try (ResponseBody b = r.body()) {
                    body = b.string();
                } catch (IOException e) {
                    deliver(c, cb, false, null);
                    return;
                }
                deliver(c, cb, r.isSuccessful(), body);
            }
        });
    }

    private void deliver(Call call, StringCallback cb, boolean ok, String body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            calls.remove(call);
            if (call.isCanceled()) return;
            if (ok) cb.onSuccess(new Response<>(body));
            else cb.onError(new Response<>(body));
            cb.onFinish();
        });
    }
}
