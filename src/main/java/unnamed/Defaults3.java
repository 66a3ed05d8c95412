/*
 * Singleton verifier that accepts only 0, 1, 2 and 1000 as valid numbers.
 */
package unnamed;

public final class Defaults3 implements EnumVerifier {
    public static final Defaults3 INSTANCE = new Defaults3();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2 || number == 1000;
    }
}
