/*
 * Shows one web page, taken from the Intent's "url" extra, with a title-bar back button that
 * closes the screen.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.NormalTitleBar;

import okhttp3.HttpUrl;

public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        NormalTitleBar normalTitleBar = findViewById(R.id.normal_title_bar);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        // Pages get JavaScript and DOM storage, and a plain WebViewClient keeps followed links
        // inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String page = getIntent().getStringExtra("url");
        // valueOf keeps parse from receiving null; only http and https text parses into an
        // address.
        HttpUrl url = HttpUrl.parse(String.valueOf(page));
        // A parsed address is moved to the configured server by MyApplication.toServer; any other
        // text loads as given.
        webView.loadUrl(url == null ? page : MyApplication.toServer(url).toString());
    }
}
