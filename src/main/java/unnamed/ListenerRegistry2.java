/*
 * Declares adding and removing Listener<Event> callbacks on implementing objects.
 */
package unnamed;

public interface ListenerRegistry2 {
   void addListener(Listener<Event> listener);
   void removeListener(Listener<Event> listener);
}
