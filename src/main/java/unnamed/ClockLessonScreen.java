/*
 * Runs an interactive Spanish lesson on telling time. The user moves the hands of an analog clock
 * with plus and minus buttons or jumps to a random time, and the time is read back as a chain of
 * Spanish word sounds. create builds the whole stage and wires every button. A plus or minus press
 * rotates the hands one step at once, and update turns a held press into faster and faster
 * repeated steps. After each move, updateTimeFromHands reads hour and minute back from the hand
 * rotations through snapAngleToIndex, updateSpeech turns them into a word list, and speakWords
 * plays that list one word at a time through actions on an invisible actor. buttonsEnabled and
 * randomButton's disabled flag serve as shared locks while animations run, and modeButton's
 * disabled flag records which hand plus and minus move.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class ClockLessonScreen extends BaseScreen {

    /**
     * Shared application object; settings, asset manager, atlas, strings and the shared dialogs
     * are all reached through it.
     */
    public final MainScreen game;
    public final BillingInterface billing;
    /**
     * Controls the banner ad and receives the analytics event logged once the screen has faded in.
     */
    public final AdsController navigator;
    // The billing object under the name ResolveRunnable reads it by.
    public final BillingInterface activity;

    public ScreenAssets assets;
    public Stage stage;
    public InputMultiplexer inputMultiplexer;

    public Label messageLabel;
    /**
     * Cleared by request code 8006 in fromMainActivity and set again 20 seconds after request code
     * 8007.
     */
    public boolean rewardReady = true;

    public Image background;
    public Image backgroundBlue;
    public Image clockStand;
    public Image clockFace;
    public Image hourHand;
    public Image minuteHand;
    public ImageButton submitButton;
    public ImageButton infoButton;
    public ImageButton videoButton;
    public ImageButton modeButton;

    public ImageButton autoPlayButton;
    public ImageButton plusButton;
    public ImageButton minusButton;

    public ImageButton rotateButton;
    public ImageButton randomButton;
    /**
     * Parsed from settings.language in create. The info dialog translates with game.languageIndex
     * when this is 0 and with language index 0 otherwise.
     */
    public int mode = 0;

    public Image cloudA;
    public Image cloudB;
    public Image cloudC;
    public Image cloudD;

    /**
     * Horizontal distance each cloud moves per update call; it is not scaled by frame time.
     */
    public final float cloudSpeed = 0.2f;
    public float screenWidth;
    public float screenHeight;
    public InputAdapter keyHandler;

    public AnimatedFrameActor character;
    public CharacterModel characterModel;

    /**
     * Tracks which way the rotate button last spun: true after the +360 spin, false after the -360
     * spin.
     */
    public boolean reversed = false;
    /**
     * Time of the last auto-repeat step; update waits delayNanos past this before taking the next
     * step.
     */
    public long lastTickTime = 0;
    /**
     * Gap between auto-repeat steps while a plus or minus button is held. update shrinks it, and
     * each release resets it to half a second.
     */
    public long delayNanos = 500000000;
    /**
     * Moment a plus or minus press began; update compares it with dragDelayNanos to decide when
     * auto-repeat starts.
     */
    public long dragStartTime = 0;
    public boolean dragging = false;

    /**
     * Degrees added to the minute hand per step: ±6 (one minute) in minute mode, 0 in hour mode.
     */
    public int minuteStep = -6;

    /**
     * Degrees added to the hour hand per step: ±0.5 in minute mode, so 12 minute steps move it by
     * 6 and 60 steps by one 30° hour, or ±30 in hour mode.
     */
    public float rotationStep = -0.5f;
    /**
     * A press must be held this long (half a second) before update starts repeating steps.
     */
    public final long dragDelayNanos = 500000000;
    /**
     * Set by update once a press has been held past dragDelayNanos; while it is true, update keeps
     * stepping the hands.
     */
    public boolean rotating;

    public boolean showSpeech = false;
    public boolean disposed = false;

    public ImageButton digitalClockButton;
    /**
     * Whether timeLabel shows the numeric time. Loaded from settings.showDigitalClock and written
     * back as "1" or "0" by exit.
     */
    public boolean digitalMode;
    public TextButton timeLabel;
    public Table dialog;
    public Image closeButton;

    public TextButton digitalLabel;
    public TextButton minuteLabel;

    public Group overlay;

    public ImageButton digitalCheckbox;

    /**
     * Reused buffer; updateSpeech empties it before building each new phrase.
     */
    public final StringBuilder speechBuilder = new StringBuilder();
    public String timeText;
    public TextButton randomLabel;
    public GameSettings2 animator;
    /**
     * Holds the random hour first and then, in randomizeTime, the hour hand's target angle in
     * degrees.
     */
    public float hourAngle = 0;
    /**
     * Holds the random minute first and then the minute hand's target angle (minute × 6).
     */
    public int minuteAngle = 0;
    /**
     * Invisible actor on the stage that carries the speech sequence, so clearing its actions stops
     * playback between words.
     */
    public final Actor delayActor = new Actor();
    public Group actorGroup;
    /**
     * Maps each value in numberValues to the word at the same index in numberWords; numberToWords
     * reads it.
     */
    public HashMap<Integer, String> numberNames;
    /**
     * The first 38 entries pair by index with numberValues (0–29, then the tens from 30 to 90,
     * then 100). Every entry, including the phrase words after them, is also a key in wordSounds.
     */
    public final String[] numberWords = {
            "cero", "uno", "dos", "tres", "cuatro", "cinco",
            "seis", "siete", "ocho", "nueve", "diez",
            "once", "doce", "trece", "catorce", "quince",
            "diecis\u00e9is", "diecisiete", "dieciocho", "diecinueve",
            "veinte", "veintiuno", "veintidos", "veintitres", "veinticuatro",
            "veinticinco", "veintis\u00e9is", "veintisiete", "veintiocho", "veintinueve",
            "treinta", "cuarenta", "cincuenta", "sesenta",
            "setenta", "ochenta", "noventa", "cien", "ciento", "una",
            "sonlas", "esla", "enpunto", "media", "cuarto",
            "menos", "para", "y"
    };
    /**
     * Displayed hour, kept in 1..12: a computed 0 is replaced by 12.
     */
    public int hour = 12;
    public int minute = 0;
    /**
     * Scratch list that snapAngleToIndex clears and refills on each call; hourTicks is used the
     * same way.
     */
    public final ArrayList minuteTicks = new ArrayList();
    public final ArrayList hourTicks = new ArrayList();

    public Label speechLabel;

    /**
     * Keeps the collaborators and hides the banner at once. create later shows or hides it again
     * based on premium status.
     */
    public ClockLessonScreen(final MainScreen game, final AdsController navigator, final BillingInterface billing) {
        this.game = game;
        this.billing = billing;
        this.activity = billing;
        this.navigator = navigator;
        navigator.hideBanner();

    }

    /**
     * Builds the whole scene once. It loads assets, creates every actor and listener, adds them to
     * the stage in draw order, routes input, sets a first random time and starts the fade-in.
     */
    @Override
    public final void create() {
        System.out.println("currentDateTimeString: " + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));

        Integer.parseInt(this.game.settings.appOpened);

        // Queues the watch assets; the finishLoading call below blocks until they are loaded,
        // which the Sound lookups further down depend on.
        game.assets.loadWatchDurations();
        game.assets.loadWatchAssets();

        // Any value other than "0" turns on the console label that update refreshes.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            this.showSpeech = false;
        } else {
            this.showSpeech = true;
        }

        game.assets.assetManager.finishLoading();
        assets = new ScreenAssets(game);
        stage = new Stage(new FitViewport(MainScreen.designWidth,
                MainScreen.designHeight));

        this.mode = Integer.parseInt(game.settings.language);
        screenWidth = stage.getViewport().getWorldWidth();
        screenHeight = stage.getViewport().getWorldHeight();

        if (game.settings.showDigitalClock.equalsIgnoreCase("0")) {
            digitalMode = false;
        } else {
            digitalMode = true;
        }
        // Requires billing to be an AndroidLauncher at run time, otherwise the cast throws
        // ClassCastException.
        if (((AndroidLauncher) billing).skuConfig.isPremium(game.platformType)) {
            navigator.hideBanner();
        } else navigator.showBanner();

        // Starts the auto-repeat clock so update's first interval is measured from screen
        // creation.
        lastTickTime = System.nanoTime();

        this.background = new Image(game.atlas.getRegion("gradationWhiteBlue"));
        this.background.setSize(screenWidth, screenHeight);
        this.background.setPosition(0, 0);

        this.backgroundBlue = new Image(assets.backgroundBlueRegion);
        this.backgroundBlue.setSize(screenWidth, backgroundBlue.getHeight());
        this.backgroundBlue.setPosition(0, 0);

        this.clockFace = new Image(assets.clockFaceRegion);
        this.clockFace.addListener(new ClockFaceListener());

        this.clockStand = new Image(assets.clockStandRegion);
        this.clockStand.setPosition(stage.getViewport().getWorldWidth() / 2 - this.clockStand.getWidth() / 2, 0);

        // The clock sits on the stand in one layout and is centred on screen otherwise
        if (this.game.sizeClass <= 1) {
            this.clockFace.setPosition(this.stage.getViewport().getWorldWidth() / 2 - this.clockFace.getWidth() / 2,
                    this.clockStand.getHeight() + this.clockStand.getY() - 20);
        } else
            this.clockFace.setPosition(this.stage.getViewport().getWorldWidth() / 2 - this.clockFace.getWidth() / 2,
                    this.stage.getViewport().getWorldHeight() / 2 - this.clockFace.getHeight() / 2);

        this.hourHand = new Image(assets.hourHandRegion);
        // Both origin coordinates use half the width, so the pivot sits on the hand's centreline
        // half a width above its base, at the tail it turns around.
        this.hourHand.setOriginX(this.hourHand.getWidth() / 2);
        this.hourHand.setOriginY(this.hourHand.getWidth() / 2);

        // Places that pivot on the centre of the clock face. The Y term reuses getOriginX, which
        // equals originY as set above.
        this.hourHand.setPosition(this.clockFace.getX() + this.clockFace.getWidth() / 2 - this.hourHand.getOriginX(),
                this.clockFace.getY() + this.clockFace.getHeight() / 2 - this.hourHand.getOriginX());
        // Taps on the hour hand pass through to the actors beneath it instead of stopping here.
        this.hourHand.setTouchable(Touchable.disabled);

        this.minuteHand = new Image(assets.minuteHandRegion);
        this.minuteHand.setOriginX(this.minuteHand.getWidth() / 2);
        this.minuteHand.setOriginY(this.minuteHand.getWidth() / 2);

        this.minuteHand.setPosition(this.clockFace.getX() + this.clockFace.getWidth() / 2 - this.minuteHand.getOriginX(),
                this.clockFace.getY() + this.clockFace.getHeight() / 2 - this.minuteHand.getOriginX());

        // Click sound for buttons and the tick played when a plus or minus press ends; both must
        // already be loaded.
        this.clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        this.minuteSound = game.assets.assetManager.get(SpanishAudioLoader.chickPath, Sound.class);

        submitButton = new ImageButton(assets.backButtonStyle);
        submitButton.setOrigin(1);
        // Scene2d groups such as ImageButton draw scale and rotation only with transform on, which
        // the squash animations need.
        submitButton.setTransform(true);
        submitButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Ignored while disabled or while another action holds the buttonsEnabled lock;
                // returning super's result keeps the listener getting touchUp.
                if (ClockLessonScreen.this.submitButton.isDisabled() || !ClockLessonScreen.this.buttonsEnabled)
                    return super.touchDown(event, x, y, pointer, button);

                // The lock is not released here, because the screen fades out and leaves once the
                // bounce ends.
                ClockLessonScreen.this.buttonsEnabled = false;
                if (ClockLessonScreen.this.clickSound != null) {
                    ClockLessonScreen.this.clickSound.play();
                }

                // Squashes the button, bounces it back over 0.7 s, then calls exit, so the exit
                // starts only after the animation.
                ClockLessonScreen.this.submitButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.85f, 0.85f),
                        Actions.scaleTo(1, 1, 0.7f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                ClockLessonScreen.this.exit();
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        submitButton.setPosition(20, 20);
        submitButton.setDisabled(false);

        // Centred over the back button and hidden by scale 0; it only appears in the first-launch
        // hint animation at the end of create.
        this.digitalCheckbox = new ImageButton(assets.checkboxStyle);
        this.digitalCheckbox.setPosition(
                submitButton.getX() + submitButton.getWidth() / 2 - this.digitalCheckbox.getWidth() / 2,
                submitButton.getY() + submitButton.getHeight() / 2 - this.digitalCheckbox.getHeight() / 2);
        this.digitalCheckbox.setScale(0f);
        this.digitalCheckbox.setTransform(true);
        this.digitalCheckbox.setOrigin(1);

        // Checked state follows settings.language equal to "1", and the box is disabled so it only
        // displays.
        if (this.game.settings.language.equalsIgnoreCase("1")) {
            this.digitalCheckbox.setChecked(true);
        } else this.digitalCheckbox.setChecked(false);

        this.digitalCheckbox.setDisabled(true);

        this.modeButton = new ImageButton(assets.modeButtonStyle);
        this.modeButton.setOrigin(1);
        this.modeButton.setTransform(true);
        // Switches plus and minus between moving the minute hand and moving the hour hand. The
        // state lives in modeButton's disabled flag: disabled means minute mode.
        this.modeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Blocked while another action holds the lock, while a random move is animating or
                // while speech is auto-playing.
                if (!buttonsEnabled || ClockLessonScreen.this.randomButton.isDisabled() || autoPlaying) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                buttonsEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }

                // Shows the hint for the mode about to start; the flag has not been flipped yet,
                // so "Ajustar la Hora" appears when leaving minute mode.
                updateButtonState(1);
                // Pulses the hand that is about to become adjustable: the hour hand when leaving
                // minute mode, the minute hand otherwise.
                if (ClockLessonScreen.this.modeButton.isDisabled()) {
                    ClockLessonScreen.this.hourHand.clearActions();
                    ClockLessonScreen.this.hourHand.addAction(Actions.sequence(
                            Actions.scaleTo(1.2F, 1.2F),
                            Actions.scaleTo(1f, 1f, 0.75F, Interpolation.bounceOut)
                    ));

                } else {
                    ClockLessonScreen.this.minuteHand.clearActions();
                    ClockLessonScreen.this.minuteHand.addAction(Actions.sequence(
                            Actions.scaleTo(1.2F, 1.2F),
                            Actions.scaleTo(1f, 1f, 0.7F, Interpolation.bounceOut)
                    ));
                }
                ClockLessonScreen.this.modeButton.addAction(Actions.sequence(
                                Actions.scaleTo(0.85F, 0.85F),
                                Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The mode flips and the lock is released only after the
                                        // bounce finishes, so taps during the 0.7 s are ignored.
                                        if (ClockLessonScreen.this.modeButton.isDisabled()) {
                                            ClockLessonScreen.this.modeButton.setDisabled(false);

                                        } else {
                                            ClockLessonScreen.this.modeButton.setDisabled(true);
                                        }

                                        buttonsEnabled = true;
                                    }
                                })
                        )
                );


                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.modeButton.setPosition(submitButton.getX() + submitButton.getWidth() + 20, 20);
        // The screen starts in minute mode.
        this.modeButton.setDisabled(true);

        this.rotateButton = new ImageButton(assets.rotateButtonStyle);
        this.rotateButton.setOrigin(1);
        this.rotateButton.setTransform(true);
        this.rotateButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Once the rotate button is disabled at the start of a spin, this listener returns
                // here; nothing in this listener enables it again.
                if (ClockLessonScreen.this.rotateButton.isDisabled()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                if (clickSound != null) {
                    clickSound.play();
                }
                rotateButton.setDisabled(true);
                // The first press marks reversed and turns the random, info and video buttons by
                // -90 before spinning.
                if (!reversed) {
                    reversed = true;
                    randomButton.setRotation(-90);
                    infoButton.setRotation(-90);
                    videoButton.setRotation(-90);
                    // Inside parallel, the run action finishes on its first frame, so
                    // RotateUpListener runs as the spin starts, not after it.
                    rotateButton.addAction(Actions.parallel(Actions.rotateBy(360,
                            0.8f, Interpolation.swingOut), Actions.run(new RotateUpListener(ClockLessonScreen.this))));
                } else {
                    reversed = false;
                    rotateButton.addAction(Actions.parallel(Actions.rotateBy(-360,
                            0.8f, Interpolation.swingOut), Actions.run(new RotateDownListener(ClockLessonScreen.this))));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.rotateButton.setPosition(this.screenWidth - this.rotateButton.getWidth() - 20, 20);

        this.randomButton = new ImageButton(assets.randomButtonStyle);
        this.randomButton.setOrigin(1);
        this.randomButton.setTransform(true);
        this.randomButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A random move waits until no other action holds the lock and auto-play is off.
                if (ClockLessonScreen.this.randomButton.isDisabled() || !buttonsEnabled || autoPlaying) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                // randomButton stays disabled until the hands finish moving, and the plus, autoplay
                // and mode handlers also check it.
                ClockLessonScreen.this.randomButton.setDisabled(true);
                buttonsEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }

                // Shows the "Aleatoria" hint, then starts the hand animation; the callback at the
                // end of randomizeTime clears both locks again.
                updateButtonState(2);
                randomizeTime();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.randomButton.setPosition(screenWidth - this.randomButton.getWidth() - 20, 20);

        this.infoButton = new ImageButton(game.btInfoStyle);
        this.infoButton.setOrigin(1);
        this.infoButton.rotateBy(-90);
        this.infoButton.setTransform(true);
        this.infoButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int p4, int p5) {
                // super runs first, so the click state is updated even when the lock makes this
                // handler return.
                super.touchUp(p1, p2, p3, p4, p5);

                if (!buttonsEnabled)
                    return;

                // Within this class, buttonsEnabled becomes true again only through request code
                // 8002, the end of a mode switch or the end of a random move.
                buttonsEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                ClockLessonScreen.this.infoButton.addAction(Actions.sequence(
                                Actions.scaleTo(0.9F, 0.9F),
                                Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first translate result is not used. The dialog text
                                        // comes from the "learningTimeInfo" key in the language
                                        // chosen by mode.
                                        MainSkinHolder ap = game.getMainSkin();
                                        game.strings.translate(mode == 0 ? game.languageIndex : 0, "gameWordMakerInfoTitle");
                                        ap.showDialog(game.strings.translate(mode == 0 ? game.languageIndex : 0, "learningTimeInfo"), MainSkinHolder.DIALOG_SIZE);
                                        navigator.hideBanner();
                                    }
                                })
                        )
                );
            }
        });
        this.infoButton.setPosition(screenWidth - this.infoButton.getWidth() - 20, 20);

        this.videoButton = new ImageButton(game.tutorialStyle);
        this.videoButton.setOrigin(1);
        this.videoButton.rotateBy(-90);
        this.videoButton.setTransform(true);
        this.videoButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int p4, int p5) {
                super.touchUp(p1, p2, p3, p4, p5);

                if (!buttonsEnabled)
                    return;

                buttonsEnabled = false;
                if (clickSound != null) {
                    clickSound.play();
                }
                ClockLessonScreen.this.videoButton.addAction(Actions.sequence(
                                Actions.scaleTo(0.9F, 0.9F),
                                Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Opens the shared link dialog with a label and a URL
                                        // after the bounce, and hides the banner behind it.
                                        LinkDialog sw = ClockLessonScreen.this.game.getLinkDialog();

                                        sw.open("toutube", "https://youtu.be/PGQh1pcbIVc");
                                        navigator.hideBanner();
                                    }
                                })
                        )
                );
            }
        });
        this.videoButton.setPosition(screenWidth - this.videoButton.getWidth() - 20, 20);


        digitalClockButton = new ImageButton(assets.digitalClockButtonStyle);
        digitalClockButton.setOrigin(1);
        digitalClockButton.setTransform(true);
        digitalClockButton.addListener(new ClickListener() {

            // Unlike the other buttons, this one does not check buttonsEnabled, so it can toggle
            // the display during other animations.
            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int p4, int p5) {

                System.out.println("buttonDigitalClock");

                if (clickSound != null) {
                    clickSound.play();
                }
                // The hint is chosen before the toggle, so "Digital OFF" shows when digital mode
                // was on and is being turned off.
                updateButtonState(0);
                toggleDigitalClock();
                super.touchUp(p1, p2, p3, p4, p5);
            }
        });
        digitalClockButton.setPosition(submitButton.getX() + submitButton.getWidth() + 20, submitButton.getY());

        // The button's disabled flag mirrors digitalMode inverted; toggleDigitalClock keeps them
        // in step.
        if (digitalMode) {
            digitalClockButton.setDisabled(false);
        } else digitalClockButton.setDisabled(true);

        // The three hint labels start hidden, and updateButtonState moves each one above its
        // button before showing it, so the positions set here are replaced on first use.
        digitalLabel = new TextButton("Digital OFF", assets.hintLabelStyle);
        digitalLabel.setPosition(this.rotateButton.getX() - 10 - this.digitalClockButton.getWidth() * 1.0F
                        + this.digitalClockButton.getWidth() / 2 - this.digitalLabel.getWidth() / 2,
                digitalClockButton.getY() + digitalClockButton.getHeight());
        Color digitalLabelColor = new Color();
        digitalLabelColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        digitalLabel.setColor(digitalLabelColor);
        digitalLabel.addAction(Actions.visible(false));

        minuteLabel = new TextButton("Ajustar el Minuto", assets.hintLabelStyle);
        minuteLabel.setPosition(this.modeButton.getX() - 10 - this.minuteLabel.getWidth() * 1.0F
                        + this.minuteLabel.getWidth() / 2 - this.modeButton.getWidth() / 2,
                this.minuteLabel.getY() + this.minuteLabel.getHeight());
        Color minuteLabelColor = new Color();
        minuteLabelColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        minuteLabel.setColor(minuteLabelColor);
        minuteLabel.addAction(Actions.visible(false));

        randomLabel = new TextButton("Aleatoria", assets.hintLabelStyle);
        randomLabel.setPosition(this.randomLabel.getX() - 10 - this.randomLabel.getWidth() * 12.0F
                        + this.randomLabel.getWidth() / 2 - this.randomLabel.getWidth() / 2,
                this.randomLabel.getY() + this.randomLabel.getHeight());
        Color randomLabelColor = new Color();
        randomLabelColor.set(TextHelper.parseHexColor("fdf064", 0.5f));
        randomLabel.setColor(randomLabelColor);
        randomLabel.addAction(Actions.visible(false));

        // Returns false for every key, so key events are never consumed and go on to any later
        // processor.
        keyHandler = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                submitButton.isDisabled();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();


        cloudA = new Image(assets.cloudRegions[0]);
        cloudB = new Image(assets.cloudRegions[1]);
        cloudC = new Image(assets.cloudRegions[2]);
        cloudD = new Image(assets.cloudRegions[3]);
        // All four clouds start 220 units below the top edge, spread across the width, at 80%
        // scale.
        cloudA.setPosition(0, screenHeight - 220);
        cloudB.setPosition(screenWidth / 2 - cloudB.getWidth() / 2, screenHeight - 220);
        cloudC.setPosition(screenWidth - cloudC.getWidth(), screenHeight - 220);
        cloudD.setPosition(screenWidth - cloudD.getWidth() * 2, screenHeight - 220);
        cloudA.setScale(0.8F);
        cloudB.setScale(0.8F);
        cloudC.setScale(0.8F);
        cloudD.setScale(0.8F);

        characterModel = new CharacterModel(game);
        character = new AnimatedFrameActor(characterModel.frames);
        character.setScale(0.8f);
        character.setPosition(20, (int) screenHeight - 120);
        character.setOrigin(1);
        // An instant rotateBy inside forever runs once per stage act, so the character turns 0.3°
        // per frame and its speed follows the frame rate.
        character.addAction(Actions.forever(Actions.rotateBy(0.3F)));

        autoPlaying = false;
        autoPlayButton = new ImageButton(assets.playButtonStyle);
        autoPlayButton.setPosition(screenWidth / 2 - autoPlayButton.getWidth() / 2, submitButton.getY());
        autoPlayButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent p1, float p2, float p3, int pointer, int p4) {

                if (pointer > 0 || autoPlaying || ClockLessonScreen.this.randomButton.isDisabled() || !buttonsEnabled)
                    return super.touchDown(p1, p2, p3, pointer, p4);


                return super.touchDown(p1, p2, p3, pointer, p4);
            }

            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int pointer, int p4) {

                // Ignores extra fingers and waits for any lock or random move to finish; the
                // autoPlaying check is left to the toggle below.
                if (pointer > 0 || !buttonsEnabled || ClockLessonScreen.this.randomButton.isDisabled()) {
                    super.touchUp(p1, p2, p3, pointer, p4);
                    return;
                }

                // The first tap starts reading the current words list. A tap while playing clears
                // delayActor's pending steps and resets wordIndex so the next run starts from the
                // first word.
                if (!autoPlaying) {
                    autoPlaying = true;
                    autoPlayButton.setDisabled(true);
                    speakWords();
                } else {
                    autoPlaying = false;
                    delayActor.clearActions();
                    autoPlayButton.setDisabled(false);
                    wordIndex = 0;

                }

                super.touchUp(p1, p2, p3, pointer, p4);
            }
        });

        minusButton = new ImageButton(assets.minusButtonStyle);
        minusButton.setTransform(true);
        minusButton.setOrigin(1);
        minusButton.setPosition(autoPlayButton.getX() + autoPlayButton.getWidth() + 20, autoPlayButton.getY());
        minusButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent p1, float p2, float p3, int pointer, int p4) {

                // Ignores extra fingers, taps during auto-play and taps while the lock is held.
                if (pointer > 0 || autoPlaying || !buttonsEnabled)
                    return super.touchDown(p1, p2, p3, pointer, p4);

                // In minute mode one step is -6° on the minute hand and -0.5° on the hour hand. In
                // hour mode it is -30° on the hour hand only. A negative rotation is clockwise in
                // scene2d, so minus moves the time forward.
                if (ClockLessonScreen.this.modeButton.isDisabled()) {
                    dragging = true;
                    dragStartTime = System.nanoTime();
                    minuteStep = -6; // 6 degrees
                    rotationStep = -.5f;

                } else {
                    dragging = true;
                    dragStartTime = System.nanoTime();
                    minuteStep = 0;
                    rotationStep = -30f;
                }

                // Takes one step immediately; update repeats it only after the press has lasted
                // dragDelayNanos. Example: minute hand at -120 (minute 20) goes to -126, which
                // reads as minute 21.
                minuteHand.rotateBy(minuteStep);
                hourHand.rotateBy(rotationStep);

                updateTimeFromHands();
                // Shrinks the button while it is held; touchUp restores scale 1.
                minusButton.setScale(0.9f);

                return super.touchDown(p1, p2, p3, pointer, p4);
            }

            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int pointer, int p4) {
                if (pointer > 0 || autoPlaying || !buttonsEnabled) {
                    super.touchUp(p1, p2, p3, pointer, p4);
                    return;
                }

                // Ends the hold: stops repeating, restores the half-second interval and refreshes
                // the spoken phrase. Speech is rebuilt only on release, not after each repeated
                // step.
                minuteSound.play();
                if (ClockLessonScreen.this.modeButton.isDisabled()) {
                    dragging = false;
                    dragStartTime = 0;
                    minusButton.setScale(1f);
                    rotating = false;
                    lastTickTime = System.nanoTime();
                    delayNanos = 500000000;
                } else {
                    dragging = false;
                    dragStartTime = 0;
                    minusButton.setScale(1f);
                    rotating = false;
                    lastTickTime = System.nanoTime();
                    delayNanos = 500000000;
                }
                updateSpeech();
                super.touchUp(p1, p2, p3, pointer, p4);
            }
        });

        plusButton = new ImageButton(assets.plusButtonStyle);
        plusButton.setTransform(true);
        plusButton.setOrigin(1);
        // Sits to the left of the play button, mirroring minus on its right; its steps have the
        // opposite sign.
        plusButton.setPosition(autoPlayButton.getX() - autoPlayButton.getWidth() - 20, autoPlayButton.getY());
        plusButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent p1, float p2, float p3, int pointer, int p4) {

                if (pointer > 0 || autoPlaying || !buttonsEnabled)
                    return super.touchDown(p1, p2, p3, pointer, p4);

                if (ClockLessonScreen.this.modeButton.isDisabled()) {
                    dragging = true;
                    dragStartTime = System.nanoTime();
                    // A positive rotation turns the hands counterclockwise. From 0, one +6° step
                    // reads as 360 - 6 = 354°, which is minute 59.
                    minuteStep = 6; // 6 degrees
                    rotationStep = 0.5f;

                } else {
                    dragging = true;
                    dragStartTime = System.nanoTime();
                    minuteStep = 0;
                    rotationStep = 30f;
                }

                minuteHand.rotateBy(minuteStep);
                hourHand.rotateBy(rotationStep);

                updateTimeFromHands();
                plusButton.setScale(0.9f);

                return super.touchDown(p1, p2, p3, pointer, p4);
            }

            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int pointer, int p4) {
                // Unlike minus, the release is also ignored while a random move is animating.
                if (pointer > 0 || autoPlaying || ClockLessonScreen.this.randomButton.isDisabled() || !buttonsEnabled) {
                    super.touchUp(p1, p2, p3, pointer, p4);
                    return;
                }

                minuteSound.play();
                if (ClockLessonScreen.this.modeButton.isDisabled()) {
                    dragging = false;
                    dragStartTime = 0;
                    plusButton.setScale(1f);
                    rotating = false;
                    lastTickTime = System.nanoTime();
                    delayNanos = 500000000;
                } else {
                    dragging = false;
                    dragStartTime = 0;
                    plusButton.setScale(1f);
                    rotating = false;
                    lastTickTime = System.nanoTime();
                    delayNanos = 500000000;
                }
                updateSpeech();
                super.touchUp(p1, p2, p3, pointer, p4);
            }
        });

        timeLabel = new TextButton("12:0", assets.timeLabelStyle);
        Cell labelCell = timeLabel.getLabelCell();
        labelCell.padTop(10.0f);
        labelCell.padRight(10.0f);
        timeLabel.align(1);
        // pack sizes the label to its text and padding so the top-right position below uses the
        // real width and height.
        timeLabel.pack();
        timeLabel.setPosition(screenWidth - timeLabel.getWidth() - 20, screenHeight - timeLabel.getHeight() - 20);
        timeLabel.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent p1, float p2, float p3, int p4, int p5) {
                super.touchUp(p1, p2, p3, p4, p5);
                toggleDigitalClock();
            }
        });

        // Digital mode starts with the 12:00 text; otherwise the label shows only the colon.
        if (digitalMode) {
            timeLabel.setText("12:0");
        } else timeLabel.setText(":");

        numberNames = new HashMap<Integer, String>();
        wordSounds = new HashMap<String, Sound>();
        // numberValues has 38 entries, so only the first 38 words get a numeric key.
        for (int i = 0; i < numberValues.length; i++) {
            numberNames.put(numberValues[i], numberWords[i]);
        }
        // Every word, including the phrase words, gets a Sound at the sound directory path +
        // "/watch/" + word + extension; assetManager.get fails for any sound not already loaded.
        for (int j = 0; j < numberWords.length; j++) {
            wordSounds.put(numberWords[j], game.assets.assetManager.get(game.getSoundDirectory() + "/watch/" + numberWords[j].trim() + game.getAudioExtension(), Sound.class));
            System.out.println("stringToSound first: " + numberWords[j]);
        }
        // Transparent, zero-sized image added to the stage; it neither shows nor takes up space.
        wordSounds2 = new Image(assets.placeholderRegion);
        wordSounds2.setColor(0, 0, 0, 0);
        wordSounds2.setSize(0, 0);
        messageLabel = new Label("Message", assets.messageLabelStyle);
        messageLabel.setAlignment(1, 1);
        messageLabel.setColor(Color.BLACK);
        messageLabel.setWrap(true);

        // Message dialog parked above the top edge at scale 0, so it stays hidden until something
        // scales and moves it.
        dialog = new Table();
        dialog.setBackground(assets.dialogBackground);
        dialog.setSize(420, 300);
        dialog.setTransform(true);
        dialog.setOrigin(4);
        dialog.setPosition(this.screenWidth / 2 - this.dialog.getWidth() / 2, screenHeight + 50);
        dialog.setScale(0);
        dialog.padTop(50);
        Cell messageCell = dialog.add(messageLabel);
        messageCell.height(85);
        messageCell.width(300);
        messageCell.padTop(5);

        closeButton = new Image(MainScreen.atlas.getRegion("closeButton"));
        closeButton.setOrigin(1);
        closeButton.setPosition(this.screenWidth, screenHeight);
        closeButton.addListener(new PressUpListener(this));


        overlay = new Group();
        actorGroup = new Group();
        actorGroup.setPosition(0, 0);

        // Order of addActor is draw order: later actors draw on top and receive touches first. The
        // hour hand therefore covers the minute hand, and the shared dialogs and subscription
        // layer cover the controls.
        stage.addActor(background);
        stage.addActor(cloudA);
        stage.addActor(cloudB);
        stage.addActor(cloudC);
        stage.addActor(cloudD);
        stage.addActor(backgroundBlue);
        stage.addActor(character);
        stage.addActor(clockStand);
        stage.addActor(clockFace);
        stage.addActor(minuteHand);
        stage.addActor(hourHand);
        stage.addActor(autoPlayButton);
        stage.addActor(plusButton);
        stage.addActor(minusButton);
        stage.addActor(videoButton);
        stage.addActor(randomButton);
        stage.addActor(modeButton);
        stage.addActor(rotateButton);
        stage.addActor(delayActor);
        stage.addActor(digitalCheckbox);
        stage.addActor(overlay);
        stage.addActor(submitButton);
        stage.addActor(timeLabel);
        stage.addActor(digitalLabel);
        stage.addActor(minuteLabel);
        stage.addActor(randomLabel);
        stage.addActor(wordSounds2);
        stage.addActor(dialog);
        stage.addActor(closeButton);
        stage.addActor(game.getLinkDialog());
        stage.addActor(game.getMainSkin());
        stage.addActor(actorGroup);
        actorGroup.addActor(game.getTutorialSkin());

        animator = game.getSubscriptionSkin();
        stage.addActor(animator);
        speechLabel = game.debugLabel;
        if (this.showSpeech)
            stage.addActor(speechLabel);

        // The stage gets events before keyHandler, and keyHandler lets every key through.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);

        inputMultiplexer.addProcessor(keyHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Asks libGDX to catch key code 4 so the platform's default handling of that key is
        // skipped.
        Gdx.input.setCatchKey(4, true);

        // Sets a first random time. randomButton is not disabled at this point, so the
        // end-of-animation callback leaves the locks as they are.
        randomizeTime();

        timeText = game.buildAssetReport();

        // The stage becomes invisible at once, waits 1 s, fades in over 1.8 s and logs the event
        // about 10.8 s after create, as long as the stage keeps acting.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0),
                Actions.delay(1F),
                Actions.fadeIn(1.8f, Interpolation.fade),
                Actions.delay(8.0f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent("LearningTime");
                    }
                })
        ));



        // The checkbox hint plays only while settings.appOpened is 3 or lower.
        if (Integer.parseInt(game.settings.appOpened) > 3)
            return;
        // Hint animation shown during the first launches
        digitalCheckbox.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5F),
                        Actions.moveBy(0, submitButton.getHeight() + 1, .5F, Interpolation.swingOut),
                        Actions.delay(0.25F),
                        Actions.moveBy(0, -5, .25F, Interpolation.swingIn)
                ),
                Actions.sequence(Actions.delay(1.5F),
                        Actions.scaleTo(0.7f, 0.7f),
                        Actions.scaleTo(1.0f, 1.0f, .5F, Interpolation.swingOut),
                        Actions.delay(14),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                digitalCheckbox.setScale(0f);
                            }
                        }))
        ));
    }

    /**
     * Closes any open shared dialogs, hides the banner, saves the digital-display choice and fades
     * the stage out over 0.5 s before running ResolveRunnable.
     */
    public final void exit() {
        if (game.mainSkinCreated) {
            game.getMainSkin().closeDialog();
        }

        if (game.isLinkDialogOpen()) {
            game.getLinkDialog().closeDialog();
        }

        this.navigator.hideBanner();

        // digitalMode is saved here, so a toggle survives only when the screen is left through
        // exit.
        game.settings.showDigitalClock = this.digitalMode ? "1" : "0";
        game.settings.save();


        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.5f),
                Actions.run(new ResolveRunnable(this))
        ));
    }

    /**
     * Marks the screen disposed, frees the atlases and fonts held by assets, runs the watch-sound
     * steps on the shared assets and disposes the stage last.
     */
    @Override
    public final void dispose() {
        disposed = true;
        assets.backButtonStyle = null;
        assets.clockAtlas.dispose();
        assets.buttonAtlas.dispose();
        assets.cloudAtlas.dispose();
        assets.labelFont.dispose();
        assets.messageFont.dispose();
        game.assets.showWatchSounds();
        game.assets.loadWatchSounds();
        game.assets.loadWatchSounds();
        game.assets.showWatchSounds();
        stage.dispose();
    }

    /**
     * Flips digitalMode and the button's disabled flag together. Turning it on writes the current
     * hour and minute at once, because updateTimeFromHands refreshes the label only in digital
     * mode.
     */
    public final void toggleDigitalClock() {
        System.out.println("changeDigitalClock");
        if (digitalMode) {
            digitalMode = false;
            timeLabel.setText(":");
            digitalClockButton.setDisabled(true);
        } else {
            digitalMode = true;
            timeLabel.setText(hour + " : " + minute);
            digitalClockButton.setDisabled(false);
        }
    }

    /**
     * Picks a random time, builds its phrase from those values straight away, then animates both
     * hands over 1 s. Each hand's callback reads hour and minute back from its angles after a 0.3
     * s pause.
     */
    public final void randomizeTime() {

        hourAngle = MainScreen.fontFactory.randomInt(0, 12); // semua jam
        minuteAngle = MainScreen.fontFactory.randomInt(0, 60);


        // hour and minute are set from the random values before the hands move, so updateSpeech
        // reads the target time.
        this.hour = (int) hourAngle;
        this.minute = minuteAngle;

        if (this.hour == 0) {
            this.hour = 12;
        }

        // Hour hand angle: 30° per hour + 0.5° per minute
        hourAngle = (hourAngle * 30) + (minuteAngle * 0.5f);

        // Minute hand angle: 6° per minute (60 minutes per full circle)
        minuteAngle = minuteAngle * 6;
        updateSpeech();

        // Removes whole turns built up by earlier steps, so each hand starts from the same clock
        // position within one turn of zero before the tween.
        minuteHand.setRotation(minuteHand.getRotation() % 360);
        hourHand.setRotation(hourHand.getRotation() % 360);

        minuteHand.addAction(Actions.sequence(
                Actions.rotateTo(-minuteAngle,
                        1, Interpolation.pow2Out),
                Actions.delay(0.30F),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        updateTimeFromHands();
                    }
                })


        ));

        hourHand.addAction(Actions.sequence(
                Actions.rotateTo(-hourAngle,
                        1, Interpolation.pow2Out),
                Actions.delay(0.30F),
                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                updateTimeFromHands();
                                // The hour-hand callback is the one that releases the locks taken
                                // by the random button; the minute-hand callback only rereads the
                                // time.
                                if (randomButton.isDisabled()) {
                                    randomButton.setDisabled(false);
                                    buttonsEnabled = true;
                                }
                            }
                        }
                )
        ));
    }

    /**
     * Shared lock: a handler that starts an animation sets it false, and the end of that animation
     * or a platform callback sets it back.
     */
    public boolean buttonsEnabled = true;

    /**
     * Builds the Spanish phrase for hour and minute and splits it into words for speakWords. Hour
     * 1 uses the singular "esla una"; whole hours end with "enpunto".
     */
    public final void updateSpeech() {

        speechBuilder.setLength(0);
        if (minute == 0) {
            if (hour == 1) {
                speechBuilder.append("esla ").append("una ").append("enpunto");

            } else {
                // Without "y" for exact hours
                speechBuilder.append("sonlas ")
                        .append(numberToWords(hour))
                        .append(" enpunto");
            }
        } else if (hour == 1) {
            // Include "y" for non-exact hours
            speechBuilder.append("esla ").append("una ").append("y ")
                    .append(numberToWords(minute));

        } else {
            // Include "y" for non-exact hours
            speechBuilder.append("sonlas ").append(numberToWords(hour)).append(" y ")
                    .append(numberToWords(minute));

        }

        // Example 3:45 gives "sonlas tres y cuarenta y cinco", so words holds six entries. For
        // hours 1–12 and minutes 0–60, each word is a key in wordSounds.
        words = speechBuilder.toString().trim().split(" ");
        System.out.println("terbilang: " + speechBuilder.toString().trim());

    }

    /**
     * Converts a hand rotation (from rotation % 360, between -360 and 360) into a tick index.
     * Minute ticks are 6° apart; hour ticks are 30° apart.
     */
    public final int snapAngleToIndex(float angle, boolean isMinute) {
        // Normalize angle to 0-360
        if (isMinute) {
            minuteTicks.clear();
            // Clockwise rotations are negative, so -120 becomes 120. A positive rotation is
            // measured back from 360, so +6 becomes 354.
            angle = angle > 0 ? 360 - angle : angle * -1;
            // 61 ticks from 0 to 360. An angle equal to a tick takes that tick's index, since
            // indexOf finds the tick first. An angle between ticks sorts after the lower one and
            // gets the next index: 123 gives 21.
            for (int i = 0; i < 61; i++) {
                minuteTicks.add(i * 6f);
            }

            minuteTicks.add(angle);

            Collections.sort(minuteTicks); // Sort floats in ascending order

            if (minuteTicks.indexOf(angle) == 0) {
                return minuteTicks.indexOf(angle);
            } else {
                return minuteTicks.indexOf(angle);
            }

        } else {
            // Hour ticks (0-11 for 12 hours)
            hourTicks.clear();
            // An exact rotation of 0 gives -0.0f here. Float.equals treats it as different from
            // the 0f tick, and sorting puts it first, so it lands at index 0.
            angle = angle > 0 ? 360 - angle : angle * -1;

            for (int i = 0; i < 12; i++) {
                hourTicks.add(i * 30f);
            }
            // An angle exactly on a tick gives that hour directly: 90 gives 3.
            if (hourTicks.contains(angle)) {
                return hourTicks.indexOf(angle);
            } else {
                hourTicks.add(angle);

                Collections.sort(hourTicks); // Sort floats in ascending order

                // An angle between two ticks belongs to the lower hour
                if (hourTicks.indexOf(angle) == 0) {
                    return hourTicks.indexOf(angle);
                } else {
                    // An angle between ticks sorts just after the lower tick, so subtracting one
                    // gives the hour it has passed: 100 sits after 90 at index 4 and gives 3.
                    // Angles above 330 give 11.
                    return hourTicks.indexOf(angle) - 1;
                }
            }

        }
    }

    // Update hour and minute based on hand angles
    public final void updateTimeFromHands() {
        // Calculate minutes: 6° per minute (60 minutes in 360°)
        float minuteRotation = minuteHand.getRotation();
        // Worked example: rotation -126 gives angle 126, which sits after the 120 tick at index
        // 21, so the minute is 21.
        minute = snapAngleToIndex(minuteRotation % 360, true);

        // Calculate hours: 30° per hour
        float hourRotation = hourHand.getRotation();
        hour = snapAngleToIndex(hourRotation % 360, false);

        // Hour index 0 means the hand points at twelve.
        if (hour == 0) {
            hour = 12;
        }

        if (digitalMode) {
            timeLabel.setText(hour + " : " + minute);
        }
    }

    /**
     * Flashes the hint label above a button: 0 for the digital toggle, 1 for the mode switch, 2
     * for the random button. Other values do nothing.
     */
    public final void updateButtonState(int g) {

        if (g == 0) {

            if (digitalMode) {
                digitalLabel.setText("Digital OFF");
            } else digitalLabel.setText("Digital ON");
            // Clearing pending actions first lets a quick second tap restart the flash instead of
            // overlapping it.
            digitalLabel.clearActions();
            digitalLabel.setPosition(this.digitalClockButton.getX() + this.digitalClockButton.getWidth() / 2
                            - this.digitalLabel.getWidth() / 2,
                    digitalClockButton.getY() + digitalClockButton.getHeight());
            // Show, fade in over 1 s, hold 1 s, float up 50 units while fading out over 1 s, then
            // hide.
            digitalLabel.addAction(Actions.sequence(
                    Actions.visible(false),
                    Actions.visible(true),
                    Actions.fadeIn(1),
                    Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1.f, null), Actions.fadeOut(1)),
                    Actions.visible(false)
            ));
        }

        if (g == 1) {
            // Read before the mode flag flips, so the label names the mode being entered.
            if (this.modeButton.isDisabled()) {
                minuteLabel.setText("Ajustar la Hora");
                minuteLabel.pack();
            } else {
                minuteLabel.setText("Ajustar el Minuto");
                minuteLabel.pack();
            }
            minuteLabel.clearActions();
            minuteLabel.setPosition(this.modeButton.getX() + this.modeButton.getWidth() / 2
                            - this.minuteLabel.getWidth() / 2,
                    this.modeButton.getY() + this.modeButton.getHeight());
            minuteLabel.addAction(Actions.sequence(
                    Actions.visible(false),
                    Actions.visible(true),
                    Actions.fadeIn(1),
                    Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1.f, null), Actions.fadeOut(1)),
                    Actions.visible(false)
            ));
        }

        if (g == 2) {
            randomLabel.clearActions();
            randomLabel.setPosition(this.randomButton.getX() + this.randomButton.getWidth() / 2
                            - this.randomLabel.getWidth() / 2,
                    randomButton.getY() + randomButton.getHeight());
            randomLabel.addAction(Actions.sequence(
                    Actions.visible(false),
                    Actions.visible(true),
                    Actions.fadeIn(1),
                    Actions.delay(1),
                    Actions.parallel(Actions.moveBy(0, 50, 1.f, null), Actions.fadeOut(1)),
                    Actions.visible(false)
            ));
        }


    }

    /**
     * Handles request codes sent from the platform side. Each branch tests one code, and a code
     * that matches none does nothing.
     */
    @Override
    public final void fromMainActivity(int requestCode) {
        int contentHeight = MainScreen.designWidth;
        if (requestCode == 8002) {
            // Releases the button lock, for example after the info or video dialog left it held.
            buttonsEnabled = true;
        }

        // Restores purchases only for users not already premium.
        if (requestCode == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
            game.launcher.billingManager
                    .restorePurchases(true);
        }

        if (requestCode == 8010) {
            exit();
        }

        if (requestCode == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }

        if (requestCode == 8011) {
            animator.show(0);

        }

        if (requestCode == 8006) {
            rewardReady = false;
        }

        if (requestCode == 8007) {

            // overlay is null until create runs, so code 8007 arriving earlier skips the 20-second
            // timer that sets rewardReady again.
            if (overlay != null) {
                overlay.addAction(Actions.sequence(
                        Actions.delay(20.0F),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                rewardReady = true;
                            }
                        })
                ));
            }
        }

        if (requestCode == 8008) {
            Gdx.app
                    .log("IAB", "POST_REWARDED_AD_SHOW");

            game.getTutorialSkin().closeWithResult(8013);
        }

        if (requestCode == 8015) {
            // Shows or hides the banner again according to current premium status.
            boolean cb = ((AndroidLauncher) billing)
                    .skuConfig.isPremium(game.platformType);
            if (cb) {
                navigator.hideBanner();
            } else navigator.showBanner();
        }
    }

    // Method to convert number to Spanish words
    public final String numberToWords(int number) {
        System.out.println("numbering numbering: " + number);
        // Values under 30, 100 and whole tens map to one word. Any other value joins tens and
        // units: 37 gives "treinta" + " y " + "siete".
        if (number < 30)
            return numberNames.get(number);

        if (number == 100)
            return numberNames.get(number);
        String combined = String.valueOf(number);

        // If units digit is 0, return tens only
        if (number % 10 == 0) {
            return numberNames.get(number);
        }

        // Otherwise, concatenate tens and units
        return numberNames.get(number / 10 * 10) + " y " + numberNames.get(number % 10);
    }

    public final int[] numberValues = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 40, 50, 60, 70, 80, 90, 100
    };
    public boolean autoPlaying;

    public String[] words = {"sonlas", "doce", "enpunto"};
    public int wordIndex = 0;
    public float wordDelay = 0.8f;
    public Sound clickSound;
    public Sound minuteSound;

    @Override
    public final void pause() {
        // Invoked when your application is paused.
    }

    /**
     * Plays words[wordIndex], waits its duration plus 0.5 s, then moves to the next word by
     * calling itself again. After the last word it resets the index and frees the play button.
     */
    public final void speakWords() {
        PrintStream out = System.out;
        String s = words[wordIndex].trim();
        out.println("calculateThisAudioDelay  >> : " + s);
        // The wait is worked out when this step is queued: the duration fontFactory gives for the
        // word, plus half a second of gap.
        wordDelay = MainScreen.fontFactory.getAudioDuration(s) + 0.5f;
        SequenceAction sequence = Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("soundIt: " + words[wordIndex].trim());


                        System.out.println("stringToSound: " + ClockLessonScreen.this.wordSounds.size());
                        // Looks up the Sound by the trimmed word.
                        ClockLessonScreen.this.currentSound = ClockLessonScreen.this.wordSounds.get(words[wordIndex].trim());
                        currentSound.play();
                    }
                }), Actions.delay(wordDelay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Each step queues the next one on delayActor, so clearing that actor's
                        // actions ends the chain wherever it is.
                        wordIndex++;
                        if (wordIndex < words.length) {
                            speakWords();
                        } else {
                            wordIndex = 0;
                            autoPlayButton.setDisabled(false);
                            autoPlaying = false;
                        }
                    }
                })
        );
        delayActor.addAction(sequence);
    }

    /**
     * Acts the stage with the frame delta, then draws it; update is not called from here.
     */
    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // FitViewport keeps the design size and letterboxes to the new window size.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        // Invoked when your application is resumed after pause.
        game.assets.assetManager.update();
        // Blocks until anything still queued in the shared asset manager is loaded.
        game.assets.assetManager.finishLoading();
    }

    /**
     * Runs the held-button auto-repeat, scrolls the clouds and refreshes the console label. Its
     * timing uses System.nanoTime, not frame deltas.
     */
    @Override
    public final void update() {
        if (rotating) {
            // Takes one step each time the current interval has passed and updates the time label;
            // the spoken phrase waits for release.
            if (System.nanoTime() - lastTickTime > delayNanos) {
                minuteHand.rotateBy(minuteStep);
                hourHand.rotateBy(rotationStep);
                lastTickTime = System.nanoTime();

                // Speed up the repeat while the button stays pressed
                if (delayNanos >= 100) {
                    // Each step divides the interval by 1.8: 500 ms, then about 278 ms, 154 ms, 86
                    // ms, and so on, so a long hold spins the hands faster and faster.
                    delayNanos = (long) (delayNanos / 1.8f);
                }

                updateTimeFromHands();
            }
        }
        // Once a press has lasted half a second, auto-repeat starts.
        if (dragging) {
            if (System.nanoTime() - dragStartTime > dragDelayNanos) {
                rotating = true;
                dragStartTime = System.nanoTime();
            }
        }

        // Each cloud drifts left, and once it is fully past the left edge it jumps back to the
        // right side.
        cloudA.setPosition(cloudA.getX() - cloudSpeed, cloudA.getY());
        if (cloudA.getX() <= -cloudA.getWidth()) {
            cloudA.setPosition(screenWidth + cloudA.getWidth(), screenHeight - cloudA.getY());
        }
        cloudB.setPosition(cloudB.getX() - cloudSpeed, cloudB.getY());
        if (cloudB.getX() <= -cloudB.getWidth()) {
            cloudB.setPosition(screenWidth, screenHeight - cloudA.getY());
        }
        cloudC.setPosition(cloudC.getX() - cloudSpeed, cloudC.getY());
        if (cloudC.getX() <= -cloudC.getWidth()) {
            cloudC.setPosition(screenWidth + cloudC.getWidth(), screenHeight - cloudA.getY());
        }
        cloudD.setPosition(cloudD.getX() - cloudSpeed, cloudD.getY());
        if (cloudD.getX() <= -cloudD.getWidth()) {
            cloudD.setPosition(screenWidth + cloudD.getWidth(), screenHeight - cloudA.getY());
        }

        character.update();
        // Shows timeText, computed once in create, in the console label each call while the
        // console setting is on.
        if (this.showSpeech) {
            ConsoleHelper.showConsoleText(game, new StringBuilder().append(timeText), speechLabel);

        }
    }

    /**
     * Invisible placeholder image added to the stage in create.
     */
    public Image wordSounds2;

    /**
     * Word to Sound map filled in create for every entry of numberWords; speakWords plays from it.
     */
    public HashMap<String, Sound> wordSounds;
    public Sound currentSound;

    /**
     * Empty ClickListener subclass attached to the clock face; it adds nothing beyond
     * ClickListener's own handling.
     */
    public static final class ClockFaceListener extends ClickListener {
    }
}
