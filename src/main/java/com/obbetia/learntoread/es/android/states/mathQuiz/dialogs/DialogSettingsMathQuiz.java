/*
 * Builds a modal settings panel for the math quiz: a full-screen backdrop plus a group holding a
 * decorated container, a title and a close button, with a scrolling table of three checkboxes, a
 * three-button pencil-size selector and a reset-progress button. The constructor creates every
 * actor once and leaves the dialog at scale 0, so nothing shows until showNeutralDialog lays out
 * the rows, loads the saved settings from mygdxgame.P into the controls and animates the panel in.
 * closeDialog animates it out, sets the scale back to 0 and only then sends the checkbox states
 * ("0"/"1") and the 1-based pencil size through the DialogMathQuizInterface. Chapter reset goes
 * through the same interface at once, not at close.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs;

import a2.d_2;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.MathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import n1.b_2;

/**
 * Shown and hidden purely through its own scale, 1 while open and 0 otherwise; no separate
 * visibility flag is kept.
 */
public class DialogSettingsMathQuiz extends h_2
{
    private f_2 mygdxgame;
    private final int width;
    private final int height;
    /**
     * Index passed with each text key to mygdxgame.O.a; fixed once in the constructor as 3 or 0.
     */
    private int activeUILanguage;
    private final b_2 clickCluckSND;
    private final DialogMathQuizInterface mathQuizSysemInterface;
    /**
     * Holds exactly two entries that tableContainer is built with; showNeutralDialog rewrites
     * entry 0 and entry 1 by index after resizing the container, so their order matters.
     */
    List<n7.g_2> patternImagePropertiesList;
    private n7.h_2 tableContainer;
    private g_2 blackBG;
    private final x_2 tableContent;
    private final x_2 tableButtons;
    private final t1.c_2 font;
    private final t1.c_2 fontForCheck;
    private final t1.c_2 fontPencil;
    private final String defaultLabel;
    private final j_2 labTitle;
    private j_2 labMessage1;
    private j_2 labMessage2;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 closeDialogButton;
    private final z_2 buttonPositive;
    private final z_2 buttonNetral;
    private final z_2 buttonNegative;
    private final t1.c_2 fontForPerson;
    private final c_2<com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>> buttonGroups;
    private final j_2 largerFont;
    private final j_2 showInstruction;
    private final j_2 animation;
    private final j_2 pencilSize;
    private final j_2 resetBab;
    private g_2 separator;
    private final z_2 resetButton;

    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;
    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibShowAnimation;
    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibLargerFont;

    /**
     * Contains the three pencil-size buttons in the same order as pencilSizeButtons; closeDialog
     * looks up the group's checked button in that list to get its index.
     */
    private final com.badlogic.gdx.scenes.scene2d.ui.b_2<a_2> buttonGroup;

    private final x_2 tablePencilSizeBUtton;
    /**
     * Labels for the pencil-size buttons; position i in this array, in pencilSizeButtons and in
     * buttonGroup all refer to the same button, and the stored size is i + 1.
     */
    private String[] pencilSizeText = {"1","2","3"};
    private c_2<z_2> pencilSizeButtons = new c_2<>();




    /**
     * Values 1 to 3, the same range that setDialogSize accepts.
     */
    public enum Size
    {
        SMALL(1),
        MEDIUM(2),
        LARGE(3);

        private final int value;

