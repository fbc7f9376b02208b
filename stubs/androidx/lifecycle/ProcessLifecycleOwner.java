package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner and its lifecycle: the app is started when its
 * first activity starts after none was started, and each observer's
 * {@code @OnLifecycleEvent(Lifecycle.Event.ON_START)} methods are then called.
 */
public final class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public ProcessLifecycle getLifecycle() {
        return lifecycle;
    }

    public static final class ProcessLifecycle {

        /** Observes the running application's activities for this observer. */
        public void addObserver(final LifecycleObserver observer) {
            // AndroidX sends a new observer the events up to the current state at once; here it
            // waits for the next first start.
            Application application = ActivityThread.currentApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int started;

                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        dispatch(observer, Lifecycle.Event.ON_START);
                    }
                }

                public void onActivityStopped(Activity activity) {
                    // AndroidX delays the stop, so a quick restart sends no ON_START; here it
                    // does.
                    started = Math.max(0, started - 1);
                }

                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityResumed(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }

        private static void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent marker = method.getAnnotation(OnLifecycleEvent.class);
                if (marker != null && marker.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
