/*
 * Entry screen: a JavaScript-enabled WebView that loads the home URL from app_url when a network
 * is connected, and otherwise opens NoConnectivityActivity on top. Other screens reload home in
 * this same WebView through the static instance and showHome.
 */
package com.evdelio.ct.yad2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.a.u;
import android.webkit.WebView;

public class MainActivity extends u
{
    /**
     * Set in onCreate, so showHome throws NullPointerException until a MainActivity exists, and it
     * targets the newest one.
     */
    public static MainActivity instance = null;

    WebView webView = null;

    static boolean isOnline(Context context)
    {
        // getActiveNetworkInfo gives null when there is no default network.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showHome()
    {
        instance.webView.loadUrl(instance.getString(R.string.app_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = this;

        webView = (WebView) findViewById(R.id.activity_main_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before the first load, so the home page's links already pass through
        // MainWebViewClient.
        webView.setWebViewClient(new MainWebViewClient(this));

        if (isOnline(this))
            showHome();
        else
            startActivity(new Intent(this, NoConnectivityActivity.class));
    }
}
