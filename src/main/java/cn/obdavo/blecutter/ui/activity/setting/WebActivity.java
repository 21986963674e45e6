/*
 * Shows a web page in an AgentWeb view inside the layout's container; the two start methods pass
 * the URL and an optional title as intent extras. initView builds the AgentWeb, which starts
 * loading the URL, and then applies the WebView settings. The back control steps back through the
 * page history before closing the screen. The title bar shows the given title, or the page's own
 * title when none was given, and onDestroy hands teardown to AgentWeb's lifecycle.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityWebBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class WebActivity extends BaseDataBindingActivity<LayoutActivityWebBinding> {
    public AgentWeb agentWeb;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_web;
    }

    /**
     * Sets no title extra, so the page's own title fills the title bar.
     */
    public static void startWithUrl(Context context,String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context,String title,String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initAgentWeb();
        getBinding().getRoot().findViewById(R.id.nav_back).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        MApp.getInstance().snapFloat();
        // The activity finishes only when agentWeb.back() returns false.
        if (!agentWeb.back()) {
            finish();
        }
    }

    /**
     * Called after go(url) in initAgentWeb, so these settings take effect once loading has begun.
     * Wide viewport with overview mode scales the page to the screen width, and the cache settings
     * make each visit fetch fresh content.
     */
    public final void configureWebSettings() {
        WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);    //关闭H5的缓存
        webSettings.setDomStorageEnabled(true);   //开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        // setMixedContentMode exists only from API 21. Compatibility mode lets some plain HTTP
        // content load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void initAgentWeb() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            getBinding().setTitle(title);
        }

        // -1 is LayoutParams.MATCH_PARENT for width and height, so the web view fills
        // webContainer.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getBinding().webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onReceivedTitle(WebView view, String title2) {
                        super.onReceivedTitle(view, title2);
                        // title is the captured intent extra, so the page title replaces the bar
                        // text only when no title was passed.
                        if(TextUtils.isEmpty(title)){
                            getBinding().setTitle(title2);
                        }
                    }
                })
                .setWebViewClient(new WebViewClient(){
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // Cancelling on every certificate error stops that page from loading
                        // instead of proceeding.
                        sslErrorHandler.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        configureWebSettings();
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
