package androidx.lifecycle;

/** Stand-in for AndroidX's Lifecycle.Event. */
public enum l_2 {
    ON_START
}
