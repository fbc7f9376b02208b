package androidx.activity.result.contract;

import android.content.pm.PackageManager;

/** Stand-in for AndroidX's activity-result contracts: only the one that is used. */
public final class ActivityResultContracts {

    /** Requests one permission: the answer is true when that permission was granted. */
    public static final class RequestPermission {

        public String[] createRequest(String permission) {
            return new String[] {permission};
        }

        /**
         * AndroidX parses a result Intent here; this takes the raw grant codes.
         */
        public Boolean parseResult(int[] grantResults) {
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
