/*
 * Empty Runnable run as the final step of slideSideboard's move.
 */
package unnamed;

public final class SideboardSlideTask implements Runnable {

    @Override
    public final void run() {
    }
}
