/*
 * Shows one ad's location on a map or in street view, chosen by the "layout" extra. onCreate sets
 * up a transparent top-strip WebView and finds the map and street-view fragments. It then starts
 * MapMetaDataTask on the meta-data URL, with the "adID" extra appended as the id parameter.
 * updateMapData hands a JSON reply to the main thread through MapDataRunnable. parseMapData copies
 * titles, coordinates, zoom and, for street view, heading and pitch into fields, then posts
 * MapShowRunnable or StreetViewShowRunnable. The two a callbacks read those same fields, so until
 * parsing succeeds location stays null and zoom stays at its default of 9.
 */
package com.evdelio.ct.yad2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ac;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class MapViewActivity extends ac implements com.google.android.gms.maps.e, com.google.android.gms.maps.f
{
    /**
     * Gates all debug logging in this class and WebView remote debugging in onCreate.
     */
    static boolean debugLogging = false;

    /**
     * Static and assigned in onCreate. updateMapData and parseMapData take its main looper, so
     * they rely on onCreate having run first.
     */
    protected static Context appContext = null;

    Activity activity;

    WebView topStripWebView = null;
    LinearLayout mapHolder = null;
    LinearLayout streetViewHolder = null;
    SupportMapFragment mapFragment = null;
    StreetViewPanoramaFragment streetViewFragment = null;

    private String adId = null;
    private String layout = null;
    private String metaDataRequestUrl = null;
    /**
     * Titles from header_info with &nbsp; replaced. They are package visible and not read inside
     * this class.
     */
    String mainTitle = null;
    String secondTitle = null;

    /**
     * Shared state: parseMapData fills these fields and the two a callbacks draw from them.
     * Heading and pitch are only set in the street-view case.
     */
    private LatLng location = null;
    private int zoom = 9;
    private float heading = 0;
    private float pitch = 0;


    /**
     * Joins the stream's lines with no separator, so "a\nb" gives "ab". On an IOException it
     * returns what was read before the error, and the reader is closed in either case.
     */
    String readStream(InputStream stream)
    {
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();

        try
        {
            br = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = br.readLine()) != null)
            {
                sb.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void a(com.google.android.gms.maps.c googleMap) {
        try
        {
            // Without a location nothing is added and the case is only logged. This is what
            // happens if this runs before parseMapData has stored coordinates.
            if (location != null)
            {
                MarkerOptions marker = new MarkerOptions().a(location).a("מיקום");
                // The map_pin drawable is looked up by name at run time and scaled to 120 by 120
                // pixels without filtering before it becomes the marker icon.
                Bitmap markerIcon = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("map_pin", "drawable", getPackageName()));
                markerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 120, false);
                marker.a(com.google.android.gms.maps.model.b.a(markerIcon));
                googleMap.a(marker);
                // After the marker, location and zoom are passed to the map object; zoom is the
                // JSON value, for example 15, or 9 by default.
                googleMap.a(com.google.android.gms.maps.b.a(location, zoom));
            }
            else
            {
                if (debugLogging)
                    Log.d("DEBUG", "Wrapper Error: navigation links location is null");
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a missing drawable, is swallowed and logged only when
            // debugLogging is on.
            if (debugLogging)
                Log.d("DEBUG", "Wrapper Exception: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void a(com.google.android.gms.maps.g streetViewPanorama)
    {
        try
        {
            // location is passed as it stands, so it is still null if parseMapData has not yet
            // stored coordinates. In that case heading, pitch and zoom are still 0, 0 and 9.
            streetViewPanorama.a(location);
            if (debugLogging)
                Log.d("DEBUG", "Wrapper heading: " + heading);
            if (debugLogging)
                Log.d("DEBUG", "Wrapper pitch: " + pitch);
            if (debugLogging)
                Log.d("DEBUG", "Wrapper zoom: " + zoom);
            streetViewPanorama.a(new com.google.android.gms.maps.model.f().a(zoom).c(heading).b(pitch).a(), 500L);
        }
        catch (Exception e)
        {
            if (debugLogging)
                Log.d("DEBUG", "Wrapper Exception: " + e.getLocalizedMessage());
        }
    }

    public void updateMapData(JSONObject jsonObject)
    {
        // The work is posted to the main looper, so MapDataRunnable runs on the UI thread
        // whichever thread calls this.
        Handler mainHandler = new Handler(appContext.getMainLooper());
        Runnable myRunnable = new MapDataRunnable(this, jsonObject);
        mainHandler.post(myRunnable);
    }

    public void parseMapData(JSONObject jsonObject)
    {
        String strMapData = jsonObject.toString();

        // layout comes from the launching Intent; a value other than mapview or streetview makes
        // this method do nothing.
        if (layout.compareTo("mapview") == 0)
        {
            if (debugLogging)
                Log.d("DEBUG", "Wrapper presenting map with data:" + strMapData);

            try
            {
                // Expects map.map_data to hold header_info, coordinates and zoom. A missing key
                // throws and is logged, and the fields keep whatever was set before the failure.
                JSONObject mapDataJSONObject = jsonObject.getJSONObject("map").getJSONObject("map_data");

                JSONObject headerInfoJSONObject = mapDataJSONObject.getJSONObject("header_info");
                JSONObject coordinatesJSONObject = mapDataJSONObject.getJSONObject("coordinates");

                // The "&nbsp;" entities are turned into plain spaces for display.
                mainTitle = headerInfoJSONObject.getString("main_title").replace("&nbsp;", " ");
                secondTitle = headerInfoJSONObject.getString("second_title").replace("&nbsp;", " ");

                location = new LatLng(coordinatesJSONObject.getDouble("latitude"), coordinatesJSONObject.getDouble("longitude"));
                zoom = mapDataJSONObject.getInt("zoom");
            }
            catch (Exception e)
            {
                if (debugLogging)
                    Log.d("DEBUG", "Wrapper Exception: " + e.getLocalizedMessage());
            }

            // The show runnable is posted even after a parse failure, so it may run with earlier
            // or default field values.
            Handler mainHandler = new Handler(appContext.getMainLooper());
            Runnable myRunnable = new MapShowRunnable(this);
            mainHandler.post(myRunnable);
        }
        else if (layout.compareTo("streetview") == 0)
        {
            if (debugLogging)
                Log.d("DEBUG", "Wrapper presenting streetview with data:" + strMapData);

            try
            {
                // Same shape as the map case but under street_view, with an added pov object. For
                // example, pov heading 90 and pitch 10 are read as ints and stored as 90.0f and
                // 10.0f.
                JSONObject streetViewJSONObject = jsonObject.getJSONObject("street_view");
                JSONObject mapDataJSONObject = streetViewJSONObject.getJSONObject("map_data");

                JSONObject headerInfoJSONObject = mapDataJSONObject.getJSONObject("header_info");
                JSONObject coordinatesJSONObject = mapDataJSONObject.getJSONObject("coordinates");
                JSONObject povJSONObject = mapDataJSONObject.getJSONObject("pov");

                mainTitle = headerInfoJSONObject.getString("main_title").replace("&nbsp;", " ");
                secondTitle = headerInfoJSONObject.getString("second_title").replace("&nbsp;", " ");

                location = new LatLng(coordinatesJSONObject.getDouble("latitude"), coordinatesJSONObject.getDouble("longitude"));
                zoom = mapDataJSONObject.getInt("zoom");

                heading = povJSONObject.getInt("heading");
                pitch = povJSONObject.getInt("pitch");
            }
            catch (Exception e)
            {
                if (debugLogging)
                    Log.d("DEBUG", "Wrapper Exception: " + e.getLocalizedMessage());
            }

            Handler mainHandler = new Handler(appContext.getMainLooper());
            Runnable myRunnable = new StreetViewShowRunnable(this);
            mainHandler.post(myRunnable);
        }
    }

    public void backButtonClicked(View view)
    {
        finish();
    }

    /**
     * Asks MainActivity to show its home screen through a static call, then closes this screen.
     */
    public void logoButtonClicked(View view)
    {
        MainActivity.showHome();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_view);

        metaDataRequestUrl = getString(R.string.app_meta_data_request_url);

        appContext = getApplicationContext();
        activity = this;

        Bundle extras = getIntent().getExtras();

        layout = extras.getString("layout");
        adId = extras.getString("adID");


        topStripWebView = (WebView) findViewById(R.id.activity_map_view_top_strip_media_item);
        topStripWebView.getSettings().setJavaScriptEnabled(true);
        topStripWebView.getSettings().setDomStorageEnabled(true);
        topStripWebView.setBackgroundColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            topStripWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && debugLogging)
            WebView.setWebContentsDebuggingEnabled(true);


        topStripWebView.setWebViewClient(new MapWebViewClient(this));


        mapHolder = (LinearLayout) findViewById(R.id.map_holder);
        streetViewHolder = (LinearLayout) findViewById(R.id.streetview_holder);

        // The map fragment comes from e() and the street-view fragment from getFragmentManager();
        // both are found by their layout ids.
        mapFragment = (SupportMapFragment) e()
                .a(R.id.map);

        streetViewFragment = (StreetViewPanoramaFragment) getFragmentManager().findFragmentById(R.id.streetviewpanorama);


        if (debugLogging)
            Log.d("DEBUG", "Wrapper event presenting : " + layout + " for ad with id:" + adId);

        MapMetaDataTask mapLoadTask = new MapMetaDataTask(this);
        // The request URL is the meta-data URL plus ?id= and the ad id, so adID 123 gives that URL
        // followed by ?id=123. The task is given this activity.
        mapLoadTask.execute(metaDataRequestUrl + "?id=" + adId);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
