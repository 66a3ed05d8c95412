package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener
 * (com.google.android.gms.ads.initialization), not rebuilt.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
