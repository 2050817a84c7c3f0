/*
 * Base for the app's screens. Each activity is registered with AppManager for its lifetime,
 * inflates its layout, binds its views and then calls the subclass hooks initPresenter and
 * initView in that order. It also provides shared helpers for starting screens with an optional
 * Bundle, toasts and a loading dialog. Failed OkGo responses become a toast, plus the empty state
 * page when a LoadService is set. Requests tagged with the activity are cancelled when it is
 * destroyed.
 */
package com.dorbelor.doctor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorbelor.doctor.app.AppManager;
import com.dorbelor.doctor.ui.dialog.LoadingDialogUtils;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.kingja.loadsir.core.LoadService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected String TAG;
    /**
     * Never assigned here; a subclass that registers a state view must set it for
     * onHandleCommonError to switch to the empty page.
     */
    protected LoadService mLoadService;
    /**
     * The window's status bar colour as first read in onCreate, kept so SetStatusBarColor() can
     * restore it.
     */
    private int statusBarColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so AppManager.preActivity and AppExit see this screen from the start.
        AppManager.getAppManager().addActivity(this);
        context = this;
        TAG = getClass().getSimpleName();
        setContentView(getLayoutId());
        // Read after setContentView but before initView, so it captures the theme's colour before
        // a subclass changes it.
        statusBarColor = getWindow().getStatusBarColor();
        // Binding needs the inflated layout, so it must follow setContentView; initView can then
        // use the bound fields.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests started with this activity as their OkGo tag are cancelled.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(this, cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(this, cls, bundle), requestCode);
    }

    /**
     * Shared with BaseFragment; a null bundle leaves the Intent without extras.
     */
    static Intent newIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_LONG);
    }

    public void showLoading() {
        LoadingDialogUtils.show(this);
    }

    public void dissLoading() {
        LoadingDialogUtils.dismiss();
    }

    /**
     * Uses the message of the response's exception, so it expects a failed response that carries
     * one.
     */
    public void showError(Response<?> response) {
        showShortToast(response.getException().getMessage());
    }

    /**
     * Closes the loading dialog and toasts the error. It switches to the empty page only when
     * mLoadService was set.
     */
    public void onHandleCommonError(Response<?> response) {
        dissLoading();
        showError(response);
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * A failed page of a list: the first page shows the empty page with reload, a later one keeps the rows in view and
     * tells why. Returns the page that the next load more follows.
     */
    public int onHandlePageError(Response<?> response, SmartRefreshLayout refreshLayout, int page) {
        // Example: a refresh of page 1 fails. The empty page shows, the refresh ends and 1 is
        // returned, so the list starts over from page 1.
        if (page == 1) {
            onHandleCommonError(response);
            refreshLayout.finishRefresh();
            return page;
        }
        // Example: loading page 3 fails. The rows already shown stay, load more ends and 2 is
        // returned, so the caller's counter rolls back and the next load more asks for page 3
        // again.
        showError(response);
        refreshLayout.finishLoadMore();
        return page - 1;
    }

    protected void SetStatusBarColor() {
        // Restores the colour saved in onCreate.
        SetStatusBarColor(statusBarColor);
    }

    protected void SetStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Lets content draw under a translucent status bar.
     */
    protected void SetTranslanteBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
