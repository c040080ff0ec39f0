/*
 * Robolectric tests of BrowserActivity, each on a fresh activity started with a URL extra and run
 * through setup. Robolectric's WebView loads nothing, so the tests call the WebView's clients by
 * hand. They read the results from the shadow WebView and activity: the loaded URL, the header
 * texts, Back handling, the started chooser and the delivered files. The class-level Config
 * installs ShadowFileChooserParams for every test.
 */
package com.evdelio.ct.yad2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserActivityTest.ShadowFileChooserParams.class)
public class BrowserActivityTest
{
    /** The platform hands parseResult to a WebView provider that Robolectric lacks. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams
    {
        @Implementation
        public static Uri[] parseResult(int resultCode, Intent data)
        {
            // Returns only the intent's data URI and ignores resultCode; an intent without data
            // gives an array holding null.
            return new Uri[] {data.getData()};
        }
    }

    private static final String URL = "https://example.com/a";

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity; setup runs
     * it to resumed, so the URL extra is already loaded.
     */
    private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", URL)).setup().get();
    private final ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.activity_browser_webview));

    @Test
    public void showsPageAndGoesBackThroughHistory()
    {
        assertEquals(URL, webView.getLastLoadedUrl());
        // A WebView whose title is fixed, because onPageFinished reads the title from the view it
        // is given.
        WebView page = new WebView(activity)
        {
            @Override
            public String getTitle()
            {
                return "Page";
            }
        };
        // Called by hand: no client callback fires on its own here.
        webView.getWebViewClient().onPageFinished(page, URL);
        assertEquals("Page", activity.titleView.getText().toString());
        assertEquals(URL, activity.urlView.getText().toString());

        // With history, Back must call goBack exactly once and keep the activity open; without
        // history, Back finishes it.
        webView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chooserResultReachesCallbackOnce()
    {
        List<Uri[]> received = new ArrayList<Uri[]>();
        // received::add serves as the ValueCallback and records each delivery; the WebView
        // argument is null because BrowserChromeClient never reads it.
        webView.getWebChromeClient().onShowFileChooser(null, received::add, new WebChromeClient.FileChooserParams()
        {
            // Only createIntent is read by BrowserChromeClient; an empty intent is enough to
            // record the started request.
            public Intent createIntent() { return new Intent(); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        });
        // 100 is the request code that BrowserChromeClient passes to startActivityForResult.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Intent result = new Intent().setData(Uri.parse("content://files/1"));
        activity.onActivityResult(100, Activity.RESULT_OK, result);
        // The same result is delivered twice, yet the callback must get it once, so
        // BrowserActivity has to drop the callback after its first use.
        activity.onActivityResult(100, Activity.RESULT_OK, result);
        assertEquals(1, received.size());
        assertEquals(result.getData(), received.get(0)[0]);
    }

    @Test
    public void titleCarriesItsFontAndAMissingFontKeepsTheDefault()
    {
        // A plain TextView supplies the default typeface to compare against.
        TextView plain = new TextView(activity);
        // The customFont attribute names an asset that does not exist; the view must keep the
        // default typeface instead of failing.
        CustomTextView missing = new CustomTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "missing.ttf").build());
        // The layout's title view must carry a font of its own.
        assertNotEquals(plain.getTypeface(), activity.titleView.getTypeface());
        assertEquals(plain.getTypeface(), missing.getTypeface());
    }
}
