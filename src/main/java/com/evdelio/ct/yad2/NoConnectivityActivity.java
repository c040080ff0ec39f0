/*
 * Displays the page at app_no_connectivity_url in a JavaScript-enabled WebView. It turns the back
 * key into an exit confirmation instead of leaving directly.
 */
package com.evdelio.ct.yad2;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.t;
import android.support.v7.a.u;
import android.webkit.WebView;

public class NoConnectivityActivity extends u
{
    private static boolean debugLogging = false;
    private WebView webView = null;

    @Override
    public void onBackPressed()
    {
        // Back never closes the screen here by itself. The dialog's OK and cancel buttons pass the
        // choice to ExitOkListener and ExitCancelListener, each built with this activity.
        t builder = new t(this);

        builder.a(getString(R.string.exit_application_title));
        builder.b(getString(R.string.exit_application_message)).a(false)
                .a(getString(R.string.exit_application_ok_button_Text), new ExitOkListener(this))
                .b(getString(R.string.exit_application_cancel_button_Text), new ExitCancelListener(this));
        builder.b().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connectivity);

        webView = (WebView) findViewById(R.id.activity_no_connectivity_browser);

        webView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && debugLogging)
            WebView.setWebContentsDebuggingEnabled(true);


        // The client is set before loadUrl, so it also handles the first page load.
        webView.setWebViewClient(new NoConnectivityWebViewClient(this));

        webView.loadUrl(getString(R.string.app_no_connectivity_url));
    }
}
