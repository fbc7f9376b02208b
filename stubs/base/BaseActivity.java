package base;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AndroidX's ComponentActivity: an activity with a result registry ({@code o}) and
 * the counter for its keys ({@code n}). Permission answers go back to the registry.
 */
public class BaseActivity extends Activity {
    public final ActivityResultRegistry o = new ActivityResultRegistry();
    public final AtomicInteger n = new AtomicInteger();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        o.dispatchResult(requestCode, grantResults);
    }
}
