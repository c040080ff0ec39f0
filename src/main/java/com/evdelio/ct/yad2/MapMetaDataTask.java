/*
 * Background task that opens the URL passed as its first argument and reads the response as text
 * with readStream. It parses the text as one JSON object and passes it to updateMapData, all on
 * the worker thread; nothing goes back through onPostExecute.
 */
package com.evdelio.ct.yad2;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.json.JSONObject;

/**
 * Reads the ad's metadata for updateMapData; a failed request or bad JSON is only logged.
 */
public class MapMetaDataTask extends AsyncTask<String, Void, Void>
{
    private MapViewActivity mapViewActivity;

    public MapMetaDataTask(MapViewActivity mapViewActivity)
    {
        this.mapViewActivity = mapViewActivity;
    }

    @Override
    protected Void doInBackground(String... urls)
    {
        try
        {
            // updateMapData runs here, off the main thread, so any view changes it makes have to
            // be posted to the main thread.
            mapViewActivity.updateMapData(new JSONObject(mapViewActivity.readStream(new URL(urls[0]).openStream())));
        }
        catch (Exception e)
        {
            if (MapViewActivity.debugLogging)
                Log.d("DEBUG", "Wrapper Exception: " + e.getLocalizedMessage());
        }
        return null;
    }
}
