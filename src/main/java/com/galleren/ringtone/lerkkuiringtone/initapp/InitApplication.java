/*
 * Starts the Mobile Ads SDK once per process as the application is created, reporting completion
 * to InitCompleteListener.
 */
package com.galleren.ringtone.lerkkuiringtone.initapp;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import startup.InitCompleteListener;

public class InitApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new InitCompleteListener(this));


    }
}
