/*
 * A Runnable over the player's public url, prefix and ringtoneNumber fields. It dismisses the
 * loading dialog first, so the dialog closes even if enqueueing fails, and then queues one
 * DownloadManager request.
 */
package tasks;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;

/**
 * Runs after the loading dialog's wait: closes the dialog and downloads the ringtone into the
 * public Ringtones folder as prefix + number + ".mp3".
 */
public class ActivityTask implements Runnable {
    private final PlayerActivity activity;

    public ActivityTask(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        // For example, prefix lerkkui_ringtone_ and number 2 give
        // Ringtones/lerkkui_ringtone_2.mp3. The finished download is picked up by DownloadReceiver
        // through the system's completion broadcast.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(activity.url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_RINGTONES,
                        activity.prefix + activity.ringtoneNumber + ".mp3");
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
