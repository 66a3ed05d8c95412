/*
 * Runs a syllable lesson screen that fills a left counter and then a right counter toward
 * targetCount, drawing each as a label plus a bar. addProgress feeds animateSyllableCard, which
 * places a floating card over a tile and calls bounceActor; bounceActor plays the badge
 * celebration once a side is full. Platform codes arrive through fromMainActivity, which can
 * finish the lesson or pause it and then refresh the buttons through updateButtons. finishLesson
 * logs the session and fades the stage out before exiting. dispose sets the disposed flag, then
 * releases sounds and unloads the audio sets the lesson loaded.
 */
package unnamed;

public final class ScreenOwner extends BaseScreen {
    public int buttonSize;
    public Scheduler audioClip;
    public GameButton leftTile;
    public AssetBundle musicPlayer;
    public GameButton nextButton;
    /**
     * Left-side progress; addProgress fills this side up to targetCount before any amount goes to
     * rightCount.
     */
    public int leftCount;
    public AssetBundle donutAnim;
    /**
     * Right-side progress; it only grows once leftCount has reached targetCount.
     */
    public int rightCount;
    public GameButton speedButton;
    public TextLabel leftCounter;
    public TextLabel rightCounter;
    public ImageActor leftProgressBar;
    public ImageActor leftProgressBar2;
    public ImageActor rightProgressBar;
    public ImageActor rightProgressBar2;
    public ImageActor leftArrow;
    public ImageActor middleSyllableCard;
    public ImageActor rightSyllableCard;
    public ActorGroup2 pauseMenu;
    public Scheduler celebrationSound;
    public GameSettings2 purchaseManager;
    public GameButton headerActor;
    public ImageActor leftBox;
    public ImageActor rightBox;
    public ImageActor badge;
    public GameStage stage;
    public Callback callback;
    public InputRouter multiplexer;
    public Scheduler clickSound;
    public CustomButton[] letterLabels;
    public CustomButton[] syllableLabels;
    public boolean uppercase;
    public boolean hintsOn;
    public GameButton capButton;
    public Scheduler[] letterSounds;
    public Scheduler[] phonicsSounds;
    public Scheduler ceSoundActor;
    public Scheduler ciSound;
    public Scheduler cSound;
    public ButtonTable popupTable;
    public SkinAssets skin;
    public float[] letterProgress;
    public TweenAnimator animator;
    public GameButton letterNameButton;
    public ActorNode actor;
    /**
     * Holds 35 entries: single letters and digraphs of at most two characters, then three-letter
     * clusters. dispose picks its unload path from the length of the entry at activeLetterIndex,
     * so that index must stay within 0 to 34.
     */
    public final String[] consonants = { "b", "c", "ch", "d", "f", "g", "h", "j", "k", "l", "ll", "m", "n", "\u00f1", "p", "r",
            "s", "t", "v", "w", "x", "y", "z", "bla", "bra", "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla",
            "pra", "tra" };
    public String currentConsonant;
    public final float normalSpeed;
    public float currentScale;
    public final int firstPauseState;
    public final int lastState;
    /**
     * Compared against lastState and firstPauseState in updateButtons and fromMainActivity; any
     * other value counts as the active state.
     */
    public int state;
    /**
     * The per-side goal. With zero, addProgress returns at once, because the total of 0 is already
     * at least 0, so the bar division never runs.
     */
    public int targetCount;
    public final ActorSet<AnchorPoint> anchorPairs0;
    public final ActorSet<AnchorPoint> anchorPairs1;
    public final ActorSet<AnchorPoint> anchorPairs2;
    public final ActorSet<AnchorPoint> anchorPairs3;
    public final ActorSet<AnchorPoint> anchorPairs4;
    public final ActorSet<AnchorPoint> anchorPairs5;
    public final ActorSet<AnchorPoint> anchorPairs6;
    public final ActorSet<AnchorPoint> anchorPairs7;
    public final ActorSet<AnchorPoint> anchorPairs8;
    public final ActorSet<AnchorPoint> anchorPairs9;
    public final ActorSet<AnchorPoint> anchorPairs10;
    public final ActorSet<AnchorPoint> anchorPairs11;
    public final ActorSet<AnchorPoint> anchorPairs12;
    public final ActorSet<AnchorPoint> anchorPairs13;
    public final ActorSet<AnchorPoint> anchorPairs14;
    public final ActorSet<AnchorPoint> anchorPairs15;
    public final ActorSet<AnchorPoint> anchorPairs16;
    public final ActorSet<AnchorPoint> anchorPairs17;
    public final ActorSet<AnchorPoint> anchorPairs18;
    public final ActorSet<AnchorPoint> anchorPairs19;
    public final ActorSet<AnchorPoint> anchorPairs20;
    public boolean isAnimating;
    public int activeLetterIndex;
    public boolean flipped2;
    public boolean disposed;
    public boolean adShowing;
    public float bounceScale;
    public int columnCount;
    public int attempts;
    public int nextTileIndex;
    public final GameApp app;
    public final BillingInterface audioManager2;
    public final AdsController assetManager;

