package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import unnamed.Drawable3;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Collects drawables, fonts and styles for the quiz screen; dispose() frees only the two fonts and
 * mySkin.
 */
public class SkinMathQuiz {
	private final MainScreen mygdxgame;
	
	private final TextureAtlas atlas;
	
	private final Skin mySkin;
	
	private final BitmapFont fontMini;

	private ImageButtonStyle imageButtonStyleHome;

	private final LabelStyle labDialogDescription;
	
	private Drawable3 whiteRec;

	private final Drawable3 bg1;

	private final Drawable3 map;

	private final Drawable3 butterflies;

	private final Drawable3 vase;

	private final Drawable3 window;

	private final Drawable3 bookDrawerTall;

	private final Drawable3 tableEnglishQuiz;

	private final Drawable3 clockFace;

	private final Drawable3 floor;

	private final Drawable3 matress;

	private final Drawable3 wallClockShortHand;

	private final Drawable3 wallClockLongHand;

	private final Drawable3 wallClockSecondHand;

	private final Drawable3 englishQuizDialog;

	private final Drawable3 englishQuizOptionTrue;

	private final Drawable3 blackBG;

	private final ImageButtonStyle imageButtonStyleSetting;

	private final ImageButtonStyle imageButtonStyleSideboard;

	private final ImageButtonStyle imageButtonStyleSideboardStuff;

	private final ImageButtonStyle imageButtonStyleReset;

	private final ImageButtonStyle imageButtonStyleBackButton;

	private final PanelStyle scrollPanelStyle;

	private final ImageButtonStyle styleStore;

	private final BitmapFont fontTiny;

	private final TextButtonStyle textButtonStyle;

	public SkinMathQuiz(MainScreen game) {
		mygdxgame = game;
		
		// The atlas must already be loaded by the asset manager before this screen is built.
		atlas = (TextureAtlas) mygdxgame.audioLoader.assetManager.get(TextureAtlas.class,"skin/english.pack");

		mySkin = new Skin(atlas);
		
		imageButtonStyleHome = new ImageButtonStyle();
		imageButtonStyleHome.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
		imageButtonStyleHome.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");
		
		fontMini = MainScreen.fontCache.createFont(22, "ttf/MilkyNice.ttf");
		// Each font gets its own texture filter and colour markup; both fonts are created here, so
		// this class owns them and disposes them.
		fontMini.getRegion().texture.setFilter(1,1);
		fontMini.data.markupEnabled = true;
		labDialogDescription = new LabelStyle();
		labDialogDescription.font = fontMini;

		whiteRec = mygdxgame.skin.getRegion("default-rect");
		
		bg1 = MainScreen.atlas.getRegion("bg1");
		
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
		

		// Uses the same region as whiteRec; callers probably tint it.
		blackBG = mygdxgame.skin.getRegion("default-rect");

		imageButtonStyleSetting = new ImageButtonStyle();
		imageButtonStyleSetting.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
		imageButtonStyleSetting.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");



		imageButtonStyleSideboard = new ImageButtonStyle();
		imageButtonStyleSideboard.imageUp = MainScreen.atlas.getDrawable("sideboard");
		imageButtonStyleSideboard.imageDisabled = MainScreen.atlas.getDrawable("sideboardd");
		

		imageButtonStyleSideboardStuff = new ImageButtonStyle();
		imageButtonStyleSideboardStuff.imageUp = MainScreen.atlas.getDrawable("orangeMathTableToolbar");
		imageButtonStyleSideboardStuff.imageDisabled = MainScreen.atlas.getDrawable("orangeMathTableToolbar");

		imageButtonStyleReset = new ImageButtonStyle();
		imageButtonStyleReset.imageUp = MainScreen.atlas.getDrawable("buttonScissorMathQuiz");
		imageButtonStyleReset.imageDisabled = MainScreen.atlas.getDrawable("buttonScissorMathQuizDisable");
		
		imageButtonStyleBackButton = new ImageButtonStyle();
		imageButtonStyleBackButton.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
		imageButtonStyleBackButton.imageDown = MainScreen.atlas.getDrawable("backButton");

		scrollPanelStyle = new PanelStyle();
		scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
		// This value is overwritten on the next line, so horizontalScroll ends up as "blank".
		scrollPanelStyle.horizontalScroll = mygdxgame.skin.getDrawable("default-rect");
		scrollPanelStyle.horizontalScroll = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.horizontalScrollKnob = mygdxgame.skin.getDrawable("default-rect");

		styleStore = new ImageButtonStyle();
		// Language code "0" picks the non-English store icon; any other code uses storeIconEN.
		styleStore.imageUp = MainScreen.atlas.getDrawable((mygdxgame.saveManager.uiLanguage.equalsIgnoreCase("0")) ? "storeIcon" : "storeIconEN");

		fontTiny = MainScreen.fontCache.createFont(16, "ttf/MilkyNice.ttf");
		fontTiny.getRegion().texture.setFilter(1,1);
		fontTiny.data.markupEnabled = true;
		textButtonStyle = new TextButtonStyle();
		textButtonStyle.font = fontTiny;
		textButtonStyle.fontColor = Color.valueOf(("fefcdf"));
		textButtonStyle.up = mySkin.getDrawable("englishQuizLabelQuestionIndex");


	}

