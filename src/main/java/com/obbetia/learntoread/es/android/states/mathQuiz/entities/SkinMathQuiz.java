/*
 * Builds the scene2d styles, fonts and texture regions that a quiz screen draws. They come from
 * three sources: the english.pack atlas wrapped in its own Skin, and the game's gameSkin and
 * defaultSkin. Everything is resolved once in the constructor, so the atlas must already be loaded
 * and each named entry must exist in its skin. The getters then hand out the same shared objects.
 * dispose frees the two fonts and the local Skin, after which any style using them can no longer
 * be drawn.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import f7.MyGdxGame;

import s1.Color;

import t1.BitmapFont;
import t1.TextureAtlas;
import t1.TextureRegion;

import l2.Drawable;

/**
 * Each getter returns the object built in the constructor, not a copy, so a change a caller makes
 * to a style is seen by every other user.
 */
public class SkinMathQuiz {
    private final Skin mySkin;
    private final BitmapFont fontMini;
    private final BitmapFont fontTiny;
    private final TextButton.TextButtonStyle textButtonStyle;
    private final Label.LabelStyle labDialogDescription;
    private final TextureAtlas atlas;
    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final TextureRegion map, whiteRec;
    private final TextureRegion butterflies;
    private final TextureRegion vase;
    private final TextureRegion window;
    private final TextureRegion bookDrawerTall;
    private final TextureRegion tableEnglishQuiz;
    private final TextureRegion clockFace;
    private final TextureRegion floor;
    private final TextureRegion matress;
    private final TextureRegion wallClockShortHand;
    private final TextureRegion wallClockLongHand;
    private final TextureRegion wallClockSecondHand;
    private final TextureRegion englishQuizDialog;
    private final TextureRegion englishQuizOptionTrue;
    private final TextureRegion bg1;
    private final MyGdxGame mygdxgame;
    private final TextureRegion blackBG;
    private final ImageButton.ImageButtonStyle imageButtonStyleSideboard;
    /**
     * Left non-final because dispose sets it to null, after which getImageButtonHome returns null.
     */
    private ImageButton.ImageButtonStyle imageButtonStyleHome;
    private final ImageButton.ImageButtonStyle imageButtonStyleSideboardStuff;
    private final ImageButton.ImageButtonStyle imageButtonStyleSetting;
    private final ImageButton.ImageButtonStyle imageButtonStyleReset;
    private final ImageButton.ImageButtonStyle imageButtonStyleBackButton;
    private final ImageButton.ImageButtonStyle styleStore;

    /**
     * skin/english.pack is added to mySkin before any mySkin lookup below. Lookups on gameSkin and
     * defaultSkin do not depend on it.
     */
    public SkinMathQuiz(MyGdxGame mygdxgame) {
        this.mygdxgame = mygdxgame;
        atlas = mygdxgame.assets.manager.get("skin/english.pack", TextureAtlas.class);
        mySkin = new Skin();
        mySkin.addRegions(atlas);

        imageButtonStyleHome = new ImageButton.ImageButtonStyle();
        imageButtonStyleHome.f = mygdxgame.gameSkin.getDrawable("controlbuttons01");
        imageButtonStyleHome.h = mygdxgame.gameSkin.getDrawable("controlbuttons01d");

        // Both fonts come from the same TTF file, with argument 22 here and 16 for fontTiny.
        // fontMini backs the dialog label style and fontTiny backs the text buttons.
        fontMini = mygdxgame.fontHelper.i(22, "ttf/MilkyNice.ttf");
        // min and mag filter of the font texture
        fontMini.c().a.q(1, 1);
        fontMini.q.F = true;

        labDialogDescription = new Label.LabelStyle();
        labDialogDescription.a = fontMini;

        // whiteRec and blackBG both hold the same named default-rect region from defaultSkin.
        whiteRec = mygdxgame.defaultSkin.getRegion("default-rect");
        bg1 = mygdxgame.gameSkin.getRegion("bg1");
        map = mySkin.getRegion("map");
        butterflies = mySkin.getRegion("butterflies");
        vase = mySkin.getRegion("vase");
        window = mySkin.getRegion("window");
        bookDrawerTall = mySkin.getRegion("bookDrawer");
        tableEnglishQuiz = mySkin.getRegion("tableEnglishQuiz");
        clockFace = mySkin.getRegion("clockFace");
        floor = mySkin.getRegion("floor");
        matress = mySkin.getRegion("matress");
        wallClockShortHand = mySkin.getRegion("wallClockShortHand");
        wallClockLongHand = mySkin.getRegion("wallClockLongHand");
        wallClockSecondHand = mySkin.getRegion("wallClockSecondHand");
        englishQuizDialog = mySkin.getRegion("englishQuizDialog");
        englishQuizOptionTrue = mySkin.getRegion("englishQuizOptionTrue");


        blackBG = mygdxgame.defaultSkin.getRegion("default-rect");

        imageButtonStyleSetting = new ImageButton.ImageButtonStyle();
        imageButtonStyleSetting.f = mygdxgame.gameSkin.getDrawable("controlbuttons05");
        imageButtonStyleSetting.h = mygdxgame.gameSkin.getDrawable("controlbuttons05d");

        // Button styles take their drawables from the game's gameSkin, not from the english.pack
        // atlas.
        imageButtonStyleSideboard = new ImageButton.ImageButtonStyle();
        imageButtonStyleSideboard.f = mygdxgame.gameSkin.getDrawable("sideboard");
        imageButtonStyleSideboard.h = mygdxgame.gameSkin.getDrawable("sideboardd");

        imageButtonStyleSideboardStuff = new ImageButton.ImageButtonStyle();
        imageButtonStyleSideboardStuff.f = mygdxgame.gameSkin.getDrawable("orangeMathTableToolbar");
        imageButtonStyleSideboardStuff.h = mygdxgame.gameSkin.getDrawable("orangeMathTableToolbar");

        imageButtonStyleReset = new ImageButton.ImageButtonStyle();
        imageButtonStyleReset.f = mygdxgame.gameSkin.getDrawable("buttonScissorMathQuiz");
        imageButtonStyleReset.h = mygdxgame.gameSkin.getDrawable("buttonScissorMathQuizDisable");

        imageButtonStyleBackButton = new ImageButton.ImageButtonStyle();
        imageButtonStyleBackButton.f = mygdxgame.gameSkin.getDrawable("backButtonEN");
        imageButtonStyleBackButton.i = mygdxgame.gameSkin.getDrawable("backButton");


        // The scroll pane style mixes blank drawables from gameSkin with the default-rect drawable
        // from defaultSkin.
        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.a = mygdxgame.gameSkin.getDrawable("blank");

        scrollPanelStyle.b = mygdxgame.gameSkin.getDrawable("blank");
        scrollPanelStyle.c = mygdxgame.defaultSkin.getDrawable("default-rect");



        scrollPanelStyle.c = mygdxgame.gameSkin.getDrawable("blank");
        scrollPanelStyle.d = mygdxgame.defaultSkin.getDrawable("default-rect");


        styleStore = new ImageButton.ImageButtonStyle();
        styleStore.f = mygdxgame.gameSkin.getDrawable("storeIcon");

        fontTiny = mygdxgame.fontHelper.i(16, "ttf/MilkyNice.ttf");
        fontTiny.c().a.q(1, 1);
        fontTiny.q.F = true;

        // Text buttons depend on both fontTiny and mySkin, so both must stay undisposed while
        // buttons with this style are drawn.
        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.f = fontTiny;
        textButtonStyle.g = Color.i("fefcdf");
        textButtonStyle.a = mySkin.getDrawable("englishQuizLabelQuestionIndex");

    }

