/*
 * Shows one web page in a WebView below a banner ad, keeps link navigation inside the view, and
 * treats the back key as web history. onCreate requests the banner, sets zoom, JavaScript and
 * cache-first loading, and then opens the start page. MyWebViewClient intercepts link loads: http,
 * https and file links open in the same WebView unless their last path segment is "blank", in
 * which case the URL without that segment goes to another app through ACTION_VIEW. The page start
 * and finish callbacks show and dismiss one shared ProgressDialog.
 */
package com.melbenor.wingsfree;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbenor.wingsfree.racingtips.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IsMainwv_five extends AppCompatActivity {
    private WebView webView;
    /**
     * Created lazily on the first page start and reused for every later page; it is
     * package-private so the inner client can reach it.
     */
    ProgressDialog prDialog;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_five);

        adView = this.findViewById(R.id.adView5);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + i);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                Log.d("Admob BANNER", "Status: Banner onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
                super.onAdLeftApplication();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        webView = findViewById(R.id.webView5);
        // The client is set before the first loadUrl, so the start page also triggers the progress
        // dialog and the link handling.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("http://apps.example/cheatformetalwingsfree/cst_5/index.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through the WebView history, and the activity finishes only when no
        // earlier page is left; returning true consumes the key, and other keys go to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {

            if ((url != null) && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///")))
            {
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);

                // a trailing "/blank" segment opens the link outside the app
                if(lastSegment.equals("blank"))
                {
                    try
                    {
                        String s = url.substring(0, url.lastIndexOf("/"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException e) {}
                }
                else
                {
                    webView.loadUrl(url);
                }
                // true tells the WebView that this method has already dealt with the URL, so it
                // does not load it again.
                return true;
            }
            else
            {
                // A null URL or any other scheme returns false, which leaves the WebView to handle
                // the load itself.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // The dialog is shown on every page start, including in-page loads started by loadUrl
            // above, and is reused rather than rebuilt.
            if (prDialog == null)
            {
                prDialog = new ProgressDialog(IsMainwv_five.this);
            }
            prDialog.setMessage("Loading ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // The null check covers a finish callback that arrives before any start has created
            // the dialog.
            if (prDialog != null)
            {
                prDialog.dismiss();
            }
        }
    }
}
