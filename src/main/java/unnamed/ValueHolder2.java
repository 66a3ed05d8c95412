/*
 * Contract for a holder of typed values, an enabled flag and a resolve step.
 */
package unnamed;

public interface ValueHolder2 {

  Boolean getBoolean();

  Integer getInteger();

  Double getDouble();

  Object resolve(ResolveRequest key, ResultCallback context);

  boolean isEnabled();

}
