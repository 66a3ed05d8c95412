package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The main menu's skin (MainMenuState.skinAssets): the regions of skin/menu.pack (queued and
 * loaded by the menu before this is built; the menu unloads the pack in dispose), the menu's
 * button and label styles, and four fonts the menu disposes.
 */
public final class MenuSkin {
    public final TextureAtlas skinAtlas;
    public final TextureAtlas uiAtlas;
    public final TextureAtlas iconAtlas;
    public final Skin atlas;
    public final BitmapFont titleFont;
    public final BitmapFont bodyFont;
    public final BitmapFont smallFont;
    public final BitmapFont buttonFont;
    public final TextureRegion[] cloudRegions;
    public final TextureRegion whitePixel;
    public final TextureRegion popupRegion;
    public final TextureRegion tabletLogo;
    public final TextureRegion phoneLogo;
    public final TextureRegion backdropRegion;
    public final TextureRegion decorLeft;
    public final TextureRegion decorRight;
    public final TextureRegion cloudLayerRegion;
    public final ImageButton.ImageButtonStyle toggleStyle;
    public final ImageButton.ImageButtonStyle installStyle;
    public final ImageButton.ImageButtonStyle installStyleIos;
    public final ImageButton.ImageButtonStyle rateStyle;
    public final ImageButton.ImageButtonStyle feedbackStyle;
    public final TextButton.TextButtonStyle textButtonStyle;
    public final ScrollPane.ScrollPaneStyle scrollStyle;
    public final Label.LabelStyle emailStyle;
    public final Label.LabelStyle creditsStyle;
    public final Label.LabelStyle questionStyle;
    public final Label.LabelStyle answerStyle;

    public MenuSkin(MainScreen game) {
        // One pack holds every menu region; the three names are the atlases the menu disposes.
        skinAtlas = game.assets.assetManager.get("skin/menu.pack", TextureAtlas.class);
        uiAtlas = skinAtlas;
        iconAtlas = skinAtlas;
        // Built without the atlas as its own, so disposing this Skin leaves the pack to the manager.
        atlas = new Skin();
        atlas.addRegions(skinAtlas);

        // Four new fonts that nothing here frees; the menu must dispose each of them.
        titleFont = TextHelper.createFont(26, "ttf/Roboto-Regular.ttf");
        bodyFont = TextHelper.createFont(20, "ttf/Roboto-Regular.ttf");
        smallFont = TextHelper.createFont(16, "ttf/Roboto-Regular.ttf");
        buttonFont = TextHelper.createFont(22, "ttf/Roboto-Regular.ttf");

        // Skin.getRegion throws for a name missing from the pack, so a renamed region fails here
        // rather than at draw time.
        cloudRegions = new TextureRegion[] {atlas.getRegion("cloud1"), atlas.getRegion("cloud2"), atlas.getRegion("cloud3")};
        // Taken from the game's skin, not from skin/menu.pack.
        whitePixel = game.skin.getRegion("boxWhite");
        popupRegion = atlas.getRegion("popup");
        tabletLogo = atlas.getRegion("logoTablet");
        phoneLogo = atlas.getRegion("logoPhone");
        backdropRegion = atlas.getRegion("backdrop");
        decorLeft = atlas.getRegion("decorLeft");
        decorRight = atlas.getRegion("decorRight");
        cloudLayerRegion = atlas.getRegion("cloudLayer");

        toggleStyle = new ImageButton.ImageButtonStyle();
        // Unchecked shows the ES image and checked shows EN.
        toggleStyle.imageUp = atlas.getDrawable("toggleLanguageES");
        toggleStyle.imageChecked = atlas.getDrawable("toggleLanguageEN");
        installStyle = buttonStyle("buttonInstall");
        installStyleIos = buttonStyle("buttonInstallIOS");
        rateStyle = buttonStyle("buttonRate");
        feedbackStyle = buttonStyle("buttonFeedback");

        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = buttonFont;
        // The button and scroll drawables come from the shared MainScreen.atlas, not the menu
        // pack.
        textButtonStyle.up = MainScreen.atlas.getDrawable("default-rect");
        textButtonStyle.fontColor = Color.WHITE;

        scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.background = MainScreen.atlas.getDrawable("blank");
        scrollStyle.hScrollKnob = MainScreen.atlas.getDrawable("default-rect");

        // emailStyle and questionStyle share bodyFont, and creditsStyle and answerStyle share
        // smallFont. Disposing a font breaks every style that uses it.
        emailStyle = new Label.LabelStyle(bodyFont, Color.WHITE);
        creditsStyle = new Label.LabelStyle(smallFont, Color.WHITE);
        questionStyle = new Label.LabelStyle(bodyFont, Color.WHITE);
        answerStyle = new Label.LabelStyle(smallFont, Color.WHITE);
    }

    /**
     * Up and down use the same image, so a press shows no change.
     */
    private ImageButton.ImageButtonStyle buttonStyle(String name) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = atlas.getDrawable(name);
        style.imageDown = atlas.getDrawable(name);
        return style;
    }
}
