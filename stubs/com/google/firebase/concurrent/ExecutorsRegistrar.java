package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import unnamed.LazyProvider;

/**
 * Stand-in for Firebase's ExecutorsRegistrar (named by unnamed.AssetFactory), not rebuilt:
 * only the member that code reads.
 */
public class ExecutorsRegistrar {
    public static LazyProvider<ScheduledExecutorService> a;
}
