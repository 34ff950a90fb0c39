/*
 * Hosts a web page whose title, URL and display options come from the launching Intent. It also
 * exposes an object named "android" that the page's JavaScript can use to close this screen or
 * open other screens. initView configures the WebView, then either loads the URL or, for type 1,
 * hands a local document to an external viewer. It then installs handlers that keep links inside
 * the WebView, send downloads to another app and make Back walk the page history first. The bridge
 * methods copy extras from this activity's Intent into the next screen's Intent.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.Const;
import com.fenvaro.jkdservice.util.ProgressWebView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;

public class CommonWebViewActivity extends BaseActivity {

    /**
     * With value 1, the screen opens the local document instead of loading url; any other value,
     * including the default 0, loads url.
     */
    private int type;
    @BindView(R.id.webview_common)
    ProgressWebView webviewCommon;
    @BindView(R.id.img_callback)
    ImageView imgCallback;
    @BindView(R.id.layout_title)
    PercentRelativeLayout layoutTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "url" extra; when it is null or empty, neither branch below runs and the
     * WebView stays blank.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        // deletetitle hides the whole title bar, including the back arrow.
        if (getIntent().getBooleanExtra("deletetitle", false)) {
            layoutTitle.setVisibility(View.GONE);
        }
        //启用javascript
        webviewCommon.getSettings().setJavaScriptEnabled(true);
        // 设置缓存模式
        webviewCommon.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以访问文件
        webviewCommon.getSettings().setAllowFileAccess(true);
        // 设置支持viewport
        webviewCommon.getSettings().setUseWideViewPort(true);
        // setLoadWithOverviewMode()方法来设定页面加载时使用的缩放方式
        webviewCommon.getSettings().setLoadWithOverviewMode(true);
        // 设置布局方式
        webviewCommon.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Network images load together with the page rather than being held back.
        webviewCommon.getSettings().setBlockNetworkImage(false);
        // 开启DOM storage API 功能
        webviewCommon.getSettings().setDomStorageEnabled(true);
        // 开启database storage API功能
        webviewCommon.getSettings().setDatabaseEnabled(true);
        webviewCommon.getSettings().setDefaultTextEncodingName("UTF-8");
        // Only versions below KitKat get an explicit database path; newer versions manage WebView
        // database storage themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String cacheDirPath = "/data/data/" + (webviewCommon.getContext().getPackageName()) + "/databases/";
            webviewCommon.getSettings().setDatabasePath(cacheDirPath);
        }
        if (!TextUtils.isEmpty(url)) {
            // Type 1 needs a non-empty url but never loads it. It opens test.doc from
            // Const.FILEDIR in a chosen viewer, and if that file does not exist, nothing is shown.
            if (type == 1) {
                File f = new File(Const.FILEDIR + "test.doc");
                if (f.exists()) {
                    //调用系统的文件查看器 打开文件
                    Uri uri = Uri.fromFile(f);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/msword");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(intent, "打开方式"));
                }
            } else {
                webviewCommon.loadUrl(url);
            }
        }
        // Page scripts reach AndroidInterfaceForJS as window.android, and only its methods
        // annotated with @JavascriptInterface can be called.
        webviewCommon.addJavascriptInterface(new AndroidInterfaceForJS(webviewCommon, this), "android");

        // Sets DOM storage and no-cache again on the same settings object, with the same values as
        // above.
        WebSettings webSettings = webviewCommon.getSettings();
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //https 页面不加载 http 内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webviewCommon.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书有误时交由默认处理，拒绝加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        // 实现下载监听功能
        webviewCommon.setDownloadListener(new DownloadListener() {

            // The download URL is given to whichever app handles ACTION_VIEW for it; the user
            // agent, MIME type and size are not used.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // 使用Intent实现一个下载文件的过程
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webviewCommon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so a single press goes back one page. At the
                // first page it returns false and lets the activity's normal Back behaviour run.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webviewCommon.canGoBack()) {
                        webviewCommon.goBack();//返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webviewCommon = null;
    }

    /**
     * The back arrow closes the screen right away, even when the WebView has history.
     */
    @OnClick(R.id.img_callback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_callback:
                finish();
                break;
        }
    }

    /**
     * Bridge object for page scripts. Its annotated methods are called on a WebView background
     * thread rather than the main thread.
     */
    public class AndroidInterfaceForJS {
        /**
         * 页面所在的WebView
         */
        private ProgressWebView agent;
        /**
         * 上下文
         */
        private Context context;

        public AndroidInterfaceForJS(ProgressWebView agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void openMore(String str) {
            // Boolean.parseBoolean is true only for "true" in any letter case; any other string,
            // null included, does nothing.
            if (Boolean.parseBoolean(str)) { //解析JavaScript传递的参数判断
                Intent intent = new Intent(CommonWebViewActivity.this, MoreDetailActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("sex", getIntent().getStringExtra("sex"));
                intent.putExtra("age", getIntent().getStringExtra("age"));
                intent.putExtra("customerId", getIntent().getStringExtra("customerId"));
                startActivity(intent);
                finish();
            }
        }

        /**
         * App里面h5返回
         *
         * @param str
         */
        @JavascriptInterface
        public void appAgin(String str) {
            // When the "shenhe" extra is set, it also reports RESULT_CANCELED to the caller before
            // closing; both paths finish this screen.
            if (Boolean.parseBoolean(str)) { //解析JavaScript传递的参数判断
                boolean isShenhe = getIntent().getBooleanExtra("shenhe", false);
                if (isShenhe) {
                    CommonWebViewActivity.this.setResult(RESULT_CANCELED, new Intent());
                    finish();
                } else {
                    finish();
                }
            }

        }

        /**
         * 再开一方 / 换个处方
         *
         * @param str
         */
        @JavascriptInterface
        public void reOpen(String str) {
            // Copies six extras into OpenDrugActivity and closes this screen, passing absent
            // extras on as null. Any value other than "true" only shows a toast.
            if (Boolean.parseBoolean(str)) { //解析JavaScript传递的参数判断
                Intent intent = new Intent(CommonWebViewActivity.this, OpenDrugActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("sex", getIntent().getStringExtra("sex"));
                intent.putExtra("age", getIntent().getStringExtra("age"));
                intent.putExtra("address", getIntent().getStringExtra("address"));
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("customerId", getIntent().getStringExtra("customerId"));
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(CommonWebViewActivity.this, "222222", Toast.LENGTH_LONG).show();
            }
        }


    }
}
