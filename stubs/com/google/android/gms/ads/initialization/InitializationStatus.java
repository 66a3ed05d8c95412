package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization),
 * not rebuilt: no adapters, so it holds nothing.
 */
public final class InitializationStatus {
}
