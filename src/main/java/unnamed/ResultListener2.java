/*
 * Marker interface that adds no methods to ResultListener.
 */
package unnamed;

public interface ResultListener2 extends ResultListener {}
