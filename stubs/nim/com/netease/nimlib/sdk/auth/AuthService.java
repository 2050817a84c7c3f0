// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        return new AbortableFuture<>(info);
    }

    public void logout() {
        account = null;
    }

    public String getAccount() {
        return account;
    }
}
