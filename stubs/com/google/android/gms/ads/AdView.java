package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ads SDK's banner view: every request fills it with a blank ad. */
public final class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // The request is only stored; nothing is fetched or drawn, unlike the SDK.
        this.request = request;
    }

    /** The request that filled this banner, or null before one came. */
    public AdRequest getRequest() {
        return request;
    }
}
