/*
 * Single-method source that yields a MeasurementResult when asked.
 */
package unnamed;

public interface MeasurementSource {
    MeasurementResult provideResult();
}