	/**
	 * Sets imageButtonStyleHome to null, so getImageButtonHome returns null after dispose.
	 * Drawables from MainScreen.atlas and defaultSkin are not freed here.
	 */
	public void dispose() {
		imageButtonStyleHome = null;
		fontMini.dispose();

		fontTiny.dispose();

		mySkin.dispose();

	}

	public Drawable3 getBG1() {
		return bg1;
	}

	public Drawable3 getBlackBG() {
		return blackBG;
	}

	public Drawable3 getBookDrawerTall() {
		return bookDrawerTall;
	}

	public Drawable3 getButterflies() {
		return butterflies;
	}

	public Drawable3 getClockFace() {
		return clockFace;
	}

	/**
	 * Looks the drawable up again on each call instead of returning the cached englishQuizDialog
	 * region.
	 */
	public Drawable getEnglishQuizDialog() {
		return mySkin.getDrawable("englishQuizDialog");
	}

	public Drawable3 getEnglishQuizOptionTrue() {
		return englishQuizOptionTrue;
	}

	public Drawable3 getFloor() {
		return floor;
	}

	public ImageButtonStyle getImageButtonHome() {
		return imageButtonStyleHome;
	}

	public ImageButtonStyle getImageButtonStyleBackButton() {
		return imageButtonStyleBackButton;
	}

	public ImageButtonStyle getImageButtonStyleReset() {
		return imageButtonStyleReset;
	}

	public ImageButtonStyle getImageButtonStyleSetting() {
		return imageButtonStyleSetting;
	}

	public ImageButtonStyle getImageButtonStyleSideboard() {
		return imageButtonStyleSideboard;
	}

	public ImageButtonStyle getImageButtonStyleSideboardStuff() {
		return imageButtonStyleSideboardStuff;
	}

	public LabelStyle getLabDialogDescription() {
		return labDialogDescription;
	}

	public Drawable3 getMap() {
		return map;
	}

	public Drawable3 getMatress() {
		return matress;
	}

	public PanelStyle getScrollPaneStyle() {
		return scrollPanelStyle;
	}

	public Skin getSkin() {
		return mySkin;
	}

	public ImageButtonStyle getStyleStore() {
		return styleStore;
	}

	public Drawable3 getTableEnglishQuiz() {
		return tableEnglishQuiz;
	}

	public TextButtonStyle getTextButtonStyle() {
		return textButtonStyle;
	}

	public Drawable3 getVase() {
		return vase;
	}

	public Drawable3 getWallClockLongHand() {
		return wallClockLongHand;
	}

	public Drawable3 getWallClockSecondHand() {
		return wallClockSecondHand;
	}

	public Drawable3 getWallClockShortHand() {
		return wallClockShortHand;
	}

	public Drawable3 getWhiteRec() {
		return whiteRec;
	}

	public Drawable3 getWindow() {
		return window;
	}
}
