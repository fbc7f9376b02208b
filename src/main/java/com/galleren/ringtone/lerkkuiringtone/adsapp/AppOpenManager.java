/*
 * Loads a full-screen app-open ad and shows it when the whole process comes to the foreground. The
 * constructor registers for per-activity callbacks, which only track the current activity, and for
 * process lifecycle events, whose ON_START runs onStart. onStart either shows the held ad in
 * currentActivity or calls loadAd; load results go to AppOpenLoadCallback and show events to
 * AppOpenContentCallback, both given this manager.
 */
package com.galleren.ringtone.lerkkuiringtone.adsapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galleren.ringtone.lerkkuiringtone.R;
import com.galleren.ringtone.lerkkuiringtone.initapp.InitApplication;

import java.util.Date;

import loading.AppOpenLoadCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    public long loadTime;
    /**
     * Static, so all instances share it; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd;

    public final InitApplication application;
    public Activity currentActivity;

    public AppOpenManager(InitApplication initApplication) {
        this.application = initApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The clock starts at construction, so the 180000 ms (three-minute) age checks count from
        // creation until a show resets it.
        loadTime = (new Date()).getTime();
    }

    public final void loadAd() {
        // Returns without loading when an ad is held and loadTime is more than 180000 ms old; with
        // no ad, or a younger timestamp, it requests one with the app-open unit id from resources.
        if (appOpenAd != null && (new Date()).getTime() - loadTime > 180000L) {
            return;
        }
        loadCallback =
                new AppOpenLoadCallback(this);
        AppOpenAd.load(
                application,
                application.getString(R.string.admob_app_open),
                new AdRequest.Builder().build(),
                loadCallback);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Em cần xoá Activity trong hàm này.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Em cần cập nhật Activity mỗi khi người dùng quay lại ứng dụng
        currentActivity = activity;

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows only when no ad is on screen, one is loaded and more than 180000 ms have passed;
        // for example, at 200000 ms it resets the clock and shows, and at 100000 ms it calls
        // loadAd instead.
        if (!isShowingAd && appOpenAd != null && (new Date()).getTime() - loadTime > 180000L) {
            loadTime = (new Date()).getTime();
            AppOpenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

}
