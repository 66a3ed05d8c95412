/*
 * Runnable with an empty run; slideSideboard queues it after sliding.
 */
package unnamed;

public final class HideSideboardAction implements Runnable {
    @Override
    public final void run() {}
}
