// Stand-in for the OkGo HTTP library's POST request (not served by any registry): params as a form body, or the upString body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String content, MediaType type) {
        body = RequestBody.create(type, content);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder builder() {
        RequestBody b = body;
        if (b == null) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) f.add(e.getKey(), e.getValue());
            b = f.build();
        }
        return new okhttp3.Request.Builder().url(url).post(b);
    }
}
