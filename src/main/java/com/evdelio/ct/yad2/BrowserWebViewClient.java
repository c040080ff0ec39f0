/*
 * Copies each finished page's title and URL into BrowserActivity's header views.
 */
package com.evdelio.ct.yad2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebViewClient extends WebViewClient
{
    private BrowserActivity browserActivity;

    public BrowserWebViewClient(BrowserActivity browserActivity)
    {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        browserActivity.titleView.setText(view.getTitle());
        browserActivity.urlView.setText(url);
    }
}
