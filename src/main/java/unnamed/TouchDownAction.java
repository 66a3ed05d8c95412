/*
 * Touch handler for a paint screen button that performs a redo step. It plays a press animation
 * and then swaps in the next snapshot pair. Input is ignored while the button is disabled or the
 * screen is busy.
 */
package unnamed;

import java.util.Stack;

public final class TouchDownAction extends TouchListener {
    public final FunPaintScreen owner;

    public TouchDownAction(FunPaintScreen interest) {
        this.owner = interest;
    }

    @Override
    public final boolean touchDown(TouchEvent inputEvent, float f, float f2, int i, int i2) {
        // Disabled and busy states both fall through to the default handling without animating or
        // changing history.
        if (this.owner.button.isDisabled()) {
            return super.touchDown(inputEvent, f, f2, i, i2);
        } else if (this.owner.busy) {
            return super.touchDown(inputEvent, f, f2, i, i2);
        } else {
            FunPaintScreen funPaintScreen = this.owner;
            // State is reset before the animation is queued, so the redo runs against the reset
            // screen.
            funPaintScreen.resetState();
            // The button snaps to 95% scale, eases back to full size over 0.2 with smooth easing,
            // and then the runnable performs the redo. The history change is therefore delayed
            // until the animation ends.
            funPaintScreen.button.addAction(ActionFactory.sequence(ActionFactory.scaleTo(0.95f, 0.95f), ActionFactory.scaleToOver(1.0f, 1.0f, 0.2f, Easing.smooth), ActionFactory.run(new Runnable() {
                @Override
                public final void run() {
                    FunPaintScreen funPaintScreen = TouchDownAction.this.owner;
                    // The whoosh sound plays only when a redo entry exists and the asset is both
                    // loaded and found, so a failed lookup skips the sound without blocking the
                    // redo.
                    if (!funPaintScreen.history.redoStack.isEmpty()) {
                        if (AssetChecker.isLoaded(funPaintScreen.game, new StringBuilder(funPaintScreen.game.getSoundDirectory()).append("/misc/whoosh"), funPaintScreen.game.services.assetStore, SoundEffect2.class)) {
                            if (AlignHelper.find(funPaintScreen.game, new StringBuilder(funPaintScreen.game.getSoundDirectory()).append("/misc/whoosh"), funPaintScreen.game.services.assetStore) != null) {
                                ((SoundEffect2) AssetFactory.get(funPaintScreen.game, new StringBuilder(funPaintScreen.game.getSoundDirectory()).append("/misc/whoosh"), funPaintScreen.game.services.assetStore, SoundEffect2.class)).play();
                            }
                        }
                    }
                    DrawingHistory history = funPaintScreen.history;
                    Stack<Snapshot> undoStack = history.undoStack;
                    Stack<Snapshot> redoStack = history.redoStack;
                    // redoStack and undoStack are popped as a pair, so both must be non-empty. If
                    // only one is, nothing changes, even though the sound above may have played.
                    if (!redoStack.isEmpty() && !undoStack.isEmpty()) {
                        // The outgoing current and previous snapshots are pushed onto redoHistory
                        // and undoHistory before being replaced, so each step can be reversed. The
                        // views are then refreshed to show the new pair.
                        history.redoHistory.push(new Snapshot(history.current));
                        history.undoHistory.push(new Snapshot(history.previous));
                        history.current = redoStack.pop();
                        history.previous = undoStack.pop();
                        history.currentView.show(history.current);
                        history.previousView.show(history.previous);
                    }
                }
            })));
            return super.touchDown(inputEvent, f, f2, i, i2);
        }
    }
}
