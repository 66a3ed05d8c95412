package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The toolbar button that opens the textures. Its frame shows the colour of the pencil or spray in
 * use, with a small badge of that tool; once a texture is chosen the icon shows the texture and
 * the frame and badge go back to plain (FunPaintScreen.selectSpray).
 */
public final class ColorPickerView extends Group {
    public final ThumbnailLoader loader;
    public final Image frame;
    public final Image icon;
    public final Image badge;

    public ColorPickerView(ThumbnailLoader loader) {
        this.loader = loader;
        frame = new Image(loader.skinCache.getDrawable("butonToolColorBG"));
        icon = new Image(loader.skinCache.getDrawable("butonToolIconTwinkle"));
        badge = new Image(loader.skinCache.getDrawable("colorDot"));
        setSize(50.0F, 50.0F);
        frame.setSize(50.0F, 50.0F);
        icon.setSize(50.0F, 50.0F);
        badge.setSize(20.0F, 20.0F);
        // A 20x20 badge at 30,30 sits flush in the top-right corner of the 50x50 group.
        badge.setPosition(30.0F, 30.0F);
        // Origin 1 is Align.center, so scaling the badge keeps it centred.
        badge.setOrigin(1);
        // The icon and badge ignore touch, so taps fall through to the frame beneath.
        icon.setTouchable(Touchable.disabled);
        badge.setTouchable(Touchable.disabled);
        addActor(frame);
        addActor(icon);
        addActor(badge);
    }

    /** Shows the colour in use: tool 0 is the pencil, any other the spray. */
    public final void setToolColor(Color color, int tool) {
        frame.setColor(color);
        badge.setDrawable(loader.skinCache.getDrawable(tool == 0 ? "colorDot" : "colorSpray"));
        badge.setColor(color);
        // Scale goes back to 1 so the badge shows at its full 20x20.
        badge.setScale(1.0F);
    }
}
