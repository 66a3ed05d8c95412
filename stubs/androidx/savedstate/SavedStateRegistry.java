package androidx.savedstate;

/**
 * Stand-in for AndroidX's SavedStateRegistry (named by unnamed.SavedStateHost), not rebuilt:
 * no members are used.
 */
public class SavedStateRegistry {
}
