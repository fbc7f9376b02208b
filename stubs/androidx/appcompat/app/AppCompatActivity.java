package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AndroidX's AppCompatActivity: the plain framework activity. */
public class AppCompatActivity extends Activity {
}
