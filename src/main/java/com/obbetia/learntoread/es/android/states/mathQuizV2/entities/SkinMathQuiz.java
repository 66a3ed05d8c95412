/*
 * Gathers the drawing resources for a quiz screen, builds them once in the constructor and hands
 * them out through getters. Room regions come from english.pack, which is fetched from the game's
 * asset manager and wrapped in a new Skin. Button images come from the static MainScreen.atlas,
 * and plain rectangles from the game's own skin. Two fonts are generated here, at 22 and 16
 * pixels. dispose frees those fonts, so the label and text button styles that hold them must not
 * be used after it.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.Texture;

public class SkinMathQuiz {
	private final MainScreen mygdxgame;
	
	private final TextureAtlas atlas;
	
	private final Skin mySkin;
	
	private final BitmapFont fontMini;

	private ImageButtonStyle imageButtonStyleHome;

	private final LabelStyle labDialogDescription;
	
	private TextureRegion whiteRec;

	private final TextureRegion bg1;

	private final TextureRegion map;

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

	private final TextureRegion blackBG;

	private final ImageButtonStyle imageButtonStyleSetting;

	private final ImageButtonStyle imageButtonStyleSideboard;

	private final ImageButtonStyle imageButtonStyleSideboardStuff;

	private final ImageButtonStyle imageButtonStyleReset;

	private final ImageButtonStyle imageButtonStyleBackButton;

	private final ScrollPaneStyle scrollPanelStyle;

	private final ImageButtonStyle styleStore;

	private final BitmapFont fontTiny;

	private final TextButtonStyle textButtonStyle;

	public SkinMathQuiz(MainScreen game) {
		mygdxgame = game;
		
		// The asset manager must already have loaded skin/english.pack, because AssetManager.get
		// throws if the asset is not loaded.
		atlas = mygdxgame.assets.assetManager.get("skin/english.pack", TextureAtlas.class);

		mySkin = new Skin();
		// mySkin serves the english.pack regions by name to the lookups below and to callers of
		// getSkin.
		mySkin.addRegions(atlas);
		
		imageButtonStyleHome = new ImageButtonStyle();
		// The home, setting, sideboard, reset, back and store buttons take their images from
		// MainScreen.atlas, not from english.pack.
		imageButtonStyleHome.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
		imageButtonStyleHome.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");
		
		fontMini = MainScreen.fontFactory.createFont(22, "ttf/MilkyNice.ttf");
		// Nearest filtering keeps the glyph pixels sharp when scaled, with no smoothing.
		fontMini.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		// Markup lets label text carry color tags in square brackets.
		fontMini.getData().markupEnabled = true;
		labDialogDescription = new LabelStyle();
		labDialogDescription.font = fontMini;

		// blackBG below takes the same default-rect region, so getWhiteRec and getBlackBG return
		// one region.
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
		

		blackBG = mygdxgame.skin.getRegion("default-rect");

		imageButtonStyleSetting = new ImageButtonStyle();
		imageButtonStyleSetting.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
		imageButtonStyleSetting.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");



		imageButtonStyleSideboard = new ImageButtonStyle();
		imageButtonStyleSideboard.imageUp = MainScreen.atlas.getDrawable("sideboard");
		imageButtonStyleSideboard.imageDisabled = MainScreen.atlas.getDrawable("sideboardd");
		

		imageButtonStyleSideboardStuff = new ImageButtonStyle();
		imageButtonStyleSideboardStuff.imageUp = MainScreen.atlas.getDrawable("orangeMathTableToolbar");
		// Up and disabled use the same drawable, so this button looks unchanged when disabled.
		imageButtonStyleSideboardStuff.imageDisabled = MainScreen.atlas.getDrawable("orangeMathTableToolbar");

		imageButtonStyleReset = new ImageButtonStyle();
		imageButtonStyleReset.imageUp = MainScreen.atlas.getDrawable("buttonScissorMathQuiz");
		imageButtonStyleReset.imageDisabled = MainScreen.atlas.getDrawable("buttonScissorMathQuizDisable");
		
		imageButtonStyleBackButton = new ImageButtonStyle();
		imageButtonStyleBackButton.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
		// Only the back button gets a pressed image. The other image button styles set no
		// imageDown.
		imageButtonStyleBackButton.imageDown = MainScreen.atlas.getDrawable("backButton");

		scrollPanelStyle = new ScrollPaneStyle();
		scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.hScroll = mygdxgame.skin.getDrawable("default-rect");
		// This later assignment is the hScroll the style keeps. No vertical scroll drawables are
		// set.
		scrollPanelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.hScrollKnob = mygdxgame.skin.getDrawable("default-rect");

		styleStore = new ImageButtonStyle();
		// A uiLanguage of "0", compared ignoring case, picks storeIcon, and any other value picks
		// storeIconEN. A null uiLanguage throws NullPointerException here.
		styleStore.imageUp = MainScreen.atlas.getDrawable((mygdxgame.settings.uiLanguage.equalsIgnoreCase("0")) ? "storeIcon" : "storeIconEN");

		// Same setup as fontMini at 16 pixels, used by textButtonStyle.
		fontTiny = MainScreen.fontFactory.createFont(16, "ttf/MilkyNice.ttf");
		fontTiny.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fontTiny.getData().markupEnabled = true;
		textButtonStyle = new TextButtonStyle();
		textButtonStyle.font = fontTiny;
		textButtonStyle.fontColor = Color.valueOf(("fefcdf"));
		// The text button background comes from english.pack through mySkin.
		textButtonStyle.up = mySkin.getDrawable("englishQuizLabelQuestionIndex");


	}

	public void dispose() {
		// After dispose, getImageButtonHome returns null.
		imageButtonStyleHome = null;
		fontMini.dispose();

		// Only the two fonts made here and mySkin are disposed. MainScreen.atlas and the game skin
		// are not touched.
		fontTiny.dispose();

		mySkin.dispose();

	}

	public TextureRegion getBG1() {
		return bg1;
	}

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
	 * Unlike the other getters, this asks mySkin for a Drawable by name on each call instead of
	 * returning the stored englishQuizDialog region.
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

	public TextureRegion getMap() {
		return map;
	}

	public TextureRegion getMatress() {
		return matress;
	}

	public ScrollPaneStyle getScrollPaneStyle() {
		return scrollPanelStyle;
	}

	public Skin getSkin() {
		return mySkin;
	}

	public ImageButtonStyle getStyleStore() {
		return styleStore;
	}

	public TextureRegion getTableEnglishQuiz() {
		return tableEnglishQuiz;
	}

	public TextButtonStyle getTextButtonStyle() {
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
