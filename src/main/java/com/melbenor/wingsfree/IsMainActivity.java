/*
 * Shows a home screen with seven buttons, each starting one of the IsMainwv_ activities, and
 * manages a banner ad and a full-screen interstitial ad from the Google Mobile Ads library.
 * onCreate builds both ads, requests them with one shared AdRequest, and routes every button click
 * to onClick. Each click starts its target activity first and then calls showInterstitial, which
 * shows the interstitial only when one has finished loading. When an interstitial closes, its
 * listener calls loadInterstitial so a new ad is fetched for a later click. A back press asks for
 * confirmation before the activity finishes.
 */
package com.melbenor.wingsfree;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.melbenor.wingsfree.racingtips.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class IsMainActivity extends AppCompatActivity implements
        View.OnClickListener{
    /**
     * Created once in onCreate and reused for the life of the activity; showInterstitial reads it
     * on clicks and loadInterstitial refills it after each close.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_default);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ad unit id has to be set before the loadAd call further down, or the request cannot
        // be made.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        try {
            // Only a close leads to a new request; a failed load is logged and not retried, so
            // later clicks navigate without an ad.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    //ads is load
                }
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A shown interstitial no longer reports isLoaded, so a new request is needed
                    // before showInterstitial can display anything again.
                    loadInterstitial();}
                @Override
                public void onAdFailedToLoad(int errorcode) {
                    Log.e("INTERS", "onAdFailedToLoad - code:" + errorcode);
                    super.onAdFailedToLoad(errorcode);
                }
            });
        } catch (Exception e) {}
        // The banner listener only logs lifecycle events under the "Admob BANNER" tag and changes
        // no state.
        adView = this.findViewById(R.id.adView0);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad "+i);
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
            }});
        // The same request object is used for both the interstitial and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        adView.loadAd(adRequest);
        // All seven buttons share this activity as their listener; onClick tells them apart by
        // view id.
        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button7).setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.is_menu_main, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        // A new explicit Intent is built on each click; an id not matched by the switch leaves it
        // unused, and nothing happens.
        Intent intent = new Intent();
        switch(v.getId()) {
            // 1st
            case R.id.button:
                intent.setClass(this, IsMainwv_one.class);
                this.startActivity(intent);
                // The ad is requested after startActivity, so it appears over the newly started
                // screen; if no ad is ready, the click only navigates.
                showInterstitial();
                break;
            // 2nd
            case R.id.button2:
                intent.setClass(this, IsMainwv_two.class);
                this.startActivity(intent);
                showInterstitial();
                break;
            // 3rd
            case R.id.button3:
                intent.setClass(this, IsMainwv_three.class);
                this.startActivity(intent);
                showInterstitial();
                break;
            // 4th
            case R.id.button4:
                intent.setClass(this, IsMainwv_four.class);
                this.startActivity(intent);
                showInterstitial();
                break;
            // 5th
            case R.id.button5:
                intent.setClass(this, IsMainwv_five.class);
                this.startActivity(intent);
                showInterstitial();
                break;
            // 6th
            case R.id.button6:
                intent.setClass(this, IsMainwv_six.class);
                this.startActivity(intent);
                showInterstitial();
                break;
            // 7th
            case R.id.button7:
                intent.setClass(this, IsMainwv_seven.class);
                this.startActivity(intent);
                showInterstitial();
                break;
        }
    }

        /**
         * Replaces the default back behaviour with a dialog: "Yes" finishes this activity, and
         * "No" has a null listener, so it only closes the dialog.
         */
        @Override
        public void onBackPressed() {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(getString(R.string.app_name))
                    .setMessage("Are you sure want to Exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }

                    })
                    .setNegativeButton("No", null)
                    .show();
        }

        /**
         * Sends a request only while no ad is loaded, so an ad that is ready is not replaced; the
         * log line is written when the request is sent, not when the ad arrives.
         */
        public void loadInterstitial(){
            if(!interstitialAd.isLoaded()){
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                Log.d("INTERS", "LOADED & SHOW");
            }
        }
        /**
         * Does nothing before the first load completes, for example on a click made right after
         * onCreate.
         */
        public void showInterstitial(){
            if(interstitialAd.isLoaded()){interstitialAd.show();}
        }

}