        Size(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Width/height pairs that setDialogSize copies into currentSize by reference.
     */
    public int [] smallDialog = {420, 220};
    public int [] mediumDialog = {460, 260};
    public int [] bigDialog = {480, 280};

    int[] currentSize;

    private final m_2 scrollDialog;
    private final m_2.d_2 scrollPanelStyle;
    private final h_2 groupTableContainer;
    private int lastSpeedCHecked;
    private g_2 centerImage;

    /**
     * Creates every actor, style, font and listener up front, so later calls only rearrange and
     * refill them; the dialog ends hidden at scale 0.
     */
    public DialogSettingsMathQuiz(final f_2 mygdxgame, DialogMathQuizInterface mathQuizInterface, MathQuiz quiz)
    {
        this.mygdxgame = mygdxgame;
        width = f_2.I0;
        height = f_2.J0;

        // mygdxgame.q.k0 must hold a number or parseInt throws; "0" selects language index 3 and
        // any other number selects 0.
        if (Integer.parseInt(mygdxgame.q.k0) == 0)
            activeUILanguage = 3;
        else
            activeUILanguage = 0;


        clickCluckSND = (b_2) androidx.activity.g_2.c(mygdxgame, new StringBuilder(), "/clickCluck", mygdxgame.s.d, b_2.class);
        this.mathQuizSysemInterface = mathQuizInterface;

        patternImagePropertiesList = new ArrayList<n7.g_2>();
        // Starting offsets (20, 20) and (150, -20) are placeholders; showNeutralDialog overwrites
        // fields b and c once the container size is known.
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20, s1.a_2.i("ffb837")));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("flowerPattern"), 150, -20, s1.a_2.i("ffb837")));

        tableContainer = new n7.h_2(f_2.M0.r("dialogWhiteOrangeStripBG"),patternImagePropertiesList);

        // Sized to the full screen so it sits behind the panel over the whole view.
        blackBG = new g_2(mygdxgame.T.v("boxWhite"));
        blackBG.setColor(s1.a_2.i);
        blackBG.setSize(width, height);

        blackBG.addAction(k2.a_2.b(0.8f));

        tableContent = new x_2();
        tableButtons = new x_2();

        /*
        * FONT
        * */
        int fontsize = mygdxgame.E0  ? 22 : 20;
        // Size depends on mygdxgame.E0: 22 when true, 20 otherwise; the same flag picks the larger
        // container size in showNeutralDialog.
        font = o7.c_2.i(fontsize, "ttf/Fredoka-SemiBold.ttf");
        fontForCheck = o7.c_2.i(16, "ttf/MilkyNice.ttf");

        fontsize = mygdxgame.E0  ? 22 : 20;
        fontPencil = o7.c_2.i(fontsize, "ttf/Fredoka-SemiBold.ttf");


        j_2.a_2 labelStyleNormal = new j_2.a_2();
        labelStyleNormal.a = font;

        defaultLabel = "Settings";

        labTitle = new j_2("Pintar Yuk!", labelStyleNormal);
        labTitle.setColor(s1.a_2.i);
        labTitle.pack();
        labTitle.b(1);

        labMessage1 = new j_2(mygdxgame.O.a(activeUILanguage, "dfgdfgd"), labelStyleNormal);
        labMessage1.setColor(s1.a_2.h);
        labMessage1.b(1);
        labMessage1.g(true);

        labMessage2 = new j_2(mygdxgame.O.a(activeUILanguage, "dfgdfg"), labelStyleNormal);
        labMessage2.c(0.33f);
        labMessage2.setColor(s1.a_2.h);
        labMessage2.b(1);
        labMessage2.g(true);

        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 checkBoxStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        checkBoxStyle.f = f_2.M0.r("closeAnsweringPasscodeUp_darkmode");
        closeDialogButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(checkBoxStyle);
        // The close button plays the click sound (when the checks below succeed) and then starts
        // closeDialog, which also reports the current settings.
        closeDialogButton.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                StringBuilder loadedPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
                // Three separate lookups on the same "/clickCluck" path: play with h(1) only after
                // both the first check passes and the second lookup is non-null; a null second
                // lookup only prints.
                if(d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class))
                {
                    StringBuilder soundPath = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
                    if(com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, soundPath, mygdxgame.s.d) != null)
                    {
                        StringBuilder playPath = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, playPath, "/clickCluck");
                        ((b_2) a2.a_2.e(mygdxgame, playPath, mygdxgame.s.d, b_2.class)).h(1);
                    }
                    else
                    {
                        System.out.println("f4f4f4");
                    }
                }
                // closeDialog only queues the exit animation; the dialog is still visible when
                // touchUp returns.
                closeDialog();

                super.touchUp(event, x, y, pointer, button);
            }
        });

        final z_2.a_2 styleButtonPositive = new z_2.a_2();
        styleButtonPositive.f = font;
        styleButtonPositive.a = f_2.M0.r("cartoonButtonUp");
        styleButtonPositive.b = f_2.M0.r("cartoonButtonDown");

        buttonPositive = new z_2("Yes", styleButtonPositive);
        buttonPositive.getLabel().setColor(s1.a_2.i);
        // Yes and Cancel both call i0 and then m0 before closing; the only difference is the value
        // passed to m0, 8020 here and 8013 for Cancel.
        buttonPositive.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                mygdxgame.i0();

                mygdxgame.m0(8020);

                closeDialog();
            }
        });

        buttonNetral = new z_2("Cancel", styleButtonPositive);
        buttonNetral.getLabel().setColor(s1.a_2.i);
        buttonNetral.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                mygdxgame.i0();
                mygdxgame.m0(8013);

                closeDialog();
            }
        });


        buttonNegative = new z_2("No", styleButtonPositive);
        buttonNegative.getLabel().setColor(s1.a_2.i);
        // No skips i0 and m0 and only closes, but closeDialog still sends the checkbox and pencil
        // values to updateData.
        buttonNegative.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {

                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        /*
     * FONT
     * */

        fontsize = mygdxgame.E0  ? 20 : 18;
        // 20 when mygdxgame.E0 is set, 18 otherwise; used for all setting labels through
        // labelPersonStyle.
        fontForPerson = o7.c_2.i(fontsize, "ttf/MilkyNice.ttf");

        j_2.a_2 labelPersonStyle = new j_2.a_2();
        labelPersonStyle.a = fontForPerson;
        labelPersonStyle.b = s1.a_2.i;

        buttonGroups = new c_2<com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>>();


        largerFont = new j_2(mygdxgame.O.a(activeUILanguage, "largerFont"), labelPersonStyle);
        showInstruction = new j_2(mygdxgame.O.a(activeUILanguage, "showInstruction"), labelPersonStyle);
        animation = new j_2(mygdxgame.O.a(activeUILanguage, "mathQuizShowAnimation"), labelPersonStyle);
        pencilSize = new j_2(mygdxgame.O.a(activeUILanguage, "pencilSize"), labelPersonStyle);
        resetBab = new j_2(mygdxgame.O.a(activeUILanguage, "reset"), labelPersonStyle);


        // One unit high; its table cell in showNeutralDialog is what gives it width across the
        // row.
        separator = new g_2(mygdxgame.T.v("default-rect"));
        separator.setColor(s1.a_2.f);
        separator.setHeight(1);

        //RESET BUTTON
        final z_2.a_2 styleButtonSetAddedCoin = new z_2.a_2();
        // The same "solarSystemSpeedBG" drawable is used in three slots, tinted differently for
        // slots b and d.
        styleButtonSetAddedCoin.a = f_2.M0.r("solarSystemSpeedBG");
        styleButtonSetAddedCoin.b = f_2.M0.z("solarSystemSpeedBG", s1.a_2.i("ffb837"));
        styleButtonSetAddedCoin.d = f_2.M0.z("solarSystemSpeedBG", s1.a_2.f);
        styleButtonSetAddedCoin.f = fontForCheck;
        styleButtonSetAddedCoin.g = s1.a_2.i;
        styleButtonSetAddedCoin.h = s1.a_2.e;



        resetButton = new z_2(mygdxgame.O.a(activeUILanguage, "resetProgress"),styleButtonSetAddedCoin);
        resetButton.getLabelCell().o(0, 20, 0, 20);
        // Ignores touches while disabled, so resetChapter runs at most once per showing;
        // showNeutralDialog re-enables the button each time the dialog opens.
        resetButton.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if(resetButton.isDisabled())
                {
                    System.out.println("return!");
                    return;
                }

                playClickCluck();

                // Calls the interface immediately, unlike the settings values, which are only sent
                // after the close animation.
                mathQuizInterface.resetChapter();

                resetButton.setDisabled(true);
                System.out.println("resetButton: " + ibInstruction.isChecked());

            }
        });

        // Shared by all three checkboxes, so they look identical and differ only in their checked
        // state.
        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 ibStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        ibStyle.a = f_2.M0.r("checkFalse");
        ibStyle.e = f_2.M0.r("checkTrue");

        ibInstruction = new com.badlogic.gdx.scenes.scene2d.ui.h_2(ibStyle);
        // This starting state is overwritten from the saved settings every time showNeutralDialog
        // runs.
        ibInstruction.setChecked(true);
        // The listener only plays the sound; the checked state itself is not stored here but read
        // later in closeDialog.
        ibInstruction.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });

        ibShowAnimation = new com.badlogic.gdx.scenes.scene2d.ui.h_2(ibStyle);
        ibShowAnimation.setChecked(true);
        ibShowAnimation.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
                System.out.println("ibLargerFont: " + ibShowAnimation.isChecked());
            }
        });

        ibLargerFont = new com.badlogic.gdx.scenes.scene2d.ui.h_2(ibStyle);
        ibLargerFont.setChecked(true);
        ibLargerFont.addListener(new e_2()
        {
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
            }
        });



        //PENCIL BUTTONS

        final z_2.a_2 pencelButttonSize = new z_2.a_2();
        pencelButttonSize.a = mygdxgame.T.r("rounded10");
        pencelButttonSize.e = mygdxgame.T.z("rounded10", s1.a_2.i("08af00"));
        pencelButttonSize.f = fontPencil;
        pencelButttonSize.g = s1.a_2.i;
        pencelButttonSize.i = s1.a_2.e;


        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.b_2<a_2>();
        buttonGroup.c = 1;
        buttonGroup.d = 1;
        buttonGroup.e = true; //uncheck or not

        tablePencilSizeBUtton = new x_2();
        // Builds one button per label; adding each to pencilSizeButtons and buttonGroup in the
        // same pass keeps their indexes aligned, which the lookups in closeDialog and
        // showNeutralDialog depend on.
        for(int i = 0; i < pencilSizeText.length; i++)
        {
            z_2 pencilSizeButton =  new z_2(pencilSizeText[i], pencelButttonSize);
            pencilSizeButton.addListener(new e_2()
            {
                @Override
                public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button)
                {
                    super.touchUp(event, x, y, pointer, button);
                    playClickCluck();
                }
            });

            pencilSizeButtons.d(pencilSizeButton);
            buttonGroup.a(pencilSizeButton);
            final com.badlogic.gdx.scenes.scene2d.ui.c_2 cellPencil = tablePencilSizeBUtton.add(pencilSizeButton);
            cellPencil.z(40);
            // The first two buttons (i = 0 and 1) get 10 here, the last gets 0, so only the gaps
            // between buttons are padded.
            cellPencil.r((i < 2) ? 10 : 0);
        }





        lastSpeedCHecked = 0;

        scrollPanelStyle = new m_2.d_2();
        scrollPanelStyle.a = f_2.M0.r("blank");
        scrollPanelStyle.b = f_2.M0.r("blank");
        scrollPanelStyle.c = mygdxgame.T.r("default-rect");
        scrollPanelStyle.c = f_2.M0.r("blank");
        scrollPanelStyle.d = mygdxgame.T.r("default-rect");

        // Wraps tableContent so the settings rows can scroll inside the container; it is placed
        // into tableContainer by showNeutralDialog, not here.
        scrollDialog = new m_2(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);


        setOrigin(1);
        setSize(width, height);


        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);


        // Centers the container horizontally on the dialog and vertically by half its height.
        tableContainer.setPosition(   com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer,2,getWidth()/2),
                getHeight()/2 - tableContainer.getHeight()/2);

        groupTableContainer = new h_2();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);

        groupTableContainer.setScale(1);
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(width/2 - groupTableContainer.getWidth()/2, height/2 - groupTableContainer.getHeight()/2);

        // The backdrop is added before the group, so it is drawn behind the panel.
        addActor(blackBG);
        addActor(groupTableContainer);

        // Starts hidden; showNeutralDialog sets scale 1 and closeDialog's final step sets 0 again.
        setScale(0);
    }

    /**
     * Same guarded three-step sound sequence as the close button listener; used by the reset,
     * checkbox and pencil-size listeners.
     */
    private void playClickCluck() {
        StringBuilder loadedPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
        if(d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class))
        {
            StringBuilder soundPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
            if(com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, soundPath, mygdxgame.s.d) != null)
            {
                StringBuilder playPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, playPath, "/clickCluck");
                ((b_2) a2.a_2.e(mygdxgame, playPath, mygdxgame.s.d, b_2.class)).h(1);
            }
            else
            {
                System.out.println("f4f4f4");
            }
        }
    }

    /**
     * Queues separate exit sequences on the backdrop and on the panel group; the settings are only
     * sent in the last step of the group's sequence.
     */
    public void closeDialog()
    {
        b5.b_2.r.t("IAB", "closeDialog() messageDialog.java");

        setOrigin(1);
        blackBG.addAction(k2.a_2.B(
                k2.a_2.f(0.2f),
                k2.a_2.d(0, 0.6f, h2.g_2.j)));

        groupTableContainer.addAction(k2.a_2.D(

                k2.a_2.y(0.8f, 0.8f, 0.35f, h2.g_2.m),
                k2.a_2.y(0, 0, 0, h2.g_2.j),
                k2.a_2.f(0.5f),
                k2.a_2.w(new Runnable()
                {
                    // Runs after the group's scale steps and the 0.5 second delay, so updateData
                    // never fires before the exit animation has finished.
                    public void run()
                    {
                        setScale(0);

                        mygdxgame.i0();

                        String isLargerFontValue = (ibLargerFont.isChecked()) ? "1" : "0";
                        String isInstructionValue = (ibInstruction.isChecked()) ? "1" : "0";
                        String isShowAnimationValue = (ibShowAnimation.isChecked()) ? "1" : "0";
                        // Finds the position of the group's checked button in pencilSizeButtons by
                        // identity (true); adding 1 turns it back into the 1-to-3 value read in
                        // showNeutralDialog, e.g. third button gives index 2 and sends "3".
                        int checkedIndex = pencilSizeButtons.q((z_2) buttonGroup.b(), true);

                        System.out.println("checkedIndex: " + checkedIndex);
                        mathQuizSysemInterface.updateData(isLargerFontValue, isInstructionValue, String.valueOf(checkedIndex + 1), isShowAnimationValue);



                    }
                })));
    }



    /**
     * Releases the four fonts made in the constructor; call it only once the dialog is no longer
     * drawn.
     */
    public void dispose()
    {
        font.e();
        fontForPerson.e();
        fontForCheck.e();
        fontPencil.e();
    }

    /**
     * Only 1, 2 and 3 change currentSize; any other value leaves the previous array, or null if
     * none was ever set.
     */
    public void setDialogSize(int size)
    {

        if(size == 1)
            currentSize = smallDialog;

        if(size == 2)
            currentSize = mediumDialog;

        if(size == 3)
            currentSize = bigDialog;

    }

    /**
     * Rebuilds the whole layout on every call, so it can be called repeatedly; a null title falls
     * back to "Settings", while buttonText must be non-null because its length is read.
     */
    public void showNeutralDialog(String title, String message, String buttonText, int dialogSize, int chapter)
    {
        if(title == null)
            title = defaultLabel;

        // Appends the chapter number after the translated "resetChapter" text, e.g. chapter 4
        // gives "<text> 4".
        resetBab.f(mygdxgame.O.a(activeUILanguage, "resetChapter") + " " + chapter);

        tableButtons.clear();
        // Texts under 7 characters get a width of 70; longer ones use the table's current width,
        // e.g. "OK" gets 70.
        tableButtons.add(buttonNetral).z((buttonText.length() < 7) ? 70 : tableButtons.getWidth());
        tableButtons.pack();

        // Clearing first keeps scrollDialog from being added again on repeated calls.
        tableContainer.clear();


        setDialogSize(dialogSize);

        // Fixed sizes instead of currentSize: 600x400 when mygdxgame.E0 is set, 520x340 otherwise.
        if(mygdxgame.E0)
            tableContainer.setSize(600,400);
        else
            tableContainer.setSize(520,340);


        // The 70 top padding leaves room for the title, which is positioned over the container
        // rather than placed in it.
        tableContainer.padTop(70);
        tableContainer.padBottom(10);

        tableContainer.top();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 tableCell = tableContainer.add(scrollDialog);
        // The scroll area is 40 narrower than the container.
        tableCell.z(tableContainer.getWidth() - 40);
        tableCell.j();
        tableCell.h();
        tableCell.m = e0_2.g_2.b(10);
        tableCell.u();

        // Re-centers because the size just changed; the constructor's centering used the old size.
        tableContainer.setPosition(   com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer,2,width/2),
                height/2 - tableContainer.getHeight()/2);

        buttonNetral.setText(buttonText);

        setScale(1);

        // Moves pattern 0 to (30, height - 70) and pattern 1 to (width - 70, 30); for a 520x340
        // container that is (30, 270) and (450, 30).
        patternImagePropertiesList.get(0).b = 30;
        patternImagePropertiesList.get(0).c = tableContainer.getHeight() - 70;

        patternImagePropertiesList.get(1).b = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;


        //titlelab
        labTitle.f(title);
        labTitle.pack();

        // Centers the title on the container's middle and puts its top 15 below the container's
        // top edge.
        labTitle.setPosition(   com.badlogic.gdx.scenes.scene2d.c_2.a(labTitle,2,tableContainer.getX() + (tableContainer.getWidth()/2)),
                tableContainer.getY() + tableContainer.getHeight() -  labTitle.getHeight() - 15);
        labTitle.setColor(s1.a_2.i);

        //message
        tableContent.clearChildren(false);
        // tableContent was emptied just above, so the rows below are added fresh each time without
        // duplicates.
        tableContent.left();
        tableContent.padLeft(20);
        tableContent.padRight(20);
        labMessage1.f(message);


        // Rows are added in label/control pairs: reset, then the separator, larger font,
        // instruction, animation and pencil size.
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellLabReset = tableContent.add(resetBab);
        cellLabReset.l();
        cellLabReset.o(6,10,6,30);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellResetButton = tableContent.add(resetButton);
        cellResetButton.o(6,0,6,10);
        cellResetButton.t();
        cellResetButton.u();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellSeperator = tableContent.add(separator);
        cellSeperator.k(1);
        cellSeperator.o(15,5,15,5);
        cellSeperator.i();
        cellSeperator.t = 2;
        cellSeperator.t();
        cellSeperator.u();


        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellLab = tableContent.add(largerFont);
        cellLab.l();
        cellLab.o(6,10,6,30);
        cellLab.g();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellLargerFont = tableContent.add(ibLargerFont);
        cellLargerFont.t();
        cellLargerFont.o(6,0,6,10);
        cellLargerFont.u();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellInstruction = tableContent.add(showInstruction);
        cellInstruction.l();
        cellInstruction.o(6,10,6,30);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellInstructionConfirm = tableContent.add(ibInstruction);
        cellInstructionConfirm.o(6,0,10,10);
        cellInstructionConfirm.t();
        cellInstructionConfirm.u();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellAnimation = tableContent.add(animation);
        cellAnimation.l();
        cellAnimation.o(6,10,6,30);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellAnimationConfirm = tableContent.add(ibShowAnimation);
        cellAnimationConfirm.o(6,0,6,10);
        cellAnimationConfirm.t();
        cellAnimationConfirm.u();


        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellPencilSIze = tableContent.add(pencilSize);
        cellPencilSIze.l();
        cellPencilSIze.o(6,10,6,30);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellTablePencil= tableContent.add(tablePencilSizeBUtton);
        cellTablePencil.o(6,0,6,10);
        cellTablePencil.l();
        cellTablePencil.u();

        tableContent.add().h();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellMessage = tableContent.add();
        cellMessage.h();
        cellMessage.u();
        tableContent.padBottom(10);
        // Places the close button at the container's top-right corner, its top flush with the
        // container's top.
        closeDialogButton.setPosition(com.badlogic.gdx.utils.e_2.b(closeDialogButton,tableContainer.getX() + tableContainer.getWidth(),0),
                tableContainer.getY() + (tableContainer.getHeight())  - closeDialogButton.getHeight() - 0);

        // FADE
        blackBG.addAction(k2.a_2.d(0.8f, 1, h2.g_2.j));
        if (groupTableContainer != null) {
            groupTableContainer.addAction(k2.a_2.B(k2.a_2.x(0.7f, 0.7f), k2.a_2.y(1, 1, 0.4f, h2.g_2.j)));
        }


        // These saved strings must be non-null, since equalsIgnoreCase and parseInt are called on
        // them below.
        String largerFontSetting = mygdxgame.P.B;
        String instuctionSetting = mygdxgame.P.C;
        String showAnimationSetting = mygdxgame.P.E;
        String pensilSize = mygdxgame.P.z;



        // Larger font and instruction are unchecked only by "0"; any other text checks them, e.g.
        // "yes" gives checked.
        if(largerFontSetting.equalsIgnoreCase("0"))
        {
            ibLargerFont.setChecked(false);
        }else
        {
            ibLargerFont.setChecked(true);
        }


        if(instuctionSetting.equalsIgnoreCase("0"))
        {
            ibInstruction.setChecked(false);
        }else
        {
            ibInstruction.setChecked(true);
        }

        // The animation test is the other way round: only "1" checks it, so the same "yes" leaves
        // it unchecked.
        if(showAnimationSetting.equalsIgnoreCase("1"))
        {
            ibShowAnimation.setChecked(true);
        }else
        {
            ibShowAnimation.setChecked(false);
        }

        System.out.println("pencilSizeMathQUiz From SettingsTwo ^: " + pensilSize);
        // The stored 1-to-3 size becomes index 0 to 2; non-numeric text throws here, and a number
        // outside 1 to 3 gives an index outside the three buttons.
        int pensilFinalSize = Integer.parseInt(pensilSize) - 1;
        pencilSizeButtons.get(pensilFinalSize).setChecked(true);

        // Re-enables reset so one reset is allowed per showing of the dialog.
        resetButton.setDisabled(false);
    }



}
