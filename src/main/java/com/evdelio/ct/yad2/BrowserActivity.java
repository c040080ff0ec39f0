/*
 * Shows one web page inside an in-app WebView. onCreate reads the "url" extra from the launching
 * Intent, turns on JavaScript, DOM storage, app cache and form saving, attaches
 * BrowserWebViewClient and BrowserChromeClient, and loads that page. Back presses walk the page
 * history before the activity closes. onActivityResult hands a picked file to the pending upload
 * callback that matches the platform level, then clears it.
 */
package com.evdelio.ct.yad2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.u;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

public class BrowserActivity extends u
{
    static boolean debugEnabled = false;
    /**
     * Only gates WebView remote debugging in onCreate; it is private and never set to true here,
     * so that call is skipped.
     */
    private static boolean webDebugEnabled = false;

    public static u instance = null;

    /**
     * Static and set in each onCreate to the application context, which outlives this activity.
     */
    protected static Context appContext = null;

    TextView titleView;
    TextView urlView;
    private WebView webView = null;

    private ValueCallback uploadMessage;
    /**
     * Pending callback for Lollipop and later; it is public, so it can be stored from outside this
     * class before the chooser result arrives here.
     */
    public ValueCallback filePathCallback;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // parseResult turns the result code and Intent into the value the callback expects.
            // The field is then nulled so the same callback never gets a second value.
            if (requestCode == 100 && filePathCallback != null)
            {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }
        else
        {
            if (requestCode == 1)
            {
                if (null == uploadMessage)
                    return;

                // A cancelled pick or a missing Intent yields null, which reports that no file was
                // chosen.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

                uploadMessage.onReceiveValue(result);
                uploadMessage = null;

            }
            else
            {
                // Any other request code on older platforms only shows an error toast and leaves
                // uploadMessage pending.
                Toast.makeText(getApplicationContext(), R.string.file_upload_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void backButtonClicked(View view)
    {
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back first steps through the page history; the activity closes only when there is
        // nothing left to go back to.
        if (webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);

        appContext = getApplicationContext();

        Bundle extras = getIntent().getExtras();

        String strURL = extras.getString("url");

        titleView = (TextView) findViewById(R.id.activity_browser_title);
        urlView = (TextView) findViewById(R.id.activity_browser_url);
        webView = (WebView) findViewById(R.id.activity_browser_webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSaveFormData(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Allow mixed content in compatibility mode
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Remote debugging is switched on only on KitKat or newer, where the call exists, and only
        // when webDebugEnabled is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && webDebugEnabled)
            WebView.setWebContentsDebuggingEnabled(true);


        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));

        webView.loadUrl(strURL);
    }
}
