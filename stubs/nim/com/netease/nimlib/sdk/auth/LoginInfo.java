// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
