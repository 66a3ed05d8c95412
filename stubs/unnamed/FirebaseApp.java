package unnamed;

/**
 * Stand-in for the Firebase core app (com.google.firebase.FirebaseApp), not rebuilt: the default
 * app exists from the start (as the Firebase init provider makes it at app start), and its
 * component runtime holds the components this app ships: Crashlytics and Remote Config.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();
    private boolean deleted;

    private FirebaseApp() {
        componentRuntime.register(Crashlytics.class, new Crashlytics());
        componentRuntime.register(RemoteConfigProvider.class, new RemoteConfigProvider());
    }

    /**
     * Lazily creates the app; Firebase instead throws if uninitialized.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public final void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
