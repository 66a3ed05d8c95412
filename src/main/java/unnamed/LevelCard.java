package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A level card of MatchingGameScreen's level menu: the level picture as a button, its best time
 * under it and a lock badge (scale 0 unless the level is locked). `resource` is the card's font.
 */
public final class LevelCard extends Group {
    public final ImageButton button;
    public final Image badge;
    public final Label scoreLabel;
    public final BitmapFont resource;
    public boolean interactive = true;

    public LevelCard(MainScreen app, TextureRegion region) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = new TextureRegionDrawable(region);
        this.button = new ImageButton(style);
        this.resource = TextHelper.createPlainFont(18, 1.0F, Color.BLACK);
        this.scoreLabel = new Label("", new Label.LabelStyle(this.resource, Color.WHITE));
        this.scoreLabel.setTouchable(Touchable.disabled);
        this.badge = new Image(MainScreen.atlas.getDrawable("padlock"));
        // The badge lies over the button's top-right area. Without this, a tap on the badge would
        // not reach the button underneath.
        this.badge.setTouchable(Touchable.disabled);
        this.badge.setScale(0.0F);
        // The card is 24 units taller than the button, and the button sits at y = 24, so the score
        // label has a 24-unit strip below the picture.
        setSize(this.button.getPrefWidth(), this.button.getPrefHeight() + 24.0F);
        this.button.setPosition(0.0F, 24.0F);
        // The badge is placed by its unscaled size at the top-right corner. Its origin stays at
        // 0,0, so when its scale rises from 0 it grows out of its bottom-left point.
        this.badge.setPosition(getWidth() - this.badge.getWidth(), getHeight() - this.badge.getHeight());
        addActor(this.button);
        addActor(this.scoreLabel);
        addActor(this.badge);
        // Align.center: scaling the card grows or shrinks it about its middle.
        setOrigin(1);
    }

    /** Shows the level's best time (or "1hr+") centred under the picture. */
    public final void setScoreText(String text) {
        this.scoreLabel.setText(text);
        // pack() must run before positioning so getWidth is the text's width. For example, a
        // 200-wide card and a 60-wide label give x = 100 - 30 = 70.
        this.scoreLabel.pack();
        this.scoreLabel.setPosition(getWidth() / 2.0F - this.scoreLabel.getWidth() / 2.0F, 0.0F);
    }
}
