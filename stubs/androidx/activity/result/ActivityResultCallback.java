package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultCallback: receives a launcher's answer. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
