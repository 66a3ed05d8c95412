package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A speech bubble (tooltip) with one line of text: a tinted "tooltips" background from the shared
 * skin behind a label in its own font. The bubble sizes itself to the text; align tells which side
 * points at the thing it labels (Align.bottom: the bubble sits above it). Callers place it with
 * setPosition and must dispose() it, which frees the font.
 */
public class SpeechBubble extends Group {
    public final Image background;
    public final Label label;
    public final BitmapFont font;
    public final int align;

    public SpeechBubble(MainScreen game, String text, int align) {
        this.align = align;
        // Each bubble creates its own font, and only dispose() frees it.
        font = TextHelper.createFont(18, "ttf/MilkyNice.ttf");
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.BLACK;
        label = new Label(text, style);
        label.pack();
        background = new Image(MainScreen.atlas.getDrawable("tooltips"));
        addActor(background);
        addActor(label);
        layoutBubble();
        // The bubble never takes touches, so it does not block what lies under it.
        setTouchable(Touchable.disabled);
    }

    /** Sizes the bubble around the label, 12 units of padding on each side. */
    public final void layoutBubble() {
        label.pack();
        // A 100 x 30 label gives a 124 x 54 bubble.
        float width = label.getWidth() + 24f;
        float height = label.getHeight() + 24f;
        background.setSize(width, height);
        background.setPosition(0, 0);
        label.setPosition(12f, 12f);
        setSize(width, height);
        // A bottom-aligned bubble grows up from its bottom edge when animateBubble scales it; any
        // other bubble grows from its centre.
        setOrigin(Align.isBottom(align) ? Align.bottom : Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The label text may change (label.setText), so the bubble follows its size.
        if (label.getPrefWidth() + 24f != getWidth()) layoutBubble();
    }

    /** Pops the bubble in: from nothing to full size with a little swing. */
    public final void animateBubble() {
        clearActions();
        // Scale is reset to 0 first, so the pop starts from nothing even if a previous pop was cut
        // short.
        setScale(0.0F);
        setVisible(true);
        addAction(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut));
    }

    public final void setBackgroundColor(Color color) {
        background.setColor(color);
    }

    public final void setBubbleColor(Color color) {
        setBackgroundColor(color);
    }

    public final void setTextColor(Color color) {
        label.getStyle().fontColor = color;
        // setStyle makes the label re-read its style. That style object was made in this
        // constructor and belongs to this bubble only.
        label.setStyle(label.getStyle());
    }

    public final void dispose() {
        // Only the font is freed; the background drawable belongs to the shared atlas.
        font.dispose();
    }
}
