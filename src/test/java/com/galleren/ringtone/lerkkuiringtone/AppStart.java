/*
 * A Robolectric run that drives the real start path and prints instead of asserting. It resolves
 * the launcher intent, sets up the splash, and moves the main looper clock past the splash's wait.
 * It then builds the start screen from the intent the splash started and walks both that screen
 * and its latest dialog for text.
 */
package com.galleren.ringtone.lerkkuiringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: Robolectric plays the host. It creates the Application from the manifest, launches
 * the manifest's launcher activity, lets the splash's 3216 ms and its ad pass, then prints the
 * screen that shows and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the splash through create, start and resume before the clock moves.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getSimpleName());
        // 3216 ms is one past the 3215 ms that StartFlowTest shows is not yet enough, so by now
        // the next activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3216));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the next intent is built
        // into a StartActivity by hand.
        Activity screen = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        System.out.println("Dialog over it:");
        printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first walk: a TextView prints its text and is not descended into, and any other
     * ViewGroup is visited child by child, in order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
