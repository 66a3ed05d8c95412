/*
 * Runs an anatomy labelling screen on a libGDX Stage. create() loads sounds and the textures held
 * by GameData, builds the anatomy image, and reads each body part's polygons from
 * json/anatomyGame.json through loadBodies. It then lays out one coloured label button per part in
 * a scrolling list, plus a translucent box positioned from that part's bounding rectangle. The
 * per-part arrays bodies, labelButtons, rowTables, bodyImages, pinTimers and frameCounters are
 * filled in the same order and share the index i that LabelSelectListener receives. The finished
 * flag gates the close and replay buttons, and resetOverlay hides the celebration overlay and sets
 * finished again. render() acts and draws the stage, update() advances the bubble effect and debug
 * label, and dispose() releases the fonts, textures, particles and sounds.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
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
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class AnatomyGameScreen extends BaseScreen
{
	/**
	 * Static, so it outlives a single screen: loadBodies leaves it holding the name of the last
	 * rigid body it read.
	 */
	public static String lastPartName = "s";
	public Image whiteBox;
	public Image sunburst;
	public Image congratsImage;
	public Image background;
	public int colorIndex;
	public Image connectorImage;
	public ImageButton sliderButton;
	public TextButton pathLabel;
	/**
	 * Tints for label buttons, bubble particles and confetti, picked with i % colors.length; with
	 * six entries the seventh part reuses the first colour.
	 */
	public Color[] colors =
			{
					Color.SKY,
					Color.valueOf("BF1EFA"),
					Color.valueOf("3EA4CC"),
					Color.valueOf("FFAD1A"),
					Color.valueOf("FF1A1A"),
					Color.valueOf("b5ff1a")
			};
	public Image anatomyImage;
	public MainScreen game;
	public Vector2 pinOne;
	public TextButton titleLabel;
	public AdsController screenRouter;
	public BillingInterface bodyStage;
	public float screenWidth, screenHeight;
	public Rectangle frameOne;
	public ImageButton replayButton;
	public ImageButton closeButton;
	public ImageButton toggleButton;
	public Sound chimeEffect;
	public Sound chimeSound;
	public Sound popEffect;
	public Sound swooshSound;
	public ParticleEffectActor overlayEffect;

	@Override
	public final void create()
	{
		MainScreen game = this.game;
		TextHelper gc = MainScreen.fontFactory;
		Integer.parseInt(game.settings.appOpened);
		startIndex = Integer.parseInt(game.settings.uiLanguage);

		System.nanoTime();
		game.assets.loadCommonSounds();
		game.assets.stopMusic();
		// popLow and swoosh are read below (the first commit's loadSounds queued them).
		MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager, Sound.class);
		MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager, Sound.class);
		// Any showConsole value other than "0" (case-insensitive) turns debug mode on, which adds
		// the debug label to the stage and makes update() print into it.
		if (game.settings.showConsole.equalsIgnoreCase("0") == false)
		{
			debugMode = true;
		}
		else
		{
			debugMode = false;
		}
		startIndex = Integer.parseInt(game.settings.uiLanguage);
		// Blocks until the queued sounds are loaded, so the assetManager lookups for the click,
		// chime, popLow and swoosh sounds further down can find them.
		game.assets.assetManager.finishLoading();
		gameData = new GameData(game);
		// StretchViewport keeps the world at the design width and height and stretches it to the
		// window, so every pixel figure in the layout below is in design units.
		StretchViewport maxDimension = new StretchViewport(MainScreen.designWidth, MainScreen.designHeight);

		stage = new Stage(maxDimension);

		assets = new ParticleEffect();
		assets.load(Gdx.files.getFileHandle("bubbleonanatomy.pe", Files.FileType.Internal), Gdx.files.getFileHandle("", Files.FileType.Internal));
		bubbleActor = new ParticleActor(assets, (int) ((screenWidth) / 2), 0);
		bubbleActor.setOrigin(1);

		// On a repeat create() the per-part arrays still hold the previous run's entries. Clearing
		// them keeps bodies, labelButtons, rowTables, bodyImages, pinTimers and frameCounters the
		// same length when the loop at the end refills them, since all of them are indexed by one
		// i.
		if (bodies != null)
		{
			bodies.clear();
			labelButtons.clear();
			rowTables.clear();
			bodyImages.clear();
			pinTimers.clear();
			frameCounters.clear();
		}
		if (heartImage != null)
		{
			heartImage.clearActions();
		}
		// A heart left over from a previous run is stopped and shrunk to nothing, so it stays
		// hidden until something scales it up again.
		if (heartImage != null)
		{
			heartImage.setScale(0);
		}

		// The anatomy image and its connector are built only on the first create(); on later
		// calls the existing image is kept, gets a short animated action and the body list is
		// reloaded.
		if (anatomyImage == null)
		{
			anatomyImage = new Image(gameData.atlas.getRegion("anatomy"));
			connectorImage = new Image(gameData.atlas.getRegion("anatomyConnector"));
			// The double negation is true on tablets, so tablets get a 340 square image and phones
			// a 380 one, and tablets are also lifted 10 units higher.
			if ((!game.isTablet) == false)
			{
				anatomyImage.setSize(340, 340);
			}
			else
			{
				anatomyImage.setSize(380, 380);
			}
			anatomyImage.setPosition(ActorAlignX.alignX(anatomyImage, 2.0f, (stage.getViewport().getWorldWidth() - 200) / 2), stage.getViewport().getWorldHeight() / 2 - anatomyImage.getHeight() / 2 + (((!game.isTablet) == true ? 0 : 10)));
			bodies = new Array<BodyPart>();
			// loadBodies scales and offsets each polygon by anatomyImage's size and position, so
			// the image must already be sized and placed, as it is just above.
			loadBodies(bodies, "json/anatomyGame.json");

			// The connector is given the same size and position as the anatomy image, so it covers
			// it exactly, drawn in dark grey.
			connectorImage.setSize(anatomyImage.getWidth(), anatomyImage.getHeight());
			connectorImage.setPosition(anatomyImage.getX(), anatomyImage.getY());
			connectorImage.setColor(Color.DARK_GRAY);
		}
		else
		{
			loadBodies(bodies, "json/anatomyGame.json");
			// Fades the existing image out over 0.2 s, runs TaskDispatcher2 with code 1 while it
			// is invisible, then fades it back in over 0.2 s.
			anatomyImage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new TaskDispatcher2(1, this)), Actions.fadeIn(0.2f)));
		}

		// Every layout figure below measures against these world sizes.
		screenWidth = stage.getViewport().getWorldWidth();
		screenHeight = stage.getViewport().getWorldHeight();
		System.nanoTime();
		background = new Image(gameData.background);
		background.setSize(screenWidth, background.getHeight());
		background.setPosition(0, 0);
		blueBackground = new Image(gameData.plainFill);
		blueBackground.setSize(screenWidth, screenHeight);
		blueBackground.setColor(Color.valueOf("75d0ef"));
		heartImage = new Image(gameData.atlas.getRegion("heart"));
		// Disabling touch keeps the heart from catching taps meant for the actors under it.
		heartImage.setTouchable(Touchable.disabled);
		heartImage.setScale(0);
		chimeEffect = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
		chimeSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/chime", game, game.assets.assetManager, Sound.class);
		popEffect = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager, Sound.class);
		swooshSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager, Sound.class);

		closeButton = new ImageButton(gameData.closeButtonImage);
		closeButton.setOrigin(1);
		closeButton.setTransform(true);
		closeButton.addListener(new ClickListener()
		{
			@Override
			public final boolean touchDown(InputEvent pc, final float arg1, float arg2, int arg3, int arg4)
			{
				// Acts only when the button is enabled and a round is finished. Clearing finished
				// first means a second tap during the 0.7 s bounce does nothing, and transitioning
				// makes the toggle button ignore touches from here on.
				if (AnatomyGameScreen.this.closeButton.isDisabled() == false && AnatomyGameScreen.this.finished == true)
				{
					AnatomyGameScreen.this.finished = false;
					if (chimeEffect != null)
					{
						chimeEffect.play();
					}
					transitioning = true;
					AnatomyGameScreen.this.closeButton.addAction(
							Actions.sequence(
									Actions.scaleTo(0.85f, 0.85f),
									Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.bounceOut),
									Actions.run(new Runnable()
									{
										@Override
										public final void run()
										{
											screenRouter.preload();
											// The whole stage fades out over 0.5 s before
											// SignInRunnable runs, so the hand-off happens on a
											// blank screen.
											stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new SignInRunnable(AnatomyGameScreen.this))));
										}
									})));
					return super.touchDown(pc, arg1, arg2, arg3, arg4);
				}
				else
				{
					return super.touchDown(pc, arg1, arg2, arg3, arg4);
				}
			}
		});
		closeButton.setPosition(30, 20);
		closeButton.setDisabled(false);

		replayButton = new ImageButton(MainScreen.atlas.getDrawable("audioReplay"));

		replayButton.setOrigin(1);
		replayButton.setTransform(true);
		replayButton.addListener(new ClickListener()
		{
			@Override
			public final void touchUp(InputEvent pc, float arg1, float arg2, int arg3, int arg4)
			{
				super.touchUp(pc, arg1, arg2, arg3, arg4);
				// Guarded like the close button; the work is done on touch up, so a press dragged
				// off and released still reaches this check through the listener's own handling.
				if (replayButton.isDisabled() == false && finished == true)
				{
					finished = false;
					if (chimeEffect != null)
					{
						chimeEffect.play();
					}
					replayButton.clearActions();
					replayButton.addAction(
							Actions.sequence(Actions.scaleTo(0.9f, 0.9f), Actions.rotateBy(360.0f, 0.3f, null), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut),
									Actions.run(new Runnable()
									{
										@Override
										public final void run()
										{
											Array<Stack> rTables = rowTables;
											Array<TextButton> lBtns = labelButtons;
											// Rebuilds the list from scratch. Each label button
											// goes back into its own row Stack at (0, 0), each row
											// is re-added as a 140-wide padded row, and each body
											// box fades back to alpha 0.4. The loop runs to
											// bodies.size, so labelButtons, rowTables and
											// bodyImages must have at least that many entries.
											scrollContent.clearChildren();
											for (int i = 0; i < bodies.size; i++)
											{
												lBtns.get(i).setDisabled(false);
												rTables.get(i).addActor(lBtns.get(i));
												lBtns.get(i).setPosition(0, 0);
												Cell r_ = scrollContent.add(rTables.get(i));

												r_.width(140);
												r_.pad(4.0f);
												r_.row();

												bodyImages.get(i).addAction(Actions.alpha(0.4f, 0.2f, Interpolation.smooth));
											}
											// Once the list is rebuilt, the replay button shrinks
											// away over 0.2 s and DispatchRunnable runs with code
											// 1.
											replayButton.addAction(Actions.sequence(
													Actions.scaleTo(0.0f, 0.0f, 0.2f, Interpolation.smooth),
													Actions.run(new DispatchRunnable(1, AnatomyGameScreen.this))));
										}
									})));
				}
			}
		});
		// Sits 20 units right of the close button on the same baseline, and starts at scale 0,
		// hidden until some later action scales it up.
		replayButton.setPosition(closeButton.getX() + closeButton.getWidth() + 20, closeButton.getY());
		replayButton.setScale(0);

		sliderButton = new ImageButton(gameData.sliderImage);
		// The slider's position is derived from the close button's position and size. It starts at
		// scale 0 and disabled, so it is only a display that the hint animation below brings in.
		float sliderX = ActorAlignX.alignX(sliderButton, 2.0f, ActorCenterX.of(closeButton, 2.0f, closeButton.getX()));
		float sliderCenterY = ComponentFactory2.computeY(closeButton, 2.0f, closeButton.getY());
		ActorMath.alignTo(sliderButton, 2.0f, sliderCenterY, sliderButton, sliderX);
		sliderButton.setScale(0);
		sliderButton.setTransform(true);
		sliderButton.setOrigin(1);
		// Checked exactly when uiLanguage is "0", the same setting parsed into startIndex.
		if (game.settings.uiLanguage.equalsIgnoreCase("0") == true)
		{
			sliderButton.setChecked(true);
		}
		else
		{
			sliderButton.setChecked(false);
		}
		sliderButton.setDisabled(true);

		ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
		bStyle.imageUp = gameData.atlas.getDrawable("buttonBody");
		bStyle.imageChecked = gameData.atlas.getDrawable("buttonBody");

		ImageButton.ImageButtonStyle circleStyle = new ImageButton.ImageButtonStyle();
		circleStyle.imageUp = MainScreen.atlas.getDrawable("circle");

		toggleButton = new ImageButton(circleStyle);
		toggleButton.setOrigin(1);
		toggleButton.setTransform(true);
		toggleButton.getImage().setColor(Color.SKY);
		toggleButton.getImage().addAction(Actions.alpha(0.5f));
		toggleButton.addListener(new ClickListener()
		{
			@Override
			public final boolean touchDown(InputEvent pc, float arg1, float arg2, int arg3, int arg4)
			{
				// While the screen is transitioning, touches pass to ClickListener without the
				// squash-and-bounce feedback.
				if (transitioning == true)
				{
					return super.touchDown(pc, arg1, arg2, arg3, arg4);
				}
				toggleButton.clearActions();
				// Pressing squashes the circle to 0.7; releasing bounces it back to 1.0 over 0.4
				// s, clearing earlier actions each time so the animations do not stack.
				toggleButton.setScale(0.7f);
				return super.touchDown(pc, arg1, arg2, arg3, arg4);
			}

			@Override
			public final void touchUp(InputEvent pc, float arg1, float arg2, int arg3, int arg4)
			{
				super.touchUp(pc, arg1, arg2, arg3, arg4);
				if (transitioning == true)
				{
					return;
				}
				toggleButton.clearActions();
				toggleButton.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut)));
			}
		});
		backKeyListener = new InputAdapter()
		{
			@Override
			public final boolean keyDown(int keycode)
			{
				AnatomyGameScreen.this.closeButton.isDisabled();
				// Returning false leaves the key event unhandled.
				return false;
			}
		};
		inputMux = new InputMultiplexer();
		bottomLayer = new Group();

		/** scroll content table */
		scrollContent = new Table();
		scrollContent.padTop(20.0f);
		scrollContent.padBottom(20.0f);
		// The four numbers are the nine-patch's left, right, top and bottom split widths, so
		// stretching keeps the 28/29-unit rounded ends intact on the vertical bar track.
		NinePatch shape = new NinePatch(MainScreen.atlas.getRegion("halfRounded30"), 1, 1, 28, 29);
		Color someColor = Color.valueOf("f07620");
		shape.getColor().set(someColor);
		NinePatchDrawable scr_bg = new NinePatchDrawable(shape);

		ScrollPane.ScrollPaneStyle ninePatchHolder = new ScrollPane.ScrollPaneStyle();
		ninePatchHolder.background = MainScreen.atlas.getDrawable("blank");
		ninePatchHolder.corner = MainScreen.atlas.getDrawable("blank");
		ninePatchHolder.vScroll = scr_bg;
		ninePatchHolder.vScrollKnob = MainScreen.atlas.getDrawable("knobYellowRounded4");
		scrollView = new ScrollPane(scrollContent, ninePatchHolder);
		scrollView.setFlickScroll(true);
		scrollView.setCancelTouchFocus(false);
		scrollView.setSmoothScrolling(true);
		scrollView.setFadeScrollBars(true);
		// Places no horizontal bar at the bottom and the vertical bar on the right. The later
		// setFadeScrollBars(false) overrides the earlier true, so the bars stay visible.
		scrollView.setScrollBarPositions(false, true);
		scrollView.setVariableSizeKnobs(false);
		scrollView.setFadeScrollBars(false);
		scrollView.setFillParent(true);

		Table lastRowTable = new Table();
		scrollHolder = lastRowTable;
		// Phones get a 200-wide holder, screenHeight minus twice the close button height plus 40
		// tall; tablets get 220 wide and screenHeight minus 60. For example, on a phone with
		// screenHeight 480 and a 60-high close button the height is 480 - 120 + 40 = 400.
		scrollHolder.setSize(((!game.isTablet) == true ? 200 : 220), (screenHeight - (((!game.isTablet) == true ? closeButton.getHeight() * 2 : 60)) + ((!game.isTablet) == true ? 40 : 0)));

		scrollHolder.addActor(scrollView);
		scrollHolder.setBackground(MainScreen.atlas.getDrawable("rounded30"));
		scrollHolder.setColor(Color.valueOf("ff9a69"));
		cardLayer = new Group();
		cardLayer.setSize(screenWidth, screenHeight);

		overlayLayer = new Group();

		whiteBox = new Image(game.skin.getRegion("boxWhite"));
		Effects.tintWithHex(gc, "ffdfd9", 1.0f, whiteBox);
		// The white box is 40 units larger than the world on each axis and centred, so it
		// overhangs each edge by 20 and leaves no visible border.
		whiteBox.setSize(screenWidth + 40, screenHeight + 40);
		whiteBox.setPosition(ActorAlignX.alignX(whiteBox, 2.0f, screenWidth / 2), screenHeight / 2 - whiteBox.getHeight() / 2);

		sunburst = new Image(game.skin.getRegion("sunburstGradationIn"));
		ActorMath.alignTo(sunburst, 2.0f, screenHeight / 2, sunburst, ActorAlignX.alignX(sunburst, 2.0f, screenWidth / 2));
		sunburst.setOrigin(1);
		sunburst.setColor(gc.hexToColor("ffbaad", 1.0f));
		congratsImage = new Image(gameData.atlas.getRegion("doctorGirlCongrats"));
		ActorMath.alignTo(congratsImage, 2.0f, screenHeight / 2, congratsImage, ActorAlignX.alignX(congratsImage, 2.0f, screenWidth / 2));
		congratsImage.setOrigin(1);
		congratsImage.setScale(0);
		// ScreenClickListener is given code 0 and this screen, so tapping the congratulations
		// picture is handled there.
		congratsImage.addListener(new ScreenClickListener(0, this));

		int closeFontSize = 20;
		if ((!game.isTablet) == true)
		{
			closeFontSize = 16;
		}
		labelFont = gc.createPlainFont(closeFontSize, 2.0f, Color.BLACK);

		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = labelFont;
		buttonStyle.up = MainScreen.atlas.getDrawable("rounded15");
		// When startIndex is 0 the text is looked up with index 3, otherwise with 0. The part
		// labels below always use index 3.
		titleLabel = new TextButton(game.strings.translate((startIndex == 0 ? 3 : 0), "close"), buttonStyle);
		titleLabel.setTransform(true);
		titleLabel.setScale(1.0f);
		titleLabel.setOrigin(1);
		titleLabel.setWidth(160.0f);
		titleLabel.setColor(Color.valueOf("27828b"));
		titleLabel.setPosition(screenWidth / 2 - titleLabel.getWidth() / 2, 30);
		titleLabel.addListener(new TitleClickListener(this));
		overlayLayer.addActor(whiteBox);
		overlayLayer.addActor(sunburst);
		overlayLayer.addActor(congratsImage);
		overlayLayer.addActor(titleLabel);
		// The whole overlay starts at scale 0, hidden; resetOverlay puts it back to scale 0 after
		// a round.
		overlayLayer.setScale(0);
		// The stage draws actors in the order they are added, so this sequence sets the layering:
		// background and bubbles at the back, then the anatomy image, body boxes, connector and
		// heart, then the list, buttons, overlay, confetti, star tail and banner on top.
		stage.addActor(blueBackground);

		for (int i = 0; i < 5; i++)
		{
			particles.add(new ParticleEffectActor("particleffects/bubbleColors.p"));
			// With five bubbles and six colours, i % colors.length is just i, so bubble k gets
			// colour k and the last colour is left to confetti.
			particles.peek().setTint(new float[]{colors[i % colors.length].r, colors[i % colors.length].g, colors[i % colors.length].b, colors[i % colors.length].a});
			particles.peek().setPosition(0, 0);
			stage.addActor(particles.peek());
		}
		stage.addActor(background);

		stage.addActor(anatomyImage);
		stage.addActor(cardLayer);
		stage.addActor(connectorImage);
		stage.addActor(heartImage);
		stage.addActor(scrollHolder);
		stage.addActor(bottomLayer);
		stage.addActor(sliderButton);
		stage.addActor(closeButton);
		stage.addActor(replayButton);
		stage.addActor(overlayLayer);
		confettiLayer = new Group();
		stage.addActor(confettiLayer);
		Array<ParticleEffectActor> confetti = this.confetti;
		// Cleared before refilling, so a repeat create() keeps exactly six confetti actors, all
		// starting at the top edge, y = screenHeight.
		confetti.clear();
		for (int i = 0; i < 6; i++)
		{
			confetti.add(new ParticleEffectActor("particleffects/convettiAnatomi.p"));
			confetti.peek().setTint(new float[]{colors[i % colors.length].r, colors[i % colors.length].g, colors[i % colors.length].b, colors[i % colors.length].a});
			confetti.peek().setPosition(0, screenHeight);
			confettiLayer.addActor(confetti.peek());
		}
		starTail = new ParticleEffectActor("particleffects/starTail.p");
		starTail.setPosition(-10, -10);
		stage.addActor(starTail);

		stage.addListener(new ClickListener()
		{
			@Override
			public final void touchDragged(InputEvent pc, float arg1, float arg2, int arg3)
			{
				super.touchDragged(pc, arg1, arg2, arg3);
				// The star tail follows the drag point in gold and restarts its effect on every
				// drag event. On release it is parked at (-10, -10), just off the bottom-left
				// corner.
				starTail.setPosition(arg1, arg2);
				Color tailColor = Color.GOLD;
				starTail.setTint(new float[]{tailColor.r, tailColor.g, tailColor.b, tailColor.a});
				starTail.effect.start();
			}

			@Override
			public final void touchUp(InputEvent pc, float arg1, float arg2, int arg3, int arg4)
			{
				super.touchUp(pc, arg1, arg2, arg3, arg4);
				starTail.setPosition(-10, -10);
			}
		});

		hudLayer = new PremiumBanner(game);
		stage.addActor(hudLayer);
		replayState = game.debugLabel;

		if (debugMode == true)
		{
			stage.addActor(replayState);
		}
		// Input goes to the stage first and then to the key listener, so key events reach
		// backKeyListener only if the stage does not handle them.
		Gdx.input.setInputProcessor(null);
		inputMux.addProcessor(stage);
		inputMux.addProcessor(backKeyListener);
		Gdx.input.setInputProcessor(inputMux);
		Gdx.input.setCatchKey(4, true);
		sessionId = game.buildAssetReport();
		// The stage starts invisible, waits 1 s, fades in over 1.8 s, then after 8 s more logs
		// "GameAnatomy", about 10.8 s after create() if the screen is still up.
		stage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.delay(1.0f), Actions.fadeIn(1.8f, Interpolation.linear), Actions.delay(8.0f), Actions.run(new Runnable()
		{
			@Override
			public final void run()
			{
				screenRouter.logEvent("GameAnatomy");
			}
		})));

		// the slider hint only plays during the first sessions
		boolean li = Integer.parseInt(game.settings.appOpened) > 3;
		// appOpened of 3 still plays the hint; 4 or more skips it.
		if (li == false)
		{
			// Two timelines run in parallel. One raises the slider by the close button's height
			// plus 1 and settles it 5 units down. The other pops its scale from 0.7 to 1.0 and, 14
			// s later (16 s after start), runs RepeatCallback with code 0.
			sliderButton.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, closeButton.getHeight() + 1, 0.5f, Interpolation.swingOut), Actions.delay(0.25f), Actions.moveBy(0, -5.0f, 0.25f, Interpolation.swingIn)),
					Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut), Actions.delay(14.0f), Actions.run(new RepeatCallback(0, AnatomyGameScreen.this)))));
		}

		int closeFontSize2 = 18;
		if ((!game.isTablet) == true)
		{
			closeFontSize2 = 16;
		}
		// labelFont now refers to this second, smaller font used by the part labels; the title
		// button keeps the first font through buttonStyle.
		labelFont = gc.createPlainFont(closeFontSize2, 1.0f, Color.DARK_GRAY);

		TextButton.TextButtonStyle buttonStyle2 = new TextButton.TextButtonStyle();
		buttonStyle2.font = labelFont;
		buttonStyle2.up = MainScreen.atlas.getDrawable("rounded15");
		pathLabel = new TextButton("", buttonStyle2);
		pathLabel.setColor(Color.DARK_GRAY);

		Array<Stack> rTables = rowTables;
		Array<Image> bImages = bodyImages;
		Array<TextButton> lBtns = labelButtons;
		// Runs after loadBodies has sorted bodies by name, so index i gives parts in alphabetical
		// order, and each part's label, row, box, pin vector and rectangle are appended at that
		// same i.
		for (int i = 0; i < bodies.size; i++)
		{
			// Spaced by 100 on x per part, so the third part (i = 2) gets (200, 0).
			pinTimers.add(new Vector2(i * 100, 0));
			frameCounters.add(new Rectangle());
			lBtns.add(new TextButton(game.strings.translate(3, bodies.get(i).name), buttonStyle2));
			lBtns.peek().setColor(colors[i % colors.length]);
			// Phone labels keep no label padding; tablet labels get -2 on every side, which draws
			// the text tighter to the button edge.
			lBtns.peek().getLabelCell().pad(((!game.isTablet) == true ? 0.0f : -2.0f));
			lBtns.peek().setName(bodies.get(i).name);
			lBtns.peek().setTransform(true);
			rTables.add(new Stack());
			rTables.peek().add(lBtns.peek());
			Cell rd2 = scrollContent.add(rTables.peek());
			rd2.width(140);
			rd2.pad(3.0f);
			rd2.row();
			bImages.add(new Image(MainScreen.atlas.getDrawable("rounded15")));
			bImages.peek().setColor(gc.hexToColor("ffffff", 0.4f));
			// The box is 120 wide and 10 shorter than its label, so a 40-high label gives a
			// 30-high box.
			bImages.peek().setSize(120.0f, lBtns.peek().getHeight() - 10.0f);
			cardLayer.addActor(bImages.peek());
			// parts left of the image centre get their box aligned to the part's right edge
			float boxX = (bodies.get(i).shape.getBoundingRectangle().x < ActorCenterX.of(anatomyImage, 2.0f, anatomyImage.getX()) ? bodies.get(i).shape.getBoundingRectangle().x + bodies.get(i).shape.getBoundingRectangle().width - bImages.peek().getWidth() : bodies.get(i).shape.getBoundingRectangle().x);
			// Example of the rule above: a part whose bounds start at x = 100 and are 150 wide
			// gets its 120-wide box at x = 130 when 100 lies left of the image centre, otherwise
			// at x = 100.
			ActorMath.alignTo(bImages.peek(), 2.0f, bodies.get(i).shape.getBoundingRectangle().y, bImages.peek(), boxX);
			// The listener keeps index i, which is valid in every per-part array filled in this
			// loop.
			lBtns.peek().addListener(new LabelSelectListener(this, i));
		}
		Actor raAnimation = scrollView;
		raAnimation.getX();
		raAnimation.getY();
		raAnimation.getWidth();
		raAnimation.getHeight();
		// Right-aligns the list 30 units from the right edge, less
		// MainScreen.getMaxScreenDimension(), and centres it vertically.
		scrollHolder.setPosition(screenWidth - scrollHolder.getWidth() - 30 - (MainScreen.getMaxScreenDimension() / 1), screenHeight / 2 - scrollHolder.getHeight() / 2);
	}

	public boolean debugMode;
	/**
	 * Set by a close-button tap and by dispose(); while set, the toggle button skips its press
	 * animation.
	 */
	public boolean transitioning;
	public InputMultiplexer inputMux;
	public ParticleActor bubbleActor;
	public BitmapFont labelFont;
	public GameData gameData;
	public Label replayState;
	public boolean replayed;
	public InputAdapter backKeyListener;
	/**
	 * Parsed from uiLanguage; 0 picks translation index 3 for the close label.
	 */
	public int startIndex;
	public PremiumBanner hudLayer;
	public Group overlayLayer;
	public Group bottomLayer;
	public Group cardLayer;
	public Image heartImage;
	public ParticleEffect assets;
	/**
	 * The close and replay buttons act only while this is true. Each tap clears it, and
	 * resetOverlay sets it again.
	 */
	public boolean finished;
	public Polygon shapeOne, shapeTwo;
	public ScrollPane scrollView;
	public Table scrollHolder;
	public ParticleEffectActor starTail;
	public Image blueBackground;
	public String[] pathParts;
	public Group confettiLayer;
	public Array<ParticleEffectActor> confetti = new Array<ParticleEffectActor>();
	// TaskRunnable2 case 2 (the end-of-round celebration) names the confetti list so.
	public final Array<ParticleEffectActor> particleEffects = confetti;
	// Set by TaskRunnable2 case 2 once the celebration sounds were started.
	public boolean celebrationDone;
	/** True once the end-of-round step (interstitial, or a hint sentence without one) has run. */
	public boolean adHandled;
	public Table scrollContent;
	/**
	 * rowTables, labelButtons, bodyImages, pinTimers and frameCounters hold one entry per body
	 * part, in bodies order.
	 */
	public Array<Stack> rowTables = new Array<Stack>();
	public String anatomyName;
	public Array<BodyPart> bodies;
	public Array<TextButton> labelButtons = new Array<TextButton>();
	public Array<Image> bodyImages = new Array<Image>();
	public Array<Vector2> pinTimers = new Array<Vector2>();
	public Array<Rectangle> frameCounters = new Array<Rectangle>();
	public String sessionId;
	public Array<ParticleEffectActor> particles = new Array<ParticleEffectActor>();
	public Stage stage;

	public final void resetOverlay()
	{
		// Stops label animations and returns each label to scale 1, so a later round starts from a
		// neutral size.
		for (int i = 0; i < labelButtons.size; i++)
		{
			labelButtons.get(i).clearActions();
			labelButtons.get(i).setScale(1);
		}
		// Every confetti actor is disposed but stays in the list.
		for (int i = 0; i < confetti.size; i++)
		{
			confetti.get(i).dispose();
		}
		congratsImage.setScale(0);
		titleLabel.setScale(1);
		// Re-arms the close and replay buttons, then hides the overlay at scale 0 and stops any
		// pending overlay and sunburst animations.
		finished = true;
		overlayLayer.setScale(0);
		overlayLayer.clearActions();
		sunburst.clearActions();
	}

	public final void loadBodies(Array o1, String filePath)
	{
		// Read the rigid bodies and their polygons from the json:
		JsonReader jsonReader = new JsonReader();
		// Expects a top-level rigidBodies array. Each body has a name and a polygons array, and
		// each polygon is a list of vertex objects with x and y.
		JsonValue rigidBodies = jsonReader.parse(Gdx.files.getFileHandle(filePath, Files.FileType.Internal)).get("rigidBodies");
		for (JsonValue body = rigidBodies.child; body != null; body = body.next)
		{
			String bodyName;
			if (body == null)
			{
				Errors.missingElement();
				return;
			}
			bodyName = body.getString("name");
			JsonValue polyAttr = body.get("polygons");
			for (polyAttr = polyAttr.child; polyAttr != null; polyAttr = polyAttr.next)
			{
				if (polyAttr == null)
				{
					Errors.missingElement();
					return;
				}
				// Each vertex object fills two slots, x then y, so a three-vertex polygon gives a
				// six-float array.
				float[] floatArray = new float[polyAttr.size * 2];
				JsonValue attrs = polyAttr.child;
				int nextInd = 0;
				for (; attrs != null; attrs = attrs.next)
				{
					if (attrs == null)
					{
						Errors.missingElement();
						return;
					}
					floatArray[nextInd++] = attrs.getFloat("x");
					floatArray[nextInd++] = attrs.getFloat("y");
				}

				Polygon pr = new Polygon(floatArray);
				float width = anatomyImage.getWidth();
				// Both scales are raised by the image width and the position is shifted by the
				// image's x and y, so the transformed vertices follow the anatomy image's size and
				// placement. dirty() makes the next transformed read recompute from the new scale
				// and position.
				pr.setScale(pr.getScaleX() + width, pr.getScaleY());
				pr.setScale(pr.getScaleX(), pr.getScaleY() + width);
				pr.dirty();
				System.out.println(bodyName);
				System.out.println(pr.getX() + " -x- " + pr.getY());
				pr.setPosition(pr.getX() + anatomyImage.getX(), pr.getY());
				pr.setPosition(pr.getX(), pr.getY() + anatomyImage.getY());
				pr.dirty();
				// Every polygon becomes its own BodyPart, so a body with several polygons adds
				// several entries with the same name.
				BodyPart bp = new BodyPart();
				bp.name = bodyName;
				if (!bodyName.equalsIgnoreCase(lastPartName))
				{
					lastPartName = bodyName;
				}
				bp.shape = pr;
				o1.add(bp);
			}
		}
		// Sorting uses BodyPart.compareTo, so parts end up in name order before any per-part
		// arrays are built from them.
		o1.sort();

		// Load the sound of each body part and the shared cheer sounds.
		MainScreen game = this.game;
		// This loop reads the bodies field, not o1, so callers must pass bodies itself for each
		// part's sound to be queued.
		for (int i = 0; i < bodies.size; i++)
		{
			if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), bodies.get(i).name, game, game.assets.assetManager, Sound.class) == false)
			{
				MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), bodies.get(i).name, game, game.assets.assetManager, Sound.class);
			}
		}
		// Each shared cheer sound is queued only if not already loaded, so repeat calls do not
		// queue it twice. finishLoading at the end blocks until every queued sound is ready.
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class) == false)
		{
			MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager, Sound.class) == false)
		{
			MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager, Sound.class);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/cheers", game, game.assets.assetManager, Sound.class) == false)
		{
			MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/misc/cheers", game, game.assets.assetManager, Sound.class);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/funnyYay", game, game.assets.assetManager, Sound.class) == false)
		{
			MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/misc/funnyYay", game, game.assets.assetManager, Sound.class);
		}
		game.assets.assetManager.finishLoading();
	}

	public final void fadeBodyImages(float delay, float duration)
	{
		for (int i = 0; i < bodyImages.size; i++)
		{
			// Each body box waits delay seconds, then fades to alpha 0.4 over duration seconds;
			// fadeBodyImages(0.5f, 0.2f) reaches 0.4 at 0.7 s.
			bodyImages.get(i).addAction(Actions.sequence(Actions.delay(delay), Actions.alpha(0.4f, duration, Interpolation.fade)));
		}
	}

	public static final class BodyPart implements Comparable<BodyPart>
	{
		public String name;
		public Polygon shape;

		// bodies.sort() orders the parts by name.
		@Override
		public final int compareTo(BodyPart other)
		{
			// Plain String ordering, so it is case-sensitive and capitals sort before lower case.
			return name.compareTo(other.name);
		}
	}

	@Override
	public final void dispose()
	{
		MainScreen game = this.game;
		// Setting transitioning first stops the toggle button animating while resources are
		// released.
		transitioning = true;
		for (ParticleEffectActor item : particles)
		{
			item.dispose();
		}

		starTail.dispose();
		labelFont.dispose();
		assets.dispose();
		gameData.closeButtonImage = null;
		gameData.atlas.dispose();
		gameData.uiTexture.dispose();
		gameData.iconTexture.dispose();
		gameData.panelTexture.dispose();
		game.assets.unloadCommonSounds();
		game.assets.stopSounds();
		AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager);
		AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager);

		// Mirrors loadBodies: each part sound, and the yay, blink, cheers and funnyYay sounds, is
		// unloaded only when currently loaded.
		for (int i = 0; i < bodies.size; i++)
		{
			if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), bodies.get(i).name, game, game.assets.assetManager, Sound.class) == true)
			{
				AlignHelper.unload(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), bodies.get(i).name, game, game.assets.assetManager);
			}
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class) == true)
		{
			AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager, Sound.class) == true)
		{
			AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/cheers", game, game.assets.assetManager, Sound.class) == true)
		{
			AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/misc/cheers", game, game.assets.assetManager);
		}
		if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/funnyYay", game, game.assets.assetManager, Sound.class) == true)
		{
			AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/misc/funnyYay", game, game.assets.assetManager);
		}
		// Lets the asset manager finish its queue before the stage and its actors are disposed
		// last.
		game.assets.assetManager.finishLoading();
		stage.dispose();
	}

	@Override
	public final void pause()
	{
	}

	@Override
	public final void render()
	{
		// Actions advance before drawing, so each frame shows the state after this frame's
		// animations.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height)
	{
		// With StretchViewport the world size stays fixed, so resizing only changes the stretch,
		// not the layout figures.
		stage.getViewport().update(width, height);
	}

	@Override
	public final void resume()
	{
		MainScreen game = this.game;
		// After a pause the asset manager is stepped once, then finishLoading blocks until every
		// queued asset is loaded again.
		game.assets.assetManager.update();
		game.assets.assetManager.finishLoading();
	}

	@Override
	public final void update()
	{
		// The bubble actor is advanced here, separately from stage.act in render().
		bubbleActor.act(Gdx.graphics.getDeltaTime());
		if (debugMode == true)
		{
			Label label = replayState;
			// In debug mode the label is refreshed each update with the asset report captured in
			// sessionId at create().
			StringBuilder sb = new StringBuilder().append(sessionId);
			DebugPrinter.print(game, sb, label);
		}
	}

	@Override
	public final void fromMainActivity(int keyCode)
	{
	}
}
