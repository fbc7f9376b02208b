package rationale;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale. */
public final class RationaleCheck {
    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
