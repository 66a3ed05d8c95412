package unnamed;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Fonts and styles of the promo (restore) dialog, filled once by MainScreen.getPromoSkin().
 */
public final class PromoSkinHolder {
    /**
     * Every field is null until set from outside; nothing here creates or disposes these fonts or
     * styles.
     */
    public BitmapFont regularFont;
    public BitmapFont boldFont;
    public BitmapFont smallFont;
    public Drawable whiteBox;
    public Drawable blueBackground;
    public Drawable yellowBackground;
    public ImageButton.ButtonStyle closeButtonStyle;
    public ImageButton.ButtonStyle closeButtonStyleDark;
    public ScrollPane.ScrollPaneStyle scrollStyle;
}
