package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

/**
 * Skin of the letter and syllable lessons (AlphabetScreen, AlphabetGameScreen, SyllableScreen,
 * SyllableLessonScreen): the same lesson layout, each screen reading it under its own names.
 * Lesson parts come from skin/belajar.pack, the wave strip from skin/wave.pack (both queued by
 * SpanishAudioLoader.loadBelajarSkin/loadWaveSkin before the screen builds this), common buttons
 * from the shared MainScreen.atlas.
 */
public final class LetterSkin {
    /**
     * Many fields below are chained assignments that name one shared object. Changing or disposing
     * it through one name affects every alias.
     */
    public final MainScreen app;
    public final TextureAtlas skinPack;
    public final Skin skinAtlas;
    public final TextureAtlas waveSkinPack;
    public final BitmapFont labelFont, smallFont, letterFont, gridFont, tileFont, tileFontWide;

    // counters along the top
    public final TextureRegion counterBg, scorePanel, progressBox, counterCard;
    public final TextureRegion progressTrack, barBackground, progressFill, barFill, solidFill, whiteDrawable;
    public final TextureRegion burstRegion, hiddenBadge, flashMarker, starDrawable;
    public final TextureRegion rewardOne, rewardTwo, rewardThree;
    public final TextureRegion correctBadgeRegion, wrongBadgeRegion, progressBadgeRegion;
    public final TextureRegion leftMarker, middleMarker, rightMarker;
    public final TextureRegion plusOneDrawable, plusTwoDrawable, plusThreeDrawable;
    public final ImageButton.ImageButtonStyle leftBadgeStyle, rightBadgeStyle, correctIconStyle, wrongIconStyle;
    public final ImageButton.ImageButtonStyle leftTileStyle, rightTileStyle, counterButtonStyleA, counterButtonStyleB;
    public final Label.LabelStyle counterLabelStyle, scoreLabelStyle, counterStyle;

    // scenery
    public final TextureRegion backgroundRegion, background, skyDrawable, highlightBackground;
    public final TextureRegion bandRegion, topBanner, headerStrip, groundTopDrawable;
    public final TextureRegion groundDrawable, bottomStrip, floorDrawable, highlightDrawable;
    public final TextureRegion flyerRegion, mascotRegion, mascotFrames;
    public final TextureRegion[] cloudRegions, cloudDrawables, dividers;
    public final TextureRegion cloudDrawable;
    public final Array<TextureAtlas.AtlasRegion> stripStyle, tickerStyle, waveStyle, groundRegion;

    // controls
    public final ImageButton.ImageButtonStyle backStyle, exitStyle, closeStyle;
    public final ImageButton.ImageButtonStyle badgeStyle, tipStyle, backBadgeStyle, checkStyle;
    public final ImageButton.ImageButtonStyle replayStyle, checkButtonStyle, restartStyle;
    public final ImageButton.ImageButtonStyle startStyle, playStyle, playButtonStyle;
    public final ImageButton.ImageButtonStyle stopStyle, pauseButtonStyle, pauseStyle;
    public final ImageButton.ImageButtonStyle pausedStyle, resumeButtonStyle, resumeStyle;
    public final ImageButton.ImageButtonStyle menuStyle, settingsStyle, rotateStyle, flipStyle;
    public final ImageButton.ImageButtonStyle toggleArrowStyle, helpToggleStyle, toggleStyle, panelToggleStyle;
    public final ImageButton.ImageButtonStyle toggleFlippedStyle, panelToggleFlippedStyle, dismissStyle;
    public final ImageButton.ImageButtonStyle capsOnStyle, capsOffStyle;
    public final ImageButton.ImageButtonStyle randomOnStyle, randomOffStyle, normalSpeedStyle;
    public final ImageButton.ImageButtonStyle[] speedStyles, modeStyles;

    // panel and texts
    public final NinePatch panelBackground, menuBackground;
    public final ScrollPane.ScrollPaneStyle scrollStyle;
    public final TextButton.TextButtonStyle letterStyle, gridLetterStyle, letterButtonStyle, letterLabelStyle;
    public final TextButton.TextButtonStyle hintLabelStyle, captionStyle, pausedLabelStyle, menuLabelStyle, headerStyle;
    public final TextButton.TextButtonStyle syllableStyle, syllableStyleWide, softSyllableStyle, softSyllableStyleWide;
    public final TextButton.TextButtonStyle tileStyle, tileStyleWide, softTileStyle, softTileStyleWide, wordButtonStyle;

