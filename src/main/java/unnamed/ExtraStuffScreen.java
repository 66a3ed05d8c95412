/*
 * Builds and runs a syllable-reading screen for one of two fixed word lists, picked by levelId 13
 * or 14. create loads the screen's atlas and sounds, splits each word on '^' into syllables,
 * queues one sound per distinct syllable and one per whole word, records syllable sound lengths in
 * the loader's shared duration map, then assembles the stage and attaches the button listeners.
 * The word on show is driven by cycleWord through currentIndex, playback by playState and the play
 * button, and most taps pass through the shared canTouch guard and the disposed flag. dispose
 * unloads the paths create loaded, so both must build sound paths the same way.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * A screen that owns a scene2d Stage; render, resize, resume and update are driven from outside,
 * and create must run before any of them because it builds the stage and every actor they touch.
 */
public final class ExtraStuffScreen extends BaseScreen {
    public ImageButton resetButton;
    public TextButton resetLabel;
    public TextButton changeCaseLabel;
    public ImageButton infoButton;
    public GameSettings2 overlayButton;
    public Group contentGroup;
    public ImageButton nextButton;
    public ImageButton previousButton;
    public ImageButton playButton;
    /**
     * Distinct syllables of all words, filled from a HashSet in create, so their order is
     * unspecified; dispose walks this array to unload each syllable sound and skips the work when
     * it is null or empty.
     */
    public String[] syllables;
    /**
     * Refers to the same HashMap object as the loader's durations after create, holding sound
     * lengths keyed by trimmed syllable, not a copy of it.
     */
    public HashMap<String, Float> syllableWidths;
    public ImageButton infoButton2;
    public Image overlayButtonIcon;
    public Image cloudLeft;
    public Image cloudRight;
    public ImageButton changeCaseButton;
    /**
     * Each entry is one word with '^' between syllables, for example "co^co"; stays null unless
     * levelId is 13 or 14, in which case the loops in create cannot run.
     */
    public String[] words;
    public Group overlayGroup;
    public Group contentGroup2;
    public Stage stage;
    public ImageButton speakButton;
    /**
     * Receives key events after the stage in the multiplexer; it always returns false, so it never
     * consumes a key.
     */
    public InputAdapter keyListener;
    public InputMultiplexer inputMultiplexer;
    public MascotAtlas assets;
    public Sound tapSound;
    public Sound chimeSound;
    public Image background;
    public Image skyImage;
    public float screenWidth;
    public float screenHeight;
    public MascotFrames mascotSource;
    public Label statsText;
    public String statsTextPrefix;
    public Sound successSound;
    public ImageButton spinButton;
    public ImageButton feedbackButton;
    public TextButton nameLabel;
    public AnimatedFrameActor mascot;
    /**
     * Shared tap guard: the speak, play, attribution and reset listeners ignore taps while it is
     * false and clear it on a tap; the play and reset animations set it back, and fromMainActivity
     * restores it on code 8002.
     */
    public boolean canTouch = true;
    /**
     * Set from settings.showConsole in create; when true the debug label is added to the stage and
     * refreshed each update.
     */
    public boolean audioEnabled = false;
    public final boolean nameVisible;
    /**
     * Toggled by the spin button; false means the next spin tap runs the opening rotation, true
     * the closing one.
     */
    public boolean spinning;
    /**
     * Parsed from settings.uiLanguage; when 0 translations use game.languageIndex, any other value
     * forces language index 0.
     */
    public int mode;
    /**
     * Set first thing in dispose so listeners that check it stop acting on a screen whose assets
     * are being released.
     */
    public boolean disposed;
    public int levelId;
    /**
     * Every syllable of every word in order, duplicates included, for example "co^co" adds "co"
     * twice.
     */
    public final Array<String> syllableList;
    /**
     * Each word with its '^' marks removed, for example "man^za^na" becomes "manzana"; used to
     * load and unload one whole-word sound per word.
     */
    public final Array<String> extraSyllableList;
    /**
     * One WordActor per word, in the same order as words, so currentIndex indexes both arrays.
     */
    public final Array<WordActor> wordActors;
    /**
     * 0 while idle and 1 while words are playing; the previous, next and change-case listeners do
     * nothing while it is 1.
     */
    public int playState;
    /**
     * Index of the word on show; starts at -1 so the first forward cycleWord lands on 0.
     */
    public int currentIndex;
    /**
     * Cleared by fromMainActivity code 8006 and set again 30 seconds after code 8007.
     */
    public boolean rewardAdVisible;
    /**
     * Case applied to every syllable label; toggled only by the change-case button.
     */
    public boolean uppercase;
    public final MainScreen game;
    public final BillingInterface launcher;
    public final AdsController musicController;

    /**
     * Only stores the arguments and sets initial state; no assets or actors exist until create
     * runs. The levelId argument is the value kept.
     */
    public ExtraStuffScreen(int levelId, AdsController musicController, BillingInterface launcher, MainScreen game) {
        this.nameVisible = true;
        this.spinning = false;
        this.mode = 0;
        this.disposed = false;
        this.levelId = 13;
        this.syllableList = new Array<>();
        this.extraSyllableList = new Array<>();
        this.wordActors = new Array<>();
        this.playState = 0;
        this.currentIndex = -1;
        this.rewardAdVisible = true;
        this.uppercase = false;
        this.game = game;
        this.launcher = launcher;
        this.musicController = musicController;
        this.levelId = levelId;
    }

