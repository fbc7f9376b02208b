/*
 * A MediaPlayer completion listener bound to PlayerActivity. It looks the play button up by id at
 * each completion instead of holding the view, so it resets whichever button the activity's layout
 * has at that moment.
 */
package handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.galleren.ringtone.lerkkuiringtone.R;

/** Shows the play icon again once the ringtone has played to its end. */
public class CompletionHandler implements MediaPlayer.OnCompletionListener {
    private final PlayerActivity activity;

    public CompletionHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ((ImageView) activity.findViewById(R.id.play_button)).setImageResource(R.drawable.play_icon);
    }
}
