/*
 * Robolectric tests for the seven tip screens. For each screen, the SCREENS table gives its
 * activity class, WebView id, banner id and first URL, and start and webView read those columns by
 * index. The first test checks every row's loaded page, settings, banner and loading dialog. The
 * others exercise the link handling of the first screen and the back key of the second.
 */
package com.melbenor.wingsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbenor.wingsfree.racingtips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TipScreensTest {
    private static final String PAGES = "http://apps.example/cheatformetalwingsfree/";
    /**
     * Column order is fixed as class, WebView id, banner id, URL, because the helpers and tests
     * cast screen[0] to screen[3] by position; the last row expects an https page outside
     * apps.example rather than a cst page.
     */
    private static final Object[][] SCREENS = {
            {IsMainwv_one.class, R.id.webView, R.id.adView, PAGES + "cst_1/index.html"},
            {IsMainwv_two.class, R.id.webView2, R.id.adView2, PAGES + "cst_2/index.html"},
            {IsMainwv_three.class, R.id.webView3, R.id.adView3, PAGES + "cst_3/index.html"},
            {IsMainwv_four.class, R.id.webView4, R.id.adView4, PAGES + "cst_4/index.html"},
            {IsMainwv_five.class, R.id.webView5, R.id.adView5, PAGES + "cst_5/index.html"},
            {IsMainwv_six.class, R.id.webView6, R.id.adView6, PAGES + "cst_6/index.html"},
            {IsMainwv_seven.class, R.id.webView7, R.id.adView7,
                    "https://play.google.com/store/apps/details?id=com.melbenor.wingsfree"},
    };

    private static Activity start(Object[] screen) {
        // setup() runs create, start and resume, so onCreate has already loaded the page and
        // requested the banner when the activity is returned.
        return Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
    }

    private static WebView webView(Activity activity, Object[] screen) {
        return activity.findViewById((Integer) screen[1]);
    }

    @Test
    public void eachScreenLoadsItsPageAndBanner() {
        for (Object[] screen : SCREENS) {
            Activity activity = start(screen);
            WebView webView = webView(activity, screen);
            assertEquals(screen[3], shadowOf(webView).getLastLoadedUrl());
            WebSettings settings = webView.getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.supportZoom());
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
            assertNotNull("banner asked to load", activity.findViewById((Integer) screen[2]).getBackground());

            WebViewClient client = shadowOf(webView).getWebViewClient();
            // Starting the same page twice checks that the dialog is reused: after the finish
            // below, no dialog ever shown may still be showing.
            client.onPageStarted(webView, (String) screen[3], null);
            client.onPageStarted(webView, (String) screen[3], null); // a redirect starts the page again
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals("Loading ...", shadowOf(loading).getMessage().toString());
            client.onPageFinished(webView, (String) screen[3]);
            // Checks every dialog shown so far, from earlier rows as well, so a second dialog left
            // open by the repeated start would fail here.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(shown.isShowing());
            }
        }
    }

    @Test
    public void linksLoadInPlaceOrOutsideOrAreLeftToTheWebView() {
        Activity activity = start(SCREENS[0]);
        WebView webView = webView(activity, SCREENS[0]);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The last segment next.html is not "blank", so the link is loaded into the WebView and no
        // activity is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://apps.example/next.html"));
        assertEquals("https://apps.example/next.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "http://apps.example/more/blank"));
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://apps.example/more", outside.getDataString());
        assertEquals("https://apps.example/next.html", shadowOf(webView).getLastLoadedUrl());

        // A mailto link and a null URL are both refused with false, and neither changes the loaded
        // page.
        assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:tips@apps.example"));
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
        assertEquals("https://apps.example/next.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageThenClosesTheScreen() {
        Activity activity = start(SCREENS[1]);
        WebView webView = webView(activity, SCREENS[1]);
        // Two history entries leave one step to go back, so the first back press goes back and the
        // second, with no history left, finishes the screen.
        shadowOf(webView).pushEntryToHistory((String) SCREENS[1][3]);
        shadowOf(webView).pushEntryToHistory("http://apps.example/next.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }
}
