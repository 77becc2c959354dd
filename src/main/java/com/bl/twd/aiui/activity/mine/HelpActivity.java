/*
 * Hosts a WebView under a title bar, fed by the "title" and "url" extras that start puts into the
 * intent. initView reads both extras, enables JavaScript and DOM storage, and ties a progress bar
 * to page loading. Both the title-bar back button and the system back key go through
 * onBackPressed.
 */
package com.bl.twd.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.utils.Utils;

/**
 * Web page with a title: the policies, agreements, the SDK list and the ICP record. Links open in
 * the same page, and back goes back through the page's history before closing the screen.
 */
public class HelpActivity extends BaseActivity {

    private ProgressBar mProgress;
    private WebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // A context that is not an activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK
        // is added. Started from an activity, the page joins that activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Both aliases forward their arguments to start unchanged.
     */
    public static void startWithUrl(Context context, String title, String url) {
        start(context, title, url);
    }

    public static void startWebPage(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, findViewById(R.id.m_root_ll));
        mProgress = findViewById(R.id.help_progress);
        mWebView = findViewById(R.id.help_web);
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.m_back_iv).setOnClickListener(view -> onBackPressed());
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on so that pages relying on scripts or local
        // storage render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps tapped links loading inside this WebView instead of passing
        // them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again while a new page reports
                // less.
                mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank, but the screen still opens with its title.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press pops one page of WebView history first. Only when no history is left
        // does the activity close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown and must not be used after
        // this point.
        mWebView.destroy();
        super.onDestroy();
    }
}
