/*
 * The storage permission's answer arrives as a Boolean. A denial does nothing, so the user has to
 * tap the permission icon again to be asked.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;

/** Hears the storage permission's answer; once granted, write-settings access is asked next. */
public class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    private final PlayerActivity activity;

    public PermissionResultCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            activity.requestWriteSettings();
        }
    }
}
