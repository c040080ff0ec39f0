/*
 * Robolectric tests of MapViewActivity against the local metadata server, which is started once
 * for the class on the ads folder. Each test launches the activity with a layout and an ad id and
 * checks which holder became visible. It then inspects what the activity put into the map or
 * panorama objects the fragments hand back, or into the title strip. The last test checks that the
 * logo reloads home in MainActivity and closes the map.
 */
package com.evdelio.ct.yad2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.c;
import com.google.android.gms.maps.g;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import metadata.MetaDataServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest
{
    /**
     * Shared by all tests, on localhost:8089.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // The folder is resolved from the working directory the tests run in.
        server = MetaDataServer.start(new File("stubs/ads"));
    }

    @AfterClass
    public static void stopServer()
    {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    private static MapViewActivity start(String layout, String adId, int shown)
    {
        // AsyncTasks run on the calling thread, so the metadata fetch finishes during setup,
        // before the visibility asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra("layout", layout).putExtra("adID", adId);
        MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        // shown is a bit mask: 1 for mapHolder, 2 for streetViewHolder. For example, shown 2
        // expects map 0 and street view 2, and 0 expects neither.
        assertEquals(shown & 1, activity.mapHolder.getVisibility() == View.VISIBLE ? 1 : 0);
        assertEquals(shown & 2, activity.streetViewHolder.getVisibility() == View.VISIBLE ? 2 : 0);
        return activity;
    }

    @Test
    public void mapShowsMarkerCameraAndTitles()
    {
        MapViewActivity activity = start("mapview", "1", 1);
        // A one-slot array lets the lambda store the map, because a lambda can't assign a local
        // variable.
        c[] map = new c[1];
        // The fragment here calls back before returning, so map[0] is set on the next line.
        activity.mapFragment.a(googleMap -> map[0] = googleMap);
        assertEquals(1, map[0].markers.size());
        // The camera must target the very LatLng object the marker was given.
        assertSame(map[0].markers.get(0).position, map[0].camera.target);
        assertEquals("32.0853,34.7818", map[0].camera.target.latitude + "," + map[0].camera.target.longitude);
        assertEquals(15, map[0].camera.zoom, 0);

        String strip = shadowOf(activity.topStripWebView).getLastLoadDataWithBaseURL().data;
        // Both Hebrew titles of ad 1 must reach the strip's HTML.
        assertTrue(strip, strip.contains("דירת 3 חדרים") && strip.contains("רחוב הרצל 10"));
        // A link in the strip must open BrowserActivity with that URL.
        shadowOf(activity.topStripWebView).getWebViewClient().shouldOverrideUrlLoading(null, "https://example.com/a");
        assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void streetViewShowsPanoramaCutToWholeAngles()
    {
        g[] panorama = new g[1];
        // With zero deltas, the bearing and tilt must arrive as whole values: exactly 45 and -10.
        start("streetview", "1", 2).streetViewFragment.a(streetViewPanorama -> panorama[0] = streetViewPanorama);
        assertEquals("32.0853,34.7818", panorama[0].position.latitude + "," + panorama[0].position.longitude);
        assertEquals(45, panorama[0].camera.bearing, 0);
        assertEquals(-10, panorama[0].camera.tilt, 0);
    }

    @Test
    public void unknownAdShowsNeitherHolder()
    {
        // The folder has no file for ad 99, so the server answers 404 and neither holder may
        // become visible.
        start("mapview", "99", 0);
    }

    @Test
    public void logoLoadsHomeAndClosesTheMap()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Move away from home so the logo's reload can be seen.
        main.webView.loadUrl("https://example.com/a");
        MapViewActivity activity = start("mapview", "1", 1);
        // logoButtonClicked accepts a null View.
        activity.logoButtonClicked(null);
        assertEquals(main.getString(R.string.app_url), shadowOf(main.webView).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }
}
