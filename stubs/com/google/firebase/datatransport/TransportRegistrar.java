package com.google.firebase.datatransport;

import unnamed.ComponentLookup;

/**
 * Stand-in for Firebase's TransportRegistrar (com.google.firebase.datatransport), not rebuilt:
 * c is the factory of the data transport component, which this app's stand-ins never start.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object c(ComponentLookup lookup) {
        throw new UnsupportedOperationException();
    }
}
