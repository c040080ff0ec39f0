/*
 * The street view counterpart of MapShowRunnable: it shows streetViewHolder, hides mapHolder,
 * rewrites the title strip and asks streetViewFragment for its panorama, with MapViewActivity as
 * callback.
 */
package com.evdelio.ct.yad2;

import android.view.View;

public class StreetViewShowRunnable implements Runnable
{
    private MapViewActivity mapViewActivity;

    public StreetViewShowRunnable(MapViewActivity mapViewActivity)
    {
        this.mapViewActivity = mapViewActivity;
    }

    @Override
    public void run()
    {
        mapViewActivity.streetViewHolder.setVisibility(View.VISIBLE);
        mapViewActivity.mapHolder.setVisibility(View.GONE);
        MapShowRunnable.showTitles(mapViewActivity);
        mapViewActivity.streetViewFragment.a(mapViewActivity);
    }
}
