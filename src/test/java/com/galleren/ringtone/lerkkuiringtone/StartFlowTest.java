/*
 * Robolectric tests for app start: the app-open ad manager the Application builds, the splash's
 * timed hand-off to the start screen, the start screen's dialogs, banner and buttons, and the
 * bundled privacy page. Ad timing is checked through AppOpenManager's public appOpenAd and
 * loadTime fields and its static isShowingAd flag. Splash timing is checked by moving the main
 * looper clock to just before and just after the hand-off.
 */
package com.galleren.ringtone.lerkkuiringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.galleren.ringtone.lerkkuiringtone.adsapp.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Jobs 1 to 4: app start with its app-open ad, splash, start screen, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static AppOpenManager appOpenManager() {
        // AppOpenManager is not reachable through any public field, so the test reads the
        // Application's private lifecycle callback list by reflection. It returns the first
        // AppOpenManager found there and fails if there is none.
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("The app made no AppOpenManager");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Resumes the splash, then lets the clock run to 3215 ms after its resume (its icon's fade-in moves the clock too). */
    private static SplashActivity resumeAndWaitAlmostForItsAd(ActivityController<SplashActivity> splash) {
        // The target time is taken from the clock before resume, so the clock movement resume
        // itself causes is counted, not added on top. For example, if resume moves the clock 500
        // ms, idle runs 2715 ms and ends 3215 ms after resumedAt.
        long resumedAt = SystemClock.uptimeMillis();
        splash.resume();
        idle(resumedAt + 3215 - SystemClock.uptimeMillis());
        return splash.get();
    }

    @Test
    public void appStartLoadsAnAppOpenAdOnTheFirstForeground() {
        AppOpenManager manager = appOpenManager();
        // There is no ad before any activity has come to the foreground.
        assertNull(manager.appOpenAd);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling lets the load that started with the splash's foreground finish, so
        // AppOpenLoadCallback stores the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void appOpenAdShowsOnlyOnceThreeMinutesHavePassed() {
        AppOpenManager manager = appOpenManager();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd firstAd = manager.appOpenAd;
        long loadTime = manager.loadTime;

        // Back in the foreground within 3 minutes: nothing is shown, another ad loads.
        splash.pause().stop().restart().resume();
        // Right after returning within three minutes, the same ad and loadTime are still there.
        // Only after idling does a freshly loaded ad replace the first one.
        assertSame(firstAd, manager.appOpenAd);
        assertEquals(loadTime, manager.loadTime);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(firstAd, manager.appOpenAd);

        // Later than 3 minutes: the ad shows, is dismissed and dropped, and a new one loads.
        manager.loadTime -= 180001L;
        splash.pause().stop().restart();
        // By the time restart returns, the ad has been shown and dismissed: AppOpenContentCallback
        // cleared appOpenAd and isShowingAd, and loadTime has moved past its old value.
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue(manager.loadTime > loadTime);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void splashOpensTheStartScreenAfterItsAd() {
        SplashActivity splash = resumeAndWaitAlmostForItsAd(Robolectric.buildActivity(SplashActivity.class).create().start());
        // 3215 ms after resume nothing has started yet. One more millisecond reaches 3216, and the
        // splash starts StartActivity and finishes itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyRestartsItsWait() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
        resumeAndWaitAlmostForItsAd(controller);
        // Leaving for 1000 ms and coming back must restart the full wait: 3215 ms after the new
        // resume there is still no hand-off, and one more millisecond brings it.
        controller.pause().stop();
        idle(1000);
        SplashActivity splash = resumeAndWaitAlmostForItsAd(controller.restart());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startScreenShowsItsDialogBannerAndButtons() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen opens a dialog on creation, and a click on its llLayout view closes it.
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        howTo.findViewById(R.id.llLayout).performClick();
        assertFalse(howTo.isShowing());
        // A non-null request shows that the banner AdView was asked to load an ad.
        assertNotNull(((AdView) start.findViewById(R.id.adView)).getRequest());

        start.findViewById(R.id.imgBtnGetInfo).performClick();
        // Each click's started intent is read and consumed in turn, so the second check sees only
        // the privacy page's intent.
        assertEquals(GallerenActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.txtPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingTheStartScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back opens an exit dialog instead of finishing. txtNo closes the dialog and keeps the
        // screen, and txtYes finishes it.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.txtNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void privacyPageShowsTheBundledPolicy() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class);
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        String url = shadowOf((WebView) privacy.findViewById(R.id.wvPrivacy)).getLastLoadedUrl();
        // The page is loaded from the app's assets. The same asset is then read directly to
        // confirm it is bundled and contains the expected text.
        assertEquals("file:///android_asset/privacy/policy.html", url);
        try (InputStream page = privacy.getAssets().open("privacy/policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }
}
