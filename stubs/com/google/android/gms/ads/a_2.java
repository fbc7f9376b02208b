package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener: {@code a()} loaded, {@code a(int)} failed to load,
 * {@code b()} opened, {@code c()} closed, {@code d()} clicked. Each does nothing unless overridden.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
