package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Drags label i of the anatomy game. The label leaves its row in the list and follows the finger;
 * dropped over card i (the card beside body part i) it lands on the card and DisableItemTask marks
 * it answered, dropped anywhere else it slides back into its row (the step IndexedTaskRunnable case 0
 * holds; that class stays outside the build, its other case needs an SDK dispatcher the tree lacks).
 * finished is false while a label is on its way (the close and replay buttons wait for it).
 */
public final class LabelSelectListener extends ClickListener {
    public final AnatomyGameScreen screen;
    public final int index;
    public final Vector2 grab = new Vector2();
    /**
     * Set only when this listener accepted the grab. Drag and up events from any other touch are
     * ignored.
     */
    public boolean dragging;

    public LabelSelectListener(AnatomyGameScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        AnatomyGameScreen screen = this.screen;
        TextButton label = screen.labelButtons.get(index);
        // finished starts false (nothing sets it before the first answer), so it is not asked here;
        // a label still sliding (back to its row or onto its card) cannot be grabbed.
        if (pointer > 0 || label.isDisabled() || label.hasActions() || screen.transitioning) {
            // Returning false refuses the touch, so no drag or up events follow for it. Only the
            // first finger (pointer 0) can drag.
            return false;
        }
        // On a miss, this turns true again only when the label is back in its row.
        screen.finished = false;
        dragging = true;
        // The grab point is in the label's own coordinates. Each drag moves the label by the
        // offset from this point.
        grab.set(x, y);
        // the label keeps its place on screen while it moves from its row to the drag layer
        Vector2 stagePoint = label.localToStageCoordinates(new Vector2(0, 0));
        screen.bottomLayer.addActor(label);
        label.setPosition(stagePoint.x, stagePoint.y);
        // Align.center, so the 1.1 scale grows around the label's middle.
        label.setOrigin(1);
        label.setScale(1.1f);
        if (screen.popEffect != null) {
            screen.popEffect.play();
        }
        // super must run so that ClickListener records the press and goes on receiving drag and up
        // events.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        // super runs first so ClickListener's pressed and over state stays current even when no
        // drag is under way.
        super.touchDragged(event, x, y, pointer);
        if (!dragging) {
            return;
        }
        // The label moves with the finger, so the offset from the grab point keeps the same spot
        // under it. For example, grabbed at (10, 5) with the finger now at (14, 5), the label
        // moves 4 to the right.
        screen.labelButtons.get(index).moveBy(x - grab.x, y - grab.y);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (!dragging) {
            return;
        }
        dragging = false;
        AnatomyGameScreen screen = this.screen;
        TextButton label = screen.labelButtons.get(index);
        // The scale goes back to 1 on a drop, whichever way it turns out.
        label.setScale(1.0f);
        Image card = screen.bodyImages.get(index);
        // The Rectangle kept at frameCounters[index] is overwritten on each drop.
        Rectangle labelRect = screen.frameCounters.get(index).set(label.getX(), label.getY(), label.getWidth(), label.getHeight());
        // Only card index counts. Overlapping any other card is a miss.
        if (labelRect.overlaps(new Rectangle(card.getX(), card.getY(), card.getWidth(), card.getHeight()))) {
            // right card: the label settles centred on it
            float cardX = card.getX() + card.getWidth() / 2.0f - label.getWidth() / 2.0f;
            float cardY = card.getY() + card.getHeight() / 2.0f - label.getHeight() / 2.0f;
            // From here the label has an action until it lands, and hasActions() blocks a new grab
            // until then.
            screen.cardLayer.addActor(label);
            label.addAction(Actions.sequence(Actions.moveTo(cardX, cardY, 0.2f, Interpolation.pow2Out), Actions.run(new DisableItemTask(screen, index))));
        } else {
            // anywhere else: back to the row it came from
            if (screen.swooshSound != null) {
                screen.swooshSound.play();
            }
            // The row's stage position. The moveTo takes the label there while it is still on the
            // drag layer.
            Vector2 rowPoint = screen.rowTables.get(index).localToStageCoordinates(new Vector2(0, 0));
            label.addAction(Actions.sequence(Actions.moveTo(rowPoint.x, rowPoint.y, 0.3f, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    AnatomyGameScreen screen = LabelSelectListener.this.screen;
                    TextButton label = screen.labelButtons.get(index);
                    // The row takes the label's size before it holds the label again at (0, 0).
                    screen.rowTables.get(index).setSize(label.getWidth(), label.getHeight());
                    screen.rowTables.get(index).addActor(label);
                    label.setPosition(0, 0);
                    // On a miss, finished turns true only here, once the label has settled in its
                    // row.
                    screen.finished = true;
                }
            })));
        }
    }
}
