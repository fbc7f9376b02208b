package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK's listener that hears when the SDK is ready. */
public interface OnInitializationCompleteListener {
    /**
     * The SDK passes an initialization status here; this takes none.
     */
    void onInitializationComplete();
}
