package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's InterstitialAd, served by a plain ad service: every request fills
 * with a blank ad, reported on the main thread; showing it reports it closed at once.
 */
public final class g {
    public final Ad a = new Ad();
    private String adUnitId;
    private a_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                a.loaded = true;
                listener.a();
            }
        });
    }

    /** The loaded ad. */
    public final class Ad {
        boolean loaded;

        public void b() {
            if (loaded) {
                loaded = false;
                listener.b();
                listener.c();
            }
        }
    }
}
