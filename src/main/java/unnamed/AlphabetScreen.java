/*
 * Runs a libGDX alphabet lesson on a FitViewport stage. create() loads assets, restores speed,
 * case, random order, hint mode and two progress counters from app.settings, builds every widget
 * and wires the listeners. The pause button starts a run through setupLetters and
 * animateCharacter, which moves the front letter (letterGroup child 1) off screen while the letter
 * behind it waits at 0.7 scale. The shared fields state, busy, isLocked, canTap and disposed
 * decide which taps act. Taps on the front letter or the side grid replay or swap its sounds,
 * addProgress fills the left counter before the right, and dispose() releases the audio.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.text.DecimalFormat;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

/** Alphabet lesson screen: shows one letter at a time and plays its letter name and phonics sounds. */
public final class AlphabetScreen extends BaseScreen {
	public Sound rewardSound;
	public ParticleEffect celebration;
	public Image leftCounterBg, rightCounterBg, starImage, bottomPanel;
	public ImageButton replayButton, pauseButton;
	public HorizontalGroup buttonGroup;
	public Sound variantSound, letterNameSound;
	public Color[] palette;
	/**
	 * Letter order for the current run, rebuilt by setupLetters each time. activeHuruf and
	 * nextHuruf index into it.
	 */
	public Array<String> hurufangkaActive;
	/**
	 * Holds exactly two entries, in the same order as letterGroup's children. Index 1 is the front
	 * letter whose sounds play, and index 0 is the one waiting behind at 0.7 scale. The replay
	 * swap reverses the array so that index 1 keeps pointing at the letter in front.
	 */
	public Array<TextButton> letterButtons;
	public TextButton mainLetterButton, secondLetterButton;
	public Image skyBand;
	public ImageButton panelToggle;
	public Group letterGroup;
	public TextButton panelHeader;
	public ImageButton randomToggle;
	public Label debugLabel;
	public ImageButton soundToggle;
	public String debugText;
	/**
	 * Holds letterGroup and actionGroup, so the pause button's setPause freezes the letter
	 * movement and any pending speech steps together.
	 */
	public PausableGroup actorGroup;
	public Image scrollBg1, scrollBg2, scrollBg3;
	public BuyPremiumScreen premiumScreen;
	/**
	 * Stage size, taken once in create(). Layout and the wrap points for the clouds and the flyer
	 * use these values.
	 */
	public float screenHeight, screenWidth;
	public String activeLetter;
	public FrameAnimationSprite characterAnim;
	/**
	 * Position of the front letter in hurufangkaActive, found by indexOf on the letter's
	 * lowercased text.
	 */
	public int activeHuruf;
	public Stage stage;
	public GroundStrip bottomBar;
	public ImageButton backButton;
	public TextButton randomButtonLabel;
	public KeyIgnoringInput inputHandler;
	public TextButton speedButton_placeholder;
	public InputMultiplexer inputChain;
	public TextButton capButton;
	/**
	 * One grid button per alphabet entry, at the same index. selectLetter, highlightLetter and
	 * LetterListener all rely on this shared indexing.
	 */
	public TextButton[] letterButtonArray;
	public Sound popSound;
	public boolean upperCase;
	public ImageButton letterModeButton;
	public ImageButton capsToggle;
	public Sound letterSound;
	public TextButton letterModeLabel;
	public Sound phonicsSound;
	/**
	 * True while a tap's sounds are being played. NextListener and LetterListener ignore touchUp
	 * until a speech sequence clears it.
	 */
	public boolean busy;
	public Table sidePanel;
	public TextButton pausedLabel;
	public Table letterTable;
	public ImageButton minusButton;
	public ScrollPane letterScroll;
	public ImageButton plusButton;
	public LetterSkin skins;
	public Label leftCountLabel;
	public Sound clickSound;
	public Label rightCountLabel;
	public Image groundImage;
	public Image starLeft, starMid, starRight;
	public Image progressBar;
	public TweenAnimator tweens;
	public Image leftProgressFill;
	public ActorNode character;
	public Image rightProgressBar;
	public Image rightProgressFill;
	public ImageButton speedToggle;
	/**
	 * Progress counts, each clamped to maxCount. The right count grows only once the left one is
	 * full.
	 */
	public int leftCount;
	public ImageButton menuButton;
	public int rightCount;
	/**
	 * Overwritten with 60 in create() before the grid is built, so the grid cells end up 60 by 60.
	 */
	public int letterSize = 61;
	public boolean menuOpen = false;
	/**
	 * currentSpeed is only ever assigned one of these two constants, so the == comparisons
	 * throughout are exact. It is also used directly as the duration, in seconds, of the letter's
	 * move off screen.
	 */
	public final float normalSpeed = 1.8F, slowSpeed = 0.8F;
	public float currentSpeed = 1.8F;
	public int randomMode = 0;
	/**
	 * A state of 0 means idle: no run has started, or replay has stopped it. These two constants
	 * mark a run that is paused or playing.
	 */
	public final int STATE_PAUSED = 1, STATE_PLAYING = 2;
	public int state = 0;
	public final String[] alphabet = {
		"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "\u00f1", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"
	};
	/**
	 * Set while a grid tap is being applied. The hint-mode button and the panel toggle ignore taps
	 * while it is true.
	 */
	public boolean isLocked = false;
	public final float scrollStep = 0.2F;
	/**
	 * Restored from settings and cycled by letterModeButton. It chooses which branch of
	 * speakLetter runs and, together with delaySpeaker, how long animateCharacter waits.
	 */
	public int hintMode = 0;
	/**
	 * Grows by 0.2 for each front-letter tap and is reset once it reaches 1.0.
	 */
	public float flickAccum = 0.0F;
	/**
	 * Replaced by app.progressTarget in create(). Both counters, their labels and both bars are
	 * scaled against it.
	 */
	public int maxCount = 50;
	/**
	 * canTap is cleared by the back button and the panel toggle, so a second tap during their
	 * animation is ignored.
	 */
	public boolean canTap = true, debugEnabled = false;
	/**
	 * selectedIndex is the highlighted grid position. variant comes from the language setting;
	 * when it is 0, LetterListener picks separate clips for w, c and z.
	 */
	public int selectedIndex = 0, badgeState = 0, variant = 1;
	public boolean hidePanel = false;
	public final Color correctColor, wrongColor;
	/**
	 * Set first thing in dispose(). The click listeners other than back check it, so no tap acts
	 * on released sounds.
	 */
	public boolean disposed = false;
	public final String[] premiumKeys = new String[]{ "buyPremiumVersion", "PremiumVersionIsBetter" };
	public boolean premiumFlag = true;
	/**
	 * A bare actor used only as a timeline for speakLetter's steps. Clearing its actions cancels
	 * pending speech without touching the letters, and because it sits in actorGroup it pauses
	 * along with them.
	 */
	public final Actor actionGroup = new Actor();
	/**
	 * Seconds animateCharacter waits before the front letter leaves. A further speed- and
	 * hint-dependent amount is added on top.
	 */
	public float delaySpeaker = 3.5F;
	public int nextHuruf = 0;
	/**
	 * Set once a letter's sounds have played. The replay button animates a letter swap only when
	 * this is true.
	 */
	public boolean celebrate = false;
	public int clickCount = 0;

	public final MainScreen app;
	public final BillingInterface billing;
	public final AdsController ads;

	public AlphabetScreen(final MainScreen app, final AdsController ads, final BillingInterface billing) {
		// Each packed-int source colour is copied into a new Color, so the two final fields are
		// separate instances. The rest of the screen is built later, in create().
		Color correctSource = new Color(538976511);
		Color correct = new Color();
		correct.set(correctSource);
		correctColor = correct;
		Color wrongSource = new Color(-1740279553);
		Color wrong = new Color();
		wrong.set(wrongSource);
		wrongColor = wrong;
		this.app = app;
		this.billing = billing;
		this.ads = ads;
	}

	/** Returns the mouth shape (e, a, i, o, u, l, m, h) for the given letter, for its phonics sound or its letter name. */
	public static String mouthFor(char ch, boolean phonics) {
		// Letters not listed in a branch fall through to "e". For example, 'b' gives "e" as a
		// phonics sound but "i" as a letter name, and 'r' gives "e" for phonics but "a" for its
		// name. Callers pass 'u' in place of 'q' when they want the letter-name shape.
		if (phonics) {
			if ((ch == 'b') || (ch == 'c') || (ch == 'd') || (ch == 'e') || (ch == 'g') || (ch == 'p') ||
				(ch == 't') || (ch == 'v') || (ch == 'z')) return "e";
			if ((ch == 'a') || (ch == 'y')) return "a";
			if ((ch == 'l') || (ch == 'n')) return "l";
			if (ch == 'o') return "o";
			if ((ch == 'u') || (ch == 'f')) return "u";
			if ((ch == 'i') || (ch == 'o')) return "i";
			if (ch == 'm') return "m";
			if (ch == 'h') return "h";
			return "e";
		}
		// For letter names, b, c, d, e, g, p, t, v and z share the "i" shape.
		if ((ch == 'b') || (ch == 'c') || (ch == 'd') || (ch == 'e') || (ch == 'g') || (ch == 'p') || (ch == 't') ||
			(ch == 'v') || (ch == 'z')) return "i";
		if ((ch == 'r') || (ch == 'x') || (ch == 'h')) return "a";
		if (ch == 'o') return "o";
		if (ch == 'u') return "u";
		if (ch == 'm') return "m";
		if (ch == 'h') return "h";
		return "e";
	}

