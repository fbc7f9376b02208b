package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleObserver: its methods marked {@link z_2} get the events. */
public interface q_2 {
}
