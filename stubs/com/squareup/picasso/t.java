package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Stand-in for Picasso ({@code t.b()} is its shared instance): a request with no image leaves the
 * target view's own drawable.
 */
public final class t {
    private static final t INSTANCE = new t();

    public static t b() {
        return INSTANCE;
    }

    /** A request with no image. */
    public Request a() {
        return new Request();
    }

    public static final class Request {
        /** With no image to load, the target keeps its drawable and the callback hears nothing. */
        public void a(ImageView target, Callback callback) {
        }
    }

    /** Hears of a finished load. */
    public interface Callback {
    }
}
