/*
 * Runs the screen where the player picks an English quiz unit by grade. On create it loads sounds,
 * reads saved progress and builds a scrollable table with a row of grade tabs and one grid of unit
 * buttons per grade, taken from the quiz JSON files. Each unit button is named "grade<N>_bab<M>",
 * and that name is parsed back both to launch EnglishQuizV2 and to build the progress key
 * "eng_g<N>_bab<M>". Tapping a tab calls changeGradeButtons, which swaps the visible grid and
 * saves the grade. The allowAction flag lets one animated action run at a time, and dialog, store
 * and settings callbacks set it back. Every other method relies on the stage and widgets that
 * create builds.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.EnglishQuizSelectorResetDialog;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogResetQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.GradeButton;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.StateTextButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.AdsController;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.Array;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DebugPrinter;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import unnamed.GameSettings2;
import unnamed.GameSkin;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.LoadingScreen;
import unnamed.MainMenuState;
import unnamed.MainScreen;
import unnamed.ParticleActor;
import unnamed.ParticleEffectActor;
import unnamed.PlankBackground;
import unnamed.PremiumBanner;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.audio.Sound;
import unnamed.SpanishAudioLoader;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import unnamed.Theme;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class EnglishQuizSelectorV2 extends BaseScreen implements MessageDialogResetQuizInterface, DialogResetInterface {

    /**
     * Saved progress, loaded from EnglishLastQuizStore in create.
     * setLastQuizIndexForButtonQuestion queries it by key, and resetAChapter removes entries from
     * it and saves it back.
     */
    private Array<String> englishLastQuiz;
    private Stage stage;
    private Sound click;
    private Sound clickCluckSND;
    /**
     * Tap gate: a handler that starts an animated action sets it to false. hideDialog, the end of
     * showDialog, cancelDialog, closeResetDialog and request code 8001 in fromMainActivity set it
     * true again. Until one of them runs, taps on the home button, the dialog close button, the
     * settings button and unlocked unit buttons are ignored. The store button does not check it.
     */
    private boolean allowAction = true;
    private ScrollPane scrollTable;
    private BitmapFont fontRoboto;
    private PlankBackground backgroundDisposable;
    private Table tableSelector;
    private String stConsole;
    private Label console;
    /**
     * Set from settings.showConsole in create: "0" in any letter case gives false, and any other
     * value gives true.
     */
    private boolean showConsole = false;
    private ImageButton buttonHome;
    private ImageButton buttonStore;
    private BitmapFont fontGrade;
    private boolean houseLampOn = true;
    private Image closeButtonDialog;
    private Table tableDialog;
    private Label labTitle;
    private Label labMessageDialog;
    private Image imageTitle;
    private BitmapFont fontTitle;
    private BitmapFont fontMini;
    private Image imageCloseUp;
    private Image imageCloseBottom;
    private ImageButton buttonSettings;
    private Image blackBG;
    /**
     * While true, update pins closeButtonDialog to the message dialog's top-right corner on every
     * frame. hideDialog clears it.
     */
    private boolean dialogIsShown = false;
    private InputAdapter backProcessor;
    private InputMultiplexer multiplexer;
    private GameSettings2 store;
    /**
     * Ends up as the raw uiLanguage setting. A value of 0 selects the "Unidad" titles and the "de
     * primaria" tab labels, and it makes the settings title use translate index 3 instead of 0.
     */
    private int activeUILanguage = 0;
    /**
     * Set at the very start of dispose so that taps and delayed actions arriving afterwards
     * (store, settings, tooltip hide) return without touching freed resources.
     */
    private boolean disposing = false;
    /**
     * dispose calls dispose on each entry.
     */
    private Array<GradeButton> allButtonsToDispose = new Array<GradeButton>();
    private ParticleEffect starmenuPE;
    private ParticleActor starmenuPEActor;
    private float width, height;
    private GameSkin mySkin;
    private Label.LabelStyle labelStyle;
    private TextButton.TextButtonStyle newStyle;
    /**
     * Every unit button of every grade, in creation order. generateEnglishButtons replaces it, and
     * setLastQuizIndexForButtonQuestion walks it to show progress.
     */
    private Array<StateTextButton> stateTextButtons = new Array<StateTextButton>();
    private PremiumBanner myToast;
    private Image imBG;
    private ImageButton backButtonToolTips;
    /**
     * One style per grade file that loaded, each with its own tinted checked and up drawables.
     */
    private Array<ImageTextButton.ImageTextButtonStyle> gradeStyles = new Array<>();
    private String[] gradeIconNames = new String[]{"iconGradeOne", "iconGradeTwo", "iconGradeThree"};
    /**
     * Grade tabs in load order. A tab is added only when its grade file loads, so index
     * activeGrade - 1 matches grade activeGrade only if every earlier grade file loaded.
     */
    private Array<ImageTextButton> gradeIcons;
    private Group groupParticleStars;
    private ParticleEffectActor particleStarsTail;
    Vector2 gradePos = new Vector2();
    /**
     * The row of grade tabs. It is added to tableSelector again on every grade change, because
     * clearChildren removes it.
     */
    private Table horiGradeTable = new Table();
    /**
     * Grade number, starting at 1. create restores it from gameSettings.savedGrade and
     * changeGradeButtons saves it on each change.
     */
    private int activeGrade = 1;
    /**
     * Number of units left open in grade 1 for non-premium users, also passed on to EnglishQuizV2.
     * setPremiumPadlocks replaces the initial 60 with 1 for free users or 999 for premium users.
     */
    private int chaptersForFreeVersion = 60;
    /**
     * Unit number parsed from the tapped button's name; goToScreen passes it to EnglishQuizV2.
     */
    private int activeBab = 1;
    private EnglishQuizSelectorResetDialog resetDialog;
    /**
     * Titles are indexed by set number z in generateEnglishButtons. Five entries at 20 questions
     * per set cover up to 100 questions. A sixth set index throws, and the catch in
     * generateEnglishButtons logs it, keeping that grade's tab and its first five buttons.
     */
    private String[] unitOneTitles = new String[]{
            "Unit 1",
            "Unit 2",
            "Unit 3",
            "Unit 4",
            "Unit 5",

    };
    private String[] unitTwoTitles = new String[]{
            "Unit 1",
            "Unit 2",
            "Unit 3",
            "Unit 4",
            "Unit 5",
    };
    private String[] unitThreeTitles = new String[]{
            "Unit 1",
            "Unit 2",
            "Unit 3",
            "Unit 4",
            "Unit 5",
    };
    /**
     * The title set used for grades 1 to 3 when uiLanguage is 0.
     */
    private String[] unitOneTitlesIT = new String[]{
            "Unidad 1",
            "Unidad 2",
            "Unidad 3",
            "Unidad 4",
            "Unidad 5",
    };
    private String[] unitTwoTitlesIT = new String[]{
            "Unidad 1",
            "Unidad 2",
            "Unidad 3",
            "Unidad 4",
            "Unidad 5",
    };
    private String[] unitThreeTitlesIT = new String[]{
            "Unidad 1",
            "Unidad 2",
            "Unidad 3",
            "Unidad 4",
            "Unidad 5",
    };
    /**
     * One title array per grade, in grade order. create fills it before it calls
     * generateEnglishButtons, which reads unitTitlesArray.get(i).
     */
    Array<String[]> unitTitlesArray = new Array<>();
    /**
     * Background keys for grade 1, passed as mapKey to each StateTextButton at the same set index
     * as its title.
     */
    private final String[] unitOneBG = new String[]{
            "eng_grade1_unit1",
            "eng_grade1_unit2",
            "eng_grade1_unit3",
            "eng_grade1_unit4",
            "eng_grade1_unit5",
    };
    private final String[] unitTwoBG = new String[]{
            "eng_grade2_unit1",
            "eng_grade2_unit2",
            "eng_grade2_unit3",
            "eng_grade2_unit4",
            "eng_grade2_unit5",
    };
    private final String[] unitThreeBG = new String[]{
            "eng_grade3_unit1",
            "eng_grade3_unit2",
            "eng_grade3_unit3",
            "eng_grade3_unit4",
            "eng_grade3_unit5",
    };
    /**
     * Background key arrays per grade, indexed in the same way as unitTitlesArray.
     */
    Array<String[]> unitTitleBG = new Array<>();
    /**
     * When true, tapping a unit button only wiggles the settings icon and launches nothing.
     */
    boolean editMode = false;
    /**
     * Questions per unit button. A grade gets ceil(questions / 20) buttons, so 87 questions give
     * ceil(4.35) = 5 buttons.
     */
    int totalQuestionPerSet = 20;
    Array<TextButton> newButtons = new Array<>();
    public int padRight = 100;
    public int padLeft = 100;
    /**
     * Only printed, by saveData.
     */
    public String gradeToBeResetted = "";

    /**
     * One Table of unit buttons per grade, at index grade - 1. A table is added for every grade
     * code even when its file is missing, so the index always matches the grade number.
     */
    Array<Table> tableButtons = new Array<Table>();
    private boolean isWiggling = false;
    /**
     * Tables named "g1" to "g3", one per grade code.
     */
    Array<Table> horizontalTables = new Array<Table>();
    /**
     * Set to the grade's file base name, such as "quiz_eng_g1", when a unit is launched.
     */
    private String quizCode;
    private LastQuiz lastQuiz;
    private int lastQuizIndex;
    /**
     * Holds the question list of the last grade file that parsed. create passes it to the reset
     * dialog constructor after generateEnglishButtons has run.
     */
    private Array<QuizQuestion> questions;
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    private String[] quizGrades;


    /**
     * Stores only the collaborators. All widgets and assets are built in create.
     */
    public EnglishQuizSelectorV2(MainScreen p_mygdxgame, AdsController p_adsController, BillingInterface p_iabInterface) {
        this.mygdxgame = p_mygdxgame;
        this.iabInterface = p_iabInterface;
        this.adsController = p_adsController;
    }

    /**
     * The screen switch sits inside the action sequence so that it runs only after the 0.5 s
     * fade-out has finished.
     */
    private void backToMenu() {

        hideBannerAds();
        mygdxgame.assets.unloadCricketAssets();
        // Runs after the banner is hidden and the cricket assets are unloaded.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                mygdxgame.activityHolder.switchScreen(new MainMenuState(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));
            }
        })));
    }

    /**
     * Curtain transition. The top image starts at the top edge with zero height and grows to a
     * negative half height, so it extends downward, while the bottom image grows upward. With
     * height 720 each covers 360 and they meet at the middle after 0.5 s. A further 0.3 s pause
     * follows before goToScreen.
     */
    private void closeStage(final String p_state) {

        imageCloseUp.setSize(width, 0);
        imageCloseUp.setPosition(0, height);
        imageCloseBottom.setSize(width, 0);
        imageCloseBottom.setPosition(0, 0);

        imageCloseUp.addAction(Actions.sizeTo(width, -height / 2, 0.5f, Interpolation.smooth));
        imageCloseBottom.addAction(Actions.sequence(Actions.sizeTo(width, height / 2, 0.5f, Interpolation.smooth), Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                goToScreen(p_state);
            }
        })));
    }

    /**
     * Builds the message dialog hidden. The black overlay is fully transparent with zero size, and
     * the dialog table starts at scale 0, 50 units above the top edge. showDialog scales it up and
     * slides it in.
     */
    private void createDialog() {
        blackBG = new Image(mySkin.whiteBox);
        blackBG.setColor(0, 0, 0, 0);
        blackBG.setSize(0, 0);
        labMessageDialog = new Label("Message", mySkin.labelStyle);
        labMessageDialog.setAlignment(1, 1);
        labMessageDialog.setColor(Color.WHITE);
        labMessageDialog.setWrap(true);
        tableDialog = new Table();
        tableDialog.setBackground(mySkin.dialogBackground);
        tableDialog.setSize(420, 280);
        // Scaling a Table is only applied when transform is enabled, so setScale and the scale
        // actions need this.
        tableDialog.setTransform(true);
        tableDialog.setOrigin(4);
        tableDialog.setPosition(width / 2 - tableDialog.getWidth() / 2, height + 50);
        tableDialog.setScale(0);
        tableDialog.padTop(10);
        Cell root = tableDialog.add(labMessageDialog);
        root.height(85);
        root.width(300);
        root.padBottom(5);

        Drawable closeDialogDrawable = mygdxgame.atlas.getDrawable("closeButton");
        closeButtonDialog = new Image(closeDialogDrawable);
        closeButtonDialog.setOrigin(1);
        closeButtonDialog.setPosition(width, height);
        closeButtonDialog.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // When blocked, the event still goes to super so ClickListener can clear its
                // pressed state.
                if (!allowAction) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                allowAction = false;
                click.play();
                // The dialog is hidden only after the 0.8 s bounce of the close button has
                // finished.
                closeButtonDialog.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.8f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        blackBG.addAction(Actions.sequence(Actions.delay(1.3f), Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                // Shrinking to zero size after the fade removes the overlay's hit
                                // area, so it no longer swallows touches on the stage beneath.
                                blackBG.addAction(Actions.sequence(Actions.alpha(0, 0.8f, Interpolation.swing), Actions.sizeTo(0, 0)));

                            }
                        })));

                    }
                })));

                super.touchUp(event, x, y, pointer, button);
            }
        });

    }

    /**
     * The comparison is by reference. It matches because closeStage receives the exact String that
     * getValue returns. Any other state string does nothing.
     */
    private void goToScreen(String state) {
        if (state == EnglishQuizSelectorV2.ButtonNames.BUTTON_ENGLISH.getValue()) {
            // Passes the unit, the grade as a string, the free-unit limit and unitOneTitles.length
            // (five) as the unit count, whichever grade is active.
            mygdxgame.activityHolder.switchScreen(new EnglishQuizV2(mygdxgame, adsController, iabInterface, activeBab, String.valueOf(activeGrade), chaptersForFreeVersion, unitOneTitles.length), new LoadingScreen(16, adsController, iabInterface, mygdxgame));

        }

    }

    /**
     * Waits 0.4 s, shrinks the tooltip to 0.7, hops it up 4 and then drops it by the home button's
     * height plus 4. It is skipped once disposal has started.
     */
    private void hideBackButtonToolTips() {

        if (disposing) {
            return;
        }

        backButtonToolTips.addAction(Actions.sequence(
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn),
                Actions.sequence(
                        Actions.moveBy(0, 4, 0.1f, Interpolation.swingOut),
                        Actions.delay(0.3f),
                        Actions.moveBy(0, -buttonHome.getHeight() - 4, 0.3f, Interpolation.swingIn))));

    }

    private void hideBannerAds() {
        adsController.hideBanner();
    }

    /**
     * Slides the dialog to just above the top edge over 0.8 s. Only then does it clear
     * dialogIsShown and allow taps again.
     */
    private void hideDialog() {
        tableDialog.addAction(Actions.sequence(Actions.moveTo(tableDialog.getX(), height + 10, 0.8f, Interpolation.swingOut), Actions.run(new Runnable() {
            @Override
            public void run() {
                tableDialog.setVisible(true);
                dialogIsShown = false;
                allowAction = true;
            }
        })));
    }

    /**
     * First strips colour markup from each tab label: tags such as [#FF0000] or [#FF0000FF], and
     * closing []. For example "[#FF0000]G[]rade 1" becomes "Grade 1". Stripping first stops tags
     * from piling up over repeated calls. The checked tab then gets rainbow markup and scales to
     * 1, and the others stay plain at 0.85.
     */
    private void setGradeButtonTextColor() {

        for (int i = 0; i < gradeIcons.size; i++) {

            if (gradeIcons.get(i).isChecked()) {
                gradeIcons.get(i).setText(MainScreen.fontFactory.rainbowText(gradeIcons.get(i).getLabel().getText().toString().replaceAll("\\[#([A-Fa-f0-9]{6,8})\\]", "").replace("[]", "")));
                gradeIcons.get(i).addAction(Actions.scaleTo(1, 1f, 0.2f, Interpolation.pow3In));
            } else {
                gradeIcons.get(i).setText(gradeIcons.get(i).getLabel().getText().toString().replaceAll("\\[#([A-Fa-f0-9]{6,8})\\]", "").replace("[]", ""));
                gradeIcons.get(i).addAction(Actions.scaleTo(0.85f, 0.85f, 0.2f, Interpolation.pow3In));
            }
        }
    }

    private void showBackButtonToolTips() {

        // Shown only while appOpened is 5 or less. The setting must hold an integer string,
        // because parseInt throws otherwise.
        if (Integer.parseInt(mygdxgame.settings.appOpened) > 5) {
            return;
        }

        // Two parallel tracks. After 1.5 s the first raises the tooltip by the home button height
        // plus 1 and settles it 5 back down. The second pops the scale from 0.7 to 1, holds for 14
        // s and then calls hideBackButtonToolTips.
        backButtonToolTips.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, buttonHome.getHeight() + 1, 0.5f, Interpolation.swingOut),
                        Actions.delay(0.25f),
                        Actions.moveBy(0, -5, 0.25f, Interpolation.swingIn)),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.scaleTo(0.7f, 0.7f),
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut),
                        Actions.delay(14),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        }))));
    }

    /**
     * Premium users get the banner hidden. Other users see an interstitial only on tablets and
     * only when one is already loaded. iabInterface must be an AndroidLauncher, because the cast
     * throws otherwise.
     */
    private void showSSAds() {
        boolean premUser = ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType);
        if (premUser) {
            adsController.hideBanner();
        } else {
            if (adsController.isInterstitialLoaded() && mygdxgame.isTablet) {

                adsController.showInterstitial(null);
            }
        }
    }

    /**
     * index is a grade number starting at 1. The method bounces the first CURRENT button in that
     * grade's table up 20 and back, and plays the rubber sound at volume 0.3 if the asset manager
     * has it loaded. The break stops after that first match.
     */
    public void animateCurrentButton(int index) {
        Group buttonTable = tableButtons.get(index - 1);
        for (Actor child : buttonTable.getChildren()) {
            if (child instanceof StateTextButton) {
                // Cast the child to StateTextButton
                StateTextButton stateTextButton = (StateTextButton) child;
                // Check if the state of the button is CURRENT
                if (stateTextButton.getState() == StateTextButton.State.CURRENT) {
                    stateTextButton.addAction(Actions.sequence(Actions.moveBy(0, 20, 0.1f, Interpolation.swing), Actions.moveBy(0, -20, 0.3f, Interpolation.bounceOut)));
                    if (mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), Sound.class)) {
                        if (mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), false) != null) {
                            mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), Sound.class).play(0.3f);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pops the settings icon to 1.2 and lets it spring back elastically. Unit taps in editMode
     * call it.
     */
    public void animateSettingIcon() {
        buttonSettings.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f), Actions.scaleTo(1, 1, 1.2f, Interpolation.elastic)));
    }

    @Override
    public void cancelDialog() {

        allowAction = true;

    }

    /**
     * gradeTobeChanged is a grade number starting at 1. It must be between 1 and
     * tableButtons.size, or get throws. The method rebuilds tableSelector as an empty spacer row,
     * the tab row and that grade's button grid. For example, tab "2" shows tableButtons.get(1).
     */
    public void changeGradeButtons(int gradeTobeChanged) {

        System.out.println("changeGradeButtons: " + gradeTobeChanged);

        // The false argument removes the cells without unfocusing their actors.
        tableSelector.clearChildren(false);
        Cell middleSelector = tableSelector.add();

        // Used as top padding: 40 on tablets whose platformType is not 2, and 0 otherwise.
        float leftPad = (mygdxgame.isTablet && mygdxgame.platformType != 2) ? 40 : 0;
        middleSelector.padTop(Value.Fixed.valueOf(leftPad));
        middleSelector.padBottom(Value.Fixed.valueOf(mygdxgame.isTablet ? 20 : 10));
        middleSelector.padLeft(Value.Fixed.valueOf(20));
        middleSelector.padRight(Value.Fixed.valueOf(20));
        middleSelector.align(1);
        middleSelector.expandY();
        // Ending the spacer row puts the tabs on the next row.
        middleSelector.row();

        if (mygdxgame.isTablet) {
            Cell padImageCap = tableSelector.add(horiGradeTable);
            float leftPadGrade = mygdxgame.platformType == 2 ? 0 : 30;
            padImageCap.pad(leftPadGrade, 0, 30, 0);
            padImageCap.row();
        } else {
            Cell padImageCap = tableSelector.add(horiGradeTable);
            padImageCap.pad(10, 0, 10, 0);
            padImageCap.row();
        }

        tableSelector.add(tableButtons.get(gradeTobeChanged - 1));
        rotateButtonsSmoothly(tableButtons.get(gradeTobeChanged - 1).getChildren());

        activeGrade = gradeTobeChanged;
        // Saved straight away so that create restores this grade the next time the screen opens.
        mygdxgame.gameSettings.savedGrade = String.valueOf(activeGrade);
        mygdxgame.gameSettings.save();
    }

    @Override
    public void closeResetDialog() {
        setLastQuizIndexForButtonQuestion();
        allowAction = true;
    }

    /**
     * Returns the colour's RGBA components in that order, the form setColors takes for the star
     * tail.
     */
    public float[] convertColor(Color color) {
        return new float[]{color.r, color.g, color.b, color.a};
    }

    @Override
    public void create() {
        // Order matters. loadAssets and the two load calls only queue assets, and finishLoading
        // blocks until all of them are ready, so the sound lookups below do not fail.
        loadAssets();
        mygdxgame.assets.loadCommonSounds(); mygdxgame.assets.loadSelectorAssets();
        mygdxgame.assets.assetManager.finishLoading();

        // Must be loaded before generateEnglishButtons, because it ends with
        // setLastQuizIndexForButtonQuestion, which reads this list.
        englishLastQuiz = EnglishLastQuizStore.load();

        this.clickCluckSND = mygdxgame.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);
        mySkin = new GameSkin(mygdxgame);
        // width and height below are this viewport's world size, and all layout on this screen
        // uses them.
        Viewport gameView = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(gameView);

        width = stage.getViewport().getWorldWidth();
        height = stage.getViewport().getWorldHeight();

        if (mygdxgame.settings.showConsole.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        // uiLanguage must be an integer string, because parseInt throws otherwise.
        int i = Integer.parseInt(mygdxgame.settings.uiLanguage);

        // Setting 0 picks the "Unidad" title arrays; any other value picks "Unit".
        if (i == 0) {
            activeUILanguage = 3;
            unitTitlesArray.add(unitOneTitlesIT);
            unitTitlesArray.add(unitTwoTitlesIT);
            unitTitlesArray.add(unitThreeTitlesIT);

        } else {
            activeUILanguage = 0;
            unitTitlesArray.add(unitOneTitles);
            unitTitlesArray.add(unitTwoTitles);
            unitTitlesArray.add(unitThreeTitles);
        }

        unitTitleBG.add(unitOneBG);
        unitTitleBG.add(unitTwoBG);
        unitTitleBG.add(unitThreeBG);

        // Overwrites the value chosen above, so generateEnglishButtons and the settings dialog see
        // the raw setting.
        activeUILanguage = i;

        showSSAds();

        // savedGrade must be an integer string that counts from 1. generateEnglishButtons uses it
        // to check a tab and pick a grid.
        activeGrade = Integer.parseInt(mygdxgame.gameSettings.savedGrade);

        starmenuPE = new ParticleEffect();
        // The second handle is the internal directory where the effect's images are looked up.
        starmenuPE.load(
                Gdx.files.getFileHandle("sparklingstar.pe", Files.FileType.Internal),
                Gdx.files.getFileHandle("", Files.FileType.Internal)
        );
        starmenuPEActor = new ParticleActor(starmenuPE, (int) (width / 2), 0);
        starmenuPEActor.setOrigin(1);
        click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.clickPath, Sound.class);

        imBG = new Image(mygdxgame.skin.getDrawable("gradationWhiteBlue"));
        imBG.setSize(stage.getViewport().getWorldWidth() + 40, stage.getViewport().getWorldHeight() + 40);
        imBG.setPosition(-20, -20);

        if (mySkin == null) {
            Gdx.app.log("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
        }

        // keyDown returns false, so this processor never consumes a key.
        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };


        multiplexer = new InputMultiplexer();

        buttonHome = new ImageButton(mySkin.homeIcon);

        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        // Acts on press, not release. The tap gate is not restored here, because the screen is
        // left.
        buttonHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (!allowAction) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                allowAction = false;
                click.play();

                buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        backToMenu();
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonHome.setPosition(20, 20);

        ImageButton.ImageButtonStyle buttonStoreStyle = new ImageButton.ImageButtonStyle();
        // The icon drawable also follows uiLanguage: "0" selects storeIcon.
        buttonStoreStyle.imageUp = mygdxgame.atlas.getDrawable(mygdxgame.settings.uiLanguage.equalsIgnoreCase("0") ? "storeIcon" : "storeIconEN");

        buttonStore = new ImageButton(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        // This listener ignores allowAction. It stops only when the button is disabled or disposal
        // has begun, and it opens the store after the 0.2 s bounce.
        buttonStore.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (buttonStore.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (disposing) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (click != null) {
                    click.play();
                }

                buttonStore.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1, 1, 0.2f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                store.open(0);
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        ImageButton.ImageButtonStyle buttonSettingsStyle = new ImageButton.ImageButtonStyle();
        buttonSettingsStyle.imageUp = mygdxgame.atlas.getDrawable("controlbuttons05");
        buttonSettingsStyle.imageDown = mygdxgame.atlas.getDrawable("controlbuttons05");
        buttonSettings = new ImageButton(buttonSettingsStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        // Unlike the home button it reacts on release. Taps are turned off only inside the run
        // step, so a second tap during the 0.2 s bounce still passes the check.
        buttonSettings.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (disposing) {
                    return;
                }

                if (!allowAction) {
                    System.out.println("allowAction = false");
                    return;
                }

                if (click != null) {
                    click.play();
                }

                buttonSettings.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1, 1, 0.2f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = false;
                                // The settings title is translated with index 3 when
                                // activeUILanguage is 0, and with 0 otherwise.
                                resetDialog.showDialog(mygdxgame.strings.translate(activeUILanguage == 0 ? 3 : 0, "settings"), EnglishQuizSelectorResetDialog.Size.LARGE.getValue(), lastQuiz);
                            }
                        })));
            }
        });
        // Bottom-right corner with a 20-unit margin.
        buttonSettings.setPosition(width - buttonSettings.getWidth() - 20, 20);

        fontRoboto = MainScreen.fontFactory.createFont(14, "ttf/Fredoka-SemiBold.ttf");
        fontRoboto.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontRoboto.getData().markupEnabled = true;
        Label.LabelStyle labStyle = new Label.LabelStyle();
        labStyle.font = fontRoboto;
        labStyle.fontColor = Color.WHITE;

        // On tablets the store button sits to the right of home. On phones it is centred on home's
        // x and placed 20 above the settings button's top.
        if (mygdxgame.isTablet) {
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, buttonHome.getY());
        } else {
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() / 2 - buttonStore.getWidth() / 2, buttonSettings.getY() + buttonSettings.getHeight() + 20);
        }

        // tableSelector must exist and be aligned to the top-left before generateEnglishButtons
        // adds cells to it.
        tableSelector = new Table();

        tableSelector.left();
        tableSelector.top();

        generateEnglishButtons();

        backButtonToolTips = new ImageButton(mySkin.tooltipIcon);
        backButtonToolTips.setPosition(buttonHome.getX() + buttonHome.getWidth() / 2 - backButtonToolTips.getWidth() / 2, buttonHome.getY() + buttonHome.getHeight() / 2 - backButtonToolTips.getHeight() / 2);
        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);

        // Touch focus is kept when a scroll starts, so unit buttons still get touchUp. They check
        // isPanning, isDragging and isFlinging there to ignore a release that ends a scroll.
        scrollTable = new ScrollPane(tableSelector, mySkin.scrollStyle);
        scrollTable.setFlickScroll(true);
        scrollTable.setCancelTouchFocus(false);
        scrollTable.setSmoothScrolling(true);
        scrollTable.setFadeScrollBars(true);
        scrollTable.setScrollBarPositions(true, false);
        scrollTable.setVariableSizeKnobs(false);
        scrollTable.setWidth(width);
        scrollTable.setHeight(height);
        scrollTable.setPosition(width / 2 - scrollTable.getWidth() / 2, height / 2 - scrollTable.getHeight() / 2);
        tableSelector.setWidth(width);
        tableSelector.setHeight(height);
        tableSelector.padLeft(20);
        tableSelector.padRight(20);
        // Non-premium users get 25 of top padding, and premium users get 20.
        tableSelector.padTop(!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType) ? 25 : 20);
        tableSelector.padBottom(80);

        backgroundDisposable = new PlankBackground(mygdxgame, stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight(), Theme.GREENLAND, "plank_english_quiz");

        groupParticleStars = new Group();
        groupParticleStars.setSize(width, height);
        groupParticleStars.setTouchable(Touchable.disabled);
        createStarTail();

        createDialog();

        // At this point questions is the list from the last grade file that parsed, or null if
        // none did.
        resetDialog = new EnglishQuizSelectorResetDialog(mygdxgame, this, this, questions);

        // The order in which actors are added is their draw order. The curtains and the particle
        // group are added later and draw on top. The particle group cannot be touched, so touches
        // pass through it.
        stage.addActor(backgroundDisposable);
        stage.addActor(scrollTable);
        stage.addActor(buttonHome);
        stage.addActor(buttonStore);
        stage.addActor(buttonSettings);
        stage.addActor(blackBG);
        stage.addActor(tableDialog);
        stage.addActor(closeButtonDialog);
        stage.addActor(resetDialog);

        // For non-premium users the subscription actor is added to the stage.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();
            stage.addActor(store);
        }

        imageCloseUp = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        imageCloseUp.setColor(mygdxgame.getBackgroundColor());
        imageCloseUp.setSize(0, 0);
        imageCloseBottom = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        imageCloseBottom.setColor(mygdxgame.getBackgroundColor());
        imageCloseBottom.setSize(0, 0);
        stage.addActor(imageCloseUp);
        stage.addActor(imageCloseBottom);

        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);
        // Assigned again for every user, so store is set even when it was not added to the stage.
        store = mygdxgame.getSubscriptionSkin();
        stage.addActor(groupParticleStars);

        // Dragging anywhere moves the cyan star tail to the pointer and restarts it. Releasing
        // parks it off-screen at (-10, -10).
        stage.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                particleStarsTail.setPosition(x, y);
                particleStarsTail.setColors(convertColor(Color.CYAN));
                particleStarsTail.effect.start();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                particleStarsTail.setPosition(-10, -10);
            }
        });


        console = mygdxgame.debugLabel;
        if (showConsole) {
            stage.addActor(console);
        }
        stConsole = mygdxgame.buildAssetReport();

        // The stage is the first processor, so UI widgets see events before backProcessor.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);
        Gdx.input.setInputProcessor(multiplexer);
        // Keycode 4 is caught, so the system does not act on it and it reaches the processors.
        Gdx.input.setCatchKey(4, true);

        // The stage starts transparent and fades in over 0.4 s.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.4f)));

        showBackButtonToolTips();

        // Runs last because it needs the unit buttons, and for premium users it removes
        // buttonStore, which must already exist.
        setPremiumPadlocks();

    }

    /**
     * The tail waits off-screen at (-10, -10) until the first drag.
     */
    public void createStarTail() {
        particleStarsTail = new ParticleEffectActor("particleffects/starTail.p");
        particleStarsTail.setPosition(-10, -10);
        groupParticleStars.addActor(particleStarsTail);

    }
    @Override
    public void dispose() {

        disposing = true;

        particleStarsTail.dispose();

        backgroundDisposable.dispose();

        unloadAssets();

        fontTitle.dispose();
        fontMini.dispose();
        fontRoboto.dispose();


        for (int i = 0; i < allButtonsToDispose.size; i++) {
            allButtonsToDispose.get(i).dispose();
        }

        mygdxgame.assets.unloadCricketAssets();

        mygdxgame.assets.unloadCommonSounds();

        mySkin.atlas.dispose();
        mySkin.homeIcon = null;

        starmenuPE.dispose();
        stage.dispose();
    }

    /**
     * matches() needs the whole string to fit. "grade2_bab3" gives {2, 3}, and any other shape
     * gives {-1, -1}. Every unit button name built in generateEnglishButtons fits.
     */
    public int[] extractGradeAndUnit(String input) {
        System.out.println("--extractGradeAndUnit: " + input);

        // Define the regex pattern to capture grade and unit numbers
        Pattern pattern = Pattern.compile("grade(\\d+)_bab(\\d+)");
        Matcher matcher = pattern.matcher(input);

        int grade = -1;
        int unit = -1;

        // Check if the input matches the pattern
        if (matcher.matches()) {
            grade = Integer.parseInt(matcher.group(1));
            unit = Integer.parseInt(matcher.group(2));
        }

        // Return the grade and unit as an array
        return new int[]{grade, unit};
    }
     /**
      * find() accepts the word "unit" anywhere, in any case, with optional spaces before the
      * digits. "Unit 4" gives 4, but "Unidad 4" throws IllegalArgumentException.
      */
     public int extractNumber(String input) {
            System.out.println("ininput: " + input);
        // Define a regular expression to match the pattern
        Pattern pattern = Pattern.compile("unit\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);

        // Check if the pattern matches the string
        if (matcher.find()) {
            // Extract the number from the first captured group
            return Integer.parseInt(matcher.group(1));
        } else {
            throw new IllegalArgumentException("No number found in input: " + input);
        }
    }

    @Override
    public void fromMainActivity(int requestCode) {
        Gdx.app.log("IAB", "fromMainActivityfromMainActivity MyGDX");


         if (requestCode == 8014) {
            if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                mygdxgame.ads.preload();
            }
        }
        if (requestCode == 8015) {
            if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                mygdxgame.ads.preload();
            }
        }
        if (requestCode == 8016) {
            if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                mygdxgame.ads.hideBanner();
            }
        }

        if (requestCode == 8001) {

            if (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPremiumPadlocks();
            }

            allowAction = true;
        }
    }

    /**
     * For each grade code g1 to g3, reads quiz/english/quiz_eng_<code>.json and builds one tab
     * plus ceil(count / 20) unit buttons, in rows of four. If a file is missing, the grade gets an
     * empty table and no tab. A parse failure is logged and the remaining grades still load. The
     * method then selects the saved grade and shows saved progress.
     */
    public void generateEnglishButtons() {
        quizGrades = new String[]{"g1", "g2", "g3"};

        stateTextButtons = new Array<StateTextButton>();

        Json loader = new Json();

        gradeIcons = new Array<>();
        fontTitle = MainScreen.fontFactory.createTitleFont(mygdxgame.isTablet ? 34 : 30);
        fontTitle.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontTitle.getData().markupEnabled = true;

        fontGrade = mygdxgame.atlas.getFont(mygdxgame.isTablet ? "fredoka-semibold-22" : "fredoka-semibold-20");
        fontGrade.getData().markupEnabled = true;

        fontMini = MainScreen.fontFactory.createFont(14, "ttf/MilkyNice.ttf");
        fontMini.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontMini.getData().markupEnabled = true;

        labelStyle = new Label.LabelStyle();
        labelStyle.font = fontTitle;
        labelStyle.fontColor = Color.WHITE;

        // The title label fills the first row of tableSelector.
        labTitle = new Label("MATH QUIZ", labelStyle);
        labTitle.setAlignment(1, 1);

        Cell middleSelector1 = tableSelector.add(labTitle);
        middleSelector1.padTop(Value.Fixed.valueOf(mygdxgame.isTablet ? 60 : 0));
        middleSelector1.padBottom(Value.Fixed.valueOf(mygdxgame.isTablet ? 20 : 10));
        middleSelector1.padLeft(Value.Fixed.valueOf(20));
        middleSelector1.padRight(Value.Fixed.valueOf(20));
       middleSelector1.align(1);
        middleSelector1.expandY();
        middleSelector1.row();

        newStyle = new TextButton.TextButtonStyle();
        newStyle.font = fontGrade;
        newStyle.up = mygdxgame.atlas.newDrawable("tutupWhiteNoBorderUp", Color.LIGHT_GRAY);


        // A ButtonGroup keeps one tab checked at a time: checking one unchecks the others.
        ButtonGroup buttonGroup = new ButtonGroup();

        for (int i = 0; i < quizGrades.length; i++) {

            tableButtons.add(new Table());
            tableButtons.peek().padTop(10);

            newButtons.add(new TextButton("New", newStyle));


            horizontalTables.add(new Table());
            horizontalTables.peek().setName("g" + (i + 1));

            String quizName = quizGrades[i];
            String fileName = ("quiz_eng_" + quizName);
            FileHandle file = Gdx.files.getFileHandle("quiz/english/" + fileName + ".json", Files.FileType.Internal);

            if (file.exists()) {

                try {
                    // Parses the file into a typed list of QuizQuestion.
                    questions = (Array<QuizQuestion>) loader.fromJson(Array.class, QuizQuestion.class, file);
                    double questionCount = questions.size;
                    // The count is a double so the division is not cut down to an integer. 45
                    // questions give ceil(2.25) = 3 buttons, and an empty array gives none.
                    int totalButtonSet = (int) Math.ceil(questionCount / totalQuestionPerSet);
                    System.out.println(" - questions.size: " + questions.size);
                    System.out.println(" - totalButtonSet.size: " + totalButtonSet);

                    gradeStyles.add(new ImageTextButton.ImageTextButtonStyle());
                    gradeStyles.peek().font = fontGrade;
                    gradeStyles.peek().fontColor = Color.GRAY;
                    gradeStyles.peek().checkedFontColor = Color.WHITE;
                    gradeStyles.peek().checked = mygdxgame.atlas.newDrawable("gradeEnglish", gradeStyles.peek().checkedFontColor);
                    gradeStyles.peek().up = mygdxgame.atlas.newDrawable("gradeEnglish", new Color(1, 1, 1, 0.8f));
                    // activeUILanguage 0 gives "1.° de primaria"; any other value gives "Grade 1".
                    String grade = (activeUILanguage == 0 ? (i + 1) + ".°" + " de primaria" : "Grade " + (i + 1));
                    System.out.println("questions.size3 " + questions.size);
                    System.out.println("activeUILanguage " + activeUILanguage);

                    ImageTextButton gradeIcon = new ImageTextButton(grade, gradeStyles.peek());
                    buttonGroup.add(gradeIcon);
                    gradeIcon.addListener(new ClickListener() {
                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);
                            // The tab's own click listener, added in its constructor, has already
                            // updated the checked state, so the recolouring sees the new
                            // selection. The tab name, set just below to "1", "2" or "3", gives
                            // the grade number.
                            setGradeButtonTextColor();
                            System.out.println("englishQuizGrade clicked");
                            clickCluckSND.play();
                            changeGradeButtons(Integer.parseInt(gradeIcon.getName()));
                        }
                    });

                    gradeIcon.setName((i + 1) + "");
                    Cell padImageCap = gradeIcon.getLabelCell();
                    padImageCap.padTop(Value.Fixed.valueOf(-2));
                    padImageCap.padRight(Value.Fixed.valueOf(15));
                    padImageCap.padLeft(15);

                    gradeIcon.setTransform(true);
                    gradeIcon.setOrigin(4);
                    gradeIcons.add(gradeIcon);

                    // Top padding for the tabs is 0 for premium users or on tablets, and 30
                    // otherwise.
                    float leftPadGradeBut = (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) || mygdxgame.isTablet ? 0 : 30;

                    Cell padImageCapNew = horiGradeTable.add(gradeIcon);
                    padImageCapNew.width(170);
                    padImageCapNew.pad(leftPadGradeBut, 2, 0, 2);

                    for (int z = 0; z < totalButtonSet; z++) {

                        System.out.println("setIndex: " + z);
                        String chap = unitTitlesArray.get(i)[z];
                        String mapKey = unitTitleBG.get(i)[z];

                        StateTextButton buttonQuestion = new StateTextButton(chap, mygdxgame, mapKey);

                        System.out.println("totalButtonSet: " + totalButtonSet);

                        // extractGradeAndUnit parses this name to launch a quiz and
                        // setLastQuizIndexForButtonQuestion parses it to build progress keys, so
                        // the format must not change.
                        buttonQuestion.setName("grade" + (i + 1) + "_bab" + (z + 1));
                        buttonQuestion.setTransform(true);
                        buttonQuestion.setOrigin(1);

                        buttonQuestion.addListener(new ClickListener() {

                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                System.out.println("asdasd" + buttonQuestion.getState());
                                return super.touchDown(event, x, y, pointer, button);
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);
                                // Ignores a release that ends a scroll or fling.
                                if (scrollTable.isPanning() || scrollTable.isDragging() || scrollTable.isFlinging()) {
                                    return;
                                }


                                if (editMode) {
                                    System.out.println("editMode999");
                                    animateSettingIcon();
                                    return;
                                }

                                // A locked unit only plays a click and shows the premium toast. It
                                // leaves allowAction as it is.
                                if (buttonQuestion.getState() == StateTextButton.State.LOCKED) {
                                    System.out.println("LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!");
                                    Gdx.app.log("IAB", "LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!: ");
                                    mygdxgame.playClickSound();
                                    showPremiumToast("Premium Only");
                                    return;
                                }


                                if (allowAction) {
                                    allowAction = false;
                                    click.play();
                                    buttonQuestion.setOrigin(1);
                                    // After the bounce, takes the unit number from the button name
                                    // and starts the curtain transition. allowAction stays false
                                    // while the screen changes.
                                    buttonQuestion.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.4f, Interpolation.bounceOut), Actions.run(() -> {


                                        quizCode = fileName;

                                        int i[] = extractGradeAndUnit(buttonQuestion.getName());

                                        activeBab = i[1];
                                        closeStage(ButtonNames.BUTTON_ENGLISH.getValue());
                                    })));
                                }

                            }
                        });
                        stateTextButtons.add(buttonQuestion);
                        Cell padThisButton;

                        // On phones this is the left and right padding: 20 when the aspect ratio
                        // is below 1.9, and 30 otherwise.
                        float topBotPad = mygdxgame.aspectRatio < 1.9f ? 20 : 30;

                        if (mygdxgame.isTablet) {
                            padThisButton = tableButtons.get(i).add(buttonQuestion);
                            padThisButton.width(buttonQuestion.getWidth());
                            padThisButton.height(buttonQuestion.getHeight());
                            padThisButton.pad(20, 17, 40, 17);
                        } else {
                            Cell padImageCapNewChap = tableButtons.get(i).add(buttonQuestion);
                            padImageCapNewChap.width(120);
                            padImageCapNewChap.height(120);
                            padImageCapNewChap.pad(0, topBotPad, 60, topBotPad);
                        }

                        // A row ends after every fourth button (z = 3, 7, ...), giving rows of
                        // four.
                        if ((z + 1) % 4 == 0) {
                            tableButtons.get(i).row();
                        }
                    }

                } catch (Exception ignored) {
                    // Logged only, so a bad file costs that grade's remaining buttons but not the
                    // other grades.
                    System.out.println("Failed to load quiz for " + quizName + " - " + ignored);
                    Gdx.app.error("QuizLoader", "Failed to load quiz for " + quizName, ignored);

                }

            }
        }


        // This first layout is replaced at once by changeGradeButtons below.
        if (mygdxgame.isTablet) {
            Cell padImageCap = tableSelector.add(horiGradeTable);
            padImageCap.pad(30, 0, 30, 0);
            padImageCap.row();
        } else {
            Cell padImageCap = tableSelector.add(horiGradeTable);

            padImageCap.pad(10, 0, 20, 0);
            padImageCap.row();
        }
        tableSelector.add(tableButtons.get(0));


        System.out.println("gradeIcons size: " + gradeIcons.size);
        System.out.println("activeGradeXX: " + activeGrade);
        System.out.println("horiGradeTable: " + horiGradeTable.getChildren().size);

        // With a single tab the saved grade may point past the tab list, so grade 1 is forced.
        if (horiGradeTable.getChildren().size == 1) {
            activeGrade = 1;
        }
        // activeGrade - 1 must be a valid index into gradeIcons, or get throws.
        gradeIcons.get(activeGrade - 1).setChecked(true);
        changeGradeButtons(activeGrade);

        System.out.println("juio: " + tableButtons.get(0).getChildren().size);

        setGradeButtonTextColor();

        setLastQuizIndexForButtonQuestion();

    }

    public Array<String> getEnglishLastQuiz() {
        return englishLastQuiz;
    }

    /**
     * Uses the first "g" followed by digits. In "eng_g2_bab1" the g in "eng" is followed by "_",
     * so the match is "g2" and the result is 2. Returns -1 if there is no such "g".
     */
    public int getGrade(String text) {
        Pattern pattern = Pattern.compile("g(\\d+)");
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }

        // Return -1 if no number is found
        return -1;
    }


    /**
     * Only queues the rubber sound. The finishLoading call in create completes it.
     */
    public void loadAssets() {
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), Sound.class);
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void render() {
        // Advances all actions and then draws, once per frame.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resetAChapter(String prefix) {
        System.out.println("prefix: eng_" + prefix);
        EnglishLastQuizStore.removeGrade(englishLastQuiz, "eng_" + prefix);
        EnglishLastQuizStore.save(englishLastQuiz);
    }

    @Override
    public void resetQuestion(String chapter) {

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void resume() {
        mygdxgame.assets.assetManager.update();
        mygdxgame.assets.assetManager.finishLoading();
    }

    /**
     * Sets each actor's origin to its centre and attaches a new forever action that wraps a 0.4 s
     * delay. It adds to any actions the actor already has.
     */
    public void rotateButtonsSmoothly(Array<Actor> actors) {
        for (int i = 0; i < actors.size; i++) {
            final Actor actor = actors.get(i);
            actor.setOrigin(actor.getWidth() / 2f, actor.getHeight() / 2f);
            float delay = i * 0.05f;
            float rotationDegrees = 360f;
            float duration = 0.4f;
            Interpolation interpolation = Interpolation.elasticOut;
            DelayAction wait = Actions.delay(duration);
            // only the repeated delay is applied; the other actions are created but not attached
            Actions.delay(delay);
            Actions.rotateBy(rotationDegrees, duration, interpolation);
            Actions.scaleTo(0.8f, 0.8f, 0f, interpolation);
            Actions.scaleTo(1f, 1f, 0.1f, interpolation);
            actor.addAction(Actions.forever(wait));
        }
    }

    @Override
    public void saveData() {
        System.out.println("gradeToBeResetted: " + gradeToBeResetted);
    }

    /**
     * The first run of digits in whichActor picks the grade table, and grade 1 is used if there
     * are none: "2" selects tableButtons.get(1). The child at index 0 becomes CURRENT and every
     * later StateTextButton becomes LOCKED.
     */
    public void setButtonState(String whichActor) {
        Matcher matcher = Pattern.compile("\\d+").matcher(whichActor);
        int babNumber = 1;

        if (matcher.find()) {
            babNumber = Integer.parseInt(matcher.group());
        }

        Table j = tableButtons.get(babNumber - 1);

        // Iterate through all children
        for (int i = 0; i < j.getChildren().size; i++) {
            Actor child = j.getChildren().get(i);

            // Check if the child is an instance of StateTextButton
            if (child instanceof StateTextButton) {
                StateTextButton stateTextButton = (StateTextButton) child;
                // Set the first child to CURRENT, and all others to LOCKED
                stateTextButton.setState(i == 0 ? StateTextButton.State.CURRENT : StateTextButton.State.LOCKED);
            }
        }
    }

    /**
     * Turns each button name into a progress key, so "grade1_bab3" becomes "eng_g1_bab3". It looks
     * up the last question index stored under that key and passes it to the button's tweened
     * progress display.
     */
    public void setLastQuizIndexForButtonQuestion() {
        String mathCode;
        int activegrade;
        int bab;
        for (int i = 0; i < stateTextButtons.size; i++) {

            int i2[] = extractGradeAndUnit(stateTextButtons.get(i).getName());

            activegrade = i2[0];
            bab = i2[1];
            mathCode = "eng_" + "g" + activegrade + "_bab" + bab;
            System.out.println("mathCode: " + mathCode);


            int lastQ = EnglishLastQuizStore.getLastQuestionIndex(englishLastQuiz, mathCode);
            System.out.println("lastQ: " + lastQ);
            stateTextButtons.get(i).setLastQuestionTweened(lastQ);
        }
    }

    /**
     * The first digits in whichActor pick the grade table, and grade 1 is used if there are none.
     * Every StateTextButton from child index postionToStart onward gets a padlock and the LOCKED
     * state. setPadlock("1", 1) leaves grade 1's first unit open and locks the rest.
     */
    public void setPadlock(String whichActor, int postionToStart) {
        Matcher matcher = Pattern.compile("\\d+").matcher(whichActor);
        int babNumber = 1;

        if (matcher.find()) {
            babNumber = Integer.parseInt(matcher.group());
        }

        Table j = tableButtons.get(babNumber - 1);


        // Iterate through all children
        for (int i = postionToStart; i < j.getChildren().size; i++) {
            Actor child = j.getChildren().get(i);

            // Check if the child is an instance of StateTextButton
            if (child instanceof StateTextButton) {
                StateTextButton stateTextButton = (StateTextButton) child;
                // Lock every button from the start position on
                stateTextButton.setPadlock(true);
                stateTextButton.setState(StateTextButton.State.LOCKED);
            }
        }

    }

    public void setPremiumPadlocks() {

        if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            if (mygdxgame.platformType == 2) {

                chaptersForFreeVersion = 1;

            } else if (mygdxgame.platformType == 1) {

                chaptersForFreeVersion = 1;
            } else {

                chaptersForFreeVersion = 1;
            }

            if ((mygdxgame.platformType == 2) && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPadlock("1", chaptersForFreeVersion);

                setPadlock("2", 0);

                setPadlock("3", 0);

            } else if ((mygdxgame.platformType == 1) && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPadlock("1", chaptersForFreeVersion);

                setPadlock("2", 0);

                setPadlock("3", 0);
            } else {
                setPadlock("1", chaptersForFreeVersion);

                setPadlock("2", 0);

                setPadlock("3", 0);

            }

        } else {
            chaptersForFreeVersion = 999;


            for (int i = 0; i < tableButtons.size; i++) {

                Table j = tableButtons.get(i);
                for (Actor child : j.getChildren()) {
                    if (child instanceof StateTextButton) {
                        StateTextButton stateTextButton = (StateTextButton) child;

                        stateTextButton.setPadlock(false);
                        stateTextButton.setState(StateTextButton.State.FINISHED);

                    }
                }

            }

            buttonStore.remove();


        }
    }

    public void showDialog(String title, String message) {

        tableDialog.setVisible(true);

        labMessageDialog.setText(message);

        tableDialog.addAction(Actions.sequence(Actions.scaleTo(1, 1), Actions.moveTo(width / 2 - tableDialog.getWidth() / 2, height / 2 - tableDialog.getHeight() / 2, 0.8f, Interpolation.swingOut), Actions.run(new Runnable() {
            @Override
            public void run() {
                allowAction = true;
            }
        })));

    }

    /**
     * Does nothing when myToast is null, that is, before create has built it.
     */
    public void showPremiumToast(String text) {
        System.out.println("asds222");

        if (myToast != null) {
            myToast.setText(text);
            myToast.animateShow(true);
        }
    }

    /**
     * Unloads the rubber sound only if it is loaded, so calling this twice does no harm.
     */
    public void unloadAssets() {
        if (mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.unload(mygdxgame.getSoundDirectory() + "/misc/rubber" + mygdxgame.getAudioExtension());
        }
    }

    @Override
    public void update() {
        if (dialogIsShown) {
            // Puts the close button so that it overlaps the dialog's top-right corner. x is the
            // right edge minus 0.7 of the button's width, and y is the scaled top minus 0.9 of its
            // height.
            closeButtonDialog.setPosition(tableDialog.getX() + tableDialog.getWidth() * 1 - closeButtonDialog.getWidth() * 0.7f, tableDialog.getY() + tableDialog.getHeight() * tableDialog.getScaleY() - closeButtonDialog.getHeight() * 0.9f);
        }

        float delta = Gdx.graphics.getDeltaTime();

        starmenuPEActor.act(delta);
        if (showConsole) {
            DebugPrinter.printTo(mygdxgame, new StringBuilder().append(stConsole), console);
        }
    }

    /**
     * Maps button identifiers to their string values. Of these, this screen uses only
     * BUTTON_ENGLISH, through closeStage and goToScreen.
     */
    public enum ButtonNames {
        BUTTON_LEARNING_ANATOMY("belajarAnatomi"),
        BUTTON_ENGLISH("buttonLearningNumbers"),
        BUTTON_TELLING_TIME("buttonLearningTime"),
        BUTTON_SOLAR_SYSTEM("buttonSolarSystem"),
        BUTTON_GAME_ADDITION("buttonGameAddition"),
        BUTTON_GAME_SUBTRACTION("buttonGameSubtraction"),
        BUTTON_GAME_MULTIPLICATION("buttonGameMultiplication"),
        BUTTON_GAME_DIVISION("buttonGameDivision");

        private final String value;

        ButtonNames(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
