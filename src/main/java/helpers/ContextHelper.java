/*
 * An immutable pair of contexts, set once in the constructor. Neither field is checked for null,
 * so either one holds whatever the caller passed.
 */
package helpers;

import android.app.Activity;
import android.content.Context;

/** Holds the application's context and the activity's. */
public class ContextHelper {
    public final Context appContext;
    public final Activity activity;

    public ContextHelper(Context appContext, Activity activity) {
        this.appContext = appContext;
        this.activity = activity;
    }
}
