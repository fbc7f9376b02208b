package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

import requests.LoadRequest;

/**
 * Stand-in for the ads SDK's AppOpenAd, served by a plain ad service: every load fills with a
 * blank ad, reported on the main thread; showing it reports it shown, then dismissed at once.
 */
public final class T4 {
    public final Callbacks b = new Callbacks();

    public static void a(Context context, String adUnitId, LoadRequest request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onAdLoaded(new T4());
            }
        });
    }

    public void b(Activity activity) {
        if (b.e != null) {
            b.e.onAdShowedFullScreenContent();
            b.e.onAdDismissedFullScreenContent();
        }
    }

    /** The callbacks of a shown ad. */
    public static final class Callbacks {
        public FullScreenContentCallback e;
    }
}
