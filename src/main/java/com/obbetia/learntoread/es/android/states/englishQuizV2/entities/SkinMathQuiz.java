/*
 * Builds, once at construction, the styles, fonts and texture regions for a quiz screen and hands
 * them out through getters. They come from three sources: the english.pack atlas loaded through
 * the game's asset manager and wrapped in mySkin, the static MainScreen.atlas, and the game's own
 * skin. The constructor needs english.pack already loaded and MainScreen.atlas set. dispose
 * releases the two fonts and mySkin and leaves the other two sources alone.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import unnamed.TextHelper;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.graphics.Color;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.Texture;

public class SkinMathQuiz {

	private final Skin mySkin;
	private final BitmapFont fontMini;
	private final BitmapFont fontTiny;

	private final TextureAtlas atlas;
	private final MainScreen mygdxgame;

	/**
	 * Regions cached by the constructor and returned unchanged by the getters.
	 */
	private TextureRegion bg1, blackBG, tableEnglishQuiz, floor, map, butterflies, vase, window, bookDrawerTall, whiteRec;

	private TextureRegion clockFace, wallClockShortHand, wallClockLongHand, wallClockSecondHand, matress;

	private TextureRegion englishQuizDialog,  englishQuizOptionTrue;

	public ImageButton.ImageButtonStyle getImageButtonStyleSetting() {
		return imageButtonStyleSetting;
	}

	public ImageButton.ImageButtonStyle getImageButtonStyleSideboard() {
		return imageButtonStyleSideboard;
	}

	public ImageButton.ImageButtonStyle getImageButtonStyleSideboardStuff() {
		return imageButtonStyleSideboardStuff;
	}


	public ImageButton.ImageButtonStyle getStyleStore() {
		return styleStore;
	}



	public Skin getSkin() {
		return mySkin;
	}







	public TextureRegion getWallClockSecondHand() {
		return wallClockSecondHand;
	}




	public TextureRegion getEnglishQuizOptionTrue() {
		return englishQuizOptionTrue;
	}


    public TextureRegion getTableEnglishQuiz() {
        return tableEnglishQuiz;
    }

    public TextureRegion getFloor() {
        return floor;
    }

    public TextureRegion getWallClockShortHand() {
        return wallClockShortHand;
    }

    public TextureRegion getWallClockLongHand() {
        return wallClockLongHand;
    }


	public TextureRegion getClockFace() {
		return clockFace;
	}




	public TextureRegion getBookDrawerTall() {
		return bookDrawerTall;
	}


	public TextureRegion getMatress() {
		return matress;
	}

	private ImageButton.ImageButtonStyle imageButtonStyleHome;

	public ImageButton.ImageButtonStyle getImageButtonHome() {
		return imageButtonStyleHome;
	}

	private final ImageButton.ImageButtonStyle imageButtonStyleReset;

	public ImageButton.ImageButtonStyle getImageButtonStyleReset() {
		return imageButtonStyleReset;
	}

	private final ImageButton.ImageButtonStyle imageButtonStyleSetting;
	private final ImageButton.ImageButtonStyle imageButtonStyleSideboard;
	private final ImageButton.ImageButtonStyle imageButtonStyleSideboardStuff;

	private final ImageButton.ImageButtonStyle styleStore;

	private final ImageButton.ImageButtonStyle imageButtonStyleBackButton;
	
	private final ScrollPane.ScrollPaneStyle scrollPanelStyle;

	public ImageButton.ImageButtonStyle getImageButtonStyleBackButton(){
		return imageButtonStyleBackButton;
	}


	private final Label.LabelStyle labDialogDescription;

	/**
	 * mygdxgame must already have its assets, skin and settings set up, because all three are read
	 * here.
	 */
	public SkinMathQuiz(MainScreen mygdxgame) {

		this.mygdxgame = mygdxgame;
		this.atlas = mygdxgame.assets.assetManager.get("skin/english.pack", TextureAtlas.class);
		mySkin = new Skin();
		mySkin.addRegions(atlas);

		imageButtonStyleHome = new ImageButton.ImageButtonStyle();
		// The home button shows controlbuttons01 normally and its d variant on hover.
		imageButtonStyleHome.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
		imageButtonStyleHome.imageOver = MainScreen.atlas.getDrawable("controlbuttons01d");

		fontMini = TextHelper.createFont(22, "ttf/MilkyNice.ttf");
		// Nearest filtering skips smoothing when the glyph texture is scaled. markupEnabled lets
		// text carry color tags such as [RED].
		fontMini.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fontMini.getData().markupEnabled = true;


		labDialogDescription = new Label.LabelStyle();
		labDialogDescription.font = fontMini;



		// whiteRec and blackBG both hold the same default-rect region from the game skin.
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

		imageButtonStyleSetting = new ImageButton.ImageButtonStyle();
		imageButtonStyleSetting.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
		imageButtonStyleSetting.imageOver = MainScreen.atlas.getDrawable("controlbuttons05d");

		imageButtonStyleSideboard = new ImageButton.ImageButtonStyle();
		imageButtonStyleSideboard.imageUp = MainScreen.atlas.getDrawable("sideboard");
		imageButtonStyleSideboard.imageOver = MainScreen.atlas.getDrawable("sideboardd");

		imageButtonStyleSideboardStuff = new ImageButton.ImageButtonStyle();
		imageButtonStyleSideboardStuff.imageUp = MainScreen.atlas.getDrawable("orangeMathTableToolbar");
		// Up and over use the same drawable, so hovering shows no change.
		imageButtonStyleSideboardStuff.imageOver = MainScreen.atlas.getDrawable("orangeMathTableToolbar");


		imageButtonStyleReset = new ImageButton.ImageButtonStyle();
		imageButtonStyleReset.imageUp = MainScreen.atlas.getDrawable("buttonScissorMathQuiz");
		// On hover the button swaps to the Disable variant of the scissor image.
		imageButtonStyleReset.imageOver = MainScreen.atlas.getDrawable("buttonScissorMathQuizDisable");

		imageButtonStyleBackButton = new ImageButton.ImageButtonStyle();
		imageButtonStyleBackButton.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
		// This style sets imageChecked rather than imageOver, so the second image shows when the
		// button is checked, not on hover.
		imageButtonStyleBackButton.imageChecked = MainScreen.atlas.getDrawable("backButton");

		scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
		scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.hScroll = mygdxgame.skin.getDrawable("default-rect");

		// This replaces the default-rect just assigned, so hScroll ends as the blank drawable
		// while the knob keeps default-rect.
		scrollPanelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
		scrollPanelStyle.hScrollKnob = mygdxgame.skin.getDrawable("default-rect");


		styleStore = new ImageButton.ImageButtonStyle();
		// A uiLanguage of "0" picks storeIcon; any other value, such as "1", picks storeIconEN.
		styleStore.imageUp = MainScreen.atlas.getDrawable(mygdxgame.settings.uiLanguage.equalsIgnoreCase("0") ? "storeIcon" : "storeIconEN");

		fontTiny = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
		fontTiny.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		fontTiny.getData().markupEnabled = true;

		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.font = fontTiny;
		// Color.valueOf parses the hex string as RGB with full alpha.
		textButtonStyle.fontColor = Color.valueOf("fefcdf");
		// The button background is a drawable from english.pack, looked up through mySkin.
		textButtonStyle.up = mySkin.getDrawable("englishQuizLabelQuestionIndex");

	}





	/**
	 * Nulls the home style and releases both fonts and mySkin. The label and text-button styles
	 * hold these fonts, so they must not be drawn afterwards.
	 */
	public void dispose(){
        imageButtonStyleHome = null;
		fontMini.dispose();
		fontTiny.dispose();
		mySkin.dispose();
	}



	public TextureRegion getBlackBG() {
		return blackBG;
	}


	public TextureRegion getVase() {
		return vase;
	}

	/**
	 * Looks the drawable up in mySkin by name on each call.
	 */
	public Drawable getEnglishQuizDialog() {
		return mySkin.getDrawable("englishQuizDialog");
	}

	public TextureRegion getButterflies() {
		return butterflies;
	}

	public TextureRegion getWindow() {
		return window;
	}

	public TextureRegion getMap() {
		return map;
	}

	public TextureRegion getBG1() {
		return bg1;
	}

	public TextureRegion getWhiteRec() {
		return whiteRec;
	}


	/** 取到
	 * 标签style **/
	public Label.LabelStyle getLabDialogDescription() {
		return labDialogDescription;
	}



	public ScrollPane.ScrollPaneStyle getScrollPaneStyle() {
		return scrollPanelStyle;
	}

	private final TextButton.TextButtonStyle textButtonStyle;


	public TextButton.TextButtonStyle getTextButtonStyle(){
		return textButtonStyle;
	}


}
