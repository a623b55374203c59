package com.daltabex.rewardscash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.daltabex.rewardscash.listeners.WoobiListener;
import com.daltabex.rewardscash.util.UrlBuilder;
import com.woobi.Woobi;

/**
 * Entry screen: one full-screen WebView that loads the signed device URL built from the server_url
 * and publisher_secret strings.
 */
public class MainActivity extends Activity {
    /**
     * DeviceData reads the device through this context, so it is set before any URL is built.
     */
    public static Context instance;
    public static String USERAGENT;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        WebView webView = new WebView(this);
        // Utils.callJs runs scripts in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Static copy of this WebView's user agent; it is written on every onCreate, so it holds
        // the value from the last activity created.
        USERAGENT = webView.getSettings().getUserAgentString();

        Woobi.init(this, getString(R.string.woobi_app_id), new WoobiListener());

        webView.loadUrl(UrlBuilder.newBuilder(getString(R.string.server_url), getString(R.string.publisher_secret)).buildUrl());
    }
}
