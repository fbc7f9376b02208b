package com.google.android.gms.ads.appopen;

/** Stand-in for the ads SDK's callback of an app-open ad load. */
public abstract class AppOpenAdLoadCallback {
    public abstract void onAdLoaded(AppOpenAd ad);
}
