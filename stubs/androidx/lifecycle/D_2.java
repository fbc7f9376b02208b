package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner ({@code m}) and its registry ({@code j}): the app
 * is started when its first activity starts after none was started, and each observer's
 * {@code @z_2(l_2.ON_START)} methods are then called.
 */
public final class D_2 {
    public static final D_2 m = new D_2();
    public final Registry j = new Registry();

    public static final class Registry {

        /** Observes the running application's activities for this observer. */
        public void a(final q_2 observer) {
            Application application = ActivityThread.currentApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int started;

                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        dispatch(observer, l_2.ON_START);
                    }
                }

                public void onActivityStopped(Activity activity) {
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

        private static void dispatch(q_2 observer, l_2 event) {
            for (Method method : observer.getClass().getMethods()) {
                z_2 marker = method.getAnnotation(z_2.class);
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
