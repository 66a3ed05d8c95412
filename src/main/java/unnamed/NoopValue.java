/*
 * BaseValue subclass that adds nothing beyond a single shared INSTANCE.
 */
package unnamed;

public final class NoopValue extends BaseValue {
    public static final NoopValue INSTANCE = new NoopValue();
}
