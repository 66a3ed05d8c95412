package com.obbetia.learntoread.es.android.states.mathQuizV2;

import unnamed.ActorMath;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.JsonValue;
import unnamed.ActorAlignX;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MathQuizCountriesDialogV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MathQuizSelectorResetDialog;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogResetQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.GradeButton;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.InputAdapter;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import unnamed.PlankBackground;

import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ParticleActor;
import unnamed.ParticleEffectActor;

import unnamed.PremiumBanner;

import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import unnamed.ActionFactory;
import unnamed.ActorCenterX;
import unnamed.ActorCenterY;
import unnamed.AdsController;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import unnamed.DebugPrinter;
import unnamed.DialogSize;
import unnamed.IntLog;
import unnamed.LoadingScreen;
import unnamed.MainMenuState;
import unnamed.MainScreen;
import unnamed.SpanishAudioLoader;
import unnamed.TextHelper;
import unnamed.GameSettings2;
import unnamed.SpeechBubble;
import unnamed.Theme;
import com.badlogic.gdx.utils.Json;
import unnamed.GameSkin;
import unnamed.PrintUtil;

public class MathQuizSelectorV2 extends BaseScreen implements MessageDialogResetQuizInterface, DialogResetInterface {
    private Table tableDialog;

    private Stage stage;

    private ImageButton buttonHome, buttonSettings, buttonStore, buttonCountries;
    private Image blackBG;
    private Sound click, clickCluckSND;

    private Array<TextButton> gradeIcons;
    private Array<QuizQuestion> questions;

    private ParticleEffect starmenuPE;
    private ParticleActor starmenuPEActor;

    private Image imageCloseUp, imageCloseBottom;
    private GameSkin mySkin;
    private ScrollPane scrollTable;
    private Table tableSelector;
    private float width, height;
    private boolean houseLampOn = true;
    private Image closeButtonDialog;
    private boolean dialogIsShown = false;
    private Label labCountryCode;
    private ImageButton backButtonToolTips;
    /**
     * Questions per unit button. It sets how many buttons a grade gets and where a FINISHED unit
     * restarts.
     */
    int totalQuestionPerSet = 20;
    private String quizCode;
    private int lastQuestionIndex;

    private Image imBG;
    private Skin skinFlags;
    private String stConsole;

    public int padRight = 100;
    public int padLeft = 100;

    private SpeechBubble pickYourCountry;
    Array<Table> horizontalTables = new Array<>();
    private GameSettings2 store;
    private BitmapFont styleFontChapter, fontTitle, fontRoboto, fontGrade, fontMini;
    private InputAdapter backProcessor;
    private Label.LabelStyle labelStyle;
    private Label labTitle;
    private TextButton.TextButtonStyle textButtonStyle;
    private TextButton.TextButtonStyle newStyle;
    private Label labMessageDialog;

    private boolean isWiggling = false;
    Array<Table> tableButtons = new Array<>();
    Array<TextButton> newButtons = new Array<>();

    private PremiumBanner myToast;
    Vector2 gradePos = new Vector2();
    private String[] unitTitlesActive;
    private ParticleEffectActor particleStarsTail;
    private Table horiGradeTable = new Table();
    private int activeGrade = 1;
    /**
     * Overwritten by setPremiumPadlocks at the end of create, before any unit can open.
     */
    private int chaptersForFreeVersion = 60;

    private boolean disposing = false;
    private PlankBackground backgroundDisposable;

    private String [] gradeIconNames = {"iconGradeOne", "iconGradeTwo", "iconGradeThree"};
    /**
     * goToScreen acts only on BUTTON_ENGLISH, whose value is used as the target string in
     * closeStage.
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
    private int activeBab = 1;
    /**
     * Both title arrays hold 9 entries and must stay the same length as buttonBG, because all
     * three are read by unit position.
     */
    private String [] unitTitlesEN = {"Math Basics","Numbers to 10","Add & Subtract to 10","Numbers to 20","Add & Subtract to 20","Numbers to 100","Add & Subtract to 100","Lines & Shapes","Telling Time"};
    private String [] unitTitlesES = {"Conceptos básicos de matemáticas","Números hasta el 10 y números ordinales","Suma y resta hasta el 10","Números hasta el 20","Suma y resta hasta el 20","Números hasta el 100","Suma y resta hasta el 100","Líneas y figuras","Leer la hora"};

    /**
     * One entry per grade, in grade order. sortLastQuizToCanonicalOrder follows this order, so
     * grade N's progress ends up at index N-1.
     */
    private static final String[] DEFAULT_LAST_QUIZ = {
            "math_g1_q1",
            "math_g2_q1",
            "math_g3_q1"
    };

    private BillingInterface iabInterface;

    /**
     * Unit background names, read by unit position alongside the active titles.
     */
    private final String[] buttonBG = new String[]{
            "math1_unit1", "math1_unit2", "math1_unit3", "math1_unit4",
            "math1_unit5", "math1_unit6", "math1_unit7", "math1_unit8",
            "math1_unit9"
    };

    private Array<GradeButton> allButtonsToDispose = new Array<>();
    private Array<StateTextButton> stateTextButtons = new Array<>();
    private Array<TextButton.TextButtonStyle> gradeStyles = new Array<>();
    private AdsController adsController;
    private MainScreen mygdxgame;
    boolean editMode = false;
    private LastQuiz lastQuiz;
    private int lastQuizIndex;
    private int activeUILanguage = 0;
    private MathQuizCountriesDialogV2 countriesDialog;
    private MathQuizSelectorResetDialog resetDialog;

    public Skin getSkinFlags() {
        return skinFlags;
    }

