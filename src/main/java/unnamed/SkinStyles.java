/*
 * Builds, in one constructor pass, the libGDX scene2d styles a screen uses: image-button styles
 * for control, audio, back, story-info and dark-mode buttons, two scroll-pane styles, and a
 * tooltip text-button style. Drawables are looked up by region name in the static
 * MainScreen.atlas. The screen's asset manager supplies the audiobook texture atlas, which is
 * copied into a separate Skin. Two bitmap fonts are read from internal files. Most button styles
 * come as a light and a _darkmode pair, and choosing between them is left to the code that uses
 * these fields.
 */
package unnamed;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class SkinStyles {
    /**
     * Sets the background slots up and disabled rather than the image slots, both to the same
     * region, so the button looks the same whether enabled or not.
     */
    public final ImageButton.ImageButtonStyle storyInfoStyle;
    /**
     * Not final, unlike most styles here, so the field can be replaced after construction.
     */
    public ImageButton.ImageButtonStyle darkModeButtonStyle;
    public ImageButton.ImageButtonStyle darkModeButtonDarkStyle;
    public final ImageButton.ImageButtonStyle controlButton05Style;
    public final ImageButton.ImageButtonStyle controlButton05DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton13Style;
    public final ImageButton.ImageButtonStyle controlButton12Style;
    public final ImageButton.ImageButtonStyle controlButton12DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton17Style;
    /**
     * Every drawable, including the scroll bar and its knob, is the blank region, so the pane
     * shows no visible chrome even though the bar drawables are set.
     */
    public ScrollPane.ScrollPaneStyle blankPatchesLarge;
    /**
     * Only background and corner are set. The scroll bar and knob drawables stay null, so this
     * style supplies no scroll bar images.
     */
    public ScrollPane.ScrollPaneStyle blankPatchesSmall;
    public ImageButton.ImageButtonStyle backButtonStyle;
    public ImageButton.ImageButtonStyle controlButton02Style;
    public final ImageButton.ImageButtonStyle audioControlStyle;
    public final ImageButton.ImageButtonStyle audioControlDarkStyle;
    public final TextButton.TextButtonStyle toolTipStyle;
    public ImageButton.ImageButtonStyle controlButton01Style;
    public final ImageButton.ImageButtonStyle controlButton13DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton01DarkStyle;
    /**
     * Also set as the font of the style that ButtonStyleFactory returns in the constructor.
     */
    public final BitmapFont cloudyFont;
    /**
     * Fetched already loaded from the screen's AssetManager. AssetManager.get throws if the pack
     * has not finished loading, so construction must wait for it.
     */
    public final TextureAtlas skin;
    /**
     * Starts as an empty Skin and gets every named region of skin. The styles below read their
     * drawables from MainScreen.atlas, not from this Skin.
     */
    public final Skin skinHelper;

    public SkinStyles(final MainScreen screen) {
        super();
        this.skin = screen.assets.assetManager.get("skin/audiobook.pack", TextureAtlas.class);
        this.skinHelper = new Skin();

        // addRegions registers each atlas region under its own name as a TextureRegion in
        // skinHelper.
        this.skinHelper.addRegions(this.skin);

        blankPatchesLarge = new ScrollPane.ScrollPaneStyle();
        blankPatchesLarge.background = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.corner = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.vScroll = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.vScrollKnob = MainScreen.atlas.getDrawable("blank");

        blankPatchesSmall = new ScrollPane.ScrollPaneStyle();
        blankPatchesSmall.background = MainScreen.atlas.getDrawable("blank");
        blankPatchesSmall.corner = MainScreen.atlas.getDrawable("blank");

        // Internal files are read-only and come from the packaged application assets.
        FileHandle cloudyFile = Gdx.files.getFileHandle("skin/fonts/cloudy16white.fnt", Files.FileType.Internal);
        // false leaves the font unflipped, which matches libGDX's default y-up coordinates.
        cloudyFont = new BitmapFont(cloudyFile, false);

        ButtonStyleFactory.createStyle(cloudyFont.getRegion().getTexture(), 2, 2).font = cloudyFont;

        // imageUp uses the backButtonEN region and imageChecked the plain backButton region, so
        // toggling checked swaps between the two.
        backButtonStyle = new ImageButton.ImageButtonStyle();
        backButtonStyle.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
        backButtonStyle.imageChecked = MainScreen.atlas.getDrawable("backButton");

        // Light control-button styles pair a region with its d-suffixed region, which
        // imageDisabled shows while the button is disabled.
        controlButton02Style = new ImageButton.ImageButtonStyle();
        controlButton02Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons02");
        controlButton02Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons02d");

        ImageButton.ImageButtonStyle controlButton03Style = new ImageButton.ImageButtonStyle();
        controlButton03Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons03");
        controlButton03Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons03d");

        // Uses the background slots. Button tests disabled before checked, so a button that is
        // both disabled and checked shows audioPause. Only an enabled, checked button shows
        // audioReplay, and an enabled, unchecked one shows audioPlay.
        audioControlStyle = new ImageButton.ImageButtonStyle();
        audioControlStyle.up = MainScreen.atlas.getDrawable("audioPlay");
        audioControlStyle.disabled = MainScreen.atlas.getDrawable("audioPause");
        audioControlStyle.checked = MainScreen.atlas.getDrawable("audioReplay");

        // Same three-state layout as audioControlStyle, using the _darkmode regions.
        audioControlDarkStyle = new ImageButton.ImageButtonStyle();
        audioControlDarkStyle.up = MainScreen.atlas.getDrawable("audioPlay_darkmode");
        audioControlDarkStyle.disabled = MainScreen.atlas.getDrawable("audioPause_darkmode");
        audioControlDarkStyle.checked = MainScreen.atlas.getDrawable("audioReplay_darkmode");

        storyInfoStyle = new ImageButton.ImageButtonStyle();
        storyInfoStyle.up = MainScreen.atlas.getDrawable("storyInfoDark");
        storyInfoStyle.disabled = MainScreen.atlas.getDrawable("storyInfoDark");

        controlButton05Style = new ImageButton.ImageButtonStyle();
        controlButton05Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
        controlButton05Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");

        // Dark variants use one _darkmode region for both imageUp and imageDisabled, so, unlike
        // the light styles, a disabled dark button looks unchanged.
        controlButton05DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton05DarkStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05_darkmode");
        controlButton05DarkStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05_darkmode");

        darkModeButtonStyle = new ImageButton.ImageButtonStyle();
        darkModeButtonStyle.imageUp = MainScreen.atlas.getDrawable("darkModeButton");
        darkModeButtonStyle.imageDisabled = MainScreen.atlas.getDrawable("darkModeButtond");

        darkModeButtonDarkStyle = new ImageButton.ImageButtonStyle();
        darkModeButtonDarkStyle.imageUp = MainScreen.atlas.getDrawable("darkModeButton_darkmode");
        darkModeButtonDarkStyle.imageDisabled = MainScreen.atlas.getDrawable("darkModeButton_darkmode");

        controlButton13Style = new ImageButton.ImageButtonStyle();
        controlButton13Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons13");
        controlButton13Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons13d");

        controlButton13DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton13DarkStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons13_darkmode");
        controlButton13DarkStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons13_darkmode");

        controlButton12Style = new ImageButton.ImageButtonStyle();
        controlButton12Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons12");
        controlButton12Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons12d");

        controlButton12DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton12DarkStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons12_darkmode");
        controlButton12DarkStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons12_darkmode");

        controlButton17Style = new ImageButton.ImageButtonStyle();
        controlButton17Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons17");
        controlButton17Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons17d");

        // This single font is shared by toolTipStyle and btnFont140Style below.
        var file = Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", Files.FileType.Internal);
        var font = new BitmapFont(file, false);
        ButtonStyleFactory.createStyle(font.getRegion().getTexture(), 2, 2);
        this.toolTipStyle = new TextButton.TextButtonStyle();
        this.toolTipStyle.font = font;
        // Black fontColor tints the tooltip label text drawn with this font.
        this.toolTipStyle.fontColor = Color.BLACK;
        // The tooltips region serves up, down and disabled, so the tooltip keeps one look when
        // pressed or disabled.
        this.toolTipStyle.up = MainScreen.atlas.getDrawable("tooltips");
        this.toolTipStyle.down = MainScreen.atlas.getDrawable("tooltips");
        this.toolTipStyle.disabled = MainScreen.atlas.getDrawable("tooltips");

        TextButton.TextButtonStyle btnFont140Style = new TextButton.TextButtonStyle();
        btnFont140Style.font = font;
        btnFont140Style.up = MainScreen.atlas.getDrawable("tooltips");
        btnFont140Style.down = MainScreen.atlas.getDrawable("tooltips");
        btnFont140Style.disabled = MainScreen.atlas.getDrawable("tooltips");

        controlButton01Style = new ImageButton.ImageButtonStyle();
        controlButton01Style.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
        controlButton01Style.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");

        // Follows the same single-region dark pattern as controlButton05DarkStyle.
        controlButton01DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton01DarkStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01_darkmode");
        controlButton01DarkStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01_darkmode");
    }
}
