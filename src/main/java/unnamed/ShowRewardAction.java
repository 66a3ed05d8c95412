/*
 * Runnable with an empty run; fromMainActivity schedules it after thirty seconds.
 */
package unnamed;

public final class ShowRewardAction implements Runnable {
    @Override
    public final void run() {}
}
