package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Stand-in for Picasso ({@code get()} is its shared instance): a request with no image leaves the
 * target view's own drawable.
 */
public final class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    /** A request with no image. */
    public RequestCreator load() {
        return new RequestCreator();
    }

    public static final class RequestCreator {
        /** With no image to load, the target keeps its drawable and the callback hears nothing. */
        public void into(ImageView target, Callback callback) {
        }
    }

    /** Hears of a finished load. */
    public interface Callback {
    }
}
