// Stand-in for the OkGo HTTP library's request builder (not served by any registry).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.LinkedHashMap;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    // Only a StringCallback is accepted here, where OkGo's request takes any Callback.
    public void execute(StringCallback callback) {
        callback.onStart((Request) this);
        OkGo.getInstance().enqueue(builder().tag(tag).build(), callback);
    }
}
