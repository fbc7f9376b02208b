/*
 * One listener class serves every clickable control of PlayerActivity. Each instance is built with
 * a fixed action code, and when clicked it reaches into the activity's public fields: the two
 * sheets, the media player, the permission launcher and the permission flag. A code outside 0 to 7
 * matches no case and does nothing.
 */
package handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.galleren.ringtone.lerkkuiringtone.R;

/**
 * The player's clicks, by action: 0 closes the action sheet, 1 goes back, 2 opens the action
 * sheet or, while access is missing, the permission sheet, 3 pauses or resumes, 4 asks for the
 * missing access, 5 closes the permission sheet and asks, 6 closes the permission sheet, 7 closes
 * the action sheet and sets the ringtone.
 */
public class ClickHandler implements View.OnClickListener {
    private final PlayerActivity activity;
    private final int action;

    public ClickHandler(PlayerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.actionSheet.dismiss();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                // allPermissionsGranted is read at each click, so the sheet shown follows whatever
                // the activity last stored there.
                if (activity.allPermissionsGranted) {
                    activity.actionSheet.show();
                } else {
                    activity.optionsSheet.show();
                }
                break;
            case 3:
                // Code 3 casts the clicked view to ImageView. The icon shows what the next click
                // will do: the play icon while paused, the pause icon while playing.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    ((ImageView) view).setImageResource(R.drawable.play_icon);
                } else {
                    activity.mediaPlayer.start();
                    ((ImageView) view).setImageResource(R.drawable.pause_icon);
                }
                break;
            case 5:
                activity.optionsSheet.dismiss();
                // fall through: ask as the permission icon does
            case 4:
                // Storage access is asked for only below SDK 33 (TIRAMISU), and only while it is
                // missing. Otherwise the request goes straight to write-settings access. For
                // example, SDK 32 without the grant launches the storage request, while SDK 35
                // skips to write settings.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    activity.requestWriteSettings();
                }
                break;
            case 6:
                activity.optionsSheet.dismiss();
                break;
            case 7:
                activity.actionSheet.dismiss();
                // Code 7 only shows the loading dialog and does not start the download itself.
                PlayerActivity.showLoadingDialog(activity);
                break;
        }
    }
}
