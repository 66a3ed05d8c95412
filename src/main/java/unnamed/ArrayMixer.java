package unnamed;

public final class ArrayMixer {
    // Takes the limbs of source when choice is 1 and keeps destination when choice is 0.
    public static void conditionalSelect(long[] destination, long[] source, int choice) {
        for (int i = 0; i < 10; i++) {
            int current = (int) destination[i];
            // -choice is an all-ones mask when choice is 1 and zero when choice is 0, so no branch
            // depends on choice. Exactly ten limbs are processed; values are truncated to int.
            destination[i] = -choice & ((int) source[i] ^ current) ^ current;
        }
    }
}
