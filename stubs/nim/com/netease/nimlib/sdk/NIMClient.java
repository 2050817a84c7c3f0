// Stand-in for the NetEase NIM SDK, an IM service that can't be had here: it keeps the login and the messages in memory.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** Starts the service with an empty store (it lives as long as the app's process), logged in when loginInfo is given. */
    public static synchronized void init(Context context, LoginInfo loginInfo) {
        services.clear();
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
