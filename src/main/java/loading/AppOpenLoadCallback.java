package loading;

import com.galleren.ringtone.lerkkuiringtone.adsapp.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.google.android.gms.internal.ads.T4;

/** Keeps a loaded app-open ad in its manager. */
public class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    private final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(T4 ad) {
        manager.appOpenAd = ad;
    }
}
