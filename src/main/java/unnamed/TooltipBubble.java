package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A tooltip: the text on the shared atlas's "tooltips" background, sized to the text. align is the
 * text's libGDX Align value. dispose() frees the font it made.
 */
public final class TooltipBubble extends Group {
    public final Image background;
    public final Label label;
    public final BitmapFont font;

    public TooltipBubble(MainScreen app, String text, int align) {
        font = TextHelper.createFont(20, "ttf/MilkyNice.ttf");
        label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
        label.setAlignment(align);
        // Packed first, so the label's size is the text's size when the background is sized from
        // it.
        label.pack();
        background = new Image(MainScreen.atlas.getDrawable("tooltips"));
        // The background is 40 wider and 30 taller than the text. With the label at (20, 15), that
        // leaves 20 on each side and 15 above and below.
        background.setSize(label.getWidth() + 40.0F, label.getHeight() + 30.0F);
        label.setPosition(20.0F, 15.0F);
        setSize(background.getWidth(), background.getHeight());
        addActor(background);
        addActor(label);
    }

    public final void setBackgroundColor(Color color) {
        background.setColor(color);
    }

    public final void setTextColor(Color color) {
        label.setColor(color);
    }

    public final void dispose() {
        // Only the font made here is freed. The background's drawable belongs to the shared atlas.
        font.dispose();
    }
}
