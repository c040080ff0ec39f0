/*
 * Wraps a call to MapViewActivity.parseMapData on one JSON object as a Runnable, so the call can
 * be handed to another thread and run later.
 */
package com.evdelio.ct.yad2;

import org.json.JSONObject;

public class MapDataRunnable implements Runnable
{
    private MapViewActivity mapViewActivity;
    private JSONObject jsonObject;

    public MapDataRunnable(MapViewActivity mapViewActivity, JSONObject jsonObject)
    {
        this.mapViewActivity = mapViewActivity;
        this.jsonObject = jsonObject;
    }

    @Override
    public void run()
    {
        mapViewActivity.parseMapData(jsonObject);
    }
}
