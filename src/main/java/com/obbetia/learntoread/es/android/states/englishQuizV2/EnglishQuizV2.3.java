/*
 * Builds the English quiz screen. create reads the saved last question for the current grade and
 * chapter and copies the user's display settings. It loads fonts, sounds, character atlases and
 * the classroom backdrop, builds the buttons, dialogs and overlays, and adds them all to one
 * stage. It then sends input through a multiplexer and fades the stage in before asking for an
 * interstitial. The shared allowAction flag gates most button handlers: a handler clears it when
 * it starts, and some set it back in the last step of their bounce animation. Premium ownership
 * and whether an interstitial is loaded decide if the store and the remove-options button are
 * shown or enabled.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import android.content.res.AssetManager;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.DialogSettingsEnglishQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.VerticalBarsActor;

import unnamed.ActionFactory;
import unnamed.Actions;
import unnamed.ActorAlignX;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.ActorOffset;
import unnamed.ActorSet;
import unnamed.AdsController;
import unnamed.AnaCharacterActor;
import unnamed.AndroidContext;
import unnamed.ArcIndicator;
import unnamed.AssetFactory;
import unnamed.AssetPack;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import unnamed.BitmapFont;
import unnamed.BuyPremiumScreen;
import unnamed.CatCharacterActor;
import unnamed.ClickListener;
import unnamed.Color;
import unnamed.ComponentFactory2;
import unnamed.Console;
import unnamed.DialogSize;
import unnamed.Dimensions;
import unnamed.EmptyWidget;
import unnamed.ErrorReporter;
import unnamed.FileHandle;
import unnamed.GameApp;
import unnamed.GameSettings2;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.InputAdapter;
import unnamed.InputEvent;
import unnamed.InputMultiplexer;
import unnamed.Interpolation;
import unnamed.Label;
import unnamed.LabelButton;
import unnamed.PremiumBanner;
import unnamed.RegionDrawable;
import unnamed.RegionHolder;
import unnamed.Scheduler;
import unnamed.Soundtrack;
import unnamed.SpanishAudioLoader;
import unnamed.SpeechBubble;
import unnamed.Stage;
import unnamed.StorageType;
import unnamed.Table;
import unnamed.Touchable;
import unnamed.ValueHolder;
import unnamed.WallClockActor;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface,
        DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Ana and the cat are each built from four atlases: idle, fun, sad and single-frame.
     */
    private AnaCharacterActor anaActor;
    private AssetPack anaFunAtlas;
    private AssetPack anaIdleAtlas;
    private AssetPack anaSadAtlas;
    private AssetPack anaSingleFrameAtlas;
    private ImageButton backButtonToolTips;
    private InputAdapter backProcessor;
    private VerticalBarsActor bars;
    private ImageActor blackBGPreviewImage;
    private ImageButton buttonHome;
    private ImageButton buttonRemoveTwoOptions;
    private ImageButton buttonSettings;
    private ImageButton buttonShowCanvas;
    private ImageButton buttonStore;
    private CatCharacterActor catActor;
    private AssetPack catFunAtlas;
    private AssetPack catIdleAtlas;
    private AssetPack catSadAtlas;
    private AssetPack catSingleFrameAtlas;
    /**
     * Click sound, played on every button tap. Handlers check it for null before playing it.
     */
    private Scheduler click;
    private ArcIndicator clickAnimationDisposable;
    private ImageActor closePreviewIcon;
    private Scheduler cluck;
    private Label console;
    private ActorLayout containerButtonShowCanvas;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private DialogSettingsEnglishQuiz dialogSettings;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private DrawingCanvas drawingCanvas;
    private ActorSet<String> englishLastQuiz;
    private BitmapFont fontItalicSmall;
    private BitmapFont fontMiniBoard;
    private BitmapFont fontNameTaq;
    private BitmapFont fontRegular;
    private ActorGroup groupBiggerImage;
    private ActorGroup groupParticleBack;
    private ActorGroup groupParticleFront;
    /**
     * Stage viewport size. It stays 0 until create reads it from the viewport after the stage
     * exists, so sizes set before that point use 0.
     */
    private float height;
    private ActorGroup howToGroup;
    private ImageButton ibInstruction;
    private ImageActor imArrow;
    private ImageActor imArrowBUttonMinimize;
    private ImageActor imArrowButtonShowCanvas;
    private ImageActor imBGFloor;
    private ImageActor imBGWall;
    private ImageActor imBlackHowTo;
    private ImageActor imBookshelf;
    private ImageActor imBunting;
    private ImageActor imButterflies;
    private ImageActor imCongratulations;
    private ImageActor imMap;
    private ImageActor imMatress;
    private ImageActor imTable;
    private ImageActor imVase;
    private ImageActor imWallAccent;
    private ImageActor imWallGraduation;
    private ImageActor imWindows;
    private Label labClickToShowCanvas;
    private Label labEnlargeImage;
    private Label labLog;
    private Label labMinimizePanel;
    private Label labShowInstruction;
    /**
     * Index of the last question answered for this grade and chapter, looked up from the stored
     * quiz record in create.
     */
    private int lastQ;
    private LastQuiz lastQuiz;
    private EmptyWidget mainStack;
    private Table mainTableA;
    private BlackboardActor miniBoard;
    private InputMultiplexer multiplexer;
    private SkinMathQuiz mySkin;
    private PremiumBanner myToast;
    private Label nametaq;
    /**
     * Maximum screen dimension reported by the game, capped at 30 in create.
     */
    private int notch;
    private ActorSet<LabelButton> options;
    private BuyPremiumScreen seabedOfflineAd;
    private Soundtrack soundtrack;
    private String stConsole;
    private Stage stage;
    private GameSettings2 store;
    private SpeechBubble tooltipRemoveTwoOptions;
    private AnswerData userAnswerData;
    private float width;
    /**
     * Shared gate for button actions. Handlers clear it so that taps made during a bounce
     * animation start nothing. The settings and show-canvas handlers set it back when their
     * animation ends.
     */
    private boolean allowAction = true;
    private boolean showConsole = false;
    /**
     * Index passed to strings.getString for every localized text on this screen. It is 3 when the
     * stored uiLanguage is "0", otherwise 0.
     */
    private int activeUILanguage = 0;
    /**
     * When true, the store button's touchDown falls through without playing a sound or opening the
     * store.
     */
    private boolean disposing = false;
    /**
     * Defaults that create overwrites with the values in gameSettings. pencilSize is stored one
     * higher than the saved setting.
     */
    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    String pencilSize = "0";
    /**
     * mygdxgame, adsController, iabInterface, activeBab and englishGrade are not assigned in
     * create but are read there. They must be set before create runs.
     */
    private GameApp mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    private int activeBab;
    private String englishGrade;

    @Override
    public void create() {
        // The progress key joins the grade and the chapter. For example, grade "2" and chapter 3
        // give "eng_g2_bab3". A null grade would give "eng_gnull_bab3".
        englishLastQuiz = EnglishLastQuizStore.load();

        String engCode = "eng_g" + englishGrade + "_bab" + activeBab;
        lastQ = EnglishLastQuizStore.getLastQuestionIndex(englishLastQuiz, engCode);
        System.out.println("EngCode: " + engCode);
        System.out.println("lastQ: " + lastQ);

        largerFont = this.mygdxgame.gameSettings.largerFontSetting;
        showInstruction = this.mygdxgame.gameSettings.showInstructionSetting;
        showAnimation = this.mygdxgame.gameSettings.showAnimationSetting;
        pencilSize = this.mygdxgame.gameSettings.pencilSizeSetting;
        // The saved pencil size is shifted up by one before it reaches the drawing canvas, so "0"
        // becomes "1". A value that is not a number makes Integer.parseInt throw
        // NumberFormatException here.
        pencilSize = String.valueOf(Integer.parseInt(pencilSize) + 1);

        // uiLanguage is parsed as an integer, so a value that is not a number throws here. Only 0
        // selects string index 3; any other number selects index 0.
        if (Integer.parseInt(this.mygdxgame.userPrefs.uiLanguage) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        // The console label is added to the stage only when consoleEnabled is anything other than
        // "0", compared without case.
        if (mygdxgame.userPrefs.consoleEnabled.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        // loadAssets queues the assets and finishLoading runs before any asset below is fetched,
        // so the click sounds and fonts can be looked up directly.
        loadAssets();
        mygdxgame.assetHolder.assets.finishLoading();

        createFonts();

        // Tap feedback indicator. It is added to the stage above the bottom buttons.
        clickAnimationDisposable = new ArcIndicator(1.125f, 40, 48, Interpolation.easeOutElastic, Color.WHITE);

        mySkin = new SkinMathQuiz(mygdxgame);
        Dimensions minScreenRes = new Dimensions(mygdxgame.designWidth, mygdxgame.designHeight);
        stage = new Stage(minScreenRes);
        mygdxgame.assetHolder.assets.finishLoading();

        // The background music is loaded and played only when the asset check passes. Otherwise
        // soundtrack stays null.
        if (Console.isAssetAvailable(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assetHolder.assets, Soundtrack.class)) {
            soundtrack = (Soundtrack) AssetFactory.load(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assetHolder.assets, Soundtrack.class);
            soundtrack.play();
        }

        // Each dialog gets this screen as its callback interface. They are added to the stage near
        // the end, after the scene, so they draw above it.
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedMathQuizDisposable(mygdxgame, mySkin, this);
        dialogNextChapterButtonDisposable = new MessageDialogFinishWithNextChapterButtonDisposable(mygdxgame, mySkin, this);
        dialogShowAdMathQuizDisposable = new MessageDialogShowAdMathQuizDisposable(mygdxgame, mySkin, this);

        // Full-screen group for an enlarged image preview. It starts hidden and is sized again
        // once width and height are known.
        groupBiggerImage = new ActorGroup();
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);

        closePreviewIcon = new ImageActor(mygdxgame.atlas.findDrawable("closeSSAds"));
        // Closing the preview first clears allowAction and then delegates to
        // closeBiggerImagePreview.
        closePreviewIcon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                allowAction = false;

                closeBiggerImagePreview();
            }
        });

        blackBGPreviewImage = new ImageActor(mygdxgame.skin.findDrawable("boxWhite"));
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(Color.BLACK);
        blackBGPreviewImage.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // A tap on the dark backdrop closes the preview only while the close icon is
                // visible. Otherwise it returns without touching allowAction.
                if (!closePreviewIcon.isVisible()) {
                    return;
                }

                allowAction = false;

                closeBiggerImagePreview();
            }
        });

        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        ValueHolder<Integer> questionCounter = new ValueHolder<>();
        // The quiz for the active chapter is loaded before the layout below reads question data.
        loadQuizFromFile(activeBab);

        // The earlier setSize calls on these two actors ran while width and height were still 0.
        // This gives them the real viewport size.
        width = stage.viewport.width;
        height = stage.viewport.height;
        groupBiggerImage.setSize(width, height);
        blackBGPreviewImage.setSize(width, height);

        // Atlas files are read from the app's internal assets through the Android AssetManager.
        anaIdleAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/anaIdle.atlas", StorageType.FileSource.Internal));
        anaFunAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/anaIdle.atlas", StorageType.FileSource.Internal));
        anaSadAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/anaIdle.atlas", StorageType.FileSource.Internal));
        anaSingleFrameAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/anaSingleFrame.atlas", StorageType.FileSource.Internal));

        anaActor = new AnaCharacterActor(anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas);
        anaActor.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("showInstruction: " + showInstruction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Ana's listener only logs. Touch is disabled on the actor right after it is attached.
        anaActor.setTouchable(Touchable.disabled);

        catIdleAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/catIdle.atlas", StorageType.FileSource.Internal));
        catFunAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/catIdle.atlas", StorageType.FileSource.Internal));
        catSadAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/catIdle.atlas", StorageType.FileSource.Internal));
        catSingleFrameAtlas = new AssetPack(new FileHandle(AndroidContext.appContext.assetManager, "skin/characters/catSingleFrame.atlas", StorageType.FileSource.Internal));

        catActor = new CatCharacterActor(catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas);
        catActor.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Both sounds are fetched by path from the asset holder, after finishLoading above.
        click = mygdxgame.assetHolder.assets.get(Scheduler.class, SpanishAudioLoader.click2Path);
        cluck = mygdxgame.assetHolder.assets.get(Scheduler.class, SpanishAudioLoader.clickClucksPath);

        labLog = new Label("", mySkin.getLabDialogDescription());

        ImageButton.ButtonStyle style = new ImageButton.ButtonStyle();
        style.imageUp = mygdxgame.atlas.findRegion("buttonHomeSquare");
        buttonHome = new ImageButton(style);
        // 1 = centre
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        // The check runs on touchDown, not touchUp. It clears allowAction at once, so a second tap
        // during the 0.7 s bounce cannot queue a second backToMenu. The sequence snaps to 95%
        // scale, eases back to 100% over 0.7 s, and then runs backToMenu. Both branches return the
        // superclass result.
        buttonHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttonHome.isDisabled() && allowAction) {
                    allowAction = false;
                    if (click != null) click.play();
                    buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToTimed(1f, 1f, 0.7f, Interpolation.easeOut), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            backToMenu();
                        }
                    })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        RegionHolder miniBoardImage = mygdxgame.atlas.findPatch("blackboard");

        // Both fonts use 26 on tablets and 22 on phones. Enabling markup lets colour tags in the
        // blackboard and name-tag text be parsed.
        int fontSizeMiniBoard = mygdxgame.isTablet ? 26 : 22;
        fontMiniBoard = this.mygdxgame.fontFactory.createFont(fontSizeMiniBoard, "ttf/Fredoka-Medium.ttf");
        fontMiniBoard.getData().parameters.setPadding(2, 2);
        fontMiniBoard.data.markupEnabled = true;

        int fontSizeNameTaq = mygdxgame.isTablet ? 26 : 22;
        fontNameTaq = this.mygdxgame.fontFactory.createFont(fontSizeNameTaq, "ttf/Fredoka-SemiBold.ttf");
        fontNameTaq.getData().parameters.setPadding(2, 2);
        fontNameTaq.data.markupEnabled = true;

        // The blackboard starts with the text "Unit 1" and a newline. It is 340×170... no: 340×210
        // on tablets and 280×170 on phones.
        miniBoard = new BlackboardActor(miniBoardImage, fontMiniBoard, "Unit 1\n");
        if (mygdxgame.isTablet) {
            miniBoard.setSize(340f, 210f);
        } else {
            miniBoard.setSize(280f, 170f);
        }

        // myToast is only assigned near the end of create. This listener can run only after create
        // returns, so it is set by then. The toast shows the board's current text on the colour
        // 274130.
        miniBoard.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                myToast.setText(miniBoard.getText());
                myToast.showWithColor(Color.fromHex("274130"));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // The home button anchors the bottom-left row. Settings, the show-canvas container, the
        // store and the remove-options button are all placed from its position and width.
        buttonHome.setPosition(39, 20);

        buttonHome.setDisabled(false);

        backButtonToolTips = new ImageButton(mySkin.getImageButtonStyleBackButton());

        // place the tooltip relative to the home button
        float homeAnchorX = ActorAlignX.computeCenterX(buttonHome, 2.0f, buttonHome.getX());
        float tooltipX = ActorOffset.offsetX(backButtonToolTips, 2.0f, homeAnchorX);
        float homeAnchorY = ComponentFactory2.computeY(buttonHome, 2.0f, buttonHome.getY());
        ActionFactory.alignTooltip(backButtonToolTips, 2.0f, homeAnchorY, backButtonToolTips, tooltipX);

        // The tooltip starts at scale 0 and stays invisible until it is scaled up.
        // showBackButtonToolTips is the second-to-last call in create.
        backButtonToolTips.setScale(0.0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // The tooltip's checked state follows uiLanguage, so "0" shows the checked variant of its
        // style. Disabling it keeps taps from toggling that state.
        if (mygdxgame.userPrefs.uiLanguage.equalsIgnoreCase("0")) {
            backButtonToolTips.setChecked(true);
        } else {
            backButtonToolTips.setChecked(false);
        }
        backButtonToolTips.setDisabled(true);

        ImageButton.ButtonStyle buttonSettingsStyle = new ImageButton.ButtonStyle();
        buttonSettingsStyle.imageUp = mygdxgame.atlas.findRegion("buttonSettingsSquare");
        buttonSettings = new ImageButton(buttonSettingsStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        buttonSettings.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                buttonSettings.setDisabled(true);
                if (click != null) {
                    click.play();
                }

                buttonSettings.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToTimed(1f, 1f, 0.7f, Interpolation.easeOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;

                        dialogSettings.showNeutralDialog(mygdxgame.strings.getString(activeUILanguage, "settings"), "", mygdxgame.strings.getString(activeUILanguage, "ok"), mygdxgame.isTablet ? DialogSize.TABLET_MEDIUM : DialogSize.MEDIUM, activeBab);
                    }
                })));
            }
        });

        // Settings sits 15 px right of the home button on the same row. For example, home at x 39
        // and width 80 puts settings at 134.
        buttonSettings.setPosition(buttonHome.getX() + (buttonHome.getWidth()) + 15, buttonHome.getY());

        ImageButton.ButtonStyle buttonCanvasStyle = new ImageButton.ButtonStyle();
        buttonCanvasStyle.imageUp = mygdxgame.atlas.findRegion("buttonShowCanvas");
        buttonShowCanvas = new ImageButton(buttonCanvasStyle);
        buttonShowCanvas.setOrigin(1);
        buttonShowCanvas.setTransform(true);
        buttonShowCanvas.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!allowAction) return;
                if (howToGroup.getScaleX() == 1.0f) {
                    hideHowTo();
                }

                allowAction = false;

                if (click != null) {
                    click.play();
                }

                showToolTips(1);
                buttonShowCanvas.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToTimed(1f, 1f, 0.7f, Interpolation.easeOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;

                        drawingCanvas.showHide();

                        if (mygdxgame.assetHolder.assets.isLoaded(Scheduler.class, new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString())) {
                            if (mygdxgame.assetHolder.assets.find(new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString()) != null) {
                                mygdxgame.assetHolder.assets.get(Scheduler.class, new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString()).setVolume(0.30f);
                            }
                        }
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // The show-canvas button is wrapped in a layout container the same size as the button. The
        // container is placed one home-button width plus 15 px past the settings button's left
        // edge.
        containerButtonShowCanvas = new ActorLayout<>(buttonShowCanvas);
        containerButtonShowCanvas.setSize(buttonShowCanvas.getWidth(), buttonShowCanvas.getHeight());
        containerButtonShowCanvas.setPosition(buttonSettings.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        ImageButton.ButtonStyle buttonStoreStyle;

        buttonStoreStyle = mySkin.getStyleStore();

        buttonStore = new ImageButton(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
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

                buttonStore.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToTimed(1f, 1f, 0.2f, Interpolation.easeOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        store.open(0);
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // On tablets the store button follows the home button with a 20 px gap. On phones it
        // follows the settings button.
        if (mygdxgame.isTablet) {
            buttonStore.setPosition(buttonHome.getX() + (buttonHome.getWidth()) + 20, 20);
        } else {
            buttonStore.setPosition(buttonSettings.getX() + (buttonSettings.getWidth()) + 20, 20);
        }

        ImageButton.ButtonStyle showAdButtonStyle = mySkin.getImageButtonStyleReset();

        buttonRemoveTwoOptions = new ImageButton(showAdButtonStyle);

        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        buttonRemoveTwoOptions.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (buttonRemoveTwoOptions.isDisabled()) {
                    AndroidContext.logger.debug("IAB", "buttonShowAd.isDisabled()");
                    System.out.println("buttonShowAd.isDisabled() RETURN");
                    return;
                }

                if (!mygdxgame.launcher.skuConfig.isOwned(mygdxgame.platformType)) {
                    if (!adsController.isInterstitialLoaded()) {
                        System.out.println("!adsController.isInterstitialLoaded() RETURN");
                        AndroidContext.logger.debug("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                        return;
                    }
                }

                allowAction = false;

                int numOptionsToBeRemoved = options.size - 2;

                String messageKey = null;

                // iabInterface is cast to AndroidLauncher for the ownership check. Any other
                // implementation would throw ClassCastException here.
                if ((numOptionsToBeRemoved == 1) && !((AndroidLauncher) iabInterface).skuConfig.isOwned(mygdxgame.platformType)) {
                    messageKey = "removeOneOptionDialog";
                } else if ((numOptionsToBeRemoved == 2) && !((AndroidLauncher) iabInterface).skuConfig.isOwned(mygdxgame.platformType)) {
                    messageKey = "removeTwoOptionsDialog";
                } else if ((numOptionsToBeRemoved == 1) && ((AndroidLauncher) iabInterface).skuConfig.isOwned(mygdxgame.platformType)) {
                    messageKey = "removeOneOptionDialogPremium";
                } else if ((numOptionsToBeRemoved == 2) && ((AndroidLauncher) iabInterface).skuConfig.isOwned(mygdxgame.platformType)) {
                    messageKey = "removeTwoOptionsDialogPremium";
                } else {
                    messageKey = "removeSomeOptions";
                }

                if (click != null) {
                    click.play();
                }

                dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.getString(activeUILanguage, messageKey), 2);
            }
        });

        buttonRemoveTwoOptions.setPosition(containerButtonShowCanvas.getX() + containerButtonShowCanvas.getWidth() + 15, containerButtonShowCanvas.getY());

        // For non-owners the button is hidden through an action rather than directly. When no
        // interstitial is loaded, it is also disabled for them.
        if (!mygdxgame.launcher.skuConfig.isOwned(mygdxgame.platformType)) {
            buttonRemoveTwoOptions.addAction(Actions.visible(false));
        }

        if (!adsController.isInterstitialLoaded()) {
            if (!mygdxgame.launcher.skuConfig.isOwned(mygdxgame.platformType)) {
                buttonRemoveTwoOptions.setDisabled(true);
            }
        }

        // The tooltip gets localized text in white on gold. The first setPosition is replaced at
        // once by a position centred on Ana and 50 px below her. It starts fully transparent.
        tooltipRemoveTwoOptions = new SpeechBubble(mygdxgame, mygdxgame.strings.getString(activeUILanguage, "removeOptionsTooltip"), 4);
        tooltipRemoveTwoOptions.setBackgroundColor(Color.GOLD);
        tooltipRemoveTwoOptions.setTextColor(Color.WHITE);
        tooltipRemoveTwoOptions.setPosition(width, height);
        tooltipRemoveTwoOptions.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - (tooltipRemoveTwoOptions.getWidth() / 2), anaActor.getY() - 50);
        tooltipRemoveTwoOptions.addAction(Actions.alpha(0.0f));

        bars = new VerticalBarsActor(new RegionDrawable(mygdxgame.skin.findDrawable("boxWhite")), mygdxgame.atlas.findRegion("englishQuizAudioPlayIcon"), 7, 5.0f, 20.0f, 5.0f);

        // Full-screen black backdrop for the how-to overlay. Tapping anywhere on it hides the
        // overlay.
        imBlackHowTo = new ImageActor(mygdxgame.skin.findDrawable("boxWhite"));
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(Color.BLACK);
        imBlackHowTo.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hideHowTo();
            }
        });

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = fontRegular;
        labelStyle.fontColor = Color.WHITE;

        // These labels ignore touch, so taps on them are not taken by the labels themselves.
        labEnlargeImage = new Label("Click Image\nto Enlarge", labelStyle);
        labEnlargeImage.setTouchable(Touchable.disabled);

        labMinimizePanel = new Label("Click Image\nto Enlarge", labelStyle);

        labMinimizePanel.setTouchable(Touchable.disabled);

        Label.LabelStyle labelStyleItalicSmall = new Label.LabelStyle();
        labelStyleItalicSmall.font = fontItalicSmall;
        labelStyleItalicSmall.fontColor = Color.WHITE;
        String dontShowThisMessageAgain = mygdxgame.strings.getString(activeUILanguage, "dontShowThisMessageAgain");
        labShowInstruction = new Label(dontShowThisMessageAgain, labelStyle);
        labShowInstruction.setTouchable(Touchable.disabled);

        String clickToShowCanvas = mygdxgame.strings.getString(activeUILanguage, "clickToShowCanvas");
        labClickToShowCanvas = new Label(clickToShowCanvas, labelStyle);
        labClickToShowCanvas.setPadding(16, 16);
        labClickToShowCanvas.setTouchable(Touchable.disabled);

        ImageButton.ButtonStyle ibInstructionStyle = new ImageButton.ButtonStyle();
        ibInstructionStyle.up = mygdxgame.atlas.findRegion("checkFalse");
        ibInstructionStyle.checked = mygdxgame.atlas.findRegion("checkTrue");
        ibInstruction = new ImageButton(ibInstructionStyle);
        // The instruction checkbox starts checked. Its listener only logs the new state.
        ibInstruction.setChecked(true);
        ibInstruction.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });

        // The how-to overlay is hidden by scale 0 rather than visibility. The show-canvas handler
        // tests scaleX == 1.0 to know whether it is open.
        howToGroup = new ActorGroup();
        howToGroup.setSize(width, height);
        howToGroup.addActor(imBlackHowTo);

        howToGroup.setScale(0.0f);

        imArrow = new ImageActor(mygdxgame.atlas.findRegion("howToArrow"));
        imArrow.setColor(Color.WHITE);
        imArrow.setTouchable(Touchable.disabled);
        // The how-to arrows are mirrored horizontally with scaleX -1. The show-canvas arrow is
        // also rotated 90 degrees.
        imArrow.setScaleX(-1.0f);

        imArrowButtonShowCanvas = new ImageActor(mygdxgame.atlas.findRegion("howToArrow"));
        imArrowButtonShowCanvas.setColor(Color.WHITE);
        imArrowButtonShowCanvas.setTouchable(Touchable.disabled);
        imArrowButtonShowCanvas.setScaleX(-1.0f);
        imArrowButtonShowCanvas.setRotation(90);

        imArrowBUttonMinimize = new ImageActor(mygdxgame.atlas.findRegion("howToArrow"));
        imArrowBUttonMinimize.setColor(Color.WHITE);
        imArrowBUttonMinimize.setTouchable(Touchable.disabled);
        imArrowBUttonMinimize.setScaleX(-1.0f);

        // createTable runs before mainStack is added to the stage and before mainTableA is read
        // for logging below.
        createTable();

        imBGWall = new ImageActor(mygdxgame.skin.findDrawable("boxWhite"));
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(Color.fromHex("f5d6ad"));

        imBGFloor = new ImageActor(mySkin.getFloor());
        // The floor is 200 px high on tablets and 110 px on phones. The 25 px accent strip sits
        // directly on top of it.
        imBGFloor.setSize(width, mygdxgame.isTablet ? 200 : 110);
        imBGFloor.setPosition(0, 0);

        imWallAccent = new ImageActor(mygdxgame.skin.findDrawable("boxWhite"));
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(Color.fromHex("e9b879"));

        imBunting = new ImageActor(mySkin.getSkin().findRegion("bunting"));
        imCongratulations = new ImageActor(mySkin.getSkin().findRegion("congratulations"));

        ActorGroup groupWallStripes = new ActorGroup();
        groupWallStripes.setSize(width, height);

        // One 4 px stripe is placed every 40 px, starting at x 40. For example, a width of 1280
        // gives 32 stripes at 40, 80, … 1280.
        int columns = (int) (width / 40);
        for (int i = 0; i < columns; i++) {
            ImageActor imWallStripes = new ImageActor(mygdxgame.skin.findDrawable("boxWhite"));
            imWallStripes.setColor(Color.fromHex("f1cc9f"));
            imWallStripes.setSize(4, height);
            imWallStripes.setPosition(40 * (i + 1), 0);

            groupWallStripes.addActor(imWallStripes);
        }
        imWallGraduation = new ImageActor(mygdxgame.skin.findDrawable("gradationFiftyFifty"));
        // The gradient fills from the top of the accent strip to the top of the screen. On a 720
        // px phone that is 720 - (110 + 25) = 585 px.
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(Color.fromHex("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());

        imWindows = new ImageActor(mySkin.getWindow());

        imBookshelf = new ImageActor(mySkin.getBookDrawerTall());
        // The bookshelf overlaps the top of the floor by 30 px so it appears to stand on it. The
        // vase overlaps it by 20 px.
        imBookshelf.setPosition(mygdxgame.isTablet ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);

        imMap = new ImageActor(mySkin.getMap());

        imButterflies = new ImageActor(mySkin.getButterflies());

        imVase = new ImageActor(mySkin.getVase());
        imVase.setPosition(ErrorReporter.alignCenter(imVase, width, 20), imBGFloor.getY() + imBGFloor.getHeight() - 20);

        WallClockActor wallClock = new WallClockActor(mySkin.getClockFace(), mySkin.getWallClockShortHand(), mySkin.getWallClockLongHand(), mySkin.getWallClockSecondHand());

        // The map is scaled by 1.3 on tablets and centred over the bookshelf: 100 px above it on
        // tablets, 20 px on phones. The centring uses the unscaled width.
        imMap.setScale(mygdxgame.isTablet ? 1.3f : 1.0f);
        if (mygdxgame.isTablet) {
            imMap.setPosition(imBookshelf.getX() + (imBookshelf.getWidth() / 2) - (imMap.getWidth() / 2), imBookshelf.getY() + imBookshelf.getHeight() + 100);
        } else {
            imMap.setPosition(imBookshelf.getX() + (imBookshelf.getWidth() / 2) - (imMap.getWidth() / 2), imBookshelf.getY() + imBookshelf.getHeight() + 20);
        }

        // The clock sits 160 px right of the map with its top aligned to the map's top. On phones
        // it is 20 px lower.
        if (mygdxgame.isTablet) {
            wallClock.setPosition(imMap.getX() + imMap.getWidth() + 160, imMap.getY() + imMap.getHeight() - wallClock.getHeight());
        } else {
            wallClock.setPosition(imMap.getX() + imMap.getWidth() + 160, imMap.getY() + imMap.getHeight() - wallClock.getHeight() - 20);
        }

        if (mygdxgame.isTablet) {
            imWindows.setPosition(width * 0.66f - 30, (height - imBGFloor.getHeight()) / 2 + (imWindows.getHeight() * 0.66f));
        } else {
            imWindows.setPosition(ErrorReporter.alignCenter(imWindows, width, 40), wallClock.getY() + wallClock.getHeight() - imWindows.getHeight());
        }

        // centred in the gap between the clock and the windows
        float clockRight = wallClock.getX() + wallClock.getWidth();
        // The butterflies are centred horizontally in the gap between the clock's right edge and
        // the windows, and centred vertically on the clock's top edge. For example, a clock ending
        // at 500 and windows at 800 centre them at 650.
        imButterflies.setPosition(clockRight + (imWindows.getX() - clockRight) / 2 - (imButterflies.getWidth() / 2), wallClock.getY() + wallClock.getHeight() - (imButterflies.getHeight() / 2));

        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new InputMultiplexer();

        // The particle layers cover the screen and ignore touch, so they never block taps on
        // actors beneath them.
        groupParticleFront = new ActorGroup();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(Touchable.disabled);

        groupParticleBack = new ActorGroup();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(Touchable.disabled);

        createParticles();

        // Actors are added back to front. Each later actor draws over the earlier ones, so the
        // room goes first, then the characters, and then the name tag.
        stage.addActor(imBGWall);
        stage.addActor(groupWallStripes);
        stage.addActor(imBGFloor);
        stage.addActor(imWallAccent);
        stage.addActor(imBookshelf);
        stage.addActor(wallClock);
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

        // The maximum screen dimension is capped at 30. For example, 2400 becomes 30, and 20 stays
        // 20.
        notch = mygdxgame.getMaxScreenDimension();
        if (notch > 30) {
            notch = 30;
        }

        // The canvas gets this screen as both of its callback interfaces. It receives the pencil
        // size already shifted up by one.
        drawingCanvas = new DrawingCanvas(mygdxgame, this, this);
        Integer.parseInt(pencilSize);
        drawingCanvas.setPencilSize(pencilSize);

        // The canvas goes above the front particles but below the quiz stack and the buttons, so
        // those stay visible and tappable over it.
        stage.addActor(groupParticleFront);
        stage.addActor(drawingCanvas);

        stage.addActor(mainStack);

        stage.addActor(buttonHome);
        stage.addActor(buttonSettings);
        stage.addActor(containerButtonShowCanvas);
        stage.addActor(clickAnimationDisposable);
        // The remove-options tooltip is added on every platform type except 2.
        if (mygdxgame.platformType != 2) {
            stage.addActor(tooltipRemoveTwoOptions);
        }
        stage.addActor(buttonRemoveTwoOptions);

        stage.addActor(groupBiggerImage);

        // Dialogs, the how-to overlay, the store, settings, the toast and the offline ad are added
        // last, so they draw above everything else on the stage.
        stage.addActor(dialogShowAdMathQuizDisposable);
        stage.addActor(dialogQuizFinishedDisposable);
        stage.addActor(dialogNextChapterButtonDisposable);
        stage.addActor(howToGroup);

        // The subscription store is created and added only for non-owners. For owners, store stays
        // null.
        if (!mygdxgame.launcher.skuConfig.isOwned(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();
            stage.addActor(store);
        }

        dialogSettings = new DialogSettingsEnglishQuiz(mygdxgame, this, this);
        stage.addActor(dialogSettings);

        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);

        seabedOfflineAd = mygdxgame.getDialogSkin();
        stage.addActor(seabedOfflineAd);

        console = mygdxgame.console;
        if (showConsole) {
            stage.addActor(console);
        }

        // Input is cleared before the multiplexer is installed. The stage is the first processor,
        // so it sees every event before backProcessor does.
        AndroidContext.input.setInputProcessor(null);

        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);

        AndroidContext.input.setInputProcessor(multiplexer);
        // 4 = back key
        AndroidContext.input.setCatchKey(4);

        // The asset report is built once here and kept as the console text.
        stConsole = mygdxgame.buildAssetReport();

        // The stage starts transparent, waits 1 s, fades in over 1.8 s and waits 8 s more. It then
        // requests an interstitial tagged with the chapter, roughly 10.8 s after create.
        stage.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.delay(1), Actions.fadeIn(1.8f, Interpolation.fade), Actions.delay(8), Actions.run(new Runnable() {
            @Override
            public void run() {
                adsController.showInterstitial("EnglishQuiz_" + activeBab);
            }
        })));

        System.out.println("width: " + width);

        System.out.println("mainTable.getX(): " + mainTableA.getX());

        // The bunting is centred over Ana at the top edge of the screen. The congratulations
        // banner is centred 20 px below it. Both start at scale 0 and stay invisible until scaled
        // up.
        imBunting.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - (imBunting.getWidth() / 2), height - imBunting.getHeight());
        imCongratulations.setPosition(imBunting.getX() + (imBunting.getWidth() / 2) - (imCongratulations.getWidth() / 2), imBunting.getY() - imCongratulations.getHeight() - 20);

        imBunting.setScale(0.0f);
        imCongratulations.setScale(0.0f);

        // These two calls run after every actor has been built and placed.
        showBackButtonToolTips();
        hideBannerAds();
    }
}
