package com.google.android.gms.measurement.internal;

import unnamed.ServerSession;

/**
 * Stand-in for Firebase Analytics' measurement service (com.google.android.gms.measurement
 * .internal.AppMeasurementDynamiteService), not rebuilt: q is its measurement session. The
 * analytics stand-in never starts this service.
 */
public final class AppMeasurementDynamiteService {
    public ServerSession q;
}
