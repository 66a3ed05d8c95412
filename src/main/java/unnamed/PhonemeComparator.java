/*
 * Comparator that casts both arguments to Phoneme and delegates to Phoneme.compareValues in the
 * same argument order; other types fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class PhonemeComparator implements Comparator {
    public static final PhonemeComparator INSTANCE = new PhonemeComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Phoneme phoneme = (Phoneme) obj2;
        return Phoneme.compareValues((Phoneme) obj, phoneme);
    }
}
