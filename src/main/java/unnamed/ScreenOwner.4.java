package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

/**
 * Screen state and behaviour for picking a consonant or blend on a two-column keyboard and then
 * tapping syllable tiles to hear them. The tiles sit in rows of three or four, and they animate
 * out and back in whenever the chosen key changes.
 */
public final class ScreenOwner extends BaseScreen {
    public int buttonSize;
    /**
     * Per-tile countdown in seconds before update starts moving that tile. After each pass,
     * entries 0 to 19 are reset to 0.04 times the index, so the array needs at least 20 entries.
     */
    public float[] pulseTimers;
    public SoundEffect2 celebrationEffect;
    public ParticleActor starAnimActor;
    public ParticleActor bottomTimer;
    public LabelButton answerLabel;
    public ImageButton headerIcon;
    public ImageActor leftArrow;
    public ImageButton capsToggle;
    public PremiumBanner hud;
    public GameStage stage;
    public ImageButton header;
    public CeSoundHolder ceSound;
    public SoundEffect2 audioClip;
    public LabelButton[] letterLabels;
    public SoundEffect2 endEffect;
    public LabelButton[] syllableLabels;
    /**
     * Chooses whether rebuildKeyboard shows the keys in upper or lower case.
     */
    public boolean uppercase = false;
    public TextLabel infoLabel;
    /**
     * When set, tapping a tile plays phonicsSounds or a special c sound instead of letterSounds,
     * and animateCurrentLetter skips the extra 0.4 second delay.
     */
    public boolean hintsOn;
    public String counterText;
    public ImageButton capButton;
    public ImageActor pageOne;
    public SoundEffect2[] letterSounds;
    public ImageActor pageTwo;
    public SoundEffect2[] phonicsSounds;
    public ImageActor pageThree;
    public SoundEffect2 ceSoundActor;
    public SoundEffect2 ciSound;
    public SoundEffect2 cSound;
    public float screenWidth;
    public ButtonTable badge;
    public FrameAnimationSprite mascot;
    public ButtonTable contentTable;
    public ParticleEffect particleEffect;
    public PanelStyles scrollPane;
    public SkinAssets skin;
    public SoundEffect2 dingSound;
    /**
     * Keyboard keys, in the same order as letterLabels and the LetterKeyTouchListener indices.
     * Entries longer than two characters are blends, and that length decides between pushLetters
     * and popLetters and sets the tile z-index.
     */
    public final String[] consonants = new String[]{"b", "c", "ch", "d", "f", "g", "h", "j", "k", "l",
            "ll", "m", "n", "ñ", "p", "r", "s", "t", "v", "w", "x", "y", "z", "bla", "bra", "cla", "cra", "dra", "fla",
            "fra", "gla", "gra", "pla", "pra", "tra"};
    public int charCounter = 0;
    /**
     * Per-tile progress along its motion curve, raised by frame delta up to 1. When the last tile
     * reaches 1, every entry has 1 subtracted, which keeps any overshoot.
     */
    public float[] letterProgress;
    /**
     * Row (tile index divided by 3) of the most recently tapped answer tile. A change triggers
     * fadeInTile on that row's first tile.
     */
    public int playIndex;
    public TweenAnimator animator;
    public ActorNode actor;
    public String currentConsonant;
    public final float normalSpeed;
    /**
     * Delay in seconds used before and after each letter bounce. It is compared with normalSpeed
     * to pick the mouth animation variant on tap.
     */
    public float currentScale;
    public final int firstPauseState;
    /**
     * While state equals lastState, or equals firstPauseState for the keyboard only, taps do
     * nothing apart from the base listener call.
     */
    public final int lastState;
    public int state;
    public final float[] baseYs;
    public float offsetX;
    public float offsetY;
    public float buttonWidth;
    public float buttonHeight;
    public float buttonSpacing;
    /**
     * idleAnimations[0] is the fallback tile tint. mouthAnimations holds one tint per row, indexes
     * 0 to 4.
     */
    public final Color[] idleAnimations;
    public final Color[] mouthAnimations;
    /**
     * Set during a key change or tile tap. While set, further taps on keys and tiles are ignored.
     */
    public boolean inputLocked;
    public final float scrollSpeed;
    public long idleStartTime;
    public long idleTimeout;
    public boolean idleTriggered;
    /**
     * Number of syllable tiles. Only 15 (rows of three) and 20 (rows of four) get sizes in
     * setupKeys and row tints in animateCurrentLetter.
     */
    public int buttonCount;
    /**
     * Grows by 0.2 for each sounded tile. Once it reaches 1.0, advanceProgress(1) runs and the
     * score returns to 0.
     */
    public float progressScore;
    public boolean debugMode;
    public boolean finished;
    /**
     * Per tile, index i: the curve in constraintGroups, the point the tile is placed at in
     * actionPoolE, and the point in endPositions passed to the curve each frame.
     */
    public final ObjectArray<CurveSpline<Vector2>> constraintGroups;
    public final ObjectArray<Vector2> anchorPairs8;
    public final ObjectArray<Vector2> anchorPairs16;
    public final ObjectArray<Vector2> actionPoolE;
    public final ObjectArray<Vector2> endPositions;
    /**
     * isAnimating drives the tile loop in update. When flipped is false the pass shrinks and tilts
     * tiles out; when true it grows them in.
     */
    public boolean isAnimating;
    public boolean flipped;
    public int activeLetterIndex;
    public boolean disposed;
    /**
     * Key indices above this value are refused while the platform is not unlocked.
     */
    public int choiceThreshold;
    public int rowCounter;
    public int letterIndex;
    public float bounceScale;
    public float extraOffset;
    public int attempts;
    public final MainScreen app;
    public final BillingInterface audioManager2;
    public final AdsController assetManager;
    /**
     * Schedules a bounce on the tile at letterIndex: wait currentScale plus extraOffset, then over
     * 0.3s fade to full alpha, tint to its row colour and scale to bounceScale. It then waits
     * currentScale again and runs AfterTileAction with this screen.
     */
    public final void animateCurrentLetter() {
        if (this.app.isTablet) {
            this.bounceScale = 1.15f;
        } else {
            this.bounceScale = 1.2f;
        }
        this.extraOffset = 0.0f;
        // Indices 1, 4, 7, 10 and 13 are the middle tile of each row of three. If the tile before
        // it reads y, rr or w, the key is short and hints are off, the bounce waits 0.4s longer.
        if (((((this.letterIndex == 1) || (this.letterIndex == 4)) || (this.letterIndex == 7)) || (this.letterIndex == 10)) || (this.letterIndex == 13)) {
            if (((currentConsonant.length() <= 2) && (((ActorPositioner.matches(this.syllableLabels[this.letterIndex - 1], "y") || ActorPositioner.matches(this.syllableLabels[this.letterIndex - 1], "rr")) || ActorPositioner.matches(this.syllableLabels[this.letterIndex - 1], "w")) && !hintsOn))) {
                this.extraOffset = 0.4f;
            } else {
                this.extraOffset = 0.0f;
            }
        }
        // Blend keys raise the tile to z-index 19, short keys to 14.
        this.syllableLabels[this.letterIndex].setZIndex((this.currentConsonant.length() <= 2) ? 14 : 19);
        // Alignment 1 is libGDX's centre, so the bounce scales around the tile's middle.
        this.syllableLabels[this.letterIndex].setOrigin(1);
        Actor label = this.syllableLabels[this.letterIndex];
        DelayAction delay = Actions.delay(this.currentScale + this.extraOffset);
        AlphaAction fadeInAction = Actions.alpha(1.0f, 0.3f, Interpolation.n);
        // Default tint, which stays in place when buttonCount is neither 15 nor 20.
        Color color = this.idleAnimations[0];
        int i = this.letterIndex;
        int i2 = this.buttonCount;
        // Row number picks the tint. With 15 tiles, index 7 falls in 6 to 8, giving
        // mouthAnimations[2]. With 20 tiles, index 7 falls in 4 to 7, giving mouthAnimations[1].
        if (i2 == 15) {
            if ((i < 0) || (i > 2)) {
                if ((i < 3) || (i > 5)) {
                    if ((i < 6) || (i > 8)) {
                        if ((i < 9) || (i > 11)) {
                            if ((i < 12) || (i > 14)) {
                                color = this.idleAnimations[0];
                            } else {
                                color = this.mouthAnimations[4];
                            }
                        } else {
                            color = this.mouthAnimations[3];
                        }
                    } else {
                        color = this.mouthAnimations[2];
                    }
                } else {
                    color = this.mouthAnimations[1];
                }
            } else {
                color = this.mouthAnimations[0];
            }
        } else {
            if (i2 == 20) {
                if ((i < 0) || (i > 3)) {
                    if ((i < 4) || (i > 7)) {
                        if ((i < 8) || (i > 11)) {
                            if ((i < 12) || (i > 15)) {
                                if ((i < 16) || (i > 19)) {
                                    color = this.idleAnimations[0];
                                } else {
                                    color = this.mouthAnimations[4];
                                }
                            } else {
                                color = this.mouthAnimations[3];
                            }
                        } else {
                            color = this.mouthAnimations[2];
                        }
                    } else {
                        color = this.mouthAnimations[1];
                    }
                } else {
                    color = this.mouthAnimations[0];
                }
            }
        }
        ColorAction colorAction = Actions.color(color, 0.3f, Interpolation.n);
        ScaleToAction scaleAction = Actions.scaleTo(this.bounceScale, this.bounceScale, 0.3f, Interpolation.n);
        ParallelAction parallelAction = Actions.parallel(fadeInAction, colorAction, scaleAction);
        DelayAction delay2 = Actions.delay(this.currentScale);
        RunnableAction run = Actions.run(new AfterTileAction(this));
        label.addAction(Actions.sequence(delay, parallelAction, delay2, run));
    }
    @Override
    public final void update() {
        // The idle flag is set once elapsed nanoseconds pass idleTimeout and the clock restarts.
        // Nothing in update clears the flag again.
        if (!this.idleTriggered && (System.nanoTime() - this.idleStartTime) > this.idleTimeout) {
            this.idleTriggered = true;
            this.idleStartTime = System.nanoTime();
        }
        // Both particle actors are advanced by the shared frame delta.
        this.starAnimActor.act(App.timer.delta);
        this.bottomTimer.act(App.timer.delta);
        if (debugMode) {
            TextLabel label = this.infoLabel;
            StringBuilder stringBuilder = new StringBuilder().append(this.counterText);
            DebugPrinter.print(app, stringBuilder, label);
        }
        this.actor.update();
        this.mascot.update();
        this.particleEffect.update();
        // The mascot drifts 0.05 units left per frame. Once it is a full width past the left edge,
        // it re-enters 100 units beyond screenWidth.
        this.mascot.setPosition(this.mascot.getX() - 0.05f, this.mascot.getY());
        if (this.mascot.getX() <= (-this.mascot.getWidth())) {
            this.mascot.setPosition(this.screenWidth + 100, this.mascot.getY());
        }
        // The three page images scroll left by scrollSpeed each frame and wrap once fully off
        // screen. pageOne restarts one width past screenWidth, the other two at screenWidth.
        this.pageOne.setPosition(this.pageOne.getX() - this.scrollSpeed, this.pageOne.getY());
        if (this.pageOne.getX() <= (-this.pageOne.getWidth())) {
            this.pageOne.setPosition(this.screenWidth + this.pageOne.getWidth(), this.pageOne.getY());
        }
        this.pageTwo.setPosition(this.pageTwo.getX() - this.scrollSpeed, this.pageTwo.getY());
        if (this.pageTwo.getX() <= (-this.pageTwo.getWidth())) {
            this.pageTwo.setPosition(this.screenWidth, this.pageTwo.getY());
        }
        this.pageThree.setPosition(this.pageThree.getX() - this.scrollSpeed, this.pageThree.getY());
        if (this.pageThree.getX() <= (-this.pageThree.getWidth())) {
            this.pageThree.setPosition(this.screenWidth, this.pageThree.getY());
        }
        if (isAnimating) {
            for (int i = 0; i < buttonCount; i++) {
                // A tile only starts moving once its staggered countdown has reached zero.
                if (this.pulseTimers[i] > 0.0f) {
                    float[] fArr = this.pulseTimers;
                    fArr[i] = fArr[i] - App.timer.delta;
                }
                if (this.pulseTimers[i] <= 0.0f) {
                    if (this.letterProgress[i] < 1.0f) {
                        float[] fArr2 = this.letterProgress;
                        // Progress rises by frame delta, so one tile's motion lasts about one
                        // second after its countdown ends.
                        fArr2[i] = fArr2[i] + App.timer.delta;
                        // The eased progress is passed to the tile's curve, first with its
                        // placement point in actionPoolE and then with its end point.
                        this.constraintGroups.get(i).set(this.actionPoolE.get(i), MainScreen.easingCurves.interpolate(this.letterProgress[i], 0.0f));
                        this.constraintGroups.get(i).apply(this.endPositions.get(i), MainScreen.easingCurves.interpolate(this.letterProgress[i], 0.0f));
                        // The placement point is converted to the tile's parent coordinates by
                        // subtracting the parent's position. It is also lowered by half the tile
                        // height so the point marks the tile's vertical middle.
                        this.syllableLabels[i].setPosition(DelayedPosition.slide(this.syllableLabels[i], 2.0f, this.actionPoolE.get(i).x - this.syllableLabels[i].getParent().getX()), (this.actionPoolE.get(i).y - this.syllableLabels[i].getParent().getY()) - (this.syllableLabels[i].getHeight() / 2.0f));
                        if (this.flipped) {
                            // The grow-in pass scales with the eased progress. The shrink-out pass
                            // scales by one minus the eased value and tilts from 10 degrees at
                            // progress 0 to 9 at progress 1.
                            this.syllableLabels[i].setScale(MainScreen.easingCurves.interpolate(this.letterProgress[i], 0.0f));
                        } else {
                            this.syllableLabels[i].setScale(1.0f - MainScreen.easingCurves.interpolate(this.letterProgress[i], 0.2f));
                            this.syllableLabels[i].setRotation(10.0f - ((this.letterProgress[i] * 1.0f) / 1.0f + 0.0f));
                        }
                    }
                }
                // Only the last tile is checked because it has the longest countdown, 0.04 times
                // (buttonCount minus 1), and so finishes last.
                if (i == (this.buttonCount - 1) && this.letterProgress[this.buttonCount - 1] >= 1.0f) {
                    for (int j = 0; j < buttonCount; j++) {
                        float[] fArr3 = this.letterProgress;
                        fArr3[j] = fArr3[j] - 1.0f;
                    }
                    for (int i5 = 0; i5 < 20; i5++) {
                        float[] fArr4 = this.pulseTimers;
                        fArr4[i5] = (float) (0.04f * i5);
                    }
                    isAnimating = false;
                    // A finished grow-in pass unlocks input, resets the mouth animation,
                    // re-enables the header icon and clears tile tilt. A finished shrink-out pass
                    // hides every tile at scale 0, switches to grow-in and calls loadLesson for
                    // the new key.
                    if (this.flipped) {
                        inputLocked = false;
                        flipped = false;
                        this.actor.setAnimation(0, 1);
                        this.headerIcon.setDisabled(false);
                        for (int a = 0; a < buttonCount; a++) {
                            this.syllableLabels[a].setRotation(0.0f);
                        }
                    } else {
                        for (int a = 0; a < buttonCount; a++) {
                            this.syllableLabels[a].setScale(0.0f);
                        }
                        flipped = true;
                        loadLesson();
                    }
                    updateConstraints();
                }
            }
        }
    }
    /**
     * For 15 or 20 tiles, each tile gets buttonWidth by buttonSpacing, except the last tile of a
     * row, which gets buttonHeight by buttonSpacing. Each tile also gets its colour from
     * tileColorAt and its index as its name. Any other count leaves the tiles untouched.
     */
    public final void setupKeys(int count) {
        if (count == 15) {
            for (int i = 0; i < count; i++) {
                // the last tile of each row of three is sized differently
                if ((i != 2) && (i != 5) && (i != 8) && (i != 11) && (i != 14)) {
                    syllableLabels[i].setSize(buttonWidth, buttonSpacing);
                } else {
                    syllableLabels[i].setSize(buttonHeight, buttonSpacing);
                }
                syllableLabels[i].setColor(tileColorAt(i));
                syllableLabels[i].setName(String.valueOf(i));
            }
        }
        if (count == 20) {
            for (int j = 0; j < count; j++) {
                // the last tile of each row of four is sized differently
                if ((j != 3) && (j != 7) && (j != 11) && (j != 15) && (j != 19)) {
                    syllableLabels[j].setSize(buttonWidth, buttonSpacing);
                } else {
                    syllableLabels[j].setSize(buttonHeight, buttonSpacing);
                }
                syllableLabels[j].setColor(tileColorAt(j));
                syllableLabels[j].setName(String.valueOf(j));
            }
        }
    }
    public final void clearAnswer() {
        this.answerLabel.setText("");
    }
    public final void rebuildKeyboard() {
        // Old keys are cleared and dropped before new ones are built, so none from a previous
        // build stay attached.
        if (this.letterLabels != null) {
            for (int i = 0; i < this.letterLabels.length; i++) {
                this.letterLabels[i].clear();
                this.letterLabels[i] = null;
            }
        }
        this.contentTable.clearChildren();
        // One key per consonant. Each listener captures the key's index into consonants.
        this.letterLabels = new LabelButton[this.consonants.length];
        this.rowCounter = 0;
        this.buttonSize = 60;
        for (int i2 = 0; i2 < this.consonants.length; i2++) {
            if (this.consonants[i2].length() > 2) {
                letterLabels[i2] = new LabelButton(this.consonants[i2], skin.letterStyle);
            } else {
                letterLabels[i2] = new LabelButton(this.consonants[i2], skin.letterStyle);
            }
            if (uppercase) {
                this.letterLabels[i2].setText(this.consonants[i2].toUpperCase());
            } else {
                this.letterLabels[i2].setText(this.consonants[i2].toLowerCase());
            }
            this.letterLabels[i2].clearListeners();
            this.letterLabels[i2].setTransform(true);
            this.letterLabels[i2].setOrigin(1);
            this.letterLabels[i2].setColor(TextHelper.parseHexColor("59ecfb", 1.0f));
            this.letterLabels[i2].setSize(this.buttonSize, this.buttonSize);
            this.letterLabels[i2].addListener(new LetterKeyTouchListener(i2));
            if (i2 % 2 == 0) {
                // Keys are placed two per row, and rowCounter triggers row() after every second
                // key. For example, keys 0 and 1 form row one and keys 2 and 3 form row two.
                this.contentTable.add(this.letterLabels[i2]).x(5.0f).z(this.buttonSize).k(this.buttonSize).r(0.0f);
            } else {
                this.contentTable.add(this.letterLabels[i2]).x(5.0f).z(this.buttonSize).k(this.buttonSize);
            }
            this.rowCounter++;
            if (this.rowCounter == 2) {
                this.contentTable.padRight(0.0f).row();
                this.rowCounter = 0;
            }
        }
        // After a rebuild the first key, b, is selected and becomes current.
        this.highlightChoice(0);
        this.activeLetterIndex = 0;
        this.currentConsonant = this.consonants[0];
    }
    public final void showHint() {
        // The hint only plays for stage level 3 or lower. Integer.parseInt throws if stageLevel is
        // not a whole number.
        if (Integer.parseInt(this.app.progress.stageLevel) > 3) {
            return;
        }
        Actor actor = this.capsToggle;
        // After 1.5s the caps toggle rises by the header height plus 1 and settles 5 units down,
        // while it pops from scale 0.7 back to 1. After another 14s it runs TaskDispatcher2 with 5
        // and this screen.
        actor.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0.0f, this.header.getHeight() + 1.0f, 0.5f, Interpolation.m), Actions.delay(0.25f), Actions.moveBy(0.0f, -5.0f, 0.25f, Interpolation.h)), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.m), Actions.delay(14.0f), Actions.run(new TaskDispatcher2(5, this)))));
    }
    public final void syncMusicState() {
        // Ads are hidden when the launcher reports the platform unlocked and shown otherwise. The
        // cast throws ClassCastException if audioManager2 is not an AndroidLauncher.
        if (((AndroidLauncher) audioManager2).skuConfig.isUnlocked(this.app.platformType)) {
            this.assetManager.hideAds();
        } else {
            this.assetManager.showAds();
        }
    }
    /**
     * Touch handling for one keyboard key, identified by its index into consonants and
     * letterLabels.
     */
    public final class LetterKeyTouchListener extends TouchListener {
        public final int index;
        public LetterKeyTouchListener(int index) {
            this.index = index;
        }
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The key shrinks to 0.9 on press only when the screen accepts input and the key is
            // not already current.
            if (((state == lastState) || (state == firstPauseState)) || inputLocked) {
                return super.touchDown(event, x, y, pointer, button);
            } else {
                if (currentConsonant.equalsIgnoreCase(consonants[this.index])) {
                    return super.touchDown(event, x, y, pointer, button);
                } else {
                    letterLabels[this.index].addAction(Actions.scaleTo(0.9f, 0.9f));
                    return super.touchDown(event, x, y, pointer, button);
                }
            }
        }
        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            MainScreen origin = app;
            String[] keys = consonants;
            if (((state == lastState) || (state == firstPauseState)) || inputLocked) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            if (disposed) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            if (currentConsonant.equalsIgnoreCase(consonants[this.index])) {
                System.out.println("return 123");
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            // Locked keys make the HUD blink and restore the pressed key to full size, and the
            // selection stays as it was.
            if (!origin.launcher.skuConfig.isUnlocked(origin.platformType) && (this.index > choiceThreshold)) {
                super.touchUp(event, x, y, pointer, button);
                hud.blink(true);
                letterLabels[this.index].addAction(Actions.scaleTo(1.0f, 1.0f));
                return;
            }
            // Input stays locked from here until update finishes the grow-in pass.
            inputLocked = true;
            System.out.println("------------------------------> previous active keyboard: " + keys[activeLetterIndex]);
            // The previous key's length decides the call. A short key leads to pushLetters with
            // the old consonant, a blend to popLetters.
            if (keys[activeLetterIndex].length() <= 2) {
                origin.assets.pushLetters(currentConsonant);
                currentConsonant = keys[this.index];
                highlightChoice(this.index);
            } else {
                origin.assets.popLetters(currentConsonant);
                currentConsonant = keys[this.index];
                highlightChoice(this.index);
            }
            activeLetterIndex = this.index;
            System.out.println("------------------------------> current active keyboard: " + keys[activeLetterIndex]);
            dingSound.play();
            headerIcon.setDisabled(true);
            actor.clearActions();
            // The key scales back over 0.5s before the star effect starts.
            letterLabels[this.index].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.m), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    starAnimActor.emitter.start();
                    if (!disposed) {
                        for (int i = 0; i < 3; i++) {
                            // Three DelayedRun tasks for this screen are scheduled at 0.1, 0.3 and
                            // 0.5 seconds.
                            Scheduler.schedule(new DelayedRun(ScreenOwner.this), (i * 0.2f) + 0.1f);
                        }
                    }
                    actor.setAnimation(7, 1);
                    actor.setFrame(0);
                    // A pass already running is left alone. Otherwise update starts moving the
                    // tiles from its next frame.
                    if (isAnimating) {
                        return;
                    }
                    isAnimating = true;
                }
            })));
            super.touchUp(event, x, y, pointer, button);
        }
    }
    /**
     * Touch handling for one syllable tile, identified by its index into syllableLabels and the
     * sound arrays.
     */
    public final class AnswerKeyTouchListener extends TouchListener {
        public final int index;
        public AnswerKeyTouchListener(int index) {
            this.index = index;
        }
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The tile shrinks to 0.9 on press only when input is open and the round is not
            // finished.
            if (((state == lastState) || inputLocked) || finished) {
                return super.touchDown(event, x, y, pointer, button);
            } else {
                syllableLabels[this.index].addAction(Actions.scaleTo(0.9f, 0.9f));
                return super.touchDown(event, x, y, pointer, button);
            }
        }
        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Releases that end a scroll pan, or arrive after disposal, play nothing.
            if (scrollPane.isPanning() || disposed) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            if (((state == lastState) || inputLocked) || finished) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            inputLocked = true;
            actor.clearActions();
            int i2 = this.index;
            // Tile index divided by 3 gives its row. Tapping tile 7, for example, moves playIndex
            // to row 2 and fades in tile 6.
            if (playIndex != (i2 / 3)) {
                playIndex = i2 / 3;
                fadeInTile(syllableLabels[i2 / 3 * 3], 0.2f);
            }
            // Mouth animation 6 uses variant 0 at normal speed and variant 1 otherwise.
            actor.setAnimation(6, currentScale == normalSpeed ? 0 : 1);
            syllableLabels[this.index].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.u), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    int theAnswer = index;
                    // With hints on, the sound is chosen in this order. ce or ci with accent 0
                    // play their own sounds. A c at tile 3 or 6 plays cSound for accent 0, 1 or 2.
                    // A c at tile 0, 9, 12 or 15 with accent 0 loads phonics/c. A g at tile 3 or 6
                    // plays cSound. Everything else plays phonicsSounds for the tile.
                    if (hintsOn) {
                        if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("ce")
                                && app.progress.accent.equalsIgnoreCase("0")) {
                            ceSoundActor.play();
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("ci")
                                && app.progress.accent.equalsIgnoreCase("0")) {
                            ciSound.play();
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("c")
                                && app.progress.accent.equalsIgnoreCase("0") && ((theAnswer == 3) || (theAnswer == 6))) {
                            System.out.println("theAnswer ---3232- >" + theAnswer);
                            cSound.play();
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("c")
                                && app.progress.accent.equalsIgnoreCase("0")
                                && ((theAnswer == 0) || (theAnswer == 9) || (theAnswer == 12) || (theAnswer == 15))) {
                            System.out.println("theAnswer ---3232- >" + theAnswer);
                            // The phonics c file is only loaded and played when the loader reports
                            // that it exists.
                            if (app.assets.loader.exists(((app.getSoundDirectory() + "/phonics/c") + app.getAudioExtension()))) {
                                ((SoundEffect2) AssetFactory.load(app, new StringBuilder(app.getSoundDirectory()).append("/phonics/c"), app.assets.loader, SoundEffect2.class)).play();
                            } else {
                                System.out.println("c is not loaded");
                            }
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("c")
                                && (app.progress.accent.equalsIgnoreCase("1") || app.progress.accent.equalsIgnoreCase("2"))
                                && ((theAnswer == 3) || (theAnswer == 6))) {
                            System.out.println("theAnswer ---gggg- >" + theAnswer);
                            cSound.play();
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("g")
                                && ((theAnswer == 3) || (theAnswer == 6))) {
                            System.out.println("theAnswer -0vvc--- >" + theAnswer);
                            cSound.play();
                        } else {
                            System.out.println("theAnswer ---ggdddddddddddddgg- >" + theAnswer);
                            phonicsSounds[theAnswer].play();
                        }
                        progressScore = progressScore + 0.2f;
                        actor.changeMouth(syllableLabels[theAnswer].getText().toString(), MainScreen.fontFactory.getVoice());
                    } else {
                        // Without hints, only ce and ci with accent 0 get their own sounds. Every
                        // other tile plays letterSounds at its index.
                        if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("ce")
                                && app.progress.accent.equalsIgnoreCase("0")) {
                            ceSoundActor.play();
                        } else if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("ci")
                                && app.progress.accent.equalsIgnoreCase("0")) {
                            ciSound.play();
                        } else {
                            letterSounds[theAnswer].play();
                        }
                        progressScore = progressScore + 0.2f;
                        // The letter h uses the hh mouth shape; every other tile passes its own
                        // text.
                        if (syllableLabels[theAnswer].getText().toString().toLowerCase().equalsIgnoreCase("h")) {
                            actor.changeMouth("hh", MainScreen.fontFactory.getVoice());
                        } else {
                            actor.changeMouth(syllableLabels[theAnswer].getText().toString(), MainScreen.fontFactory.getVoice());
                        }
                    }
                }
            }), Actions.delay(0.5f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    // The score check runs 0.5s after the sound, and input is then unlocked for
                    // the next tap.
                    if (progressScore >= 1.0f) {
                        advanceProgress(1);
                        progressScore = 0.0f;
                    }
                    actor.setAnimation(0, 1);
                    inputLocked = false;
                }
            })));
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