    @Override
    public final void create() {
        // Read once so every premium check in create uses the same platform type.
        int platformType = this.game.platformType;
        SpanishAudioLoader commonLoader = this.game.assets;
        // Loading is queued only when the atlas is not already held by the shared AssetManager, so
        // a second create does not queue it again; nothing is available until finishLoading runs
        // further down.
        if (!commonLoader.assetManager.isLoaded("skin/extrastuff.pack", TextureAtlas.class)) {
            commonLoader.assetManager.load("skin/extrastuff.pack", TextureAtlas.class);
        }
        this.game.assets.loadCommonSounds();
        SpanishAudioLoader soundLoader = this.game.assets;
        // The same load-if-absent pattern for each of the seventeen extra sounds; dispose unloads
        // these seventeen paths again, so add or remove paths in both places.
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath1, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath1, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath2, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath2, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath3, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath3, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath4, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath4, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath5, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath5, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath6, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath6, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath7, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath7, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath8, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath8, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath9, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath9, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath10, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath10, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath11, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath11, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath12, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath12, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath13, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath13, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath14, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath14, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath15, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath15, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath16, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath16, Sound.class);
        }
        if (!soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath17, Sound.class)) {
            soundLoader.assetManager.load(SpanishAudioLoader.extraSoundPath17, Sound.class);
        }
        BillingInterface launcher = this.launcher;
        int levelId = this.levelId;
        // Both level branches cast launcher to AndroidLauncher, so a BillingInterface of any other
        // class throws ClassCastException here. Level 13 yields 13 words and level 14 yields 20.
        if (levelId == 13) {
            if (((AndroidLauncher) launcher).skuConfig.isPremium(platformType)) {
                this.words = new String[]{"a^gu^a^ca^te", "ce^re^za", "co^co", "fre^sa", "ki^wi", "li^món", "man^za^na", "na^ran^ja", "pe^ra", "pi^ña", "plá^ta^no", "san^dí^a", "u^vas"};
            } else {
                this.words = new String[]{"a^gu^a^ca^te", "ce^re^za", "co^co", "fre^sa", "ki^wi", "li^món", "man^za^na", "na^ran^ja", "pe^ra", "pi^ña", "plá^ta^no", "san^dí^a", "u^vas"};
            }
        }

        if (levelId == 14) {
            if (((AndroidLauncher) launcher).skuConfig.isPremium(platformType)) {
                this.words = new String[]{"ca^ba^llo", "ca^bro", "can^gu^ro", "ce^bra", "cer^do", "ci^er^vo", "co^co^dri^lo", "co^ne^jo", "e^le^fan^te", "ga^to", "ji^ra^fa", "le^ón", "man^gos^ta", "mo^no", "pan^da", "po^llo", "ra^na", "ti^gre", "va^ca", "co^a^la"};
            } else {
                this.words = new String[]{"ca^ba^llo", "ca^bro", "can^gu^ro", "ce^bra", "cer^do", "ci^er^vo", "co^co^dri^lo", "co^ne^jo", "e^le^fan^te", "ga^to", "ji^ra^fa", "le^ón", "man^gos^ta", "mo^no", "pan^da", "po^llo", "ra^na", "ti^gre", "va^ca", "co^a^la"};
            }
        }

        // Any value other than "0", including an empty string, turns audioEnabled on.
        if (this.game.settings.showConsole.equalsIgnoreCase("0")) {
            this.audioEnabled = false;
        } else {
            this.audioEnabled = true;
        }

        // Throws NumberFormatException if uiLanguage is not an integer string.
        this.mode = Integer.parseInt(this.game.settings.uiLanguage);

        // Example: "ce^re^za" adds "ce", "re" and "za" to syllableList and "cereza" to
        // extraSyllableList; addAll(word, 0, 1) copies just that one element.
        for (int i = 0; i < this.words.length; ++i) {
            this.syllableList.addAll(this.words[i].split("\\^"));
            String[] word = {this.words[i].replaceAll("\\^", "")};
            this.extraSyllableList.addAll(word, 0, 1);
        }

        // Copies the libGDX Array into a plain array so it can be wrapped by Arrays.asList and
        // passed to the HashSet.
        String[] allSyllables = new String[this.syllableList.size];
        for (int i = 0; i < this.syllableList.size; ++i) {
            allSyllables[i] = this.syllableList.get(i);
        }

        List<String> list = Arrays.asList(allSyllables);
        // The HashSet drops duplicates, so "co", added twice by "co^co", appears once; equal
        // strings from different words also merge, which keeps each sound from being queued twice.
        String[] uniqueSyllables = new HashSet<>(list).toArray(new String[0]);
        this.syllables = uniqueSyllables;
        SpanishAudioLoader loader = this.game.assets;
        HashMap<String, Float> durations = loader.durations;
        // The shared map is emptied first so only syllables of this screen's words are recorded
        // below.
        durations.clear();

        // Each syllable is staged in the loader's currentSyllable field; the chain below renames a
        // few single-letter syllables so the sound file name differs from the displayed text, e.g.
        // "â" becomes "ya" and is loaded from soundDir/extrastuff/ya plus audioExt. The comparison
        // ignores case and matches only whole single-letter syllables, so "plá" stays as it is.
        for (int i = 0; i < uniqueSyllables.length; ++i) {
            if ((loader.currentSyllable = uniqueSyllables[i]).equalsIgnoreCase("â")) {
                loader.currentSyllable = "ya";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ä")) {
                loader.currentSyllable = "wa";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ë")) {
                loader.currentSyllable = "we";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ê")) {
                loader.currentSyllable = "ye";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ï")) {
                loader.currentSyllable = "wi";
            }

            if (loader.currentSyllable.equalsIgnoreCase("î")) {
                loader.currentSyllable = "yi";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ô")) {
                loader.currentSyllable = "yo";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ö")) {
                loader.currentSyllable = "wo";
            }

            if (loader.currentSyllable.equalsIgnoreCase("û")) {
                loader.currentSyllable = "yu";
            }

            if (loader.currentSyllable.equalsIgnoreCase("ü")) {
                loader.currentSyllable = "wu";
            }

            // Path is soundDir + "/extrastuff/" + trimmed name, with audioExt passed on
            // separately; the same name is used as the durations key, so lookups must use the
            // trimmed, renamed form.
            if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(loader.currentSyllable.trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(loader.currentSyllable.trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                // Builds the full internal path with the extension, the same file the load call
                // queued, so its length can be read directly from the file before the AssetManager
                // has finished loading it.
                String path = new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(loader.currentSyllable.trim()).append("").append(SpanishAudioLoader.audioExt).toString();
                FileHandle file = Gdx.files.getFileHandle(path, Files.FileType.Internal);
                // remember how long each syllable sound plays
                durations.put(loader.currentSyllable.trim(), (float) MainScreen.fontFactory.readAudioDuration(file));
            }
        }

        // Queues one whole-word sound per word under the same extrastuff folder, e.g.
        // soundDir/extrastuff/cereza plus audioExt; the extension is added by the helper.
        for (int i = 0; i < this.extraSyllableList.size; ++i) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(this.extraSyllableList.get(i).trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(this.extraSyllableList.get(i).trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
            }
        }

        // Blocks until every queued atlas and sound is loaded, so the assetManager.get calls below
        // find their sounds.
        this.game.assets.assetManager.finishLoading();
        this.syllableWidths = this.game.assets.durations;
        this.assets = new MascotAtlas(this.game);
        // FitViewport keeps the design size as world size and letterboxes to fit the window, so
        // layout below works in design units from screenWidth and screenHeight.
        this.stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        this.game.assets.assetManager.finishLoading();
        Viewport viewport = this.stage.getViewport();
        this.screenWidth = viewport.getWorldWidth();
        this.screenHeight = viewport.getWorldHeight();
        this.contentGroup = new Group();
        this.contentGroup.setSize(this.screenWidth, this.screenHeight);
        this.updateBanner();

        // Each WordActor is named after its word without '^' marks and given origin 1, which is
        // Align.center in libGDX, so scaling acts about its middle.
        for (int i = 0; i < this.words.length; ++i) {
            this.wordActors.add(new WordActor(this.words[i], this, this.game, this));
            this.wordActors.peek().setName(this.words[i].replaceAll("\\^", ""));
            this.wordActors.peek().setName(this.words[i].replaceAll("\\^", ""));
            this.wordActors.get(i).setOrigin(1);
        }

        // With currentIndex at -1 a forward step shows word 0 at once, since the delay is 0.
        this.cycleWord(0.0F, true);
        this.background = new Image(this.assets.groundDrawable);
        this.background.setSize(this.screenWidth, this.background.getHeight());
        this.background.setPosition(0.0F, 0.0F);
        this.skyImage = new Image(this.assets.skyDrawable);
        this.skyImage.setSize(this.screenWidth, this.screenHeight);
        // Sky fills the whole world area and is tinted; the ground image keeps its own height and
        // is stretched only in width along the bottom.
        this.skyImage.setColor(TextHelper.hexToColor("97D7F2", 1.0F));
        this.skyImage.setPosition(0.0F, 0.0F);
        this.cloudLeft = new Image(MainScreen.atlas.getRegion("cloudExtraStuffLeft"));
        this.cloudLeft.setColor(TextHelper.hexToColor("B6E2F4", 1.0F));
        this.cloudLeft.setPosition(0.0F, 70.0F);
        this.cloudRight = new Image(MainScreen.atlas.getRegion("cloudExtraStuffRight"));
        this.cloudRight.setColor(TextHelper.hexToColor("B6E2F4", 1.0F));
        // Right cloud's right edge sits flush with the world's right edge.
        this.cloudRight.setPosition(this.screenWidth - this.cloudRight.getWidth(), 50.0F);
        // The island image is shown for level 13 and the lighthouse for any other level.
        this.overlayButtonIcon = new Image(MainScreen.atlas.getRegion(levelId == 13 ? "treeIsland" : "lightHouse"));
        this.overlayButtonIcon.setPosition(this.screenWidth - this.overlayButtonIcon.getWidth() - 30.0F, 65.0F);
        this.overlayButtonIcon.setScale(0.5F);
        this.tapSound = this.game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        this.successSound = this.game.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);
        // Loaded through AssetFactory from the game's sound directory rather than the extrastuff
        // folder used for syllables.
        this.chimeSound = AssetFactory.create(new StringBuilder(this.game.getSoundDirectory()), "/chime", this.game, this.game.assets.assetManager, Sound.class);
        this.speakButton = new ImageButton(this.assets.speakDrawable);
        this.speakButton.setOrigin(1);
        this.speakButton.setTransform(true);
        // Tap flow: play the tap sound, shrink to 0.85, spring back over 0.7 s, then leave the
        // screen via goBack. canTouch is cleared first so no other guarded button reacts during
        // the animation.
        this.speakButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                if (!screen.speakButton.isDisabled() && screen.canTouch) {
                    screen.canTouch = false;
                    if (screen.tapSound != null) {
                        screen.tapSound.play();
                    }

                    screen.speakButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.swing), Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            ExtraStuffScreen.this.goBack();
                        }
                    })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        this.speakButton.setDisabled(false);
        this.speakButton.setPosition(20.0F, 20.0F);
        ImageButton info = this.infoButton = new ImageButton(this.assets.infoDrawable);
        // infoButton is placed from speakButton's coordinates, and scale 0 keeps it invisible
        // until the first-run hint animation at the end of create scales it up.
        float speakCenterX = ActorCenterX.center(this.speakButton, 2.0F, this.speakButton.getX());
        float infoX = ActorOffsetX.centeredLeft(this.infoButton, 2.0F, speakCenterX);
        float speakCenterY = ComponentFactory2.computeY(this.speakButton, 2.0F, this.speakButton.getY());
        ActorPlacer.placeCentered(this.infoButton, 2.0F, speakCenterY, info, infoX);
        this.infoButton.setScale(0.0F);
        this.infoButton.setTransform(true);
        this.infoButton.setOrigin(1);
        // Checked when uiLanguage is "0", unchecked for any other value; the button is also
        // disabled so taps do not change that state.
        if (this.game.settings.uiLanguage.equalsIgnoreCase("0")) {
            this.infoButton.setChecked(true);
        } else {
            this.infoButton.setChecked(false);
        }

        this.infoButton.setDisabled(true);
        // The multiplexer hands keys to the stage first; this adapter only sees keys the stage did
        // not handle and lets them pass on.
        this.keyListener = new InputAdapter() {
            @Override
            public final boolean keyDown(int keycode) {
                ExtraStuffScreen.this.speakButton.isDisabled();
                return false;
            }
        };
        this.inputMultiplexer = new InputMultiplexer();
        this.mascotSource = new MascotFrames(this.game);
        this.mascot = new AnimatedFrameActor(this.mascotSource.frames);
        this.mascot.setScale(0.8F);
        // Mascot sits 20 units from the left and 120 below the top; the float height is truncated
        // to int before subtracting. It rotates by 0.3 degrees every frame, forever.
        this.mascot.setPosition(20.0F, (int) this.screenHeight - 120);
        this.mascot.setOrigin(1);
        this.mascot.addAction(Actions.forever(Actions.rotateBy(0.3F)));
        this.overlayGroup = new Group();
        this.contentGroup2 = new Group();
        this.contentGroup2.setPosition(0.0F, 0.0F);
        this.previousButton = new ImageButton(this.assets.previousDrawable);
        // Example: with no safe inset and sizeClass 2 the button sits at x 100, and at x 20 when
        // sizeClass is 1 or less; it is centred vertically. slideButtons uses the same formula to
        // bring it back, so change both together.
        this.previousButton.setPosition(Gdx.graphics.getSafeInsetLeft() + (this.game.sizeClass <= 1 ? 20 : 100), this.screenHeight / 2.0F - this.previousButton.getHeight() / 2.0F);
        // Origin 16 is Align.right, 8 is Align.left and 1 is Align.center; the press animation
        // switches to centre scaling and the runnable restores the edge origin afterwards.
        this.previousButton.setOrigin(16);
        this.previousButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                // Ignored during playback so the word cannot change under the playing WordActor.
                if (screen.disposed || screen.playState == 1) {
                    return;
                }
                screen.previousButton.setOrigin(1);
                screen.previousButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen screen = ExtraStuffScreen.this;
                        screen.previousButton.setOrigin(16);
                        // Steps backwards, wrapping from the first word to the last.
                        screen.cycleWord(0.0F, false);
                    }
                })));
            }
        });
        ImageButton next = this.nextButton = new ImageButton(this.assets.nextDrawable);
        // Mirrors the previous button: x = screenWidth - (width + inset). Example: screenWidth
        // 1280, width 120, no inset, sizeClass 1 gives 1280 - 140 = 1140.
        float rightInset = Gdx.graphics.getSafeInsetRight() + (this.game.sizeClass <= 1 ? 20 : 100);
        float nextX = this.screenWidth - (next.getWidth() + rightInset);
        ActorPlacer.placeCentered(this.nextButton, 2.0F, this.screenHeight / 2.0F, next, nextX);
        this.nextButton.setOrigin(8);
        this.nextButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                if (screen.disposed || screen.playState == 1) {
                    return;
                }
                screen.nextButton.setOrigin(1);
                screen.nextButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen screen = ExtraStuffScreen.this;
                        // Steps forwards, wrapping from the last word back to the first.
                        screen.cycleWord(0.0F, true);
                        screen.nextButton.setOrigin(8);
                    }
                })));
            }
        });
        this.playButton = new ImageButton(this.assets.playDrawable);
        this.playButton.setPosition(ActorMath.leftOf(this.playButton, this.screenWidth, 20.0F) - MainScreen.rightInset(), 20.0F);
        this.playButton.setOrigin(1);
        this.playButton.setTransform(true);
        // setDisabled here is used as a two-state look: disabled while idle and enabled during
        // playback, reversed by stopPlaying; it does not block the listener below.
        this.playButton.setDisabled(true);
        this.playButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                if (screen.disposed || !screen.canTouch) {
                    return;
                }
                screen.canTouch = false;
                // The toggle runs only after the 0.2 s press animation, and canTouch is restored
                // in the same runnable, so a second tap during that animation is ignored.
                screen.playButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen screen = ExtraStuffScreen.this;
                        if (screen.playState == 0) {
                            screen.playState = 1;
                            screen.playButton.setDisabled(false);
                            screen.slideButtons(false);
                            // Starts playback 0.6 s later through an action on background;
                            // stopPlaying clears background's actions, which cancels that pending
                            // start if playback is stopped first.
                            screen.background.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new TaskRunnable10(4, screen))));
                        } else {
                            screen.stopPlaying();
                        }
                        screen.canTouch = true;
                    }
                })));
            }
        });
        this.spinButton = new ImageButton(this.assets.spinDrawable);
        this.spinButton.setOrigin(1);
        this.spinButton.setTransform(true);
        this.spinButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                // The button is disabled during its own rotation, so taps while disabled fall
                // through to the default handling without toggling spinning.
                if (screen.spinButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                screen.spinButton.setDisabled(true);
                if (screen.tapSound != null) {
                    screen.tapSound.play();
                }

                if (!screen.spinning) {
                    screen.spinning = true;
                    // Both menu buttons are set to -90 degrees before the opening rotation runs
                    // alongside SpinOpenCallback; the closing branch leaves their rotation to
                    // SpinCloseCallback.
                    screen.feedbackButton.setRotation(-90.0F);
                    screen.changeCaseButton.setRotation(-90.0F);
                    screen.spinButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.swingOut), Actions.run(new SpinOpenCallback(screen))));
                } else {
                    screen.spinning = false;
                    screen.spinButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.swingOut), Actions.run(new SpinCloseCallback(screen))));
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        ImageButton spin = this.spinButton;
        float spinX = ActorMath.leftOf(spin, this.screenWidth, 20.0F) - MainScreen.rightInset();
        float playY = this.playButton.getY();
        // Stacks spin 20 units above play: y = playY + playHeight + 20, e.g. play at 20 with
        // height 100 puts spin at 140.
        spin.setPosition(spinX, this.playButton.getHeight() + playY + 20.0F);
        this.feedbackButton = new ImageButton(this.assets.feedbackDrawable);
        this.feedbackButton.setOrigin(1);
        this.feedbackButton.setTransform(true);
        this.feedbackButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                AdsController ads = screen.musicController;
                MainScreen game = screen.game;
                if (screen.disposed) {
                    return;
                }
                if (screen.tapSound != null) {
                    screen.tapSound.play();
                }

                screen.showButtonLabel(0);
                // Premium and free users get different dialog messages; in both cases the banner
                // ad is hidden while the dialog is shown.
                if (((AndroidLauncher) screen.launcher).skuConfig.isPremium(game.platformType)) {
                    MainSkinHolder dialog = game.getMainSkin();
                    // mode 0 translates with game.languageIndex; any other mode uses language
                    // index 0.
                    game.strings.translate(screen.mode == 0 ? game.languageIndex : 0, "imageAttribution");
                    dialog.showDialog(game.strings.translate(screen.mode == 0 ? game.languageIndex : 0, "pleaseSendYourFeedbackAboutThisLesson"), MainSkinHolder.DIALOG_SIZE);
                    ads.hideBanner();
                    return;
                }
                MainSkinHolder dialog = game.getMainSkin();
                game.strings.translate(screen.mode == 0 ? game.languageIndex : 0, "imageAttribution");
                dialog.showDialog(game.strings.translate(screen.mode == 0 ? game.languageIndex : 0, "learningExtraStuffInfo"), MainSkinHolder.DIALOG_SIZE);
                ads.hideBanner();
            }
        });
        // Feedback, reset and change-case buttons all start at the spin button's position.
        this.feedbackButton.setPosition(this.spinButton.getX(), this.spinButton.getY());
        this.infoButton2 = new ImageButton(this.assets.attributionDrawable);
        this.infoButton2.setPosition(ActorEdges.rightAligned(this.infoButton2, this.screenWidth, 20.0F), this.screenHeight - this.infoButton2.getHeight() - 20.0F);
        this.infoButton2.setColor(Color.BLACK);
        this.infoButton2.setOrigin(1);
        this.infoButton2.setTransform(true);
        this.infoButton2.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                if (screen.disposed || !screen.canTouch) {
                    return;
                }
                screen.canTouch = false;
                if (screen.tapSound != null) {
                    screen.tapSound.play();
                }

                // The dialog is built by hand after the press animation: the message template has
                // its ARTIST and WEBSITE placeholders replaced from attribution[0] and
                // attribution[1] of the current WordActor, so currentIndex must be a valid index
                // here.
                screen.infoButton2.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen screen = ExtraStuffScreen.this;
                        MainSkinHolder dialog = screen.game.getMainSkin();
                        MainScreen game = screen.game;
                        game.strings.translate(screen.mode == 0 ? game.languageIndex : 0, "imageAttribution");
                        String message = screen.game.strings.translate(screen.mode == 0 ? screen.game.languageIndex : 0, "imageAttributionMessage");
                        int[] size = MainSkinHolder.DIALOG_SIZE;
                        WordActor word = screen.wordActors.get(screen.currentIndex);
                        screen.wordActors.get(screen.currentIndex).getName();
                        String artist = word.attribution[0];
                        WordActor sameWord = screen.wordActors.get(screen.currentIndex);
                        screen.wordActors.get(screen.currentIndex).getName();
                        String website = sameWord.attribution[1];
                        Image panel = dialog.dialogWindow;
                        panel.setSize(size[0], size[1]);
                        panel.setColor(Color.WHITE);
                        dialog.darkMode = !dialog.game.settings.darkModeSetting.equalsIgnoreCase("0");
                        dialog.applyTheme(false);
                        dialog.setScale(1.0F);
                        Table table = dialog.contentTable;
                        // The content table is emptied first so only the one message row remains;
                        // the cell width leaves 110 units of panel margin for wrapping.
                        table.clearChildren(false);
                        Label messageLabel = dialog.messageLabel;
                        messageLabel.setText(message.replaceAll("ARTIST", artist).replaceAll("WEBSITE", website));
                        Cell cell = table.add(messageLabel);
                        cell.width(panel.getWidth() - 110.0F);
                        cell.row();
                        table.pack();
                        // Centres the panel in the dialog, then pins the close button to the
                        // panel's top-right corner and the title 20 units below the panel's top,
                        // centred on the panel.
                        panel.setPosition(ActorOffsets.centeredLeft(panel, 2.0F, dialog.getWidth() / 2.0F),
                                dialog.getHeight() / 2.0F - panel.getHeight() / 2.0F);
                        Actor closeButton = dialog.closeButton;
                        float closeX = panel.getWidth() + panel.getX() - closeButton.getWidth();
                        closeButton.setPosition(closeX, panel.getHeight() + panel.getY() - closeButton.getHeight());
                        Label titleLabel = dialog.titleLabel;
                        titleLabel.setText("Aprende con Jose");
                        float titleX = LabelCenter.centeredLeft(titleLabel, 2.0F, panel.getWidth() / 2.0F + panel.getX());
                        titleLabel.setPosition(titleX, panel.getHeight() + panel.getY() - titleLabel.getHeight() - 20.0F);
                        // Overlay fades to 0.8 alpha over 1 s while the dialog root, if present,
                        // pops from 0.7 to full scale.
                        dialog.overlay.addAction(Actions.alpha(0.8F, 1.0F, Interpolation.smooth));
                        Actor icon = dialog.dialogRoot;
                        if (icon != null) {
                            icon.addAction(Actions.sequence(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.smooth)));
                        }
                        dialog.show();
                        screen.musicController.hideBanner();
                    }
                })));
            }
        });
        // nameVisible is final and set to true in the constructor, so the feedback button is
        // enabled here.
        if (this.nameVisible) {
            this.feedbackButton.setDisabled(false);
        } else {
            this.feedbackButton.setDisabled(true);
        }

        this.resetButton = new ImageButton(this.assets.feedbackDrawable);
        this.resetButton.setOrigin(1);
        this.resetButton.setTransform(true);
        this.resetButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                if (screen.disposed || !screen.canTouch) {
                    return;
                }
                screen.canTouch = false;
                if (screen.tapSound != null) {
                    screen.tapSound.play();
                }

                screen.showButtonLabel(1);
                // The press animation ends by restoring canTouch, which unlocks all guarded
                // buttons again.
                screen.resetButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen.this.canTouch = true;
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.resetButton.setPosition(this.spinButton.getX(), this.spinButton.getY());
        this.changeCaseButton = new ImageButton(this.assets.changeCaseDrawable);
        this.changeCaseButton.setTransform(true);
        this.changeCaseButton.setOrigin(1);
        // Starts rotated -90 degrees and at 0.95 scale; disabled here marks lowercase, matching
        // uppercase starting false.
        this.changeCaseButton.rotateBy(-90.0F);
        this.changeCaseButton.setScale(0.95F);
        this.changeCaseButton.setDisabled(true);
        this.changeCaseButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ExtraStuffScreen screen = ExtraStuffScreen.this;
                // Skipped during playback so labels are not rewritten mid-play.
                if (!screen.disposed && screen.playState != 1) {
                    if (screen.uppercase) {
                        screen.uppercase = false;
                        screen.changeCaseButton.setDisabled(true);
                    } else {
                        screen.uppercase = true;
                        screen.changeCaseButton.setDisabled(false);
                    }

                    // Walks every WordActor, not only the visible one, so words shown later
                    // already have the new case; each label's current text is read back and
                    // re-cased, e.g. "ce" becomes "CE" when uppercase is true.
                    for (int i = 0; i < screen.wordActors.size; ++i) {
                        WordActor word = screen.wordActors.get(i);
                        boolean upper = screen.uppercase;
                        Array labels = word.syllableLabels;

                        for (int j = 0; j < labels.size; ++j) {
                            word.labelText = ((TextButton) labels.get(j)).getText().toString();
                            TextButton label = (TextButton) labels.get(j);
                            String text = word.labelText;
                            label.setText(upper ? text.toUpperCase() : text.toLowerCase());
                            System.out.println("temp: " + word.labelText + " | " + upper);
                        }
                    }

                    screen.showButtonLabel(2);
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.changeCaseButton.setPosition(this.spinButton.getX(), this.spinButton.getY());
        // Hint labels are created hidden and half-transparent; showButtonLabel recomputes their
        // position before each showing.
        TextButton name = this.nameLabel = new TextButton("Nama Balon OFF", this.assets.labelStyle);
        float nameAnchorX = this.spinButton.getX() - 10.0F;
        float feedbackLeft = ActorOffsets.leftOf(this.feedbackButton, 1.0F, nameAnchorX);
        float feedbackCenter = ActorCenterX.center(this.feedbackButton, 2.0F, feedbackLeft);
        float nameX = ActorEdges.centeredLeft(this.nameLabel, 2.0F, feedbackCenter);
        ActorMath.placeOver(this.feedbackButton, this.feedbackButton.getY(), name, nameX);
        Color nameHighlight = ColorParser.fromHex("fdf064", 0.5F);
        Color nameColor = new Color();
        nameColor.set(nameHighlight);
        this.nameLabel.setColor(nameColor);
        this.nameLabel.addAction(Actions.visible(false));
        TextButton reset = this.resetLabel = new TextButton("Reset Speed", this.assets.labelStyle);
        float resetAnchorX = this.resetButton.getX() - 10.0F - this.resetLabel.getWidth() * 2.0F;
        float resetOffset = ActorCenterX.of(this.resetLabel, 2.0F, resetAnchorX);
        float resetX = ActorOffsetX.centeredLeft(this.resetButton, 2.0F, resetOffset);
        reset.setPosition(resetX, this.resetLabel.getHeight() + this.resetLabel.getY());
        Color resetHighlight = ColorParser.fromHex("fdf064", 0.5F);
        Color resetColor = new Color();
        resetColor.set(resetHighlight);
        this.resetLabel.setColor(resetColor);
        this.resetLabel.addAction(Actions.visible(false));
        TextButton changeCase = this.changeCaseLabel = new TextButton("Change Case", this.assets.labelStyle);
        float caseAnchorX = this.changeCaseButton.getX() - 10.0F - this.changeCaseLabel.getWidth() * 2.0F;
        float caseOffset = ActorCenterX.of(this.changeCaseLabel, 2.0F, caseAnchorX);
        float caseX = ActorOffsetX.centeredLeft(this.changeCaseButton, 2.0F, caseOffset);
        changeCase.setPosition(caseX, this.changeCaseLabel.getHeight() + this.changeCaseLabel.getY());
        Color caseHighlight = ColorParser.fromHex("fdf064", 0.5F);
        Color caseColor = new Color();
        caseColor.set(caseHighlight);
        this.changeCaseLabel.setColor(caseColor);
        this.changeCaseLabel.addAction(Actions.visible(false));
        // Actors added later are drawn on top and receive touches first, so the scenery goes in
        // first, then words and buttons, then the store, main, tutorial and subscription skins
        // above everything.
        this.stage.addActor(this.skyImage);
        this.stage.addActor(this.cloudLeft);
        this.stage.addActor(this.cloudRight);
        this.stage.addActor(this.background);
        this.stage.addActor(this.overlayButtonIcon);
        this.stage.addActor(this.infoButton);
        this.stage.addActor(this.overlayGroup);
        this.stage.addActor(this.contentGroup);
        this.stage.addActor(this.nextButton);
        this.stage.addActor(this.previousButton);
        this.stage.addActor(this.playButton);
        this.stage.addActor(this.speakButton);
        this.stage.addActor(this.changeCaseButton);
        this.stage.addActor(this.feedbackButton);
        this.stage.addActor(this.spinButton);
        this.stage.addActor(this.game.getStoreSkin());
        this.stage.addActor(this.game.getMainSkin());
        this.stage.addActor(this.contentGroup2);
        this.contentGroup2.addActor(this.game.getTutorialSkin());
        GameSettings2 overlay = this.overlayButton = this.game.getSubscriptionSkin();
        this.stage.addActor(overlay);
        this.stage.addActor(this.changeCaseLabel);
        Label stats = this.statsText = this.game.debugLabel;
        // The debug label joins the stage only when audioEnabled is true, matching update, which
        // refreshes it only in that case.
        if (this.audioEnabled) {
            this.stage.addActor(stats);
        }

        // Clearing the processor first means no earlier processor stays active while the
        // multiplexer is built; keycode 4 is Keys.BACK, caught so the system back action does not
        // run.
        Gdx.input.setInputProcessor(null);
        this.inputMultiplexer.addProcessor(this.stage);
        this.inputMultiplexer.addProcessor(this.keyListener);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        Gdx.input.setCatchKey(4, true);
        this.statsTextPrefix = this.game.buildAssetReport();
        // fadeOut(0) makes the stage transparent at once, then after 1 s it fades in over 1.8 s;
        // EmptyRunnable runs 8 s after that.
        this.stage.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.linear), Actions.delay(8.0F), Actions.run(new EmptyRunnable())));
        // The event name uses the first word with its '^' marks, e.g.
        // "learningExtraStuff_a^gu^a^ca^te" for level 13.
        String screenName = "learningExtraStuff_" + this.words[0];
        this.musicController.logEvent(screenName);
        // The first-run hint below plays only while appOpened is 3 or less; parseInt throws if the
        // value is not an integer.
        if (Integer.parseInt(this.game.settings.appOpened) > 3) {
            return;
        }
        float hintRise = this.speakButton.getHeight() + 1.0F;
        // After 1.5 s the info button rises by the speak button's height plus 1, settles 5 units
        // lower, and scales from 0.7 to full; 14 s later ViewPostAction runs.
        this.infoButton.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5F), Actions.moveBy(0.0F, hintRise, 0.5F, Interpolation.swingOut), Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingIn)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut), Actions.delay(14.0F), Actions.run(new ViewPostAction(4, this)))));
    }

    /**
     * Closes any open main or store dialog, but only skins already created, then fades the stage
     * out over 0.5 s before ExitScreenCallback runs, so the exit happens after the fade.
     */
    public final void goBack() {
        if (this.game.mainSkinCreated) {
            this.game.getMainSkin().closeDialog();
        }

        if (this.game.isStoreSkinCreated()) {
            this.game.getStoreSkin().closeDialog();
        }

        this.musicController.preload();
        this.stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new ExitScreenCallback(this))));
    }

    @Override
    public final void dispose() {
        // stopPlaying runs after the flag is set, so playback and button slides are reset before
        // textures and sounds go away.
        this.disposed = true;
        this.stopPlaying();
        MascotAtlas assets = this.assets;
        assets.speakDrawable = null;
        assets.buttonAtlas.dispose();
        assets.mainAtlas.dispose();

        // Every texture in the MascotAtlas list is disposed and the list cleared, so a second
        // dispose finds nothing to release there.
        Array textures = assets.textures;
        for (int i = 0; i < textures.size; ++i) {
            ((Texture) textures.get(i)).dispose();
            System.out.println("dispose: " + i);
        }

        textures.clear();
        SpanishAudioLoader loader = this.game.assets;
        String[] syllables = this.syllables;
        // syllables stays null if create never reached the split step, in which case no syllable
        // or whole-word sounds are unloaded here.
        if (syllables != null && syllables.length != 0) {
            System.out.println("unloadSyllablesExtraStuff: " + syllables.length);
            for (int i = 0; i < syllables.length; ++i) {
                String syllable = syllables[i];
                // Applies the same renaming as create, e.g. "ü" to "wu", so the unloaded path
                // matches the one that was loaded.
                loader.currentSyllable = syllable;
                if (syllable != null) {
                    if (syllable.equalsIgnoreCase("â")) {
                        loader.currentSyllable = "ya";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ä")) {
                        loader.currentSyllable = "wa";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ë")) {
                        loader.currentSyllable = "we";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ê")) {
                        loader.currentSyllable = "ye";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ï")) {
                        loader.currentSyllable = "wi";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("î")) {
                        loader.currentSyllable = "yi";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ô")) {
                        loader.currentSyllable = "yo";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ö")) {
                        loader.currentSyllable = "wo";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("û")) {
                        loader.currentSyllable = "yu";
                    }

                    if (loader.currentSyllable.equalsIgnoreCase("ü")) {
                        loader.currentSyllable = "wu";
                    }

                    if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(loader.currentSyllable.trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class)) {
                        AssetUnloader.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(loader.currentSyllable.trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager);
                        System.out.println("unload: " + loader.currentSyllable.trim());
                    }
                }
            }

            // Whole-word sounds are unloaded only inside the syllables check, mirroring their
            // loading in create.
            for (int i = 0; i < this.extraSyllableList.size; ++i) {
                if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(this.extraSyllableList.get(i).trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class)) {
                    AssetUnloader.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/extrastuff/").append(this.extraSyllableList.get(i).trim()).append(""), SpanishAudioLoader.audioExt, loader.assetManager);
                }
            }
        }

        SpanishAudioLoader skinLoader = this.game.assets;
        if (skinLoader.assetManager.isLoaded("skin/extrastuff.pack", TextureAtlas.class)) {
            skinLoader.assetManager.unload("skin/extrastuff.pack");
        }

        // The seventeen extra sounds are unloaded with the same paths create loaded; the stage is
        // disposed last because its actors may still reference those assets until then.
        this.game.assets.unloadCommonSounds();
        SpanishAudioLoader soundLoader = this.game.assets;
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath1, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath1);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath2, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath2);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath3, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath3);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath4, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath4);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath5, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath5);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath6, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath6);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath7, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath7);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath8, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath8);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath9, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath9);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath10, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath10);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath11, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath11);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath12, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath12);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath13, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath13);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath14, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath14);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath15, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath15);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath16, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath16);
        }
        if (soundLoader.assetManager.isLoaded(SpanishAudioLoader.extraSoundPath17, Sound.class)) {
            soundLoader.assetManager.unload(SpanishAudioLoader.extraSoundPath17);
        }
        this.stage.dispose();
    }

    /**
     * Wraps in both directions. Example with 13 words: forward from 12 goes to 0, backward from 0
     * goes to 12, and forward from -1 goes to 0. The contentGroup is cleared first so only the
     * chosen WordActor is on stage.
     */
    public final void cycleWord(float delay, boolean forward) {
        this.contentGroup.clear();
        int index = this.currentIndex;
        int next;
        if (forward) {
            if (index >= this.words.length - 1) {
                this.currentIndex = 0;
                next = 0;
            } else {
                next = index + 1;
                this.currentIndex = next;
            }
        } else if (index <= 0) {
            next = this.words.length - 1;
            this.currentIndex = next;
        } else {
            next = index - 1;
            this.currentIndex = next;
        }

        // The chosen word is hidden, added, centred horizontally 60 units above the bottom, then
        // made visible; WordShownCallback runs after the given delay.
        this.wordActors.get(next).addAction(Actions.visible(false));
        this.contentGroup.addActor(this.wordActors.get(this.currentIndex));
        this.wordActors.get(this.currentIndex).setPosition(this.screenWidth / 2.0F - this.wordActors.get(this.currentIndex).getWidth() / 2.0F, 60.0F);
        this.wordActors.get(this.currentIndex).addAction(Actions.sequence(Actions.visible(true), Actions.delay(delay), Actions.run(new WordShownCallback(this, delay))));
    }

    /**
     * false slides previous fully off the left edge (x = -width) and next past the right edge over
     * 0.4 s; true moves both back to the positions create gave them over 0.2 s.
     */
    public final void slideButtons(boolean show) {
        if (!show) {
            this.previousButton.setOrigin(16);
            this.nextButton.setOrigin(8);
            this.previousButton.addAction(Actions.moveTo(-this.previousButton.getWidth(), this.previousButton.getY(), 0.4F, Interpolation.pow2Out));
            this.nextButton.addAction(Actions.moveTo(this.nextButton.getWidth() + this.screenWidth, this.nextButton.getY(), 0.4F, Interpolation.pow2Out));
            return;
        }
        this.previousButton.setOrigin(16);
        this.nextButton.setOrigin(8);
        float previousX = Gdx.graphics.getSafeInsetLeft() + (this.game.sizeClass <= 1 ? 20 : 100);
        float previousY = this.screenHeight / 2.0F - this.previousButton.getHeight() / 2.0F;
        this.previousButton.addAction(Actions.moveTo(previousX, previousY, 0.2F, Interpolation.pow2Out));
        float rightInset = Gdx.graphics.getSafeInsetRight() + (this.game.sizeClass <= 1 ? 20 : 100);
        this.nextButton.addAction(Actions.moveTo(this.screenWidth - (this.nextButton.getWidth() + rightInset), this.screenHeight / 2.0F - this.nextButton.getHeight() / 2.0F, 0.2F, Interpolation.pow2Out));
    }

    @Override
    public final void fromMainActivity(int code) {
        System.out.println("fromMainActivity: " + code);
        int designWidth = MainScreen.designWidth;
        if (code == 8002) {
            this.canTouch = true;
        }

        // A banner is loaded on 8014 only for non-premium users.
        if (code == 8014 && !this.game.launcher.skuConfig.isPremium(this.game.platformType)) {
            this.game.ads.loadBannerAd();
        }

        if (code == 8010) {
            this.goBack();
        }

        if (code == 8012) {
            this.game.getTutorialSkin().closeWithResult(8013);
        }

        if (code == 8011) {
            this.overlayButton.open(0);
        }

        // Stops playback on 8009 only if words are playing, so an idle screen keeps its button
        // positions.
        if (code == 8009 && this.playState == 1) {
            this.stopPlaying();
        }

        if (code == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            this.game.getTutorialSkin().closeWithResult(8013);
        }

        if (code == 8006) {
            this.rewardAdVisible = false;
        }

        // rewardAdVisible is set back to true 30 s later through an action on overlayGroup, which
        // is skipped if the group does not exist.
        if (code == 8007) {
            Actor group = this.overlayGroup;
            if (group != null) {
                group.addAction(Actions.sequence(Actions.delay(30.0F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ExtraStuffScreen.this.rewardAdVisible = true;
                    }
                })));
            }
        }

        if (code == 8015) {
            this.updateBanner();
        }
    }

    /**
     * Premium users always have the banner hidden; for others it is shown only when online, and
     * nothing changes when offline.
     */
    public final void updateBanner() {
        boolean trialEnabled = ((AndroidLauncher) this.launcher).skuConfig.isPremium(this.game.platformType);
        AdsController ads = this.musicController;
        if (trialEnabled) {
            ads.hideBanner();
            return;
        }
        if (ads.isOnline()) {
            ads.showBanner();
        }
    }

    /**
     * 0, 1 and 2 pick the name, reset and change-case labels; any other value does nothing.
     * clearActions restarts the animation if the button is tapped again before it ends.
     */
    public final void showButtonLabel(int which) {
        if (which == 0) {
            if (this.nameVisible) {
                this.nameLabel.setText("Nama Balon OFF");
            } else {
                this.nameLabel.setText("Nama Balon ON");
            }
            this.nameLabel.clearActions();
            float anchorX = this.spinButton.getX() - 10.0F;
            float feedbackLeft = ActorOffsets.leftOf(this.feedbackButton, 1.0F, anchorX);
            float feedbackCenter = ActorCenterX.center(this.feedbackButton, 2.0F, feedbackLeft);
            float labelX = ActorEdges.centeredLeft(this.nameLabel, 2.0F, feedbackCenter);
            ActorMath.placeOver(this.feedbackButton, this.feedbackButton.getY(), this.nameLabel, labelX);
            // The label is placed over its button, shown at full alpha for 1 s, then rises 50
            // units while fading out over 1 s and is hidden again.
            this.nameLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.alpha(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }

        if (which == 1) {
            this.resetLabel.clearActions();
            float resetCenter = ActorCenterX.center(this.resetButton, 2.0F, this.resetButton.getX());
            float labelX = ActorEdges.centeredLeft(this.resetLabel, 2.0F, resetCenter);
            ActorMath.placeOver(this.resetButton, this.resetButton.getY(), this.resetLabel, labelX);
            this.resetLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.alpha(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }

        if (which == 2) {
            this.changeCaseLabel.clearActions();
            float caseCenter = ActorCenterX.center(this.changeCaseButton, 2.0F, this.changeCaseButton.getX());
            float labelX = ActorEdges.centeredLeft(this.changeCaseLabel, 2.0F, caseCenter);
            ActorMath.placeOver(this.changeCaseButton, this.changeCaseButton.getY(), this.changeCaseLabel, labelX);
            this.changeCaseLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.alpha(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
    }

    /**
     * Returns the screen to idle: playState 0, navigation buttons slid back, the play button's
     * disabled look restored, any pending start on background cancelled, and every WordActor reset
     * with play speed 10.
     */
    public final void stopPlaying() {
        System.out.println("stopPlay");
        this.playState = 0;
        this.slideButtons(true);
        this.playButton.setDisabled(true);
        this.background.clearActions();

        for (int i = 0; i < this.wordActors.size; ++i) {
            this.wordActors.get(i).reset();
            this.wordActors.get(i).setPlaySpeed(10.0F);
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render() {
        // Actions, including the fades and delayed callbacks scheduled in create, advance only
        // through act, so the stage must be acted each frame before drawing.
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Updates the FitViewport to the new window size while the world size stays at the design
        // size.
        this.stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        // Finishes any asset loads still queued so sounds are ready again after the app resumes.
        this.game.assets.assetManager.update();
        this.game.assets.assetManager.finishLoading();
    }

    @Override
    public final void update() {
        // The debug text is rebuilt from statsTextPrefix each call only while audioEnabled is
        // true; the mascot advances its frames every call.
        if (this.audioEnabled) {
            StringBuilder builder = new StringBuilder().append(this.statsTextPrefix);
            DebugPrinter.printTo(this.game, builder, this.statsText);
        }

        this.mascot.update();
    }
}
