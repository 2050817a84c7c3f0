// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
