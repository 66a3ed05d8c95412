package com.google.firebase;

/**
 * Stand-in for Firebase core's FirebaseCommonRegistrar (com.google.firebase), not rebuilt: only
 * the member the code calls, b = safeValue, which makes a value safe for a user-agent entry.
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /**
     * Context is ignored in this stub, unlike Firebase.
     */
    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
