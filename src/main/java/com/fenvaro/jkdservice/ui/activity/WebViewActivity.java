/*
 * Shows a web page in a progress WebView that is created at runtime and added to a container
 * layout. initView sets the title from the "title" extra and builds the WebView, and initData then
 * loads the "url" extra, so initView must run first. Links open inside the same view, and back
 * steps through page history before it closes the screen.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.ProgressWebView;
import com.ralledor.core.base.BaseActivity;

/**
 * 打开网页：extras "title" 标题，"url" 地址
 */
public class WebViewActivity extends BaseActivity {

    TextView mTvTitle;
    Toolbar mToolbar;
    ImageView mIconBack;
    LinearLayout mllWebView;
    ProgressWebView mWebView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mIconBack.setOnClickListener(this);
        mWebView = new ProgressWebView(this);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Each link is loaded in this WebView instead of being handed to another app; returning
        // true tells WebView the load is handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mllWebView.addView(mWebView);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.icon_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back while the WebView has history, and only closes the activity when
        // none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its container before destroy is called on it, and both steps
        // run before super.onDestroy.
        mllWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}
