package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's entry point: the plain ad service is ready as soon as it starts. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This runs before initialize returns and passes no status, unlike the SDK.
        listener.onInitializationComplete();
    }
}
