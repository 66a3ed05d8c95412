/*
 * Single-method contract that turns any object into a Result.
 */
package unnamed;

public interface Converter {
    Result convert(Object obj);
}
