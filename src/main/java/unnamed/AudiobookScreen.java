package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.HashMap;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.lang.reflect.Type;

/**
 * Every field is public, and this instance is passed to helpers such as FadeOutRunnable,
 * ExpandRunnable, PlayNextRunnable, LoaderThread and ClickListener2, so those helpers can reach
 * this screen's state.
 */
public final class AudiobookScreen extends BaseScreen {
    public Image backgroundImage;
    public Image bottomSeabed;
    public ImageButton autoPlayCheckbox;
    public GameSettings2 subscriptionSkin;
    public Image headerBar;
    public Image footerBar;
    /**
     * Holds only the story's first label, the title; addLabelsToTable centres it in the header
     * band instead of putting it in the scroll table.
     */
    public HorizontalGroup lineTable;
    public ImageButton playPauseButton;
    /**
     * Thin bar on the bottom edge: created with zero width and 2 units tall, then
     * highlightActiveLine widens it to the share of lines reached.
     */
    public Image progressBar;
    public ImageButton feedbackIconButton;
    /**
     * Spinner shown while the story assets load; addLabelsToTable clears its actions and scales it
     * to 0 to hide it.
     */
    public Image loadingIndicator;
    public BuyPremiumScreen messageDialog;
    /**
     * Raw page strings from fableCatalog.currentPages; entry 0 names the story and its audio
     * folder, and entries equal to "#" get no label when render builds the labels.
     */
    public Array<String> storyLines;
    public Stage stage;
    public ImageButton backButton;
    public KeyFilter keyListener;
    public InputMultiplexer inputMultiplexer;
    public ImageButton fontSizeButton;
    public SkinStyles skinStyles;
    public Sound clickSound;
    public Sound extraSound;
    public Table scrollContainer;
    public AudioPlayer audioPlayer;
    public ScrollPane scrollPane;
    public ImageButton rotateButton;
    public ImageButton themeButton;
    public Group overlay;
    public Group rootGroup;
    public String storyTitle;
    public Label currentLine;
    public float stageHeight;
    public float stageWidth;
    public ImageButton autoScrollButton;
    public TextButton autoScrollLabel;
    public TextButton pausedLabel;
    public TextButton darkModeLabel;
    /**
     * Fixed at 2; the font-size and theme handlers compare it against 0 before acting.
     */
    public final int state = 2;
    /**
     * True while the control cluster is expanded; each accepted rotateButton tap flips it.
     */
    public boolean expanded = false;
    /**
     * Gates taps on play/pause, feedback and back; addLabelsToTable and fromMainActivity code 8002
     * set it, and the feedback and back taps clear it so repeats during their animations are
     * ignored.
     */
    public boolean canTap = false;
    /**
     * Taken from settings.showConsole: when on, the debug label joins the stage, update prints
     * storyTitle into it and addLabelsToTable refreshes storyTitle.
     */
    public boolean sound = false;
    public int languageIndex = 0;
    /**
     * Font size choice 0, 1 or 2, matching fontSizeMedium and fontSizeLarge; createFontStyle also
     * uses it to index the font list from fontFactory.getFonts.
     */
    public int fontSizeIndex = 0;
    /**
     * Set by the back tap and by dispose; listeners and delayed runnables check it so nothing
     * plays or animates once the screen is leaving.
     */
    public boolean disposed = false;
    public final String fontPath = "ttf/MilkyNice.ttf";
    public final Color darkTextColor = Color.valueOf("202020");
    public final Color highlightColor = Color.valueOf("fc5d09");
    public final Color accentColor = Color.valueOf("c7a86b");
    public final Color lightTextColor = Color.valueOf("e1e1e1");
    public final String[] messageKeys = {
            "buyPremiumVersion",
            "PremiumVersionIsBetter"
    };
    public final int fontSizeMedium = 1;
    public final int fontSizeLarge = 2;
    public FileHandle folderHandle = null;
    /**
     * Makes the first play tap log the story-start event once per screen.
     */
    public boolean trackedStart = false;
    /**
     * Labels in story order; element 0 is the title shown in lineTable, and index points into this
     * array.
     */
    public final Array<Label> lines = new Array<>();
    public final Array<Label> lineSprites = new Array<>();
    /**
     * Per-line durations keyed by String.valueOf(line index); playNextLine divides each value by
     * 1000, so it is read as milliseconds.
     */
    public final HashMap<String, Float> durations = new HashMap<>();
    public boolean fromStart = false;
    public boolean autoScroll = true;
    /**
     * Line currently being read; playNextLine advances it and sets it back to 0 once the last line
     * has played.
     */
    public int index = 0;
    /**
     * Seconds of silence added after each line's own duration before the next line starts.
     */
    public final float lineDelay = 1.4f;
    public final Group backgroundGroup = new Group();
    // player status: 0 = playing, statusPaused = paused, statusFinished = story finished
    public final int statusPaused = 1;
    public final int statusFinished = 2;
    /**
     * Starts as statusFinished so the first play tap takes the start branch and calls
     * playNextLine.
     */
    public int playerStatus = 2;
    /**
     * Sound of the line now playing, or null between lines; pause, resume and backToMenu act on it
     * only when set.
     */
    public Sound audioPlaying = null;
    public Vector2 lineStagePosition = new Vector2();
    /**
     * While true, playNextLine skips its highlight step; the second step of each chain sets it
     * back to false.
     */
    public boolean vectorCached = false;
    /**
     * Cleared by fromMainActivity code 8006 and set again 30 seconds after code 8007.
     */
    public boolean adAllowed = true;
    public boolean darkMode = false;
    /**
     * While true, render polls the AssetManager and builds the labels once progress reaches 1.
     */
    public boolean assetsLoading = false;
    public final MainScreen game;
    public final BillingInterface launcher;
    public final AdsController tracker;

    /**
     * Only stores its collaborators; all UI and assets are built in create.
     */
    public AudiobookScreen(MainScreen game, AdsController tracker, BillingInterface launcher) {
        this.game = game;
        this.launcher = launcher;
        this.tracker = tracker;
    }

    @Override
    public final void create() {
        // Platform id handed to skuConfig.isPremium for the header height and the ad choice below.
        int platformType = game.platformType;
        // Queues the screen's atlas only when absent, then finishLoading blocks until the queue is
        // empty, so the get calls below find their assets loaded.
        if (!game.assets.assetManager.isLoaded("skin/audiobook.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/audiobook.pack", TextureAtlas.class);
        }
        game.assets.assetManager.finishLoading();

        // uiLanguage must hold an integer string; anything else makes parseInt throw.
        languageIndex = Integer.parseInt(game.settings.uiLanguage);
        // StretchViewport fixes the world to the design width and height and stretches it to the
        // screen, so every position below is in design units.
        stage = new Stage(new StretchViewport(MainScreen.designWidth, MainScreen.designHeight));
        skinStyles = new SkinStyles(game);

        // AssetManager.get throws if these sounds are not already loaded; this screen does not
        // queue them itself.
        clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        extraSound = game.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);

        Viewport viewport = stage.getViewport();
        stageHeight = viewport.getWorldHeight();
        stageWidth = viewport.getWorldWidth();

