/*
 * The load callback's only effect is storing the ad in the manager's appOpenAd field. A failed
 * load is not overridden, so it leaves that field as it was, which after a dismissal is null.
 */
package loading;

import com.galleren.ringtone.lerkkuiringtone.adsapp.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/** Keeps a loaded app-open ad in its manager. */
public class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    private final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
    }
}
