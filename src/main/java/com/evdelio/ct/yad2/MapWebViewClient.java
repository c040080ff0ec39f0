/*
 * Sends every link clicked in this WebView to BrowserActivity instead of loading it; the test
 * drives it from the map screen's title strip.
 */
package com.evdelio.ct.yad2;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MapWebViewClient extends WebViewClient
{
    private MapViewActivity mapViewActivity;

    public MapWebViewClient(MapViewActivity mapViewActivity)
    {
        this.mapViewActivity = mapViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Intent intent = new Intent(mapViewActivity, BrowserActivity.class);
        intent.putExtra("url", url);
        mapViewActivity.startActivity(intent);
        // Always true, so the strip itself never navigates.
        return true;
    }
}