        // Any value other than "0", compared without case, turns debug output on; the two settings
        // below follow the same rule.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            sound = false;
        } else {
            sound = true;
        }
        inputMultiplexer = new InputMultiplexer();

        if (game.settings.darkModeSetting.equalsIgnoreCase("0")) {
            darkMode = false;
        } else {
            darkMode = true;
        }

        if (game.settings.autoScroll.equalsIgnoreCase("0")) {
            autoScroll = false;
        } else {
            autoScroll = true;
        }

        if (game.settings.fontSize.equalsIgnoreCase("0")) {
            fontSizeIndex = Integer.parseInt("0");

        } else if (game.settings.fontSize.equalsIgnoreCase("1")) {
            fontSizeIndex = Integer.parseInt("1");
        } else {
            fontSizeIndex = Integer.parseInt("2");
        }
        // Tablets get the small size 0 and other devices the medium size 1.
        if (game.isTablet) {
            fontSizeIndex = 0;
        } else {
            fontSizeIndex = 1;
        }

        TextureRegion region = MainScreen.atlas.getRegion("ssadsBG0");

        // Starts with zero width; highlightActiveLine sets its width as lines advance.
        progressBar = new Image(region);
        progressBar.setSize(0, 2f);
        progressBar.setColor(game.settings.darkModeSetting.equalsIgnoreCase("0") ? highlightColor : Color.GRAY);
        progressBar.setPosition(0, 0);

        region = MainScreen.atlas.getRegion("ssadsBG0");

        bottomSeabed = new Image(region);
        // Sized 40 units larger than the world in each dimension; a y of stageHeight/2 minus half
        // its height puts its bottom edge at -20, so it overhangs the screen.
        bottomSeabed.setSize(stage.getViewport().getWorldWidth() + 40f, stage.getViewport().getWorldHeight() + 40f);
        bottomSeabed.setColor(game.settings.darkModeSetting.equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);
        bottomSeabed.setPosition(ActorAlignX.alignX(bottomSeabed, 2f, stageWidth / 2f), (stageHeight / 2f) - bottomSeabed.getHeight() / 2f);

        region = MainScreen.atlas.getRegion("ssadsBG0");

        // Full-screen backdrop drawn above bottomSeabed; the theme toggle fades this layer out to
        // reveal the recoloured seabed underneath.
        backgroundImage = new Image(region);
        backgroundImage.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
        backgroundImage.setColor(!darkMode ? Color.WHITE : Color.BLACK);
        backgroundImage.setPosition(0, 0);

        region = game.skin.getRegion("gradationStoryTittle");

        headerBar = new Image(region);
        headerBar.setColor(game.settings.darkModeSetting.equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);

        region = game.skin.getRegion("gradationStoryTittle");

        // Reuses the header's gradient region; origin 1 is the centre alignment, so the 180-degree
        // turn flips the gradient in place.
        footerBar = new Image(region);
        footerBar.setColor(game.settings.darkModeSetting.equalsIgnoreCase("0") ? Color.WHITE : Color.BLACK);
        footerBar.setHeight(30);
        footerBar.setWidth(stageWidth);
        footerBar.setOrigin(1);
        footerBar.setRotation(180);

        ImageButton.ImageButtonStyle buttonStyle = skinStyles.controlButton17Style;

        // Each cluster button is turned -90 degrees about its centre and scaled to 0.95;
        // setTransform(true) is needed for rotation and scale to be drawn.
        fontSizeButton = new ImageButton(buttonStyle);
        fontSizeButton.setTransform(true);
        fontSizeButton.setOrigin(1);
        fontSizeButton.rotateBy(-90f);
        fontSizeButton.setScale(0.95f);
        // Cycles the font size and rebuilds the layout so wrapped lines take the new line heights.
        fontSizeButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        // disposed stops a tap that arrives after the back button has started
                        // leaving.
                        if (state != 0 && !disposed) {
                            clickSound.play();

                            // Wraps past the large size: 0 to 1, 1 to 2, 2 back to 0.
                            ++fontSizeIndex;
                            if (fontSizeIndex > fontSizeLarge) {
                                fontSizeIndex = 0;
                            }

                            // createFontStyle is called per label, so each label gets its own
                            // LabelStyle for the new size.
                            for (int i = 0; i < lines.size; ++i) {
                                lines.get(i).setStyle(createFontStyle(fontSizeIndex));
                            }

                            for (int i = 0; i < lineSprites.size; ++i) {
                                lineSprites.get(i).setStyle(createFontStyle(fontSizeIndex));
                            }
                            // Re-adds every label, resets the scroll to the top, sets canTap and
                            // hides the spinner.
                            addLabelsToTable();
                            showToolTips(2);
                            super.touchUp(event, x, y, pointer, button);
                        }
                    }
                }
        );

        ImageButton.ImageButtonStyle buttonStyle3 = darkMode ? skinStyles.controlButton01Style : skinStyles.controlButton01DarkStyle;

        themeButton = new ImageButton(buttonStyle3);
        themeButton.setTransform(true);
        themeButton.setOrigin(1);
        themeButton.rotateBy(-90f);
        themeButton.setScale(0.95f);
        // Recolours for the theme opposite to the current darkMode; this handler does not assign
        // darkMode itself, while the runnables at the end of the sequences receive this screen.
        themeButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        if (state != 0 && !themeButton.isDisabled()) {
                            if (disposed) {
                                return;
                            }

                            Array<Label> lineActors = lines;
                            // Light to dark: the seabed turns dark, lines turn light grey and the
                            // white backdrop fades out over 1 second to show the seabed.
                            if (!darkMode) {
                                progressBar.setColor(Color.GRAY);
                                bottomSeabed.setColor(Color.valueOf("202020"));

                                backgroundImage.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(1f, Interpolation.pow4),
                                                Actions.run(new FadeOutRunnable(AudiobookScreen.this))
                                        )
                                );
                                for (int i = 0; i < lineActors.size; ++i) {
                                    lineActors.get(i).setColor(Color.LIGHT_GRAY);
                                }

                                feedbackIconButton.setColor(Color.WHITE);
                                headerBar.setColor(Color.BLACK);

                                // fadeOut(0) hides the bar at once; it fades back over 0.4 seconds
                                // after a 0.6 second wait, so 0.6 + 0.4 = 1 second matches the
                                // backdrop fade.
                                headerBar.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(0f, Interpolation.pow4),
                                                Actions.delay(0.6f),
                                                Actions.fadeIn(0.4f, Interpolation.pow4),
                                                Actions.run(new ToggleRunnable(0, AudiobookScreen.this))
                                        )
                                );
                                footerBar.setColor(Color.BLACK);

                                footerBar.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(0f, Interpolation.pow4),
                                                Actions.delay(0.6f),
                                                Actions.fadeIn(0.4f, Interpolation.pow4),
                                                Actions.run(new ToggleRunnable2())
                                        )
                                );
                            } else {
                                // Dark to light: colours return to the light palette, and the
                                // backdrop sequence ends in ToggleRunnable3 instead of
                                // FadeOutRunnable.
                                progressBar.setColor(highlightColor);
                                bottomSeabed.setColor(Color.WHITE);

                                backgroundImage.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(1f, Interpolation.pow4),
                                                Actions.run(new ToggleRunnable3(AudiobookScreen.this))
                                        )
                                );

                                for (int i = 0; i < lineActors.size; ++i) {
                                    lineActors.get(i).setColor(darkTextColor);
                                }
                                feedbackIconButton.setColor(Color.DARK_GRAY);
                                headerBar.setColor(Color.WHITE);

                                headerBar.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(0f, Interpolation.pow4),
                                                Actions.delay(0.6f),
                                                Actions.fadeIn(0.4f, Interpolation.pow4),
                                                Actions.run(new ToggleRunnable4(0, AudiobookScreen.this))
                                        )
                                );

                                footerBar.setColor(Color.WHITE);
                                footerBar.addAction(
                                        Actions.sequence(
                                                Actions.fadeOut(0f, Interpolation.pow4),
                                                Actions.delay(0.6f),
                                                Actions.fadeIn(0.4f, Interpolation.pow4),
                                                Actions.run(new ToggleRunnable5(0))
                                        )
                                );
                            }
                            // showToolTips(0) picks its text from darkMode as it stands during
                            // this tap.
                            showToolTips(0);
                            System.out.println("BG Color: " + backgroundImage.getColor());
                            clickSound.play();
                            return;
                        }
                        super.touchUp(event, x, y, pointer, button);
                    }
                }
        );

        // Style 13 marks auto scroll on and 12 off, each with a dark variant.
        ImageButton.ImageButtonStyle buttonStyle8 = autoScroll ? (darkMode ? skinStyles.controlButton13DarkStyle : skinStyles.controlButton13Style) : (darkMode ? skinStyles.controlButton12DarkStyle : skinStyles.controlButton12Style);
        autoScrollButton = new ImageButton(buttonStyle8);
        autoScrollButton.setTransform(true);
        autoScrollButton.setOrigin(1);
        autoScrollButton.rotateBy(-90f);
        autoScrollButton.setScale(0.95f);
        autoScrollButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        if (!autoScrollButton.isDisabled()) {
                            if (disposed) {
                                return;
                            }

                            // Flips autoScroll and the matching style; highlightActiveLine reads
                            // the flag for each new line, so the change applies from the next line
                            // on.
                            if (autoScroll) {
                                autoScrollButton.setStyle(darkMode ? skinStyles.controlButton12DarkStyle : skinStyles.controlButton12Style);
                                autoScroll = false;
                            } else {
                                autoScrollButton.setStyle(darkMode ? skinStyles.controlButton13DarkStyle : skinStyles.controlButton13Style);
                                autoScroll = true;
                            }
                            showToolTips(1);
                            clickSound.play();
                            return;
                        }
                        super.touchUp(event, x, y, pointer, button);
                    }
                }
        );

        ImageButton.ImageButtonStyle buttonStyle6 = darkMode ? skinStyles.controlButton05DarkStyle : skinStyles.controlButton05Style;
        rotateButton = new ImageButton(buttonStyle6);
        rotateButton.setTransform(true);
        rotateButton.setOrigin(1);
        // Toggles the expanded cluster with a full spin of the rotate button.
        rotateButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        if (!rotateButton.isDisabled()) {
                            if (disposed) {
                                return;
                            }

                            // Disabled before the spin, so further taps fail the isDisabled check
                            // above.
                            rotateButton.setDisabled(true);
                            clickSound.play();
                            if (!expanded) {
                                expanded = true;

                                // Rotate other buttons instantly
                                fontSizeButton.setRotation(-90f);
                                themeButton.setRotation(-90f);
                                autoScrollButton.setRotation(-90f);

                                // Actions.parallel starts the run action together with the 0.8
                                // second spin, so ExpandRunnable runs on the first frame rather
                                // than after the spin; the collapse branch below works the same
                                // way.
                                rotateButton.addAction(
                                        Actions.parallel(
                                                Actions.rotateBy(360, 0.8f, Interpolation.swing),
                                                Actions.run(
                                                        new ExpandRunnable(AudiobookScreen.this)
                                                )
                                        )
                                );
                                return;
                            }
                            expanded = false;
                            rotateButton.addAction(
                                    Actions.parallel(
                                            Actions.rotateBy(-360, 0.8f, Interpolation.swing),
                                            Actions.run(
                                                    new CollapseRunnable(AudiobookScreen.this)
                                            )
                                    )
                            );
                            return;
                        }
                        super.touchUp(event, x, y, pointer, button);
                    }
                }
        );


        ImageButton.ImageButtonStyle buttonStyle1 = darkMode ? skinStyles.audioControlDarkStyle : skinStyles.controlButton02Style;
        playPauseButton = new ImageButton(buttonStyle1);
        playPauseButton.setTransform(true);
        playPauseButton.setOrigin(1);

        // Three-way toggle on playerStatus: finished starts reading at index, paused resumes the
        // current sound, playing pauses it; each tap that passes the guard ends with the click
        // sound.
        playPauseButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);

                        Array<Label> lineActors = lines;
                        if (!canTap || disposed) {
                            return;
                        }
                        // The first line's text, the story title, is logged once as the start
                        // event.
                        if (!trackedStart) {
                            if (lineActors.get(0) != null) {
                                tracker.logEvent("AudioBook_".concat(lineActors.get(0).getText().toString()));
                            }
                            trackedStart = true;
                        }
                        System.out.println("playerStatusNow = " + playerStatus);
                        int status = playerStatus;
                        if (status == statusFinished) {
                            playerStatus = 0;
                            // disabled and checked here only pick the drawable the style shows;
                            // this listener never reads isDisabled, so taps keep arriving in every
                            // state.
                            playPauseButton.setDisabled(true);
                            playPauseButton.setChecked(false);
                            System.out.println("setPause ----->>");
                            audioPlayer.paused = false;
                            System.out.println("satu");
                            // index is 0 initially and after a finished story, so this reads from
                            // the first line.
                            playNextLine();
                        } else if (status == statusPaused) {
                            System.out.println("dua");
                            playerStatus = 0;
                            playPauseButton.setDisabled(true);
                            playPauseButton.setChecked(false);
                            System.out.println("setPause ----->>");
                            audioPlayer.paused = false;
                            // audioPlaying is null between lines, so a resume at that moment has
                            // no sound to act on.
                            if (audioPlaying != null) {
                                audioPlaying.resume();
                            }
                        } else if (status == 0) {
                            System.out.println("tiga");
                            playerStatus = statusPaused;
                            playPauseButton.setDisabled(false);
                            playPauseButton.setChecked(false);
                            System.out.println("setPause ----->>");
                            audioPlayer.paused = true;
                            if (audioPlaying != null) {
                                audioPlaying.pause();
                            }
                        }
                        clickSound.play();
                    }
                }
        );

        ImageButton.ImageButtonStyle buttonStyle7 = skinStyles.storyInfoStyle;
        feedbackIconButton = new ImageButton(buttonStyle7);
        if (darkMode) {
            feedbackIconButton.setColor(accentColor);
        } else {
            feedbackIconButton.setColor(darkTextColor);
        }
        feedbackIconButton.setOrigin(1);
        feedbackIconButton.setTransform(true);
        // Bounces the icon, then opens the feedback dialog; canTap stays false afterwards until
        // something sets it again, such as fromMainActivity code 8002.
        feedbackIconButton.addListener(
                new ClickListener() {
                    @Override
                    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        if (!canTap || disposed) {
                            return;
                        }
                        canTap = false;
                        Sound buttonSound = clickSound;
                        if (buttonSound != null) {
                            buttonSound.play();
                        }
                        feedbackIconButton.addAction(
                                Actions.sequence(
                                        Actions.scaleTo(0.9f, 0.9f),
                                        Actions.scaleTo(1f, 1f, 0.7f, Interpolation.smooth),
                                        Actions.run(
                                                new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        showFeedbackDialog();
                                                    }
                                                }
                                        )
                                )
                        );
                    }
                }
        );

        // Second input processor behind the stage; its keyDown returns false, so key presses pass
        // on unhandled.
        keyListener = new KeyFilter();
        ImageButton.ImageButtonStyle buttonStyle5 = darkMode ? skinStyles.darkModeButtonDarkStyle : skinStyles.backButtonStyle;
        backButton = new ImageButton(buttonStyle5);
        backButton.setOrigin(1);
        backButton.setTransform(true);
        // Reacts on touchDown so the exit starts on press; disposed is set first so runnables that
        // check it stop, and clearing audioPlayer's actions drops the pending playNextLine chain.
        backButton.addListener(
                new ClickListener() {
                    @Override
                    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (!backButton.isDisabled() && canTap) {
                            disposed = true;

                            audioPlayer.clearActions();
                            canTap = false;
                            clickSound.play();
                            // backToMenu runs only after the 0.4 second bounce finishes.
                            backButton.addAction(
                                    Actions.sequence(
                                            Actions.scaleTo(0.85f, 0.85f),
                                            Actions.scaleTo(1f, 1f, 0.4f, Interpolation.smooth),
                                            Actions.run(
                                                    new Runnable() {
                                                        @Override
                                                        public final void run() {
                                                            backToMenu();
                                                        }
                                                    }
                                            )
                                    )
                            );
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }
        );
        backButton.setPosition(20, 20); // Bottom-left corner
        backButton.setPosition(20, 20);

        // Button in the back button's style, placed by the helper calls relative to the back
        // button's centre; scale 0 keeps it invisible until the intro animation below scales it
        // up.
        ImageButton.ImageButtonStyle buttonStyle9 = skinStyles.backButtonStyle;
        ImageButton checkbox = autoPlayCheckbox = new ImageButton(buttonStyle9);
        float backX = backButton.getX();
        float backCenterX = HalfWidthOffset.apply(backButton, 2f, backX);
        float checkboxX = LeftOfCenter.compute(autoPlayCheckbox, 2f, backCenterX);
        float backY = backButton.getY();
        float backCenterY = ComponentFactory2.computeY(backButton, 2f, backY);
        ActorMath.alignTo(autoPlayCheckbox, 2f, backCenterY, checkbox, checkboxX);
        autoPlayCheckbox.setScale(0f);

        autoPlayCheckbox.setTransform(true);
        autoPlayCheckbox.setOrigin(1);

        // Checked only when uiLanguage is "0"; it is disabled right after, so taps do not toggle
        // it.
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
            autoPlayCheckbox.setChecked(true);
        } else {
            autoPlayCheckbox.setChecked(false);
        }

        autoPlayCheckbox.setDisabled(true);
        scrollContainer = new Table();
        scrollContainer.setWidth(stage.getViewport().getWorldWidth());

        // launcher must be an AndroidLauncher or this cast throws ClassCastException; its
        // skuConfig decides premium status here and again in playNextLine.
        AndroidLauncher androidLauncher = (AndroidLauncher) launcher;
        // The table stops 70 units short of the top, leaving room for the header bar.
        scrollContainer.setHeight(stage.getViewport().getWorldHeight() - 70.0F);
        scrollContainer.top();
        scrollContainer.setPosition(stageWidth / 2f - scrollContainer.getWidth() / 2f, 0);

        headerBar.setWidth(stageWidth);
        // Header height is 80 for premium and 90 otherwise; the title group is later centred on
        // it.
        headerBar.setHeight(androidLauncher.skuConfig.isPremium(platformType) ? 80.0F : 90.0F);
        headerBar.setPosition(0, this.stageHeight - this.headerBar.getHeight());
        headerBar.setTouchable(Touchable.disabled);
        footerBar.setPosition(this.stageWidth / 2.0F - this.footerBar.getWidth() / 2.0F, 0);
        footerBar.setTouchable(Touchable.disabled);
        lineTable = new HorizontalGroup();
        lineTable.setWidth(this.stageWidth);
        // Bottom-right corner: x leaves rotateButton's width plus 20 from the right edge.
        playPauseButton.setPosition(this.stageWidth - this.rotateButton.getWidth() - 20.0F, 20);

        // rotateButton sits 20 units above playPauseButton, right-aligned through DelayedPosition.
        rotateButton.setPosition(
                DelayedPosition.alignRight(rotateButton, this.stageWidth, 20.0F),
                playPauseButton.getY() + 20.0F + playPauseButton.getHeight()
        );

        fontSizeButton.setPosition(this.backButton.getX() + this.backButton.getWidth() + 20f, 20);
        fontSizeButton.setScale(0.95f);
        // Theme and auto-scroll buttons start stacked on the rotate button's position.
        themeButton.setPosition(rotateButton.getX(), rotateButton.getY());

        autoScrollButton.setPosition(rotateButton.getX(), rotateButton.getY());

        // Each tooltip is placed beside its button through the helpers, tinted with a hex colour
        // at 0.5 alpha, and hidden until showToolTips plays it.
        TextButton scrollTip = autoScrollLabel = new TextButton("Auto Scroll ON", skinStyles.toolTipStyle);
        float scrollRight = ActorPositioner.computeRightX(autoScrollButton, 3f, autoScrollButton.getX() - 30f);
        float scrollCenter = HalfWidthOffset.apply(autoScrollButton, 2f, scrollRight);
        float scrollTipX = ActorAlignX.alignX(autoScrollLabel, 2f, scrollCenter);
        TooltipPlacer.place(autoScrollButton, autoScrollButton.getY(), scrollTip, scrollTipX);
        Color scrollTipColor = new Color();
        scrollTipColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        autoScrollLabel.setColor(scrollTipColor);
        autoScrollLabel.addAction(Actions.visible(false));

        // pausedLabel is positioned against themeButton; showToolTips(2), called from the
        // font-size tap, is what shows it.
        TextButton pausedTip = pausedLabel = new TextButton("Paused", skinStyles.toolTipStyle);
        float pausedRight = ActorPositioner.computeRightX(themeButton, 2f, themeButton.getX() - 20);
        float pausedCenter = HalfWidthOffset.apply(themeButton, 2f, pausedRight);
        float pausedTipX = ActorAlignX.alignX(pausedLabel, 2f, pausedCenter);
        TooltipPlacer.place(themeButton, themeButton.getY(), pausedTip, pausedTipX);
        Color pausedTipColor = new Color();
        pausedTipColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        pausedLabel.setColor(pausedTipColor);
        pausedLabel.addAction(Actions.visible(false));

        TextButton darkModeTip = darkModeLabel = new TextButton("Dark Mode OFF", skinStyles.toolTipStyle);
        float darkModeRight = ActorPositioner.computeRightX(fontSizeButton, 1f, fontSizeButton.getX() - 10);
        float darkModeCenter = HalfWidthOffset.apply(fontSizeButton, 2f, darkModeRight);
        float darkModeTipX = ActorAlignX.alignX(darkModeLabel, 2f, darkModeCenter);
        TooltipPlacer.place(fontSizeButton, fontSizeButton.getY(), darkModeTip, darkModeTipX);
        Color darkModeTipColor = new Color();
        darkModeTipColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        darkModeLabel.setColor(darkModeTipColor);
        darkModeLabel.addAction(Actions.visible(false));


        // Starts paused; the play/pause tap clears the flag.
        AudioPlayer player = new AudioPlayer();
        player.paused = true;
        audioPlayer = player;

        // Flick scrolling with the bar on the right; setCancelTouchFocus(false) keeps touch focus
        // on the line labels when a drag starts, so their click listeners are not cancelled by
        // scrolling.
        scrollPane = new ScrollPane(audioPlayer, skinStyles.blankPatchesLarge);
        scrollPane.setFlickScroll(true);
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);

        // One cell filling the table: 20 units narrower and the full height.
        Cell panelCell = scrollContainer.add(scrollPane);
        panelCell.width(scrollContainer.getWidth() - 20f);
        panelCell.height(scrollContainer.getHeight());
        region = MainScreen.atlas.getRegion("blank");
        new Image(region).setHeight(30f);

        region = MainScreen.atlas.getRegion("loadingRainbow");
        loadingIndicator = new Image(region);
        loadingIndicator.setOrigin(1);
        loadingIndicator.setScale(1f);
        loadingIndicator.setTouchable(Touchable.disabled);
        // rotateBy with no duration completes at once and forever repeats it each frame, so the
        // spinner turns 12 degrees per frame.
        loadingIndicator.addAction(Actions.forever(Actions.rotateBy(12f)));
        loadingIndicator.setPosition(ActorAlignX.alignX(loadingIndicator, 2f, stageWidth / 2f), stageHeight / 2f - loadingIndicator.getHeight() / 2f);

        overlay = new Group();
        rootGroup = new Group();
        rootGroup.setPosition(0, 0);

        // Add order is draw order: seabed under backdrop, then story text, bars, buttons, tooltips
        // and the shared dialogs, so later actors draw on top and are hit first by touches.
        stage.addActor(backgroundGroup);
        stage.addActor(bottomSeabed);
        stage.addActor(backgroundImage);
        stage.addActor(scrollContainer);
        stage.addActor(headerBar);
        stage.addActor(footerBar);
        stage.addActor(lineTable);
        stage.addActor(loadingIndicator);
        stage.addActor(autoPlayCheckbox);

        stage.addActor(overlay);
        stage.addActor(backButton);
        stage.addActor(themeButton);
        stage.addActor(autoScrollButton);
        stage.addActor(feedbackIconButton);

        stage.addActor(rotateButton);
        stage.addActor(playPauseButton);
        stage.addActor(autoScrollLabel);
        stage.addActor(darkModeLabel);
        stage.addActor(pausedLabel);
        stage.addActor(progressBar);

        stage.addActor(game.getMainSkin());
        stage.addActor(rootGroup);
        rootGroup.addActor(game.getTutorialSkin());


        messageDialog = game.getDialogSkin();
        stage.addActor(messageDialog);
        subscriptionSkin = game.getSubscriptionSkin();
        stage.addActor(subscriptionSkin);


        currentLine = game.debugLabel;
        // The shared debug label joins the stage only when debug output is on.
        if (sound) {
            stage.addActor(currentLine);
        }


        // The stage sees input before keyListener; setCatchKey(4, true) asks the backend to keep
        // key code 4 instead of passing it to the system.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // Fades the whole stage in from alpha 0 over 0.4 seconds, then logs the screen event 10
        // seconds later.
        stage.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.4f),
                Actions.delay(10.0f),
                Actions.run(
                        new Runnable() {
                            @Override
                            public final void run() {
                                tracker.logEvent("AudioBook");
                            }
                        }
                )
        ));

        storyTitle = game.buildAssetReport();

        // A premium result shows the banner; otherwise preload is called only when
        // isInterstitialLoaded reports true.
        if (androidLauncher.skuConfig.isPremium(platformType)) {
            tracker.showBanner();
        } else if (tracker.isInterstitialLoaded()) {
            tracker.preload();
        }

        // For appOpened values up to 3 the checkbox runs an intro: after 1.5 seconds it rises by
        // the back button's height plus 1 and settles 5 units down, while the scale branch pops
        // from 0.7 to 1 and starts PlayNextRunnable after 1.5 + 0.5 + 14 = 16 seconds.
        if (Integer.parseInt(game.settings.appOpened) <= 3) {

            autoPlayCheckbox.addAction(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.moveBy(0, backButton.getHeight() + 1f, 0.5f, Interpolation.swing),
                                    Actions.delay(0.25f),
                                    Actions.moveBy(0, -5, 0.25f, Interpolation.bounce)
                            ),
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.scaleTo(0.7f, 0.7f),
                                    Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swing),
                                    Actions.delay(14f),
                                    Actions.run(
                                            new PlayNextRunnable(0, this)
                                    )
                            )
                    )
            );
        }

        // Entry 0 names the story; an empty page list makes get(0) throw.
        storyLines = game.fableCatalog.currentPages;
        String firstStoryName = storyLines.get(0);
        // Clearing first keeps the forever rotation from being stacked on the one added above,
        // which would double the spin to 24 degrees per frame.
        loadingIndicator.clearActions();

        loadingIndicator.setScale(1f);
        loadingIndicator.addAction(Actions.forever(Actions.rotateBy(12f)));
        // durations is emptied before LoaderThread starts; the loader runs on its own thread with
        // this screen and the story name, so create returns without waiting.
        durations.clear();
        LoaderThread thread = new LoaderThread(this, 0, firstStoryName);
        new Thread(thread).start();
    }

    // Shows the feedback dialog of the main skin
    private void showFeedbackDialog() {
        // Fills and opens the shared dialog of the main skin with the feedback text.
        MainSkinHolder mainSkin = game.getMainSkin();
        // Uses game.languageIndex when this screen's languageIndex is 0, and language index 0
        // otherwise; the message below follows the same rule.
        String title = game.strings.translate(languageIndex == 0 ? game.languageIndex : 0, "feedback");
        String message = game.strings.translate(languageIndex == 0 ? game.languageIndex : 0, "emailAudiobookMessage");
        int[] dialogSize = MainSkinHolder.DIALOG_SIZE;
        MainScreen skinGame = mainSkin.game;
        TextureRegion logoRegion = MainScreen.atlas.getRegion("whatsapplogo");
        mainSkin.whatsappLogo = new Image(logoRegion);
        // Theme follows the saved darkModeSetting rather than this screen's darkMode field.
        mainSkin.darkMode = !skinGame.settings.darkModeSetting.equalsIgnoreCase("0");
        System.out.println("asd00: " + mainSkin.darkMode);
        mainSkin.applyTheme(mainSkin.darkMode);
        Image dialogWindow = mainSkin.dialogWindow;
        dialogWindow.setSize(dialogSize[0], dialogSize[1]);
        Actor dialogRoot = mainSkin.dialogRoot;
        // Centres the window in dialogRoot; the close button goes to its top-right corner and the
        // title 20 units below its top edge.
        dialogWindow.setPosition(ActorPositioner.centerX(dialogWindow, 2.0F, dialogRoot.getWidth() / 2.0F),
                dialogRoot.getHeight() / 2.0F - dialogWindow.getHeight() / 2.0F);
        Actor closeButton = mainSkin.closeButton;
        float windowX = dialogWindow.getX();
        float closeX = dialogWindow.getWidth() + windowX - closeButton.getWidth();
        float windowY = dialogWindow.getY();
        closeButton.setPosition(closeX, dialogWindow.getHeight() + windowY - closeButton.getHeight());
        Label titleLabel = mainSkin.titleLabel;
        titleLabel.setText(title);
        float windowX2 = dialogWindow.getX();
        float titleX = ActorAlignX.alignX(titleLabel, 2.0F, dialogWindow.getWidth() / 2.0F + windowX2);
        float windowY2 = dialogWindow.getY();
        titleLabel.setPosition(titleX, dialogWindow.getHeight() + windowY2 - titleLabel.getHeight() - 20.0F);
        mainSkin.setScale(1.0F);
        Table contentTable = mainSkin.contentTable;
        // Content is cleared and rebuilt on each call, logo row then message row, so repeated
        // opens do not stack rows.
        contentTable.clearChildren(false);
        Cell logoCell = contentTable.add(mainSkin.whatsappLogo);
        logoCell.padBottom(10.0F);
        logoCell.row();
        Label messageLabel = mainSkin.messageLabel;
        messageLabel.setText(message);
        mainSkin.emailLabel.setText(skinGame.strings.translate(mainSkin.languageIndex, "obbetiaEmail"));
        Cell messageCell = contentTable.add(messageLabel);
        messageCell.width(contentTable.getWidth() - 20.0F);
        messageCell.spaceBottom(10.0F);
        messageCell.row();
        // The overlay darkens to 0.8 alpha over 1 second while the dialog pops from 0.7 scale to
        // full size.
        mainSkin.overlay.addAction(Actions.alpha(0.8F, 1.0F, Interpolation.swingOut));
        dialogRoot.addAction(Actions.sequence(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut)));
        mainSkin.show();
    }

    //Add Label To Story Table
    public final void addLabelsToTable() {
        System.out.println("--addLabelToTableStory--");
        // Clearing the cells first means a rebuild after a font change does not duplicate rows.
        audioPlayer.clearChildren(false);
        audioPlayer.padTop(30.0F);
        audioPlayer.padBottom(40.0F);
        for (int i = 0; i < lines.size; ++i) {
            if (i == 0) {
                Label.LabelStyle labelStyle = new Label.LabelStyle();
                lineTable.addActor(lines.get(i));
                labelStyle.font = MainScreen.fontFactory.getFonts(fontPath).get(1);
                lines.get(i).setText(MainScreen.fontFactory.capitalizeFirst(lines.get(i).getText().toString()));
                lines.get(i).setStyle(labelStyle);
                lines.get(i).setColor(darkMode ? accentColor : highlightColor);
                lines.get(i).setWrap(false);
                lineTable.align(1);
                // Centres the group horizontally at the header bar's vertical midpoint and places
                // the feedback icon 20 units in from the top-right corner.
                lineTable.setPosition(this.stageWidth / 2.0F - this.lineTable.getWidth() / 2.0F, this.headerBar.getY() + this.headerBar.getHeight() / 2.0F);
                feedbackIconButton.setPosition(DelayedPosition.alignRight(feedbackIconButton, this.stageWidth, 20.0F), this.stageHeight - this.feedbackIconButton.getHeight() - 20.0F);
            } else {
                Cell cell = audioPlayer.add(lines.get(i));
                cell.left();
                // Text width is the table width minus 120 and two back-button widths, with side
                // pads of back width plus 30; e.g. width 1280 and back width 80 give 1000 wide
                // text with 110 on each side.
                cell.width(scrollContainer.getWidth() - 120.0F - this.backButton.getWidth() * 2.0F);
                cell.padLeft(this.backButton.getWidth() + 30.0F);
                cell.padRight(this.backButton.getWidth() + 30.0F);

                float bottomPadding = 25.0F;
                // Bottom spacing is 30 for the medium size and 25 for small and large.
                if (fontSizeIndex != 0 && fontSizeIndex == fontSizeMedium) {
                    bottomPadding = 30.0F;
                }
                cell.padBottom(bottomPadding);
                cell.row();
            }
        }

        // Each rebuild returns the scroll to the top.
        scrollPane.setScrollPercentY(0.0F);

        // With debug output on, storyTitle is refreshed 5 seconds later.
        if (sound) {
            lineTable.addAction(
                    Actions.sequence(
                            Actions.delay(5.0F),
                            Actions.run(
                                    new Runnable() {
                                        @Override
                                        public final void run() {
                                            storyTitle = game.buildAssetReport();
                                        }
                                    }
                            )
                    )
            );
        }

        // Taps are allowed from here on, once the labels exist; the spinner is stopped and scaled
        // to 0.
        canTap = true;
        loadingIndicator.clearActions();

        loadingIndicator.setScale(0f);
    }


    // dispose semua asset + scene
    @Override
    public final void dispose() {
        disposed = true; // mencegah event "delayed action" yang masih tersisa

        // =========================
        // DISPOSE SKIN LOKAL AudiobookScreen
        // =========================
        SkinStyles styles = skinStyles;
        // Drops these style references, then disposes the helper, skin and font held by
        // SkinStyles.
        styles.backButtonStyle = null;
        styles.darkModeButtonStyle = null;
        styles.darkModeButtonDarkStyle = null;
        styles.blankPatchesLarge = null;

        styles.skinHelper.dispose();
        styles.skin.dispose();
        styles.cloudyFont.dispose();

        // UNLOAD SKIN DARI ASSET MANAGER
        if (game.assets.assetManager.isLoaded("skin/audiobook.pack", TextureAtlas.class)) {
            // Unloaded only if still loaded, since create loads it on demand.
            game.assets.assetManager.unload("skin/audiobook.pack");
        }

        // ========================
        // dispose semua lagu audiobook
        // ========================
        Array<String> storyLines = this.storyLines;
        int i = 0;
        String firstStoryName = storyLines.get(0);
        System.out.println("unloadAudiobookSoundAsset");

        durations.clear();

        // Path audio buku cerita
        String storyFolderPath = new StringBuilder(game.getSoundDirectory()).append("/audiobooks/").append(firstStoryName.toLowerCase()).toString();
        // Built from the same pattern playNextLine looks up, directory plus "/audiobooks/" plus
        // the lowercased story name, so each file path matches a line sound's key.
        FileHandle folder = Gdx.files.getFileHandle(storyFolderPath, Files.FileType.Internal);

        // Each file is unloaded only when the AssetManager reports it loaded, so files never
        // loaded are skipped.
        if (folder.exists()) {
            FileHandle[] soundFiles = folder.list();

            for (; i < soundFiles.length; ++i) {
                AssetManager manager = game.assets.assetManager;
                StringBuilder soundFileName = new StringBuilder(storyFolderPath).append("/").append(soundFiles[i].name());
                if (manager.isLoaded(soundFileName.toString(), Sound.class)) {
                    game.assets.assetManager.unload(new StringBuilder(storyFolderPath).append("/").append(soundFiles[i].name()).toString());
                    System.out.println("unload ---- " + storyFolderPath + "/" + soundFiles[i].name());
                } else {
                    System.out.println("not unload");
                }
            }
        } else {
            System.out.println("not exist ----)))");
        }

        System.out.println("---dispose---");

        // =========================
        // DISPOSE STAGE
        // =========================
        stage.dispose();
    }


    /**
     * Closes any open shared dialogs, stops the current sound, saves the theme, auto scroll and
     * font size, then fades the stage out before BackToMenuRunnable receives this screen.
     */
    public final void backToMenu() {
        if (game.mainSkinCreated) {
            game.getMainSkin().closeDialog();
        }

        if (game.isStoreSkinCreated()) {
            game.getStoreSkin().closeDialog();
        }


        tracker.hideBanner();

        if (audioPlaying != null) {
            audioPlaying.stop();
        }

        // Stored as "0" or "1" strings, the form create reads back.
        game.settings.darkModeSetting = darkMode ? "1" : "0";
        SaveManager settings = game.settings;
        settings.autoScroll = autoScroll ? "1" : "0";

        settings.save();

        SaveManager fontSettings = game.settings;
        // Font size maps 0 to "0", 1 to "1" and any other value to "2".
        fontSettings.fontSize = fontSizeIndex != 0 ? (fontSizeIndex == 1 ? "1" : "2") : "0";
        fontSettings.save();

        System.out.println("---backToMenu---");

        // The 0.5 second fade runs before the runnable, so the screen is hidden when the menu
        // takes over.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.5f),
                Actions.run(new BackToMenuRunnable(this))
        ));
    }


    //ask for correct labels
    public final Label.LabelStyle createFontStyle(int size) {
        // Size picks font 0, 1 or 2 from fontFactory and sets its line height to 30, 40 or 45
        // times scaleY, with down negative unless the font is flipped; e.g. scaleY 1.5 at size 1
        // gives lineHeight 60 and down -60. Any other size leaves the style without a font.
        Label.LabelStyle labelStyle = new Label.LabelStyle();

        if (size == 0) {
            BitmapFont.BitmapFontData data = (labelStyle.font = MainScreen.fontFactory.getFonts(fontPath).get(0)).getData();
            float lineHeight = 30.0F * data.scaleY;
            data.lineHeight = lineHeight;
            data.down = !data.flipped ? -lineHeight : lineHeight;
        }

        if (size == fontSizeMedium) {
            BitmapFont.BitmapFontData data = (labelStyle.font = MainScreen.fontFactory.getFonts(fontPath).get(1)).getData();
            float lineHeight = 40.0F * data.scaleY;
            data.lineHeight = lineHeight;
            data.down = !data.flipped ? -lineHeight : lineHeight;
        }

        if (size == fontSizeLarge) {
            BitmapFont.BitmapFontData data = (labelStyle.font = MainScreen.fontFactory.getFonts(fontPath).get(2)).getData();
            float lineHeight = 45.0F * data.scaleY;
            data.lineHeight = lineHeight;
            data.down = !data.flipped ? -lineHeight : lineHeight;
        }
        return labelStyle;
    }

    @Override
    public final void fromMainActivity(int code) {
        // Each code is tested on its own: 8002 allows taps, 8014 shows the banner for non-premium,
        // 8010 leaves, 8012 and 8008 close the tutorial skin with 8013, 8011 opens the
        // subscription skin, 8009 pauses, 8006 and 8007 manage adAllowed.
        System.out.println("fromMainActivity() " + code);

        if (code == 8002) {
            canTap = true;
        }
        if (code == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
            game.ads.showBanner();
        }

        if (code == 8010) {
            Gdx.app.log("IAB", "Audibook.java > fromMainActivity > i == MyGdxGame.BACK_TO_MENU");
            backToMenu();
        }
        if (code == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }
        if (code == 8011) {
            subscriptionSkin.show(0);
        }
        if (code == 8009) {
            pausePlay();
        }

        if (code == 8008) {
            Gdx.app.debug("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().closeWithResult(8013);
        }

        if (code == 8006) {
            adAllowed = false;
        }

        if (code == 8007) {
            if (overlay != null) {
                // The 30 second timer lives in overlay's action queue, so the flag returns only
                // while the stage keeps acting.
                overlay.addAction(
                        Actions.sequence(
                                Actions.delay(30.0f),
                                Actions.run(
                                        new Runnable() {
                                            @Override
                                            public final void run() {
                                                adAllowed = true;
                                            }
                                        }
                                )
                        )
                );
            }
        }
    }

    /**
     * Does the same as the play/pause tap's playing branch without the click sound, and does
     * nothing unless playerStatus is 0.
     */
    public final void pausePlay() {
        System.out.println("-- pausePlay -- ");
        if (playerStatus == 0) {
            playerStatus = statusPaused;
            playPauseButton.setDisabled(false);
            playPauseButton.setChecked(false);
            System.out.println("setPause ----->>");
            audioPlayer.paused = true;
            if (audioPlaying != null) audioPlaying.pause();
        }
    }

    public final void playNextLine() {
        // Queues one sequence per line on audioPlayer: highlight, wait 1 second, fetch and play
        // the line's sound, wait its duration plus lineDelay, then advance; the wait is taken from
        // index when the sequence is built, e.g. a stored 2600 waits 2.6 + 1.4 = 4.0 seconds.
        audioPlayer.addAction(
                Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                // vectorCached lets a caller skip this highlight once; the next
                                // step resets it.
                                if (!vectorCached) {
                                    highlightActiveLine();
                                }
                            }
                        }),
                        Actions.delay(1f),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                vectorCached = false;
                                audioPlaying = null;
                                System.out.println("manager: " + lines.get(0).getText().toString().toLowerCase());
                                AssetManager manager = game.assets.assetManager;
                                // Path is sound directory, "/audiobooks/", lowercased title, "/",
                                // index and extension; get with required false returns null when
                                // not loaded, so a missing sound leaves audioPlaying null and the
                                // line passes silently.
                                StringBuilder soundPath = new StringBuilder(game.getSoundDirectory()).append("/audiobooks/")
                                        .append(lines.get(0).getText().toString().toLowerCase()).append("/").append(index).append(game.getAudioExtension());
                                if (manager.get(soundPath.toString(), Sound.class, false) != null) {
                                    AssetManager manager2 = game.assets.assetManager;
                                    StringBuilder soundPath2 = new StringBuilder(game.getSoundDirectory()).append("/audiobooks/")
                                            .append(lines.get(0).getText().toString().toLowerCase()).append("/").append(index)
                                            .append(game.getAudioExtension());
                                    audioPlaying = manager2.get(soundPath2.toString(), Sound.class);
                                }
                                Sound playing = audioPlaying;
                                // disposed blocks playback if the screen started leaving during
                                // the 1 second wait.
                                if (playing != null && !disposed) {
                                    playing.play();
                                }
                            }
                        }),
                        Actions.delay(durations.get(String.valueOf(index)).floatValue() / 1000.0f + lineDelay),
                        Actions.run(
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        HashMap<String, Float> durations = AudiobookScreen.this.durations;
                                        // continue with the next line while there is one
                                        if (++index < lines.size) {
                                            if (durations == null) tracker.logEvent("durationsNUll");
                                            if (durations.isEmpty())
                                                tracker.logEvent("durationsEmpty");

                                            // The new call queues a fresh sequence while this one
                                            // ends, so one chain runs at a time.
                                            playNextLine();
                                            return;
                                        }

                                        // no next line: the story is finished
                                        index = 0;
                                        playPauseButton.setDisabled(false);
                                        playPauseButton.setChecked(true);
                                        playerStatus = statusFinished;

                                        // Drops the finished chain from audioPlayer.
                                        audioPlayer.clearActions();

                                        System.out.println("finished reading story");

                                        // Non-premium users then see an interstitial when one is
                                        // loaded, otherwise a prompt with one of the two
                                        // messageKeys picked at random.
                                        if (!((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType)) {
                                            if (tracker.isInterstitialLoaded() && tracker.isInterstitialLoaded()) {
                                                tracker.showInterstitial(null);
                                                return;
                                            }
                                            String key = messageKeys[TextHelper.randomBelow(messageKeys.length)];
                                            messageDialog.showPrompt(game.strings.translate(languageIndex == 0 ? 3 : 0, key));
                                        }
                                    }
                                }
                        )
                )
        );
    }

    // code execute tiap highlightselected line
    public final void highlightActiveLine() {
        // Returns once the screen is disposed, so late chain steps do not touch the labels.
        if (disposed) {
            return;
        }

        System.out.println("setActiveLineAndColor: " + index);
        int i;
        // Every line is reset to the base colour first, then the line at index gets the accent, so
        // exactly one line is highlighted.
        if (darkMode) {
            for (i = 0; i < lines.size; i++) {
                lines.get(i).setColor(lightTextColor);
            }
            lines.get(index).setColor(accentColor);
        } else {
            for (i = 0; i < lines.size; i++) {
                lines.get(i).setColor(darkTextColor);
            }

            lines.get(index).setColor(highlightColor);
        }

        if (autoScroll) {

            Label itemActor = lines.get(index);

            lineStagePosition = TextHelper.localOriginToStage(itemActor);

            if (index == 0) {
                scrollPane.setScrollPercentY(0.0F);

            } else {

                // ini hitung ny(lokal ls.get(curlineindex) di dalam scrollPane)
                float currentScrollPosition = scrollPane.getScrollY();
                // Target is the pane's centre, measured from 60 units above its bottom; adding the
                // gap between that centre and the line's centre to the current scroll brings the
                // line there, e.g. pane y 0 and height 600 give 360, a 40-tall line at stage y 200
                // has centre 220, so scrollY grows by 140.
                float viewportBottomY = scrollPane.getY() + 60.0F;
                float viewportCenterY = scrollPane.getHeight() / 2.0F + viewportBottomY;
                float itemY = lineStagePosition.y;
                scrollPane.setScrollY(viewportCenterY - (lines.get(index).getHeight() / 2.0F + itemY) + currentScrollPosition);
            }
        }
        // Width is proportional to lines reached, counting the current one; e.g. 10 lines, index 4
        // and width 1280 give 640.
        progressBar.setWidth(this.stageWidth * (index + 1) / lines.size);
    }

    //when game is paused, pause story
    @Override
    public final void pause() {
        // Same pause as fromMainActivity code 8009.
        pausePlay();
    }

    //code to generate at every cycle
    @Override
    public final void render() {
        // Polls the AssetManager each frame while loading; assetsLoading is cleared before
        // building, so the labels are built once.
        if (assetsLoading) {
            game.assets.assetManager.update();
            System.out.println("progress: " + game.assets.assetManager.getProgress());
            if (game.assets.assetManager.getProgress() >= 1.0f) {
                System.out.println("ASSET UPDATED: " + game.assets.assetManager.getProgress());

                assetsLoading = false;

                audioPlayer.padTop(40.0F);
                audioPlayer.padBottom(40.0F);

                for (int i = 0; i < this.storyLines.size; ++i) {
                    // Entries equal to "#" get no label.
                    if (!this.storyLines.get(i).equalsIgnoreCase("#")) {
                        this.lines.add(new Label(this.storyLines.get(i), createFontStyle(this.fontSizeIndex)));
                    }
                    if (!this.darkMode) {
                        this.lines.peek().setColor(this.darkTextColor);
                    } else {
                        this.lines.peek().setColor(this.lightTextColor);
                    }

                    this.lines.peek().setWrap(true);
                }

                for (int i = 0; i < lines.size; ++i) {
                    // Each label is named by its index and gets a ClickListener2 carrying that
                    // index.
                    lines.get(i).setName(String.valueOf(i));
                    lines.get(i).addListener(new ClickListener2(this, i));
                }

                addLabelsToTable();
            }
        }

        // draw runs before act, so changes made by actions in act appear on the next frame.
        stage.draw();
        stage.act();
    }

    @Override
    public final void resize(int width, int height) {
        // Updates the stretch viewport to the new window size.
        stage.getViewport().update(width, height);
    }

    //when game is resumed
    @Override
    public final void resume() {
        Gdx.app.log("IAB", "resume");
        System.out.println("resume()");
        // finishLoading blocks until every queued asset is loaded before the screen carries on.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    /**
     * Type 1 shows the auto-scroll state, 2 the paused label and 0 the theme label; each runs the
     * same animation: show, fade in over 1 second, hold 1 second, rise 50 units while fading out
     * over 1 second, hide.
     */
    public final void showToolTips(int type) {
        Color color = accentColor;

        if (type == 1) {
            if (autoScroll) {
                autoScrollLabel.setText("Auto Scroll ON");
            } else {
                autoScrollLabel.setText("Auto Scroll OFF");
            }
            // Tint is the accent colour in dark mode and the hex colour otherwise; type 0 uses the
            // reverse.
            Color scrollColor = darkMode ? color : TextHelper.parseHexColor("fdf064", 0.5f);
            autoScrollLabel.setColor(scrollColor);
            autoScrollLabel.pack();

            // clearActions cancels a running animation so a repeated tap restarts it from the
            // start.
            autoScrollLabel.clearActions();
            // Placed 10 units left of the button and vertically centred on it, after pack has
            // resized the label to its new text.
            autoScrollLabel.setPosition(
                    autoScrollButton.getX() -
                            autoScrollLabel.getWidth() - 10.0F,
                    ComponentFactory2.computeY(autoScrollButton,
                            2f,
                            autoScrollButton.getY()) - autoScrollLabel.getHeight() / 2.0F);

            autoScrollLabel.addAction(
                    Actions.sequence(
                            Actions.visible(false),
                            Actions.visible(true),

                            Actions.fadeIn(1.0F),
                            Actions.delay(1.0F),

                            Actions.parallel(
                                    Actions.moveBy(0.0F, 50.0F, 1.0F, null),
                                    Actions.fadeOut(1.0F)
                            ),
                            Actions.visible(false)
                    )
            );
        }


        if (type == 2) {
            Color pausedColor = darkMode ? color : TextHelper.parseHexColor("fdf064", 0.5f);
            pausedLabel.setColor(pausedColor);
            pausedLabel.clearActions();

            TextButton label = pausedLabel;
            float pausedRight = ActorPositioner.computeRightX(themeButton, 2f, rotateButton.getX() - 20f);
            float pausedCenter = HalfWidthOffset.apply(themeButton, 2f, pausedRight);
            float pausedX = ActorAlignX.alignX(pausedLabel, 2f, pausedCenter);
            TooltipPlacer.place(themeButton, themeButton.getY(), label, pausedX);

            pausedLabel.addAction(
                    Actions.sequence(
                            Actions.visible(false),
                            Actions.visible(true),

                            Actions.fadeIn(1.0F),
                            Actions.delay(1.0F),

                            Actions.parallel(
                                    Actions.moveBy(0.0F, 50.0F, 1.0F, null),
                                    Actions.fadeOut(1.0F)
                            ),
                            Actions.visible(false)
                    )
            );
        }


        if (type == 0) {
            // The text names the change the tap makes: with dark mode on, the tap turns it off.
            if (this.darkMode) {
                darkModeLabel.setText("Dark Mode OFF");
            } else {
                darkModeLabel.setText("Dark Mode ON");
            }
            if (this.darkMode) {
                color = TextHelper.parseHexColor("fdf064", 0.5f);
            }
            darkModeLabel.setColor(color);
            darkModeLabel.pack();

            darkModeLabel.clearActions();

            darkModeLabel.setPosition(
                    themeButton.getX() -
                            darkModeLabel.getWidth()
                            - 10.0F,
                    ComponentFactory2.computeY(themeButton, 2f, themeButton.getY()
                    ) - darkModeLabel.getHeight() / 2.0F);

            darkModeLabel.addAction(
                    Actions.sequence(
                            Actions.visible(false),
                            Actions.visible(true),

                            Actions.fadeIn(1.0F),
                            Actions.delay(1.0F),

                            Actions.parallel(
                                    Actions.moveBy(0.0F, 50.0F, 1.0F, null),
                                    Actions.fadeOut(1.0F)
                            ),
                            Actions.visible(false)
                    )
            );
        }
    }

    @Override
    public final void update() {
        // Rebuilds the debug text from storyTitle on each update while debug output is on.
        if (sound) {
            Label t = currentLine;
            StringBuilder builder = new StringBuilder().append(storyTitle);
            DebugPrinter.printTo(game, builder, t);
        }
    }
}
