/*
 * Runs after a level card's press animation and asks the owning screen to build the game for level
 * index + 1.
 */
package unnamed;

public final class CardFlipRunnable implements Runnable {

  public final CardTouchListener touchListener;

  public CardFlipRunnable( final CardTouchListener touchListener ) {
    this.touchListener = touchListener;
  }

  @Override
  public final void run() {
    CardTouchListener listener = touchListener;
    listener.screen.createTheGame(listener.index + 1);
  }

}
