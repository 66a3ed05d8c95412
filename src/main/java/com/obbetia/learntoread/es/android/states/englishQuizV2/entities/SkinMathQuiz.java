package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.e71;
import unnamed.ed;
import unnamed.fv;
import unnamed.hi1;
import unnamed.hj1;
import unnamed.TextHelper;
import unnamed.kg0;
import unnamed.ni1;
import unnamed.rb0;
import unnamed.xh;
import unnamed.MainScreen;
import unnamed.zb1;

public class SkinMathQuiz {

	private final zb1 mySkin;
	private final ed fontMini;
	private final ed fontTiny;

	private final ni1 atlas;
	private final MainScreen mygdxgame;

	private hj1 bg1, blackBG, tableEnglishQuiz, floor, map, butterflies, vase, window, bookDrawerTall, whiteRec;

	private hj1 clockFace, wallClockShortHand, wallClockLongHand, wallClockSecondHand, matress;

	private hj1 englishQuizDialog,  englishQuizOptionTrue;

	public rb0.a getImageButtonStyleSetting() {
		return imageButtonStyleSetting;
	}

	public rb0.a getImageButtonStyleSideboard() {
		return imageButtonStyleSideboard;
	}

	public rb0.a getImageButtonStyleSideboardStuff() {
		return imageButtonStyleSideboardStuff;
	}


	public rb0.a getStyleStore() {
		return styleStore;
	}



	public zb1 getSkin() {
		return mySkin;
	}







	public hj1 getWallClockSecondHand() {
		return wallClockSecondHand;
	}




	public hj1 getEnglishQuizOptionTrue() {
		return englishQuizOptionTrue;
	}


    public hj1 getTableEnglishQuiz() {
        return tableEnglishQuiz;
    }

    public hj1 getFloor() {
        return floor;
    }

    public hj1 getWallClockShortHand() {
        return wallClockShortHand;
    }

    public hj1 getWallClockLongHand() {
        return wallClockLongHand;
    }


	public hj1 getClockFace() {
		return clockFace;
	}




	public hj1 getBookDrawerTall() {
		return bookDrawerTall;
	}


	public hj1 getMatress() {
		return matress;
	}

	private rb0.a imageButtonStyleHome;

	public rb0.a getImageButtonHome() {
		return imageButtonStyleHome;
	}

	private final rb0.a imageButtonStyleReset;

	public rb0.a getImageButtonStyleReset() {
		return imageButtonStyleReset;
	}

	private final rb0.a imageButtonStyleSetting;
	private final rb0.a imageButtonStyleSideboard;
	private final rb0.a imageButtonStyleSideboardStuff;

	private final rb0.a styleStore;

	private final rb0.a imageButtonStyleBackButton;
	
	private final e71.d scrollPanelStyle;

	public rb0.a getImageButtonStyleBackButton(){
		return imageButtonStyleBackButton;
	}


	private final kg0.a labDialogDescription;

