package unnamed;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), not
 * rebuilt: the component is present; nothing is recorded or sent.
 */
public final class Crashlytics {
}
