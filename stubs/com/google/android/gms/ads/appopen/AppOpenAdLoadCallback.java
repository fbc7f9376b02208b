package com.google.android.gms.ads.appopen;

import com.google.android.gms.internal.ads.T4;

/** Stand-in for the ads SDK's callback of an app-open ad load. */
public abstract class AppOpenAdLoadCallback {
    public abstract void onAdLoaded(T4 ad);
}
