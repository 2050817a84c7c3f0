/*
 * Restores the saved session into static fields when the process starts, then sets up the shared
 * HTTP client, the default load-state pages and the chat SDK. The rest of the app reads these
 * static fields. Every request sent through OkGo passes an interceptor that rewrites its host and
 * port with toServer, which WebViewActivity also uses for web pages.
 */
package com.dorbelor.doctor.app;

import android.app.Application;

import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.LoginInfoModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.nim.session.SickAttachment;
import com.dorbelor.doctor.nim.session.SickMsgViewHolderGuess;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class MyApplication extends Application {

    /**
     * Set first in onCreate, so code running after application start can reach the instance.
     */
    public static MyApplication myApplication;
    public static String token;
    public static LoginInfoModel userInfo;
    public static UserInfo userInfoAll;
    public static ConfigListModel configListModel;
    public static int level;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        token = SPUtils.getSharedStringData(this, "token");
        userInfo = GsonUtils.GsonToBean(SPUtils.getSharedStringData(this, AppConstant.USER_INFO_LOGIN), LoginInfoModel.class);
        userInfoAll = GsonUtils.GsonToBean(SPUtils.getSharedStringData(this, AppConstant.USER_INFO_ALL), UserInfo.class);
        // Gives 0 when the saved record or its inner userInfo is missing; the guard keeps a first
        // launch from failing here.
        level = userInfoAll == null || userInfoAll.userInfo == null ? 0 : userInfoAll.userInfo.level;
        configListModel = GsonUtils.GsonToBean(SPUtils.getSharedStringData(this, "appconfig"), ConfigListModel.class);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs for each request and rebuilds it with the same method, headers and
                        // body but the address from toServer, so a server setting reaches every
                        // call without touching callers.
                        return chain.proceed(chain.request().newBuilder().url(toServer(chain.request().url())).build());
                    }
                })
                .build();
        // OkGo is given this client so its requests pass through the interceptor above.
        OkGo.getInstance().init(this).setOkHttpClient(client);

        // Sets up the process-wide state pages once. BaseFragment's LoadSir.getDefault().register
        // depends on this, and the loading page is what a registered view shows first.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallBack())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallBack.class)
                .commit();

        String account = SPUtils.getSharedStringData(this, AppConstant.YUNACCID);
        // With a saved account, the SDK is started with that account and the saved token. An empty
        // account passes null login info.
        NIMClient.init(this, account.isEmpty() ? null : new LoginInfo(account, SPUtils.getSharedStringData(this, AppConstant.YUNTOKEN)));
        // Messages whose attachment is a SickAttachment are drawn by SickMsgViewHolderGuess.
        NimUIKit.registerMsgItemViewHolder(SickAttachment.class, SickMsgViewHolderGuess.class);
    }

    /** The `server` setting: when it is set, every address the app calls is moved to that server's host and port. */
    public static HttpUrl toServer(HttpUrl url) {
        // The property is read on every call, so a changed value applies from the next request.
        // Empty or unparsable text makes HttpUrl.parse return null, and the address is left as it
        // is.
        HttpUrl server = HttpUrl.parse(System.getProperty("server", ""));
        // Only host and port change; scheme, path and query stay. Example: an https request on
        // port 443, with server set to an http address on port 8080, goes to that host on 8080
        // still over https. A server text with no port gives its scheme's default, 80 for http.
        return server == null ? url : url.newBuilder().host(server.host()).port(server.port()).build();
    }
}
