/*
 * Builds the English quiz art once and hands out fixed pieces of it: regions, image button styles,
 * two fonts, a label style, a scroll pane style and a text button style. The constructor fetches
 * the english.pack atlas from mygdxgame.s.d and registers it in a new t. It then looks up regions
 * by name with v and drawables with r, while several pieces come from the shared f_2.M0 and
 * mygdxgame.T objects instead. Every getter returns an object built in the constructor, except
 * getEnglishQuizDialog, which looks its drawable up on each call. dispose calls e on the two fonts
 * and the skin this class created.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.t;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;

import f7.f_2;

import s1.a_2;

import t1.c_2;
import t1.d0_2;
import t1.o_2;

public class SkinEnglishQuiz {
    private   final  f_2 mygdxgame;

    /**
     * Not final, because dispose sets it to null. After that, getImageButtonHome returns null.
     */
    private h_2.a_2 imageButtonStyleHome;

    private final   c_2 fontMini;
    private final   c_2 fontTiny;


    private   final  j_2.a_2 labDialogDescription;

    private d0_2 whiteRec;


    private final  d0_2 map;
    private final  d0_2 butterflies;
    private final  d0_2 vase;
    private final  d0_2 window;
    private final  d0_2 bookDrawerTall;
    private final  d0_2 tableEnglishQuiz;
    private final  d0_2 wallClockShortHand;
    private final  d0_2 wallClockLongHand;
    private final  d0_2 wallClockSecondHand;
    private final  d0_2 englishQuizDialog;
    private final  d0_2 englishQuizOptionTrue;
    private final  d0_2 matress;
    private final  d0_2 clockFace;
    private final  d0_2 floor;
    private final  d0_2 bg1;

    private final   d0_2  blackBG;

    private final  t  mySkin;

    private final   h_2.a_2 imageButtonStyleSideboard;
    private final   h_2.a_2 imageButtonStyleSetting;
    private final   h_2.a_2 imageButtonStyleReset;
    private final   h_2.a_2 imageButtonStyleBackButton;
    private final   h_2.a_2 imageButtonStyleSideboardStuff;
    private final   m_2.d_2 scrollPanelStyle;
    private final   z_2.a_2 textButtonStyle;
    private final   h_2.a_2 styleStore;

    private final  o_2 atlas;

    public SkinEnglishQuiz(f_2 tmpMygdxgame) {

        mygdxgame = tmpMygdxgame;

        // The atlas is fetched from mygdxgame.s.d, not created here, and dispose does not call e
        // on it.
        atlas = mygdxgame.s.d.r(o_2.class, "skin/english.pack");

        mySkin = new t();
        mySkin.p(atlas);




        // Every image button style takes its drawables from f_2.M0, not from mySkin. Most of them
        // set f and h.
        imageButtonStyleHome = new h_2.a_2();
        imageButtonStyleHome.f = f_2.M0.r("controlbuttons01");
        imageButtonStyleHome.h = f_2.M0.r("controlbuttons01d");



        // Both fonts load the same TTF file, at sizes 22 and 16, through o7.c_2.i. dispose calls e
        // on each.
        fontMini = o7.c_2.i(22, "ttf/MilkyNice.ttf");
        fontMini.c().a.q(1, 1);
        fontMini.q.F = true;

        labDialogDescription = new j_2.a_2();

        // The dialog description label uses the size-22 font.
        labDialogDescription.a = fontMini;

        // whiteRec and blackBG both take the "boxWhite" region from mygdxgame.T, not from this
        // atlas.
        whiteRec = mygdxgame.T.v("boxWhite");

        // bg1 comes from f_2.M0, while the rest of this block comes from mySkin.
        bg1 = f_2.M0.v("bg1");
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


        blackBG = mygdxgame.T.v("boxWhite");

        imageButtonStyleSetting = new h_2.a_2();
        imageButtonStyleSetting.f = f_2.M0.r("controlbuttons05");
        imageButtonStyleSetting.h = f_2.M0.r("controlbuttons05d");

        imageButtonStyleSideboard = new h_2.a_2();
        imageButtonStyleSideboard.f = f_2.M0.r("sideboard");
        imageButtonStyleSideboard.h = f_2.M0.r("sideboardd");


        imageButtonStyleSideboardStuff = new h_2.a_2();
        imageButtonStyleSideboardStuff.f = f_2.M0.r("orangeMathTableToolbar");
        // Both f and h use the same drawable.
        imageButtonStyleSideboardStuff.h = f_2.M0.r("orangeMathTableToolbar");

        imageButtonStyleReset = new h_2.a_2();
        imageButtonStyleReset.f = f_2.M0.r("removeTwoOptions");
        imageButtonStyleReset.h = f_2.M0.r("removeTwoOptions_dis");

        imageButtonStyleBackButton = new h_2.a_2();
        imageButtonStyleBackButton.f = f_2.M0.r("backButtonEN");
        // This style sets i instead of h, unlike the other image button styles here.
        imageButtonStyleBackButton.i = f_2.M0.r("backButton");



        scrollPanelStyle = new m_2.d_2();
        scrollPanelStyle.a = f_2.M0.r("blank");
        scrollPanelStyle.b = f_2.M0.r("blank");
        // c is assigned twice, and the later "blank" replaces "default-rect", so only d ends up
        // with default-rect.
        scrollPanelStyle.c = f_2.M0.r("default-rect");
        scrollPanelStyle.c = f_2.M0.r("blank");
        scrollPanelStyle.d = f_2.M0.r("default-rect");

        styleStore =  new h_2.a_2();
        // Only f is set for the store style.
        styleStore.f = f_2.M0.r("storeIcon");

        fontTiny = o7.c_2.i(16, "ttf/MilkyNice.ttf");
        fontTiny.c().a.q(1, 1);
        fontTiny.q.F = true;

        textButtonStyle = new z_2.a_2();
        textButtonStyle.f = fontTiny;
        // The text uses the size-16 font, and g holds what s1.a_2.i returns for "fefcdf".
        textButtonStyle.g = a_2.i("fefcdf");

        // This is the one drawable in the constructor taken from mySkin with r rather than from
        // f_2.M0.
        textButtonStyle.a = mySkin.r("englishQuizLabelQuestionIndex");

    }

    /**
     * Clears the home style first, then calls e on both fonts and the skin. The other style fields
     * and region fields keep their values.
     */
    public void dispose(){

        imageButtonStyleHome =null;

        fontMini.e();
        fontTiny.e();
        mySkin.e();

    }


    /**
     * Looks the drawable up through mySkin.r on every call, separately from the englishQuizDialog
     * region field fetched with v.
     */
    public l2.h_2 getEnglishQuizDialog() {
        return  mySkin.r("englishQuizDialog");
    }

    public d0_2 getTableEnglishQuiz() {
        return tableEnglishQuiz;
    }

    public  d0_2 getFloor(){return floor;}
    public  d0_2 getMatress(){return matress;}
    public  d0_2 getClockFace(){return clockFace;}


    /**
     * Hands out the same t that dispose calls e on.
     */
    public t getSkin() {
        return mySkin;
    }

    public h_2.a_2 getImageButtonHome(){
        return imageButtonStyleHome;
    }

    public h_2.a_2  getImageButtonStyleSideboard(){
        return imageButtonStyleSideboard;
    }
    public h_2.a_2  getImageButtonStyleSetting(){
        return imageButtonStyleSetting;
    }
    public h_2.a_2  getImageButtonStyleReset(){
        return imageButtonStyleReset;
    }
    public h_2.a_2  getImageButtonStyleBackButton(){
        return imageButtonStyleBackButton;
    }
    public h_2.a_2  getImageButtonStyleSideboardStuff(){
        return imageButtonStyleSideboardStuff;
    }
    public h_2.a_2  getStyleStore(){
        return styleStore;
    }

    public z_2.a_2  getTextButtonStyle(){
        return textButtonStyle;
    }





    public j_2.a_2  getLabDialogDescription(){

        return labDialogDescription;
    }

    public d0_2 getWhiteRec(){

        return whiteRec;
    }


    public m_2.d_2 getScrollPaneStyle() {

        return scrollPanelStyle;

    }


    public  d0_2 getBG1(){return bg1;}
    public  d0_2 getMap(){return map;}
    public  d0_2 getButterflies(){return butterflies;}
    public  d0_2 getVase(){return vase;}
    public d0_2 getWindow() {return window;}
    public d0_2 getBookDrawerTall() {return bookDrawerTall;}


    public d0_2 getWallClockShortHand() {return wallClockShortHand;}
    public d0_2 getWallClockLongHand()  {return wallClockLongHand;}
    public d0_2 getWallClockSecondHand(){return wallClockSecondHand;}

    /**
     * Same "boxWhite" region name as getWhiteRec.
     */
    public d0_2 getBlackBG() {return blackBG;}


public d0_2 getEnglishQuizOptionTrue(){return englishQuizOptionTrue;}









}
