/*
 * Builds and tears down a math-quiz screen. createTable assembles the question panel from fonts,
 * skins and atlas regions that must already be set, then loads the first question set. The panel
 * (mainTableA) sits inside mainStack together with a minimize button, a cover image and a maximize
 * icon. The two button listeners scale mainStack down to 0.2 or back to 1 and fade the cover and
 * icon in or out, so both buttons act on the same mainStack, mainTableCover and iconContainer.
 * dispose stops audio, then releases fonts, particles, dialogs, atlases, textures, the skin, the
 * assets and finally the stage.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.Actions;
import unnamed.Actor;
import unnamed.AdsController;
import unnamed.ArcIndicator;
import unnamed.AspectRatioScaler;
import unnamed.BaseButton;
import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.BuilderSource;
import unnamed.Color;
import unnamed.ConstraintStyle;
import unnamed.CountryLabel;
import unnamed.EmptyWidget;
import unnamed.GameStage;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.LabelButton;
import unnamed.MainScreen;
import unnamed.PanelStyles;
import unnamed.ParticleEffectActor;
import unnamed.SkinPack;
import unnamed.SoundEffect2;
import unnamed.Soundtrack;
import unnamed.TextLabel;
import unnamed.TouchListener;
import unnamed.Touchable;
import unnamed.ButtonTable;
import unnamed.InputEvent;
import unnamed.Value;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private GameStage stage;
    /**
     * Selects the localizer language for the name tag; 0 takes the branch that adds English
     * ordinal suffixes, and any other value uses the bare grade number.
     */
    private int activeUILanguage = 0;

    private float width;

    private float height;

    private AdsController adsController;

    private MainScreen mygdxgame;
    /**
     * Set to true at the very start of dispose, before any resource is released.
     */
    private boolean disposing = false;

    private ParticleEffectActor particleQuizFinished;
    private Soundtrack soundtrack;
    private Soundtrack questionMusic;
    private ButtonTable mainTableA;
    private ButtonTable tableHelper;

    private PanelStyles scrollB;
    /**
     * The container that the minimize and maximize listeners scale; createTable copies its size
     * and position from mainTableA.
     */
    private EmptyWidget mainStack;

    /**
     * maximaziIcon is visible only while the panel is minimized, and it pulses until a maximize
     * tap clears its actions; buttonMinimizeTable starts the shrink.
     */
    private ImageActor maximaziIcon, buttonMinimizeTable;
    private ActorLayout<ImageActor> iconContainer, buttonMinimizeTableContainer;

    private LabelButton labelQuestionIndex;
    private SkinMathQuiz mySkin;

    private SkinPack catIdleAtlas, catFunAtlas, catSadAtlas;

    private SkinPack catSingleFrameAtlas;

    /**
     * Must be non-null before createTable runs; it is compared as text against "1", "2" and "3" to
     * choose the name-tag suffix.
     */
    private String mathGrade;
    private ButtonTable tableQuestion;
    private ButtonTable containScrollChildTableC;
    private ButtonTable containScrollChildTableVictoryPanel;

    private TextLabel nametaq;

    /**
     * Shared question label style; createTable fills in its font and colour just before the
     * question label is built.
     */
    TextLabel.LabelStyle labQuestionStyle = new TextLabel.LabelStyle();

    private TextLabel question;
    /**
     * "0" gives the question label fontRegular; any other value gives fontYouGoodJob. The check
     * ignores case.
     */
    String largerFont = "0";
    /**
     * "1" makes the minimize tap use origin 12 for mainStack; any other value uses 20.
     */
    String panelOnTheLeft = "1";

    private TextLabel labGoodJob;
    private TextLabel questionBigPreview;
    private CountryLabel tooltipRemoveTwoOptions;
    private ImageActor splash;

    private PanelStyles scrollQuestionPreview;

    private ButtonTable tableQuestionPreview;

    private ParticleEffectActor particleQuizBallonFinished, particleLoveFingers,particleRemoveTwoOptions;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private ArcIndicator clickAnimationDisposable;

    private BitmapFont fontRegular, fontOptions, fontBoldQuestion, fontRegular26, fontBoldQuestionLarger, fontBoldQuestionLargerTablet, fontRegularLarger, fontOptionsLarger;
    private BitmapFont fontYouWin, fontYouGoodJob;
    private BitmapFont fontNameTaq;
    private BitmapFont fontMiniBoard;
    private BitmapFont fontMedium16;
    private BitmapFont fontItalicMedium;
    private BitmapFont fontItalicSmall;
    private BitmapFont fontQuestionBig;
    private TextLabel labYouWin;

    private LabelButton.TextButtonStyle textButtonStyleOption;
    private TextLabel labelPlayAudioSeeIamge;

    private DrawingCanvas drawingCanvas;
    private ActorGroup howToGroup;

    /**
     * Stretched over mainStack and faded to 0.75 alpha while the panel is minimized, then faded
     * out and hidden again on maximize.
     */
    private ImageActor mainTableCover;

    private ImageActor imMatress;
    private ImageActor imTable;

    /**
     * Needs mygdxgame, mySkin, every font, width, height, mathGrade and howToGroup to be set
     * first. mainTableA has to exist before mainStack copies its size and position, and
     * loadQuestionSet runs last so every widget it may use is already built.
     */
    public void createTable() {
        TextLabel.LabelStyle bigQuestionStyle = new TextLabel.LabelStyle();
        // Large screens get fontQuestionBig for the big preview and other screens get
        // fontRegularLarger.
        bigQuestionStyle.font = mygdxgame.largeScreen ? fontQuestionBig : fontRegularLarger;
        bigQuestionStyle.fontColor = Color.TEXT_DARK;

        questionBigPreview = new TextLabel("question", bigQuestionStyle);
        // Centres the label using its width at creation. For example, a width of 1280 and a label
        // 200 wide give x = 540, with the label 30 up from the bottom.
        questionBigPreview.setPosition(width / 2 - questionBigPreview.getWidth() / 2, 30);
        questionBigPreview.setTouchable(Touchable.disabled);
        questionBigPreview.setWrap(true);

        TextLabel.LabelStyle youWinStyle = new TextLabel.LabelStyle();
        youWinStyle.font = fontYouWin;
        youWinStyle.fontColor = Color.TEXT_DARK;

        labYouWin = new TextLabel("Kamu\nPintar!", youWinStyle);
        labYouWin.setTouchable(Touchable.disabled);
        labYouWin.setWrap(true);
        labYouWin.setAlignment(1, 1);
        labYouWin.setColor(Color.fromHex("f36c28"));
        // Created hidden; these labels and the splash image appear only when something later makes
        // them visible.
        labYouWin.setVisible(false);

        TextLabel.LabelStyle goodJobStyle = new TextLabel.LabelStyle();
        goodJobStyle.font = fontYouGoodJob;
        goodJobStyle.fontColor = Color.TEXT_DARK;

        labGoodJob = new TextLabel("Good Job!", goodJobStyle);
        labGoodJob.setTouchable(Touchable.disabled);
        labGoodJob.setWrap(true);
        labGoodJob.setColor(Color.WHITE);
        labGoodJob.setAlignment(1, 1);
        labGoodJob.setVisible(false);

        textButtonStyleOption = new LabelButton.TextButtonStyle();
        textButtonStyleOption.font = fontOptions;
        textButtonStyleOption.fontColor = Color.WHITE;
        // The button is drawn with "englishQuizOptionDefault" normally and "englishQuizOptionTrue"
        // while checked.
        textButtonStyleOption.up = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
        textButtonStyleOption.checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");

        splash = new ImageActor(mygdxgame.atlas.findRegion("englishQuizSplash"));
        splash.setVisible(false);

        tableQuestionPreview = new ButtonTable();

        PanelStyles.PanelStyle previewPanelStyle = new PanelStyles.PanelStyle();
        previewPanelStyle.background = mygdxgame.atlas.findRegion("blank");
        previewPanelStyle.hScroll = mygdxgame.atlas.findRegion("blank");
        previewPanelStyle.vScroll = mygdxgame.atlas.findRegion("blank");
        previewPanelStyle.vScrollKnob = mygdxgame.atlas.findRegion("blank");

        scrollQuestionPreview = new PanelStyles(tableQuestionPreview, previewPanelStyle);
        scrollQuestionPreview.setFlickScroll(true);
        scrollQuestionPreview.setCancelTouchFocus(false);
        scrollQuestionPreview.setSmoothScrolling(true);
        scrollQuestionPreview.setFadeScrollBars(true);
        scrollQuestionPreview.setScrollBarPositions(false, true);
        scrollQuestionPreview.setVariableSizeKnobs(false);
        // Horizontal scrolling is turned off and vertical scrolling stays on; setScrollingDisabled
        // takes the x flag first and the y flag second.
        scrollQuestionPreview.setScrollingDisabled(true, false);

        labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
        labQuestionStyle.fontColor = Color.WHITE;

        question = new TextLabel("question", labQuestionStyle);
        question.setWrap(true);

        LabelButton.TextButtonStyle textButtonStyleQuestionIndex = mySkin.getTextButtonStyle();
        labelQuestionIndex = new LabelButton("1/2", textButtonStyleQuestionIndex);
        labelQuestionIndex.getLabel().setAlignment(1, 1);
        // Negative padding lets the index text spread past the button's cell edges, most of all at
        // the bottom (-20).
        labelQuestionIndex.getLabelCell().setPadding(-5, -5, -20, -5);

        buttonMinimizeTable = new ImageActor(mygdxgame.atlas.findRegion("closeQuizPanel"));
        buttonMinimizeTable.addListener(new TouchListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // shrink the panel toward the side it is shown on
                if (panelOnTheLeft.equalsIgnoreCase("1")) {
                    mainStack.setOrigin(12);
                } else {
                    mainStack.setOrigin(20);
                }

                // The how-to group is hidden only when its x scale is exactly 1.0, so a group that
                // is partly scaled is left alone.
                if (howToGroup.getScaleX() == 1.0f) {
                    hideHowTo();
                }

                // The pop sound plays at volume 0.30 only if the asset manager reports it loaded
                // and can find it; otherwise the tap is silent.
                if (mygdxgame.assetHolder.assets.isLoaded(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension()) && mygdxgame.assetHolder.assets.find(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension()) != null) {
                    mygdxgame.assetHolder.assets.get(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension()).play(0.30f);
                }

                // Shrinks mainStack to 20% over 0.3 s. Only once that finishes are the cover and
                // maximize icon shown, so they never appear over the full-size panel.
                mainStack.addAction(Actions.sequence(
                        Actions.scaleTo(0.2f, 0.2f, 0.3f, Interpolation.pow5Out),
                        Actions.run(() -> {
                            mainTableCover.setVisible(true);
                            iconContainer.setVisible(true);

                            // Alpha is reset to 0 before each fade so the fade always starts from
                            // invisible, even if an earlier fade left the actor opaque.
                            mainTableCover.getColor().a = 0;
                            mainTableCover.addAction(Actions.alpha(0.75f, 0.5f, Interpolation.swingOut));


                            iconContainer.getColor().a = 0;
                            iconContainer.addAction(Actions.fadeIn(0.5f, Interpolation.swingOut));

                            maximaziIcon.setOrigin(1);

                            // The pulse repeats forever, growing to 1.1 and back in 1 s each way.
                            // Only the maximize listener's clearActions stops it.
                            maximaziIcon.addAction(Actions.forever(Actions.sequence(
                                    Actions.scaleTo(1.1f, 1.1f, 1, Interpolation.swingIn),
                                    Actions.scaleTo(1, 1, 1, Interpolation.swingIn)
                            )));
                        })
                ));

                // Passes the event on to the parent listener after the animation is queued.
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Wraps the minimize button in a transformable container sized to the button image.
        // reset() clears the container's earlier settings, so the 10 px top and left padding are
        // set after it and applied by the final layout().
        buttonMinimizeTableContainer = new ActorLayout<>(buttonMinimizeTable);
        buttonMinimizeTableContainer.setTransform(true);
        buttonMinimizeTableContainer.layout();
        buttonMinimizeTableContainer.setLayoutSize(buttonMinimizeTable.getWidth(), buttonMinimizeTable.getHeight());
        buttonMinimizeTableContainer.pack();
        buttonMinimizeTableContainer.reset();
        buttonMinimizeTableContainer.padTop = Value.Fixed.valueOf(10);
        buttonMinimizeTableContainer.padLeft = Value.Fixed.valueOf(10);
        buttonMinimizeTableContainer.layout();

        TextLabel.LabelStyle labelPlayAudioStyle = new TextLabel.LabelStyle();
        labelPlayAudioStyle.font = fontMedium16;
        labelPlayAudioStyle.fontColor = Color.GRAY_TEXT;
        labelPlayAudioSeeIamge = new TextLabel("(Listen to Audio)", labelPlayAudioStyle);

        mainTableA = new ButtonTable();
        mainTableA.setTransform(true);
        mainTableA.setBackground(mygdxgame.skin.getDrawable("panelMatthQuestion"));
        // Width is 45% of the screen minus 40 on large screens, else 40% minus 40. The height
        // loses 200 or 120. For example, 1280x800 on a large screen gives 536x600, and on a small
        // screen 472x680.
        mainTableA.setSize(width * (mygdxgame.largeScreen ? 0.45f : 0.40f) - 40, height - (mygdxgame.largeScreen ? 200 : 120));
        // Starts to the right of the largest screen dimension, so the panel begins off-screen,
        // vertically centred.
        mainTableA.setPosition(MainScreen.getMaxScreenDimension() + 20, height / 2 - mainTableA.getHeight() / 2);
        mainTableA.pad(5, 5, 10, 2);

        mainTableCover = new ImageActor(mySkin.getEnglishQuizDialog());
        mainTableCover.setColor(Color.TRANSPARENT);

        maximaziIcon = new ImageActor(mygdxgame.atlas.findRegion("maximizeQuizPanel"));
        maximaziIcon.addListener(new TouchListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (mygdxgame.assetHolder.assets.isLoaded(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension()) && mygdxgame.assetHolder.assets.find(mygdxgame.getSoundDirectory() + "/misc/whoosh" + mygdxgame.getAudioExtension()) != null) {
                    mygdxgame.assetHolder.assets.get(SoundEffect2.class, mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension()).play(0.30f);
                }

                // Grows mainStack back to full size over 0.4 s, then stops the pulse and fades the
                // cover and icon together over 0.5 s.
                mainStack.addAction(Actions.sequence(
                        Actions.scaleTo(1, 1, 0.4f, Interpolation.pow5Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Without this the forever pulse started on minimize would keep
                                // running on the hidden icon.
                                maximaziIcon.clearActions();

                                mainTableCover.addAction(Actions.sequence(
                                        Actions.parallel(
                                                Actions.fadeOut(0.5f, Interpolation.swingOut),
                                                Actions.run(() -> iconContainer.addAction(Actions.fadeOut(0.5f, Interpolation.swingOut)))
                                        ),
                                        Actions.run(() -> {
                                            // Hiding after the fade resets both for the next
                                            // minimize, which sets them visible again and fades
                                            // from alpha 0.
                                            mainTableCover.setVisible(false);
                                            iconContainer.setVisible(false);
                                        })
                                ));
                            }
                        })
                ));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        maximaziIcon.setOrigin(1);

        // mainStack takes mainTableA's current bounds, so the minimize and maximize scaling acts
        // on a box of the panel's size.
        mainStack = new EmptyWidget();
        mainStack.setTransform(true);
        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        mainStack.setPosition(mainTableA.getX(), mainTableA.getY());
        // Added in this order, with the table first and the cover and icon last, so the cover and
        // icon sit above the table content.
        mainStack.add(mainTableA);//this is initial togglable table
        mainStack.add(buttonMinimizeTableContainer);
        mainStack.add(mainTableCover);
        mainTableCover.setFillParent(true);
        mainTableCover.setScaling(AspectRatioScaler.STRETCH);

        iconContainer = new ActorLayout<>(maximaziIcon);
        iconContainer.align = 1;
        iconContainer.layout();
        iconContainer.setLayoutSize(maximaziIcon.getWidth(), maximaziIcon.getHeight());
        mainStack.add(iconContainer);

        // Both start hidden; only the minimize listener shows them.
        mainTableCover.setVisible(false);
        iconContainer.setVisible(false);

        imMatress = new ImageActor(mySkin.getMatress());
        imTable = new ImageActor(mySkin.getTableEnglishQuiz());

        TextLabel.LabelStyle nameTaqTextStyle = new TextLabel.LabelStyle();
        nameTaqTextStyle.background = mygdxgame.skin.getDrawable("nametaq");
        nameTaqTextStyle.font = fontNameTaq;
        System.out.println("asdas== activeUILanguage" + activeUILanguage);

        // Builds the grade tag. With language 0, grade "2" becomes "2nd" plus the localized
        // "grade" word and "5" becomes "5th". Any other language gives "2" plus the word.
        String nameTaqString = "";
        if (activeUILanguage == 0) {
            if (mathGrade.equalsIgnoreCase("1")) {
                nameTaqString = "1st";
            } else if (mathGrade.equalsIgnoreCase("2")) {
                nameTaqString = "2nd";
            } else if (mathGrade.equalsIgnoreCase("3")) {
                nameTaqString = "3rd";
            } else {
                nameTaqString = mathGrade + "th";
            }

            nameTaqString = nameTaqString + " " + mygdxgame.localizer.lookup(activeUILanguage, "grade");
        } else {
            nameTaqString = mathGrade + " " + mygdxgame.localizer.lookup(activeUILanguage, "grade");
        }
        System.out.println("nameTaqString222: " + nameTaqString);
        System.out.println("activeUILanguage: " + activeUILanguage);
        // The text goes through the font factory before it reaches the label, so the label shows
        // the prepared string.
        nameTaqString = MainScreen.fontFactory.prepareText(nameTaqString);
        nametaq = new TextLabel(nameTaqString, nameTaqTextStyle);
        nametaq.setAlignment(1, 1);

        // Runs after the name tag, mattress and table images exist.
        setPanelSizeAndPosition();

        containScrollChildTableC = new ButtonTable();


        containScrollChildTableVictoryPanel = new ButtonTable();

        // The scroll content tables are 60 narrower than mainTableA and the same height.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());

        tableQuestion = new ButtonTable();
        question.setWidth(tableQuestion.getWidth());

        PanelStyles.PanelStyle scrollB_PanelStyle = new PanelStyles.PanelStyle();
        scrollB_PanelStyle.background = mygdxgame.atlas.findRegion("blank");
        scrollB_PanelStyle.hScroll = mygdxgame.atlas.findRegion("blank");
        scrollB_PanelStyle.vScroll = mygdxgame.atlas.findRegion("blank");
        scrollB_PanelStyle.vScrollKnob = mygdxgame.atlas.findRegion("blank");

        // The scroll panel wraps containScrollChildTableC and uses the same settings as the
        // preview scroller: flick scrolling, vertical only, fading bars.
        scrollB = new PanelStyles(containScrollChildTableC, scrollB_PanelStyle);
        scrollB.setFlickScroll(true);
        scrollB.setCancelTouchFocus(false);
        scrollB.setSmoothScrolling(true);
        scrollB.setFadeScrollBars(true);
        scrollB.setScrollBarPositions(false, true);
        scrollB.setVariableSizeKnobs(false);
        scrollB.setScrollingDisabled(true, false);

        Actor im_check = new ImageActor(mygdxgame.atlas.findRegion("check"));
        // Tapping the check shows an ad with a null argument, then reloads questions with false.
        im_check.addListener(new TouchListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                adsController.showAd(null);
                System.out.println("ad show");
                loadQuestionSet(false);
            }
        });


        BaseButton.ButtonStyle imageTextButtonStyle = new ImageButton.ImageButtonStyle();
        imageTextButtonStyle.up = mygdxgame.atlas.findRegion("closeAnsweringPasscodeDown");
        imageTextButtonStyle.down = mygdxgame.atlas.findRegion("closeAnsweringPasscodeDown");

        tableHelper = new ButtonTable();
        tableHelper.add(im_check).padAll(10);

        // The first row holds the index label, then a fixed spacer as wide as the minimize button.
        // The spacer keeps the index clear of the button that mainStack overlays at the corner.
        ConstraintStyle questionCell = mainTableA.add(labelQuestionIndex);
        questionCell.setModeWrap();
        questionCell.applyRow();

        ConstraintStyle spaceCell = mainTableA.add();
        spaceCell.setHorizontal(buttonMinimizeTable.getWidth());
        spaceCell.setModeFixed();
        spaceCell.applyRow();

        // The scroll panel goes in the next row, below the index row.
        ConstraintStyle scrollCell = mainTableA.add(scrollB);
        scrollCell.setModeWrap();
        scrollCell.verticalAlign();

        // Loading questions is the final step, after every widget above is built.
        loadQuestionSet(false);
    }

    /**
     * soundtrack is stopped only if it exists and is playing, and questionMusic is released only
     * if non-null. Every other member is disposed with no null check, so createTable and all
     * resource loading must have run before dispose is called.
     */
    @Override
    public void dispose() {
        disposing = true;
        if (soundtrack != null && soundtrack.isPlaying()) {
            soundtrack.stop();
        }

        drawingCanvas.dispose();
        fontOptions.dispose();
        fontOptionsLarger.dispose();
        fontRegular.dispose();
        fontRegularLarger.dispose();
        fontRegular26.dispose();
        fontBoldQuestion.dispose();
        fontBoldQuestionLarger.dispose();
        fontBoldQuestionLargerTablet.dispose();

        fontMedium16.dispose();

        fontItalicSmall.dispose();

        fontItalicMedium.dispose();
        fontQuestionBig.dispose();
        fontYouWin.dispose();
        fontYouGoodJob.dispose();
        fontMiniBoard.dispose();

        fontNameTaq.dispose();

        clickAnimationDisposable.dispose();
        tooltipRemoveTwoOptions.dispose();

        particleQuizFinished.dispose();
        particleQuizBallonFinished.dispose();
        particleLoveFingers.dispose();
        particleRemoveTwoOptions.dispose();

        dialogQuizFinishedDisposable.dispose();
        dialogNextChapterButtonDisposable.dispose();
        dialogShowAdMathQuizDisposable.dispose();

        catIdleAtlas.dispose();
        catFunAtlas.dispose();
        catSadAtlas.dispose();

        catSingleFrameAtlas.dispose();

        anaIdleAtlas.dispose();
        anaFunAtlas.dispose();
        anaSadAtlas.dispose();
        anaSingleFrameAtlas.dispose();

        // Releases the question textures and option audio before the music, the skin and the
        // remaining assets.
        disposeImageTexture();
        unloadOptionAudios();

        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
        }

        mySkin.dispose();
        unloadAssets();
        // The stage is released last, after the fonts, skin and textures its actors drew with.
        stage.dispose();
    }
    /**
     * Hold the currently loaded question images; disposeImageTexture releases them and sets them
     * back to null.
     */
    private BuilderSource currentTexture = null, currentTextureEN = null;

    /**
     * Each texture is released once and then set to null, so calling this again, or before any
     * image is loaded, does nothing.
     */
    public void disposeImageTexture() {
        if (currentTexture != null) {
            currentTexture.dispose();
            currentTexture = null;
        }
        if (currentTextureEN != null) {
            currentTextureEN.dispose();
            currentTextureEN = null;
        }
    }
}
