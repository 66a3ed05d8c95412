package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Games menu #2, the words game ("Juego de palabras"), created by ScreenSwitchTask behind
 * LoadingScreen(2, ..). A round: play shows a word of the word-maker's lists (ResumeableScreen)
 * as its syllables, which slide into their row, and says one of them; the child taps it before
 * the timer runs out. A right syllable sends a star to the bonus bar (the score, 1 or 2 by the
 * time left); a full bar (10) brings a new chick into the pen and the chick food falls. A wrong
 * syllable or the timer's end counts as such. The pen (BONUS2, the count of chicks) and the
 * answer history (SCORES2: "1" right, "2" wrong, "3" timeout, "9" empty) are saved through
 * SaveManager. The rules left open are GameOneScreen's, with a word's syllables in place of
 * letters and the chick in place of the fish.
 */
public final class GameTwoScreen extends BaseScreen implements ScoresListener {
    public final MainScreen game;
    public final AdsController ads;
    public final BillingInterface billing;
    public Stage stage;
    public InputMultiplexer multiplexer;
    /** True while the chick food falls (DispatchRunnable case 3 starts it). */
    public boolean paused;
    /** Cleared when a round's syllables are set out (TaskDispatcher2 case 3); no music plays here. */
    public boolean useMusic;
    /** True while the screen does something a tap must not break into. */
    public boolean busy;
    /** True while the star flies to the bonus bar. */
    public boolean cardRotating;
    public boolean disposed;
    public boolean roundActive;
    public boolean answered;
    /** Points towards the next chick: 1 or 2 for each right syllable, 10 at most. */
    public int score;
    public final int maxChicks = 10;
    public float maxY;
    public float worldWidth;
    public float worldHeight;
    /** The syllables of a round and where each one rests in syllableRow. */
    public TextButton[] syllableButtons = new TextButton[0];
    public float[] buttonX = new float[0];
    public String word;
    public String[] syllables;
    public int targetIndex;
    public float accuracy;
    /** The chick pen: one ChickSprite per chick won. */
    public Group syllableGroup;
    public Group syllableRow;
    public ProgressBar bonusBar;
    public ProgressRing timerRing;
    public Sound wrongSound;
    public Sound tickSound;
    public Sound rewardSound;
    public Sound chickSound;
    public Sound eatingSound;
    public ChickSprite chickActor;
    public Skin chickSkin;
    public ImageButton playButton;
    public ImageButton backButton;
    public ScoresButton scoresButton;
    public ScoresDialog scoresDialog;
    public Label titleLabel;
    public BitmapFont titleFont;
    public BitmapFont syllableFont;
    public TextButton.TextButtonStyle syllableStyle;
    public ParticleEffectActor trailActor1;
    public Sparkle sparkleActor1;
    public FoodEffect foodEffectActor;
    /** The word lists of the word-maker game, read from its screen object (not shown). */
    public ResumeableScreen wordSource;
    public final StringBuilder historyLog = new StringBuilder();
    public final Vector2 starP0 = new Vector2();
    public final Vector2 starP1 = new Vector2();
    public final Vector2 starP2 = new Vector2();
    public final Vector2 starP3 = new Vector2();
    public final Vector2 starPos = new Vector2();
    public final CatmullRomSpline<Vector2> starPath = new CatmullRomSpline<>(new Vector2[]{starP0, starP1, starP2, starP3}, false);
    public float starTime;

    /** A particle effect that can be started again from its beginning. */
    public static final class RestartableEffect extends ParticleEffect {
        public final void restart() {
            // Same as reset(); clears the effect's state so it plays again from the start.
            reset();
        }
    }

    /** The chick food effect as an actor. */
    public static final class FoodEffect extends Actor {
        public final RestartableEffect effect = new RestartableEffect();

        public FoodEffect(String path) {
            // The effect's images are looked up from the root of the internal files.
            effect.load(Gdx.files.internal(path), Gdx.files.internal(""));
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The effect follows the actor's position every frame; setPosition on the actor alone
            // would not move the particles.
            effect.setPosition(getX(), getY());
            effect.update(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // parentAlpha is ignored, so fading this actor does not fade the particles.
            effect.draw(batch);
        }
    }

