/*
 * Empty Runnable that fromMainActivity schedules 30 seconds after code 8007.
 */
package unnamed;

public final class OverlayHideTask implements Runnable {

    @Override
    public final void run() {
    }
}
