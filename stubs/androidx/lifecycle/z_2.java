package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for AndroidX's OnLifecycleEvent: the event that the marked method hears. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface z_2 {
    l_2 value();
}
