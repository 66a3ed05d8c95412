/*
 * Drives dragging of one tray item, picked by slotIndex, into a drop zone on a libGDX screen,
 * keeping all drag state on the owner screen. touchDown lifts the item into dragLayer, tints it
 * and shows a hint whose text depends on whether the table is full. touchDragged moves the item
 * and computes insertIndex from its overlap with the drop group's children. touchUp either sends
 * the item back to its home position with commitDrop(-1) or commits it at insertIndex and plays a
 * sound. All three handlers skip the work when the first tray child's colour string equals
 * "732600ff", when the pointer is not the first one, when answering is off, or when the item is
 * disabled.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class SlotTouchListener extends ClickListener {

    public final ResumeableScreen owner;
    /**
     * Index into both owner.trayItems and owner.homePositions, so the two lists must line up.
     */
    public final int slotIndex;


    public SlotTouchListener(ResumeableScreen takScreen1, int finalI) {
        owner = takScreen1;
        slotIndex = finalI;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Vector2 dragStart = owner.dragStart;
        MainScreen app = owner.game;
        // Each early exit still hands the event to ClickListener so its press tracking stays
        // consistent.
        if (!owner.trayGroup.getChildren().isEmpty()
                && owner.trayGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff"))
            return super.touchDown(event, x, y, pointer, button);
        // Only pointer 0 drags, so a second finger cannot move items.
        if (pointer > 0)
            return super.touchDown(event, x, y, pointer, button);
        if (!owner.canAnswer)
            return super.touchDown(event, x, y, pointer, button);
        if (owner.trayItems.get(slotIndex).isDisabled())
            return super.touchDown(event, x, y, pointer, button);

        owner.isFull();
        // The start position is kept truncated to whole units.
        dragStart.x = (int) owner.trayItems.get(slotIndex).getX();
        dragStart.y = (int) owner.trayItems.get(slotIndex).getY();
        owner.draggedActor = owner.trayItems.get(slotIndex);
        owner.dragging = true;
        // In libGDX, adding an actor to a group removes it from its former parent, so this lifts
        // the item out of the tray.
        owner.dragLayer.addActor(owner.draggedActor);
        owner.touchStart.x = x;
        owner.touchStart.y = y;
        if (owner.draggedActor != null)
            owner.draggedActor.setColor(owner.dragColor);

        // The label is packed and centred first, then packed and placed again after setText below,
        // because new text changes its size.
        owner.hintLabel.pack();
        owner.hintLabel.setOrigin(1);
        owner.hintLabel.setPosition(
                InsetMath.subtractWidthPart(owner.hintLabel, 2f,
                        WidthMath.addWidthPart(owner.dropZone, 2f, owner.dropZone.getX())),
                HeightMath.addHeightPart(owner.dropZone, 2f, owner.dropZone.getY())
                        - owner.hintLabel.getHeight() / 2);
        if (!owner.isFull()) {
            // Saved for touchUp, which sends the item straight home while the table is full.
            owner.tableFull = false;
            // langMode 0 uses the player's language index; any other mode uses language 0.
            if (owner.langMode == 0)
                owner.hintLabel.setText(app.strings.translate(app.languageIndex, "drophere"));
            else
                owner.hintLabel.setText(app.strings.translate(0, "drophere"));
            owner.hintLabel.pack();
            owner.hintLabel.setOrigin(1);
            owner.hintLabel.setPosition(
                    InsetMath.subtractWidthPart(owner.hintLabel, 2f,
                            WidthMath.addWidthPart(owner.dropZone, 2f, owner.dropZone.getX())),
                    HeightMath.addHeightPart(owner.dropZone, 2f, owner.dropZone.getY())
                            - owner.hintLabel.getHeight() / 2);
        } else {
            owner.tableFull = true;
            if (owner.langMode == 0)
                owner.hintLabel.setText(app.strings.translate(app.languageIndex, "drophereFull"));
            else
                owner.hintLabel.setText(app.strings.translate(0, "drophereFull"));
            owner.hintLabel.pack();
            owner.hintLabel.setOrigin(1);
            owner.hintLabel.setPosition(
                    InsetMath.subtractWidthPart(owner.hintLabel, 2f,
                            WidthMath.addWidthPart(owner.dropZone, 2f, owner.dropZone.getX())),
                    HeightMath.addHeightPart(owner.dropZone, 2f, owner.dropZone.getY())
                            - owner.hintLabel.getHeight() / 2);
            // When full, the hint slides to just below the drop zone over 0.6 s: with the zone at
            // y 200 and a label 40 high it ends at y 154.
            owner.hintLabel.addAction(Actions.moveTo(
                    InsetMath.subtractWidthPart(owner.hintLabel, 2f,
                            WidthMath.addWidthPart(owner.dropZone, 2f, owner.dropZone.getX())),
                    owner.dropZone.getY()
                            - owner.hintLabel.getHeight()
                            - 6,
                    0.6f, Interpolation.pow5Out));

        }
        // Fades the hint to 45% opacity over one second.
        owner.hintLabel.addAction(Actions.alpha(0.45f, 1.0f, Interpolation.pow5Out));

        if (owner.isOverDropZone(owner.draggedActor)) {
            // The actor's name must hold a "#" followed by an integer, such as "item#3" giving 3;
            // any other name throws here.
            owner.insertIndex = Integer.parseInt(owner.draggedActor.getName()
                    .split("#")[1]);
            owner.insertMarker.setPosition(owner.draggedActor.getX(), owner.draggedActor.getY());
            owner.insertMarker.addAction(Actions.alpha(1f, 0.3f, null));
            owner.dropZone
                    .addAction(Actions.alpha(0.8f, 1f, Interpolation.pow5Out));
        }
        else {
            // -1 means no insertion point, and touchUp commits only when insertIndex is 0 or more.
            owner.insertIndex = -1;
            owner.updateInsertMarker();
            owner.dropZone
                    .addAction(Actions.alpha(0.4f, 1f, Interpolation.pow5Out));
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // ClickListener is updated first, so its drag tracking runs even when a guard returns
        // early.
        super.touchDragged(event, x, y, pointer);
        if (!owner.trayGroup.getChildren().isEmpty()
                && owner.trayGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff"))
            return;
        if (pointer > 0)
            return;
        if (!owner.canAnswer)
            return;
        if (owner.trayItems.get(slotIndex).isDisabled())
            return;
        // Ignores movement while dragLayer holds more than one actor.
        if (owner.dragLayer.getChildren().size > 1)
            return;
        if (owner.draggedActor != null || owner.dragging)
            owner.draggedActor.setPosition(
                    owner.draggedActor.getX() + x - owner.draggedActor.getWidth() / 2,
                    owner.draggedActor.getY() + y - owner.draggedActor.getHeight() / 2);
        if (!owner.isOverDropZone(owner.draggedActor)) {
            owner.dropZone.addAction(Actions.alpha(0.5f, 1f, Interpolation.pow5Out));
            return;
        }
        // The marker gets a one-second delay, and the zone is brightened while the item is over
        // it.
        owner.insertMarker.addAction(Actions.delay(1f));
        owner.dropZone.addAction(Actions.alpha(0.6f, 1f, Interpolation.pow5Out));

        // An empty drop group always takes the item at index 0.
        if (owner.dropGroup.getChildren().size == 0) {
            owner.insertIndex = 0;
        }
        // Each child is checked in order and the last one that sets insertIndex wins.
        for (int i1 = 0; i1 < owner.dropGroup.getChildren().size; i1++) {
            SyllableButton missileSlot = (SyllableButton) owner.dropGroup
                    .getChildren().get(i1);
            Rectangle slotRect = missileSlot.bounds;
            Rectangle itemPos = owner.draggedActor.bounds;
            Rectangle itemRect = owner.intersection;
            if (slotRect.overlaps(itemPos)) {
                // The overlap is stored in the shared owner.intersection rectangle.
                itemRect.x = Math.max(slotRect.x, itemPos.x);
                itemRect.width = Math.min(slotRect.x + slotRect.width, itemPos.x + itemPos.width) - itemRect.x;
                itemRect.y = Math.max(slotRect.y, itemPos.y);
                itemRect.height = Math.min(slotRect.y + slotRect.height, itemPos.y + itemPos.height) - itemRect.y;
                // Past a slot's horizontal midpoint the item goes after it: a slot at x 100, width
                // 60 has its midpoint at 130, so an item at x 140 gets i1 + 1.
                if (owner.draggedActor.bounds.x > missileSlot.bounds.x
                        + missileSlot.bounds.width / 2) {
                    owner.insertMarker.setPosition(
                            missileSlot.getX()
                                    + missileSlot.getWidth(),
                            missileSlot.getY());
                    owner.insertIndex = i1 + 1;
                } else {
                    owner.insertMarker.setPosition(missileSlot.getX(), missileSlot.getY());
                    owner.insertIndex = i1;
                }
            } else {
                // A slot the item does not overlap counts only if the item lies right of the last
                // child's right edge, which means append at the end.
                if (owner.draggedActor.bounds.x > owner.dropGroup.getChildren().get(owner.dropGroup
                        .getChildren().size - 1).getX()
                        + owner.dropGroup.getChildren().get(owner.dropGroup
                        .getChildren().size - 1).getWidth()) {
                    owner.insertIndex = owner.dropGroup.getChildren().size;
                    owner.updateInsertMarker();

                } else
                    continue;
            }
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // ClickListener is updated first so its release handling runs whichever branch follows.
        super.touchUp(event, x, y, pointer, button);
        Vector2 touchStart = owner.touchStart;
        Color temp = owner.activeTopColor;
        MainScreen app = owner.game;
        // The same guards as the other handlers, with a non-null dragged actor also required
        // before any release handling.
        if ((owner.trayGroup.getChildren().isEmpty()
                || !owner.trayGroup.getChildren().get(0).getColor().toString().equalsIgnoreCase("732600ff"))
                    && pointer <= 0
                    && owner.canAnswer
                    && owner.draggedActor != null) {
            if (owner.trayItems.get(slotIndex).isDisabled())
                return;
            owner.dragging = false;
            // On each accepted release the zone is recoloured and faded and the hint fades out,
            // whether or not the drop succeeds.
            owner.dropZone.setColor(TextHelper.hexToColor("4f392a", 1.0F));
            owner.dropZone.addAction(Actions.alpha(0.3f, 1f, Interpolation.pow2Out));
            owner.hintLabel.addAction(Actions.alpha(0f, 1f, Interpolation.pow5Out));
            // A full table always rejects the drop: the item goes back to the tray, eases to its
            // home position over 0.6 s, and commitDrop(-1) records no insertion.
            if (owner.tableFull) {
                owner.trayGroup.addActor(owner.draggedActor);
                owner.dragLayer.clearChildren();

                owner.draggedActor.addAction(Actions.moveTo(
                        owner.homePositions.get(slotIndex).x,
                        owner.homePositions.get(slotIndex).y,
                        0.6f,
                        Interpolation.circleOut));

                if (owner.draggedActor != null)
                    owner.draggedActor.setColor(temp);
                owner.commitDrop(-1);

            } else {

                if (Math.round(x) == Math.round(touchStart.x) && Math.round(y) == Math
                        .round(touchStart.y)) {

                }
                owner.dragging = false;
                // A drop is committed only when the item is over the zone and a valid insertIndex
                // was found.
                if (owner.isOverDropZone(owner.draggedActor) && owner.insertIndex >= 0) {

                    owner.commitDrop(owner.insertIndex);
                    if (owner.draggedActor != null)
                        owner.draggedActor.setColor(owner.dragColor);
                    // The swoosh plays only when the asset is loaded and can be found; otherwise a
                    // message is printed and nothing plays.
                    if (AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/swoosh", app,
                            app.assets.assetManager, Sound.class)) {
                        if (AlignHelper.find(new StringBuilder(app.getSoundDirectory()), "/swoosh", app,
                                app.assets.assetManager) != null)
                            AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/swoosh",
                                    app, app.assets.assetManager, Sound.class)
                                    .play(1.0f);
                    } else {
                        System.out.println("not loaded swoosh");
                    }
                } else {
                    // A missed drop returns the item home like the full-table case and plays the
                    // whoosh sound.
                    if (owner.draggedActor != null) {
                        owner.trayGroup.addActor(owner.draggedActor);
                        owner.dragLayer.clearChildren();
                        owner.draggedActor.addAction(Actions.moveTo(
                                owner.homePositions.get(slotIndex).x,
                                owner.homePositions.get(slotIndex).y,
                                0.6f,
                                Interpolation.circleOut));
                        owner.commitDrop(-1);
                        if (AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/misc/whoosh", app,
                                app.assets.assetManager, Sound.class)) {
                            if (AlignHelper.find(new StringBuilder(app.getSoundDirectory()), "/misc/whoosh", app,
                                    app.assets.assetManager) != null)
                                AssetFactory.create(new StringBuilder(app.getSoundDirectory()),
                                        "/misc/whoosh", app, app.assets.assetManager, Sound.class)
                                        .play(1.0f);
                        } else {
                            System.out.println("not loaded whoosh");
                        }

                    } else
                        System.out.println("actorOnFinger != null");
                    if (owner.draggedActor != null)
                        owner.draggedActor.setColor(temp);
                }

                // Moves the hint back to its resting place centred on the drop zone over 0.6 s.
                owner.hintLabel.addAction(Actions.moveTo(
                        InsetMath.subtractWidthPart(owner.hintLabel, 2f,
                                WidthMath.addWidthPart(owner.dropZone, 2f, owner.dropZone.getX())),
                        HeightMath.addHeightPart(owner.dropZone, 2f, owner.dropZone.getY())
                                - owner.hintLabel.getHeight() / 2,
                        0.6f, Interpolation.pow5Out));
            }
        }
    }

}
