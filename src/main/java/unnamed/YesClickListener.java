package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** "Yes" of the paint screen's quit question: the click plays and the games menu opens. */
public final class YesClickListener extends ClickListener {
    public final OfflineAdDialog dialog;
    public final MainScreen game;
    public final FunPaintScreen screen;

    public YesClickListener(OfflineAdDialog dialog, MainScreen game, FunPaintScreen screen) {
        this.dialog = dialog;
        this.game = game;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // dialog.enabled works as a once-only guard. The first tap sets it, and later taps return
        // before a second screen switch.
        if (dialog.enabled || screen.disposed) {
            return;
        }
        dialog.enabled = true;
        game.playClickSound();
        // The paint screen's own ads controller and billing go to both the menu and its loading
        // screen.
        game.activityHolder.switchScreen(new CricketMenuScreen(game, screen.adsController, screen.billing), new LoadingScreen(-1, screen.adsController, screen.billing, game));
    }
}