	/**
	 * The "skin/english.pack" atlas must already be loaded by the asset loader before this is
	 * built.
	 */
	public SkinMathQuiz(MainScreen mygdxgame) {

		this.mygdxgame = mygdxgame;
		this.atlas = (ni1) mygdxgame.assets.loader.get(ni1.class, "skin/english.pack");
		mySkin = new zb1(atlas);

		imageButtonStyleHome = new rb0.a();
		imageButtonStyleHome.f = MainScreen.atlas.r("controlbuttons01");
		imageButtonStyleHome.h = MainScreen.atlas.r("controlbuttons01d");

		fontMini = TextHelper.createFont(22, "ttf/MilkyNice.ttf");
		// The font is scaled 1:1 here, so text is drawn at the size it was generated at, 22 for
		// this font and 16 for the tiny one.
		fontMini.c().a.q(1,1);
		fontMini.q.F = true;


		labDialogDescription = new kg0.a();
		labDialogDescription.a = fontMini;



		whiteRec = mygdxgame.defaultSkin.v("default-rect");
		bg1 = MainScreen.atlas.v("bg1");
		map = mySkin.v("map");
		butterflies = mySkin.v("butterflies");
		vase = mySkin.v("vase");
		window = mySkin.v("window");
		bookDrawerTall = mySkin.v("bookDrawer");

		tableEnglishQuiz = mySkin.v("tableEnglishQuiz");
		clockFace = mySkin.v("clockFace");
		floor = mySkin.v("floor");
		matress = mySkin.v("matress");
		wallClockShortHand = mySkin.v("wallClockShortHand");
		wallClockLongHand = mySkin.v("wallClockLongHand");
		wallClockSecondHand = mySkin.v("wallClockSecondHand");

		englishQuizDialog = mySkin.v("englishQuizDialog");
		englishQuizOptionTrue = mySkin.v("englishQuizOptionTrue");
		blackBG = mygdxgame.defaultSkin.v("default-rect");

		imageButtonStyleSetting = new rb0.a();
		imageButtonStyleSetting.f = MainScreen.atlas.r("controlbuttons05");
		imageButtonStyleSetting.h = MainScreen.atlas.r("controlbuttons05d");

		imageButtonStyleSideboard = new rb0.a();
		imageButtonStyleSideboard.f = MainScreen.atlas.r("sideboard");
		imageButtonStyleSideboard.h = MainScreen.atlas.r("sideboardd");

		imageButtonStyleSideboardStuff = new rb0.a();
		imageButtonStyleSideboardStuff.f = MainScreen.atlas.r("orangeMathTableToolbar");
		imageButtonStyleSideboardStuff.h = MainScreen.atlas.r("orangeMathTableToolbar");


		imageButtonStyleReset = new rb0.a();
		imageButtonStyleReset.f = MainScreen.atlas.r("buttonScissorMathQuiz");
		imageButtonStyleReset.h = MainScreen.atlas.r("buttonScissorMathQuizDisable");

		imageButtonStyleBackButton = new rb0.a();
		imageButtonStyleBackButton.f = MainScreen.atlas.r("backButtonEN");
		imageButtonStyleBackButton.i = MainScreen.atlas.r("backButton");

		scrollPanelStyle = new e71.d();
		scrollPanelStyle.a = MainScreen.atlas.r("blank");
		scrollPanelStyle.b = MainScreen.atlas.r("blank");
		// This value is overwritten two lines below, so only the "blank" region stays in the third
		// slot.
		scrollPanelStyle.c = mygdxgame.defaultSkin.r("default-rect");

		scrollPanelStyle.c = MainScreen.atlas.r("blank");
		scrollPanelStyle.d = mygdxgame.defaultSkin.r("default-rect");


		styleStore = new rb0.a();
		// Language "0" selects the "storeIcon" image; any other value uses "storeIconEN".
		styleStore.f = MainScreen.atlas.r(mygdxgame.settings.language.equalsIgnoreCase("0") ? "storeIcon" : "storeIconEN");

		fontTiny = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
		fontTiny.c().a.q(1,1);
		fontTiny.q.F = true;

		textButtonStyle = new hi1.a();
		textButtonStyle.f = fontTiny;
		// Hex colour string for the button text.
		textButtonStyle.g = xh.i("fefcdf");
		textButtonStyle.a = mySkin.r("englishQuizLabelQuestionIndex");

	}





	/**
	 * The fonts and skin are disposed here, but the shared MainScreen atlas and the default skin
	 * are not, since this class does not own them.
	 */
	public void dispose(){
        imageButtonStyleHome = null;
		fontMini.e();
		fontTiny.e();
		mySkin.e();
	}



	public hj1 getBlackBG() {
		return blackBG;
	}


	public hj1 getVase() {
		return vase;
	}

	/**
	 * Builds a new drawable from the skin on each call rather than returning the stored region.
	 */
	public fv getEnglishQuizDialog() {
		return mySkin.r("englishQuizDialog");
	}

	public hj1 getButterflies() {
		return butterflies;
	}

	public hj1 getWindow() {
		return window;
	}

	public hj1 getMap() {
		return map;
	}

	public hj1 getBG1() {
		return bg1;
	}

	public hj1 getWhiteRec() {
		return whiteRec;
	}


	/** 取到
	 * 标签style **/
	public kg0.a getLabDialogDescription() {
		return labDialogDescription;
	}



	public e71.d getScrollPaneStyle() {
		return scrollPanelStyle;
	}

	private final hi1.a textButtonStyle;


	public hi1.a getTextButtonStyle(){
		return textButtonStyle;
	}


}