    public MathQuizSelectorV2(MainScreen mygdxgame, AdsController adsController, BillingInterface iabInterface) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
    }

    @Override
    public void pause() {

    }

    private void backToMenu() {

        // The banner is hidden and the assets are unloaded before the fade starts. The new screen
        // opens only after the 0.5-second fade ends.
        adsController.hideBanner();
        mygdxgame.assets.unloadCricketAssets();
        stage.addAction(Actions.sequence(Actions.fadeOut(.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                mygdxgame.activityHolder.switchScreen(new MainMenuState(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

            }
        })));
    }

    private Image imageTitle;
    private Group groupParticleStars;
    private boolean showConsole = false;
    private Label console;

    /**
     * Two bars grow from the top and bottom edges, each covering half the height over 0.5 seconds.
     * The target screen opens 0.3 seconds after the bottom bar finishes.
     */
    private void closeStage(String s) {

        imageCloseUp.setSize(width, 0);
        imageCloseUp.setPosition(0, height);
        imageCloseBottom.setSize(width, 0);
        imageCloseBottom.setPosition(0, 0);
        // A negative target height makes the top bar extend downward from y = height, so each bar
        // covers half the screen and the two meet in the middle.
        imageCloseUp.addAction(Actions.sizeTo(width, -height / 2, 0.5f, Interpolation.pow2In));
        imageCloseBottom.addAction(Actions.sequence(Actions.sizeTo(width, height / 2, 0.5f, Interpolation.pow2In),
                Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        goToScreen(s);
                    }
                })
        ));
    }

    /**
     * Compares by reference. This works because the caller passes the same constant returned by
     * getValue().
     */
    private void goToScreen(String targetScreen) {
        if (targetScreen == ButtonNames.BUTTON_ENGLISH.getValue()) {

            mygdxgame.activityHolder.switchScreen(new MathQuizV2(mygdxgame, adsController, iabInterface, quizCode, lastQuestionIndex, chaptersForFreeVersion, activeBab,String.valueOf(activeGrade),chaptersForFreeVersion, unitTitlesActive.length),
                    new LoadingScreen(16, adsController, iabInterface, mygdxgame));
        }

    }


    private static JsonValue getValueForKey(JsonValue resp, String key) {
        throw null;
    }

    /**
     * Fades the dim backdrop 1.3 seconds after the dialog starts leaving, then shrinks it to zero
     * size so it stops catching touches.
     */
    private void closeDialog() {

        hideDialog();
        blackBG.addAction(Actions.sequence(Actions.delay(1.3f), Actions.run(new Runnable() {
            @Override
            public void run() {

                blackBG.addAction(Actions.sequence(Actions.alpha(0f, 0.8f, Interpolation.sineOut),
                        Actions.sizeTo(0, 0)));
            }
        })));
    }

    /**
     * Slides the dialog above the top edge, then re-enables input and clears the shown flag once
     * the slide ends.
     */
    private void hideDialog() {
        // The dialog ends 10 units above the top edge, so it is off-screen while still visible.
        tableDialog.addAction(Actions.sequence(Actions.moveTo(tableDialog.getX(), height + 10, 0.8f, Interpolation.pow5Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        tableDialog.setVisible(true);
                        dialogIsShown = false;
                        allowAction = true;
                    }
                })));
    }


    @Override
    public void create() {
        loadAssets();
        mygdxgame.assets.loadCommonSounds();
        mygdxgame.assets.loadSelectorAssets();
        // finishLoading blocks until everything queued above is loaded. The AssetManager.get calls
        // that follow throw for assets that are not loaded yet.
        mygdxgame.assets.assetManager.finishLoading();
        AssetManager assetManager = mygdxgame.assets.assetManager;
        StringBuilder clickCluckPath = new StringBuilder();
        clickCluckPath.append(mygdxgame.getSoundDirectory()).append("/clickCluck");
        // AssetManager looks assets up by exact file name, so this path must match the one the
        // click sound was queued under: sound directory, "/clickCluck", then the audio extension.
        clickCluckSND = assetManager.get(clickCluckPath.append(mygdxgame.getAudioExtension()).toString(), Sound.class);
        mySkin = new GameSkin(mygdxgame);
        skinFlags = new Skin();
        // The flag atlas was queued in loadAssets and finished above. Its regions are named after
        // the country setting.
        skinFlags.addRegions(mygdxgame.assets.assetManager.get("skin/flags.pack", TextureAtlas.class));

        stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        height = stage.getViewport().getWorldHeight();
        width = stage.getViewport().getWorldWidth();
        // Any value other than "0" shows the debug console.
        if (mygdxgame.settings.showConsole.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }
        // Non-premium users are forced back to language flag "0" and the setting is saved.
        if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            mygdxgame.settings.mathLanguage = "0";
            mygdxgame.settings.save();
        }
        // The mapped value is used only while the flag colors and ads are set up. It is then
        // overwritten with the raw preference.
        int uiLanguage = Integer.parseInt(mygdxgame.settings.uiLanguage);
        if (uiLanguage == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        // Here "1" selects the English titles, and anything else selects Spanish.
        unitTitlesActive = mygdxgame.settings.mathLanguage.equalsIgnoreCase("1") ? unitTitlesEN : unitTitlesES;
        setCountryFlagColors();
        // From here on, activeUILanguage 0 means Spanish labels. Dialogs receive the lookup
        // language 3 when this is 0, and 0 otherwise.
        activeUILanguage = uiLanguage;
        showSSAds();

        // parseInt throws if the saved grade is not a number. generateEnglishButtons can still
        // reset the value to 1.
        activeGrade = Integer.parseInt(mygdxgame.gameSettings.mathGrade);
        starmenuPE = new ParticleEffect();

        // The empty internal path makes the effect's images load from the internal root.
        starmenuPE.load(Gdx.files.getFileHandle("sparklingstar.pe", Files.FileType.Internal), Gdx.files.getFileHandle("", Files.FileType.Internal));
        starmenuPEActor = new ParticleActor(starmenuPE,
                (int) (this.width / 2),
                0);
        starmenuPEActor.setOrigin(1);

        click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

        imBG = new Image(mygdxgame.skin.getDrawable("gradationWhiteBlue"));
        // 40 units larger and shifted by -20, so the background reaches 20 units past every edge.
        imBG.setSize(stage.getViewport().getWorldWidth() + 40, stage.getViewport().getWorldHeight() + 40);
        imBG.setPosition(-20, -20);

        if (mySkin == null) {
            Gdx.app.log("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
        }
        // Returning false for every key leaves key events unhandled here. The multiplexer offers
        // them to the stage first.
        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {

               return false;
           }
        };

        multiplexer = new InputMultiplexer();

        ImageButton.ImageButtonStyle g = mySkin.homeIcon;
        buttonHome = new ImageButton(g);
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // allowAction is not set back on this path, because the screen is replaced
                    // once the home animation ends.
                    if (allowAction) {
                        allowAction = false;
                        click.play();

                        buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                                Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {


                                        backToMenu();

                                    }
                                })));
                    }

                    return super.touchDown(event, x, y, pointer, button);
                }
            });

        buttonHome.setPosition(20, 20);


        ImageButton.ImageButtonStyle buttonStoreStyle = new ImageButton.ImageButtonStyle();
        buttonStoreStyle.imageUp = MainScreen.atlas.getDrawable("storeIcon");
        buttonStore = new ImageButton(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Unlike the home, settings and flag buttons, the store button neither
                        // checks nor clears allowAction. Only the disabled and disposing states
                        // stop it.
                        if (buttonStore.isDisabled()) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (disposing) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (click != null) {
                            click.play();
                        }
                        buttonStore.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                            public void run() {
                                // store is assigned near the end of create, before any touch can
                                // arrive, so it is set by the time this runs.
                                store.show(0);
                            }
                        })));
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }
        );

        ImageButton.ImageButtonStyle buttonSettingStyle = new ImageButton.ImageButtonStyle();
        buttonSettingStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");//settings
        buttonSettingStyle.imageOver = MainScreen.atlas.getDrawable("controlbuttons05");//settings
        buttonSettings = new ImageButton(buttonSettingStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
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

                    buttonSettings.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                        public void run() {
                            // Input stays blocked while the reset dialog is open. closeResetDialog
                            // and cancelDialog set allowAction back to true.
                            allowAction = false;

                            if (mygdxgame.isTablet) {
                                resetDialog.showDialog(mygdxgame.strings.translate(activeUILanguage==0 ? 3 : 0, "settings"));
                            } else {
                                resetDialog.showDialog(mygdxgame.strings.translate(activeUILanguage==0 ? 3 : 0, "settings"));
                            }

                        }
                    })));
                }
            });

        buttonSettings.setPosition(width - buttonSettings.getWidth() - 20, 20);

        ImageButton.ImageButtonStyle buttonCountriesStyle = new ImageButton.ImageButtonStyle();
        // Skin.getDrawable throws when no region has the saved country's name.
        buttonCountriesStyle.imageUp = skinFlags.getDrawable(mygdxgame.settings.country);
        buttonCountries = new ImageButton(buttonCountriesStyle);
        buttonCountries.setOrigin(1);
        buttonCountries.setTransform(true);
        // The flag button is 80% of the size its style gives it.
        buttonCountries.setSize(buttonCountries.getWidth() * 0.8f, buttonCountries.getHeight() * 0.8f);

        buttonCountries.addListener(new ClickListener() {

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
                // Input is blocked at once, before the press animation. setButtonCountriesFlag and
                // cancelDialog set allowAction back to true.
                allowAction = false;

                buttonCountries.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    public void run() {
                        allowAction = false;
                        if (mygdxgame.isTablet) {
                            countriesDialog.showDialog(mygdxgame.strings.translate(activeUILanguage==0 ? 3 : 0, "countries"), DialogSize.TABLET_BIG_TALL);
                        } else {
                            countriesDialog.showDialog(mygdxgame.strings.translate(activeUILanguage==0 ? 3 : 0, "countries"), DialogSize.MEDIUM);
                        }

                    }
                })));
            }
        });

        // The flag button is centred horizontally between the store and settings positions, 30
        // units below the top edge.
        buttonCountries.setPosition(ActorAlignX.alignX(buttonStore, 2F, ActorCenterX.of(buttonSettings, 2F, buttonSettings.getX())), (height - 30) - buttonCountries.getHeight());

        fontRoboto = TextHelper.createFont(14, "ttf/Fredoka-SemiBold.ttf");
        fontRoboto.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontRoboto.getData().markupEnabled = true;
        Label.LabelStyle ls4 = new Label.LabelStyle();
        ls4.font = fontRoboto;
        ls4.fontColor = Color.BLACK;
        String labelText = MainScreen.fontFactory.getCountryCode(mygdxgame.settings.country);
        labCountryCode = new Label(labelText, ls4);
        labCountryCode.setAlignment(1);
        labCountryCode.setColor(ls4.fontColor);

        // Centred under the flag button, 4 units below it.
        labCountryCode.setPosition(ActorAlignX.alignX(labCountryCode, 2F, ActorCenterX.of(buttonCountries, 2F, buttonCountries.getX())), buttonCountries.getY() - 4 - labCountryCode.getHeight());

        // Tablets put the store button beside home, while phones stack it above.
        if (mygdxgame.isTablet) {

            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, buttonHome.getY());
        } else {
            buttonStore.setPosition(ActorAlignX.alignX(buttonStore, 2, ActorCenterX.of(buttonHome, 2, buttonHome.getX())), buttonSettings.getY() + buttonSettings.getHeight() + 20);
        }

        tableSelector = new Table();


        tableSelector.left();
        tableSelector.top();

        // loadUserData must run before generateEnglishButtons, because building the buttons reads
        // lastQuiz through getLastQuestionIndex.
        loadUserData();
        generateEnglishButtons();

        backButtonToolTips = new ImageButton(mySkin.tooltipIcon);
        float toolTipX = ActorAlignX.alignX(backButtonToolTips, 2, ActorCenterX.of(buttonHome, 2, buttonHome.getX()));
        float toolTipY = ActorCenterY.get(buttonHome, 2, buttonHome.getY());
        ActionFactory.alignTooltip(backButtonToolTips, 2, toolTipY, backButtonToolTips, toolTipX);
        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // setCancelTouchFocus(false) lets unit buttons keep touch focus while the pane scrolls.
        // That is why their touchUp checks for panning, dragging and flinging itself.
        scrollTable = new ScrollPane(tableSelector, mySkin.scrollStyle);
        scrollTable.setFlickScroll(true);
        scrollTable.setCancelTouchFocus(false);
        scrollTable.setSmoothScrolling(true);
        scrollTable.setFadeScrollBars(true);
        // The horizontal bar goes at the bottom, and the vertical bar goes on the left rather than
        // the right.
        scrollTable.setScrollBarPositions(true, false);
        scrollTable.setVariableSizeKnobs(false);

        scrollTable.setWidth(width);
        scrollTable.setHeight(height);
        scrollTable.setPosition(width / 2 - scrollTable.getWidth() / 2, height / 2 - (scrollTable.getHeight() / 2));

        tableSelector.setWidth(width);
        tableSelector.setHeight(height);

        tableSelector.padLeft(20);
        tableSelector.padRight(20);
        // Premium users get 20 units of top padding, and others get 25.
        tableSelector.padTop(((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType) ? 20 : 25);
        tableSelector.padBottom(80);


        backgroundDisposable = new PlankBackground(mygdxgame, stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight(), Theme.BEACH);
        // The group must exist before createStarTail, which adds the trail emitter to it.
        groupParticleStars = new Group();
        groupParticleStars.setSize(width, height);
        groupParticleStars.setTouchable(Touchable.disabled);

        createStarTail();
        // createDialog creates blackBG, tableDialog and closeButtonDialog, which are added to the
        // stage below, so it has to run first.
        createDialog();
        // questions here is the list parsed for the last grade whose file loaded in
        // generateEnglishButtons.
        resetDialog = new MathQuizSelectorResetDialog(mygdxgame, this, this, questions);
        countriesDialog = new MathQuizCountriesDialogV2(mygdxgame, this);
        // The hint text is always translated with lookup language 3, whatever the UI language is.
        String mtDialg5 = mygdxgame.strings.translate(3, "chooseCountry");
        pickYourCountry = new SpeechBubble(mygdxgame, mtDialg5, 2);
        pickYourCountry.setPosition(ActorCenterX.of(buttonCountries, 2, buttonCountries.getX()) - (pickYourCountry.getWidth() / 2), buttonCountries.getY() - 20 - pickYourCountry.getHeight());
        String colorCountry;
        // The country name is normalised to the lowercase, underscore-separated form used as keys
        // in countryFlagColor. Unknown countries fall back to a fixed blue.
        if (countryFlagColor.containsKey(mygdxgame.settings.country.toLowerCase().replace(" ", "_"))) {
            colorCountry = countryFlagColor.get(mygdxgame.settings.country.toLowerCase().replace(" ", "_"));
        } else {
            colorCountry = "1e90ff";
        }
        pickYourCountry.setBackgroundColor(Color.valueOf(colorCountry));
        pickYourCountry.setTextColor(getReadableTextColor(colorCountry));

        // Hint banner: it waits 5 seconds, drops 250 units over 7 seconds while fading out after
        // 3, and is then hidden.
        pickYourCountry.addAction(Actions.sequence(Actions.delay(5),
                Actions.parallel(Actions
                                .moveBy(0, -250, 7f, Interpolation.smooth),
                        Actions.sequence(Actions.delay(3), Actions.fadeOut(1f))
                ),
                Actions.run(() -> {
                    hidePickYourCountry();
                })
        ));

        // Actors draw in the order they are added, later ones on top. The backdrop is added before
        // tableDialog so that it dims everything except the dialog and its close button.
        stage.addActor(backgroundDisposable);
        stage.addActor(scrollTable);
        stage.addActor(buttonHome);
        stage.addActor(buttonStore);
        stage.addActor(buttonSettings);
        stage.addActor(buttonCountries);
        stage.addActor(labCountryCode);
        stage.addActor(pickYourCountry);
        stage.addActor(backButtonToolTips);
        stage.addActor(blackBG);
        stage.addActor(tableDialog);
        stage.addActor(closeButtonDialog);
        stage.addActor(resetDialog);
        stage.addActor(countriesDialog);
        // Non-premium users get the store actor added. Note that store is reassigned again further
        // down.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();

            stage.addActor(store);
        }



        // The close bars are added after the dialogs so they cover them during the transition. The
        // toast, particles and console are added later and stay above the bars.
        imageCloseUp = new Image(mygdxgame.skin.getRegion("boxWhite"));
        ActorMath.tint(0.5764706f,
                0.9529412f,
                0.654902f, 1f, imageCloseUp);
        imageCloseUp.setSize(0, 0);
        imageCloseBottom = new Image(mygdxgame.skin.getRegion("boxWhite"));
        ActorMath.tint(0.5764706f,
                0.9529412f,
                0.654902f, 1f, imageCloseBottom);
        imageCloseBottom.setSize(0, 0);
        stage.addActor(imageCloseUp);
        stage.addActor(imageCloseBottom);
        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);

        // store is assigned here for every user, so the store button's handler always has an
        // instance. Only non-premium users got it added to the stage above.
        store = mygdxgame.getSubscriptionSkin();

        stage.addActor(groupParticleStars);
        // Stage-level listener: dragging moves the star-trail emitter under the finger, and
        // lifting the finger parks it off-screen at (-10, -10).
        stage.addListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // The tint and restart are applied on every drag event, so the trail keeps
                // emitting while the finger moves.
                particleStarsTail.setPosition(x, y);
                particleStarsTail.setTint(convertColor(Color.MAGENTA));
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

        // The report is built once, so the console shows the same text every frame.
        stConsole = mygdxgame.buildAssetReport();
        // The input processor is cleared before the multiplexer is installed. The stage gets
        // events ahead of backProcessor.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);
        Gdx.input.setInputProcessor(multiplexer);
        // catch the back key
        Gdx.input.setCatchKey(4, true);

        // The whole stage starts fully transparent and fades in over 0.4 seconds.
        stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(.4f)));
        showBackButtonToolTips();

        // This must run after generateEnglishButtons, because it walks the rows in tableButtons
        // and sets chaptersForFreeVersion before any unit can open.
        setPremiumPadlocks();
    }


    /**
     * Returns the number after "unit", ignoring case and allowing spaces, for example "Unit 7"
     * gives 7. It returns 0 when there is none.
     */
    public int extractNumber(String input) {
        System.out.println("ininput: " + input);

        Pattern pattern = Pattern.compile("unit\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        } else {
            System.out.println("No number found in input: " + input);
            return 0;
        }
    }

    private void createDialog() {

        blackBG = new Image(mySkin.whiteBox);
        // Fully transparent and zero-sized, so the backdrop neither shows nor catches touches
        // until something enlarges it.
        ActorMath.tint(0, 0, 0, 0, blackBG);
        blackBG.setSize(0, 0);


        labMessageDialog = new Label("Message", mySkin.labelStyle);
        labMessageDialog.setAlignment(1);

        labMessageDialog.setColor(Color.BLACK);
        labMessageDialog.setWrap(true);

        tableDialog = new Table();
        tableDialog.setBackground(mySkin.dialogBackground);

        tableDialog.setSize(420, 280);
        tableDialog.setTransform(true);
        // Align value 4 puts the origin at the bottom centre, so scaling the dialog grows it
        // upward from its lower edge.
        tableDialog.setOrigin(4);
        // The dialog starts 50 units above the top edge at scale 0, so it is out of sight until
        // showDialog scales it to 1 and moves it.
        tableDialog.setPosition(ActorAlignX.alignX(tableDialog, 2, width / 2), height + 50);
        tableDialog.setScale(0);
        tableDialog.padTop(10);
        Cell c = tableDialog.add(labMessageDialog);
        c.height(85);
        c.width(300);
        c.padBottom(5);
        TextureRegion d0 =  MainScreen.atlas.getRegion("closeButton");

        closeButtonDialog = new Image(d0);
        closeButtonDialog.setOrigin(1);
        // The button is parked at the top-right corner. update() repositions it only while
        // dialogIsShown is true.
        closeButtonDialog.setPosition(width, height);
        closeButtonDialog.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (!allowAction) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                allowAction = false;

                click.play();
                closeButtonDialog.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f),
                                Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        closeDialog();

                                    }
                                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }




    /**
     * Does nothing during dispose, so the delayed hide runs no action on released actors.
     */
    private void hideBackButtonToolTips() {

        if (disposing) {
            return;
        }
        SequenceAction slideAway = Actions.sequence(
                Actions.moveBy(0, 4, .1f, Interpolation.pow5Out),
                Actions.delay(.3f),
                Actions.moveBy(0, -buttonHome.getHeight() - 4, 0.3f, Interpolation.pow2Out)
        );
        backButtonToolTips.addAction(ActionFactory.combine(0, 0, Actions.delay(.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow2Out), slideAway));
    }

    /**
     * The back-button hint appears only while the counter preference is 5 or less. It rises,
     * bounces, scales in, and then stays for 14 seconds before hiding.
     */
    private void showBackButtonToolTips() {
        // parseInt throws if the counter preference is not a number.
        if (Integer.parseInt(mygdxgame.settings.appOpened)>5) {
            return;
        }
        backButtonToolTips.addAction(Actions.parallel(
                Actions.sequence(Actions.delay(1.5f),
                        Actions.moveBy(0, buttonHome.getHeight() + 1, 0.5f, Interpolation.pow5Out),
                        Actions.delay(0.25f),
                        Actions.moveBy(0, -5, 0.25f, Interpolation.pow2Out)),
                Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f),
                        Actions.scaleTo(1f, 1f, 0.5f, Interpolation.pow5Out),
                        Actions.delay(14),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        })
                )
        ));
    }

    /**
     * Drops the dialog to the vertical centre. Input is re-enabled only when the move finishes.
     */
    public void showDialog(String title, String mess) {
        tableDialog.setVisible(true);
        dialogIsShown = true;
        labMessageDialog.setText(mess);

        // The scale is restored at once, before the move, because createDialog left the dialog at
        // scale 0.
        tableDialog.addAction(Actions.sequence(Actions.scaleTo(1f, 1f),
                Actions.moveTo(ActorAlignX.alignX(tableDialog, 2, width / 2), height / 2 - (tableDialog.getHeight() / 2), 0.8f, Interpolation.pow5Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                })));

    }

    private boolean allowAction = true;


    /**
     * Spins each child a full turn. Every next button starts 0.05 seconds later, for example the
     * fourth after 0.15 seconds.
     */
    public void rotateButtonsSmoothly(SnapshotArray<Actor> buttons) {
        float duration = 0.4f;

        for (int i = 0; i < buttons.size; i++) {
            final Actor btn = buttons.get(i);

            // Ensure pivot is at the center
            btn.setOrigin(btn.getWidth() / 2, btn.getHeight() / 2);

            // Stagger the actions so they don't start at the exact same millisecond.
            // i * 0.05f creates a slight "wave" effect as the buttons turn one by one.
            btn.addAction(Actions.sequence(
                Actions.delay(i * 0.05f),
                Actions.rotateBy(360f, duration, Interpolation.fade)
            ));
        }
    }

    /**
     * Premium unlocks every unit in every grade and removes the store button. Otherwise the
     * free-unit count depends on mygdxgame.platformType: 1 for value 2, and 3 for value 1 or anything else.
     * chaptersForFreeVersion is also passed on to MathQuiz, so it must be set before a unit opens.
     */
    public void setPremiumPadlocks() {
        if (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            // 999 acts as an unlock-all count, larger than any row's button count.
            chaptersForFreeVersion = 999;

            for (int i = 0; i < tableButtons.size; i++) {
                Array<Actor> cells = tableButtons.get(i).getChildren();

                for (int j = 0; j < cells.size; j++) {
                    Actor button = cells.get(j);

                    if (button instanceof StateTextButton) {
                        StateTextButton testButton = (StateTextButton) button;
                        testButton.setPadlock(false);
                        testButton.setState(StateTextButton.State.FINISHED);
                    }
                }

            }
            // Premium users have nothing to buy, so the store button is taken off the stage.
            buttonStore.remove();

        } else if (mygdxgame.platformType == 2) {
            chaptersForFreeVersion = 1;
            if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPadlock("1", chaptersForFreeVersion);
                setPadlock("2", chaptersForFreeVersion);
                setPadlock("3", chaptersForFreeVersion);
            }

        } else if (mygdxgame.platformType == 1) {
            chaptersForFreeVersion = 3;
            if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPadlock("1", chaptersForFreeVersion);
                setPadlock("2", chaptersForFreeVersion);
                setPadlock("3", chaptersForFreeVersion);
            }
        } else {
            chaptersForFreeVersion = 3;
            // Other platform types always lock units from the fourth one onward.
            setPadlock("1", chaptersForFreeVersion);
            setPadlock("2", chaptersForFreeVersion);
            setPadlock("3", chaptersForFreeVersion);
        }
    }

    /**
     * Keys are lowercase with underscores and must match the normalised form of the country
     * setting. Values are six-digit hex colors without an alpha channel.
     */
    private final HashMap<String, String> countryFlagColor = new HashMap<>();

    private void setCountryFlagColors() {
        countryFlagColor.put("mexico", "006847");
        countryFlagColor.put("guatemala", "4997D0");
        countryFlagColor.put("honduras", "0073CF");
        countryFlagColor.put("el_salvador", "0F47AF");
        countryFlagColor.put("nicaragua", "3A75C4");
        countryFlagColor.put("costa_rica", "DA121A");
        countryFlagColor.put("panama", "DA121A");
        countryFlagColor.put("cuba", "002A8F");
        countryFlagColor.put("dominican_republic", "002D62");
        countryFlagColor.put("colombia", "FCD116");
        countryFlagColor.put("venezuela", "CF142B");
        countryFlagColor.put("ecuador", "FFD100");
        countryFlagColor.put("peru", "D91023");
        countryFlagColor.put("bolivia", "D52B1E");
        countryFlagColor.put("chile", "D52B1E");
        countryFlagColor.put("argentina", "74ACDF");
        countryFlagColor.put("uruguay", "5EB6E4");
        countryFlagColor.put("usa", "D52B1E");
        countryFlagColor.put("españa", "AA151B");
        countryFlagColor.put("paraguay", "D52B1E");
        countryFlagColor.put("brazil", "009C3B");

    }

    /**
     * Returns the channels in r, g, b, a order, the layout the particle tint expects.
     */
    public float[] convertColor(Color color) {
        return new float[]{color.r, color.g, color.b, color.a};
    }


    public void createStarTail() {
        // The trail starts off-screen and stays there until the first drag.
        particleStarsTail = new ParticleEffectActor("particleffects/starTail.p");
        particleStarsTail.setPosition(-10, -10);
        groupParticleStars.addActor(particleStarsTail);
    }


    /**
     * The label is refreshed from the new country, and then the new country is saved.
     */
    public void setButtonCountriesFlag(String personalData) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        // The same text is used as the flag drawable name and stored as the country setting.
        style.imageUp = skinFlags.getDrawable(personalData);
        buttonCountries.setStyle(style);
        labCountryCode.setText(MainScreen.fontFactory.getCountryCode(personalData));
        mygdxgame.settings.country = personalData;
        mygdxgame.settings.save();

        // This re-enables the input that the flag button blocked when it opened the countries
        // dialog.
        allowAction = true;
    }

    private void hidePickYourCountry() {
        pickYourCountry.setVisible(false);
    }

    public void hideBannerAds() {
        adsController.hideBanner();
    }

    public void showSSAds() {
        if (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            hideBannerAds();
        } else {
            if (adsController.isInterstitialLoaded()) {
                // Shows an interstitial only if one has already loaded. Nothing is requested here.
                adsController.showInterstitial(null);
            }

        }
    }


    public void animateSettingIcon() {

        buttonSettings.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f), Actions.scaleTo(1, 1, 1.2f, Interpolation.swing)));
    }

    /**
     * tableButtonsIndex is 1-based. Only the first CURRENT button bounces. The rubber sound plays
     * only when the asset manager has loaded it.
     */
    public void animateCurrentButton(int tableButtonsIndex) {
        // The row must already exist. Grade 3 needs three entries in tableButtons.
        Group table = tableButtons.get(tableButtonsIndex - 1);
        Array<Actor> cells = table.getChildren();

        for (Actor cell : cells) {
            if (cell instanceof StateTextButton) {
                StateTextButton button = ((StateTextButton) cell);
                if (button.getState() == StateTextButton.State.CURRENT) {
                    // Rises 20 units in 0.1 seconds and falls 20 units in 0.3 seconds, so the
                    // button ends where it started.
                    button.addAction(Actions.sequence(Actions.moveBy(0, 20, .1f, Interpolation.sineOut), Actions.moveBy(0, -20, .3f, Interpolation.bounceOut)));
                    AssetManager am = mygdxgame.assets.assetManager;
                    StringBuilder soundPath = new StringBuilder();
                    soundPath.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
                    if (am.isLoaded(soundPath.append(mygdxgame.getAudioExtension()).toString(), Sound.class)) {
                        AssetManager am1 = mygdxgame.assets.assetManager;
                        StringBuilder soundPath1 = new StringBuilder();
                        soundPath1.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
                        if (am1.get(soundPath1.append(mygdxgame.getAudioExtension()).toString(), false) != null) {
                            AssetManager am2 = mygdxgame.assets.assetManager;
                            StringBuilder soundPath2 = new StringBuilder();
                            soundPath2.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
                            am2.get(soundPath2.append(mygdxgame.getAudioExtension()).toString(), Sound.class).play(0.3f);
                        }
                    }

                    // Stops at the first CURRENT button, so one tap bounces a single button and
                    // plays the sound once.
                    break;
                }
            }
        }
    }

    private static String extractOptionText(JsonValue value) {
        getValueForKey(value, "teks");
        getValueForKey(value, "image");
        return null;
    }

    private Color getReadableTextColor(String colorHex) {
        Color bgColor = Color.valueOf(colorHex);
        // Uses the weighted luma of the RGB channels. Backgrounds brighter than 0.7 take the first
        // text color, others the second. For example, a pure red background gives about 0.299.
        float brightness = 0.299f * bgColor.r + 0.587f * bgColor.g + 0.114f * bgColor.b;
        // The fallback blue 1e90ff gives about 0.299 × 0.118 + 0.587 × 0.565 + 0.114 × 1.0 ≈ 0.48,
        // so it gets white text.
        return (brightness > 0.7f) ? Color.BLACK : Color.WHITE;
    }


    /**
     * Locks every StateTextButton in a grade's row from child index unlockedCount onward. For
     * example, with unlockedCount 3 the first three units stay open and the fourth onward are
     * locked. The grade is the first number in the text, defaulting to 1.
     */
    public void setPadlock(String numberToExtract, int unlockedCount) {
        Matcher matcher = Pattern.compile("\\d+").matcher(numberToExtract);
        // The grade text is taken as a 1-based row. "1" selects tableButtons row 0, and text with
        // no digit also falls back to row 0.
        int unit = matcher.find() ? Integer.parseInt(matcher.group()) : 1;
        Array<Actor> cells = tableButtons.get(unit - 1).getChildren();

        // A count at or above the row's child count locks nothing. The premium value 999 relies on
        // this.
        for (int i = unlockedCount; i < cells.size; i++) {
            Actor btn = cells.get(i);

            if (btn instanceof StateTextButton) {
                StateTextButton testButton = (StateTextButton) btn;
                testButton.setPadlock(true);
                testButton.setState(StateTextButton.State.LOCKED);
            }
        }
    }

    private String[] quizGrades;



    /**
     * Builds one tab and one unit row per grade from "quiz/math/quiz_math_gN.json". Each row gets
     * ceil(questions / 20) unit buttons. For example, 180 questions give 9 buttons. A missing file
     * skips that grade's tab and buttons, but its empty tableButtons entry is already added, so
     * row indices still line up with grades.
     */
    public void generateEnglishButtons() {
        // The array order gives the row index: "g1" builds tableButtons row 0, and so on.
        quizGrades = new String[]{"g1", "g2", "g3"};
        // Reset on each build, so closeResetDialog relabels only the buttons from this build.
        stateTextButtons = new Array<>();

        Json json = new Json();

        gradeIcons = new Array<>();
        int titleSize = mygdxgame.isTablet ? 34:30;
        fontTitle = TextHelper.createTitleFont(titleSize);

        fontTitle.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontTitle.getData().markupEnabled = true;

        int gradeSize = mygdxgame.isTablet ? 20:18;
        fontGrade = TextHelper.createFont(gradeSize, "ttf/Fredoka-SemiBold.ttf");
        fontGrade.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGrade.getData().markupEnabled = true;

        fontMini = TextHelper.createFont(14, "ttf/MilkyNice.ttf");
        fontMini.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontMini.getData().markupEnabled = true;

        int fontSizeUnit = mygdxgame.isTablet ? 18 : 17;
        styleFontChapter = TextHelper.createFont(fontSizeUnit, "ttf/MilkyNice.ttf");
        styleFontChapter.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        styleFontChapter.getData().markupEnabled = true;

        labelStyle = new Label.LabelStyle();
        labelStyle.font = fontTitle;
        labelStyle.fontColor = Color.WHITE;
        labTitle = new Label("MATH QUIZ", labelStyle);

        labTitle.setAlignment(1);
        Cell c = tableSelector.add(labTitle);
        c.padTop(Value.Fixed.valueOf(mygdxgame.isTablet ? 60 : 0));
        c.padBottom(Value.Fixed.valueOf(mygdxgame.isTablet ? 20 : 10));
        c.padLeft(Value.Fixed.valueOf(20));
        c.padRight(Value.Fixed.valueOf(20));
        c.align(1);
        c.expandY();
        c.row();
        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = fontTitle;
        textButtonStyle.up = MainScreen.atlas.getDrawable("cartoonButtonUp");

        newStyle = new TextButton.TextButtonStyle();

        newStyle.font = fontGrade;
        newStyle.up = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.SCARLET);

        int totalButtonSet = 0;

        // The group keeps one grade tab checked at a time, so checking one tab unchecks the other.
        ButtonGroup<TextButton> gradeButtons = new ButtonGroup<>();

        for (int iGrade = 0; iGrade < quizGrades.length; iGrade++) {

            // These rows are added before the file check so that tableButtons stays index-aligned
            // with grade numbers even when a grade's file is missing.
            tableButtons.add(new Table());
            newButtons.add(new TextButton("New", newStyle));
            horizontalTables.add(new Table());
            horizontalTables.peek().setName("g" + (iGrade + 1));
            // This call is outside the try block. An entry for the grade that is not "math_gN_q"
            // followed by digits makes parseInt throw here, which stops the whole build instead of
            // skipping one grade.
            System.out.println(" - currentActiveButton78: " + (int) Math.ceil((double) getLastQuestionIndex(quizGrades[iGrade]) / totalQuestionPerSet));

            // This local shadows the quizCode field and holds only "g1", "g2" or "g3". The field
            // is set to the longer fileName, such as "quiz_math_g1", in openQuizChapter.
            String quizCode = quizGrades[iGrade];
            String fileName = "quiz_math_" + quizCode;
            FileHandle quizFile = Gdx.files.getFileHandle("quiz/math/" + fileName + ".json", Files.FileType.Internal);
            if (!quizFile.exists()) {
                continue;
            }

            try {
                // A malformed file throws here and is caught below, which skips the rest of that
                // grade.
                questions = (Array<QuizQuestion>) json.fromJson(Array.class, QuizQuestion.class, quizFile);
                // totalButtonSet indexes unitTitlesActive and buttonBG, which hold 9 entries each.
                // More than 180 questions (over 9 sets) would read past them and be caught by the
                // catch below, which stops that grade's remaining buttons.
                totalButtonSet = (int) Math.ceil((double) questions.size / totalQuestionPerSet);
                System.out.println(" - questions.size: " + questions.size);
                System.out.println(" - totalButtonSet.size: " + totalButtonSet);
                gradeStyles.add(new TextButton.TextButtonStyle());

                gradeStyles.peek().font = fontGrade;
                gradeStyles.peek().fontColor = Color.valueOf("202020");
                gradeStyles.peek().checkedFontColor = Color.WHITE;
                gradeStyles.peek().up = MainScreen.atlas.newDrawable("gradeEnglish", Color.WHITE);
                gradeStyles.peek().checked = MainScreen.atlas.newDrawable("gradeEnglish", new Color(1, 1, 1, 0.92f));
                String string;
                // By now activeUILanguage holds the raw preference again, so 0 gives the Spanish
                // label, such as "1.° de primaria".
                if (activeUILanguage == 0) {
                    string = (iGrade+1) + ".° de primaria";
                } else {
                    string = "Grade " + (iGrade+1);
                }
                System.out.println("questions.size3 " +questions.size);
                System.out.println("activeUILanguage " +activeUILanguage);

                TextButton grade = new TextButton(MainScreen.fontFactory.rainbowText(string), gradeStyles.peek());

                gradeButtons.add(grade);
                grade.addListener(new ClickListener() {


                                     @Override
                                     public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                         super.touchUp(event, x, y, pointer, button);
                                         System.out.println("englishQuizGrade clicked");
                                         clickCluckSND.play();

                                         // The name set below is "1", "2" or "3", which is the
                                         // 1-based row index changeGradeButtons expects.
                                         changeGradeButtons(Integer.parseInt(grade.getName()));
                                     }


                });


                // The grade number is stored as the actor name, and the click listener parses it
                // back to choose the row.
                grade.setName(String.valueOf(iGrade+1));
                Cell labelCell = grade.getLabelCell();
                labelCell.padTop(Value.Fixed.valueOf(-2));
                labelCell.padRight(Value.Fixed.valueOf(0));
                labelCell.padLeft(0);

                gradeIcons.add(grade);
                // Only the first grade's button is placed in horiGradeTable, so the tab row shows
                // a single tab. The check further down then forces the active grade back to 1.
                if (iGrade == 0) {
                    Cell cell = horiGradeTable.add(grade);
                    cell.width(160);
                    cell.pad(0, 15, 0, 15);
                }

                for (int i = 0; i < totalButtonSet; i++) {

                    System.out.println("setIndex: " + i);
                    String buttonText = unitTitlesActive[i];

                    StateTextButton buttonQuestion = new StateTextButton(buttonText, mygdxgame, buttonBG[i]);
                    System.out.println("totalButtonSet: " + totalButtonSet);
                    buttonQuestion.setName("Unit " + (i+1));
                    buttonQuestion.setTransform(true);
                    buttonQuestion.setOrigin(1);

                    // Final copies for the listener. finalI1 is the 0-based unit position and sets
                    // the restart index for FINISHED units.
                    StateTextButton finalButtonQuestion = buttonQuestion;
                    int finalI1 = i;
                    buttonQuestion.addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            System.out.println("asdasd" + finalButtonQuestion.getState());
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);

                            // A touch that ends a scroll gesture must not open a unit.
                            if (scrollTable.isPanning() || scrollTable.isDragging() || scrollTable.isFlinging()) {
                                return;
                            }

                            if (editMode) {
                                System.out.println("editMode999");
                                MathQuizSelectorV2.this.animateSettingIcon();

                                return;
                            }

                            // The locked check runs before the allowAction check, so a locked unit
                            // shows the premium toast even while other input is blocked.
                            if (finalButtonQuestion.getState() == StateTextButton.State.LOCKED) {
                                System.out.println("LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!");

                                Gdx.app.log("IAB", "LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!: ");
                                MathQuizSelectorV2.this.showPremiumToast("Premium Only");
                                return;
                            }

                            // allowAction stays false until a dialog callback, or the next screen,
                            // resets it. This blocks double taps while the press animation runs.
                            if (allowAction) {
                                allowAction = false;
                                click.play();
                                finalButtonQuestion.setOrigin(1);
                                finalButtonQuestion.addAction(
                                    Actions.sequence(
                                        Actions.scaleTo(0.95f, 0.95f),
                                        Actions.scaleTo(1f, 1f, 0.4f, Interpolation.bounceOut),
                                        Actions.run(() -> openQuizChapter(fileName, quizCode, finalButtonQuestion, finalI1))
                                    )
                                );
                            }
                        }

                        private void openQuizChapter(String questionCode, String grade, StateTextButton btn, int currentActiveButton) {
                            MathQuizSelectorV2.this.quizCode = questionCode;
                            System.out.println("getQuizIndexFor2: " + getQuizIndexFor(grade));
                            // For CURRENT units getQuizIndexFor returns -1 when no saved entry
                            // holds this grade, and that -1 is passed on as lastQuestionIndex.
                            if (btn.getState().equals(StateTextButton.State.CURRENT)) {
                                lastQuestionIndex = getQuizIndexFor(grade);
                            } else if (btn.getState().equals(StateTextButton.State.FINISHED)) {
                                // FINISHED units restart at totalQuestionPerSet * index + 1. For
                                // example, the third unit (index 2) starts at 41. CURRENT units
                                // resume from the saved index instead. LOCKED units never reach
                                // here.
                                lastQuestionIndex = (totalQuestionPerSet * currentActiveButton) + 1;
                            }
                            // The unit number comes from the button name "Unit N". Names without
                            // it give 0.
                            activeBab = extractNumber(btn.getName());
                            System.out.println("lastQuestionIndex46: " + lastQuestionIndex);
                            closeStage(ButtonNames.BUTTON_ENGLISH.getValue());
                        }
                    });


                    stateTextButtons.add(buttonQuestion);
                    System.out.println("buttonQuestionXXX: " + buttonQuestion.getName());
                    // Narrower screens, with an aspect ratio below 1.9, get 20 units of side
                    // padding per button, and wider ones get 30.
                    float buttonDown = mygdxgame.aspectRatio <1.9f ? 20 : 30;



                    if (mygdxgame.isTablet) {
                        Cell c2 = tableButtons.get(iGrade).add(buttonQuestion);
                        c2.width(buttonQuestion.getWidth());
                        c2.height(buttonQuestion.getHeight());

                        // Pads are top, left, bottom and right. Tablets keep each button's own
                        // size and phones use fixed 120 by 120 cells.
                        c2.pad(20, 17, 40, 17);

                    } else {
                        Cell c2 = tableButtons.get(iGrade).add(buttonQuestion);
                        c2.width(120);
                        c2.height(120);
                        c2.pad(0, buttonDown, 60, buttonDown);
                    }
                    // Wraps the unit grid after every fourth button.
                    if ((i + 1) % 4 == 0) {
                        tableButtons.get(iGrade).row();
                    }
                }

            } catch (Exception e) {
                Gdx.app.error("QuizLoader", "Failed to load quiz for " + quizCode, e);
            }
        }

        if (mygdxgame.isTablet) {
            Cell gradeButtonCell = tableSelector.add(horiGradeTable);
            gradeButtonCell.pad(30, 0, 30, 0);
            gradeButtonCell.row();
        } else {
            Cell gradeButtonCell = tableSelector.add(horiGradeTable);
            gradeButtonCell.pad(10, 0, 20, 0);
            gradeButtonCell.row();
        }


        // Row 0 is added here only for the first layout. changeGradeButtons below clears
        // tableSelector and adds the active grade's row instead.
        tableSelector.add(tableButtons.get(0));

        System.out.println( "gradeIcons size: " +gradeIcons.size);
        System.out.println( "activeGradeXX: " +activeGrade);
        System.out.println( "horiGradeTable: " +horiGradeTable.getChildren().size);
        // When only one tab exists, a saved grade of 2 or 3 would point at a missing tab, so it is
        // reset to 1.
        if (horiGradeTable.getChildren().size==1) {
            activeGrade=1;
        }
        gradeIcons.get(activeGrade-1).setChecked(true);
        // This also writes activeGrade back to the settings, so a saved grade that was reset to 1
        // above is stored as 1.
        changeGradeButtons(activeGrade);

        System.out.println( "juio: " +tableButtons.get(0).getChildren().size);

        System.out.println( "stateTextButtons.size: " +stateTextButtons.size);

    }

    /**
     * Rebuilds the selector from scratch: an empty spacer cell, the grade tabs, then the chosen
     * grade's unit row. The index is 1-based. The choice is persisted so the next create() reopens
     * the same grade.
     */
    public void changeGradeButtons(int index) {
        System.out.println("changeGradeButtons: " + index);

        // Clear the table (and all children)
        tableSelector.clearChildren(false);

        Cell gradeButtonCell = tableSelector.add();
        gradeButtonCell.padTop(Value.Fixed.valueOf(mygdxgame.isTablet ? 20 : 0));
        gradeButtonCell.padBottom(Value.Fixed.valueOf(mygdxgame.isTablet ? 20 : 10));
        gradeButtonCell.padLeft(Value.Fixed.valueOf(20));
        gradeButtonCell.padRight(Value.Fixed.valueOf(20));
        gradeButtonCell.align(1);
        gradeButtonCell.expandY();
        gradeButtonCell.row();


        if (mygdxgame.isTablet) {
            Cell cell = tableSelector.add(horiGradeTable);
            cell.pad(0, 0, 30, 0); // Tablet
            cell.row();
        } else {
            Cell cell = tableSelector.add(horiGradeTable);
            cell.pad(10, 0, 10, 0); // Phone/small screen
            cell.row();
        }

        // index - 1 must point at an existing row. For example, grade 3 needs three rows in
        // tableButtons.
        tableSelector.add(tableButtons.get(index - 1));
        // Every tab switch spins the new row's buttons, one after another.
        rotateButtonsSmoothly(tableButtons.get(index - 1).getChildren());
        // Update active grade
        activeGrade = index;

        // Save to user preferences
        mygdxgame.gameSettings.mathGrade = String.valueOf(activeGrade);
        // Saved on every switch, including the call at the end of generateEnglishButtons.
        mygdxgame.gameSettings.save();
    }

    @Override
    public void closeResetDialog() {
        // Titles are chosen from the saved language flag ("0" means Spanish), and every unit
        // button is relabelled with the title for its unit number.
        allowAction = true;
        if (mygdxgame.settings.mathLanguage.equalsIgnoreCase("0")) {
            unitTitlesActive = unitTitlesES;
        } else {
            unitTitlesActive = unitTitlesEN;
        }
        for (int i = 0; i < stateTextButtons.size; i++) {
            // Button names come from "Unit " + (i + 1), so "Unit 3" reads title index 2. A name
            // without a unit number gives index -1, and the array access throws.
            stateTextButtons.get(i).setText(unitTitlesActive[extractNumber(stateTextButtons.get(i).getName()) - 1]);
        }
    }


    public void showPremiumToast(String mess) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(mess);
            myToast.animateShow(true);
        }

    }

    @Override
    public void render() {

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();


    }


    @Override
    public void update() {
        // The close button follows the dialog's top-right corner while it is shown, scaled by the
        // dialog's Y scale.
        if (dialogIsShown) {
            // With the dialog at its default 420 by 280 and scale 1, the button sits 70% of its
            // own width inside the right edge and 90% of its height below the top edge.
            closeButtonDialog.setPosition(tableDialog.getX() + tableDialog.getWidth() - closeButtonDialog.getWidth() * 0.7f,
                    tableDialog.getY() + tableDialog.getHeight() * (tableDialog.getScaleY()) - closeButtonDialog.getHeight() * 0.9f);
        }


        // The star effect actor is advanced here by hand, because it is not on the stage.
        starmenuPEActor.act(Gdx.graphics.getDeltaTime());
        if (showConsole) {
            DebugPrinter.printTo(mygdxgame, new StringBuilder().append(stConsole), console);
        }
    }



    @Override
    public void resize(int i, int i1) {
        // FitViewport keeps the design aspect ratio and adds bars for the rest of the screen.
        stage.getViewport().update(i, i1);
    }

    @Override
    public void saveData() {
        System.out.println("gradeToBeResetted: " + gradeToBeResetted);
        resetQuiz(gradeToBeResetted);
    }

    /**
     * Returns the number after the first "g", for example "math_g2_q3" gives 2. It returns -1 when
     * there is none.
     */
    public int getGrade(String entry) {
        Matcher matcher = Pattern.compile("g(\\d+)").matcher(entry);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return -1;
    }

    /**
     * Returns N from the first entry containing the grade text with the shape "<a>_<b>_qN", for
     * example "math_g1_q5" gives 5. A non-numeric N, or no matching entry, gives -1. The match
     * uses contains, so "g1" would also match an entry for a grade such as "g10".
     */
    public int getQuizIndexFor(String grade) {
        PrintUtil.printJoined("getQuizIndexFor: ", grade, System.out);
        // Iterate through the lastQuiz list to find the entry matching the grade
        for (String entry : lastQuiz.lastQuizData) {
            if (entry.contains(grade)) {
                // Extract the quiz index from the entry (e.g., "math_g1_q5")
                String[] parts = entry.split("_");
                // Only entries with exactly three underscore-separated parts count, so
                // "math_g1_q5" qualifies and "math_g1_x_q5" does not.
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1; // Grade not found
    }
    /**
     * Strips the "math_<grade>_q" prefix and parses the rest, for example "math_g3_q41" gives 41.
     * It returns 0 when no entry contains the grade. A matching entry with any other shape makes
     * parseInt throw.
     */
    public int getLastQuestionIndex(String grade) {
        Gdx.app.log("IAB", "grade: " + grade);
        for (String entry : lastQuiz.lastQuizData) {
            if (entry.contains(grade)) {
                // The grade text becomes part of a regular expression, so it is expected to be a
                // plain grade key such as "g1".
                String idx = entry.replaceAll("math_" + grade + "_q", "");
                return Integer.parseInt(idx);
            }
        }
        return 0;
    }
    /** The stored last-question entries ("math_gN_qM"), read again from the store file. */
    public Array<String> getMathLastQuiz() {
        // Reads from the store each call rather than returning the lastQuiz held by this screen.
        return MathLastQuizStore.load();
    }

    @Override
    public void resetAllChapters() {
        MathLastQuizStore.reset();
        MathLastQuizStore.clear();
    }

    @Override
    public void resetQuestion(String grade) {
        resetQuiz(grade);
    }

    private InputMultiplexer multiplexer;
    public String gradeToBeResetted = "";
    /**
     * Puts the grade's unit buttons back to the first-unit state, then rewrites only the first
     * matching entry to "_q1" and saves. If no entry contains "math_" + grade, only the buttons
     * change, but the file is still rewritten.
     */
    public void resetQuiz(String grade) {
        setButtonState(grade);
        System.out.println("grade: " + grade);
        for (int i = 0; i < lastQuiz.lastQuizData.size; i++) {
            if (lastQuiz.lastQuizData.get(i).contains("math_" + grade)) {
                // For example, grade "g2" is written back as "math_g2_q1".
                lastQuiz.lastQuizData.set(i, "math_" + grade + "_q1");
                break; // stop once found
            }
        }

        saveLastQuiz();
    }

    /**
     * Takes the first number in the grade text as a 1-based row into tableButtons, and falls back
     * to row 1 when there is no digit. A number beyond the rows that were built throws.
     */
    public void setButtonState(String grade) {
        String numberGar = grade;
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(numberGar);
        // As in setPadlock, "3" selects row index 2, and text without a digit selects row 0.
        int extractedNumber = matcher.find() ? Integer.parseInt(matcher.group()) : 1;

        Table barisTerpilih = tableButtons.get(extractedNumber-1);
        // The first button becomes current, all others locked
        Array<Actor> cells = barisTerpilih.getChildren();

        for (int i = 0; i < cells.size; i++) {
            Actor btn = cells.get(i);
            if (btn instanceof StateTextButton) {
                StateTextButton testButton = (StateTextButton) btn;
                // Index 0 of the row is its first child, so the first unit becomes CURRENT and
                // every later StateTextButton becomes LOCKED.
                if (i == 0) {
                    testButton.setState(StateTextButton.State.CURRENT);

                } else {
                    testButton.setState(StateTextButton.State.LOCKED);
                }
            }
        }
    }



    @Override
    public void resume() {
        // finishLoading blocks the render thread until every queued asset is reloaded.
        mygdxgame.assets.assetManager.update();
        mygdxgame.assets.assetManager.finishLoading();
    }

    /**
     * disposing is set first so that listeners and delayed actions that fire during teardown
     * return early.
     */
    @Override
    public void dispose() {

        disposing = true;

        // Fonts and particle effects made by this screen are disposed here. The stage is disposed
        // last, after the resources its actors draw with.
        particleStarsTail.dispose();
        pickYourCountry.dispose();
        backgroundDisposable.dispose();
        unloadAssets();
        fontTitle.dispose();
        fontGrade.dispose();
        fontMini.dispose();
        styleFontChapter.dispose();
        fontRoboto.dispose();

        for(int i=0;i<allButtonsToDispose.size;i++) {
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
     * The rubber sound and the flag atlas are queued only when not already loaded, which avoids
     * loading twice on re-entry.
     */
    public void loadAssets() {
        AssetManager am = mygdxgame.assets.assetManager;
        StringBuilder soundPath = new StringBuilder();
        soundPath.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
        if (!am.isLoaded(soundPath.append(mygdxgame.getAudioExtension()).toString(), Sound.class)) {
            AssetManager am1 = mygdxgame.assets.assetManager;
            StringBuilder soundPath1 = new StringBuilder();
            soundPath1.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
            am1.load(soundPath1.append(mygdxgame.getAudioExtension()).toString(), Sound.class);
        }

        if (!mygdxgame.assets.assetManager.isLoaded("skin/flags.pack", TextureAtlas.class)) {
            mygdxgame.assets.assetManager.load("skin/flags.pack", TextureAtlas.class);
        }

    }

    public void unloadAssets() {
        AssetManager am = mygdxgame.assets.assetManager;
        StringBuilder soundPath = new StringBuilder();
        soundPath.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
        if (am.isLoaded(soundPath.append(mygdxgame.getAudioExtension()).toString(), Sound.class)) {
            AssetManager am1 = mygdxgame.assets.assetManager;
            StringBuilder soundPath1 = new StringBuilder();
            soundPath1.append(mygdxgame.getSoundDirectory()).append("/misc/rubber");
            am1.unload(soundPath1.append(mygdxgame.getAudioExtension()).toString());
        }
        if (mygdxgame.assets.assetManager.isLoaded("skin/flags.pack", TextureAtlas.class)) {
            mygdxgame.assets.assetManager.unload("skin/flags.pack");
        }
    }

    @Override
    public void fromMainActivity(int requestCode) {
        Gdx.app.log("IAB", "fromMainActivityfromMainActivity MyGDX");
        // For request 8001, padlocks are refreshed only after a purchase is confirmed, but input
        // is re-enabled either way.
        if (requestCode == 8014) {
            // Request 8014 only preloads ads, and only for non-premium users.
            if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                mygdxgame.ads.preload();
            }
        }
        // Request 8001 re-checks premium, so a purchase unlocks the padlocks without leaving the
        // screen.
        if (requestCode == 8001) {
            if (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                setPremiumPadlocks();
            }

            allowAction = true;


        }
    }

    @Override
    public void cancelDialog() {
        allowAction = true;
    }

    /**
     * Loads per-grade progress from local storage, one entry per line. A missing file, an empty
     * file, or any read or parse exception falls back to the three defaults and writes them out. A
     * readable file is padded with missing grades and reordered, but it is saved only when padding
     * happened.
     */
    public void loadUserData() {
        FileHandle lastQuizFile = Gdx.files.getFileHandle("quiz/math/lastQuiz.txt", Files.FileType.Local);

        lastQuiz = new LastQuiz();

        // If file does NOT exist → recreate everything
        if (!lastQuizFile.exists()) {
            Gdx.app.log("QuizLoader", "lastQuiz.txt does not exist, creating defaults");

            createDefaultLastQuiz();
            saveLastQuiz();
            return;
        }

        // If file exists but is invalid → repair
        try {
            // The text is trimmed so that leading or trailing blank lines add no entries.
            String raw = lastQuizFile.readString(null).trim();
            // Splits on both Unix and Windows line endings.
            String[] lines = raw.split("\\r?\\n");

            for (String line : lines) {
                if (!line.trim().isEmpty()) {
                    lastQuiz.lastQuizData.add(line.trim());
                }
            }

            // An all-blank file throws here on purpose so that the catch block recreates the
            // defaults.
            if (lastQuiz.lastQuizData.size == 0) {
                throw new Exception("lastQuiz.txt is empty");
            }
            // Padding has to come before sorting. The sort keeps only grade keys found in
            // DEFAULT_LAST_QUIZ, in that order, so padding first gives every grade a slot at index
            // N-1.
            boolean repaired = ensureLastQuizHasDefaults();
            sortLastQuizToCanonicalOrder();
            // Save ONLY if repaired
            if (repaired) {
                Gdx.app.log("QuizLoader", "lastQuiz.txt repaired, saving updated file");
                saveLastQuiz();
            }
            Gdx.app.log("QuizLoader", "Loaded lastQuiz.txt (" + lastQuiz.lastQuizData.size + " entries)");
            for (String line : lastQuiz.lastQuizData) {
                Gdx.app.log("QuizLoader", " -> " + line);
            }

        } catch (Exception e) {
            Gdx.app.error(
                    "QuizLoader",
                    "Failed to read lastQuiz.txt, creating defaults",
                    e
            );
            createDefaultLastQuiz();
            saveLastQuiz();
        }
    }

    /**
     * Appends the default "_q1" entry for every grade key missing from the saved data. It returns
     * true only when something was added, so the caller rewrites the file only after a repair.
     */
    private boolean ensureLastQuizHasDefaults() {
        boolean changed = false;

        for (String defaultEntry : DEFAULT_LAST_QUIZ) {
            String defaultGrade = extractGradeKey(defaultEntry);

            boolean found = false;
            for (String saved : lastQuiz.lastQuizData) {
                if (extractGradeKey(saved).equals(defaultGrade)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                lastQuiz.lastQuizData.add(defaultEntry);
                changed = true;

                Gdx.app.log(
                        "QuizLoader",
                        "Added missing grade entry: " + defaultEntry
                );
            }
        }

        return changed;
    }

    /**
     * The grade key is everything before the first "_q". For example, "math_g2_q15" gives
     * "math_g2". An entry without "_q" is returned whole, so it never matches a default key.
     */
    private String extractGradeKey(String entry) {
        // For example, "math_g2" with no "_q" is returned as "math_g2".
        int idx = entry.indexOf("_q");
        if (idx == -1) return entry;
        return entry.substring(0, idx);
    }

    private void createDefaultLastQuiz() {
        Gdx.app.log("QuizLoader", "createDefaultLastQuiz");
        // A fresh LastQuiz is created so that entries added before a failed read are discarded
        // rather than mixed with the defaults.
        lastQuiz = new LastQuiz();
        for (String defaultQuiz : DEFAULT_LAST_QUIZ) {
            lastQuiz.lastQuizData.add(defaultQuiz);
        }

        Gdx.app.log(
                "QuizLoader",
                "Default LastQuiz created with " + lastQuiz.lastQuizData.size + " entries"
        );
    }


    /**
     * Rebuilds lastQuizData in DEFAULT_LAST_QUIZ order (g1, g2, g3), keeping only the first saved
     * entry per grade key. Entries whose grade key matches no default are dropped. Grade N's
     * progress is then found at index N-1, and duplicates for one grade collapse to the first one
     * seen.
     */
    private void sortLastQuizToCanonicalOrder() {
        Array<String> sorted = new Array<>();

        for (String defaultQuiz : DEFAULT_LAST_QUIZ) {
            String grade = extractGradeKey(defaultQuiz);

            for (String saved : lastQuiz.lastQuizData) {
                if (extractGradeKey(saved).equals(grade)) {
                    sorted.add(saved);
                    break;
                }
            }
        }

        // The list is cleared and then refilled from the backing array of sorted, copying exactly
        // sorted.r elements from index 0.
        lastQuiz.lastQuizData.clear();
        lastQuiz.lastQuizData.addAll(sorted, 0, sorted.size);
    }

    /**
     * Writes one entry per line, with the final newline trimmed. A failed write is logged and
     * swallowed, so in-memory progress stays as it was.
     */
    public void saveLastQuiz() {
        if (lastQuiz == null || lastQuiz.lastQuizData == null) {
            Gdx.app.log("QuizLoader", "Cannot save: lastQuiz is null");
            System.out.println("Cannot save: lastQuiz is null");
            return;
        }

        FileHandle handle = Gdx.files.getFileHandle("quiz/math/lastQuiz.txt", Files.FileType.Local);

        StringBuilder data = new StringBuilder();
        for (String line : lastQuiz.lastQuizData) {
            data.append(line).append("\n");
        }

        try {
            // Trimming drops the final newline. Passing false overwrites the file instead of
            // appending to it.
            handle.writeString(data.toString().trim(), false, null);
            Gdx.app.log("QuizLoader", "Saved lastQuiz.txt with " + lastQuiz.lastQuizData.size + " entries");
            System.out.println("Saved lastQuiz.txt with " + lastQuiz.lastQuizData.size + " entries");
        } catch (Exception e) {
            Gdx.app.error("QuizLoader", "Failed to save lastQuiz.txt", e);
            System.out.println("Failed to save lastQuiz.txt " + e);
        }
    }

}
