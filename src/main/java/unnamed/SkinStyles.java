package unnamed;

import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Builds every button, panel and tooltip style once from the shared atlas; light and dark variants
 * are separate fields so callers pick one.
 */
public final class SkinStyles {
    public final ImageButton.ImageButtonStyle storyInfoStyle;
    public final ImageButton.ImageButtonStyle darkModeButtonStyle;
    public final ImageButton.ImageButtonStyle darkModeButtonDarkStyle;
    public final ImageButton.ImageButtonStyle controlButton05Style;
    public final ImageButton.ImageButtonStyle controlButton05DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton13Style;
    public final ImageButton.ImageButtonStyle controlButton12Style;
    public final ImageButton.ImageButtonStyle controlButton12DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton17Style;
    public ScrollPane.PanelStyle blankPatchesLarge;
    public ScrollPane.PanelStyle blankPatchesSmall;
    public final ImageButton.ImageButtonStyle backButtonStyle;
    public ImageButton.ImageButtonStyle controlButton02Style;
    public final ImageButton.ImageButtonStyle audioControlStyle;
    public final ImageButton.ImageButtonStyle audioControlDarkStyle;
    public final TextButton.TextButtonStyle toolTipStyle;
    public ImageButton.ImageButtonStyle controlButton01Style;
    public final ImageButton.ImageButtonStyle controlButton13DarkStyle;
    public final ImageButton.ImageButtonStyle controlButton01DarkStyle;
    public final BitmapFont cloudyFont;
    public final TextureAtlas skin;
    public final SkinAtlasBuilder skinHelper;

