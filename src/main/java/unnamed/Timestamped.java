/*
 * Contract for an object with a readiness flag, a duration and a settable Session.
 */
package unnamed;

public interface Timestamped {
    boolean isReady();

    void setSession(Session session);

    long getDuration();

    Session getSession();
}
