// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {
    private final T result;

    public AbortableFuture(T result) {
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        callback.onSuccess(result);
    }
}
