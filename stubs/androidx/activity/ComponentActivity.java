package androidx.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AndroidX's ComponentActivity: an activity with a result registry and the counter
 * for its keys. Permission answers go back to the registry.
 */
public class ComponentActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndroidX sends an Intent holding names and codes; here codes only.
        activityResultRegistry.dispatchResult(requestCode, grantResults);
    }
}
