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
		if (fp.rootGroup.isDisabled()) {
			return super.touchDown(event, x, y, pointer, button);
		}
		if (fp.transitioning) {
			return super.touchDown(event, x, y, pointer, button);
		}
		fp.startAnimation();
		
		fp.rootGroup.addAction(
			Actions.sequence(
				Actions.scaleTo(0.95f, 0.95f),
				Actions.scaleTo(1f, 1f, 0.2f, Interpolation.u),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						FunPaintScreen fp = owner;
						if (!fp.navigation.backStack.isEmpty()) {
							MainScreen game = fp.game;
							if (AssetChecker.isLoaded(fp.game,
									new StringBuilder(game.getSoundDirectory()).append("/misc/whoosh"),
									game.resources.assetManager, Sound.class)) {
								MainScreen game1 = fp.game;
								if (AlignHelper.find(fp.game,
										new StringBuilder(game1.getSoundDirectory()).append("/misc/whoosh"),
										game1.resources.assetManager) != null) {
									MainScreen game2 = fp.game;
									((Sound) AssetFactory.get(fp.game,
											new StringBuilder(game2.getSoundDirectory()).append("/misc/whoosh"),
											game2.resources.assetManager, Sound.class)).play();
								}
							}
						}
						// Step forward in both history layers when both have a state to restore.
						NavigationHistory history = fp.navigation;
						Stack<NavState> secondaryBackStack = history.secondaryBackStack;
						Stack<NavState> backStack = history.backStack;
						if (!backStack.isEmpty() && !secondaryBackStack.isEmpty()) {
							history.forwardStack.push(new NavState(history.currentState));
							history.secondaryForwardStack.push(new NavState(history.secondaryState));
							history.currentState = backStack.pop();
							history.secondaryState = secondaryBackStack.pop();
							history.primaryTarget.applyState(history.currentState);
							history.secondaryTarget.applyState(history.secondaryState);
						}
					}
				})
			)
		);
		return super.touchDown(event, x, y, pointer, button);
	}
}
