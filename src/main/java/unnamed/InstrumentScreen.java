/*
 * Builds a scene2d group for playing notes: a backdrop, two rows of instrument buttons, eight keys
 * with matching key tops, cat hands and a paw, striped bands and particle effects. Touches on the
 * full-screen keyboard box move a small touch rectangle. updateKeys presses the key that fully
 * contains it, plays its sound, moves the hands and starts clef and ring effects, and releases
 * every other key. Instrument buttons switch every key's instrument through changeInstrument and
 * swap key-top art through setCatMode; buttons after the first need premium. dispose releases
 * effects, unloads sounds and disposes each key.
 */
package unnamed;

import java.util.Iterator;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public final class InstrumentScreen extends Group {
    /**
     * Only gates the cat box's touch handler; while false, touches there just reach the default
     * click handling.
     */
    public boolean active = true;
    /**
     * Order matters: index 0 is the only button usable without premium, index 6 turns cat mode on,
     * and each name plus Up or Down names the button's drawables.
     */
    public final String[] instrumentNames = { "xylophone", "piano", "flute", "guitar", "accordion",
            "saxophone", "meow", "drum" };
    /**
     * Index of the last instrument button accepted; a locked button press re-checks this one so
     * the selection does not move.
     */
    public int selectedIndex = 0;
    public final String[] noteNames = { "c", "d", "e", "f", "g", "a", "b" };
    /**
     * Three octaves are allowed, but the key loop stops after c2, so only c1 through b1 plus c2
     * are built: 7 + 1 = 8 keys.
     */
    public final int octaveCount = 3;
    /**
     * One left clef and one right clef exist per entry of clefColors, so both arrays hold eight
     * effects and updateKeys can bound rightClefs by leftClefs.size.
     */
    public final Array<ParticleEffectActor> leftClefs = new Array<>();
    public final Array<ParticleEffectActor> rightClefs = new Array<>();
    /**
     * Filled only by the delayed action on the first key, one ring per key, each named after its
     * key so updateKeys can find it by name.
     */
    public final Array<ParticleEffectActor> keyRings = new Array<>();
    public final Color[] clefColors = { Color.valueOf("fd6766"), Color.valueOf("fdaa66"),
            Color.valueOf("fdd466"), Color.valueOf("b8fd66"), Color.valueOf("4ef691"),
            Color.valueOf("66fdfb"), Color.valueOf("6691fd"), Color.valueOf("c966fd") };
    public final Array<Rectangle> pendingEffects = new Array<>();
    /**
     * Scratch vector reused for each key's stage position while rings are placed.
     */
    public final Vector2 ringPosition = new Vector2();
    public final MainScreen game;
    public final XylophoneScreen screen;
    /**
     * A 4 by 4 rectangle whose corner is moved to each touch; a key counts as touched only when
     * the whole rectangle lies strictly inside the key's bounds.
     */
    public final Rectangle touchArea;
    public final Sound catSound;
    /**
     * Scratch vector holding the stage position of the last accepted instrument button, where the
     * paws are aimed.
     */
    public final Vector2 tapPosition;
    public final Group effectLayer;
    /**
     * keys and keyTops are parallel: entry i of each is the same note, created together in the
     * constructor, and updateKeys presses, releases and scales them by the same index.
     */
    public final Array<PianoKey> keys;
    public final Array<ImageButton> keyTops;
    public final Image leftBackdrop;
    public final Image catBox;
    public final Image keyboardBox;
    public final Array<ImageButton> sideboardButtons;
    /**
     * Holds all instrument buttons so that checking one unchecks the others.
     */
    public final ButtonGroup buttonGroup;
    public final Table whiteKeys;
    public final Table blackKeys;
    public final CatHands catHands;
    public final CatPaw paw;
    public final ParticleEffectActor purrEffect;
    public final ParticleEffectActor tailEffect;
    public final PremiumBanner hudOverlay;

    public InstrumentScreen(final MainScreen game, final XylophoneScreen screen,
            final InstrumentType instrumentType) {
        this.game = game;
        this.screen = screen;
        final float designWidth = MainScreen.designWidth;
        final float designHeight = MainScreen.designHeight;
        this.touchArea = new Rectangle(0.0F, 0.0F, 4.0F, 4.0F);

        // Queues the purr sound only if it is not loaded yet, then finishLoading blocks until
        // every queued asset is ready, so the sounds fetched below are available.
        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/purr"),
                SpanishAudioLoader.audioExt, game.assets.assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/purr"),
                    SpanishAudioLoader.audioExt, game.assets.assetManager, Sound.class);
        }
        game.assets.assetManager.finishLoading();

        this.catSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()),
                "/clickCluck", game, game.assets.assetManager, Sound.class);

        this.tapPosition = new Vector2();
        this.effectLayer = new Group();
        this.effectLayer.setSize(designWidth, designHeight);
        this.effectLayer.setTouchable(Touchable.disabled);
        this.keys = new Array<>();
        this.keyTops = new Array<>();
        final TextureRegion pianoBackground = screen.skin.getRegion("piano");
        this.leftBackdrop = new Image(pianoBackground);
        // Centered horizontally; lifted 100 units on phones and left at 0 on tablets.
        this.leftBackdrop.setPosition(
                ActorAlignX.alignX(
this.leftBackdrop, 2.0F,
                        designWidth / 2.0F),
                (float) (!game.isTablet ? 100 : 0));
        // The backdrop ignores input, so touches over it pass to the actors added before it, such
        // as the keyboard box.
        this.leftBackdrop.setTouchable(Touchable.disabled);
        final TextureRegion whiteBox = game.skin.getRegion("boxWhite");
        this.catBox = new Image(whiteBox);
        this.catBox.setSize(designWidth, designHeight);
        // Starts black, scaled to zero around its center and fully transparent, so it begins
        // hidden.
        this.catBox.setColor(Color.BLACK);
        this.catBox.setScale(0.0F);
        this.catBox.setOrigin(1);
        this.catBox.addAction(
                Actions.alpha(0.0F));
        this.catBox.addListener(new ClickListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y,
                    final int pointer, final int button) {

                // Only the first pointer is handled; extra fingers go straight to the default
                // click handling.
                if (pointer > 0)
                    return super.touchDown(event, x, y, pointer,
                            button);
                // Tapping the box while active leaves cat mode. Purring stops, every key switches
                // to xylophone, the tops get plain art, and button 0 is checked, which unchecks
                // the meow button through the group. A meow note then plays if it is loaded.
                if (InstrumentScreen.this.active) {
                    InstrumentScreen.this.paw.stopPurring();

                    InstrumentScreen.this.changeInstrument("xylophone");
                    InstrumentScreen.this.setCatMode(false);
                    InstrumentScreen.this.sideboardButtons.get(0).setChecked(true);
                    if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()),
                            "/instruments/meow/d1", game, game.assets.assetManager, Sound.class)) {
                        AssetFactory.create(new StringBuilder(game.getSoundDirectory()),
                                "/instruments/meow/d1", game, game.assets.assetManager, Sound.class).play();
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        final TextureRegion whiteBox_2 = game.skin.getRegion("boxWhite");
        this.keyboardBox = new Image(whiteBox_2);
        this.keyboardBox.setSize(designWidth, designHeight);
        this.keyboardBox.setColor(Color.valueOf("fdd59a"));
        this.keyboardBox.addListener(new InputListener() {

            // Presses every key whose bounds fully contain the touch area and releases the others.
            public final void updateKeys(final boolean released) {
                final Array<ImageButton> keyTops = InstrumentScreen.this.keyTops;
                final Array<PianoKey> keys = InstrumentScreen.this.keys;
                for (int length = 0; length < keys.size; ++length) {
                    final Rectangle bounds = keys.get(length).bounds;
                    final Rectangle touchArea = InstrumentScreen.this.touchArea;
                    final float left = touchArea.x;
                    final float right = touchArea.width + left;
                    final float bottom = touchArea.y;
                    final float top = touchArea.height + bottom;
                    final float keyLeft = bounds.x;
                    // Containment is strict on all four sides. With key bounds x 100 and width 50,
                    // a touch at x 120 gives left 120 and right 124, both inside 100..150, so it
                    // passes. A touch at x 147 gives right 151 and fails, so the key falls through
                    // to the release at the bottom.
                    if (left > keyLeft) {
                        final float keyRight = bounds.width + keyLeft;
                        if (left < keyRight && right > keyLeft && right < keyRight) {
                            final float keyBottom = bounds.y;
                            if (bottom > keyBottom) {
                                final float keyTop = bounds.height + keyBottom;
                                if (bottom < keyTop && top > keyBottom && top < keyTop) {
                                    // On touch up, the key under the finger is released and its
                                    // top restored instead of being pressed.
                                    if (released) {
                                        keys.get(length).release();
                                        keyTops.get(length).setScale(1.0f, 1.0f);
                                        continue;
                                    }
                                    final PianoKey key = keys.get(length);
                                    // The sound plays only on the change into pressed, so dragging
                                    // within the same key does not replay it; the squash and
                                    // effects below still run on every move.
                                    if (!key.pressed) {
                                        key.releasing = false;
                                        key.pressed = true;
                                        key.setOrigin(1);
                                        key.button.setChecked(true);
                                        final MainScreen keyGame = key.game;
                                        final StringBuilder builder = new StringBuilder(keyGame.getSoundDirectory())
                                                .append("/instruments/").append(key.instrument).append("/");
                                        final String note = key.note;
                                        // Checks the asset before fetching it, since
                                        // AssetManager.get fails for a file that is not loaded.
                                        if (AssetChecker.isLoaded(builder, note, keyGame, keyGame.assets.assetManager,
                                                Sound.class)) {
                                            final StringBuilder path = new StringBuilder(keyGame.getSoundDirectory())
                                                    .append("/instruments/").append(key.instrument).append("/")
                                                    .append(note).append(keyGame.getAudioExtension());
                                            // Keeps the sound and its play id on the key, then
                                            // sets that instance to full volume.
                                            final long soundId = key.soundId = (key.sound = keyGame.assets.assetManager
                                                    .get(path.toString(), Sound.class)).play();
                                            key.sound.setVolume(soundId, 1.0F);
                                        }
                                    }
                                    // Squashes the matching top to 70% height; its origin is at
                                    // the bottom center, so it shrinks toward its base.
                                    keyTops.get(length).setScale(1.0f, 0.7f);
                                    final CatHands catHands = InstrumentScreen.this.catHands;
                                    float n3 = keys.get(length).getX();
                                    keys.get(length).getY();
                                    final Actor leftHand = catHands.leftHand;
                                    final Actor rightHand = catHands.rightHand;
                                    // Keys left of the hands group's midpoint move the left hand
                                    // to the key's x, 10 units down, and reset the right hand to y
                                    // 0; other keys do the mirror with the right hand. Negative x
                                    // is clamped to 0.
                                    if (n3 < catHands.getWidth() / 2.0f) {
                                        if (n3 < 0.0f) {
                                            n3 = 0.0f;
                                        }
                                        if (n3 > catHands.getWidth() / 2.0f) {
                                            n3 = catHands.getWidth();
                                        }
                                        rightHand.setY(0.0f);
                                        leftHand.setPosition(n3, -10.0f);
                                    } else {
                                        leftHand.setY(0.0f);
                                        rightHand.setPosition(n3, -10.0f);
                                    }
                                    final Array<ParticleEffectActor> leftClefs = InstrumentScreen.this.leftClefs;
                                    // Starts a random number of the first left clefs; the bound is
                                    // drawn again each time the loop condition is checked.
                                    for (int i = 0; i < MainScreen.fontFactory.randomBetween(1, leftClefs.size); ++i) {
                                        leftClefs.get(i).effect.start();
                                    }
                                    // Right clefs start the same way, bounded by leftClefs.size,
                                    // which equals rightClefs.size because both are filled in one
                                    // loop.
                                    for (int j = 0; j < MainScreen.fontFactory.randomBetween(1, leftClefs.size); ++j) {
                                        InstrumentScreen.this.rightClefs.get(j).effect.start();
                                    }
                                    final Actor actor = keys.get(length);
                                    final Array<ParticleEffectActor> keyRings = InstrumentScreen.this.keyRings;
                                    // Starts every ring whose name matches the key's, ignoring
                                    // case; before the delayed setup has run, the list is empty
                                    // and nothing starts.
                                    for (int n4 = 0; n4 < keyRings.size; ++n4) {
                                        if (keyRings.get(n4).getName()
                                                .equalsIgnoreCase(actor.getName())) {
                                            keyRings.get(n4).effect.start();
                                        }
                                    }
                                    // Skips the release below, which is only for keys the touch is
                                    // not inside.
                                    continue;
                                }
                            }
                        }
                    }
                    // Any key that does not fully contain the touch area is released and its top
                    // restored, so sliding off a key lets it go.
                    keys.get(length).release();
                    keyTops.get(length).setScale(1.0f, 1.0f);
                }
            }

            // Only pointer 0 moves the touch area and the paw, but returning true for every
            // pointer claims the touch so drag and up events keep arriving.
            @Override
            public boolean touchDown(final InputEvent inputEvent, final float x, final float y,
                    final int pointer, final int button) {
                final CatPaw paw = InstrumentScreen.this.paw;

                if (pointer > 0)
                    return true;
                // Moves the touch rectangle's corner to the finger before updateKeys tests the
                // keys against it.
                InstrumentScreen.this.touchArea.x = x;
                InstrumentScreen.this.touchArea.y = y;
                this.updateKeys(false);
                // The paw follows the finger horizontally, and both paws aim at the touch point.
                paw.moveTo(x);
                paw.point(x, y, paw.leftPaw,
                        paw.leftAnchor);
                paw.point(x, y, paw.rightPaw,
                        paw.rightAnchor);
                return true;
            }

            @Override
            public void touchDragged(final InputEvent inputEvent, final float x, final float y,
                    final int pointer) {
                final CatPaw paw = InstrumentScreen.this.paw;
                super.touchDragged(inputEvent, x, y, pointer);
                // Extra pointers are ignored after the default handling.
                if (pointer > 0)
                    return;
                InstrumentScreen.this.touchArea.x = x;
                InstrumentScreen.this.touchArea.y = y;
                this.updateKeys(false);
                // The star tail follows the drag; it is retinted teal and restarted on every move.
                InstrumentScreen.this.tailEffect.setPosition(x, y);
                InstrumentScreen.this.tailEffect.setTint(new float[] { Color.TEAL.r,
                        Color.TEAL.g, Color.TEAL.b,
                        Color.TEAL.a });
                InstrumentScreen.this.tailEffect.effect.start();
                paw.moveTo(x);
                paw.point(x, y, paw.leftPaw,
                        paw.leftAnchor);
                paw.point(x, y, paw.rightPaw,
                        paw.rightAnchor);
            }

            @Override
            public void touchUp(final InputEvent inputEvent, final float x, final float y,
                    final int pointer, final int button) {
                super.touchUp(inputEvent, x, y, pointer, button);
                if (pointer > 0)
                    return;
                // On lift, the tail is parked just off screen and both hands drop back to y 0.
                InstrumentScreen.this.tailEffect.setPosition(-10.0f,
                        -10.0f);
                final CatHands catHands = InstrumentScreen.this.catHands;
                catHands.leftHand.setY(0.0f);
                catHands.rightHand.setY(0.0f);
                InstrumentScreen.this.touchArea.x = x;
                InstrumentScreen.this.touchArea.y = y;
                // Passing true releases every key: the one under the finger through the released
                // branch, the rest through the fall-through release.
                this.updateKeys(true);
            }
        });
        this.sideboardButtons = new Array<>();
        this.buttonGroup = new ButtonGroup<>();
        final Table buttonTable = new Table();
        // 60% of the design width and 80 units tall; the row break after index 3 lays the eight
        // buttons out as two rows of four.
        buttonTable.setSize(0.6f * designWidth, 80.0f);
        for (int idx = 0; idx < this.instrumentNames.length; ++idx) {
            final ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
            // Drawables are looked up by the lower-cased name plus Up for normal and Down for
            // checked.
            imageButtonStyle.imageUp = screen.skin
                    .getDrawable(String.valueOf(this.instrumentNames[idx].toLowerCase()) + "Up");
            imageButtonStyle.imageChecked = screen.skin
                    .getDrawable(String.valueOf(this.instrumentNames[idx].toLowerCase()) + "Down");

            this.sideboardButtons.add(new ImageButton(imageButtonStyle));
            this.sideboardButtons.get(idx).setName(this.instrumentNames[idx]);
            this.sideboardButtons.get(idx).setTransform(true);
            this.sideboardButtons.get(idx).setOrigin(1);

            // Copy of the loop index for the listener, which needs a value that does not change.
            final int index = idx;
            this.sideboardButtons.get(idx).addListener(new ClickListener() {
                @Override
                public void touchUp(final InputEvent inputEvent, final float x, final float y,
                        final int pointer, final int button) {
                    final Vector2 tapPosition = InstrumentScreen.this.tapPosition;
                    final CatPaw paw = InstrumentScreen.this.paw;
                    final Array<ImageButton> sideboardButtons = InstrumentScreen.this.sideboardButtons;
                    super.touchUp(inputEvent, x, y, pointer, button);
                    // Without premium, only button 0 works. Any other button spins the sunburst
                    // and shows the paw, then stops the purring after 3 seconds. It also re-checks
                    // the previously selected button so the group's selection stays put, and the
                    // instrument is not changed.
                    final boolean unlocked = game.launcher.skuConfig.isPremium(game.platformType);
                    if (!unlocked && index > 0) {
                        final XylophoneScreen s = InstrumentScreen.this.screen;
                        s.sunburstImage.setOrigin(1);
                        s.sunburstImage.setScale(1.0F);
                        s.sunburstImage
                                .addAction(Actions.forever(Actions.rotateBy(0.3F)));
                        paw.addAction(Actions.sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        InstrumentScreen.this.paw.show();
                                    }
                                }), Actions.delay(3.0f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        InstrumentScreen.this.paw.stopPurring();

                                    }
                                })));
                        sideboardButtons.get(InstrumentScreen.this.selectedIndex)
                                .setChecked(true);
                        return;
                    }

                    // Button 6, meow, turns cat mode on; every other accepted button turns it off.
                    if (index == 6) {
                        InstrumentScreen.this.setCatMode(true);
                    } else {
                        InstrumentScreen.this.setCatMode(false);
                    }

                    InstrumentScreen.this.selectedIndex = index;

                    // The button's name is its instrument name, which changeInstrument matches
                    // without regard to case.
                    InstrumentScreen.this.changeInstrument(sideboardButtons.get(index).getName());
                    if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game,
                            game.assets.assetManager, Sound.class)) {
                        AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck",
                                game, game.assets.assetManager, Sound.class).play();
                    }
                    // The button's position is local to buttonTable, so it is converted to stage
                    // coordinates before the paws aim at it.
                    tapPosition
                            .set(buttonTable
                                    .localToStageCoordinates(new Vector2(sideboardButtons
                                            .get(index).getX(),
                                            sideboardButtons.get(index).getY())));
                    paw.point(tapPosition.x, tapPosition.y,
                            paw.leftPaw, paw.leftAnchor);
                    paw.point(tapPosition.x, tapPosition.y,
                            paw.rightPaw, paw.rightAnchor);
                }
            });
            // peek returns the button just added; pad sets padding inside the button, which is
            // itself a table, before it becomes a cell.
            buttonTable.add(this.sideboardButtons.peek().pad(2.0f, 6.0f, 2.0f,
                    6.0f));
            if (idx == 3) {
                buttonTable.row();
            }
            this.buttonGroup.add(this.sideboardButtons.peek());
        }
        // Centered over the backdrop and placed 174 units above its bottom edge.
        buttonTable.setPosition(ComponentFactory2.computeX(buttonTable, 2.0F,
                RolloutParameterAdapter
                        .widthRatioPlus(this.leftBackdrop,
                                2.0F,
                                this.leftBackdrop.getX())),
                this.leftBackdrop.getY() + 174.0f);

        this.whiteKeys = new Table();
        this.blackKeys = new Table();
        final ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = MainScreen.atlas.getDrawable("sideboardCyan");
        style.imageDown = MainScreen.atlas
                .getDrawable("sideboardCyanChecked");
        // Set to 1 after c2 so the outer loop ends as well; the inner break alone would only end
        // the note loop.
        int done = 0;
        for (int octave = 1; octave <= this.octaveCount && done == 0; ++octave) {
            for (int note = 0; note < this.noteNames.length; ++note) {
                final StringBuilder sb = new StringBuilder();
                // Key names join note letter and octave; for example, note 2 in octave 1 gives e1.
                // The same name is used for the key, its top and its ring.
                final String keyName = sb.append(this.noteNames[note]).append(octave).toString();

                this.keys.add(new PianoKey(game, screen, keyName, instrumentType));

                this.keys.peek().setOrigin(1);
                this.keys.peek().setName(
                        String.valueOf(this.noteNames[note]) + octave);
                // Each key takes an unpadded cell in the whiteKeys row and its top a cell in the
                // blackKeys row, so both rows keep the same order.
                final Cell style2 = this.whiteKeys.add(this.keys.peek());
                style2.pad(0.0f);
                style2.expandY();
                screen.skin
                        .getRegion(String.valueOf(this.noteNames[note]) + octave + "Bottom");
                final ImageButton.ImageButtonStyle imageButtonStyle2 = new ImageButton.ImageButtonStyle();
                // Top art is note plus octave plus Top; setCatMode later swaps it to CatTop and
                // back.
                imageButtonStyle2.imageUp = screen.skin
                        .getDrawable(String.valueOf(this.noteNames[note]) + octave + "Top");
                this.keyTops.add(new ImageButton(imageButtonStyle2));
                // Origin 4 is bottom center, so the 0.7 vertical squash in updateKeys keeps the
                // top's base fixed.
                this.keyTops.peek().setOrigin(4);
                this.keyTops.peek().setTouchable(Touchable.disabled);
                // Transform must be on for the button's scale to show when it is drawn.
                this.keyTops.peek().setTransform(true);
                this.keyTops.peek().setName(
                        String.valueOf(this.noteNames[note]) + octave);
                final Cell style3 = this.blackKeys.add(this.keyTops.peek());
                style3.pad(0.0f);
                style3.expandY();
                if (this.noteNames[note].equals("c") && octave == 2) {
                    done = 1;
                    break;
                }
            }
        }
        // Packing sizes both tables to their cells before their widths and heights are used for
        // placement.
        this.whiteKeys.pack();
        blackKeys.pack();

        this.whiteKeys.setPosition(ComponentFactory2.computeX(this.whiteKeys,
                2.0F,
                RolloutParameterAdapter
                        .widthRatioPlus(this.leftBackdrop,
                                2.0F,
                                this.leftBackdrop.getX())),
                this.leftBackdrop.getY() + 42.0f);
        // Horizontal placement uses whiteKeys so both rows line up; vertically, the tops end 24
        // units above the backdrop's top edge.
        this.blackKeys.setPosition(ComponentFactory2.computeX(this.whiteKeys,
                2.0F,
                RolloutParameterAdapter
                        .widthRatioPlus(this.leftBackdrop,
                                2.0F,
                                this.leftBackdrop.getX())),
                this.leftBackdrop.getY() + this.leftBackdrop.getHeight()
                        - this.blackKeys.getHeight() + 24.0f);

        // The hands group is as wide as the keyboard; the left hand ends at its middle and the
        // right hand starts there, matching the midpoint test in updateKeys.
        final float keysWidth = this.whiteKeys.getWidth();
        final CatHands catHands = new CatHands();
        catHands.leftHand = new Image(
                screen.skin.getDrawable("catHandLeft"));
        catHands.rightHand = new Image(
                screen.skin.getDrawable("catHandRight"));
        catHands.setSize(keysWidth, catHands.leftHand.getHeight());
        catHands.leftHand.setPosition(keysWidth / 2.0f - catHands.leftHand.getWidth(), 0.0f);
        catHands.rightHand.setPosition(keysWidth / 2.0f, 0.0f);
        catHands.addActor(catHands.leftHand);
        catHands.addActor(catHands.rightHand);
        this.catHands = catHands;
        float width = this.catHands.getWidth();
        final float handsX = RolloutParameterAdapter.widthRatioPlus(this.leftBackdrop, 2.0F,
                this.leftBackdrop.getX()) - width / 2.0F;
        width = this.leftBackdrop.getY();
        // The hands sit 10 units below the backdrop's top edge, the same height that
        // setCatMode(false) uses.
        this.catHands.setPosition(handsX, width + this.leftBackdrop.getHeight() - 10.0f);
        this.paw = new CatPaw(game, screen, this);
        width = this.paw.getWidth();
        final float pawX = RolloutParameterAdapter.widthRatioPlus(this.leftBackdrop, 2.0F,
                this.leftBackdrop.getX()) - width / 2.0f;
        width = this.leftBackdrop.getY();
        // The paw is centered over the backdrop at the hands' height, and both paws first aim at
        // the bottom center of the design area.
        this.paw.setPosition(pawX, width + this.leftBackdrop.getHeight() - 10.0f);
        this.paw.point(designWidth / 2.0f, 0.0f,
                this.paw.leftPaw, this.paw.leftAnchor);
        this.paw.point(designWidth / 2.0f, 0.0f,
                this.paw.rightPaw, this.paw.rightAnchor);
        // Added first, so it is drawn under everything and only gets touches that no actor above
        // takes.
        this.addActor(this.keyboardBox);
        float stripeWidth;
        if (!game.isTablet) {
            stripeWidth = 30.0f;
        } else {
            stripeWidth = 40.0F;
        }
        // Slots are counted with a ceiling so a last partial slot is covered, and only odd slots
        // get an image. A design width of 1000 with 30-unit stripes gives ceil(33.3) = 34 slots,
        // 17 of them drawn over the keyboard box color.
        final int stripeCount = (int) Math.ceil(designWidth / stripeWidth);
        for (int stripe = 0; stripe < stripeCount; ++stripe) {
            if (stripe % 2 != 0) {
                final TextureRegion whiteBox_3 = game.skin.getRegion("boxWhite");
                final Actor actor = new Image(whiteBox_3);
                actor.setColor(Color.valueOf("ffc878"));
                actor.setSize(stripeWidth, designHeight);
                actor.setTouchable(Touchable.disabled);
                actor.setPosition(stripe * stripeWidth, 0.0F);
                this.addActor(actor);
            }
        }
        final Group effectLayer = this.effectLayer;
        final Color[] clefColors = this.clefColors;
        final Array<ParticleEffectActor> rightClefs = this.rightClefs;
        final Array<ParticleEffectActor> leftClefs = this.leftClefs;
        final Image leftBackdrop = this.leftBackdrop;
        // Each clef color gets one left clef near the backdrop's top-left and one right clef near
        // its top-right; the clefs on one side share a position and differ only in tint.
        for (int k = 0; k < clefColors.length; ++k) {
            leftClefs.add(new ParticleEffectActor(
                    "particleffects/leftClef.p"));
            leftClefs.peek()
                    .setTint(new float[] { clefColors[k].r, clefColors[k].g,
                            clefColors[k].b, clefColors[k].a });
            leftClefs.peek()
                    .setPosition(leftBackdrop.getX() + 70.0f,
                            leftBackdrop.getY() + leftBackdrop.getHeight() - 60.0f);
            effectLayer.addActor(leftClefs.peek());
            rightClefs.add(new ParticleEffectActor(
                    "particleffects/rightClef.p"));
            rightClefs.peek()
                    .setTint(new float[] { clefColors[k].r, clefColors[k].g,
                            clefColors[k].b, clefColors[k].a });
            rightClefs.peek()
                    .setPosition(
                            leftBackdrop.getX() + leftBackdrop.getWidth()
                                    - 76.0f,
                            leftBackdrop.getY() + leftBackdrop.getHeight() - 60.0f);
            effectLayer.addActor(rightClefs.peek());
        }
        final Color f = Color.SCARLET;
        this.purrEffect = new ParticleEffectActor(
                "particleffects/purrLove.p");
        this.purrEffect
                .setTint(new float[] { f.r, f.g, f.b, f.a });
        // The purr effect sits near the paw's top-right corner.
        this.purrEffect.setPosition(this.paw.getX() + this.paw.getWidth() - 76.0f,
                this.paw.getY() + this.paw.getHeight() - 60.0f);
        this.effectLayer.addActor(this.purrEffect);
        this.tailEffect = new ParticleEffectActor(
                "particleffects/starTail.p");
        // Parked just off screen until a drag moves it.
        this.tailEffect.setPosition(-10.0f, -10.0f);
        this.effectLayer.addActor(this.tailEffect);

        // Add order is draw order, and hit testing runs in reverse. The paw is behind the
        // backdrop, the keys and buttons are above it, the cat box covers them, and the effects
        // and banner are on top.
        this.addActor(this.paw);
        this.addActor(this.leftBackdrop);
        this.addActor(this.whiteKeys);
        this.addActor(this.blackKeys);
        this.addActor(buttonTable);
        this.addActor(this.catHands);
        this.addActor(this.catBox);
        this.addActor(this.effectLayer);

        this.hudOverlay = new PremiumBanner(game);

        this.addActor(this.hudOverlay);
        final Array<PianoKey> keys2 = this.keys;
        // Each key gets a 0.3-second bounce to full scale.
        for (int i = 0; i < keys2.size; ++i) {
            keys2.get(i).setOrigin(1);
            keys2.get(i).addAction(Actions
                    .sequence(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut)));
        }
        // Even with zero delay, the run waits until the first key acts, so the setup below happens
        // after the constructor returns rather than inside it.
        this.keys.get(0).addAction(
                Actions.sequence(Actions.delay(0.0f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                final Array keys = InstrumentScreen.this.keys;

                                // The screen starts in cat mode with the meow button checked and
                                // the paw shown.
                                InstrumentScreen.this.setCatMode(true);
                                InstrumentScreen.this.sideboardButtons.get(6).setChecked(true);
                                InstrumentScreen.this.paw.show();
                                for (int i = 0; i < keys.size; ++i) {
                                    final Actor actor = (Actor) keys.get(i);
                                    // Each key's local position in whiteKeys becomes a stage
                                    // position, and its ring is offset by half the first key's
                                    // width and height.
                                    InstrumentScreen.this.ringPosition.set(InstrumentScreen.this.whiteKeys
                                            .localToStageCoordinates(new Vector2(
                                                    actor.getX(), actor.getY())));
                                    InstrumentScreen.this.keyRings
                                            .add(new ParticleEffectActor(
                                                    "particleffects/ringKey.p"));
                                    InstrumentScreen.this.keyRings.peek().setName(actor.getName());
                                    InstrumentScreen.this.keyRings.peek().setPosition(
                                            InstrumentScreen.this.ringPosition.x
                                                    + ((PianoKey) keys.get(0)).getWidth() / 2.0f,
                                            InstrumentScreen.this.ringPosition.y
                                                    + ((PianoKey) keys.get(0)).getHeight() / 2.0f);
                                    InstrumentScreen.this.effectLayer
                                            .addActor(InstrumentScreen.this.keyRings.peek());
                                }
                            }
                        })));

        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/instruments/meow/d1", game,
                game.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/instruments/meow/d1", game,
                    game.assets.assetManager, Sound.class);
        }
    }

    /**
     * Maps a name to an InstrumentType regardless of case; xylophone and any name not listed fall
     * back to XYLOPHONE.
     */
    public void changeInstrument(final String str) {
        System.out.println("changeInstrument---> " + str);
        InstrumentType type = null;
        if (str.equalsIgnoreCase("PIANO")) {
            type = InstrumentType.PIANO;
        } else if (str.equalsIgnoreCase("DRUM")) {
            type = InstrumentType.DRUM;
        } else if (str.equalsIgnoreCase("MEOW")) {
            type = InstrumentType.MEOW;
        } else if (str.equalsIgnoreCase("GUITAR")) {
            type = InstrumentType.GUITAR;
        } else if (str.equalsIgnoreCase("ACCORDION")) {
            type = InstrumentType.ACCORDION;
        } else if (str.equalsIgnoreCase("FLUTE")) {
            type = InstrumentType.FLUTE;
        } else if (str.equalsIgnoreCase("SAXOPHONE")) {
            type = InstrumentType.SAXOPHONE;
        } else {
            type = InstrumentType.XYLOPHONE;
        }

        // Applies to all keys, disposing each one before setting its new type.
        for (int i = 0; i < this.keys.size; ++i) {
            this.keys.get(i).dispose();
            this.keys.get(i).setInstrument(type);
        }
    }

    /**
     * true gives each top its name plus CatTop drawable and raises the hands to 8 units above the
     * backdrop's top edge. false restores name plus Top and puts the hands 10 units below it, an
     * 18-unit shift. A fresh style is built for each top.
     */
    public void setCatMode(final boolean b) {
        for (int i = 0; i < this.keyTops.size; ++i) {
            if (b) {
                final ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
                style.imageUp = this.screen.skin
                        .getDrawable(String.valueOf(this.keyTops.get(i).getName()) + "CatTop");
                this.keyTops.get(i).setStyle(style);
            } else {
                final ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
                style2.imageUp = this.screen.skin
                        .getDrawable(String.valueOf(this.keyTops.get(i).getName()) + "Top");
                this.keyTops.get(i).setStyle(style2);
            }
        }
        final Actor actor = this.catHands;
        final Image leftBackdrop = this.leftBackdrop;
        if (b) {
            actor.setPosition(
                    RolloutParameterAdapter.widthRatioPlus(leftBackdrop, 2.0F,
                            leftBackdrop.getX())
                            - actor.getWidth() / 2.0F,
                    leftBackdrop.getY() + leftBackdrop.getHeight() + 8.0f);
        } else {
            actor.setPosition(
                    RolloutParameterAdapter.widthRatioPlus(leftBackdrop, 2.0F,
                            leftBackdrop.getX())
                            - actor.getWidth() / 2.0F,
                    leftBackdrop.getY() + leftBackdrop.getHeight() - 10.0f);
        }
    }

    /**
     * Disposes the tail, purr, clef and ring effects and unloads the meow note and the purr sound
     * if they are loaded. It then resets game audio and disposes every key last.
     */
    public void dispose() {
        this.tailEffect.dispose();
        this.purrEffect.dispose();
        if (AssetChecker.isLoaded(new StringBuilder(this.game.getSoundDirectory()), "/instruments/meow/d1",
                this.game, this.game.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(this.game.getSoundDirectory()), "/instruments/meow/d1",
                    this.game, this.game.assets.assetManager);
        }
        for (ParticleEffectActor particleEffectActor : this.leftClefs) {
            particleEffectActor.dispose();
        }
        for (ParticleEffectActor particleEffectActor2 : this.rightClefs) {
            particleEffectActor2.dispose();
        }
        for (ParticleEffectActor particleEffectActor3 : this.keyRings) {
            particleEffectActor3.dispose();
        }
        this.game.resetAudio();
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/purr"), SpanishAudioLoader.audioExt,
                this.game.assets.assetManager)) {
            AssetLoadUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/purr"), SpanishAudioLoader.audioExt,
                    this.game.assets.assetManager);
        }
        Iterator<PianoKey> it = this.keys.iterator();
        while (it.hasNext()) {
            PianoKey next = it.next();
            next.dispose();
        }
    }
}
