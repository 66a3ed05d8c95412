/*
 * Gives subclasses a final toString built from the resolved name of their runtime class and a
 * hashCode taken from that string; MarkerA and MarkerB each expose one shared instance.
 */
package unnamed;

public abstract class ClassNamedObject {
  @Override
  public final String toString() {
    return ClassNameResolver.resolve(getClass()).asString();
  }

  @Override
  public final int hashCode() {
    return toString().hashCode();
  }

  public static final class MarkerA extends ClassNamedObject {
    public static final MarkerA INSTANCE = new MarkerA();
  }

  public static final class MarkerB extends ClassNamedObject {
    public static final MarkerB INSTANCE = new MarkerB();
  }
}
