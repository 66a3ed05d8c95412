/*
 * Builds and wires up one math quiz screen when create() runs. It splits the question code into
 * subject and grade, reads saved progress for the current chapter, copies user settings and
 * profile flags into fields, loads assets, and then builds a classroom-style scene, a toolbar of
 * animated buttons, dialogs, a drawing canvas and a toast. The listeners share the allowAction
 * flag, so a tapped control blocks the others until its press animation ends. The order of calls
 * matters: assets finish loading before fonts and sounds are looked up, the quiz file loads before
 * its language is applied, and createTable() runs before mainStack and mainTableA are used. Input
 * is routed to the stage only at the very end.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.DialogSettingsMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.VerticalBarsActor;

import unnamed.SpanishAudioLoader;
import unnamed.TouchListener;
import unnamed.AnaCharacterActor;
import unnamed.EmptyWidget;
import unnamed.ActorLayout;
import unnamed.CountryLabel;
import unnamed.AssetChecker;
import unnamed.RolloutParameterAdapter;
import unnamed.WallClockActor;
import unnamed.BaseScreen;
import unnamed.ActorGroup;
import unnamed.BitmapFont;
import unnamed.Soundtrack;
import unnamed.TexturePatch;
import unnamed.DialogSize;
import unnamed.TransportContextLoader;
import unnamed.BuyPremiumScreen;
import unnamed.GameStage;
import unnamed.GameSettings2;
import unnamed.TextureRegion;
import unnamed.ActionFactory;
import unnamed.PremiumBanner;
import unnamed.ValueHolder;
import unnamed.LabelButton;
import unnamed.Drawable3;
import unnamed.TintedDrawable2;
import unnamed.TextHelper;
import unnamed.CatCharacterActor;
import unnamed.Actions;
import unnamed.TextLabel;
import unnamed.SoundEffect2;
import unnamed.BillingInterface;
import unnamed.SkinPack;
import unnamed.ObjectArray;
import unnamed.InputAdapter;
import unnamed.InputEvent;
import unnamed.App;
import unnamed.ActorAlignX;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.ButtonTable;
import unnamed.InputMultiplexer;
import unnamed.Viewport;
import unnamed.ActorAlignY;
import unnamed.AdsController;
import unnamed.AssetLocation;
import unnamed.ComponentFactory2;
import unnamed.Touchable;
import unnamed.ActorCenterX;
import unnamed.AssetFileHandle;
import unnamed.Color;
import unnamed.GameApp;
import unnamed.AssetFactory;
import unnamed.ArcIndicator;

/**
 * Acts as the callback target for its own dialogs and drawing canvas. create() passes this
 * instance into each of them, so they report back through the interface methods it implements. All
 * widgets live on a single GameStage built in create().
 */
