/*
 * Creating AppOpenManager is the whole effect. The instance is not kept here; the tests find it
 * among the Application's activity lifecycle callbacks.
 */
package startup;

import com.galleren.ringtone.lerkkuiringtone.adsapp.AppOpenManager;
import com.galleren.ringtone.lerkkuiringtone.initapp.InitApplication;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Once the ads SDK is ready, the app gets its app-open ad manager. */
public class InitCompleteListener implements OnInitializationCompleteListener {
    private final InitApplication application;

    public InitCompleteListener(InitApplication application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete() {
        new AppOpenManager(application);
    }
}
