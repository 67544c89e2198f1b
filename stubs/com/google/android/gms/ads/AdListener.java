// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served): the
// callbacks the app overrides, each doing nothing here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdLeftApplication() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