    public LetterSkin(MainScreen app) {
        this.app = app;
        AssetManager manager = app.assets.assetManager;
        // AssetManager.get throws if the pack is not loaded yet, so belajar.pack must be loaded
        // before this constructor runs.
        skinPack = manager.get("skin/belajar.pack", TextureAtlas.class);
        skinAtlas = new Skin();
        // getRegion, getDrawable and getPatch on skinAtlas look names up among the regions added
        // here.
        skinAtlas.addRegions(skinPack);
        // The wave strip is built before the screens queue the wave pack themselves.
        app.assets.loadWaveSkin();
        // This blocks until everything queued is loaded, not just the wave pack, so get() below
        // cannot fail for lack of loading.
        manager.finishLoading();
        waveSkinPack = manager.get("skin/wave.pack", TextureAtlas.class);

        // Every font is a new object that this class owns and releases in dispose(). Styles built
        // from them become unusable after that.
        labelFont = TextHelper.createFont(22, "ttf/MilkyNice.ttf");
        smallFont = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
        letterFont = TextHelper.createFont(120, "ttf/MilkyNice.ttf");
        gridFont = TextHelper.createFont(32, "ttf/MilkyNice.ttf");
        tileFont = TextHelper.createFont(24, "ttf/MilkyNice.ttf");
        tileFontWide = TextHelper.createFont(28, "ttf/MilkyNice.ttf");

        counterBg = scorePanel = progressBox = counterCard = skinAtlas.getRegion("counterBox");
        progressTrack = barBackground = skinAtlas.getRegion("progressTrack");
        // MainScreen.atlas is static and shared with other screens. Regions and drawables from it
        // are not released here.
        progressFill = barFill = solidFill = whiteDrawable = MainScreen.atlas.getRegion("boxWhite");
        burstRegion = hiddenBadge = flashMarker = starDrawable = skinAtlas.getRegion("starBurst");
        rewardOne = correctBadgeRegion = leftMarker = plusOneDrawable = skinAtlas.getRegion("plusOne");
        rewardTwo = wrongBadgeRegion = middleMarker = plusTwoDrawable = skinAtlas.getRegion("plusTwo");
        rewardThree = progressBadgeRegion = rightMarker = plusThreeDrawable = skinAtlas.getRegion("plusThree");
        leftBadgeStyle = correctIconStyle = leftTileStyle = counterButtonStyleA = imageStyle(skinAtlas, "badgeLeft");
        rightBadgeStyle = wrongIconStyle = rightTileStyle = counterButtonStyleB = imageStyle(skinAtlas, "badgeRight");
        counterLabelStyle = scoreLabelStyle = counterStyle = new Label.LabelStyle(smallFont, Color.WHITE);

        backgroundRegion = background = skyDrawable = highlightBackground = skinAtlas.getRegion("blueSky");
        bandRegion = topBanner = headerStrip = groundTopDrawable = skinAtlas.getRegion("hillBand");
        groundDrawable = bottomStrip = floorDrawable = highlightDrawable = skinAtlas.getRegion("ground");
        flyerRegion = mascotRegion = mascotFrames = skinAtlas.getRegion("flyer");
        // All three names refer to one array, so writing an element through one changes it for
        // all.
        cloudRegions = cloudDrawables = dividers = new TextureRegion[] {
            MainScreen.atlas.getRegion("cloud5"), MainScreen.atlas.getRegion("cloud4") };
        cloudDrawable = cloudRegions[0];
        // This is the atlas's own region list, not a copy. Changing it through any of these names
        // changes the wave pack's list.
        stripStyle = tickerStyle = waveStyle = groundRegion = waveSkinPack.getRegions();

        // A style object is shared by every button using it, so changing one of its fields
        // restyles all of them.
        backStyle = exitStyle = closeStyle = imageStyle(MainScreen.atlas, "backButton");
        badgeStyle = tipStyle = backBadgeStyle = checkStyle = imageStyle(skinAtlas, "musicBadge");
        replayStyle = checkButtonStyle = restartStyle = imageStyle(MainScreen.atlas, "controlbuttons03");
        startStyle = playStyle = playButtonStyle = imageStyle(MainScreen.atlas, "controlbuttons01");
        stopStyle = pauseButtonStyle = pauseStyle = imageStyle(MainScreen.atlas, "controlbuttons02");
        pausedStyle = resumeButtonStyle = resumeStyle = imageStyle(MainScreen.atlas, "controlbuttons05");
        menuStyle = settingsStyle = rotateStyle = flipStyle = imageStyle(MainScreen.atlas, "controlbuttons09");
        toggleArrowStyle = helpToggleStyle = toggleStyle = panelToggleStyle = imageStyle(skinAtlas, "minPanel");
        toggleFlippedStyle = panelToggleFlippedStyle = dismissStyle = imageStyle(skinAtlas, "maxPanel");
        capsOnStyle = imageStyle(MainScreen.atlas, "controlbuttons10");
        capsOffStyle = imageStyle(MainScreen.atlas, "controlbuttons10d");
        randomOnStyle = imageStyle(MainScreen.atlas, "controlbuttons16");
        randomOffStyle = imageStyle(MainScreen.atlas, "controlbuttons16d");
        normalSpeedStyle = imageStyle(MainScreen.atlas, "controlbuttons14");
        // Index 0 repeats index 1, so speed 0 also shows the normal-speed icon.
        speedStyles = new ImageButton.ImageButtonStyle[] { normalSpeedStyle, normalSpeedStyle,
            imageStyle(MainScreen.atlas, "controlbuttons15") };
        modeStyles = new ImageButton.ImageButtonStyle[] { imageStyle(MainScreen.atlas, "controlbuttons06"),
            imageStyle(MainScreen.atlas, "controlbuttons07"), imageStyle(MainScreen.atlas, "controlbuttons08") };

        panelBackground = menuBackground = skinAtlas.getPatch("gradePanelWordList");
        scrollStyle = new ScrollPane.ScrollPaneStyle();
        // The scroll track is blank, so only the knob shows.
        scrollStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        scrollStyle.vScrollKnob = MainScreen.atlas.getDrawable("knob");

        letterStyle = textStyle(letterFont, skinAtlas, "letterBig");
        gridLetterStyle = letterButtonStyle = textStyle(gridFont, skinAtlas, "letterSyllable");
        letterLabelStyle = wordButtonStyle = textStyle(tileFont, skinAtlas, "letterSyllable");
        hintLabelStyle = captionStyle = textStyle(smallFont, MainScreen.atlas, "tooltips");
        pausedLabelStyle = textStyle(labelFont, MainScreen.atlas, "tooltips");
        menuLabelStyle = headerStyle = textStyle(labelFont, skinAtlas, "gradeSettings");
        syllableStyle = tileStyle = textStyle(tileFont, skinAtlas, "letterSyllable");
        syllableStyleWide = tileStyleWide = textStyle(tileFontWide, skinAtlas, "letterSyllable");
        softSyllableStyle = softTileStyle = textStyle(tileFont, skinAtlas, "letterSyllableStar");
        softSyllableStyleWide = softTileStyleWide = textStyle(tileFontWide, skinAtlas, "letterSyllableStar");
    }

