package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A one-line message row (MatchingGameScreen's "start now" hint): the text and items added after
 * it; show(delay) pops it in. `resource` is its font.
 */
public final class MessageTable extends Table {
    public final BitmapFont resource;
    public final Label label;

    public MessageTable(String text, Skin skin) {
        // A new font owned by this table; whoever discards the table must dispose it.
        this.resource = TextHelper.createPlainFont(18, 1.0F, Color.BLACK);
        // White as the label colour multiplies by 1, so glyphs keep the font's own colour.
        this.label = new Label(text, new Label.LabelStyle(this.resource, Color.WHITE));
        add(this.label).pad(4.0F);
        // Table draws without transform by default, and scale is ignored without it.
        setTransform(true);
        setScale(0.0F);
    }

    /** Adds an actor after the text, `space` units away. */
    public final void addItem(int space, Actor actor) {
        add(actor).padLeft(space);
        // Packed after each add so the size, and the centre origin set in show, cover the new
        // item.
        pack();
    }

    public final void show(float delay) {
        // Set here rather than in the constructor because addItem can change the size after
        // construction.
        setOrigin(1);
        // Each call adds another sequence, so calling show twice runs two pops.
        addAction(Actions.sequence(Actions.delay(delay), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut)));
    }
}
