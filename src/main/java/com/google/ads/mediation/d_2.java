package com.google.ads.mediation;

import com.galleren.ringtone.lerkkuiringtone.adsapp.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Follows a shown app-open ad: while it shows, no other is shown; once dismissed, a new one loads. */
public class d_2 extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public d_2(AppOpenManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
