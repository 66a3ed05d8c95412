package com.google.android.play.core.hsdp.service;

/**
 * Stand-in for a Google Play Core internal type that no file holds (named so by the code that
 * uses it: TaskRunnable9), not rebuilt: only the members that code names. Play Core is not
 * started in this app, so what does work throws UnsupportedOperationException.
 */
public class HsdpService {
    public Callback callback;

    public interface Callback {
        void invoke();
    }
}
