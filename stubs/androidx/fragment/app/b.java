package androidx.fragment.app;

/**
 * Stand-in for a minified AndroidX fragment class (its dialog-fragment base), not rebuilt: the
 * game only asks an open dialog to close itself, which this plain object records.
 */
public class b {
    public boolean dismissed;

    public void B() {
        dismissed = true;
    }
}