    /**
     * Frees only what this class created: the two fonts and mySkin. Regions and drawables taken
     * from gameSkin and defaultSkin stay with those skins. Call it once, after no actor is drawing
     * with these styles.
     */
    public void dispose() {
        imageButtonStyleHome = null;
        fontMini.dispose();
        fontTiny.dispose();
        // Disposing mySkin leaves the atlas loaded, since the asset manager owns it.
        mySkin.dispose();
    }

    public TextureRegion getBG1() {
        return bg1;
    }

    /**
     * Same region as getWhiteRec.
     */
    public TextureRegion getBlackBG() {
        return blackBG;
    }

    public TextureRegion getBookDrawerTall() {
        return bookDrawerTall;
    }

    public TextureRegion getButterflies() {
        return butterflies;
    }

    public TextureRegion getClockFace() {
        return clockFace;
    }

    /**
     * Looks the drawable up in mySkin by name on each call, so it depends on mySkin rather than on
     * the stored englishQuizDialog region.
     */
    public Drawable getEnglishQuizDialog() {
        return mySkin.getDrawable("englishQuizDialog");
    }

    public TextureRegion getEnglishQuizOptionTrue() {
        return englishQuizOptionTrue;
    }

    public TextureRegion getFloor() {
        return floor;
    }

    public ImageButton.ImageButtonStyle getImageButtonHome() {
        return imageButtonStyleHome;
    }

    public ImageButton.ImageButtonStyle getImageButtonStyleBackButton() {
        return imageButtonStyleBackButton;
    }

    public ImageButton.ImageButtonStyle getImageButtonStyleReset() {
        return imageButtonStyleReset;
    }

    public ImageButton.ImageButtonStyle getImageButtonStyleSetting() {
        return imageButtonStyleSetting;
    }

    public ImageButton.ImageButtonStyle getImageButtonStyleSideboard() {
        return imageButtonStyleSideboard;
    }

    public ImageButton.ImageButtonStyle getImageButtonStyleSideboardStuff() {
        return imageButtonStyleSideboardStuff;
    }

    /**
     * The label style holds fontMini, so it cannot be drawn once dispose has freed that font.
     */
    public Label.LabelStyle getLabDialogDescription() {
        return labDialogDescription;
    }

    public TextureRegion getMap() {
        return map;
    }

    public TextureRegion getMatress() {
        return matress;
    }

    public ScrollPane.ScrollPaneStyle getScrollPaneStyle() {
        return scrollPanelStyle;
    }

    /**
     * Exposes mySkin so callers can look up further english.pack entries by name.
     */
    public Skin getSkin() {
        return mySkin;
    }

    public ImageButton.ImageButtonStyle getStyleStore() {
        return styleStore;
    }

    public TextureRegion getTableEnglishQuiz() {
        return tableEnglishQuiz;
    }

    public TextButton.TextButtonStyle getTextButtonStyle() {
        return textButtonStyle;
    }

    public TextureRegion getVase() {
        return vase;
    }

    public TextureRegion getWallClockLongHand() {
        return wallClockLongHand;
    }

    public TextureRegion getWallClockSecondHand() {
        return wallClockSecondHand;
    }

    public TextureRegion getWallClockShortHand() {
        return wallClockShortHand;
    }

    public TextureRegion getWhiteRec() {
        return whiteRec;
    }

    public TextureRegion getWindow() {
        return window;
    }
}
