package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ads SDK's ad of the player screen, served by a plain ad service: {@code loadAd()}
 * fills it with a blank ad and tells its listener on the main thread; {@code show()} shows a loaded
 * ad, which reports it closed at once.
 */
public final class Sl {
    public AdListener adListener;
    private boolean loaded;

    public Sl(int format, boolean testAd) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
