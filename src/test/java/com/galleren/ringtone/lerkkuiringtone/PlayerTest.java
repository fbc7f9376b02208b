/*
 * Robolectric tests for the path from the list to the player and for playback, with
 * ShadowMediaPlayer describing the stream. Each test reaches the player as a user would, from the
 * start screen through the list, so the extras come from GallerenActivity and are not written by
 * hand. Playback timing is driven by moving the main looper clock.
 */
package com.galleren.ringtone.lerkkuiringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

/** Jobs 5 and 6: the ringtone list and the player's playback. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * ShadowMediaPlayer matches registered media by exact data source, so this must equal the URL
     * GallerenActivity builds for the second row.
     */
    private static final String SECOND_URL = "http://localhost:8080/ringtones/2.mp3";

    /** The player as a user reaches it: start screen, ringtone list, second ringtone. */
    private static Intent playerIntentForSecondRingtone() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen's button only records an intent, so the test builds that intent into a
        // GallerenActivity itself.
        start.findViewById(R.id.imgBtnGetInfo).performClick();
        GallerenActivity list = Robolectric.buildActivity(GallerenActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Row 1 is the second row, so the intent carries number "2".
        shadowOf((ListView) list.findViewById(R.id.listRingtones)).performItemClick(1);
        return shadowOf(list).getNextStartedActivity();
    }

    private static int iconOf(PlayerActivity player) {
        // Compares the resource id the drawable was created from, so the check holds whatever the
        // icons look like.
        return shadowOf(((ImageView) player.findViewById(R.id.play_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listOpensThePlayerOnTheTappedRingtone() {
        Intent player = playerIntentForSecondRingtone();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("NO"));
        assertEquals("Lerkkui Beat", player.getStringExtra("TITLE"));
        assertEquals(SECOND_URL, player.getStringExtra("URL"));
        assertEquals("lerkkui_ringtone_", player.getStringExtra("PREFIX"));
    }

    @Test
    public void playerStreamsPausesResumesAndReleases() {
        // The host's part: the stream at that URL lasts a minute and is ready after 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND_URL), new MediaInfo(60000, 100));
        // Only create() runs at first, so the player's state can be checked while preparation is
        // pending, before the clock moves.
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, playerIntentForSecondRingtone()).create();
        PlayerActivity player = controller.get();
        // PREPARING shows that create already handed the URL to the player and began preparing it.
        assertEquals(State.PREPARING, shadowOf(player.mediaPlayer).getState());
        controller.start().resume().visible();
        // The 100 ms preparation delay passes, PreparedHandler runs, and playback starts with the
        // pause icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_icon, iconOf(player));
        assertEquals("Lerkkui Beat", ((TextView) player.findViewById(R.id.heading)).getText().toString());
        assertTrue(player.findViewById(R.id.disc).getAnimation().hasStarted());

        ImageView play = player.findViewById(R.id.play_button);
        // One second of play makes the paused position non-zero, which the check on resuming
        // relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        play.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, iconOf(player));
        int pausedAt = player.mediaPlayer.getCurrentPosition();
        play.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        // Resuming must continue from the paused position, not start again at 0.
        assertTrue(pausedAt > 0 && player.mediaPlayer.getCurrentPosition() >= pausedAt);
        assertEquals(R.drawable.pause_icon, iconOf(player));

        // Moving the clock a full 60000 ms plays the rest of the minute to its end, so
        // CompletionHandler resets the icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, iconOf(player));

        player.findViewById(R.id.backButton).performClick();
        // END is the state after release(), so leaving through back releases the player.
        assertEquals(State.END, shadowOf(player.mediaPlayer).getState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerOpensIdleWhenTheStreamCannotBeOpened() {
        // With an IOException registered for the data source, opening the stream fails. The player
        // must still open, show the title and leave the MediaPlayer IDLE.
        ShadowMediaPlayer.addException(DataSource.toDataSource(SECOND_URL), new IOException("unreachable"));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playerIntentForSecondRingtone()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.IDLE, shadowOf(player.mediaPlayer).getState());
        assertEquals("Lerkkui Beat", ((TextView) player.findViewById(R.id.heading)).getText().toString());
    }
}
