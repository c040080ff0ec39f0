/*
 * Switches MapViewActivity to its map: it shows mapHolder, hides streetViewHolder, writes the
 * titles into the top strip and asks mapFragment for its map, with the activity as callback. It
 * touches views, so it has to run on the main thread.
 */
package com.evdelio.ct.yad2;

import android.view.View;

public class MapShowRunnable implements Runnable
{
    private MapViewActivity mapViewActivity;

    public MapShowRunnable(MapViewActivity mapViewActivity)
    {
        this.mapViewActivity = mapViewActivity;
    }

    static void showTitles(MapViewActivity mapViewActivity)
    {
        // Right-to-left HTML with the main title in bold above the second title; a null title
        // shows as the text null.
        String html = "<div dir=\"rtl\"><b>" + mapViewActivity.mainTitle + "</b><br>" + mapViewActivity.secondTitle + "</div>";
        // With a null base URL, WebView uses about:blank as the page's base.
        mapViewActivity.topStripWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void run()
    {
        mapViewActivity.mapHolder.setVisibility(View.VISIBLE);
        mapViewActivity.streetViewHolder.setVisibility(View.GONE);
        showTitles(mapViewActivity);
        mapViewActivity.mapFragment.a(mapViewActivity);
    }
}
