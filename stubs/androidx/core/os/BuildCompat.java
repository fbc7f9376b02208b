package androidx.core.os;

import android.os.Build;

/** Stand-in for androidx.core's BuildCompat.isAtLeastT: SDK 33 or newer. */
public final class BuildCompat {
    public static boolean isAtLeastT() {
        // Preview builds of T don't count here, unlike AndroidX.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
