package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of GameOneScreen's language-button hint (14 s after it popped up over the home button): the
 * button rises 4, then drops back under the home button while shrinking to 0.7.
 */
public final class LanguageHintTask implements Runnable {
    public final int kind;
    public final GameOneScreen screen;

    public LanguageHintTask(int kind, GameOneScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.screen;
        // This runs from a delayed action, so it does nothing once the screen has been disposed.
        if (screen.disposed) {
            return;
        }
        Actor button = screen.languageButton;
        Interpolation easing = Interpolation.swingIn;
        // A negative height: moving by it lowers the button by one home-button height.
        float drop = -screen.homeButton.getHeight();
        // The steps run in order and take 1.4 s in all: wait 0.4, shrink 0.3, rise 4 in 0.1, wait
        // 0.3, drop in 0.3. With a home button 80 high, the drop is -84, a net -80.
        button.addAction(Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, easing),
                Actions.sequence(Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut), Actions.delay(0.3F),
                        Actions.moveBy(0.0F, drop - 4.0F, 0.3F, easing))));
    }
}
