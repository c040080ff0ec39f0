/*
 * Treats any link in the offline page as a retry. If a network is now connected, it closes the
 * offline screen and reloads home in MainActivity; otherwise nothing happens.
 */
package com.evdelio.ct.yad2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NoConnectivityWebViewClient extends WebViewClient
{
    private NoConnectivityActivity noConnectivityActivity;

    public NoConnectivityWebViewClient(NoConnectivityActivity noConnectivityActivity)
    {
        this.noConnectivityActivity = noConnectivityActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (MainActivity.isOnline(noConnectivityActivity))
        {
            noConnectivityActivity.finish();
            MainActivity.showHome();
        }
        // True even while still offline, so the offline page never leaves itself.
        return true;
    }
}
