package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Regions and button styles of the story menu, read from its own atlas, which the screen disposes
 * (field atlas). The start button goes home, the next button is the language-dependent "back"
 * hint (checked = Spanish), the sound button shows its off image while disabled.
 * The matching game reads the shared-skin styles below it (back, sound, rotate, delete, settings).
 */
public final class SkinFactory {
    public final TextureAtlas atlas;
    /** The loader of the menu atlas (the screen disposes atlasLoader.atlas). */
    public final SkinFactory atlasLoader = this;
    public final TextureRegion backgroundRegion, bottomRegion, titleRegion, rotatingRegion, curtainRegion, soundIconRegion;
    public ImageButton.ImageButtonStyle startButtonStyle;
    public final ImageButton.ImageButtonStyle nextButtonStyle, soundButtonStyle;
    public final ScrollPane.ScrollPaneStyle scrollPaneStyle;
    public final Drawable whiteDrawable;
    public final ImageButton.ImageButtonStyle backStyle, soundStyle, rotateStyle, deleteStyle, settingsStyle;

    public SkinFactory(MainScreen game) {
        // This atlas is loaded straight from the file, not through the asset manager. Whoever
        // holds this factory must dispose it, and every region below points into it.
        atlas = new TextureAtlas(Gdx.files.internal("skin/storySelector.pack"));
        backgroundRegion = atlas.findRegion("bgStorySelector");
        bottomRegion = atlas.findRegion("landStorySelector");
        titleRegion = atlas.findRegion("titleStories");
        rotatingRegion = atlas.findRegion("meteor");
        // curtainRegion and the scroll knob both use the "blank" region.
        curtainRegion = atlas.findRegion("blank");
        soundIconRegion = atlas.findRegion("soundIcon");

        startButtonStyle = new ImageButton.ImageButtonStyle();
        startButtonStyle.imageUp = new TextureRegionDrawable(atlas.findRegion("house"));
        startButtonStyle.imageDown = new TextureRegionDrawable(atlas.findRegion("housed"));

        nextButtonStyle = new ImageButton.ImageButtonStyle();
        nextButtonStyle.imageUp = new TextureRegionDrawable(atlas.findRegion("backButtonEN"));
        // The English image is the up look; the checked state swaps in the other image.
        nextButtonStyle.imageChecked = new TextureRegionDrawable(atlas.findRegion("backButton"));

        soundButtonStyle = new ImageButton.ImageButtonStyle();
        soundButtonStyle.imageUp = new TextureRegionDrawable(atlas.findRegion("musicOn"));
        // ImageButton shows imageDisabled only while the button is disabled, so enabling it shows
        // music on again.
        soundButtonStyle.imageDisabled = new TextureRegionDrawable(atlas.findRegion("musicOff"));

        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = new TextureRegionDrawable(atlas.findRegion("blank"));

        // The white box comes from the game's skin, not from this atlas, so disposing atlas leaves
        // it intact.
        whiteDrawable = game.skin.getDrawable("boxWhite");
        backStyle = new ImageButton.ImageButtonStyle();
        // These five styles read MainScreen.atlas, which must hold every name used.
        // Skin.getDrawable throws when a name is missing.
        backStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
        backStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons01d");
        soundStyle = new ImageButton.ImageButtonStyle();
        soundStyle.imageUp = MainScreen.atlas.getDrawable("soundOn");
        soundStyle.imageChecked = MainScreen.atlas.getDrawable("soundOff");
        rotateStyle = new ImageButton.ImageButtonStyle();
        rotateStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
        rotateStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons05d");
        // Delete and settings have no pressed image, so they look the same while held.
        deleteStyle = new ImageButton.ImageButtonStyle();
        deleteStyle.imageUp = MainScreen.atlas.getDrawable("deleteButton");
        settingsStyle = new ImageButton.ImageButtonStyle();
        settingsStyle.imageUp = MainScreen.atlas.getDrawable("settingsButton");
    }
}
