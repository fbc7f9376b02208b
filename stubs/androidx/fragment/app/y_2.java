package androidx.fragment.app;

import android.content.pm.PackageManager;

/**
 * Stand-in for AndroidX's activity-result contracts. The only kind used, 2, is "request one
 * permission": the answer is true when that permission was granted.
 */
public final class y_2 {

    public y_2(int kind) {
    }

    public String[] createRequest(String permission) {
        return new String[] {permission};
    }

    public Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
