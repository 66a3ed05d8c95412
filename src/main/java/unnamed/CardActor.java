package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A tile of the picture-matching game: face up while its button is enabled (the picture shows),
 * face down while disabled (the card back shows). `matched` marks a found pair.
 */
public final class CardActor extends Group {
    public final ImageButton button;
    public boolean matched;

    public CardActor(MainScreen app, TextureRegion region) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = app.skin.getDrawable("boxWhite");
        style.imageUp = new TextureRegionDrawable(region);
        // The white box shows in both states; only the image switches between the picture and the
        // card back.
        style.disabled = app.skin.getDrawable("boxWhite");
        style.imageDisabled = MainScreen.atlas.getDrawable("cardBack");
        this.button = new ImageButton(style);
        // The group takes the button's preferred size and the button fills it.
        setSize(this.button.getPrefWidth(), this.button.getPrefHeight());
        this.button.setSize(getWidth(), getHeight());
        addActor(this.button);
    }

    /** Shows the picture again (before the countdown lets the player remember the pairs). */
    public final void reset() {
        // Clearing matched means a pair found earlier must be found again.
        this.matched = false;
        this.button.setDisabled(false);
        // White undoes any tint or fade left on the card from an earlier round.
        setColor(Color.WHITE);
    }
}
