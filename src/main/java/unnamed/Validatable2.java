/*
 * Contract with one method, isValid, which reports whether an object is valid.
 */
package unnamed;

public interface Validatable2 {
    public boolean isValid();
}
