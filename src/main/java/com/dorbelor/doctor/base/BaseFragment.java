/*
 * Base for fragments whose content sits inside a LoadSir state view. The inflated layout is bound,
 * wrapped, and handed to the subclass hooks initPresenter, initView and loadData in that order,
 * with the loading page showing in front. Subclasses switch to the content with closeStateView and
 * to the empty page on errors through onHandleCommonError. A tap on a state page reaches
 * onReloadClick. OkGo requests tagged with the fragment are cancelled on destroy.
 */
package com.dorbelor.doctor.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorbelor.doctor.ui.dialog.LoadingDialogUtils;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; closeStateView and onReloadClick rely on it.
     */
    protected LoadService mLoadService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the wrapper returned below is what the
        // fragment system attaches.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // Uses the process-wide setup from MyApplication, so the view first shows the default
        // loading page; taps on a state page are routed to onReloadClick.
        mLoadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadClick(v);
            }
        });
        // These run before the view is returned, so getView() is still null and loadData starts
        // while the loading page is up.
        initPresenter();
        initView();
        loadData();
        // The wrapper must be returned instead of rootView, or the state pages have no place in
        // the layout to appear.
        return mLoadService.getLoadLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests started with this fragment as their OkGo tag are cancelled.
        OkGo.getInstance().cancelTag(this);
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    protected void onReloadClick(View v) {
        // By default this only puts the loading page back; fetching again is left to an override.
        mLoadService.showCallback(LoadingCallBack.class);
    }

    protected void closeStateView() {
        // Hides any state page and shows the content.
        mLoadService.showSuccess();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Builds the Intent through BaseActivity.newIntent with the host's context, so the
        // fragment must be attached.
        startActivity(BaseActivity.newIntent(getContext(), cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(BaseActivity.newIntent(getContext(), cls, bundle), requestCode);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_LONG);
    }

    public void showLoading() {
        // The dialog is tied to the host activity, so call this while the fragment is attached.
        LoadingDialogUtils.show(getActivity());
    }

    public void dissLoading() {
        LoadingDialogUtils.dismiss();
    }

    /**
     * Same flow as BaseActivity.onHandleCommonError. In BaseFragment2 subclasses mLoadService is
     * null, so only the dialog and the toast apply there.
     */
    public void onHandleCommonError(Response<?> response) {
        dissLoading();
        showShortToast(response.getException().getMessage());
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * A failed page of a list: the first page shows the empty page with reload, a later one keeps the rows in view and
     * tells why. Returns the page that the next load more follows.
     */
    public int onHandlePageError(Response<?> response, SmartRefreshLayout refreshLayout, int page) {
        // Example: page 1 fails. The empty page shows, the refresh ends and 1 is returned.
        if (page == 1) {
            onHandleCommonError(response);
            refreshLayout.finishRefresh();
            return page;
        }
        // Example: page 4 fails. The toast shows, load more ends and 3 is returned, so the next
        // load more retries page 4.
        showShortToast(response.getException().getMessage());
        refreshLayout.finishLoadMore();
        return page - 1;
    }
}
