package com.google.firebase.analytics;

import android.content.Context;

import unnamed.TaskExecutor;

/**
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), not rebuilt:
 * one instance per process, whose field a is the executor analytics calls are queued on.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final TaskExecutor a = new TaskExecutor();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