    /**
     * The amount is also passed to animateSyllableCard as its card selector. So amounts 1, 2 and 3
     * show the left, middle or right card, and any other amount only updates the counter and bar,
     * with no card or bounce.
     */
    public final void addProgress(final int amount) {
        int total = this.leftCount + this.rightCount;
        // Both sides are full once the total reaches twice the target. For example, target 5 with
        // 5 and 5 gives 10, so later calls change nothing and log nothing.
        if(total >= this.targetCount * 2) {
            return;
        }
        if(this.leftCount < this.targetCount) {
            // Overshoot is clamped below, and the surplus is dropped rather than moved to the
            // right side. For example, 4 + 3 with target 5 becomes 5, not 5 plus 2 on the right.
            this.leftCount += amount;
            if(this.leftCount >= this.targetCount) {
                this.leftCount = this.targetCount;
                // Enables the left tile as soon as the left side completes; in this screen it is
                // re-enabled nowhere else.
                this.leftTile.setDisabled(false);
            }

            this.leftCounter.updateText(this.leftCount + "/" + this.targetCount);
            // pack resizes the label to the new text before its width is used to center it under
            // the box.
            this.leftCounter.pack();

            float boxX = this.leftBox.getX();
            float boxCenter = LayoutMath.centerX(this.leftBox, 2.0F, boxX);
            this.leftCounter.setPosition(
                    AssetChecker2.leftOf(this.leftCounter, 2.0F, boxCenter),
                    this.leftBox.getY() - 15.0F
            );
            float barWidth = this.leftProgressBar.getWidth() - 2.0F;
            // Fill length is count / target times the inner width; the float cast avoids integer
            // division. For example, a width of 202 gives an inner width of 200, and 2 of 5 gives
            // 0.4 × 200 = 80.
            BarFill.fill(2.0F, (float)this.leftCount / this.targetCount * barWidth, this.leftProgressBar, this.leftProgressBar2);
            this.animateSyllableCard(amount, 1);
        } else {
            this.rightCount += amount;
            if(this.rightCount >= this.targetCount) {
                this.rightCount = this.targetCount;
                // The right side completing is what enables the next button.
                this.nextButton.setDisabled(false);
            }

            this.rightCounter.updateText(this.rightCount + "/" + this.targetCount);
            this.rightCounter.pack();

            float boxX = this.rightBox.getX();
            float boxCenter = LayoutMath.centerX(this.rightBox, 2.0F, boxX);
            this.rightCounter.setPosition(
                    AssetChecker2.leftOf(this.rightCounter, 2.0F, boxCenter),
                    this.rightBox.getY() - 15.0F
            );
            float barWidth = this.rightProgressBar.getWidth() - 2.0F;
            // The first bar argument here is rightProgressBar, while the left branch passes
            // leftProgressBar for its own bar.
            BarFill.fill(2.0F, (float)this.rightCount / this.targetCount * barWidth, this.rightProgressBar, this.rightProgressBar2);
            this.animateSyllableCard(amount, 2);
        }
        // Runs after either branch, so every accepted call reports both current counts.
        this.app.analytics.logProgress(String.valueOf(this.leftCount), 2, String.valueOf(this.rightCount));
    }

