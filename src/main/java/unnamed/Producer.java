/*
 * A single-method interface whose produce call returns an Object.
 */
package unnamed;

public interface Producer {
  Object produce();
}
