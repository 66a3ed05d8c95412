/*
 * Builds and animates a grid of syllable tiles for one consonant. With 15 tiles, each of the five
 * rows holds the consonant, one vowel from a to u, and the two joined, and every tile gets a touch
 * listener plus letter and phonics sounds from the app's asset loader. setTileLetters fills text
 * and sounds and sets columnCount from buttonCount. layoutTiles writes positions into baseXs and
 * baseYs from currentConsonant's length, the header and the screen size, and tileColorAt gives
 * each tile its row's colour. animateNextTileC and animateNextTileD reveal one tile per call with
 * chains of scene2d actions, which render advances each frame.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

public final class SyllableScreen extends BaseScreen {

    /**
     * Per-tile x positions written by layoutTiles; the centring shift always touches entries 0 to
     * 19, so the array must hold at least 20 values.
     */
    public final float[] baseXs;
    public final MainScreen app;
    /**
     * Row vowels: setTileLetters picks one per grid row through rowCounter, so the 15-tile grid
     * uses all five in order.
     */
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    public final float[] baseYs;
    /**
     * Row colours read by tileColorAt at indices 0 to 4, so at least five entries are needed.
     */
    public final Color[] idleAnimations;
    public final ObjectArray<Vector2> abcCache;
    public final ObjectArray<Vector2> actionPoolB;
    public final ObjectArray<Vector2> actionPoolC;
    public final ObjectArray<Vector2> actionPoolD;
    public final ObjectArray<Vector2> actionPoolE;
    /**
     * Always cast to AndroidLauncher where used, so its skuConfig can be compared with the app's
     * platformType.
     */
    public final BillingInterface audioManager2;
    public PanelStyles scrollPane;
    public ButtonTable contentTable;
    public ImageButton headerActor;
    public ActorNode badge;
    public LabelButton[] letterLabels;
    public LabelButton[] syllableLabels;
    public ActorNode actor;
    public ImageActor background;
    public ImageActor bottomBar;
    public SoundEffect2[] letterSounds;
    public SoundEffect2[] phonicsSounds;
    /**
     * charCounter is the column within the current row and rowCounter the row, both reset by
     * setTileLetters; buttonCount of 15 or 20 selects the grid shape in the methods below.
     */
    public int charCounter = 0, rowCounter, buttonCount;
    public String currentSyllable = "";
    public SkinAssets skin;
    public GameStage stage;
    public SoundEffect2 audioClip;
    public SoundEffect2 endEffect;
    public SoundEffect2 ceSoundActor;
    public SoundEffect2 ciSound;
    public boolean uppercase;
    public float offsetY;
    public float anchorY;
    public float screenHeight;
    public float screenWidth;
    public float buttonHeight;
    public float buttonWidth;
    public float columnSpacing;
    public float offsetX;
    public float extraOffset;
    public int columnCount;
    /**
     * bounceScale is the scale a revealed tile grows to; currentScale is used as a delay in
     * seconds between steps of the reveal sequences.
     */
    public float bounceScale;
    public float currentScale;
    /**
     * Highest label index, inclusive, drawn in the first unselected colour by highlightChoice.
     */
    public int choiceThreshold;
    /**
     * Index of the next tile for the 20-tile reveal; nextTileIndex plays the same part for 15
     * tiles. The reveal methods read both but never change them.
     */
    public int attempts;
    public int nextTileIndex;
    public String currentConsonant;
    public float buttonSpacing;
    public String counterText;
    public SoundEffect2 cSound;

    /**
     * Collapses the background image to zero position and size, then swaps the scroll pane style's
     * knob and background for atlas regions looked up by name.
     */
    public final void refreshStyles() {
        Effects.setBounds(0.0F, 0.0F, 0.0F, 0.0F, this.background);
        this.background.setSize(0.0F, 0.0F);
        PanelStyles.PanelStyle style = this.scrollPane.getStyle2();
        style.knob = MainScreen.atlas.findRegion("knobPinkRounded4");
        style = this.scrollPane.getStyle2();
        style.background = MainScreen.atlas.findRegion("blank");
    }

    /**
     * Marks one letter label as the current choice: it is disabled and given the selected colour,
     * while every other label is re-enabled and coloured by comparing its index with
     * choiceThreshold. The nested loops exit only through the return once index passes the last
     * label, so an out-of-range selected leaves every label enabled.
     */
    public final void highlightChoice(int selected) {
        // On a matching platform the threshold covers every index, so all unselected labels take
        // the first colour.
        if (((AndroidLauncher) this.audioManager2).skuConfig.matches(this.app.platformType)) {
            this.choiceThreshold = this.letterLabels.length;
        }
        int index = 0;

        while (true) {
            while (true) {
                if (index >= this.letterLabels.length) {
                    return;
                }
                if (index == selected) {
                    this.letterLabels[selected].setDisabled(true);
                    if (index <= this.choiceThreshold) {
                        this.letterLabels[index].setColor(Color.SELECTED);
                    } else {
                        this.letterLabels[index].setColor(Color.SELECTED);
                    }
                } else {
                    this.letterLabels[index].setDisabled(false);
                    // Example: with choiceThreshold 2, labels 0 to 2 take the first colour and
                    // label 3 onward the second.
                    if (index <= this.choiceThreshold) {
                        this.letterLabels[index].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
                    } else {
                        this.letterLabels[index].setColor(TextHelper.parseHexColor("fe95cc", 1.0F));
                    }
                }

                ++index;
            }
        }
    }

    /**
     * Restores the first 15 tiles, five rows of three, to full scale and opacity with their row
     * colour. The fade lasts row / 8 + 0.4 seconds, e.g. 0.4 s for row 0 and 0.9 s for row 4, so
     * lower rows settle later. Tiles 15 to 19 of a 20-tile grid are not touched.
     */
    public final void animateTiles() {
        for (int row = 0; row < 5; ++row) {
            this.syllableLabels[0 + row * 3].setColor(this.tileColorAt(0 + row * 3));
            this.syllableLabels[0 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.fadeTo(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
            this.syllableLabels[1 + row * 3].setColor(this.tileColorAt(1 + row * 3));
            this.syllableLabels[1 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.fadeTo(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
            this.syllableLabels[2 + row * 3].setColor(this.tileColorAt(2 + row * 3));
            this.syllableLabels[2 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.fadeTo(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
        }

    }

    /**
     * Computes the x and y of each tile in a five-row grid with cols columns, indexed row * cols +
     * col, with column gaps chosen by the length of currentConsonant: one letter, two letters, or
     * anything else, including empty. Each row sits buttonSpacing below the one above plus a drift
     * of 3 units per row (4 in the last case), so for a one-letter consonant row 2 lies 2 *
     * buttonSpacing + 6 below anchorY. currentConsonant and headerActor must be set beforehand.
     */
    public final void layoutTiles(final int cols) {
        this.offsetY = 0.0F;
        float totalHeight = this.buttonSpacing * 5.0F + 10.0F;
        float panelHeight = this.screenHeight;
        float topY = this.headerActor.getY() + this.headerActor.getHeight();
        // Half the height left between the header's top edge and screenHeight once the grid's five
        // spacings plus 10 are taken out, giving equal room above and below; e.g. screenHeight
        // 720, header top 120 and buttonSpacing 100 give (720 - 120 - 510) / 2 = 45.
        panelHeight = (panelHeight - topY - totalHeight) / 2.0F;
        System.out.println("topPAd----- " + panelHeight);
        System.out.println("allButtonHeight----- " + totalHeight);
        int x;
        int row;
        int col;
        if (this.currentConsonant.length() == 1) {
            System.out.println("active consonant :" + this.currentConsonant.length());
            // On a matching platform or in right-to-left mode, the grid top is placed that pad
            // below the viewport top, 12 units more in this branch; otherwise it sits a fixed 110
            // below the top.
            if (((AndroidLauncher) this.audioManager2).skuConfig.matches(this.app.platformType)) {
                this.anchorY = this.stage.viewport.top - panelHeight - 12.0F;
            } else if (this.app.rightToLeft) {
                this.anchorY = this.stage.viewport.top - panelHeight - 12.0F;
            } else {
                this.anchorY = this.stage.viewport.top - 110.0F;
            }

            this.columnSpacing = 20.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    x = cols * row + col;
                    // Gaps grow with the square of the column: with buttonWidth 100, columns start
                    // at 0, 120 and 280.
                    this.baseXs[x] = this.columnSpacing * (float) (col * col) + (float) col * this.buttonWidth;
                    this.baseYs[x] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 3.0F;
            }

            // Centres the grid: baseXs[2] plus one button width is the row width when cols is 3.
            // Half of that is taken from the screen centre and half a button width added back,
            // e.g. screenWidth 800 and buttonWidth 100 give 400 - 190 + 50 = 260.
            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[2] + this.buttonWidth) / 2.0F + this.buttonWidth * 0.5F;

            // The shift covers 20 entries whatever cols is, so entries 15 to 19, which a 3-column
            // pass does not write, are moved as well.
            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        } else if (this.currentConsonant.length() == 2) {
            System.out.println("active consonant :" + this.currentConsonant.length());
            if (((AndroidLauncher) this.audioManager2).skuConfig.matches(this.app.platformType)) {
                this.anchorY = this.stage.viewport.top - panelHeight;
            } else if (this.app.rightToLeft) {
                this.anchorY = this.stage.viewport.top - panelHeight;
            } else {
                this.anchorY = this.stage.viewport.top - 120.0F;
            }

            this.columnSpacing = 24.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    int idx = row * cols + col;
                    float xi = (float) col * this.buttonWidth;
                    // Only the third column uses columnSpacing, adding 2 * 2 * 24 = 96; other
                    // columns add col * col * 30. With buttonWidth 100 the starts are 0, 130 and
                    // 296, and 570 for a fourth column.
                    if (col == 2) {
                        xi += (float) (col * col) * this.columnSpacing;
                    } else {
                        xi += (float) (col * col * 30);
                    }

                    this.baseXs[idx] = xi;
                    this.baseYs[idx] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 3.0F;
            }

            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[2] + this.buttonWidth) / 2.0F + this.buttonWidth * 0.5F;

            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        } else {
            System.out.println("active consonant :" + this.currentConsonant.length());
            if (((AndroidLauncher) this.audioManager2).skuConfig.matches(this.app.platformType)) {
                this.anchorY = this.stage.viewport.top - panelHeight;
            } else if (this.app.rightToLeft) {
                this.anchorY = this.stage.viewport.top - panelHeight;
            } else {
                this.anchorY = this.stage.viewport.top - 120.0F;
            }

            // For cols 4 and buttonWidth 100 the starts are 0, 114, 228 and 384, the last column
            // gaining 42 plus 3 * 14 on top of its base.
            this.columnSpacing = 14.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    x = cols * row + col;
                    float colX = (float) col * this.buttonWidth;
                    // the last column gets extra room for the wider syllable tile
                    this.baseXs[x] = colX + (col == cols - 1 ? this.columnSpacing * 3.0F + (float) col * this.columnSpacing : this.columnSpacing * (float) col);
                    this.baseYs[x] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 4.0F;
            }

            // Centring here measures up to baseXs[3], the fourth column, and adds buttonHeight
            // rather than buttonWidth to it.
            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[3] + this.buttonHeight) / 2.0F + this.buttonWidth * 0.5F;
            System.out.println("defaultX: " + this.offsetX);

            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        }

    }

    /**
     * Fills each tile with text, a touch listener and sounds for the given consonant, walking
     * tiles in index order while charCounter and rowCounter track column and row. Text and
     * per-tile sounds are set only for a 15-tile grid; with 20 tiles the loop still resets
     * listeners, names and letter case. For any other buttonCount, columnCount keeps its previous
     * value.
     */
    public final void setTileLetters(final String letter) {
        this.charCounter = 0;
        if (this.buttonCount == 15) {
            this.columnCount = 3;
        } else if (this.buttonCount == 20) {
            this.columnCount = 4;
        }

        this.rowCounter = 0;

        for (int i = 0; i < this.buttonCount; ++i) {
            this.syllableLabels[i].clearListeners();
            // The tile's name is its index as text, and the listener is built with that same
            // index.
            this.syllableLabels[i].setName(String.valueOf(i));
            this.syllableLabels[i].addListener(new AnswerKeyTouchListener(i));
            if (this.buttonCount == 15) {
                // each row holds: consonant, vowel, consonant + vowel
                if (i != 1 && i != 4 && i != 7 && i != 10 && i != 13) {
                    // For these tiles the text joins letter and the row's vowel, e.g. "m" on row 1
                    // gives "me", while currentSyllable keeps only the consonant, which the width
                    // and sound checks below test.
                    if (i == 2 || i == 5 || i == 8 || i == 11 || i == 14) {
                        this.syllableLabels[i].setText(letter + this.vowels[this.rowCounter]);
                        this.currentSyllable = letter;
                        // The two-letter consonants "ng" and "ny" get a fixed width of 72; other
                        // syllable tiles are made as wide as buttonHeight.
                        if (this.currentSyllable.equalsIgnoreCase("ng") || this.currentSyllable.equalsIgnoreCase("ny")) {
                            this.syllableLabels[i].setWidth(72.0F);
                        } else {
                            this.syllableLabels[i].setWidth(this.buttonHeight);
                        }

                        // The folder depends on settings.variant: "2" with a consonant containing
                        // "ll" or "y" uses sukukata/ar, "0" with "z" uses sukukata/es, anything
                        // else sukukata. letterSounds and phonicsSounds get the same kind of
                        // asset, built from that folder and the row's vowel.
                        if ((this.currentSyllable.contains("ll") || this.currentSyllable.contains("y")) && this.app.settings.variant.equalsIgnoreCase("2")) {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/ar/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/ar/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                        } else if (this.currentSyllable.contains("z") && this.app.settings.variant.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/es/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/es/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                        } else {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.loader, SoundEffect2.class);
                        }
                    } else {
                        this.syllableLabels[i].setText(letter);
                        // First-column clips come from abc and phonics folders named after the
                        // letter plus the app's audio extension. Variant "2" with "ll" or "y", and
                        // variant "0" with "z", "c" or "w", switch to regional subfolders; the ar
                        // phonics path uses letter as passed, not lower-cased.
                        if ((letter.equalsIgnoreCase("ll") || letter.equalsIgnoreCase("y")) && this.app.settings.variant.equalsIgnoreCase("2")) {
                            this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/" + letter.toLowerCase() + this.app.getAudioExtension());
                            this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/ar/" + letter + this.app.getAudioExtension());
                        } else if (letter.equalsIgnoreCase("z") && this.app.settings.variant.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension());
                            this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension());
                        } else if (letter.equalsIgnoreCase("c") && this.app.settings.variant.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension());
                            this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension());
                        } else if (letter.equalsIgnoreCase("w") && this.app.settings.variant.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension());
                            this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension());
                        } else {
                            this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/" + letter.toLowerCase() + this.app.getAudioExtension());
                            this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/" + letter.toLowerCase() + this.app.getAudioExtension());
                        }
                    }
                } else {
                    // Vowel tiles load the plain abc and phonics clips for the row's vowel.
                    this.syllableLabels[i].setText(this.vowels[this.rowCounter]);
                    this.letterSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/" + this.vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension());
                    this.phonicsSounds[i] = this.app.assets.loader.load(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/" + this.vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension());
                }
            }

            // This runs on every tile pass, so these clips are created again each time and the
            // last pass's values remain. "g" sets only cSound, leaving ceSoundActor and ciSound as
            // they were, and other letters change none of them.
            if (letter.equalsIgnoreCase("c") && this.app.settings.variant.equalsIgnoreCase("0")) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/es/c", this.app, this.app.assets.loader, SoundEffect2.class);
                this.ceSoundActor = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/es/ce", this.app, this.app.assets.loader, SoundEffect2.class);
                this.ciSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/es/ci", this.app, this.app.assets.loader, SoundEffect2.class);
            } else if (letter.equalsIgnoreCase("c") && (this.app.settings.variant.equalsIgnoreCase("1") || this.app.settings.variant.equalsIgnoreCase("2"))) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/s", this.app, this.app.assets.loader, SoundEffect2.class);
                this.ceSoundActor = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/ce", this.app, this.app.assets.loader, SoundEffect2.class);
                this.ciSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/ci", this.app, this.app.assets.loader, SoundEffect2.class);
            } else if (letter.equalsIgnoreCase("g")) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/j", this.app, this.app.assets.loader, SoundEffect2.class);
            }

            // Case is applied after the text is set, so a syllable such as "me" shows as "ME" when
            // uppercase is on.
            if (this.uppercase) {
                String tempLetter = this.syllableLabels[i].getText().toString().toUpperCase();
                this.syllableLabels[i].setText(tempLetter);
            } else {
                String tempLetter = this.syllableLabels[i].getText().toString().toLowerCase();
                this.syllableLabels[i].setText(tempLetter);
            }

            // After columnCount tiles the row advances: with 3 columns tiles 0 to 2 use "a", and
            // tile 7 sits on row 2 with "i".
            ++this.charCounter;
            if (this.charCounter == this.columnCount) {
                this.charCounter = 0;
                ++this.rowCounter;
            }
        }

        // counterText takes the app's asset report once every tile has been filled.
        this.counterText = this.app.buildAssetReport();
    }

    @Override
    public final void pause() {
    }

    /**
     * Returns the colour of the row that index falls in: three tiles per row for 15 tiles, four
     * for 20, so index 7 is row 2 with 15 tiles and row 1 with 20. Any other count, or an index
     * outside the grid, falls back to the first colour.
     */
    public final Color tileColorAt(final int index) {
        if (this.buttonCount == 15) {
            if (index >= 0 && index <= 2) {
                return this.idleAnimations[0];
            }

            if (index >= 3 && index <= 5) {
                return this.idleAnimations[1];
            }

            if (index >= 6 && index <= 8) {
                return this.idleAnimations[2];
            }

            if (index >= 9 && index <= 11) {
                return this.idleAnimations[3];
            }

            if (index >= 12 && index <= 14) {
                return this.idleAnimations[4];
            }
        } else if (this.buttonCount == 20) {
            if (index >= 0 && index <= 3) {
                return this.idleAnimations[0];
            }

            if (index >= 4 && index <= 7) {
                return this.idleAnimations[1];
            }

            if (index >= 8 && index <= 11) {
                return this.idleAnimations[2];
            }

            if (index >= 12 && index <= 15) {
                return this.idleAnimations[3];
            }

            if (index >= 16 && index <= 19) {
                return this.idleAnimations[4];
            }
        }

        return this.idleAnimations[0];
    }

    /**
     * Queues the action on bottomBar rather than on the tile: after delay seconds a
     * ButtonFadeRunnable built with this screen and the tile is run. Clearing the tile's own
     * actions therefore does not cancel it.
     */
    public final void fadeInTile(final LabelButton tile, final float delay) {
        this.bottomBar.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new ButtonFadeRunnable(this, tile))));
    }

    @Override
    public final void render() {
        // Clears to the app's clear colour and advances stage actions, which drives the reveal
        // sequences.
        this.stage.clear(App.graphics.clearColor);
        this.stage.act();
    }

    @Override
    public final void resize(final int width, final int height) {
        // Keeps the stage viewport in step with the new window size.
        this.stage.viewport.update(width, height);
    }

    @Override
    public final void resume() {
        // Blocks in finishLoading before update is called, so resuming waits on the loader.
        this.app.assets.loader.finishLoading();
        this.app.assets.loader.update();
    }

    /**
     * Reveals the tile at attempts in the 20-tile grid. It is raised to z-index 19, then fades and
     * colours in over 0.3 s while scaling to bounceScale; that first parallel step lasts the
     * longer of currentScale and 0.3 s. After currentScale seconds it runs TaskRunnable2 with 6,
     * and after another currentScale an AnimationStepRunnable. Once attempts reaches 20, tile 0
     * instead runs FinishBounceRunnable after one second.
     */
    public final void animateNextTileD() {
        if (this.attempts >= 20) {
            this.syllableLabels[0].addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new FinishBounceRunnable(this))));
        } else {
            this.syllableLabels[this.attempts].setZIndex(19);
            this.syllableLabels[this.attempts].addAction(Actions.sequence(Actions.parallel(Actions.delay(this.currentScale), Actions.parallel(Actions.colorTo(this.tileColorAt(this.attempts), 0.3F, Interpolation.smooth), Actions.fadeTo(1.0F, 0.3F, Interpolation.smooth)), Actions.scaleTo(this.bounceScale, this.bounceScale, 0.3F, Interpolation.smooth)), Actions.delay(this.currentScale), Actions.run(new TaskRunnable2(6, this)), Actions.delay(this.currentScale), Actions.run(new AnimationStepRunnable(this))));
        }
    }

    /**
     * The same reveal for the 15-tile grid, keyed by nextTileIndex with z-index 14, and running
     * TimedTaskRunnable with 5, then DropNextRunnable. From index 15 onward, tile 0 runs
     * FinishDropRunnable after one second instead.
     */
    public final void animateNextTileC() {
        if (this.nextTileIndex >= 15) {
            this.syllableLabels[0].addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new FinishDropRunnable(this))));
        } else {
            this.syllableLabels[this.nextTileIndex].setZIndex(14);
            this.syllableLabels[this.nextTileIndex].addAction(Actions.sequence(Actions.parallel(Actions.delay(this.currentScale), Actions.parallel(Actions.colorTo(this.tileColorAt(this.nextTileIndex), 0.3F, Interpolation.smooth), Actions.fadeTo(1.0F, 0.3F, Interpolation.smooth)), Actions.scaleTo(this.bounceScale, this.bounceScale, 0.3F, Interpolation.smooth)), Actions.delay(this.currentScale), Actions.run(new TimedTaskRunnable(5, this)), Actions.delay(this.currentScale), Actions.run(new DropNextRunnable(this))));
        }
    }
}
