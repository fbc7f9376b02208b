package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.y_2;

/** Stand-in for AndroidX's ActivityResultLauncher: {@code r0} asks the owner for a permission. */
public final class c {
    private final Activity owner;
    private final int requestCode;
    private final y_2 contract;
    private final ActivityResultCallback<Boolean> callback;

    c(Activity owner, int requestCode, y_2 contract, ActivityResultCallback<Boolean> callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void r0(String input) {
        owner.requestPermissions(contract.createRequest(input), requestCode);
    }

    void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
