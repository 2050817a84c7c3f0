// Stand-in for OkGo (com.lzy.okgo): entry point and the OkHttpClient behind it.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private final List<Call> calls = new ArrayList<>();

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
     * The app is ignored and this is returned; OkGo keeps the Application as its context.
     */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // This is a plain OkHttpClient with OkHttp's own defaults; OkGo builds its default
            // client with its own timeouts.
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public Call newCall(okhttp3.Request request) {
        Call call = getOkHttpClient().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        return call;
    }

    /** Forgets the call; false when it was cancelled, so its callback must not run. */
    public boolean done(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
        return !call.isCanceled();
    }

    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
