package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

/** Stand-in for AndroidX's ActivityResultLauncher: {@code launch} asks the owner for a permission. */
public final class ActivityResultLauncher {
    private final Activity owner;
    private final int requestCode;
    private final ActivityResultContracts.RequestPermission contract;
    private final ActivityResultCallback<Boolean> callback;

    ActivityResultLauncher(Activity owner, int requestCode, ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(String input) {
        // This always asks the system, while AndroidX answers true at once when the permission is
        // already granted.
        owner.requestPermissions(contract.createRequest(input), requestCode);
    }

    void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
