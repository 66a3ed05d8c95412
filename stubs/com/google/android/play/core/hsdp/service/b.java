package com.google.android.play.core.hsdp.service;

import java.util.Map;

/**
 * Stand-in for a Google Play Core internal (com.google.android.play.core.hsdp.service.b, a work
 * store), not rebuilt: r.c is its map of rule groups. Play Core is not started in this app.
 */
public final class b {
    public Holder r;

    public static final class Holder {
        public Map c;
    }
}
