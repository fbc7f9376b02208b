package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale. */
public final class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // AndroidX returns false below SDK 23; this calls straight through.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