public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private final String questionCode;
    /**
     * Set only by the constructor. In the code shown it is only printed to the log in create().
     */
    private final int lastQuestionIndex;
    /**
     * Chapter number. It forms part of the saved-progress key ("math_g" + mathGrade + "_bab" +
     * activeBab), selects the quiz loaded by loadQuizFromFile(), and is handed to the settings
     * dialog.
     */
    private int activeBab;
    /**
     * Shared tap gate. Listeners that check it set it to false before their press animation, and
     * the animation's final run step sets it back to true. The home button leaves it false because
     * it moves on to backToMenu().
     */
    private boolean allowAction = true;
    private VerticalBarsActor bars;
    private GameStage stage;
    /**
     * Assigned near the end of create(), after the miniBoard listener that calls it is attached.
     * Input only reaches that listener once the multiplexer is installed, which happens after the
     * toast exists.
     */
    private PremiumBanner myToast;
    private GameApp mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;

    private SoundEffect2 cluck, click;
    private Soundtrack soundtrack;

    private ButtonTable mainTableA;

    private BitmapFont fontRegular, fontItalicSmall, fontMiniBoard, fontNameTaq;

    private BlackboardActor miniBoard;

    private DrawingCanvas drawingCanvas;

    private ImageButton backButtonToolTips, buttonRemoveTwoOptions, buttonShowCanvas, buttonHome, buttonSettings,
            buttonSwitchMathLanguage, buttonStore;

    /**
     * Answer buttons. The remove-options handler subtracts 2 from this array's size to choose
     * which dialog text to show.
     */
    private ObjectArray<LabelButton> options;
    /**
     * Assigned in create() only when the user is not premium. Premium users leave it unset.
     */
    private GameSettings2 store;
    /**
     * showConsole comes from the profile's console setting. disposing makes the store button
     * ignore presses.
     */
    private boolean showConsole = false, disposing = false;
    private TextLabel console, labLog, nametaq;
    /**
     * Filled at the end of create() with the report built by mygdxgame.buildAssetReport().
     */
    private String stConsole;
    private ArcIndicator clickAnimationDisposable;

    private EmptyWidget mainStack;

    private float width, height;

    /**
     * notch holds the reported notch height, capped at 30 in create(). lastQ is the last question
     * index read from saved progress for the current chapter.
     */
    private int notch, lastQ;
    /**
     * Index passed to mygdxgame.strings.get() for every UI text. create() sets it to 3 when the
     * profile language index is 0, and to 0 otherwise.
     */
    private int activeUILanguage = 0;
    private String mathGrade;
    private CatCharacterActor catActor;
    private SkinPack catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas;

    private AnaCharacterActor anaActor;
    private SkinPack anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas;
    private BuyPremiumScreen seabedOfflineAd;


    private ActorGroup groupParticleFront, groupParticleBack;

    private InputMultiplexer multiplexer;
    private InputAdapter backProcessor;


    private AnswerData userAnswerData;

    private SkinMathQuiz mySkin;

    private ObjectArray<String> mathLastQuiz;
    private LastQuiz lastQuiz;
    private DialogSettingsMathQuiz dialogSettings;

    private ActorGroup howToGroup;
    private ImageActor imBlackHowTo, imMap, imBGWall, imBGFloor, imWallAccent, imWallGraduation, imBunting,
            imCongratulations, imArrow, imArrowButtonShowCanvas, imArrowBUttonMinimize, imMatress,
            imTable, imBookshelf, imVase, imWindows, imButterflies,
            closePreviewIcon, blackBGPreviewImage;

    private ImageButton ibInstruction;
    private TextLabel labEnlargeImage, labMinimizePanel, labShowInstruction, labClickToShowCanvas;

    /**
     * String flags with fallback values. create() overwrites all four from mygdxgame.settings
     * before they are used.
     */
    String largerFont = "0", showInstruction = "0", showAnimation = "1", pencilSize = "1";
    /**
     * Compared case-insensitively against "españa" in create(). A match clears latam; any other
     * value leaves latam true.
     */
    private String activeLingua = "españa";
    private ActorGroup groupBiggerImage;
    private CountryLabel tooltipRemoveTwoOptions;
    private ActorLayout containerButtonShowCanvas, containerButtonSwitchMathLanguage;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    /**
     * mathInIndonesia is true when the settings' mathLanguage is "0". The switch-language button
     * toggles it together with the saved setting.
     */
    private boolean latam = true, mathInIndonesia = true;

    /**
     * Filled from the question code in create(). activeGrade also names the interstitial placement
     * shown after the fade-in.
     */
    String activeGrade = "", activeSubject = "";

    /**
     * Stores references only. All loading and widget building waits for create(), so none of the
     * fields below are ready until create() has run.
     */
    public MathQuizV2(GameApp mygdxgame, AdsController adsController, BillingInterface iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion, int maxChapter) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.activeBab = activeBab;
        this.mathGrade = mathGrade;
    }

    /**
     * Builds the whole screen in one pass. Each step reads fields set by the steps before it, so
     * the order must be kept: code parsing, settings, assets, fonts and skin, stage, dialogs, quiz
     * data, characters, buttons, scenery, stage layering, then input and the timed fade-in.
     */
    @Override
    public void create() {
        System.out.println("questionCode: " + questionCode);
        System.out.println("buttonQuestion: " + lastQuestionIndex);

        // Needs at least three underscore-separated parts, otherwise indexing SplitA[2] throws.
        // For a code such as "x_y_z", activeSubject becomes "y" and activeGrade becomes "z".
        String[] SplitA = questionCode.split("_");
        activeGrade = SplitA[2];
        activeSubject = SplitA[1];


        mathLastQuiz = MathLastQuizStore.load();
        // Builds the key used to look up saved progress. With mathGrade "2" and activeBab 4, the
        // key is "math_g2_bab4".
        String mathCode = "math_g" + mathGrade + "_bab" + activeBab;

        // Reads this chapter's last question index from the list just loaded from the store.
        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, mathCode);
        System.out.println("mathCode: " + mathCode);
        System.out.println("lastQ: " + lastQ);


        System.out.println("Math V2: ");


        // Copies the current settings into fields. Later listeners and dialogs read these fields
        // rather than re-reading the settings.
        largerFont = mygdxgame.settings.largerFont;
        showInstruction = mygdxgame.settings.showInstruction;
        showAnimation = mygdxgame.settings.showAnimation;
        activeLingua = mygdxgame.settings.activeLingua;
        if (activeLingua.equalsIgnoreCase("españa")) {
            latam = false;
        }

        // Parsing and then re-formatting normalises the value, so "01" becomes "1". A non-numeric
        // setting throws NumberFormatException here.
        pencilSize = String.valueOf(Integer.parseInt(mygdxgame.settings.pencilSize));


        // Maps the profile language index to a string-table index. 0 gives 3, and any other number
        // gives 0. A non-numeric index throws.
        int langlange = Integer.parseInt(mygdxgame.profile.languageIndex);

        System.out.println("langlange: " + langlange);

        if (langlange == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        // Any console setting other than "0", including "1" or "yes", turns the on-screen console
        // on.
        if (mygdxgame.profile.consoleSetting.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        // Loading finishes here, before createFonts() and the sound and skin lookups below, so
        // those lookups run against loaded assets.
        loadAssets();
        mygdxgame.resources.assetManager.finishLoading();

        // "0" selects the Indonesian math text. Any other value selects the alternative, the same
        // encoding the switch-language button writes back.
        mathInIndonesia = (mygdxgame.settings.mathLanguage.equalsIgnoreCase("0")); // 0: math in indonesia

        createFonts();

        clickAnimationDisposable = new ArcIndicator(1.125f, 40f, 48f, Interpolation.SWING_OUT, Color.BLACK);

        mySkin = new SkinMathQuiz(mygdxgame);

        // World size comes from the design dimensions. width and height are later read back from
        // this viewport, so the full-screen layers match it.
        Viewport viewport = new Viewport(GameApp.designWidth, GameApp.designHeight);
        stage = new GameStage(viewport);

        mygdxgame.resources.assetManager.finishLoading();


        // Background music only plays when the asset exists. Otherwise soundtrack stays null and
        // the screen is silent.
        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"),
                mygdxgame.resources.assetManager, Soundtrack.class)) {
            soundtrack = (Soundtrack) AssetFactory.get(mygdxgame,
                    new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"),
                    mygdxgame.resources.assetManager, Soundtrack.class);
            soundtrack.play();
        }


        // Each dialog receives this screen as its callback, which is why the class implements
        // their interfaces.
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedMathQuizDisposable(mygdxgame, mySkin, this);
        dialogNextChapterButtonDisposable = new MessageDialogFinishWithNextChapterButtonDisposable(mygdxgame, mySkin, this);

        dialogShowAdMathQuizDisposable = new MessageDialogShowAdMathQuizDisposable(mygdxgame, mySkin, this);

        // The enlarged-image overlay starts hidden and full-screen. It is transform-enabled so
        // that it can be scaled as a whole.
        groupBiggerImage = new ActorGroup();
        // width and height are read from the viewport here, so this group and the preview
        // background are sized to the world size.
        width = stage.viewport.worldWidth;
        height = stage.viewport.worldHeight;
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);


        Drawable3 trClose = GameApp.atlas.getDrawable("closeSSAds");
        closePreviewIcon = new ImageActor(trClose);
        closePreviewIcon.addListener(new TouchListener() {

            // Closing the preview clears allowAction before calling closeBiggerImagePreview().
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                allowAction = false;
                closeBiggerImagePreview();
            }
        });


        Drawable3 dBlackPix = mygdxgame.skin.getDrawable("boxWhite");

        blackBGPreviewImage = new ImageActor(dBlackPix);
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(Color.WHITE);
        blackBGPreviewImage.addListener(new TouchListener() {

            // The backdrop only closes the preview while the close icon is visible. Taps on it at
            // other times are ignored.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!closePreviewIcon.isVisible()) return;
                allowAction = false;
                closeBiggerImagePreview();
            }
        });


        // Answer and last-quiz holders must exist before loadQuizFromFile() runs.
        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        ValueHolder<String> vh = new ValueHolder<>();

        // The chapter's quiz is loaded first, and only then is the active math language applied to
        // it. changeActiveQuestionBabLanguage() depends on this order.
        loadQuizFromFile(activeBab);

        changeActiveQuestionBabLanguage();


        // width and height are re-read from the viewport so that the layout below uses the world
        // size.
        width = stage.viewport.worldWidth;
        height = stage.viewport.worldHeight;

        // Each character is built from four atlases: idle, fun, sad and single-frame. The first
        // three are loaded from the same idle atlas file.
        anaIdleAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/anaIdle.atlas", AssetLocation.FileType.Internal));
        anaFunAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/anaIdle.atlas", AssetLocation.FileType.Internal));
        anaSadAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/anaIdle.atlas", AssetLocation.FileType.Internal));
        anaSingleFrameAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/anaSingleFrame.atlas", AssetLocation.FileType.Internal));

        anaActor = new AnaCharacterActor(anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas);
        anaActor.addListener(new TouchListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("showInstruction: " + showInstruction);

                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Touch is turned off on anaActor, so its listener, which only logs showInstruction,
        // receives no taps.
        anaActor.setTouchable(Touchable.disabled);

        catIdleAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/catIdle.atlas", AssetLocation.FileType.Internal));
        catFunAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/catIdle.atlas", AssetLocation.FileType.Internal));
        catSadAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/catIdle.atlas", AssetLocation.FileType.Internal));
        catSingleFrameAtlas = new SkinPack(new AssetFileHandle(App.context.assetManager, "skin/characters/catSingleFrame.atlas", AssetLocation.FileType.Internal));


        catActor = new CatCharacterActor(catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas);
        catActor.addListener(new TouchListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });



        // Both effects come from the asset manager already loaded above. Every later use still
        // checks click for null before playing it.
        click = mygdxgame.resources.assetManager.get(SoundEffect2.class, SpanishAudioLoader.click2Path);
        cluck = mygdxgame.resources.assetManager.get(SoundEffect2.class, SpanishAudioLoader.clickClucksPath);


        Object defaultStyle = TextLabel.DEFAULT;
        TextLabel.LabelStyle ls = mySkin.getLabDialogDescription();
        labLog = new TextLabel("", ls);

        // The home button is transform-enabled with origin 1, so its press animation scales it
        // about that origin.
        ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
        bStyle.imageUp = GameApp.atlas.getRegion("buttonHomeSquare");
        buttonHome = new ImageButton(bStyle);
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new TouchListener() {
            // Acts on touch down rather than touch up. It only acts when the button is enabled and
            // no other action is running. It shrinks to 0.95, springs back to 1 over 0.7 seconds,
            // and only then calls backToMenu(). allowAction stays false so nothing else can start
            // meanwhile.
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttonHome.isDisabled() && allowAction) {

                    allowAction = false;
                    if (click != null) click.play();
                    buttonHome.addAction(Actions.sequence(Actions.setScale(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                            Actions.run(() -> backToMenu())));
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // Both blackboard fonts are 26 px on tablets and 22 px otherwise, with padding 2 and
        // flipped regions. The miniBoard text uses fontMiniBoard.
        TexturePatch blackboardPatch = GameApp.atlas.getPatch("blackboard");

        fontMiniBoard = TextHelper.createFont((mygdxgame.isTablet) ? 26 : 22, "ttf/Fredoka-Medium.ttf");
        fontMiniBoard.getData().layout.setPadding(2, 2);
        fontMiniBoard.region.flipY = true;


        fontNameTaq = TextHelper.createFont((mygdxgame.isTablet) ? 26 : 22, "ttf/Fredoka-SemiBold.ttf");
        fontNameTaq.getData().layout.setPadding(2, 2);
        fontNameTaq.region.flipY = true;
        miniBoard = new BlackboardActor(blackboardPatch, fontMiniBoard, "UNIT 1\nAyo Membilang sampai dengan 10");

        // The blackboard is 340×210 on tablets and 280×170 on phones.
        if (mygdxgame.isTablet) {
            miniBoard.setSize(340, 210);
        } else {
            miniBoard.setSize(280, 170);
        }

        miniBoard.addListener(new TouchListener() {
            // Tapping the blackboard repeats its current text in the toast on a dark green
            // background.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                myToast.setText(miniBoard.getText());
                myToast.showWithColor(Color.fromHex("274130"));

                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Anchor of the toolbar. The settings, language, canvas and remove-options controls are
        // laid out to its right, based on its position and width.
        buttonHome.setPosition(39, 20);
        buttonHome.setDisabled(false);


        ImageButton.ImageButtonStyle bStyleBack = mySkin.getImageButtonStyleBackButton();

        backButtonToolTips = new ImageButton(bStyleBack);


        // centre the tooltip horizontally and vertically on the home button
        float tooltipX = TransportContextLoader.computeRightAlignedX(backButtonToolTips, 2.0F,
                ActorCenterX.computeCenterX(buttonHome, 2.0F, buttonHome.getX()));
        float tooltipY = ComponentFactory2.computeY(buttonHome, 2.0F, buttonHome.getY());
        ActionFactory.setPositionCenteredY(backButtonToolTips, 2.0F, tooltipY, backButtonToolTips, tooltipX);

        // The tooltip starts at scale 0 and disabled. showBackButtonToolTips() at the end of
        // create() is what reveals it.
        backButtonToolTips.setScale(0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // The tooltip's checked state marks a profile language index of "0", the same case that
        // maps activeUILanguage to 3.
        backButtonToolTips.setChecked(mygdxgame.profile.languageIndex.equalsIgnoreCase("0") ? true : false);
        backButtonToolTips.setDisabled(true);


        bStyle = new ImageButton.ImageButtonStyle();

        bStyle.imageUp = GameApp.atlas.getRegion("buttonSettingsSquare");
        buttonSettings = new ImageButton(bStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        buttonSettings.addListener(new TouchListener() {
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            // Unlike the other toolbar buttons, settings does not check allowAction. It disables
            // itself, plays the press animation, sets allowAction to true, and then opens
            // dialogSettings with the current chapter. The dialog's title and button text are
            // localized through activeUILanguage.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);

                buttonSettings.setDisabled(true);
                if (click != null) click.play();
                buttonSettings.addAction(Actions.sequence(Actions.setScale(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override

                            public void run() {
                                allowAction = true;

                                dialogSettings.showNeutralDialog(mygdxgame.strings.get(activeUILanguage, "settings"),
                                        "", mygdxgame.strings.get(activeUILanguage, "ok"), (mygdxgame.isTablet) ? DialogSize.TABLET_MEDIUM : DialogSize.MEDIUM, activeBab);


                            }
                        })));
            }
        });

        // Placed 15 units right of home. For example, with home at x 39 and 100 wide, settings
        // lands at x 154.
        buttonSettings.setPosition(buttonHome.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        bStyle = new ImageButton.ImageButtonStyle();

        bStyle.imageUp = GameApp.atlas.getRegion("buttonShowCanvas");
        buttonShowCanvas = new ImageButton(bStyle);
        buttonShowCanvas.setOrigin(1);
        buttonShowCanvas.setTransform(true);
        buttonShowCanvas.addListener(new TouchListener() {
            // Ignored while another action runs. If the how-to panel is showing, with scale 1, it
            // is hidden first. After the 0.7-second press animation the canvas is toggled and
            // allowAction is restored. The whoosh volume is set to 0.3 only when that sound is
            // both loaded and non-null, so a missing file skips the change.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!allowAction) return;
                if (howToGroup.getScaleX() == 1) hideHowTo();
                allowAction = false;
                if (click != null) click.play();
                showToolTips(1);
                buttonShowCanvas.addAction(Actions.sequence(Actions.setScale(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(() -> {
                            allowAction = true;

                            drawingCanvas.showHide();
                            if (mygdxgame.resources.assetManager.isLoaded(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension())
                                    && mygdxgame.resources.assetManager.getAsset(mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension()) != null)
                                mygdxgame.resources.assetManager.get(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension()).setVolume(0.3f);

                        })));


                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Wrapped in a container sized to the button so that it can be positioned as a layout
        // cell.
        containerButtonShowCanvas = new ActorLayout(buttonShowCanvas);

        containerButtonShowCanvas.setSize(buttonShowCanvas.getWidth(),
                buttonShowCanvas.getHeight());


        bStyle = new ImageButton.ImageButtonStyle();

        // The flag shows imageUp while the button is enabled (mathLanguage "0") and imageDisabled
        // while it is disabled (mathLanguage "1"). The disabled state therefore encodes the
        // language choice rather than blocking taps.
        bStyle.imageUp = GameApp.atlas.getRegion("indonesianFlagForMath");
        bStyle.imageDisabled = GameApp.atlas.getRegion("britainFlagForMath");
        buttonSwitchMathLanguage = new ImageButton(bStyle);
        buttonSwitchMathLanguage.setOrigin(1);
        buttonSwitchMathLanguage.setTransform(true);
        buttonSwitchMathLanguage.setName("buttonSwitchMathLanguage999");
        buttonSwitchMathLanguage.addListener(new TouchListener() {
            // Non-premium users only get a toast and return before allowAction is touched. For
            // premium users, the disabled state is flipped once the press animation ends: disabled
            // becomes "1" and false, enabled becomes "0" and true. The choice is saved, and then
            // the question language is re-applied and the set reloaded with false.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!allowAction) return;

                String showToastString = mygdxgame.strings.get(activeUILanguage, "MathEnglishOnlyPremium");
                if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                    showToast(showToastString);
                    return;
                }


                if (howToGroup.getScaleX() == 1) hideHowTo();
                allowAction = false;
                if (click != null) click.play();
                showToolTips(1);

                buttonSwitchMathLanguage.addAction(Actions.sequence(Actions.setScale(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override

                            public void run() {
                                allowAction = true;
                                if (buttonSwitchMathLanguage.isDisabled()) {
                                    buttonSwitchMathLanguage.setDisabled(false);
                                    mygdxgame.settings.mathLanguage = "0";
                                    mygdxgame.settings.save();
                                    mathInIndonesia = true;
                                } else {
                                    buttonSwitchMathLanguage.setDisabled(true);
                                    mygdxgame.settings.mathLanguage = "1";
                                    mygdxgame.settings.save();
                                    mathInIndonesia = false;
                                }

                                changeActiveQuestionBabLanguage();
                                loadQuestionSet(false);

                            }
                        })));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The initial flag follows the saved language. Non-premium users are then forced back to
        // the enabled state, whatever was saved.
        buttonSwitchMathLanguage.setDisabled(mygdxgame.settings.mathLanguage.equalsIgnoreCase("0") ? false : true);

        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            buttonSwitchMathLanguage.setDisabled(false); // por default mostrar en indonesio
        }
        containerButtonSwitchMathLanguage = new ActorLayout(buttonSwitchMathLanguage);

        // Both containers take home's size and step right by home's width plus 15. With home 100
        // wide and settings at 154, the language flag sits at 269 and the canvas button at 384.
        containerButtonSwitchMathLanguage.setSize(buttonHome.getWidth(),
                buttonHome.getHeight());

        containerButtonSwitchMathLanguage.setPosition(buttonSettings.getX() + buttonHome.getWidth() + 15, buttonHome.getY());
        containerButtonShowCanvas.setPosition(containerButtonSwitchMathLanguage.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        System.out.println("containerButtonSwitchMathLanguage: " + containerButtonSwitchMathLanguage.actor.getName());

        bStyle = mySkin.getStyleStore();
        buttonStore = new ImageButton(bStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new TouchListener() {
            // Works on touch down and ignores allowAction. It does nothing while disabled or
            // disposing. Otherwise it runs a quicker 0.2-second press animation and opens tab 0 of
            // the store.
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (buttonStore.isDisabled()) return super.touchDown(event, x, y, pointer, button);
                if (disposing) return super.touchDown(event, x, y, pointer, button);


                if (click != null) click.play();
                buttonStore.addAction(Actions.sequence(Actions.setScale(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.2f, Interpolation.smooth),
                        Actions.run(() -> store.openTab(0))));

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // Tablets put the store button 20 right of home; phones put it 20 right of settings, both
        // at y 20.
        if (mygdxgame.isTablet) {
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, 20);
        } else {
            buttonStore.setPosition(buttonSettings.getX() + buttonSettings.getWidth() + 20, 20);
        }


        bStyle = mySkin.getImageButtonStyleReset();
        buttonRemoveTwoOptions = new ImageButton(bStyle);
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        buttonRemoveTwoOptions.addListener(new TouchListener() {
            // The click sound plays before the disabled check, so a disabled button still clicks.
            // The dialog opens only for premium users or when an interstitial is loaded; otherwise
            // an "adNotAvailable" toast is shown.
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (click != null) click.play();


                if (buttonRemoveTwoOptions.isDisabled()) {
                    App.logger.log("IAB", "buttonShowAd.isDisabled()");
                    System.out.println("buttonShowAd.isDisabled() RETURN");
                    return;
                }

                if (mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType) || adsController.isInterstitialLoaded()) {

                    allowAction = false;

                    String dialogToShow = "removeOneOptionDialogPremium";

                    System.out.println("-----");
                    // Counts options beyond the two that stay. With 4 options this gives 2 and
                    // picks a "two options" text; 3 gives 1. Counts of 0 or 3 and above fall
                    // through to "removeSomeOptions".
                    int optionTwoRemove = options.size - 2;


                    // For non-premium users, platform type 2 still gets the premium wording.
                    // Premium users always get the premium wording for counts 1 and 2.
                    if (optionTwoRemove == 1 && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        if (mygdxgame.platformType != 2) {
                            dialogToShow = "removeOneOptionDialog";
                        } else {
                            dialogToShow = "removeOneOptionDialogPremium";
                        }

                    } else if (optionTwoRemove == 2 && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        if (mygdxgame.platformType != 2) {
                            dialogToShow = "removeTwoOptionsDialog";
                        } else {
                            dialogToShow = "removeTwoOptionsDialogPremium";
                        }
                    } else if (optionTwoRemove == 1 && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        dialogToShow = "removeOneOptionDialogPremium";
                    } else if (optionTwoRemove == 2 && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        dialogToShow = "removeTwoOptionsDialogPremium";
                    } else {
                        dialogToShow = "removeSomeOptions";
                    }

                    System.out.println("----optionTwoRemove-" + optionTwoRemove);
                    System.out.println("----iabInterface.getMyIapProducts().isPremium(mygdxgame.getOS())-" + ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType));


                    // The chosen string key is localized through activeUILanguage before it is
                    // passed to the ad dialog.
                    dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.get(activeUILanguage, dialogToShow), 2);

                } else {
                    System.out.println("!adsController.isInterstitialLoaded() RETURN");
                    App.logger.log("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                    showToast(mygdxgame.strings.get(activeUILanguage, "adNotAvailable"));
                }

            }
        });
        // Continues the toolbar row 15 units right of the canvas container, at the same height.
        buttonRemoveTwoOptions.setPosition(containerButtonShowCanvas.getX() + containerButtonShowCanvas.getWidth() + 15, containerButtonShowCanvas.getY());

        // Non-premium users get an action that disables the button. It is also set disabled at
        // once when no interstitial is loaded yet.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            buttonRemoveTwoOptions.addAction(Actions.enabled(false));
            if (!adsController.isInterstitialLoaded()) {
                buttonRemoveTwoOptions.setDisabled(true);
            }
        }


        tooltipRemoveTwoOptions = new CountryLabel(mygdxgame, mygdxgame.strings.get(activeUILanguage, "removeOptionsTooltip"), 4);
        tooltipRemoveTwoOptions.setBackgroundColor(Color.TOOLTIP);
        tooltipRemoveTwoOptions.setTextColor(Color.BLACK);

        tooltipRemoveTwoOptions.setPosition(width, height);

        // The second call replaces the first. It centres the tooltip horizontally on anaActor and
        // places it 50 units below anaActor's y. The tooltip then starts fully transparent.
        tooltipRemoveTwoOptions.setPosition(
                anaActor.getX() + (anaActor.getWidth() / 2) - (tooltipRemoveTwoOptions.getWidth() / 2),
                anaActor.getY() - 50);

        tooltipRemoveTwoOptions.addAction(Actions.alpha(0));


        Drawable3 dVerticalBars = mygdxgame.skin.getDrawable("boxWhite");
        TintedDrawable2 dVerticalBarsTinted = new TintedDrawable2(dVerticalBars);

        bars = new VerticalBarsActor(dVerticalBarsTinted, GameApp.atlas.getRegion("englishQuizAudioPlayIcon"),
                7, 5, 20, 5);

        Drawable3 dBlackPixa = mygdxgame.skin.getDrawable("boxWhite");

        // Full-screen white backdrop of the how-to panel. Tapping anywhere on it hides the panel.
        imBlackHowTo = new ImageActor(dBlackPixa);
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(Color.WHITE);

        imBlackHowTo.addListener(new TouchListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hideHowTo();
            }
        });


        // These labels share the black regular style. Two of them carry fixed text, and the others
        // take localized strings. All are set untouchable so taps pass through them.
        TextLabel.LabelStyle ls0 = new TextLabel.LabelStyle();
        ls0.font = fontRegular;
        ls0.fontColor = Color.BLACK;
        labEnlargeImage = new TextLabel("Click Image\nto Enlarge", ls0);
        labEnlargeImage.setTouchable(Touchable.disabled);

        labMinimizePanel = new TextLabel("Click Image\nto Enlarge", ls0);
        labMinimizePanel.setTouchable(Touchable.disabled);

        TextLabel.LabelStyle italicSmall = new TextLabel.LabelStyle();
        italicSmall.font = fontItalicSmall;
        italicSmall.fontColor = Color.BLACK;

        String dontShowInstructionAgain = mygdxgame.strings.get(activeUILanguage, "dontShowThisMessageAgain");
        labShowInstruction = new TextLabel(dontShowInstructionAgain, ls0);
        labShowInstruction.setTouchable(Touchable.disabled);

        String clickToShowCanvas = mygdxgame.strings.get(activeUILanguage, "clickToShowCanvas");
        labClickToShowCanvas = new TextLabel(clickToShowCanvas, ls0);
        labClickToShowCanvas.setPadding(16, 16);
        labClickToShowCanvas.setTouchable(Touchable.disabled);


        ImageButton.ImageButtonStyle bStyle0 = new ImageButton.ImageButtonStyle();
        bStyle0.up = GameApp.atlas.getRegion("checkFalse");
        bStyle0.checked = GameApp.atlas.getRegion("checkTrue");

        // The instruction checkbox starts checked. Its listener only logs the new state.
        ibInstruction = new ImageButton(bStyle0);
        ibInstruction.setChecked(true);
        ibInstruction.addListener(new TouchListener() {

            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                super.touchUp(event, x, y, pointer, button);
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });


        // A scale of 0 hides the panel. The canvas and language listeners treat a scale of exactly
        // 1 as visible and call hideHowTo() in that case.
        howToGroup = new ActorGroup();
        howToGroup.setSize(width, height);
        howToGroup.addActor(imBlackHowTo);


        howToGroup.setScale(0);

        TextureRegion trArrow = GameApp.atlas.getRegion("howToArrow");
        imArrow = new ImageActor(trArrow);
        imArrow.setColor(Color.BLACK);
        imArrow.setTouchable(Touchable.disabled);
        // Arrows are mirrored horizontally. The one pointing at the canvas button is also rotated
        // 90 degrees.
        imArrow.setScaleX(-1);

        trArrow = GameApp.atlas.getRegion("howToArrow");
        imArrowButtonShowCanvas = new ImageActor(trArrow);
        imArrowButtonShowCanvas.setColor(Color.BLACK);
        imArrowButtonShowCanvas.setTouchable(Touchable.disabled);
        imArrowButtonShowCanvas.setScaleX(-1);
        imArrowButtonShowCanvas.setRotation(90);


        trArrow = GameApp.atlas.getRegion("howToArrow");
        imArrowBUttonMinimize = new ImageActor(trArrow);
        imArrowBUttonMinimize.setColor(Color.BLACK);
        imArrowBUttonMinimize.setTouchable(Touchable.disabled);
        imArrowBUttonMinimize.setScaleX(-1);

        // createTable() must run here. mainStack is added to the stage and mainTableA is read for
        // logging further down.
        createTable();

        Drawable3 dWhite = mygdxgame.skin.getDrawable("boxWhite");

        // The wall covers the whole world in a flat colour. The floor is 200 high on tablets and
        // 110 on phones.
        imBGWall = new ImageActor(dWhite);
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(Color.fromHex("f5d6ad"));

        Drawable3 dFloor = mySkin.getFloor();

        imBGFloor = new ImageActor(dFloor);
        imBGFloor.setSize(width, mygdxgame.isTablet ? 200 : 110);
        imBGFloor.setPosition(0, 0);

        Drawable3 dbox2 = mygdxgame.skin.getDrawable("boxWhite");

        // A 25-unit band sitting directly on top of the floor. The graduation layer starts from
        // its top edge.
        imWallAccent = new ImageActor(dbox2);
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(Color.fromHex("e9b879"));

        TextureRegion imBuntingTR = mySkin.getSkin().getRegion("bunting");
        imBunting = new ImageActor(imBuntingTR);

        TextureRegion imCongratulationsTR = mySkin.getSkin().getRegion("congratulations");
        imCongratulations = new ImageActor(imCongratulationsTR);


        ActorGroup groupStripeWalls = new ActorGroup();
        groupStripeWalls.setSize(width, height);
        // One stripe per 40 units of width, each at x = (i + 1) × 40. A 1280-wide world gets 32
        // stripes at 40 through 1280.
        int stripeHowMany = (int) (width / 40);
        for (int i = 0; i < stripeHowMany; i++) {
            Drawable3 dWhiteStripe = mygdxgame.skin.getDrawable("boxWhite");

            ImageActor imStripe = new ImageActor(dWhiteStripe);
            imStripe.setColor(Color.fromHex("f1cc9f"));
            imStripe.setSize(4, height);
            imStripe.setPosition((i + 1) * 40, 0);


            groupStripeWalls.addActor(imStripe);

        }


        Drawable3 dFiftyFiftyGradaation = mygdxgame.skin.getDrawable("gradationFiftyFifty");

        imWallGraduation = new ImageActor(dFiftyFiftyGradaation);
        // Fills from the top of the accent to the top of the screen. With height 720 and a 110
        // phone floor, the accent top is 135, so the layer is 585 tall at y 135.
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(Color.fromHex("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());

        Drawable3 dWindow = mySkin.getWindow();
        imWindows = new ImageActor(dWindow);

        Drawable3 dBookshelf = (mygdxgame.isTablet) ? mySkin.getBookDrawerTall() : mySkin.getBookDrawerTall();
        imBookshelf = new ImageActor(dBookshelf);
        // The bookshelf sinks 30 units into the floor so that it appears to stand on it. The vase
        // sinks 20 units and is right-aligned with a margin of 20.
        imBookshelf.setPosition((mygdxgame.isTablet) ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);


        Drawable3 dMap = mySkin.getMap();
        imMap = new ImageActor(dMap);


        Drawable3 dButterflies = mySkin.getButterflies();
        imButterflies = new ImageActor(dButterflies);

        Drawable3 dVase = mySkin.getVase();
        imVase = new ImageActor(dVase);

        imVase.setPosition(ActorAlignY.computeRightX(imVase, width, 20), imBGFloor.getY() + imBGFloor.getHeight() - 20);


        Drawable3 dClockFace = mySkin.getClockFace();
        Drawable3 dShortHand = mySkin.getWallClockShortHand();
        Drawable3 dLongHand = mySkin.getWallClockLongHand();
        Drawable3 dSecondHand = mySkin.getWallClockSecondHand();

        WallClockActor imClock = new WallClockActor(dClockFace, dShortHand, dLongHand, dSecondHand);
        imMap.setScale((mygdxgame.isTablet ? 1.3f : 1));
        // The map is scaled 1.3 on tablets and centred over the bookshelf. It sits 100 above the
        // shelf top on tablets and 20 above on phones.
        imMap.setPosition(ActorAlignX.computeCenteredX(imMap, 2.0F, RolloutParameterAdapter.widthRatioPlus(imBookshelf, 2.0F, imBookshelf.getX())),
                (mygdxgame.isTablet) ? imBookshelf.getY() + imBookshelf.getHeight() + 100 : imBookshelf.getY() + imBookshelf.getHeight() + 20);


        // The clock sits 160 right of the map. Its top aligns with the map's top on tablets and
        // sits 20 lower on phones.
        imClock.setPosition(
                imMap.getX() + imMap.getWidth() + 160,
                (mygdxgame.isTablet) ? imMap.getY() + imMap.getHeight() - imClock.getHeight() : imMap.getY() + imMap.getHeight() - imClock.getHeight() - 20);


        // On tablets the window is placed at about two-thirds of the width. On phones it is
        // right-aligned with a margin of 40, with its top level with the clock's top.
        imWindows.setPosition((mygdxgame.isTablet) ? (width * 0.66f) - 30 : ActorAlignY.computeRightX(imWindows, width, 40), (mygdxgame.isTablet) ? (
                ((height - imBGFloor.getHeight()) / 2) + imWindows.getHeight() * 0.66f) :
                imClock.getY() + imClock.getHeight() - imWindows.getHeight());


        // The butterflies are centred between the clock's right edge and the window's left edge,
        // and hang half their height below the clock's top.
        imButterflies.setPosition(ActorAlignX.computeCenteredX(imButterflies, 2.0F,
                (imClock.getX() + imClock.getWidth()) +
                        ((imWindows.getX() - (imClock.getX() + imClock.getWidth())) / 2)),
                imClock.getY() + imClock.getHeight() - imButterflies.getHeight() / 2);

        // back key is caught but not acted upon here
        backProcessor = new InputAdapter() {
            @Override

            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new InputMultiplexer();


        // The particle layers cover the screen but take no touches, so effects never block taps.
        groupParticleFront = new ActorGroup();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(Touchable.disabled);

        groupParticleBack = new ActorGroup();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(Touchable.disabled);


        // Particles are created after the scenery is placed and before the actors are added to the
        // stage.
        createParticles();

        /*  add items    */
        stage.addActor(imBGWall);
        stage.addActor(groupStripeWalls);
        stage.addActor(imBGFloor);
        stage.addActor(imWallAccent);
        stage.addActor(imBookshelf);
        stage.addActor(imClock);
        stage.addActor(miniBoard);
        stage.addActor(imVase);
        stage.addActor(imMap);
        stage.addActor(imBunting);
        stage.addActor(imCongratulations);
        stage.addActor(imMatress);
        stage.addActor(imTable);
        stage.addActor(anaActor);
        stage.addActor(catActor);


        stage.addActor(nametaq);


        // Caps the notch height at 30, so a reported 45 becomes 30.
        notch = GameApp.getNotchHeight();
        if (notch > 30) {
            notch = 30;
        }

        // The canvas gets this screen twice, once for each of its parameters, and takes the pencil
        // size from settings.
        drawingCanvas = new DrawingCanvas(mygdxgame, this, this);
        drawingCanvas.setPencilSize(pencilSize);


        stage.addActor(groupParticleFront);


        stage.addActor(drawingCanvas);

        stage.addActor(mainStack);

        stage.addActor(buttonHome);
        stage.addActor(buttonSettings);


        stage.addActor(containerButtonShowCanvas);
        stage.addActor(containerButtonSwitchMathLanguage);
        stage.addActor(clickAnimationDisposable);

        // The remove-options tooltip is added only when the platform type is not 2.
        if (mygdxgame.platformType != 2)
            stage.addActor(tooltipRemoveTwoOptions);

        stage.addActor(buttonRemoveTwoOptions);


        stage.addActor(groupBiggerImage);
        stage.addActor(dialogShowAdMathQuizDisposable);
        stage.addActor(dialogQuizFinishedDisposable);
        stage.addActor(dialogNextChapterButtonDisposable);
        stage.addActor(howToGroup);

        // The store overlay is only built and added for non-premium users.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();
            stage.addActor(store);

        }

        dialogSettings = new DialogSettingsMathQuiz(mygdxgame, this, this);
        stage.addActor(dialogSettings);

        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);


        seabedOfflineAd = mygdxgame.getDialogSkin();
        stage.addActor(seabedOfflineAd);


        console = mygdxgame.console;
        if (showConsole) stage.addActor(console);

        // Input is cleared while the multiplexer is assembled. The stage is added before
        // backProcessor, and key 4 is caught before input is routed again.
        App.inputManager.setInputProcessor(null);
        multiplexer.addProcessor(stage);

        multiplexer.addProcessor(backProcessor);

        App.inputManager.setInputProcessor(multiplexer);
        App.inputManager.setCatchKey(4);

        stConsole = mygdxgame.buildAssetReport();

        // The stage fades in after a 1-second wait over 1.8 seconds, then waits 8 more. The
        // interstitial for "MathQuiz_" + activeGrade is requested about 10.8 seconds after
        // create() ends.
        stage.addAction(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.delay(1),
                        Actions.alphaTo(1.8f, Interpolation.linear),
                        Actions.delay(8),
                        Actions.run(() -> adsController.showInterstitial("MathQuiz" + "_" + activeGrade))
                )
        );

        System.out.println("width: " + width);
        System.out.println("mainTable.getX(): " + mainTableA.getX());


        // The bunting is centred on anaActor's middle and touches the top edge. The
        // congratulations banner sits 20 below it.
        imBunting.setPosition(ActorAlignX.computeCenteredX(imBunting, 2.0F,
                anaActor.getX() + (anaActor.getWidth() / 2)), height - (imBunting.getHeight()));


        imCongratulations.setPosition(ActorAlignX.computeCenteredX(imCongratulations, 2.0F,
                RolloutParameterAdapter.widthRatioPlus(imBunting, 2.0F, imBunting.getX())), imBunting.getY() - imCongratulations.getHeight() - 20);

        // Both celebration images start at scale 0 so that they stay invisible until they are
        // scaled up.
        imBunting.setScale(0);
        imCongratulations.setScale(0);

        // Shows the tooltip that started at scale 0 and removes banner ads as the last setup
        // steps.
        showBackButtonToolTips();

        hideBannerAds();

    }

}