	@Override
	public final void create() {
		// All four asset groups are queued, and finishLoading blocks until they are in memory.
		// This must happen before the assetManager.get calls below, which need the assets already
		// loaded.
		int target = app.progressTarget;
		app.assets.loadPlayerAssets();
		app.assets.loadBelajarSkin();
		app.assets.loadAlphabetSounds();
		app.assets.loadAbcSounds();
		app.assets.assetManager.finishLoading();
		Integer.parseInt(app.settings.appOpened);
		FitViewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
		stage = new Stage(viewport);
		actorGroup = new PausableGroup();
		screenHeight = stage.getHeight();
		screenWidth = stage.getWidth();
		// Any showConsole value other than "0" adds the debug label to the stage and refreshes it
		// in update().
		debugEnabled = !app.settings.showConsole.equalsIgnoreCase("0");
		badgeState = Integer.parseInt(app.settings.music);
		variant = Integer.parseInt(app.settings.language);
		maxCount = target;
		// The summary string is split on '#'. Fields 1 and 2 are the saved left and right counts.
		String[] progress = app.settings.buildSummary().split("#");
		leftCount = Integer.parseInt(progress[1]);
		rightCount = Integer.parseInt(progress[2]);
		// Clamping keeps a saved count within a smaller target. For example, a saved 60 with a
		// target of 50 shows 50/50 and a full bar.
		if (leftCount > maxCount) leftCount = maxCount;
		if (rightCount > maxCount) rightCount = maxCount;
		updateAdVisibility();
		new DecimalFormat("#.#");
		System.nanoTime();
		// Six colours that the front and back letters pick from at random. Indices 4 and 5 hold
		// the same value.
		palette = new Color[6];
		palette[0] = TextHelper.parseHexColor("F66262", 1.0F);
		palette[1] = TextHelper.parseHexColor("F162F6", 1.0F);
		palette[2] = TextHelper.parseHexColor("6270F6", 1.0F);
		palette[3] = TextHelper.parseHexColor("3EDD0D", 1.0F);
		palette[4] = TextHelper.parseHexColor("FEBA28", 1.0F);
		palette[5] = TextHelper.parseHexColor("FEBA28", 1.0F);
		skins = new LetterSkin(app);
		leftCounterBg = new Image(skins.counterBg);
		// Both counter backgrounds sit 16 units below the top edge. The right one starts 5 units
		// past the left one's right edge.
		leftCounterBg.setPosition(10, screenHeight - leftCounterBg.getHeight() - 16);
		rightCounterBg = new Image(skins.counterBg);
		rightCounterBg.setPosition(leftCounterBg.getWidth() + leftCounterBg.getX() + 5, screenHeight - rightCounterBg.getHeight() - 16);
		minusButton = new ImageButton(skins.leftBadgeStyle);
		minusButton.setPosition(
			TransportContextLoader.computeRightAlignedX(
				minusButton,
				2.0F,
				LayoutMath.widthRatioPlus(leftCounterBg, 2.0F, leftCounterBg.getX())),
			leftCounterBg.getY() + 12);
		minusButton.setScale(0.7F);
		minusButton.setTransform(true);
		minusButton.setOrigin(1);
		// The badges start disabled and are enabled only when their counter is full, either here
		// or later in addProgress.
		minusButton.setDisabled(true);
		if (leftCount >= maxCount) minusButton.setDisabled(false);
		plusButton = new ImageButton(skins.rightBadgeStyle);
		plusButton.setPosition(
			TransportContextLoader.computeRightAlignedX(
				plusButton,
				2.0F,
				LayoutMath.widthRatioPlus(rightCounterBg, 2.0F, rightCounterBg.getX())),
			rightCounterBg.getY() + 12);
		plusButton.setScale(0.7F);
		plusButton.setTransform(true);
		plusButton.setOrigin(1);
		plusButton.setDisabled(true);
		if (rightCount >= maxCount) plusButton.setDisabled(false);
		starImage = new Image(skins.burstRegion);
		starImage.setPosition(minusButton.getX(), minusButton.getY());
		// Hidden at scale 0 until showStar spins it over a badge.
		starImage.setScale(0);
		starImage.setOrigin(1);
		leftCountLabel = new Label(leftCount + "/" + maxCount, skins.counterLabelStyle);
		leftCountLabel.setPosition(
			LabelLayout.centeredX(leftCountLabel, 2.0F, LayoutMath.widthRatioPlus(leftCounterBg, 2.0F, leftCounterBg.getX())),
			leftCounterBg.getY() - 15);
		rightCountLabel = new Label(rightCount + "/" + maxCount, skins.counterLabelStyle);
		rightCountLabel.setPosition(
			LabelLayout.centeredX(rightCountLabel, 2.0F, LayoutMath.widthRatioPlus(rightCounterBg, 2.0F, rightCounterBg.getX())),
			rightCounterBg.getY() - 15);
		progressBar = new Image(skins.progressTrack);
		// The track is 60% of the counter background's width and 12 units high. The fill is inset
		// by 1 unit on each side, so its width is count/maxCount*(track width-2). With a 100-wide
		// background and 25 of 50, the track is 60 wide and the fill 29.
		progressBar.setSize(leftCounterBg.getWidth() * 0.6F, 12);
		progressBar.setPosition(
			ActorAlignX.alignX(progressBar, 2.0F, LayoutMath.widthRatioPlus(leftCounterBg, 2.0F, leftCounterBg.getX())),
			leftCounterBg.getY() + 10);
		leftProgressFill = new Image(skins.progressFill);
		leftProgressFill.setColor(Color.WHITE);
		DelayedPosition.sizeFill(
			2.0F,
			(float) leftCount / maxCount * (progressBar.getWidth() - 2.0F),
			progressBar,
			leftProgressFill);
		leftProgressFill.setPosition(progressBar.getX() + 1, progressBar.getY() + 1);
		// A left counter that is already full shows its fill in green from the start.
		if (leftCount >= maxCount) leftProgressFill.setColor(TextHelper.parseHexColor("0ab122", 1));
		rightProgressBar = new Image(skins.progressTrack);
		rightProgressBar.setSize(rightCounterBg.getWidth() * 0.6F, 12);
		rightProgressBar.setPosition(
			ActorAlignX.alignX(rightProgressBar, 2.0F, LayoutMath.widthRatioPlus(rightCounterBg, 2.0F, rightCounterBg.getX())),
			rightCounterBg.getY() + 10);
		rightProgressFill = new Image(skins.progressFill);
		rightProgressFill.setColor(Color.WHITE);
		DelayedPosition.sizeFill(
			2.0F,
			(float) rightCount / maxCount * (rightProgressBar.getWidth() - 2.0F),
			rightProgressBar,
			rightProgressFill);
		rightProgressFill.setPosition(rightProgressBar.getX() + 1, rightProgressBar.getY() + 1);
		// The three reward images are placed above the minus badge at scale 0. animateProgress
		// moves one of them over a badge and reveals it on each progress step.
		starLeft = new Image(skins.rewardOne);
		starLeft.setOrigin(1);
		AlignHelper.placeAbove(
			starLeft,
			2.0F,
			minusButton.getY() + minusButton.getHeight(),
			starLeft,
			ActorAlignX.alignX(starLeft, 2.0F, ActorCenterX.halfWidthPlus(minusButton, 2.0F, minusButton.getX())));
		starLeft.setScale(0);
		starMid = new Image(skins.rewardTwo);
		starMid.setOrigin(1);
		AlignHelper.placeAbove(
			starMid,
			2.0F,
			minusButton.getY() + minusButton.getHeight(),
			starMid,
			ActorAlignX.alignX(starMid, 2.0F, ActorCenterX.halfWidthPlus(minusButton, 2.0F, minusButton.getX())));
		starMid.setScale(0);
		starRight = new Image(skins.rewardThree);
		starRight.setOrigin(1);
		AlignHelper.placeAbove(
			starRight,
			2.0F,
			minusButton.getY() + minusButton.getHeight(),
			starRight,
			ActorAlignX.alignX(starRight, 2.0F, ActorCenterX.halfWidthPlus(minusButton, 2.0F, minusButton.getX())));
		starRight.setScale(0);
		clickSound = app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
		popSound = app.assets.assetManager.get(SpanishAudioLoader.popPath, Sound.class);
		// A language setting of "0" selects one of two recordings for the clip played between the
		// letter name and the phonics sound in hint mode 2.
		if (app.settings.language.equalsIgnoreCase("0")) variantSound = app.assets.assetManager.get(SpanishAudioLoader.sediThePath, Sound.class);
		else variantSound = app.assets.assetManager.get(SpanishAudioLoader.sediCePath, Sound.class);
		letterNameSound = app.assets.assetManager.get(SpanishAudioLoader.laPath, Sound.class);
		rewardSound = app.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
		// buildGroup(1) holds '#'-separated fields: 0 speed, 1 case, 2 random, 3 hint mode, each
		// compared as text. For example, "1#0#1#2" gives slow speed, lower case, random order and
		// hint mode 2 with a 5.0-second speaker delay.
		String[] split = app.settings.buildGroup(1).split("#");
		if (split[0].equalsIgnoreCase("0")) currentSpeed = normalSpeed;
		else currentSpeed = slowSpeed;
		upperCase = !split[1].equalsIgnoreCase("0");
		randomMode = split[2].equalsIgnoreCase("0") ? 0 : 1;
		if (split[3].equalsIgnoreCase("0")) {
			hintMode = 0;
			delaySpeaker = 1.2F;
		}
		else if (split[3].equalsIgnoreCase("1")) {
			hintMode = 1;
			delaySpeaker = 1.2F;
		}
		else {
			hintMode = 2;
			delaySpeaker = 5.0F;
		}
		hurufangkaActive = new Array<>();
		tweens = new TweenAnimator(app);
		character = new ActorNode(tweens.frames);
		character.addListener(new EmptyTouchListener());
		// On non-tablet screens the character is drawn at 80%.
		if (!app.isTablet) character.setScale(0.8F);
		replayButton = new ImageButton(skins.replayStyle);
		pauseButton = new ImageButton(skins.startStyle);
		buttonGroup = new HorizontalGroup();
		buttonGroup.addActor(replayButton);
		buttonGroup.addActor(pauseButton);
		// The replay listener stops the current run and returns to idle. It clears letter and
		// speech actions and unpauses. It then either animates a swap to the next letter, when
		// celebrate is set, or resets the letters in place.
		replayButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				clickSound.play();
				// While idle, the tap only plays the click sound.
				if (state == 0 || replayButton.isDisabled() || disposed) {
					super.touchUp(inputEvent, f2, f3, i, i1);
					return;
				}
				// Both buttons stay disabled until the branch below finishes, so a second replay
				// or a start cannot interleave with it.
				pauseButton.setStyle(skins.stopStyle);
				pauseButton.setDisabled(true);
				replayButton.setDisabled(true);
				// Clearing these cancels the animateCharacter sequence on whichever letter is in
				// front.
				mainLetterButton.clearActions();
				secondLetterButton.clearActions();
				actorGroup.setPause(false);
				character.playAnimation(0, 1);
				actionGroup.clearActions();
				busy = false;

				// The front letter flies to the top of the world over currentSpeed seconds, and
				// then the waiting letter takes its place.
				if (celebrate)
					letterGroup.getChildren().get(1)
						.addAction(Actions.sequence(
							Actions.moveTo(
								letterGroup.getChildren().get(1).getX(),
								stage.getViewport().getWorldHeight(),
								currentSpeed,
								Interpolation.smooth),

							Actions.run(new Runnable() {
								@Override
								public void run() {
									// Before toFront, child 0 is the waiting letter; it grows to
									// full size and is raised to the front. The old front letter
									// then becomes child 0 and is put back at the centre, behind
									// it, at 0.7 scale.
									letterGroup.getChildren().get(0)
										.addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
									letterGroup.getChildren().get(0).toFront();
									// Reversing keeps letterButtons.get(1) pointing at the letter
									// now in front.
									letterButtons.reverse();
									letterGroup.getChildren().get(0)
										.setPosition(
											DelayedPosition.centerOffset(
												mainLetterButton,
												2.0F,
												stage.getViewport().getWorldWidth() / 2.0F),
											stage.getViewport().getWorldHeight() / 2.0F - mainLetterButton.getHeight() / 2.0F +
												40.0F);
									letterGroup.getChildren().get(0).setScale(0.7F);
									// Lowercased because it forms the asset path under /abc/.
									activeLetter = letterButtons.get(1).getText().toString()
										.toLowerCase();
									letterSound = null;
									letterSound = AssetFactory.get(
										app,
										new StringBuilder(app.getSoundDirectory())
											.append("/abc/")
											.append(activeLetter),
										app.assets.assetManager,
										Sound.class
									);
									phonicsSound = null;
									// Digits get no phonics clip, and y uses the i phonics clip.
									if (!Character.isDigit(letterButtons.get(1).getText().charAt(0)))
										if (activeLetter.equalsIgnoreCase("y"))
											phonicsSound = AssetFactory.get(
												app,
												new StringBuilder(app.getSoundDirectory())
													.append("/phonics/i"),
												app.assets.assetManager,
												Sound.class
											);
										else
											phonicsSound = AssetFactory.get(
												app,
												new StringBuilder(app.getSoundDirectory())
													.append("/phonics/")
													.append(activeLetter),
												app.assets.assetManager,
												Sound.class
											);
									// After toFront the new front letter is child 1, so it is the
									// one that receives the tap listener.
									letterGroup.getChildren().get(1).
										addListener(new NextListener());
								}
							}),
							Actions.delay(currentSpeed),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									pauseButton.setStyle(skins.startStyle);
									pauseButton.setDisabled(false);
									replayButton.setDisabled(false);
									// When the front letter is z, the waiting letter wraps back to
									// a.
									if (ActorPositioner.hasText(
										letterButtons.get(1),
										"z"
									)) {
										letterButtons.get(0).setText("a");
									}
									// Re-enables the toggles for the idle state and highlights the
									// new front letter in the grid.
									updateButtons();
									selectLetter(letterButtons.get(1).getText().toString()
										.toLowerCase());
									highlightLetter(selectedIndex);
								}
							})
						));
				else {
					// No sounds have finished yet, so the letters stay where they are and the grid
					// is re-enabled directly.
					pauseButton.setStyle(skins.startStyle);
					pauseButton.setDisabled(false);
					replayButton.setDisabled(false);
					state = 0;
					if (ActorPositioner.hasText(
						letterButtons.get(1),
						"z"
					)) {
						letterButtons.get(0).setText("a");
					}
					updateButtons();
					setLetterButtonsDisabled(false);
					selectLetter(letterButtons.get(1).getText().toString().toLowerCase());
					highlightLetter(selectedIndex);
				}

				// Set here for both branches. In the animated branch the screen is already idle
				// while the swap runs, but both buttons stay disabled until the swap's last step.
				state = 0;
				setPausedLabel(false);
				System.out.println("----0: " + letterButtons.get(0).getText().toString().toLowerCase());
				System.out.println("----1: " + letterButtons.get(1).getText().toString().toLowerCase());
				clickCount = 0;
				super.touchUp(inputEvent, f2, f3, i, i1);
			}
		});
		// A three-way toggle driven by state: a playing run is paused, a paused run resumes, and
		// from idle a new run starts.
		pauseButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				clickSound.play();

				if (pauseButton.isDisabled() || disposed) {
					super.touchUp(inputEvent, f2, f3, i, i1);
					return;
				}

				// Pausing freezes actorGroup, which stops both the letter movement and any pending
				// speech steps.
				if (state == STATE_PLAYING) {
					actorGroup.setPause(true);
					state = STATE_PAUSED;
					setPausedLabel(true);
					character.playAnimation(0, 1);
					updateButtons();
					super.touchUp(inputEvent, f2, f3, i, i1);
					return;
				}
				if (state == STATE_PAUSED) {
					actorGroup.setPause(false);
					state = STATE_PLAYING;
					setPausedLabel(false);
					character.playAnimation(6, (currentSpeed == normalSpeed) ? 0 : 1);
					updateButtons();
					super.touchUp(inputEvent, f2, f3, i, i1);
					return;
				}
				// From idle, any leftover speech steps are cancelled before starting.
				actionGroup.clearActions();
				busy = false;
				// In sequential order with z already in front there is no letter left to move to,
				// so the letter is only spoken.
				if (randomMode == 0 && ActorPositioner.hasText(
					letterButtons.get(1),
					"z"
				)) {
					speakLetter();
				} else {
					actorGroup.setPause(false);
					state = STATE_PLAYING;
					setPausedLabel(false);
					character.playAnimation(6, (currentSpeed != normalSpeed) ? 1 : 0);
					updateButtons();
					// The grid stays locked for the whole run; replay unlocks it.
					setLetterButtonsDisabled(true);
					// The queue is rebuilt starting from the current front letter, so a run begins
					// from whatever the learner selected.
					setupLetters(randomMode);
					character.clearActions();
					animateCharacter();
				}

				super.touchUp(inputEvent, f2, f3, i, i1);
			}
		});
		// The caps toggle's look follows the restored case setting.
		if (upperCase) {
			capsToggle = new ImageButton(skins.capsOnStyle);
		}
		else {
			capsToggle = new ImageButton(skins.capsOffStyle);
		}
		capsToggle.setTransform(true);
		capsToggle.setOrigin(1);
		// The three menu toggles rest rotated by -90. The menu button sets them back to -90 before
		// opening.
		capsToggle.rotateBy(-90);
		capsToggle.setScale(0.95F);
		capsToggle.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				// Changing case is allowed while idle or paused. It rewrites every grid label from
				// alphabet and both big letters from their current text, then flashes the "Cap"
				// hint label.
				if (state != STATE_PLAYING && !capsToggle.isDisabled() && !disposed) {
					clickSound.play();
					if (upperCase) {
						upperCase = false;
					} else {
						upperCase = true;
					}

					for (int index = 0; index < letterButtonArray.length; ++index) {
						if (upperCase) {
							capsToggle.setStyle(skins.capsOnStyle);
							letterButtonArray[index].setText(alphabet[index].toUpperCase());
						} else {
							capsToggle.setStyle(skins.capsOffStyle);
							letterButtonArray[index].setText(alphabet[index].toLowerCase());
						}
					}
					if (upperCase) {
						mainLetterButton.setText(mainLetterButton.getText().toString().toUpperCase());
						secondLetterButton.setText(secondLetterButton.getText().toString().toUpperCase());
					}
					else {
						mainLetterButton.setText(mainLetterButton.getText().toString().toLowerCase());
						secondLetterButton.setText(secondLetterButton.getText().toString().toLowerCase());
					}

					updateButtons();
					updateLabels(2);
					super.touchUp(inputEvent, f2, f3, i, i1);
				} else {
					super.touchUp(inputEvent, f2, f3, i, i1);
				}
			}
		});
		if (currentSpeed == normalSpeed) {
			speedToggle = new ImageButton(skins.speedStyle(1));
		} else {
			speedToggle = new ImageButton(skins.speedStyle(2));
		}

		speedToggle.setTransform(true);
		speedToggle.setOrigin(1);
		speedToggle.rotateBy(-90);
		speedToggle.setScale(0.95F);
		speedToggle.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				// Outside a run, speed switches between normalSpeed and slowSpeed, and
				// updateLabels(1) flashes the new setting.
				if (state != STATE_PLAYING && !speedToggle.isDisabled() && !disposed) {
					if (currentSpeed == normalSpeed) {
						currentSpeed = slowSpeed;
						speedToggle.setStyle(skins.speedStyle(2));
					} else {
						currentSpeed = normalSpeed;
						speedToggle.setStyle(skins.normalSpeedStyle);
					}
					updateLabels(1);
					clickSound.play();
					super.touchUp(inputEvent, f2, f3, i, i1);
				} else {
					super.touchUp(inputEvent, f2, f3, i, i1);
				}
			}
		});
		randomToggle = new ImageButton(skins.randomOffStyle);
		randomToggle.setTransform(true);
		randomToggle.setOrigin(1);
		randomToggle.rotateBy(-90);
		randomToggle.setScale(0.95F);
		randomToggle.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				// Outside a run, the order flips between sequential (0) and shuffled (1), and
				// updateLabels(0) flashes the result.
				if (state != STATE_PLAYING && !randomToggle.isDisabled() && !disposed) {
					if (randomMode == 0) {
						randomMode = 1;
					} else {
						randomMode = 0;
					}

					if (randomMode == 1) {
						randomToggle.setStyle(skins.randomOnStyle);
					} else {
						randomToggle.setStyle(skins.randomOffStyle);
					}

					updateLabels(0);
					clickSound.play();
					super.touchUp(inputEvent, f2, f3, i, i1);
				} else {
					super.touchUp(inputEvent, f2, f3, i, i1);
				}
			}
		});
		// Matches the toggle's look to the restored randomMode.
		if (randomMode == 1) {
			randomToggle.setStyle(skins.randomOnStyle);
		} else {
			randomToggle.setStyle(skins.randomOffStyle);
		}

		menuButton = new ImageButton(skins.menuStyle);
		menuButton.setTransform(true);
		menuButton.setOrigin(1);
		menuButton.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				if (menuButton.isDisabled() || disposed) {
					super.touchUp(inputEvent, f2, f3, i, i1);
					return;
				}
				// The menu button disables itself while its spin runs. The runnable starts
				// together with the spin because both sit inside a parallel action.
				menuButton.setDisabled(true);
				clickSound.play();
				if (!menuOpen) {
					menuOpen = true;
					capsToggle.setRotation(-90);
					speedToggle.setRotation(-90);
					randomToggle.setRotation(-90);
					menuButton.addAction(Actions.parallel(
						Actions.rotateBy(360, 0.8f, Interpolation.pow2Out),
						Actions.run(new ActionSequenceRunnable(AlphabetScreen.this))
					));
				} else {
					menuOpen = false;
					menuButton.addAction(Actions.parallel(
						Actions.rotateBy(-360, 0.8f, Interpolation.pow2Out),
						Actions.run(new MenuClosedAction(AlphabetScreen.this))
					));
				}
				super.touchUp(inputEvent, f2, f3, i, i1);
			}
		});
		// All four buttons start at the same bottom-right spot, 30 units from the right edge and
		// 20 units up.
		menuButton.setPosition(stage.getWidth() - menuButton.getWidth() - 30.0f, 20.0f);
		capsToggle.setPosition(stage.getWidth() - capsToggle.getWidth() - 30.0f, 20.0f);
		speedToggle.setPosition(stage.getWidth() - speedToggle.getWidth() - 30.0f, 20.0f);
		randomToggle.setPosition(stage.getWidth() - randomToggle.getWidth() - 30.0f, 20.0f);
		if (hintMode == 0) {
			letterModeButton = new ImageButton(skins.modeStyle(0));
		} else if (hintMode == 1) {
			letterModeButton = new ImageButton(skins.modeStyle(1));
		} else {
			letterModeButton = new ImageButton(skins.modeStyle(2));
		}
		letterModeButton.setOrigin(1);
		letterModeButton.setTransform(true);
		letterModeButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!isLocked && !letterModeButton.isDisabled()) {
					return super.touchDown(event, x, y, pointer, button);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// After the press bounce, the hint mode cycles 0 → 1 → 2 → 0. This sets
				// delaySpeaker to 1.2, 3.5 and 1.2 in turn and flashes the matching label.
				if (!isLocked && !letterModeButton.isDisabled() && !disposed) {
					clickSound.play();
					letterModeButton.addAction(Actions.sequence(
						Actions.scaleTo(0.9f, 0.9f),
						Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elastic),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								if (hintMode == 0) {
									hintMode = 1;
									delaySpeaker = 1.2F;
									updateLabels(3);
									letterModeButton.setStyle(skins.modeStyle(1));
								} else if (hintMode == 1) {
									hintMode = 2;
									delaySpeaker = 3.5F;
									updateLabels(3);
									letterModeButton.setStyle(skins.modeStyle(2));
								} else {
									hintMode = 0;
									delaySpeaker = 1.2F;
									updateLabels(3);
									letterModeButton.setStyle(skins.modeStyle(0));
								}
							}
						})
					));
					super.touchUp(event, x, y, pointer, button);
				} else {
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		// Centres the replay and start pair horizontally, 50 units above the bottom.
		buttonGroup.setPosition(
			stage.getWidth() / 2 - (pauseButton.getWidth() + replayButton.getWidth()) / 2,
			50.0f
		);
		// Four hint labels start hidden, in half-transparent yellow, beside their buttons.
		// updateLabels shows each one briefly when its setting changes.
		randomButtonLabel = new TextButton("Random ON", skins.hintLabelStyle);
		Aligner.placeNextTo(
			randomToggle,
			randomToggle.getY(),
			randomButtonLabel,
			DelayedPosition.centerOffset(
				randomButtonLabel,
				2,
				ActorCenterX.halfWidthPlus(
					randomToggle,
					2,
					ActorPositioner.offsetByWidth(randomToggle, 3, randomToggle.getX() - 30)
				)
			)
		);
		randomButtonLabel.setColor(
			new Color(TextHelper.parseHexColor(
				"fdf064",
				0.5f
			))
		);
		randomButtonLabel.addAction(Actions.hide());
		speedButton_placeholder = new TextButton("Speed 1x", skins.hintLabelStyle);
		Aligner.placeNextTo(
			speedToggle,
			speedToggle.getY(),
			speedButton_placeholder,
			DelayedPosition.centerOffset(
				speedButton_placeholder,
				2,
				ActorCenterX.halfWidthPlus(
					speedToggle,
					2,
					ActorPositioner.offsetByWidth(speedToggle, 2, speedToggle.getX() - 20)
				)
			)
		);
		speedButton_placeholder.setColor(
			new Color(TextHelper.parseHexColor(
				"fdf064",
				0.5f
			))
		);
		speedButton_placeholder.addAction(Actions.hide());
		capButton = new TextButton("Cap ON", skins.hintLabelStyle);
		Aligner.placeNextTo(
			capsToggle,
			capsToggle.getY(),
			capButton,
			DelayedPosition.centerOffset(
				capButton,
				2,
				ActorCenterX.halfWidthPlus(
					capsToggle,
					2,
					ActorPositioner.offsetByWidth(capsToggle, 1, capsToggle.getX() - 10)
				)
			)
		);
		capButton.setColor(
			new Color(TextHelper.parseHexColor(
				"fdf064",
				0.5f
			))
		);
		capButton.addAction(Actions.hide());
		letterModeLabel = new TextButton("Letter Name", skins.hintLabelStyle);
		Aligner.placeNextTo(
			letterModeButton,
			letterModeButton.getY(),
			letterModeLabel,
			DelayedPosition.centerOffset(
				letterModeLabel,
				2,
				ActorCenterX.halfWidthPlus(
					letterModeButton,
					2,
					letterModeButton.getX()
				)
			)
		);
		letterModeLabel.setColor(
			new Color(TextHelper.parseHexColor(
				"fdf064",
				0.5f
			))
		);
		letterModeLabel.addAction(Actions.hide());
		// Starts fully transparent above the pause button. setPausedLabel blinks it while a run is
		// paused.
		pausedLabel = new TextButton(" Paused ", skins.pausedLabelStyle);
		pausedLabel.setPosition(
			DelayedPosition.centerOffset(pausedLabel, 2, pauseButton.getWidth() + buttonGroup.getX()),
			pausedLabel.getHeight() + buttonGroup.getY() + 5
		);
		pausedLabel.setColor(
			new Color(TextHelper.parseHexColor(
				"f56f6f",
				0.8f
			))
		);
		pausedLabel.addAction(Actions.alpha(0));
		// The flyer starts at the right edge, at 4x scale and a height of 96. update() drifts it
		// left.
		characterAnim = new FrameAnimationSprite(skins.flyerRegion);
		characterAnim.setScale(4);
		characterAnim.setPosition(screenWidth, 96);
		// The ground sits at y 0, the strip on top of the ground, and the band on top of the
		// strip. The background's height is the stage height minus the ground and the strip, so it
		// covers from the strip's top to the top of the stage.
		groundImage = new Image(skins.groundDrawable);
		groundImage.setSize(stage.getWidth(), groundImage.getHeight());
		groundImage.setPosition(0, 0);
		bottomBar = new GroundStrip(skins.stripStyle);
		bottomBar.setSize(screenWidth, bottomBar.getHeight());
		bottomBar.setPosition(0, groundImage.getHeight() + groundImage.getY());
		skyBand = new Image(skins.bandRegion);
		skyBand.setSize(stage.getWidth(), skyBand.getHeight());
		skyBand.setPosition(0, bottomBar.getHeight() + bottomBar.getY());
		bottomPanel = new Image(skins.backgroundRegion);
		bottomPanel.setSize(
			stage.getWidth(),
			stage.getHeight() - groundImage.getHeight() - bottomBar.getHeight()
		);
		bottomPanel.setPosition(0, bottomBar.getHeight() + bottomBar.getY());
		// A second load round. The first front letter is a, so a's letter and phonics clips are
		// loaded to match it.
		app.assets.loadWaveSkin();
		app.assets.loadAbcEsSounds();
		app.assets.assetManager.finishLoading();
		letterSound = AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/abc/a", app, app.assets.assetManager, Sound.class);
		phonicsSound = AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/phonics/a", app, app.assets.assetManager, Sound.class);
		inputHandler = new KeyIgnoringInput();
		inputChain = new InputMultiplexer();
		backButton = new ImageButton(skins.backStyle);
		backButton.setOrigin(1);
		backButton.setTransform(true);
		// Back acts on touchDown for the first pointer only, and canTap makes it fire once. After
		// the bounce it saves speed, case, random order, hint mode and both counters, then fades
		// the stage and runs ExitScreenAction.
		backButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer <= 0 && canTap) {
					canTap = false;
					clickSound.play();
					backButton.addAction(Actions.sequence(
						Actions.scaleTo(0.9f, 0.9f),
						Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.elastic),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								if (hidePanel) sidePanel.addAction(Actions.visible(false));
								ads.preload();
								app.settings.setGroup(
									1,
									(currentSpeed == normalSpeed) ? String.valueOf(0) : String.valueOf(1),
									upperCase ? String.valueOf(1) : String.valueOf(0),
									String.valueOf(randomMode),
									"",
									(hintMode == 0) ? String.valueOf(0) : (hintMode == 1) ?
										String.valueOf(1) : String.valueOf(2),

									String.valueOf(leftCount),
									String.valueOf(rightCount),
									"0",
									"0",
									"0"
								);

								letterGroup.addAction(Actions.fadeOut(0.5f));
								stage.addAction(Actions.sequence(
									Actions.fadeOut(0.5f),
									Actions.run(new ExitScreenAction(AlphabetScreen.this))
								));
							}
						})
					));
					return super.touchDown(event, x, y, pointer, button);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		backButton.setPosition(20.0f, 20.0f);
		// Sits hidden at scale 0 and disabled, centred over the back button; startHint raises it
		// on early launches. Its checked state follows a music setting of "1".
		soundToggle = new ImageButton(skins.badgeStyle);
		ButtonPlacer.placeCentered(
			soundToggle,
			2,
			ComponentFactory2.halfHeightPlus(backButton, 2, backButton.getY()),
			soundToggle,
			TransportContextLoader.computeRightAlignedX(
				soundToggle,
				2,
				ActorCenterX.halfWidthPlus(backButton, 2, backButton.getX()))
		);
		soundToggle.setScale(0);
		soundToggle.setTransform(true);
		soundToggle.setOrigin(1);
		if (app.settings.music.equalsIgnoreCase("1")) soundToggle.setChecked(true);
		else soundToggle.setChecked(false);
		soundToggle.setDisabled(true);
		letterModeButton.setPosition(
			backButton.getWidth() + backButton.getX() + 20.0f,
			backButton.getY()
		);
		// The character stands just above the back button, overlapping it by 40 units.
		character.setPosition(30.0f, backButton.getHeight() + backButton.getY() - 40.0f);
		panelHeader = new TextButton("", skins.menuLabelStyle);
		panelHeader.getLabelCell().padTop(10.0f);
		panelHeader.getLabel().setColor(correctColor);
		// The header is 200 wide on tablets and 185 otherwise, 80 tall, and right-aligned with the
		// platform's right inset.
		float headerWidth = app.isTablet ? 200 : 185;
		((AndroidLauncher) billing).getSkuConfig();
		panelHeader.setSize(headerWidth, 80.0f);
		if (((AndroidLauncher) billing).skuConfig.isPremium(app.platformType)) {
			panelHeader.setHeight(80.0f);
		}
		panelHeader.getLabelCell().padBottom(panelHeader.getHeight());
		panelHeader.setPosition(
			stage.getWidth() - panelHeader.getWidth() - (app.isTablet ? 30 : 20) - MainScreen.rightInset(),
			screenHeight - panelHeader.getHeight()
		);
		// The side panel starts with its bottom edge at the header's bottom and extends up off
		// screen. The slide at the end of create() drops it by its height minus 20. With
		// screenHeight 720 and the menu button's top at 120, the panel is 520 tall and moves down
		// 500.
		sidePanel = new Table();
		sidePanel.setBackground(new NinePatchDrawable(skins.panelBackground));
		sidePanel.setWidth(panelHeader.getWidth());
		sidePanel.setHeight(
			screenHeight - panelHeader.getHeight() - menuButton.getY() - menuButton.getHeight());
		sidePanel.top();
		sidePanel.padTop(0.0f);
		sidePanel.setPosition(panelHeader.getX(), panelHeader.getY());
		panelToggle = new ImageButton(skins.toggleArrowStyle);
		// The arrow sits 10 units in from the header's right edge and 10 units above its bottom.
		panelToggle.setPosition(
			DelayedPosition.leftOf(panelToggle, panelHeader.getWidth() + panelHeader.getX(), 10),
			panelHeader.getY() + 10
		);
		panelToggle.setScale(1);
		panelToggle.setOrigin(1);
		panelToggle.setTransform(true);
		panelToggle.getImage().setColor(correctColor);
		panelToggle.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
				// Ignored while a grid tap is being applied, while canTap is cleared, while
				// disabled or after dispose. Otherwise the toggle locks itself, tints with
				// wrongColor, and rotates 180 degrees after 0.8 s; hidePanel decides the
				// direction.
				if (isLocked || !canTap || panelToggle.isDisabled() || disposed) {
					super.touchUp(inputEvent, f2, f3, i, i1);
				} else {
					canTap = false;
					clickSound.play();
					panelToggle.setDisabled(true);
					panelToggle.getImage().setColor(wrongColor);
					if (hidePanel) {
						panelToggle.addAction(Actions.sequence(
							Actions.run(new PanelCloseStart(AlphabetScreen.this)), Actions.delay(0.8F),
							Actions.rotateBy(-180, 0.4F, Interpolation.pow2),
							Actions.run(new PanelCloseEnd(AlphabetScreen.this))
						));
					} else {
						panelToggle.addAction(Actions.sequence(
							Actions.run(new PanelOpenStart(AlphabetScreen.this)), Actions.delay(0.8F),
							Actions.rotateBy(180, 0.4F, Interpolation.pow2),
							Actions.run(new ApplyStyleTask(AlphabetScreen.this))
						));
					}
					super.touchUp(inputEvent, f2, f3, i, i1);
				}
			}
		});
		// The lesson opens with a in front and b behind, both in the saved case and in random
		// palette colours. The back letter is centred using the front letter's size, so the two
		// share a centre.
		String str = upperCase ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase();
		mainLetterButton = new TextButton(str, skins.letterStyle);
		mainLetterButton.setOrigin(1);
		mainLetterButton.setTransform(true);
		mainLetterButton.addListener(new NextListener());
		mainLetterButton.getLabelCell().padTop(30.0f);
		mainLetterButton.setColor(palette[MainScreen.fontFactory.randomInt(0, palette.length)]);
		mainLetterButton.setPosition(
			DelayedPosition.centerOffset(mainLetterButton, 2, stage.getWidth() / 2),
			stage.getHeight() / 2f - mainLetterButton.getHeight() / 2 + 40);
		String str1 = upperCase ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase();
		secondLetterButton = new TextButton(str1, skins.letterStyle);
		secondLetterButton.setOrigin(1);
		secondLetterButton.setTransform(true);
		secondLetterButton.getLabelCell().padTop(30.0f);
		secondLetterButton.setColor(palette[MainScreen.fontFactory.randomInt(0, palette.length)]);
		secondLetterButton.setPosition(
			DelayedPosition.centerOffset(mainLetterButton, 2, stage.getWidth() / 2),
			stage.getHeight() / 2f - mainLetterButton.getHeight() / 2 + 40);
		secondLetterButton.setScale(0.7F);
		letterButtons = new Array<>();
		letterButtons.add(secondLetterButton);
		letterButtons.add(mainLetterButton);
		letterGroup = new Group();
		letterGroup.addActor(secondLetterButton);
		letterGroup.addActor(mainLetterButton);
		// Called with 1, so the back letter starts as a random pick. The start button later
		// rebuilds the queue using randomMode.
		setupLetters(1);
		// Three clouds sit on the sky band at the left edge, the centre and the right edge, at 40%
		// alpha. update() scrolls them.
		scrollBg1 = new Image(skins.cloudRegions[0]);
		scrollBg2 = new Image(skins.cloudRegions[1]);
		scrollBg3 = new Image(skins.cloudRegions[0]);
		AlignHelper.placeAbove(
			scrollBg1,
			2,
			skyBand.getHeight() + skyBand.getY(),
			scrollBg1,
			0.0f
		);
		AlignHelper.placeAbove(
			scrollBg1,
			2,
			skyBand.getHeight() + skyBand.getY(),
			scrollBg2,
			ActorAlignX.alignX(scrollBg2, 2, screenWidth / 2)
		);
		AlignHelper.placeAbove(
			scrollBg1,
			2,
			skyBand.getHeight() + skyBand.getY(),
			scrollBg3,
			screenWidth - scrollBg3.getWidth()
		);
		Effects.tint(1, 1, 1, 0.4f, scrollBg1);
		Effects.tint(1, 1, 1, 0.4f, scrollBg2);
		Effects.tint(1, 1, 1, 0.4f, scrollBg3);
		debugLabel = app.debugLabel;
		// Actors draw in the order they are added. Backgrounds go first, and actorGroup, holding
		// the letters, draws above the controls and counters; the particle actor, premium dialog
		// and debug label go on top of that.
		stage.addActor(bottomPanel);
		stage.addActor(skyBand);
		stage.addActor(groundImage);
		stage.addActor(bottomBar);
		stage.addActor(scrollBg1);
		stage.addActor(scrollBg2);
		stage.addActor(scrollBg3);
		stage.addActor(characterAnim);
		actorGroup.addActor(letterGroup);
		actorGroup.addActor(actionGroup);
		stage.addActor(character);
		stage.addActor(soundToggle);
		stage.addActor(backButton);
		stage.addActor(letterModeButton);
		stage.addActor(capsToggle);
		stage.addActor(speedToggle);
		stage.addActor(randomToggle);
		stage.addActor(menuButton);
		stage.addActor(randomButtonLabel);
		stage.addActor(speedButton_placeholder);
		stage.addActor(capButton);
		stage.addActor(letterModeLabel);
		stage.addActor(pausedLabel);
		stage.addActor(sidePanel);
		stage.addActor(panelHeader);
		stage.addActor(panelToggle);
		stage.addActor(buttonGroup);
		stage.addActor(progressBar);
		stage.addActor(rightProgressBar);
		stage.addActor(leftProgressFill);
		stage.addActor(rightProgressFill);
		stage.addActor(leftCounterBg);
		stage.addActor(rightCounterBg);
		stage.addActor(starImage);
		stage.addActor(minusButton);
		stage.addActor(plusButton);
		stage.addActor(leftCountLabel);
		stage.addActor(rightCountLabel);
		stage.addActor(starLeft);
		stage.addActor(starMid);
		stage.addActor(starRight);
		stage.addActor(actorGroup);
		(celebration = new ParticleEffect()).load(Gdx.files.internal("starlearning.pe"), Gdx.files.internal(""));
		stage.addActor(new ParticleActor(celebration, (int) (screenWidth / 2), (int) (screenHeight / 2)));
		premiumScreen = app.getDialogSkin();
		stage.addActor(premiumScreen);
		((AndroidLauncher) billing).getSkuConfig();
		if (debugEnabled) stage.addActor(debugLabel);
		letterButtonArray = new TextButton[alphabet.length];
		letterTable = new Table();
		letterButtonArray = new TextButton[alphabet.length];
		letterSize = 60;
		int column = 0;
		// Builds the side grid from alphabet, in the saved case, with each button's index bound
		// into its LetterListener.
		for (int i = 0; i < alphabet.length; ++i) {
			letterButtonArray[i] = new TextButton(alphabet[i], skins.gridLetterStyle);
			letterButtonArray[i].setColor(TextHelper.parseHexColor("59ecfb", 1));
			if (upperCase) letterButtonArray[i].setText(alphabet[i].toUpperCase());
			else letterButtonArray[i].setText(alphabet[i].toLowerCase());
			// Removes the listeners the button was built with, so only LetterListener reacts to
			// taps.
			letterButtonArray[i].clearListeners();
			letterButtonArray[i].setTransform(true);
			letterButtonArray[i].setOrigin(1);
			letterButtonArray[i].setSize(letterSize, letterSize);
			letterButtonArray[i].addListener(new LetterListener(i));
			// Two letters per row: left column flush left, right column flush right
			if (i % 2 == 0) {
				Cell pf = letterTable.add(letterButtonArray[i]);
				pf.pad(5);
				pf.width(letterSize);
				pf.height(letterSize);
				pf.padLeft(0.0F);
			} else {
				Cell pf2 = letterTable.add(letterButtonArray[i]);
				pf2.pad(5);
				pf2.width(letterSize);
				pf2.height(letterSize);
				pf2.padRight(0.0F);
			}
			// A row ends after every second button. The 27 letters make 13 full rows and a last
			// row holding z alone in the left column.
			if (++column == 2) {
				letterTable.padRight(0.0f).row();
				column = 0;
			}
		}
		// The vertical bar is on the right, always visible, with a fixed-size knob taken from the
		// atlas.
		letterScroll = new ScrollPane(letterTable, skins.scrollStyle);
		letterScroll.setFlickScroll(true);
		letterScroll.setCancelTouchFocus(false);
		letterScroll.setSmoothScrolling(true);
		letterScroll.setFadeScrollBars(false);
		letterScroll.setScrollBarPositions(false, true);
		letterScroll.setVariableSizeKnobs(false);
		letterScroll.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobPinkRounded4");
		letterScroll.getStyle().vScroll = MainScreen.atlas.getDrawable("blank");
		// The scroll pane fills the panel's width and is 35 units shorter than the panel, with 20
		// units of padding above and below.
		Cell pf1 = sidePanel.add(letterScroll);
		pf1.width(sidePanel.getWidth() - 0.0F);
		pf1.height(sidePanel.getHeight() - 35.0F);
		pf1.padBottom(20.0f);
		pf1.padTop(20.0F);
		pf1.padLeft(0.0F);
		// The stage receives events before KeyIgnoringInput. Key 4 is Input.Keys.BACK, caught so
		// that Android's back key is not handled by the system.
		Gdx.input.setInputProcessor(null);
		inputChain.clear();
		inputChain.addProcessor(stage);
		inputChain.addProcessor(inputHandler);
		Gdx.input.setInputProcessor(inputChain);
		Gdx.input.setCatchKey(4, true);
		// The stage fades in over 0.8 s, and the event is logged 10 s after that.
		stage.addAction(Actions.sequence(
			Actions.alpha(0),
			Actions.fadeIn(0.8f),
			Actions.delay(10.0f),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					ads.logEvent("LearningAlphabet");
				}
			})
		));

		letterGroup.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.8f)));
		updateButtons();
		highlightLetter(0);
		character.playAnimation(0, 1);
		debugText = app.buildAssetReport();
		// Each time the screen opens with the counters not both full, one point is added 4 seconds
		// later. For example, a left count of 49/50 becomes 50/50 and spins the star.
		if (leftCount + rightCount < maxCount * 2) {
			characterAnim.addAction(Actions.sequence(Actions.delay(4), Actions.run(new Runnable() {
				@Override
				public void run() {
					addProgress(1);
				}
			})));
		}
		// The side panel slides down 0.5 s after the screen appears.
		sidePanel.addAction(Actions.sequence(
			Actions.delay(0.5F),
			Actions.moveBy(0, -(sidePanel.getHeight() - 20), 0.8F, Interpolation.pow2Out)
		));
		startHint();
	}

	/** Increments the appropriate progress counter (left, then right) and plays the reward animation. */
	public final void addProgress(int amount) {
		// clickCount is zeroed on every call, even when both counters are already full.
		clickCount = 0;
		if (leftCount + rightCount >= maxCount * 2) return;

		// The left counter fills before the right one. With maxCount 50, left 50 and right 10, a
		// call with 1 raises the right count to 11.
		if (leftCount < maxCount) {
			leftCount += amount;
			// An amount that overshoots is clamped. For example, left 49 plus 3 gives 50 and
			// enables the minus badge.
			if (leftCount >= maxCount) {
				leftCount = maxCount;
				minusButton.setDisabled(false);
			}
			// The text width changes with the count, so the label is recentred under its
			// background.
			leftCountLabel.setText(leftCount + "/" + maxCount);
			leftCountLabel.setPosition(
				LabelLayout.centeredX(
					leftCountLabel,
					2,
					LayoutMath.widthRatioPlus(leftCounterBg, 2, leftCounterBg.getX())
				),
				leftCounterBg.getY() - leftCountLabel.getHeight());
			DelayedPosition.sizeFill(
				2,
				(float) leftCount / maxCount * (progressBar.getWidth() - 2),
				progressBar,
				leftProgressFill
			);
			// An amount of 1, 2 or 3 selects the reward image. Any other amount updates the
			// counter and bar without a reward animation.
			animateProgress(amount, 1);
		} else {
			rightCount += amount;
			if (rightCount >= maxCount) {
				rightCount = maxCount;
				plusButton.setDisabled(false);
			}
			rightCountLabel.setText(rightCount + "/" + maxCount);
			rightCountLabel.setPosition(
				LabelLayout.centeredX(
					rightCountLabel,
					2,
					LayoutMath.widthRatioPlus(rightCounterBg, 2, rightCounterBg.getX())
				),
				rightCounterBg.getY() - rightCountLabel.getHeight());
			DelayedPosition.sizeFill(
				2,
				(float) rightCount / maxCount * (rightProgressBar.getWidth() - 2),
				progressBar,
				rightProgressFill
			);
			animateProgress(amount, 2);
		}
		// Persists both counts after every change.
		app.settings.setPoints(
			String.valueOf(leftCount),
			1,
			String.valueOf(rightCount)
		);
	}

	@Override
	public final void dispose() {
		// Set before anything is released, so a listener firing during teardown returns early.
		disposed = true;
		// The current clips are disposed directly. The clips named in the loops below are passed
		// to unload only when AssetLoadUtil.isLoaded reports them loaded.
		if (letterSound != null)
			letterSound.dispose();
		if (phonicsSound != null)
			phonicsSound.dispose();
		app.assets.showPlayerAssets();
		SpanishAudioLoader letterAudio = app.assets;
		String[] letterNames = letterAudio.consonants;

		for (int j = 0; j < letterNames.length; ++j) {
			if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/")
					.append(letterNames[j])
					.append(""), SpanishAudioLoader.audioExt, letterAudio.assetManager,
				Sound.class
			)) {
				MessageFormatter.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/")
					.append(letterNames[j])
					.append(""), SpanishAudioLoader.audioExt, letterAudio.assetManager);
			}
		}
		app.assets.showLearnAssets();
		SpanishAudioLoader phonicsRef = app.assets;
		String[] extraNames = phonicsRef.vowels;
		String[] strs = phonicsRef.alphabet;

		// Phonics clips for every name in alphabet are released here, followed by /abc/ clips for
		// each vowel name and then the single /phonics/es/c clip.
		for (int i = 0; i < strs.length; ++i) {
			if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/")
					.append(strs[i])
					.append(""), SpanishAudioLoader.audioExt, phonicsRef.assetManager,
				Sound.class
			)) {
				MessageFormatter.unload(
					new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/")
						.append(strs[i])
						.append(""),
					SpanishAudioLoader.audioExt,
					phonicsRef.assetManager
				);
			}
		}
		for (int i = 0; i < extraNames.length; ++i) {
			if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/")
					.append(extraNames[i])
					.append(""), SpanishAudioLoader.audioExt, phonicsRef.assetManager,
				Sound.class
			)) {
				MessageFormatter.unload(
					new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/")
						.append(extraNames[i])
						.append(""),
					SpanishAudioLoader.audioExt,
					phonicsRef.assetManager
				);
			}
		}
		if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/c"), SpanishAudioLoader.audioExt,
			phonicsRef.assetManager,
			Sound.class
		)) {
			MessageFormatter.unload(
				new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/c"),
				SpanishAudioLoader.audioExt,
				phonicsRef.assetManager
			);
		}

		app.assets.unloadWaveSkin();
		app.assets.showSpanishAbcSounds();
		// Releases the skins, tweens and particle effect, then the stage last.
		skins.dispose();
		tweens.dispose();
		celebration.dispose();
		stage.dispose();
	}

	/** Bounces the counter badge; spins the burst star when a counter has just reached its goal. */
	public final void showStar(int mode, Actor counterBadge) {
		// Any running spin is stopped and the rotation reset, so a new spin starts from 0.
		starImage.clearActions();
		starImage.setRotation(0);
		// The badge grows 0.05 past its current scale with an elastic ease, holds for 0.6 s, then
		// returns to 0.7, the scale set in create().
		counterBadge.addAction(Actions.sequence(
			Actions.scaleTo(counterBadge.getScaleX() + 0.05F, counterBadge.getScaleX() + 0.05F, 0.3F,
				Interpolation.elastic
			),
			Actions.delay(0.6F),
			Actions.scaleTo(0.7F, 0.7F, 0.2F, Interpolation.swingIn)
		));
		// Because addProgress sends later points to the right counter, this runs only on the call
		// that fills the left counter. The star spins at the minus badge, where create() placed
		// it.
		if (leftCount == maxCount && mode == 1) {
			if (mode == 2) {
				starImage.setPosition(plusButton.getX(), plusButton.getY());
			}
			rewardSound.play();
			// The star appears at 0.75 scale instantly, spins to 720 degrees over 1.2 s, then
			// shrinks away in 0.2 s.
			starImage.addAction(Actions.sequence(
				Actions.scaleTo(0.75F, 0.75F, 0.0F, Interpolation.elastic),
				Actions.rotateTo(720.0F, 1.2F, null),
				Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.swingIn)
			));
		}
		// addProgress returns early once both counters are full, so the finish event and the spin
		// over the plus badge happen only on the call that fills the right counter.
		if (rightCount == maxCount && mode == 2) {
			if (mode == 2) {
				ads.logEvent("LearningAlphabetFinished");
				starImage.setPosition(plusButton.getX(), plusButton.getY());
			}
			rewardSound.play();
			starImage.addAction(Actions.sequence(
				Actions.scaleTo(0.75F, 0.75F, 0.0F, Interpolation.elastic),
				Actions.rotateTo(720.0F, 1.2F, null),
				Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.swingIn)
			));
		}
	}

	public final void animateProgress(int amount, int target) {
		// The amount picks the image (1 starLeft, 2 starMid, 3 starRight) and the target picks the
		// badge (1 minus, otherwise plus). The image is centred on the badge and the badge bounce
		// restarts. The image then appears, pops to 0.65 after 0.7 s, holds for 1 s, and drifts 80
		// units down while fading.
		if (amount == 1) {
			starLeft.setOrigin(1);
			if (target == 1) {
				Effects.placeCentered(
					minusButton,
					2,
					ComponentFactory2.halfHeightPlus(minusButton, 2, minusButton.getY()),
					starLeft,
					ActorAlignX.alignX(starLeft, 2, ActorCenterX.halfWidthPlus(minusButton, 2, minusButton.getX()))
				);
				// Clearing the badge's actions first lets the bounce restart from the badge's
				// current scale.
				minusButton.clearActions();
				showStar(target, minusButton);
			}
			else {
				Effects.placeCentered(
					plusButton,
					2,
					ComponentFactory2.halfHeightPlus(plusButton, 2, plusButton.getY()),
					starLeft,
					ActorAlignX.alignX(starLeft, 2, ActorCenterX.halfWidthPlus(plusButton, 2, plusButton.getX()))
				);
				plusButton.clearActions();
				showStar(target, plusButton);
			}

			starLeft.addAction(Actions.sequence(
				Actions.fadeIn(0.0F),
				Actions.delay(0.7F),
				Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
				Actions.delay(1.0F),
				Actions.parallel(
					Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear),
					Actions.fadeOut(1.3F, Interpolation.fade)
				)
			));
		}
		if (amount == 2) {
			starMid.setOrigin(1);
			if (target == 1) {
				Effects.placeCentered(
					minusButton,
					2,
					ComponentFactory2.halfHeightPlus(minusButton, 2, minusButton.getY()),
					starMid,
					ActorAlignX.alignX(starMid, 2, ActorCenterX.halfWidthPlus(minusButton, 2, minusButton.getX()))
				);
				minusButton.clearActions();
				showStar(target, minusButton);
			}
			else {
				Effects.placeCentered(
					plusButton,
					2,
					ComponentFactory2.halfHeightPlus(plusButton, 2, plusButton.getY()),
					starMid,
					ActorAlignX.alignX(starMid, 2, ActorCenterX.halfWidthPlus(plusButton, 2, plusButton.getX()))
				);
				plusButton.clearActions();
				showStar(target, plusButton);
			}

			starMid.addAction(Actions.sequence(
				Actions.fadeIn(0.0F),
				Actions.delay(0.7F),
				Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
				Actions.delay(1.0F),
				Actions.parallel(
					Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear),
					Actions.fadeOut(1.3F, Interpolation.fade)
				)
			));
		}
		if (amount == 3) {
			starRight.setOrigin(1);
			if (target == 1) {
				Effects.placeCentered(
					minusButton,
					2,
					ComponentFactory2.halfHeightPlus(minusButton, 2, minusButton.getY()),
					starRight,
					ActorAlignX.alignX(starRight, 2, ActorCenterX.halfWidthPlus(minusButton, 2, minusButton.getX()))
				);
				minusButton.clearActions();
				showStar(target, minusButton);
			}
			else {
				Effects.placeCentered(
					plusButton,
					2,
					ComponentFactory2.halfHeightPlus(plusButton, 2, plusButton.getY()),
					starRight,
					ActorAlignX.alignX(starRight, 2, ActorCenterX.halfWidthPlus(plusButton, 2, plusButton.getX()))
				);
				plusButton.clearActions();
				showStar(target, plusButton);
			}

			starRight.addAction(Actions.sequence(
				Actions.fadeIn(0.0F),
				Actions.delay(0.7F),
				Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
				Actions.delay(1.0F),
				Actions.parallel(
					Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear),
					Actions.fadeOut(1.3F, Interpolation.fade)
				)
			));
		}
	}

	@Override
	public final void fromMainActivity(int requestCode) {
		// Reacts to request codes from the platform side. 8014 preloads ads unless the user is
		// premium, 8006 clears premiumFlag, and 8008 closes the tutorial skin with result 8013.
		if (requestCode == 8014 && !app.launcher.skuConfig.isPremium(app.platformType)) {
			app.ads.preload();
		}
		if (requestCode == 8006) {
			premiumFlag = false;
		}
		if (requestCode == 8008) {
			app.getTutorialSkin().closeWithResult(8013);
		}
	}

	/** Fills the letter queue in order (0) or shuffled (otherwise) and shows the next letter behind the current one. */
	public final void setupLetters(int random) {
		hurufangkaActive.clear();
		String[] letters = alphabet;
		if (random == 0) {
			for (int i = 0; i < letters.length; ++i) {
				hurufangkaActive.add(letters[i]);
			}
			// In sequential order the back letter becomes the next alphabet entry, shown in the
			// current case. For example, a front "C" gives index 2 and a back letter "D". When z
			// is in front, its index 26 is not below 26, so nextHuruf and the back letter are left
			// unchanged.
			activeHuruf = hurufangkaActive.indexOf(letterButtons.get(1).getText().toString().toLowerCase(), false);
			if (activeHuruf < letters.length - 1) {
				nextHuruf = activeHuruf + 1;
				if (upperCase) {
					letterButtons.get(0).setText(
						hurufangkaActive.get(activeHuruf + 1).toUpperCase());
				} else {
					letterButtons.get(0).setText(
						hurufangkaActive.get(activeHuruf + 1).toLowerCase()
					);
				}
			}
		} else {
			// In random order the shuffled queue has the front letter moved to position 0, so the
			// run starts from it. nextHuruf is set to 1, and the back letter shows the second
			// entry.
			int[] indexRandom = TextHelper.randomPermutation(letters.length - 1);
			for (int i = 0; i < letters.length; ++i) {
				hurufangkaActive.add(letters[indexRandom[i]]);
			}
			activeHuruf = hurufangkaActive.indexOf(letterButtons.get(1).getText().toString().toLowerCase(), false);
			hurufangkaActive.removeIndex(activeHuruf);
			hurufangkaActive.insert(0, letterButtons.get(1).getText().toString());
			nextHuruf = 1;
			for (int i = 0; i < hurufangkaActive.size; ++i) {
				System.out.println("random: " + hurufangkaActive.get(i));
			}
			if (upperCase) {
				letterButtons.get(0).setText(hurufangkaActive.get(1).toUpperCase());
			} else {
				letterButtons.get(0).setText(hurufangkaActive.get(1).toLowerCase());
			}
		}

		System.out.println("activeHuruf arrange: " + nextHuruf);
	}

	public final void updateButtons() {
		// While playing, all four toggles are disabled and pause shows the stop style. While
		// paused, only case and speed are re-enabled: random keeps its previous state and the mode
		// button stays disabled. Idle enables all four.
		if (state == STATE_PLAYING) {
			capsToggle.setDisabled(true);
			speedToggle.setDisabled(true);
			randomToggle.setDisabled(true);
			letterModeButton.setDisabled(true);
			pauseButton.setStyle(skins.stopStyle);
			return;
		}
		if (state == STATE_PAUSED) {
			capsToggle.setDisabled(false);
			speedToggle.setDisabled(false);
			letterModeButton.setDisabled(true);
			pauseButton.setStyle(skins.pausedStyle);
			return;
		}
		capsToggle.setDisabled(false);
		speedToggle.setDisabled(false);
		randomToggle.setDisabled(false);
		letterModeButton.setDisabled(false);
		pauseButton.setStyle(skins.startStyle);
	}

	public final void setLetterButtonsDisabled(boolean disabled) {
		// Disabled grid letters turn the paler aef5fc. Enabled ones return to 59ecfb, the same
		// colour highlightLetter uses for unselected letters.
		for (int i = 0; i < letterButtonArray.length; i++) {
			letterButtonArray[i].setDisabled(disabled);
			if (disabled) {
				if (!ActorPositioner.hasText(letterButtonArray[i], "a") && !ActorPositioner.hasText(letterButtonArray[i], "i")
					&& !ActorPositioner.hasText(letterButtonArray[i], "u") && !ActorPositioner.hasText(letterButtonArray[i], "e")
					&& !ActorPositioner.hasText(letterButtonArray[i], "o")) {
					letterButtonArray[i].setColor(TextHelper.parseHexColor("aef5fc", 1));
				} else {
					letterButtonArray[i].setColor(TextHelper.parseHexColor("aef5fc", 1));
				}
			} else if (!ActorPositioner.hasText(letterButtonArray[i], "a") && !ActorPositioner.hasText(letterButtonArray[i], "i")
				&& !ActorPositioner.hasText(letterButtonArray[i], "u") && !ActorPositioner.hasText(letterButtonArray[i], "e")
				&& !ActorPositioner.hasText(letterButtonArray[i], "o")) {
				letterButtonArray[i].setColor(TextHelper.parseHexColor("59ecfb", 1));
			} else {
				letterButtonArray[i].setColor(TextHelper.parseHexColor("59ecfb", 1));
			}
		}
	}

	public final void highlightLetter(int letterIndex) {
		// An index outside 0 to 26, such as -1, leaves every letter enabled and in the normal
		// colour.
		for (int i = 0; i < letterButtonArray.length; ++i) {
			if (i == letterIndex) {
				// The selected letter is disabled and shown in white so it stands out as chosen
				// (as the numbers lesson's highlightNumber); all others are re-enabled.
				letterButtonArray[letterIndex].setDisabled(true);
				letterButtonArray[i].setColor(Color.WHITE);
			} else {
				letterButtonArray[i].setDisabled(false);
				letterButtonArray[i].setColor(TextHelper.parseHexColor("59ecfb", 1));
			}
		}
	}

	/** Finds the letter matching {@code name} and stores its index in {@link #selectedIndex}. */
	public final void selectLetter(String name) {
		for (int i = 0; i < letterButtonArray.length; ++i) {
			if (alphabet[i].equalsIgnoreCase(name)) {
				selectedIndex = i;
				return;
			}
		}
	}

	/** After a delay that depends on speed and hint mode, moves the current letter away and cycles to the next. */
	public final void animateCharacter() {
		// At slow speed the extra wait is 0.8 in hint mode 2 and 0 otherwise; at normal speed it
		// is 2.0 in mode 2 and 1.6 otherwise. At normal speed in mode 0 the letter waits 1.2 + 1.6
		// = 2.8 s, then rises over 1.8 s. The chain lives on the front letter, so replay's
		// clearActions cancels it and the actorGroup pause freezes it.
		letterGroup.getChildren().get(1)
			.addAction(Actions.sequence(
				Actions.run(new SpeakLetterTask(this)),
				Actions.delay(delaySpeaker + ((currentSpeed == slowSpeed) ? (hintMode == 2) ?
					0.8F : 0.0F : (hintMode == 2) ? 2.0F : 1.6F)),
				Actions.moveTo(
					letterGroup.getChildren().get(1).getX(),
					stage.getViewport().getWorldHeight(),
					currentSpeed,
					Interpolation.smooth
				),
				Actions.run(new LetterArrivedAction(this)),
				Actions.delay((currentSpeed == slowSpeed) ? 0.4F : 0.8F),
				Actions.run(new AnswerCheckTask(this))
			));
	}

	/** Plays the sounds for the current letter: hint mode 0 = letter name, 1 = phonics, 2 = name and phonics. */
	public final void speakLetter() {
		// The mode 2 chain at normal speed plays the name clip at 0 s, the letter at 1.2 s, the
		// variant clip at 2.7 s and the phonics clip at 4.1 s, with the idle check at 4.9 s. At
		// slow speed these are 0.8, 1.7, 2.9 and 3.4 s. busy stays true until the phonics step. A
		// digit front letter in mode 2 matches no branch, and nothing plays.
		if (hintMode == 2 && !Character.isDigit(letterButtons.get(1).getText().charAt(0))) {
			actionGroup.addAction(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						delaySpeaker = 3.5F;
						busy = true;
						character.changeMouth(
							mouthFor('a', false),
							MainScreen.fontFactory.mouthDuration()
						);
						letterNameSound.play();
					}
				}),
				Actions.delay((currentSpeed == slowSpeed) ? 0.8F : 1.2F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						System.out.println("hurufangkaActive.get(activeHuruf): " + hurufangkaActive.get(
							nextHuruf));
						busy = true;
						// q is spoken with the mouth shape for the letter u.
						if (letterButtons.get(1).getText().toString().toLowerCase().charAt(0) == 'q') {
							character.changeMouth(
								mouthFor('u', false),
								MainScreen.fontFactory.mouthDuration()
							);
						} else {
							character.changeMouth(
								mouthFor(
									letterButtons.get(1).getText().toString().toLowerCase()
										.charAt(0),
									false
								),
								MainScreen.fontFactory.mouthDuration()
							);
						}

						letterSound.play();
					}
				}),
				Actions.delay((currentSpeed == slowSpeed) ? 0.9F : 1.5F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						character.changeMouth("e", MainScreen.fontFactory.mouthDuration());
						variantSound.play();
					}
				}),
				Actions.delay((currentSpeed != slowSpeed) ? 1.4F : 1.2F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						character.changeMouth(
							mouthFor(
								letterButtons.get(1).getText().toString().toLowerCase()
									.charAt(0),
								true
							),
							MainScreen.fontFactory.mouthDuration()
						);
						phonicsSound.play();
						celebrate = true;
						busy = false;
					}
				}),
				Actions.delay((currentSpeed != slowSpeed) ? 0.8F : 0.5F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The character's animation is reset only if no run has started in the
						// meantime.
						if (state == 0) {
							character.playAnimation(0, 1);
						}
					}
				})));
			return;
		}
		// In mode 0 the letter sound and mouth shape start at once and celebrate is set; busy is
		// cleared 0.5 s later.
		if (hintMode == 0) {
			actionGroup.addAction(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						delaySpeaker = 1.2F;
						if (letterButtons.get(1).getText().toString().toLowerCase().charAt(0) == 'q') {
							character.changeMouth(
								mouthFor('u', false),
								MainScreen.fontFactory.mouthDuration()
							);
						} else {
							character.changeMouth(
								mouthFor(
									letterButtons.get(1).getText().toString().toLowerCase()
										.charAt(0),
									false
								),
								MainScreen.fontFactory.mouthDuration()
							);
						}

						letterSound.play();
						celebrate = true;
					}
				}),
				Actions.delay(0.5F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						busy = false;
						if (state == 0) {
							character.playAnimation(0, 1);
						}
					}
				})
			));
			return;
		}

		// Any mode other than 0, 1 or 2 plays nothing. Mode 1 plays the phonics clip and clears
		// busy straight away.
		if (hintMode != 1) return;
		actionGroup.addAction(Actions.sequence(
			Actions.run(new Runnable() {
				@Override
				public void run() {
					delaySpeaker = 1.2F;
					character.changeMouth(
						mouthFor(
							letterButtons.get(1).getText().toString().toLowerCase()
								.charAt(0),
							true
						),
						MainScreen.fontFactory.mouthDuration()
					);
					phonicsSound.play();
					celebrate = true;
					busy = false;
				}
			}),
			Actions.delay(0.5F),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					busy = false;
					if (state == 0) {
						character.playAnimation(0, 1);
					}
				}
			})
		));
	}

	/** On the first few launches, pops the badge up above the back button as a hint. */
	public final void startHint() {
		// Runs only while appOpened is 3 or less. After 1.5 s the badge rises by the back button's
		// height plus 1 and settles 5 units down with a bounce, while scaling from 0.7 to 1.
		// DispatchRunnable then runs with 4 another 14 s later.
		if (Integer.parseInt(app.settings.appOpened) > 3) return;
		soundToggle.addAction(Actions.parallel(Actions.sequence(
			Actions.delay(1.5f),
			Actions.moveBy(0.0F, backButton.getHeight() + 1.0F, 0.5F, Interpolation.pow2Out),
			Actions.delay(0.25f),
			Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.bounceOut)
		), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(
			1.0f,
			1.0f,
			0.5f,
			Interpolation.pow2Out
		), Actions.delay(14.0f), Actions.run(new DispatchRunnable(
			4,
			AlphabetScreen.this
		)))));
	}

	public final void updateAdVisibility() {
		// The banner is hidden for premium users and shown otherwise.
		boolean premium = ((AndroidLauncher) billing).skuConfig.isPremium(app.platformType);
		if (premium) {
			ads.hideBanner();
			return;
		}
		ads.showBanner();
	}

	@Override
	public final void pause() {
	}

	public final void setPausedLabel(boolean paused) {
		// While paused, a 4 s blink repeats until cleared: 0.5 s fade in, 2 s hold, 0.5 s fade
		// out, 1 s wait. Unpausing cancels it and fades the label to 0 in 0.5 s.
		if (paused) {
			pausedLabel.clearActions();
			pausedLabel.addAction(Actions.forever(Actions.sequence(
				Actions.alpha(1.0F, 0.5F, Interpolation.linear),
				Actions.delay(2.0F),
				Actions.alpha(0.0F, 0.5F, Interpolation.linear),
				Actions.delay(1.0F)
			)));
			return;
		}
		pausedLabel.clearActions();
		pausedLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.linear)));
	}

	public final void updateLabels(int label) {
		// The label argument picks the hint: 0 random, 1 speed, 2 caps, 3 mode. Each hint is
		// cleared and repositioned, then shown, faded in over 1 s, held for 1 s, raised 50 units
		// while fading over 1 s, and hidden. Clearing first means a quick second tap restarts the
		// flash instead of stacking.
		if (label == 0) {
			if (randomMode == 1) {
				randomButtonLabel.setText("Random ON");
			} else {
				randomButtonLabel.setText("Random OFF");
			}
			randomButtonLabel.clearActions();
			// Repositioned from the menu button's x, whereas create() used the toggle's own x.
			Aligner.placeNextTo(
				randomToggle,
				randomToggle.getY(),
				randomButtonLabel,
				DelayedPosition.centerOffset(
					randomButtonLabel,
					2,
					ActorCenterX.halfWidthPlus(
						randomToggle,
						2,
						ActorPositioner.offsetByWidth(randomToggle, 3, menuButton.getX() - 30)
					)
				)
			);
			randomButtonLabel.addAction(Actions.sequence(
				Actions.visible(false),
				Actions.visible(true),
				Actions.fadeIn(1.0f),
				Actions.delay(1.0f),
				Actions.parallel(Actions.moveBy(0.0F, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)),
				Actions.visible(false)
			));
		}
		if (label == 1) {
			if (currentSpeed == normalSpeed) {
				speedButton_placeholder.setText("Speed 1x");
			} else {
				speedButton_placeholder.setText("Speed 2x");
			}
			speedButton_placeholder.clearActions();
			Aligner.placeNextTo(
				speedToggle,
				speedToggle.getY(),
				speedButton_placeholder,
				DelayedPosition.centerOffset(
					speedButton_placeholder,
					2,
					ActorCenterX.halfWidthPlus(
						speedToggle,
						2,
						ActorPositioner.offsetByWidth(speedToggle, 2, menuButton.getX() - 20)
					)
				)
			);
			speedButton_placeholder.addAction(Actions.sequence(
				Actions.visible(false),
				Actions.visible(true),
				Actions.fadeIn(1.0f),
				Actions.delay(1.0f),
				Actions.parallel(Actions.moveBy(0.0F, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)),
				Actions.visible(false)
			));
		}
		if (label == 2) {
			if (upperCase) {
				capButton.setText("Cap ON");
			} else {
				capButton.setText("Cap OFF");
			}
			capButton.clearActions();
			Aligner.placeNextTo(
				capsToggle,
				capsToggle.getY(),
				capButton,
				DelayedPosition.centerOffset(
					capButton,
					2,
					ActorCenterX.halfWidthPlus(capsToggle, 2, ActorPositioner.offsetByWidth(capsToggle, 1, menuButton.getX() - 10))
				)
			);
			capButton.addAction(Actions.sequence(
				Actions.visible(false),
				Actions.visible(true),
				Actions.fadeIn(1.0f),
				Actions.delay(1.0f),
				Actions.parallel(Actions.moveBy(0.0F, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)),
				Actions.visible(false)
			));
		}
		if (label == 3) {
			if (hintMode == 0) {
				letterModeLabel.setText("Letter Name");
			} else if (hintMode == 1) {
				letterModeLabel.setText("Phonics");
			} else {
				letterModeLabel.setText("LN + Phonics");
			}
			letterModeLabel.clearActions();
			Aligner.placeNextTo(
				letterModeButton,
				letterModeButton.getY(),
				letterModeLabel,
				DelayedPosition.centerOffset(
					letterModeLabel,
					2,
					ActorCenterX.halfWidthPlus(letterModeButton, 2, letterModeButton.getX())
				)
			);
			letterModeLabel.addAction(Actions.sequence(
				Actions.visible(false),
				Actions.visible(true),
				Actions.fadeIn(1.0f),
				Actions.delay(1.0f),
				Actions.parallel(Actions.moveBy(0.0F, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)),
				Actions.visible(false)
			));
		}
	}

	@Override
	public final void render() {
		// Advances every actor's actions by the frame time before drawing. Pausing actorGroup
		// therefore only affects its own children.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	@Override
	public final void resume() {
		// Blocks until everything queued in the asset manager is loaded again.
		app.assets.assetManager.update();
		app.assets.assetManager.finishLoading();
	}

	@Override
	public final void update() {
		if (debugEnabled) {
			DebugPrinter.refresh(app, new StringBuilder().append(debugText), debugLabel);
		}

		// Each cloud moves 0.2 units per call, not per second, and wraps past the right edge once
		// it is fully off the left. A 200-wide cloud takes 1000 calls to move its own width.
		scrollBg1.setPosition(scrollBg1.getX() - scrollStep, scrollBg1.getY());
		if (scrollBg1.getX() <= -scrollBg1.getWidth()) {
			scrollBg1.setPosition(
				scrollBg1.getWidth() + screenWidth,
				scrollBg1.getY()
			);
		}

		scrollBg2.setPosition(scrollBg2.getX() - scrollStep, scrollBg2.getY());
		if (scrollBg2.getX() <= -scrollBg2.getWidth()) {
			scrollBg2.setPosition(screenWidth, scrollBg2.getY());
		}

		scrollBg3.setPosition(scrollBg3.getX() - scrollStep, scrollBg3.getY());
		if (scrollBg3.getX() <= -scrollBg3.getWidth()) {
			scrollBg3.setPosition(
				scrollBg3.getWidth() + screenWidth,
				scrollBg3.getY()
			);
		}

		character.update();
		characterAnim.update();
		// The flyer drifts 0.05 units per call and reappears at screenWidth + 100 once it is fully
		// off the left.
		characterAnim.setPosition(characterAnim.getX() - 0.05F, characterAnim.getY());
		if (characterAnim.getX() <= -characterAnim.getWidth()) {
			characterAnim.setPosition(screenWidth + 100.0F, characterAnim.getY());
		}
		bottomBar.update();
	}

	public final class NextListener extends ClickListener {
		@Override
		public boolean touchDown(InputEvent inputEvent, float f2, float f3, int i, int i1) {
			// i1 is the mouse button. Returning false for anything but the primary button means
			// this listener gets no touchUp for that press.
			if (i1 > 0) return false;
			if (state == STATE_PLAYING) return super.touchDown(inputEvent, f2, f3, i, i1);
			return super.touchDown(inputEvent, f2, f3, i, i1);
		}

		@Override
		public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
			// Acts only while idle and not busy. Setting busy makes repeated taps wait until the
			// speech sequence clears it.
			if (state == STATE_PLAYING || state == STATE_PAUSED || busy || disposed) {
				super.touchUp(inputEvent, f2, f3, i, i1);
				return;
			}
			busy = true;
			character.playAnimation(6, (currentSpeed == normalSpeed) ? 0 : 1);
			letterGroup.getChildren().get(1).addAction(Actions.sequence(
				Actions.scaleTo(0.98f, 0.98f),
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.elasticOut)
			));
			// Every fifth tap on the big letter adds one progress point
			if ((flickAccum += 0.2F) >= 1.0F) {
				addProgress(1);
				flickAccum = 0.0F;
			}

			speakLetter();
			super.touchUp(inputEvent, f2, f3, i, i1);
		}
	}

	public final class LetterListener extends ClickListener {

		public final int letterIndex;

		public LetterListener(int index) {
			letterIndex = index;
		}

		@Override
		public boolean touchDown(InputEvent inputEvent, float f2, float f3, int i, int i1) {
			if (state != STATE_PLAYING && state != STATE_PAUSED && !isLocked && !busy) {
				return super.touchDown(inputEvent, f2, f3, i, i1);
			}
			return super.touchDown(inputEvent, f2, f3, i, i1);
		}

		@Override
		public void touchUp(InputEvent inputEvent, float f2, float f3, int i, int i1) {
			// Ignored during a run or a pause, while busy, after dispose, or when the already
			// selected letter is tapped again.
			if (state == STATE_PLAYING || state == STATE_PAUSED || busy || disposed) {
				super.touchUp(inputEvent, f2, f3, i, i1);
				return;
			}

			if (letterIndex == selectedIndex) {
				super.touchUp(inputEvent, f2, f3, i, i1);
				return;
			}

			// isLocked holds off the panel toggle and mode button. The grid highlight changes at
			// once, while the text and sounds swap after the 0.5 s bounce.
			isLocked = true;
			selectedIndex = letterIndex;
			clickSound.play();
			highlightLetter(letterIndex);
			letterButtonArray[letterIndex].addAction(Actions.sequence(
				Actions.scaleTo(0.9f, 0.9f),
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The swap is skipped if the front letter already shows this letter.
						if (!letterButtons.get(1).getText().toString().equalsIgnoreCase(alphabet[letterIndex])) {
							if (upperCase) {
								letterButtons.get(1).setText(alphabet[letterIndex].toUpperCase());
							} else {
								letterButtons.get(1).setText(alphabet[letterIndex].toLowerCase());
							}
							letterSound = null;

							System.out.println("activeSpanishVariant: " + variant);
							// With variant 0, w, c and z load their clips from /abc/es/. Every
							// other letter loads from /abc/.
							if (variant == 0 && alphabet[letterIndex].equalsIgnoreCase("w")) {
								letterSound = AssetFactory.get(
									app,
									new StringBuilder(app.getSoundDirectory()).append(
										"/abc/es/w"),
									app.assets.assetManager,
									Sound.class
								);
							} else if (variant == 0 && alphabet[letterIndex].equalsIgnoreCase("c")) {
								letterSound = AssetFactory.get(
									app,
									new StringBuilder(app.getSoundDirectory()).append(
										"/abc/es/c"),
									app.assets.assetManager,
									Sound.class
								);
							} else if (variant == 0 && alphabet[letterIndex].equalsIgnoreCase("z")) {
								letterSound = AssetFactory.get(
									app,
									new StringBuilder(app.getSoundDirectory()).append(
										"/abc/es/z"),
									app.assets.assetManager,
									Sound.class
								);
							} else
								letterSound = AssetFactory.get(
									app,
									new StringBuilder(app.getSoundDirectory())
										.append("/abc/")
										.append(alphabet[letterIndex]),
									app.assets.assetManager,
									Sound.class
								);

							phonicsSound = null;

							// Same phonics rule as the replay swap: digits get no phonics clip,
							// and y uses the i clip.
							if (!Character.isDigit(letterButtons.get(1).getText().charAt(0))) {
								if (alphabet[letterIndex].equalsIgnoreCase("y")) {
									phonicsSound =
										AssetFactory.get(
											app,
											new StringBuilder(app.getSoundDirectory())
												.append("/phonics/i"),
											app.assets.assetManager,
											Sound.class
										);

								} else {
									phonicsSound = AssetFactory.get(
										app,
										new StringBuilder(app.getSoundDirectory())
											.append("/phonics/")
											.append(alphabet[letterIndex]),
										app.assets.assetManager,
										Sound.class
									);

								}
							}
						}
					}
				}),
				Actions.delay(0.8F),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The lock is cleared 0.8 s after the swap step.
						isLocked = false;
					}
				})
			));

			super.touchUp(inputEvent, f2, f3, i, i1);
		}
	}
}