    @Override
    public final void dispose() {
        // Set before any release so other code can check it while teardown is under way.
        this.disposed = true;
        this.musicPlayer.release();
        this.donutAnim.release();
        // Assumes both sound arrays hold at least 15 slots; empty slots are skipped. Each sound is
        // stopped before release so nothing keeps playing a freed clip.
        for (int i = 0; i < 15; ++i) {
            if (this.letterSounds[i] != null) {
                this.letterSounds[i].stop();
                this.letterSounds[i].release();
            }
            if (this.phonicsSounds[i] != null) {
                this.phonicsSounds[i].stop();
                this.phonicsSounds[i].release();
            }
        }
        final Scheduler ceSoundActor = this.ceSoundActor;
        if (ceSoundActor != null) {
            ceSoundActor.release();
        }
        final Scheduler ciSound = this.ciSound;
        if (ciSound != null) {
            ciSound.release();
        }
        final Scheduler cSound = this.cSound;
        if (cSound != null) {
            cSound.release();
        }
        final GameApp app = this.app;
        final SpanishAudioLoader w = app.audioLoader;
        final String[] vowelLetters = w.vowelLetters;
        System.out.println("unloadAIUEO: ");
        // Each path is checked with isLoaded before unload, so vowels that were never loaded are
        // left alone.
        for (int j = 0; j < vowelLetters.length; ++j) {
            if (AssetChecker2.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(vowelLetters[j]).append(""), SpanishAudioLoader.audioExt, w.assetManager)) {
                MessageFormatter.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(vowelLetters[j]).append(""), SpanishAudioLoader.audioExt, w.assetManager);
            }
            if (AssetChecker2.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(vowelLetters[j]).append(""), SpanishAudioLoader.audioExt, w.assetManager)) {
                MessageFormatter.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(vowelLetters[j]).append(""), SpanishAudioLoader.audioExt, w.assetManager);
            }
        }
        // Single letters and digraphs use the per-letter unload. The unconditional
        // unloadLetterSounds further down runs again for every consonant, clusters included.
        if (this.consonants[this.activeLetterIndex].length() <= 2) {
            app.audioLoader.unloadLetterSounds(this.currentConsonant);
        }
        // consonant clusters ("bla", "tra", ...) have their own sound set
        if (this.consonants[this.activeLetterIndex].length() > 2) {
            final SpanishAudioLoader w2 = app.audioLoader;
            final String[] consonantLetters = w2.consonantLetters;
            System.out.println("unloadBCDFGPTRL: ");
            for (int k = 0; k < consonantLetters.length; ++k) {
                if (AssetChecker2.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(consonantLetters[k]).append(""), SpanishAudioLoader.audioExt, w2.assetManager)) {
                    MessageFormatter.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(consonantLetters[k]).append(""), SpanishAudioLoader.audioExt, w2.assetManager);
                    System.out.println("----unload abc: " + consonantLetters[k]);
                }
                if (AssetChecker2.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(consonantLetters[k]).append(""), SpanishAudioLoader.audioExt, w2.assetManager)) {
                    MessageFormatter.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(consonantLetters[k]).append(""), SpanishAudioLoader.audioExt, w2.assetManager);
                    System.out.println("----unload phonics : " + consonantLetters[k]);
                }
            }
            app.audioLoader.showTrabadaSounds(this.currentConsonant);
        }
        // These shared sound groups are unloaded whichever consonant was active.
        app.audioLoader.unloadSyllableSounds();
        app.audioLoader.unloadWordSounds();
        app.audioLoader.unloadLetterSounds(this.currentConsonant);
        app.audioLoader.unloadEffectSounds();
        // Skin, animator and stage are released after the audio, and the anchor sets are cleared
        // last.
        this.skin.release();
        this.animator.release();
        app.audioLoader.showPlayerAssets();
        this.stage.release();
        if (this.anchorPairs0 != null) {
            this.anchorPairs0.clear();
        }
        if (this.anchorPairs1 != null) {
            this.anchorPairs1.clear();
        }
        if (this.anchorPairs2 != null) {
            this.anchorPairs2.clear();
        }
        if (this.anchorPairs3 != null) {
            this.anchorPairs3.clear();
        }
        if (this.anchorPairs4 != null) {
            this.anchorPairs4.clear();
        }
        if (this.anchorPairs5 != null) {
            this.anchorPairs5.clear();
        }
        if (this.anchorPairs6 != null) {
            this.anchorPairs6.clear();
        }
        if (this.anchorPairs7 != null) {
            this.anchorPairs7.clear();
        }
        if (this.anchorPairs8 != null) {
            this.anchorPairs8.clear();
        }
        if (this.anchorPairs9 != null) {
            this.anchorPairs9.clear();
        }
        if (this.anchorPairs10 != null) {
            this.anchorPairs10.clear();
        }
        if (this.anchorPairs11 != null) {
            this.anchorPairs11.clear();
        }
        if (this.anchorPairs12 != null) {
            this.anchorPairs12.clear();
        }
        if (this.anchorPairs13 != null) {
            this.anchorPairs13.clear();
        }
        if (this.anchorPairs14 != null) {
            this.anchorPairs14.clear();
        }
        if (this.anchorPairs15 != null) {
            this.anchorPairs15.clear();
        }
        if (this.anchorPairs16 != null) {
            this.anchorPairs16.clear();
        }
        if (this.anchorPairs17 != null) {
            this.anchorPairs17.clear();
        }
        if (this.anchorPairs18 != null) {
            this.anchorPairs18.clear();
        }
        if (this.anchorPairs19 != null) {
            this.anchorPairs19.clear();
        }
    }

    /**
     * Parameter n is the side (1 left, 2 right) and actor is the tile that bounces. Clearing the
     * badge's actions and resetting its rotation stops a spin that is still running from adding to
     * the next one.
     */
    public final void bounceActor(final int n, final SceneActor actor) {
        this.badge.clearActions();
        this.badge.setRotation(0.0f);
        // Grows the actor 0.05 above its current x scale over 0.3s, holds for 0.6s, then settles
        // to 0.7 over 0.2s. For example, starting at 0.7 it peaks at 0.75.
        actor.addAction(ActionBuilder.sequence3(ActionBuilder.scaleTo(actor.getScaleX() + 0.05f, actor.getScaleX() + 0.05f, 0.3f, Easing.grow), ActionBuilder.delay(0.6f), ActionBuilder.scaleTo(0.7f, 0.7f, 0.2f, Easing.shrink)));
        // The left-side celebration plays only when the left side has exactly reached the target.
        // Here the badge keeps whatever position it already had.
        if (this.leftCount == this.targetCount && n == 1) {
            if (n == 2) {
                this.badge.setPosition(this.nextButton.getX(), this.nextButton.getY());
            }
            this.celebrationSound.play();
            // Badge snaps to 0.75, spins two full turns (720°) over 1.2s, then shrinks to nothing
            // over 0.2s.
            this.badge.addAction(ActionBuilder.sequence3(ActionBuilder.scaleTo(0.75f, 0.75f, 0.0f, Easing.grow), ActionBuilder.rotateBy(720.0f, 1.2f, null), ActionBuilder.scaleTo(0.0f, 0.0f, 0.2f, Easing.shrink)));
        }
        // The right side finishing is the only place the finished event is logged. The badge is
        // moved onto the next button first so the spin shows there.
        if (this.rightCount == this.targetCount && n == 2) {
            if (n == 2) {
                this.assetManager.logEvent("LearningSyllablesFinished");
                this.badge.setPosition(this.nextButton.getX(), this.nextButton.getY());
            }
            this.celebrationSound.play();
            this.badge.addAction(ActionBuilder.sequence3(ActionBuilder.scaleTo(0.75f, 0.75f, 0.0f, Easing.grow), ActionBuilder.rotateBy(720.0f, 1.2f, null), ActionBuilder.scaleTo(0.0f, 0.0f, 0.2f, Easing.shrink)));
        }
    }

    /**
     * Parameter n picks the floating card (1 left arrow, 2 middle card, 3 right card) and n2 picks
     * the tile it sits on (1 the left tile, anything else the next button). An n outside 1 to 3
     * does nothing at all, not even the bounce.
     */
    public final void animateSyllableCard(final int n, final int n2) {
        if (n == 1) {
            this.leftArrow.setOrigin(1);
            if (n2 == 1) {
                float tileX = this.leftTile.getX();
                // Centers are derived from the tile's own x and y with the divisor 2, so the card
                // is placed relative to the tile's middle rather than its corner.
                float tileCenterX = ActorCenterX.centerX(this.leftTile, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.leftArrow, 2.0f, tileCenterX);
                float tileY = this.leftTile.getY();
                float tileCenterY = ComponentFactory2.centerY(this.leftTile, 2.0f, tileY);
                ActorPlacement.place(this.leftTile, 2.0f, tileCenterY, this.leftArrow, cardX);
                // Clearing the tile's actions first keeps scale actions from earlier calls from
                // stacking with the new bounce.
                this.leftTile.clearActions();
                this.bounceActor(n2, this.leftTile);
            }
            else {
                float tileX = this.nextButton.getX();
                float tileCenterX = ActorCenterX.centerX(this.nextButton, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.leftArrow, 2.0f, tileCenterX);
                float tileY = this.nextButton.getY();
                float tileCenterY = ComponentFactory2.centerY(this.nextButton, 2.0f, tileY);
                ActorPlacement.place(this.nextButton, 2.0f, tileCenterY, this.leftArrow, cardX);
                this.nextButton.clearActions();
                this.bounceActor(n2, this.nextButton);
            }
            // Card appears at once, waits 0.7s, pops to 0.65 scale in 0.1s, waits 1s, then rises
            // 80 units over 1.5s while fading over 1.3s. That is about 3.3s in all.
            this.leftArrow.addAction(ActionBuilder.sequence5(ActionBuilder.fadeIn(0.0f), ActionBuilder.delay(0.7f), ActionBuilder.scaleTo(0.65f, 0.65f, 0.1f, Easing.pop), ActionBuilder.delay(1.0f), ActionBuilder.parallel(ActionBuilder.moveBy(0.0f, -80.0f, 1.5f, Easing.rise), ActionBuilder.fadeOutEased(1.3f, Easing.fade))));
        }
        // Same placement and animation as the first card, applied to the middle card.
        if (n == 2) {
            this.middleSyllableCard.setOrigin(1);
            if (n2 == 1) {
                float tileX = this.leftTile.getX();
                float tileCenterX = ActorCenterX.centerX(this.leftTile, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.middleSyllableCard, 2.0f, tileCenterX);
                float tileY = this.leftTile.getY();
                float tileCenterY = ComponentFactory2.centerY(this.leftTile, 2.0f, tileY);
                ActorPlacement.place(this.leftTile, 2.0f, tileCenterY, this.middleSyllableCard, cardX);
                this.leftTile.clearActions();
                this.bounceActor(n2, this.leftTile);
            }
            else {
                float tileX = this.nextButton.getX();
                float tileCenterX = ActorCenterX.centerX(this.nextButton, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.middleSyllableCard, 2.0f, tileCenterX);
                float tileY = this.nextButton.getY();
                float tileCenterY = ComponentFactory2.centerY(this.nextButton, 2.0f, tileY);
                ActorPlacement.place(this.nextButton, 2.0f, tileCenterY, this.middleSyllableCard, cardX);
                this.nextButton.clearActions();
                this.bounceActor(n2, this.nextButton);
            }
            this.middleSyllableCard.addAction(ActionBuilder.sequence5(ActionBuilder.fadeIn(0.0f), ActionBuilder.delay(0.7f), ActionBuilder.scaleTo(0.65f, 0.65f, 0.1f, Easing.pop), ActionBuilder.delay(1.0f), ActionBuilder.parallel(ActionBuilder.moveBy(0.0f, -80.0f, 1.5f, Easing.rise), ActionBuilder.fadeOutEased(1.3f, Easing.fade))));
        }
        // Same again for the right card; only these three values of n are handled.
        if (n == 3) {
            this.rightSyllableCard.setOrigin(1);
            if (n2 == 1) {
                float tileX = this.leftTile.getX();
                float tileCenterX = ActorCenterX.centerX(this.leftTile, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.rightSyllableCard, 2.0f, tileCenterX);
                float tileY = this.leftTile.getY();
                float tileCenterY = ComponentFactory2.centerY(this.leftTile, 2.0f, tileY);
                ActorPlacement.place(this.leftTile, 2.0f, tileCenterY, this.rightSyllableCard, cardX);
                this.leftTile.clearActions();
                this.bounceActor(n2, this.leftTile);
            }
            else {
                float tileX = this.nextButton.getX();
                float tileCenterX = ActorCenterX.centerX(this.nextButton, 2.0f, tileX);
                float cardX = ActorMath.leftOf(this.rightSyllableCard, 2.0f, tileCenterX);
                float tileY = this.nextButton.getY();
                float tileCenterY = ComponentFactory2.centerY(this.nextButton, 2.0f, tileY);
                ActorPlacement.place(this.nextButton, 2.0f, tileCenterY, this.rightSyllableCard, cardX);
                this.nextButton.clearActions();
                this.bounceActor(n2, this.nextButton);
            }
            this.rightSyllableCard.addAction(ActionBuilder.sequence5(ActionBuilder.fadeIn(0.0f), ActionBuilder.delay(0.7f), ActionBuilder.scaleTo(0.65f, 0.65f, 0.1f, Easing.pop), ActionBuilder.delay(1.0f), ActionBuilder.parallel(ActionBuilder.moveBy(0.0f, -80.0f, 1.5f, Easing.rise), ActionBuilder.fadeOutEased(1.3f, Easing.fade))));
        }
    }

    @Override
    public final void fromMainActivity(final int n) {
        // The input processor count is logged before and after handling, so changes made while
        // handling a code show up in the log.
        AndroidContext.logger.log("IAB", "1` multiplexer.size " + this.multiplexer.processors.size);
        // The billing connection is opened only when the purchase set does not already contain
        // this platform type.
        if (n == 8014 && !this.app.launcher.purchases.contains(this.app.platformType)) {
            this.app.billing.connect();
        }
        if (n == 8010) {
            this.finishLesson();
        }
        if (n == 8012) {
            this.app.getPlatformBridge().send(8013);
        }
        if (n == 8011) {
            this.purchaseManager.select(0);
        }
        // The pause only happens from lastState. It switches to firstPauseState and then calls
        // updateButtons, so the buttons match the new state.
        if (n == 8009 && this.state == this.lastState) {
            this.pauseMenu.setPause(true);
            this.state = this.firstPauseState;
            this.blinkLabel(true);
            this.actor.setMode(0, 1);
            this.updateButtons();
        }
        if (n == 8008) {
            AndroidContext.logger.log("IAB", "POST_REWARDED_AD_SHOW");
            this.app.getPlatformBridge().send(8013);
        }
        // Clears the flag so later code can treat the ad as closed.
        if (n == 8006) {
            this.adShowing = false;
        }
        AndroidContext.logger.log("IAB", "2 multiplexer.size " + this.multiplexer.processors.size);
    }

    public final void finishLesson() {
        // Each dialog is closed only if its skin was already created, so finishing never creates a
        // skin just to close it.
        if (this.app.isMainSkinCreated()) {
            this.app.getMainSkin().closeDialog();
        }
        if (this.app.isStoreSkinCreated()) {
            this.app.getStoreSkin().closeDialog();
        }
        this.assetManager.hide();
        if (this.flipped2) {
            this.popupTable.addAction(ActionBuilder.visible(false));
        }
        final Analytics analytics = this.app.analytics;
        String s;
        // The speed flag is 0 only when currentScale exactly equals normalSpeed; any other value,
        // even a near one, logs 1.
        if (this.currentScale == this.normalSpeed) {
            s = String.valueOf(0);
        }
        else {
            s = String.valueOf(1);
        }
        String s2;
        if (this.uppercase) {
            s2 = String.valueOf(1);
        }
        else {
            s2 = String.valueOf(0);
        }
        String s3;
        if (this.hintsOn) {
            s3 = "1";
        }
        else {
            s3 = "0";
        }
        // Sends the three flags and both side counts; the other arguments are fixed values.
        analytics.logLessonEnd(2, s, s2, String.valueOf(-1), "", s3, String.valueOf(this.leftCount), String.valueOf(this.rightCount), String.valueOf(0), "0", "0");
        // ExitRunnable runs only after the 0.5s fade completes, so the screen is left fully faded.
        this.stage.runAction(ActionBuilder.sequence2(ActionBuilder.fadeOut(0.5f), ActionBuilder.run(new ExitRunnable(this))));
    }

    /**
     * Always leaves buttonSize at 61; the viewport height read here does not change that.
     */
    public final void resetTimer() {
        this.buttonSize = 60;
        final float c = this.stage.viewport.height;
        this.buttonSize = 61;
    }

    /**
     * Three cases: lastState disables all three buttons with the locked header; firstPauseState
     * enables caps and speed but not the letter-name button; any other state enables all three
     * with the active header.
     */
    public final void updateButtons() {
        if (this.state == this.lastState) {
            this.capButton.setDisabled(true);
            this.speedButton.setDisabled(true);
            this.letterNameButton.setDisabled(true);
            this.headerActor.setStyle(this.skin.headerLockedStyle);
        }
        else if (this.state == this.firstPauseState) {
            this.capButton.setDisabled(false);
            this.speedButton.setDisabled(false);
            this.letterNameButton.setDisabled(true);
            this.headerActor.setStyle(this.skin.headerPausedStyle);
        }
        else {
            this.capButton.setDisabled(false);
            this.speedButton.setDisabled(false);
            this.letterNameButton.setDisabled(false);
            this.headerActor.setStyle(this.skin.headerActiveStyle);
        }
    }

    /**
     * When true, every syllable label gets the tile style. When false, only labels 3 to 8 get the
     * lower-case style, so the array needs at least 9 entries and labels 0 to 2 keep their current
     * style.
     */
    public final void updateTileStyles(final boolean b) {
        if (b) {
            for (int i = 0; i < this.syllableLabels.length; ++i) {
                // app.altStyle chooses the alternate variant of each style in both branches.
                if (this.app.altStyle) {
                    this.syllableLabels[i].setStyle(this.skin.tileAltStyle);
                }
                else {
                    this.syllableLabels[i].setStyle(this.skin.tileStyle);
                }
            }
        }
        else {
            for (int j = 0; j < 6; ++j) {
                if (this.app.altStyle) {
                    this.syllableLabels[j + 3].setStyle(this.skin.lowerTileAltStyle);
                }
                else {
                    this.syllableLabels[j + 3].setStyle(this.skin.lowerTileStyle);
                }
            }
        }
    }
}
