package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.a_2;

/**
 * Stand-in for the ads SDK's ad of the player screen, served by a plain ad service: {@code v()}
 * fills it with a blank ad and tells the listener {@code g} on the main thread; {@code w()} shows a
 * loaded ad, which reports it closed at once.
 */
public final class Sl {
    public a_2 g;
    private boolean loaded;

    public Sl(int format, boolean testAd) {
    }

    public void v() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                g.a();
            }
        });
    }

    public void w() {
        if (loaded) {
            loaded = false;
            g.b();
            g.c();
        }
    }
}
