/*
 * A MediaPlayer prepared listener that starts playback as soon as preparation ends, so the
 * ringtone begins playing without a tap. The pause icon it sets matches ClickHandler's playing
 * state.
 */
package handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.galleren.ringtone.lerkkuiringtone.R;

/** Starts the prepared ringtone and shows the pause icon. */
public class PreparedHandler implements MediaPlayer.OnPreparedListener {
    private final PlayerActivity activity;

    public PreparedHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        ((ImageView) activity.findViewById(R.id.play_button)).setImageResource(R.drawable.pause_icon);
    }
}
