package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ads SDK's banner view: every request fills it with a blank ad. */
public final class AdView extends View {
    private c_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
        this.request = request;
    }

    /** The request that filled this banner, or null before one came. */
    public c_2 getRequest() {
        return request;
    }
}
