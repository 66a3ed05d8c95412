package com.google.android.play.core.hsdp.service;

/**
 * Stand-in for the minified Play Core class com.google.android.play.core.hsdp.service.e (named by
 * unnamed.TaskRunner's SDK case as `((e) receiver).f.b()`), not rebuilt: only those members. That
 * SDK path is not started here, so b() throws.
 */
public class e {
    public F f;

    public static class F {
        public void b() {
            throw new UnsupportedOperationException();
        }
    }
}
