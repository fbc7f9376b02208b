package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdRequest; {@code c_2.a_2} is its builder. */
public final class c_2 {

    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
