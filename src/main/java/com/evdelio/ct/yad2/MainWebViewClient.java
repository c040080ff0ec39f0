/*
 * Routes links clicked in the main WebView. A link with both layout and adID query parameters
 * opens MapViewActivity with those values. A link to any host other than app_url's opens
 * BrowserActivity. Same-host links load in place.
 */
package com.evdelio.ct.yad2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainWebViewClient extends WebViewClient
{
    private MainActivity mainActivity;

    public MainWebViewClient(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Uri uri = Uri.parse(url);
        Intent intent;

        // This check comes first, so an ad link on any host opens the map; a link with only one of
        // the two parameters falls through to the host check.
        if (uri.getQueryParameter("layout") != null && uri.getQueryParameter("adID") != null)
        {
            intent = new Intent(mainActivity, MapViewActivity.class);
            intent.putExtra("layout", uri.getQueryParameter("layout"));
            intent.putExtra("adID", uri.getQueryParameter("adID"));
        }
        else if (!Uri.parse(mainActivity.getString(R.string.app_url)).getHost().equals(uri.getHost()))
        {
            // A URL with no host, such as mailto:, also lands here, because equals(null) is false.
            intent = new Intent(mainActivity, BrowserActivity.class);
            intent.putExtra("url", url);
        }
        else
        {
            // False lets the WebView load the URL itself.
            return false;
        }

        mainActivity.startActivity(intent);
        // True stops the WebView from also loading a URL that was handed to another screen.
        return true;
    }
}
