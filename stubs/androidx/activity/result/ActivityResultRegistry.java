package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ActivityResultRegistry: each registered launcher gets its index as the
 * request code, and the answer to that code goes to the launcher's callback.
 */
public final class ActivityResultRegistry {
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public ActivityResultLauncher register(String key, Activity owner, ActivityResultContracts.RequestPermission contract,
            ActivityResultCallback<Boolean> callback) {
        // The key is ignored and codes are list indexes; AndroidX gives each key one random code.
        ActivityResultLauncher launcher = new ActivityResultLauncher(owner, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public void dispatchResult(int requestCode, int[] grantResults) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).deliver(grantResults);
        }
    }
}
