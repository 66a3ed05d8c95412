/*
 * Restores a round's idle state: the check button gets its normal style back and is enabled,
 * animation 0 is played on the character, and roundActive is cleared.
 */
package unnamed;

public final class ResetButtonStyleRunnable implements Runnable {

    public final GameOneScreen owner;

    public ResetButtonStyleRunnable(GameOneScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameOneScreen que = this.owner;
        que.checkButton.setStyle(que.gameAssets.checkStyle);
        que.checkButton.setDisabled(false);
        que.character.playAnimation(0, 1);
        que.roundActive = false;

    }
}
