/*
 * A Runnable whose run method is empty; showSideboard runs it last.
 */
package unnamed;

public final class SideboardHideAction implements Runnable {
   @Override
    public final void run() {
    }
}
