/*
 * An ad listener that calls the activity's adManager.show() only on load. A failed load therefore
 * shows nothing and needs no handling here.
 */
package listeners;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.google.android.gms.ads.AdListener;

/** Shows the player's ad once it has loaded. */
public class PlayerListener extends AdListener {
    private final PlayerActivity activity;

    public PlayerListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adManager.show();
    }
}
