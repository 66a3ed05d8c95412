/*
 * Touch handler for FunPaintScreen's undo button. It does nothing extra when the button is
 * disabled or the screen is disposed or locked. Otherwise it hides the toolbar and runs a
 * press-and-bounce animation. The animation's final step plays the whoosh sound when there is
 * something to undo, then restores the previous canvas and back pixmaps. Every path returns the
 * ClickListener result, so press tracking stays unchanged.
 */
package unnamed;

import java.util.Stack;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TapWhooshListener extends ClickListener {
	public final FunPaintScreen owner;
	public TapWhooshListener(FunPaintScreen owner) {
		this.owner = owner;
	}
	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		FunPaintScreen fp = owner; 
		if (fp.undoButton.isDisabled()) {
			return super.touchDown(event, x, y, pointer, button);
		}
		if (fp.disposed || fp.locked) {
			return super.touchDown(event, x, y, pointer, button);
		}
		fp.hideToolbar();
		
		// The scale snaps to 0.95, bounces back to 1 over 0.2 seconds, and only then runs the undo
		// step.
		fp.undoButton.addAction(
			Actions.sequence(
				Actions.scaleTo(0.95f, 0.95f),
				Actions.scaleTo(1f, 1f, 0.2f, Interpolation.bounceOut),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						FunPaintScreen fp = owner;
						// The sound plays only when the asset is both loaded and found, and both
						// checks happen before any pop.
						if (!fp.canvas.undoStack.isEmpty()) {
							MainScreen game = fp.mainScreen;
							if (AssetChecker.isLoaded(fp.mainScreen,
									new StringBuilder(game.getSoundDirectory()).append("/misc/whoosh"),
									game.assets.assetManager, Sound.class)) {
								MainScreen game1 = fp.mainScreen;
								if (AlignHelper.find(fp.mainScreen,
										new StringBuilder(game1.getSoundDirectory()).append("/misc/whoosh"),
										game1.assets.assetManager) != null) {
									MainScreen game2 = fp.mainScreen;
									AssetFactory.get(fp.mainScreen,
											new StringBuilder(game2.getSoundDirectory()).append("/misc/whoosh"),
											game2.assets.assetManager, Sound.class).play();
								}
							}
						}
						// Step forward in both history layers when both have a state to restore.
						BrushCanvas history = fp.canvas;
						Stack<ManagedPixmap> secondaryBackStack = history.redoStack;
						Stack<ManagedPixmap> backStack = history.undoStack;
						if (!backStack.isEmpty() && !secondaryBackStack.isEmpty()) {
							// The current pixmaps are wrapped in new ManagedPixmap objects and
							// pushed onto the stale stacks before being replaced. Both layers are
							// then popped together and redrawn at 0,0, so the two layers move in
							// step.
							history.staleUndos.push(new ManagedPixmap(history.canvasPixmap));
							history.staleRedos.push(new ManagedPixmap(history.backPixmap));
							history.canvasPixmap = backStack.pop();
							history.backPixmap = secondaryBackStack.pop();
							history.canvasActor.draw(history.canvasPixmap.pixmap, 0, 0);
							history.backActor.draw(history.backPixmap.pixmap, 0, 0);
						}
					}
				})
			)
		);
		return super.touchDown(event, x, y, pointer, button);
	}
}
