/*
 * Robolectric tests of MainActivity's link routing and of the offline flow. The first test runs on
 * Robolectric's default connected network. The second clears the active network so MainActivity
 * opens NoConnectivityActivity. It then walks through the exit dialog's Cancel, a retry while
 * still offline, a retry after the network is restored and the dialog's OK. Robolectric records
 * started activities without starting them, so each next screen is built from its recorded intent.
 */
package com.evdelio.ct.yad2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void loadsHomeAndRoutesLinks()
    {
        // The default network counts as connected, so onCreate loads home directly.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String home = activity.getString(R.string.app_url);
        assertEquals(home, shadowOf(activity.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // An ad link on the home host still goes to MapViewActivity, because the ad parameters are
        // checked before the host.
        client.shouldOverrideUrlLoading(activity.webView, home + "?layout=streetview&adID=2");
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("streetview", map.getStringExtra("layout"));
        assertEquals("2", map.getStringExtra("adID"));

        // Another host goes to BrowserActivity with the full URL as the url extra.
        client.shouldOverrideUrlLoading(activity.webView, "https://example.com/a");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/a", browser.getStringExtra("url"));

        assertFalse(client.shouldOverrideUrlLoading(activity.webView, home + "about"));
        // Load a different page first, so the next assertion proves that showHome reloaded home.
        activity.webView.loadUrl(home + "about");
        MainActivity.showHome();
        assertEquals(home, shadowOf(activity.webView).getLastLoadedUrl());
    }

    /**
     * Back on the offline screen opens the exit dialog. A button click only posts its listener to
     * the main looper, so idle runs the listener before returning.
     */
    private static AlertDialog pressBack(NoConnectivityActivity activity, int button)
    {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void offlineScreenAsksBeforeLeavingAndRetries()
    {
        // Keep the current network so it can be restored later to simulate reconnecting.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, isOnline is false, so only NoConnectivityActivity is started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoConnectivityActivity.class.getName(), intent.getComponent().getClassName());

        NoConnectivityActivity activity = Robolectric.buildActivity(NoConnectivityActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.activity_no_connectivity_browser);
        assertEquals("file:///android_asset/no_connectivity.html", shadowOf(webView).getLastLoadedUrl());

        AlertDialog dialog = pressBack(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.exit_application_title), shadowOf(dialog).getTitle());
        // Cancel closes the dialog and keeps the offline screen.
        assertFalse(dialog.isShowing() || activity.isFinishing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Any URL works as a retry; while still offline, it must leave the screen open.
        client.shouldOverrideUrlLoading(webView, "file:///android_asset/retry");
        assertFalse(activity.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Now online: the retry finishes the screen and reloads home in main, the last
        // MainActivity created.
        client.shouldOverrideUrlLoading(webView, "file:///android_asset/retry");
        assertTrue(activity.isFinishing());
        assertEquals(main.getString(R.string.app_url), shadowOf(main.webView).getLastLoadedUrl());

        // A fresh offline screen, since the first is already finishing; OK must finish it through
        // finishAffinity.
        NoConnectivityActivity second = Robolectric.buildActivity(NoConnectivityActivity.class, intent).setup().get();
        pressBack(second, DialogInterface.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
    }
}
