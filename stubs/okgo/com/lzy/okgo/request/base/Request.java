// Stand-in for OkGo (com.lzy.okgo): the base of GET and POST requests, run through OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder builder();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = OkGo.getInstance().newCall(builder().tag(tag).build());
        Runnable start = () -> {
            callback.onStart(this);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliver(main, call, callback, new Response<T>(null, e, null));
                }

                @Override
                public void onResponse(Call c, okhttp3.Response raw) {
                    Response<T> response;
                    try {
                        // Every HTTP status reaches convertResponse here, whereas OkGo sends 404
                        // and 5xx answers to onError without converting them.
                        response = new Response<>(callback.convertResponse(raw), null, raw);
                    } catch (Throwable t) {
                        response = new Response<>(null, t, raw);
                    }
                    raw.close();
                    deliver(main, call, callback, response);
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    private static <T> void deliver(Handler main, Call call, AbsCallback<T> callback, Response<T> response) {
        main.post(() -> {
            if (!OkGo.getInstance().done(call)) {
                return;
            }
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
