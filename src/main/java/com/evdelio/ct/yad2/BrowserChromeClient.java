/*
 * Hands a page's file-picker request to BrowserActivity: it stores the page's callback there and
 * starts the chooser intent, whose result BrowserActivity later delivers to that callback.
 */
package com.evdelio.ct.yad2;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BrowserChromeClient extends WebChromeClient
{
    private BrowserActivity browserActivity;

    public BrowserChromeClient(BrowserActivity browserActivity)
    {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
    {
        browserActivity.filePathCallback = filePathCallback;
        // Returning true tells WebView that this client will answer the stored callback later.
        browserActivity.startActivityForResult(fileChooserParams.createIntent(), 100);
        return true;
    }
}
