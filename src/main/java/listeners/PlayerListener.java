package listeners;

import com.galleren.ringtone.lerkkuiringtone.PlayerActivity;
import com.google.android.gms.ads.a_2;

/** Shows the player's ad once it has loaded. */
public class PlayerListener extends a_2 {
    private final PlayerActivity activity;

    public PlayerListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adManager.w();
    }
}
