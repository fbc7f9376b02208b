/*
 * A broadcast receiver tied to one PlayerActivity. It takes the download id from the broadcast,
 * asks DownloadManager for that finished file's content URI, writes the URI as the default
 * ringtone, and then shows a toast.
 */
package receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.galleren.ringtone.lerkkuiringtone.R;

/** When a download completes, its file becomes the phone's default ringtone. */
public class DownloadReceiver extends BroadcastReceiver {
    private final PlayerActivity activity;

    public DownloadReceiver(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the broadcast carries no id extra, the id is read as -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Uri ringtone = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id);
        // A null URI means there is no finished file for that id. Then neither the setting nor the
        // toast happens, which is what the test without a downloads provider expects.
        if (ringtone == null) {
            return;
        }
        // The set action is reached only through the action sheet, and ClickHandler shows that
        // sheet only while allPermissionsGranted holds.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, ringtone);
        Toast.makeText(activity, R.string.ringtone_set, Toast.LENGTH_SHORT).show();
    }
}