    /** Image button: the region as image, its "d" twin when disabled. */
    public static ImageButton.ImageButtonStyle imageStyle(Skin atlas, String region) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = atlas.getDrawable(region);
        // A region named region + "d" must exist, or getDrawable throws. For example,
        // "controlbuttons01" needs "controlbuttons01d".
        style.imageDisabled = atlas.getDrawable(region + "d");
        return style;
    }

    public static TextButton.TextButtonStyle textStyle(BitmapFont font, Skin atlas, String region) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.fontColor = Color.WHITE;
        // Up, down and disabled share one drawable, so pressing or disabling the button leaves its
        // background unchanged.
        style.up = atlas.getDrawable(region);
        style.down = atlas.getDrawable(region);
        style.disabled = atlas.getDrawable(region);
        return style;
    }

    /** 1 normal speed, 2 slow. */
    public final ImageButton.ImageButtonStyle speedStyle(int speed) {
        // speed must be 0 to 2, or the array index is out of bounds.
        return speedStyles[speed];
    }

    /** 0 letter name, 1 phonics, 2 both. */
    public final ImageButton.ImageButtonStyle modeStyle(int mode) {
        // mode must be 0 to 2, or the array index is out of bounds.
        return modeStyles[mode];
    }

    /** The range buttons of the numbers lesson: 0 up to 10, 1 up to 30, 2 up to 100. */
    public final ImageButton.ImageButtonStyle maxStyle(int index) {
        // Builds a new style on each call. Any index other than 1 or 2 gives "max10".
        return imageStyle(MainScreen.atlas, index == 1 ? "max30" : index == 2 ? "max100" : "max10");
    }

    /**
     * Reads the same array as modeStyle, with the same range of 0 to 2.
     */
    public final ImageButton.ImageButtonStyle letterModeStyle(int mode) {
        return modeStyles[mode];
    }

    /**
     * Reads the same array as modeStyle, with the same range of 0 to 2.
     */
    public final ImageButton.ImageButtonStyle letterNameStyle(int mode) {
        return modeStyles[mode];
    }

    /** The packs belong to the asset manager; only what this built is released. */
    public final void dispose() {
        // The six fonts are the ones built in the constructor. Shared styles keep referring to
        // them after this call.
        skinAtlas.dispose();
        labelFont.dispose();
        smallFont.dispose();
        letterFont.dispose();
        gridFont.dispose();
        tileFont.dispose();
        tileFontWide.dispose();
    }
}