    public SkinStyles(final MainScreen screen) {
        super();
        // The skin pack must already be loaded in the asset manager, since this fetches it rather
        // than loading it.
        this.skin = (TextureAtlas)screen.game.assets.get(TextureAtlas.class, "skin/audiobook.pack");
        this.skinHelper = new SkinAtlasBuilder();

        // Registers the pack with the helper before any styles are built.
        this.skinHelper.addPack(this.skin);

        blankPatchesLarge = new ScrollPane.PanelStyle();
        // Every part uses the same "blank" drawable, so the panel draws no visible background,
        // border, track or knob.
        blankPatchesLarge.background = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.border = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.track = MainScreen.atlas.getDrawable("blank");
        blankPatchesLarge.knob = MainScreen.atlas.getDrawable("blank");

        blankPatchesSmall = new ScrollPane.PanelStyle();
        // Only background and border are set here; track and knob stay unassigned, unlike the
        // large style.
        blankPatchesSmall.background = MainScreen.atlas.getDrawable("blank");
        blankPatchesSmall.border = MainScreen.atlas.getDrawable("blank");

        // Both fonts load straight from internal files, not through the asset manager.
        AndroidFileHandle cloudyFile = new AndroidFileHandle(App.instance.assets, "skin/fonts/cloudy16white.fnt", AssetLocation.FileType.Internal);
        cloudyFont = new BitmapFont(cloudyFile, false);

        // The created style is not stored; only its font is set here.
        ButtonStyleFactory.create(cloudyFont.c().a, 2, 2).font = cloudyFont;

        backButtonStyle = new ImageButton.ImageButtonStyle();
        backButtonStyle.f = MainScreen.atlas.getDrawable("backButtonEN");
        backButtonStyle.i = MainScreen.atlas.getDrawable("backButton");

        controlButton02Style = new ImageButton.ImageButtonStyle();
        controlButton02Style.f = MainScreen.atlas.getDrawable("controlbuttons02");
        controlButton02Style.h = MainScreen.atlas.getDrawable("controlbuttons02d");

        // Kept local, so this style is built but not exposed.
        ImageButton.ImageButtonStyle controlButton03Style = new ImageButton.ImageButtonStyle();
        controlButton03Style.f = MainScreen.atlas.getDrawable("controlbuttons03");
        controlButton03Style.h = MainScreen.atlas.getDrawable("controlbuttons03d");

        audioControlStyle = new ImageButton.ImageButtonStyle();
        // Play, pause and replay each get their own drawable so one button can show all three
        // states.
        audioControlStyle.a = MainScreen.atlas.getDrawable("audioPlay");
        audioControlStyle.d = MainScreen.atlas.getDrawable("audioPause");
        audioControlStyle.e = MainScreen.atlas.getDrawable("audioReplay");

        audioControlDarkStyle = new ImageButton.ImageButtonStyle();
        audioControlDarkStyle.a = MainScreen.atlas.getDrawable("audioPlay_darkmode");
        audioControlDarkStyle.d = MainScreen.atlas.getDrawable("audioPause_darkmode");
        audioControlDarkStyle.e = MainScreen.atlas.getDrawable("audioReplay_darkmode");

        storyInfoStyle = new ImageButton.ImageButtonStyle();
        storyInfoStyle.a = MainScreen.atlas.getDrawable("storyInfoDark");
        // Both slots use the same dark icon, so the button looks the same in either state.
        storyInfoStyle.d = MainScreen.atlas.getDrawable("storyInfoDark");

        controlButton05Style = new ImageButton.ImageButtonStyle();
        controlButton05Style.f = MainScreen.atlas.getDrawable("controlbuttons05");
        controlButton05Style.h = MainScreen.atlas.getDrawable("controlbuttons05d");

        controlButton05DarkStyle = new ImageButton.ImageButtonStyle();
        // Dark variants reuse one drawable for both slots, while light variants use a separate "d"
        // drawable for the second one.
        controlButton05DarkStyle.f = MainScreen.atlas.getDrawable("controlbuttons05_darkmode");
        controlButton05DarkStyle.h = MainScreen.atlas.getDrawable("controlbuttons05_darkmode");

        darkModeButtonStyle = new ImageButton.ImageButtonStyle();
        darkModeButtonStyle.f = MainScreen.atlas.getDrawable("darkModeButton");
        darkModeButtonStyle.h = MainScreen.atlas.getDrawable("darkModeButtond");

        darkModeButtonDarkStyle = new ImageButton.ImageButtonStyle();
        darkModeButtonDarkStyle.f = MainScreen.atlas.getDrawable("darkModeButton_darkmode");
        darkModeButtonDarkStyle.h = MainScreen.atlas.getDrawable("darkModeButton_darkmode");

        controlButton13Style = new ImageButton.ImageButtonStyle();
        controlButton13Style.f = MainScreen.atlas.getDrawable("controlbuttons13");
        controlButton13Style.h = MainScreen.atlas.getDrawable("controlbuttons13d");

        controlButton13DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton13DarkStyle.f = MainScreen.atlas.getDrawable("controlbuttons13_darkmode");
        controlButton13DarkStyle.h = MainScreen.atlas.getDrawable("controlbuttons13_darkmode");

        controlButton12Style = new ImageButton.ImageButtonStyle();
        controlButton12Style.f = MainScreen.atlas.getDrawable("controlbuttons12");
        controlButton12Style.h = MainScreen.atlas.getDrawable("controlbuttons12d");

        controlButton12DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton12DarkStyle.f = MainScreen.atlas.getDrawable("controlbuttons12_darkmode");
        controlButton12DarkStyle.h = MainScreen.atlas.getDrawable("controlbuttons12_darkmode");

        controlButton17Style = new ImageButton.ImageButtonStyle();
        controlButton17Style.f = MainScreen.atlas.getDrawable("controlbuttons17");
        controlButton17Style.h = MainScreen.atlas.getDrawable("controlbuttons17d");

        var file = new AndroidFileHandle(App.instance.assets, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        var font = new BitmapFont(file, false);
        // The tooltip style and the local button style below share this font and the "tooltips"
        // background.
        this.toolTipStyle = TooltipStyleFactory.create(font.c().a, 2, 2);
        this.toolTipStyle.f = font;
        this.toolTipStyle.g = Color.i;
        this.toolTipStyle.a = MainScreen.atlas.getDrawable("tooltips");
        this.toolTipStyle.b = MainScreen.atlas.getDrawable("tooltips");
        this.toolTipStyle.d = MainScreen.atlas.getDrawable("tooltips");

        // Kept local, so this style is built but not exposed.
        TextButton.TextButtonStyle btnFont140Style = new TextButton.TextButtonStyle();
        btnFont140Style.f = font;
        btnFont140Style.a = MainScreen.atlas.getDrawable("tooltips");
        btnFont140Style.b = MainScreen.atlas.getDrawable("tooltips");
        btnFont140Style.d = MainScreen.atlas.getDrawable("tooltips");

        controlButton01Style = new ImageButton.ImageButtonStyle();
        controlButton01Style.f = MainScreen.atlas.getDrawable("controlbuttons01");
        controlButton01Style.h = MainScreen.atlas.getDrawable("controlbuttons01d");

        controlButton01DarkStyle = new ImageButton.ImageButtonStyle();
        controlButton01DarkStyle.f = MainScreen.atlas.getDrawable("controlbuttons01_darkmode");
        controlButton01DarkStyle.h = MainScreen.atlas.getDrawable("controlbuttons01_darkmode");
    }
}
