/*
 * A full-screen callback that keeps AppOpenManager's static isShowingAd flag and its appOpenAd
 * field in step with the ad currently on screen.
 */
package com.galleren.ringtone.lerkkuiringtone.adsapp;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Follows a shown app-open ad: while it shows, no other is shown; once dismissed, a new one loads. */
public class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The spent ad and the flag are cleared before loadAd. The manager then holds no ad until
        // AppOpenLoadCallback stores the new one.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