    public GameTwoScreen(MainScreen game, AdsController ads, BillingInterface billing) {
        // Only stores the collaborators; everything else is built in create().
        this.game = game;
        this.ads = ads;
        this.billing = billing;
    }

    @Override
    public final void create() {
        MainScreen app = game;
        AssetManager manager = app.assets.assetManager;
        app.assets.loadChickSkin();
        app.assets.loadGameAssets();
        // "chick" and "chickEating" are not queued here; manager.get throws unless they were
        // queued and loaded before.
        String[] clips = {"/wrong", "/click", "/yay"};
        for (String clip : clips) {
            String path = app.getSoundDirectory() + clip + app.getAudioExtension();
            // Queued only when missing, so a clip already loaded is not queued again.
            if (!manager.isLoaded(path, Sound.class)) {
                manager.load(path, Sound.class);
            }
        }
        // Blocks until every queued asset is loaded; the get calls below need that.
        manager.finishLoading();
        wrongSound = manager.get(app.getSoundDirectory() + "/wrong" + app.getAudioExtension(), Sound.class);
        tickSound = manager.get(app.getSoundDirectory() + "/click" + app.getAudioExtension(), Sound.class);
        rewardSound = manager.get(app.getSoundDirectory() + "/yay" + app.getAudioExtension(), Sound.class);
        chickSound = manager.get(app.getSoundDirectory() + "/chick" + app.getAudioExtension(), Sound.class);
        eatingSound = manager.get(app.getSoundDirectory() + "/chickEating" + app.getAudioExtension(), Sound.class);
        // Its constructor only sets fields (and hides the banner, which is set again below).
        wordSource = new ResumeableScreen(app, ads, billing);

        stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        // The FitViewport's world size, i.e. the design size, not the window's pixels.
        float width = worldWidth = stage.getWidth();
        float height = worldHeight = stage.getHeight();
        maxY = height / 2.0F;

        titleFont = TextHelper.createFont(32, "ttf/MilkyNice.ttf");
        // The title's language is languageIndex when uiLanguage is "0", else 0.
        int language = app.settings.uiLanguage.equalsIgnoreCase("0") ? app.languageIndex : 0;
        titleLabel = new Label(app.strings.translate(language, "titleGameTwoScores"), new Label.LabelStyle(titleFont, Color.valueOf("5a3d2b")));
        titleLabel.setPosition(width / 2.0F - titleLabel.getWidth() / 2.0F, height - titleLabel.getHeight() - 30.0F);

        chickSkin = new Skin();
        // skin/chick.pack must already be in the manager; dispose unloads it.
        chickSkin.addRegions(manager.get("skin/chick.pack", TextureAtlas.class));
        chickActor = new ChickSprite(chickSkin);
        chickActor.setScale(1.2F);
        // Starts two of its widths left of the screen and walks in at the end of create().
        chickActor.setPosition(-chickActor.getWidth() * 2.0F, 110.0F);

        // Saved state: the count of chicks in the pen, '#', the answer history ("9" when empty).
        String[] parts = app.settings.buildScores(2).split("#");
        historyLog.append(parts[1].equalsIgnoreCase("9") ? "" : parts[1]);
        syllableGroup = new Group();
        // parseInt throws on a non-numeric count; a saved count above 10 still shows only 10
        // chicks.
        int chicks = Math.min(Integer.parseInt(parts[0]), maxChicks);
        for (int i = 0; i < chicks; i++) {
            syllableGroup.addActor(newPenChick(i));
        }
        syllableRow = new Group();

        TextureAtlas gamePack = manager.get("skin/game.pack", TextureAtlas.class);
        syllableFont = TextHelper.createFont(56, "ttf/MilkyNice.ttf");
        syllableStyle = new TextButton.TextButtonStyle();
        syllableStyle.font = syllableFont;
        syllableStyle.fontColor = Color.WHITE;
        syllableStyle.disabledFontColor = Color.LIGHT_GRAY;
        // tint returns a new drawable, so up and disabled do not share a tint.
        syllableStyle.up = new TextureRegionDrawable(app.skin.getRegion("boxWhite")).tint(Color.valueOf("4fabee"));
        syllableStyle.disabled = new TextureRegionDrawable(app.skin.getRegion("boxWhite")).tint(Color.GRAY);

        // The bonus bar shows the score towards the next chick (game one's fish counter); with a
        // full pen it is not shown.
        BaseDrawable barBack = (BaseDrawable) new TextureRegionDrawable(app.skin.getRegion("boxWhite")).tint(Color.valueOf("5a3d2b"));
        BaseDrawable barFill = (BaseDrawable) new TextureRegionDrawable(app.skin.getRegion("boxWhite")).tint(Color.valueOf("f7c531"));
        // Minimum width 0 lets the fill shrink to nothing at value 0; the 20 height matches the
        // bar's bounds.
        barBack.setMinHeight(20.0F);
        barBack.setMinWidth(0.0F);
        barFill.setMinHeight(20.0F);
        barFill.setMinWidth(0.0F);
        ProgressBar.ProgressBarStyle barStyle = new ProgressBar.ProgressBarStyle(barBack, null);
        barStyle.knobBefore = barFill;
        // Range 0 to 10 in whole steps, the same as score.
        bonusBar = new ProgressBar(0.0F, 10.0F, 1.0F, false, barStyle);
        bonusBar.setAnimateDuration(0.3F);
        bonusBar.setBounds(width - 230.0F, height - 60.0F, 200.0F, 20.0F);
        bonusBar.setVisible(syllableGroup.getChildren().size < maxChicks);

        timerRing = new ProgressRing(Color.SCARLET, Color.BROWN);
        // Centred vertically on the bar: its middle is 10 above the bar's y, half the bar's
        // height.
        timerRing.setPosition(bonusBar.getX() - timerRing.getWidth() - 20.0F, bonusBar.getY() + 10.0F - timerRing.getHeight() / 2.0F);
        // When the timer runs out, the syllables are locked and the timeout counts (game one's
        // rule); play is usable again after 3 seconds.
        timerRing.listener = new ProgressListener() {
            @Override
            public final void onComplete() {
                GameTwoScreen screen = GameTwoScreen.this;
                for (TextButton button : screen.syllableButtons) {
                    button.setDisabled(true);
                }
                screen.roundActive = false;
                new TaskRunner(2, screen).run();
                new DispatchRunnable4(2, screen).run();
                // "3" is the timeout mark in the history.
                screen.historyLog.append("3");
                screen.saveProgress();
                screen.chickActor.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new TaskRunnable5(4, screen))));
            }
        };

        sparkleActor1 = new Sparkle(gamePack.findRegion("sparkle"));
        sparkleActor1.setVisible(false);
        trailActor1 = new ParticleEffectActor("particleffects/starTail.p");
        // The trail effect is started once here and only shown or hidden afterwards.
        trailActor1.effect.start();
        trailActor1.setVisible(false);
        foodEffectActor = new FoodEffect("fishFood.pe");
        foodEffectActor.setPosition(width / 2.0F, 140.0F);
        foodEffectActor.setVisible(false);

        ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
        playStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
        playStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");
        playButton = new ImageButton(playStyle);
        playButton.setPosition(width - playButton.getWidth() - 30.0F, 20.0F);
        // Disabled until the chick's walk-in task runs at the end of create().
        playButton.setDisabled(true);
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // isDisabled is checked too, because a disabled ImageButton still receives clicks.
                if (busy || playButton.isDisabled()) {
                    return;
                }
                game.playClickSound();
                // In a round, play says the asked syllable again; else it starts a round.
                if (roundActive) {
                    saySyllable(targetIndex);
                } else {
                    startRound();
                }
            }
        });

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = MainScreen.atlas.getDrawable("backButton");
        backButton = new ImageButton(backStyle);
        backButton.setPosition(20.0F, 20.0F);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // busy stays set after this; only askSyllable and code 8002 in fromMainActivity
                // clear it.
                if (!busy) {
                    busy = true;
                    game.playClickSound();
                    leaveScreen();
                }
            }
        });

        scoresButton = new ScoresButton(app);
        scoresButton.setPosition(30.0F, height - scoresButton.getHeight() - 20.0F);
        scoresButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!busy) {
                    busy = true;
                    game.playClickSound();
                    scoresDialog.show();
                }
            }
        });
        int languageMode = Integer.parseInt(app.settings.language);
        // The scores title uses language 3 when settings.language is "0", else 0; the on-screen
        // title at the top goes by uiLanguage instead.
        scoresDialog = new ScoresDialog(app, app.strings.translate(languageMode == 0 ? 3 : 0, "titleGameTwoScores"), 2, this);

        // Add order is draw and hit order: the scores dialog last covers everything; the star and
        // sparkle fly over the chick and pen.
        stage.addActor(titleLabel);
        stage.addActor(syllableRow);
        stage.addActor(bonusBar);
        stage.addActor(timerRing);
        stage.addActor(syllableGroup);
        stage.addActor(chickActor);
        stage.addActor(foodEffectActor);
        stage.addActor(trailActor1);
        stage.addActor(sparkleActor1);
        stage.addActor(playButton);
        stage.addActor(backButton);
        stage.addActor(scoresButton);
        stage.addActor(scoresDialog);

        multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);
        // Key code 4 is Android's back key; caught so it does not close the app.
        Gdx.input.setCatchKey(4, true);
        // billing must be an AndroidLauncher, or this cast throws.
        if (((com.obbetia.learntoread.es.android.android.AndroidLauncher) billing).skuConfig.isPremium(app.platformType)) {
            ads.hideBanner();
        } else {
            ads.showBanner();
        }
        // The chick walks in; then play can start the first round.
        chickActor.addAction(Actions.sequence(Actions.moveTo(80.0F, 110.0F, 1.5F), Actions.run(new TaskRunnable5(4, this))));
    }

    /** The i-th chick of the pen, in its place along the ground. */
    public final ChickSprite newPenChick(int i) {
        ChickSprite chick = new ChickSprite(chickSkin);
        chick.setScale(0.6F);
        // 60 apart from x 260: chick 0 at 260, chick 9 at 800.
        chick.setPosition(260.0F + i * 60.0F, 20.0F);
        return chick;
    }

    /**
     * Starts a round: a word of the list that fits the pen (game one's bands: 0 to 2 chicks the
     * first list, 3 to 4 the second, 5 or more the third), its syllables as buttons that slide into
     * their row, and one of them asked.
     */
    public final void startRound() {
        busy = true;
        playButton.setDisabled(true);
        int chicks = syllableGroup.getChildren().size;
        // Chick counts 0 to 2 pick the first list, 3 and 4 the second, 5 and more the third; each
        // list must be non-empty.
        String[] words = chicks <= 2 ? wordSource.levelOneWords : chicks < 5 ? wordSource.levelTwoWords : wordSource.levelThreeWords;
        word = words[MathUtils.random(0, words.length - 1)].toLowerCase();
        // The previous round's syllables are handed to loadLetterSounds before the array is
        // replaced.
        if (syllables != null) {
            game.assets.loadLetterSounds(syllables);
        }
        // Words hold their syllables joined by '^': "ca^sa" gives {"ca", "sa"}.
        syllables = word.split("\\^");
        game.assets.loadSyllableAssets(syllables);
        // Blocks until the syllable clips just queued are loaded, so saySyllable can find them.
        game.assets.assetManager.finishLoading();
        int count = syllables.length;
        // Buttons 160 wide with 20-unit gaps, the row centred on the world's width.
        float rowWidth = count * 160.0F + (count - 1) * 20.0F;
        syllableButtons = new TextButton[count];
        buttonX = new float[count];
        for (int i = 0; i < count; i++) {
            TextButton button = new TextButton(syllables[i], syllableStyle);
            button.setSize(160.0F, 100.0F);
            button.setTransform(true);
            button.setOrigin(1);
            button.setDisabled(true);
            button.addListener(new SyllableListener(i));
            // Steps of 180 (width plus gap): with 3 syllables they sit at W/2 - 260, W/2 - 80 and
            // W/2 + 100.
            buttonX[i] = worldWidth / 2.0F - rowWidth / 2.0F + i * 180.0F;
            // Starts at the top edge, above the visible world, and slides down into its place.
            button.setPosition(buttonX[i], worldHeight);
            syllableButtons[i] = button;
        }
        targetIndex = MathUtils.random(0, count - 1);
        answered = false;
        // askSyllable runs 0.9 seconds after the two tasks.
        syllableRow.addAction(Actions.sequence(Actions.run(new TaskDispatcher2(3, this)), Actions.run(new DispatchTask2(4, this)), Actions.delay(0.9F),
                Actions.run(new Runnable() {
            @Override
            public final void run() {
                askSyllable();
            }
        })));
    }

    /** The syllables are in place: the asked one is said and the timer runs 7 seconds (game one's onVoiceFinished). */
    public final void askSyllable() {
        roundActive = true;
        saySyllable(targetIndex);
        for (TextButton button : syllableButtons) {
            button.setDisabled(false);
        }
        playButton.setDisabled(false);
        timerRing.start(7);
        busy = false;
    }

    /** Says a syllable of the round, from the clips loadSyllableAssets queued. */
    public final void saySyllable(int index) {
        AssetManager manager = game.assets.assetManager;
        String syllable = syllables[index];
        String spanish = game.getSoundDirectory() + "/sukukata/es/" + syllable + game.getAudioExtension();
        String path = game.getSoundDirectory() + "/sukukata/" + game.fixAccents(syllable) + game.getAudioExtension();
        // The Spanish clip is preferred when language is "0" and it is loaded; otherwise the
        // accent-fixed path is used, and if neither is loaded nothing plays.
        if (game.settings.language.equalsIgnoreCase("0") && manager.isLoaded(spanish, Sound.class)) {
            path = spanish;
        }
        if (manager.isLoaded(path, Sound.class)) {
            manager.get(path, Sound.class).play();
        }
    }

    /** Slides each syllable to its place in the row (TaskRunnable10 case 2 does the moving). */
    public final void moveSyllablesIntoPlace() {
        new TaskRunnable10(2, this).run();
    }

    /** Puts the round's syllables into the row, in order. */
    public final void rebuildSyllableButtons() {
        syllableRow.clearChildren();
        for (TextButton button : syllableButtons) {
            syllableRow.addActor(button);
        }
    }

    /** A right syllable: the chick is glad, and after 1 second the star flies from it to the bonus bar. */
    public final void answerRight(TextButton button) {
        new LevelAction(4, this).run();
        // The star starts at the centre of the tapped button.
        float startX = button.getX() + button.getWidth() / 2.0F;
        float startY = button.getY() + button.getHeight() / 2.0F;
        sparkleActor1.setPosition(startX - sparkleActor1.getWidth() / 2.0F, startY - sparkleActor1.getHeight() / 2.0F);
        sparkleActor1.setVisible(true);
        trailActor1.setPosition(startX, startY);
        // The curve of game one's stars: control 1 a third of the way across and 100 above the
        // start, control 2 two thirds across and down by half the span.
        starP0.set(startX, startY);
        starP3.set(bonusBar.getX() + bonusBar.getWidth() / 2.0F, bonusBar.getY() + bonusBar.getHeight() / 2.0F);
        // Example: start (100, 200), bar centre (1000, 600): span 900, control 1 (400, 300),
        // control 2 (700, -250). With the bar to the left the span is negative and control 2 lies
        // above the start.
        float span = starP3.x - starP0.x;
        starP1.set(starP0.x + span / 3.0F, starP0.y + 100.0F);
        starP2.set(starP0.x + span * 2.0F / 3.0F, starP0.y - span / 2.0F);
        starTime = 0.0F;
        // With room in the pen the star flies to the bar; with a full pen ExecuteRunnable runs
        // instead.
        Runnable flight = syllableGroup.getChildren().size < maxChicks ? new TaskRunnable6(4, this) : new ExecuteRunnable(2, this);
        sparkleActor1.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(flight)));
    }

    /** A wrong syllable: the wrong sound, the chick's sad turn, and play again after 2 seconds. */
    public final void answerWrong() {
        new TaskRunnable7(1, this).run();
        new DispatchRunnable4(2, this).run();
        // "2" is the wrong-answer mark in the history.
        historyLog.append("2");
        saveProgress();
        chickActor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new TaskRunner5(4, this))));
    }

    /**
     * The star has reached the bonus bar: the right answer counts; while the pen has room the
     * score grows by 2 for an answer in the first half of the time, else by 1, and at 10 a chick
     * joins the pen. Play is usable again 2 seconds later.
     */
    public final void starLanded() {
        // The right answer counts in the history even when the pen is full.
        historyLog.append("1");
        saveProgress();
        if (syllableGroup.getChildren().size < maxChicks) {
            // Capped at 10: a score of 9 plus 2 gives 10.
            score = Math.min(score + (accuracy >= 50.0F ? 2 : 1), 10);
            bonusBar.setValue(score);
            if (score >= 10) {
                addChick();
            }
        }
        chickActor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new TaskRunner5(4, this))));
    }

    /** A new chick pops into the pen and the chick food falls for 2 seconds. */
    public final void addChick() {
        // The new chick's index is the current count, so it lands right of the last one: the fifth
        // (index 4) at x 500.
        ChickSprite chick = newPenChick(syllableGroup.getChildren().size);
        // Starts at scale 0 and bounces up to the pen's 0.6.
        chick.setScale(0.0F);
        chick.addAction(Actions.scaleTo(0.6F, 0.6F, 0.8F, Interpolation.bounceOut));
        syllableGroup.addActor(chick);
        chickSound.play();
        // Saved at once, so the new chick is kept even if the game is left before the round ends.
        saveProgress();
        new DispatchRunnable(3, this).run();
        eatingSound.play();
        foodEffectActor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                // Clearing paused hides the food on the next update.
                paused = false;
            }
        })));
        // With room left, the two tasks run 1 and 2.5 seconds later; with a full pen the bar fades
        // out and stays hidden.
        if (syllableGroup.getChildren().size < maxChicks) {
            bonusBar.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new TaskRunnable9(4, this)), Actions.delay(1.5F),
                    Actions.run(new DispatchRunnable2(3, this))));
        } else {
            bonusBar.addAction(Actions.sequence(Actions.delay(2.0F), Actions.fadeOut(0.8F), Actions.visible(false)));
        }
    }

    /** Writes the pen (BONUS2) and the history (SCORES2, "9" when empty). */
    public final void saveProgress() {
        SaveManager data = game.settings;
        data.bonus2 = String.valueOf(syllableGroup.getChildren().size);
        // "9" stands for an empty history, the same mark create() reads back as empty.
        data.scores2 = historyLog.length() == 0 ? "9" : historyLog.toString();
        data.save();
    }

    @Override
    public final void onScoresReset() {
        // Only the history is cleared; the chicks in the pen stay.
        historyLog.setLength(0);
        saveProgress();
    }

    /** Back to the games menu, as GameOneScreen leaves: through the offline screen or an ad by the ad status. */
    public final void leaveScreen() {
        final MainScreen app = game;
        // Preloads an ad before any switch.
        ads.preload();
        // Status 3 goes through the offline screen, status 1 through an interstitial; any other
        // status goes straight to the menu.
        if (app.getAdStatus() == 3) {
            app.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, app), new LoadingScreen(-1, ads, billing, app));
        } else if (app.getAdStatus() == 1) {
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    app.activityHolder.switchScreen(new CricketMenuScreen(app, ads, billing), new LoadingScreen(-1, ads, billing, app));
                }
            });
        } else {
            app.activityHolder.switchScreen(new CricketMenuScreen(app, ads, billing), new LoadingScreen(-1, ads, billing, app));
        }
    }

    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /** Moves the flying star along its curve (1 second) with the trail behind it; shows the food while it falls. */
    @Override
    public final void update() {
        // The food is shown exactly while paused is set.
        foodEffectActor.setVisible(paused);
        if (cardRotating) {
            // Advances only during a flight; the time is clamped to 1 below so the star never
            // overshoots.
            starTime += Gdx.graphics.getDeltaTime();
            // A non-continuous four-point Catmull-Rom: t from 0 to 1 traces starP1 to starP2,
            // while starP0 and starP3 set the direction at each end.
            starPath.valueAt(starPos, Math.min(starTime, 1.0F));
            sparkleActor1.setPosition(starPos.x - sparkleActor1.getWidth() / 2.0F, starPos.y - sparkleActor1.getHeight() / 2.0F);
            trailActor1.setPosition(starPos.x, starPos.y);
            if (starTime >= 1.0F) {
                // Cleared before starLanded, so a landing runs only once per flight.
                cardRotating = false;
                trailActor1.setVisible(false);
                sparkleActor1.setVisible(false);
                starLanded();
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void pause() {
        // Saved on pause, so progress survives the app being closed in the background.
        saveProgress();
    }

    @Override
    public final void resume() {
        // Completes any loads still queued when the app comes back.
        game.assets.assetManager.finishLoading();
    }

    @Override
    public final void fromMainActivity(int code) {
        if (code == 8002) {
            busy = false;
        }
        if (code == 8010) {
            leaveScreen();
        }
    }

    @Override
    public final void dispose() {
        // Set before anything is released.
        disposed = true;
        stage.dispose();
        titleFont.dispose();
        syllableFont.dispose();
        chickSkin.dispose();
        // The food effect's ParticleEffect is not part of the stage's resources and needs its own
        // dispose.
        foodEffectActor.effect.dispose();
        trailActor1.dispose();
        scoresButton.effect.dispose();
        AssetManager manager = game.assets.assetManager;
        if (syllables != null) {
            // The last round's syllables go to loadLetterSounds, as at the start of a round.
            game.assets.loadLetterSounds(syllables);
        }
        // Unloaded only when loaded, because AssetManager.unload throws for a name it does not
        // hold.
        if (manager.isLoaded("skin/chick.pack", TextureAtlas.class)) {
            manager.unload("skin/chick.pack");
        }
    }

    /**
     * Taps on one syllable of the row. The first tap of a round while the timer runs is the
     * answer (right when its syllable is the one asked); any other tap only says that syllable.
     */
    public final class SyllableListener extends ClickListener {
        public final int index;

        public SyllableListener(int index) {
            this.index = index;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            final GameTwoScreen screen = GameTwoScreen.this;
            if (screen.busy) {
                return;
            }
            // Outside a running round, after the answer, or once the timer has stopped, a tap only
            // says its syllable.
            if (!screen.roundActive || screen.answered || !screen.timerRing.running) {
                screen.saySyllable(index);
                return;
            }
            // Flags are set before the 0.7 second press animation, so a second tap during it only
            // says its syllable.
            screen.answered = true;
            screen.roundActive = false;
            screen.playButton.setDisabled(true);
            for (TextButton button : screen.syllableButtons) {
                button.setDisabled(true);
            }
            ProgressRing ring = screen.timerRing;
            ring.running = false;
            // The share of time left: progress 0.3 gives 70, which earns 2 points in starLanded;
            // 50 or more gives 2.
            screen.accuracy = (1.0F - ring.progress) * 100.0F;
            ring.elapsed = ring.duration;
            final TextButton chosen = screen.syllableButtons[index];
            // Compares the text, not the index, so in a word like "pa^pa" either "pa" is right.
            final boolean right = screen.syllables[index].equalsIgnoreCase(screen.syllables[screen.targetIndex]);
            chosen.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.2F, Interpolation.smooth), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut),
                    Actions.run(new Runnable() {
                @Override
                public final void run() {
                    if (right) {
                        screen.answerRight(chosen);
                    } else {
                        screen.answerWrong();
                    }
                }
            })));
        }
    }
}
