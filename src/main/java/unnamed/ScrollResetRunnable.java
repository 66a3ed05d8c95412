/*
 * Scrolls the menu pane fully to its right end (100 percent) and prints its vertical scroll
 * percent. create runs it half a second after building the tiles.
 */
package unnamed;

public final class ScrollResetRunnable implements Runnable {
	public final MainMenuState menu;

	public ScrollResetRunnable(MainMenuState q) {
		this.menu = q;
	}

	@Override
	public final void run() {
		MainMenuState menu = this.menu;
		menu.menuScroll.setScrollPercentX(100);
		System.out.println("scroll: " + menu.menuScroll.getScrollPercentY());
	}
}
