/*
 * A callback interface that receives a ConnectionResult through its single onEvent method.
 */
package unnamed;

public interface EventCallback2 {
  void onEvent(ConnectionResult connectionResult);
}
