package unnamed;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Fonts and styles of the store dialog, filled once by MainScreen.getStoreSkin().
 */
public final class StoreSkinHolder {
    /**
     * Every field is null until getStoreSkin() assigns it, so nothing here can be read usefully
     * before that call.
     */
    public BitmapFont regularFont;
    public BitmapFont boldFont;
    public BitmapFont smallFont;
    public Label.LabelStyle headerLabelStyle;
    public Drawable crownIcon;
    /**
     * Each icon has a Selected twin for its chosen state; the two of a pair go together.
     */
    public Drawable crownIconSelected;
    public Drawable booksIcon;
    public Drawable booksIconSelected;
    public Drawable animalsIcon;
    public Drawable animalsIconSelected;
    public TextureRegion loadingRainbow;
    public TextureRegion applePasscode;
    public TextureRegion bananaPasscode;
    public TextureRegion pineapplePasscode;
    public TextureRegion watermelonPasscode;
    public Drawable panelBackground;
    public Drawable yellowBackground;
    public Drawable blueBackground;
    public Drawable storeBackground;
    public NinePatch passcodeDialog;
    public ImageButton.ButtonStyle planButtonStyle;
    /**
     * Each En style is the counterpart of the style just above it.
     */
    public ImageButton.ButtonStyle planButtonStyleEn;
    public ImageButton.ButtonStyle buyButtonStyle;
    public ImageButton.ButtonStyle buyButtonStyleEn;
    public ImageButton.ButtonStyle storeTitleStyle;
    public ImageButton.ButtonStyle continueButtonStyle;
    public ImageButton.ButtonStyle continueButtonStyleEn;
    public ImageButton.ButtonStyle answerBoxStyle;
    public ImageButton.ButtonStyle closePasscodeButtonStyle;
}
