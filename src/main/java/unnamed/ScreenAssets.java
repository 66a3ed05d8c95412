package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Skin of the clock lesson, built over skin/watch.pack (queued by SpanishAudioLoader.loadWatchAssets
 * and loaded before this is built) and the shared MainScreen.atlas. The clock face, its stand and
 * hands, and the clock's buttons come from the watch pack; clouds, the back button and the
 * tooltip from the shared atlas.
 */
public final class ScreenAssets {
    public final TextureAtlas clockAtlas;
    /** The pack the buttons and clouds are cut from; the screen disposes these with the pack. */
    public final TextureAtlas buttonAtlas;
    public final TextureAtlas cloudAtlas;
    public final Skin watch;
    public final BitmapFont labelFont;
    public final BitmapFont messageFont;
    public final TextureRegion backgroundBlueRegion, clockFaceRegion, clockStandRegion, hourHandRegion, minuteHandRegion;
    public final TextureRegion placeholderRegion;
    public final TextureRegion[] cloudRegions;
    public ImageButton.ImageButtonStyle backButtonStyle;
    public final ImageButton.ImageButtonStyle checkboxStyle, modeButtonStyle, rotateButtonStyle, randomButtonStyle;
    public final ImageButton.ImageButtonStyle digitalClockButtonStyle, playButtonStyle, plusButtonStyle, minusButtonStyle;
    public final TextButton.TextButtonStyle hintLabelStyle, timeLabelStyle;
    public final Label.LabelStyle messageLabelStyle;
    public final Drawable dialogBackground;

    public ScreenAssets(MainScreen game) {
        // AssetManager.get throws if the pack is not loaded yet.
        clockAtlas = game.assets.assetManager.get("skin/watch.pack", TextureAtlas.class);
        // All three fields hold one atlas object, so disposing it through any of them disposes all
        // three.
        buttonAtlas = clockAtlas;
        cloudAtlas = clockAtlas;
        watch = new Skin();
        // The skin looks up watch-pack regions and drawables by name.
        watch.addRegions(clockAtlas);
        labelFont = TextHelper.createFont(22, "ttf/MilkyNice.ttf");
        messageFont = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");

        backgroundBlueRegion = watch.getRegion("backgroundBlue");
        clockFaceRegion = watch.getRegion("clockFace");
        clockStandRegion = watch.getRegion("clockStand");
        hourHandRegion = watch.getRegion("hourHand");
        minuteHandRegion = watch.getRegion("minuteHand");
        placeholderRegion = MainScreen.atlas.getRegion("blank");
        // Four entries, alternating cloud5 and cloud4.
        cloudRegions = new TextureRegion[] {MainScreen.atlas.getRegion("cloud5"), MainScreen.atlas.getRegion("cloud4"),
                MainScreen.atlas.getRegion("cloud5"), MainScreen.atlas.getRegion("cloud4")};

        // The back button comes from the shared atlas; this field alone is not final.
        backButtonStyle = style(MainScreen.atlas, "backButton", null, null);
        // The checkbox shows the language of the time words: checked for "1".
        checkboxStyle = style(watch, "watchCheckbox", "watchCheckboxChecked", null);
        // Disabled = hours are set, enabled = minutes are set.
        modeButtonStyle = style(watch, "watchModeMinute", null, "watchModeHour");
        rotateButtonStyle = style(watch, "watchSettings", null, null);
        randomButtonStyle = style(watch, "watchRandom", null, "watchRandomd");
        // Disabled = digital time hidden.
        digitalClockButtonStyle = style(watch, "watchDigitalOn", null, "watchDigitalOff");
        playButtonStyle = style(watch, "watchPlay", null, "watchPlayd");
        plusButtonStyle = style(watch, "watchPlus", null, "watchPlusd");
        minusButtonStyle = style(watch, "watchMinus", null, "watchMinusd");

        hintLabelStyle = new TextButton.TextButtonStyle();
        hintLabelStyle.font = labelFont;
        hintLabelStyle.fontColor = Color.WHITE;
        hintLabelStyle.up = MainScreen.atlas.getDrawable("tooltips");
        timeLabelStyle = new TextButton.TextButtonStyle();
        timeLabelStyle.font = labelFont;
        timeLabelStyle.fontColor = Color.WHITE;
        timeLabelStyle.up = watch.getDrawable("digitalClock");
        messageLabelStyle = new Label.LabelStyle(messageFont, Color.BLACK);
        dialogBackground = MainScreen.atlas.getDrawable("dialogSolid");
    }

    /**
     * A null name leaves that drawable unset, and ImageButton then falls back to imageUp in that
     * state.
     */
    public static ImageButton.ImageButtonStyle style(Skin atlas, String up, String checked, String disabled) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        // Skin.getDrawable throws if no region has that name.
        style.imageUp = atlas.getDrawable(up);
        if (checked != null) style.imageChecked = atlas.getDrawable(checked);
        if (disabled != null) style.imageDisabled = atlas.getDrawable(disabled);
        return style;
    }
}
