/*
 * Builds thumbnails and button styles from the "skin/coloring.pack" atlas, all inside the
 * constructor. It first checks a set of sound assets, then makes sure the atlas is loaded and
 * wraps it in a Skin. Next it sorts every atlas region by name into category arrays: layered Stack
 * thumbnails, or plain drawables for art regions. Finally it fills ImageButton styles with named
 * drawables and copies the results into a second set of fields. The class has no other methods, so
 * later changes go only through its public fields.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public final class ThumbnailLoader {
    /**
     * Obtained from the game's AssetManager, which keeps ownership of the atlas.
     */
    public final TextureAtlas coloringSkin;
    public final ImageButton.ImageButtonStyle cameraButton;
    public final MainScreen game;
    /**
     * Skin created here and filled with coloringSkin's regions. Every button drawable is looked up
     * in it by region name.
     */
    public final Skin skinCache;

    /**
     * One drawable for each region whose name contains "_art", named after that region.
     */
    public final Array<TextureRegionDrawable> artThumbnails;
    /**
     * Each category array holds one Stack per matching region, in the atlas's region order. Each
     * Stack has the thumbnail image at the bottom, a check overlay above it, and for entries after
     * the first a padlock when not premium.
     */
    public final Array<Stack> animalThumbnails;
    public final Array<Stack> peopleThumbnails;
    public final Array<Stack> transportationThumbnails;
    public final Array<Stack> fantasyThumbnails;
    public final Array<Stack> funThumbnails;

    public ImageButton.ImageButtonStyle undoButton = new ImageButton.ImageButtonStyle();
    public ImageButton.ImageButtonStyle redoButton = new ImageButton.ImageButtonStyle();
    public ImageButton.ImageButtonStyle clearButton = new ImageButton.ImageButtonStyle();
    public ImageButton.ImageButtonStyle backgroundButton = new ImageButton.ImageButtonStyle();
    public final ImageButton.ImageButtonStyle storeButton;

    /**
     * Sound names appended to the xylophone directory; the array has the single entry "c1".
     */
    public final String[] assetNames = new String[]{"c1"};

    // The same objects under the names FunPaintScreen, ColoringPageDialog and BrushSizeSlider read.
    public final Skin skin;
    public final Skin atlas;
    public final MainScreen mainScreen;
    public final String[] noteNames;
    public final Array<TextureRegionDrawable> textureDrawables;
    public final Array<Stack> animalPages;
    public final Array<Stack> peoplePages;
    public final Array<Stack> vehiclePages;
    public final Array<Stack> fantasyPages;
    public final Array<Stack> funPages;
    /**
     * These public, non-final fields point at the same style objects as the fields they were
     * copied from. Changing a style's drawables through either name affects both, but assigning a
     * new object to one name does not update the other.
     */
    public ImageButton.ImageButtonStyle undoStyle;
    public ImageButton.ImageButtonStyle redoStyle;
    public ImageButton.ImageButtonStyle clearStyle;
    public ImageButton.ImageButtonStyle storeStyle;
    public ImageButton.ImageButtonStyle saveStyle;
    public ImageButton.ImageButtonStyle sliderStyle;

    /**
     * Needs ownerGame's assets, launcher and sound directory to be set up already. Construction
     * blocks, because finishLoading waits for every queued asset.
     */
    public ThumbnailLoader(MainScreen ownerGame) {
        new ImageButton.ButtonStyle();
        new ImageButton.ButtonStyle();
        new ImageButton.ButtonStyle();
        new ImageButton.ButtonStyle();
        animalThumbnails = new Array<>();
        peopleThumbnails = new Array<>();
        fantasyThumbnails = new Array<>();
        transportationThumbnails = new Array<>();
        funThumbnails = new Array<>();
        artThumbnails = new Array<>();
        this.game = ownerGame;

        // Queue each sound that is not available yet
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()).append("/instruments/xylophone/"), assetNames[0], ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            // The directory-plus-name pair given to isAvailable is passed on unchanged. For c1 the
            // directory ends in "/instruments/xylophone/", while the misc names below carry their
            // own leading slash.
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()).append("/instruments/xylophone/"), assetNames[0], ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        // The platform type and launcher are read once and reused by every premium check in the
        // region loop.
        int platform = ownerGame.platformType;
        AndroidLauncher launcher = ownerGame.launcher;
        // Each misc sound repeats the same check-then-call pair with its own name, so adding a
        // sound means adding one more pair.
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/spray", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/spray", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/pencil", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/pencil", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/twinkle", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/twinkle", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/whoosh", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/whoosh", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/whooshNinja", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/misc/whooshNinja", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isAvailable(new StringBuilder(ownerGame.getSoundDirectory()), "/blink", ownerGame, ownerGame.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(ownerGame.getSoundDirectory()), "/blink", ownerGame, ownerGame.assets.assetManager, Sound.class);
        }
        // The atlas is queued only when it isn't already loaded, so a loaded atlas is never queued
        // a second time.
        if (!ownerGame.assets.assetManager.isLoaded("skin/coloring.pack", TextureAtlas.class)) {
            ownerGame.assets.assetManager.load("skin/coloring.pack", TextureAtlas.class);
        }
        // finishLoading blocks until every queued asset is loaded, so the get on the next line
        // finds the atlas. Without this call, get would throw because the atlas would not be
        // loaded yet.
        ownerGame.assets.assetManager.finishLoading();
        coloringSkin = ownerGame.assets.assetManager.get("skin/coloring.pack", TextureAtlas.class);

        skinCache = new Skin();

        // Registering the regions by name is what lets getDrawable below find "button_undo" and
        // the other button images.
        skinCache.addRegions(coloringSkin);

        // Each region is tested against every category separately, not as an else-if chain. A name
        // containing two markers, such as "x_fun_thumbnail_art", therefore lands in both arrays.
        Array.ArrayIterator<TextureAtlas.AtlasRegion> iterator = coloringSkin.getRegions().iterator();
        while (iterator.hasNext()) {
            TextureAtlas.AtlasRegion next = iterator.next();
            boolean isAnimal = next.name.contains("_animals_thumbnail");
            // Disabled overlays return no hit, so touches pass through the check and padlock
            // layers to the thumbnail image beneath.
            Touchable disabled = Touchable.disabled;
            if (isAnimal) {
                // The new Stack is added first and then reached through peek(), so every later
                // call in this block works on this region's Stack.
                animalThumbnails.add(new Stack());
                Actor thumbnail = new Image(new TextureRegionDrawable(next));
                // The Stack takes the thumbnail image's size, so the overlays are laid out over
                // exactly that area.
                animalThumbnails.peek().setSize(thumbnail.getWidth(), thumbnail.getHeight());
                Actor checkActor = new Image(MainScreen.atlas.getRegion("greenCheck"));
                Container checkLayout = new Container<>(checkActor);
                // Both overlays sit in Containers padded by 20, which keeps the icons away from
                // the thumbnail's edges.
                checkLayout.pad(20);
                // The check starts at scale 0, so it draws nothing until it is scaled up. The
                // padlock is drawn at full size.
                checkActor.setScale(0.0f);
                checkLayout.setTouchable(disabled);
                Actor padlockActor = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
                Container padlockLayout = new Container<>(padlockActor);
                padlockLayout.pad(20);
                padlockActor.setScale(1.0f);
                padlockLayout.setTouchable(disabled);
                // The order of the add calls sets the layering: thumbnail at the bottom, then the
                // check, then the padlock on top.
                animalThumbnails.peek().add(thumbnail);
                animalThumbnails.peek().add(checkLayout);
                // size is read after this region's Stack was added, so the first thumbnail in each
                // category (size 1) never gets a padlock. On a non-premium platform later ones do:
                // the third animal region gives size 3 and is locked.
                if (animalThumbnails.size > 1 && !launcher.skuConfig.isPremium(platform)) {
                    animalThumbnails.peek().add(padlockLayout);
                }
                // The Stack takes the region's name, so code holding the array can find an entry
                // by name.
                animalThumbnails.peek().setName(next.name);
            }
            // The transportation, fantasy, people and fun blocks repeat the animal steps with
            // their own array. A change to one block has to be made to all five to keep them
            // alike.
            if (next.name.contains("_transportations_thumbnail")) {
                transportationThumbnails.add(new Stack());
                Actor thumbnail = new Image(new TextureRegionDrawable(next));
                transportationThumbnails.peek().setSize(thumbnail.getWidth(), thumbnail.getHeight());
                Actor checkActor = new Image(MainScreen.atlas.getRegion("greenCheck"));
                Container checkLayout = new Container<>(checkActor);
                checkLayout.pad(20);
                checkActor.setScale(0.0f);
                checkLayout.setTouchable(disabled);
                Actor padlockActor = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
                Container padlockLayout = new Container<>(padlockActor);
                padlockLayout.pad(20);
                padlockActor.setScale(1.0f);
                padlockLayout.setTouchable(disabled);
                transportationThumbnails.peek().add(thumbnail);
                transportationThumbnails.peek().add(checkLayout);
                if (transportationThumbnails.size > 1 && !launcher.skuConfig.isPremium(platform)) {
                    transportationThumbnails.peek().add(padlockLayout);
                }
                transportationThumbnails.peek().setName(next.name);
            }
            if (next.name.contains("_fantasy_thumbnail")) {
                fantasyThumbnails.add(new Stack());
                Actor thumbnail = new Image(new TextureRegionDrawable(next));
                fantasyThumbnails.peek().setSize(thumbnail.getWidth(), thumbnail.getHeight());
                Actor checkActor = new Image(MainScreen.atlas.getRegion("greenCheck"));
                Container checkLayout = new Container<>(checkActor);
                checkLayout.pad(20);
                checkActor.setScale(0.0f);
                checkLayout.setTouchable(disabled);
                Actor padlockActor = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
                Container padlockLayout = new Container<>(padlockActor);
                padlockLayout.pad(20);
                padlockActor.setScale(1.0f);
                padlockLayout.setTouchable(disabled);
                fantasyThumbnails.peek().add(thumbnail);
                fantasyThumbnails.peek().add(checkLayout);
                if (fantasyThumbnails.size > 1 && !launcher.skuConfig.isPremium(platform)) {
                    fantasyThumbnails.peek().add(padlockLayout);
                }
                fantasyThumbnails.peek().setName(next.name);
            }
            if (next.name.contains("_people_thumbnail")) {
                peopleThumbnails.add(new Stack());
                Actor thumbnail = new Image(new TextureRegionDrawable(next));
                peopleThumbnails.peek().setSize(thumbnail.getWidth(), thumbnail.getHeight());
                Actor checkActor = new Image(MainScreen.atlas.getRegion("greenCheck"));
                Container checkLayout = new Container<>(checkActor);
                checkLayout.pad(20);
                checkActor.setScale(0.0f);
                checkLayout.setTouchable(disabled);
                Actor padlockActor = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
                Container padlockLayout = new Container<>(padlockActor);
                padlockLayout.pad(20);
                padlockActor.setScale(1.0f);
                padlockLayout.setTouchable(disabled);
                peopleThumbnails.peek().add(thumbnail);
                peopleThumbnails.peek().add(checkLayout);
                if (peopleThumbnails.size > 1 && !launcher.skuConfig.isPremium(platform)) {
                    peopleThumbnails.peek().add(padlockLayout);
                }
                peopleThumbnails.peek().setName(next.name);
            }
            if (next.name.contains("_fun_thumbnail")) {
                funThumbnails.add(new Stack());
                Actor thumbnail = new Image(new TextureRegionDrawable(next));
                funThumbnails.peek().setSize(thumbnail.getWidth(), thumbnail.getHeight());
                Actor checkActor = new Image(MainScreen.atlas.getRegion("greenCheck"));
                Container checkLayout = new Container<>(checkActor);
                checkLayout.pad(20);
                checkActor.setScale(0.0f);
                checkLayout.setTouchable(disabled);
                Actor padlockActor = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
                Container padlockLayout = new Container<>(padlockActor);
                padlockLayout.pad(20);
                padlockActor.setScale(1.0f);
                padlockLayout.setTouchable(disabled);
                funThumbnails.peek().add(thumbnail);
                funThumbnails.peek().add(checkLayout);
                if (funThumbnails.size > 1 && !launcher.skuConfig.isPremium(platform)) {
                    funThumbnails.peek().add(padlockLayout);
                }
                funThumbnails.peek().setName(next.name);
            }
            // Art regions get no Stack or overlays, only a named drawable. "_art" matches anywhere
            // in the name.
            if (next.name.contains("_art")) {
                artThumbnails.add(new TextureRegionDrawable(next));
                artThumbnails.peek().setName(next.name);
            }
        }
        new Array<>();
        // Each style gets only an up drawable. Skin.getDrawable throws when no region has that
        // name, so a renamed image makes construction fail here.
        undoButton = new ImageButton.ImageButtonStyle();
        undoButton.up = skinCache.getDrawable("button_undo");
        redoButton = new ImageButton.ImageButtonStyle();
        redoButton.up = skinCache.getDrawable("button_redo");
        clearButton = new ImageButton.ImageButtonStyle();
        clearButton.up = skinCache.getDrawable("button_clear");
        backgroundButton = new ImageButton.ImageButtonStyle();
        backgroundButton.up = skinCache.getDrawable("button_change_background");
        new ImageButton.ButtonStyle().up = skinCache.getDrawable("button_eraser");
        new ImageButton.ButtonStyle().up = skinCache.getDrawable("button_eraser");
        new ImageButton.ButtonStyle().up = skinCache.getDrawable("button_eraser");
        new ImageButton.ButtonStyle().up = skinCache.getDrawable("button_eraser");
        new ImageButton.ButtonStyle().up = skinCache.getDrawable("button_eraser");
        // The camera and store styles go into final fields, which later also become saveStyle and
        // storeStyle.
        cameraButton = new ImageButton.ImageButtonStyle();
        cameraButton.up = skinCache.getDrawable("button_camera");
        storeButton = new ImageButton.ImageButtonStyle();
        storeButton.up = skinCache.getDrawable("buttonStore");
        sliderStyle = new ImageButton.ImageButtonStyle();
        sliderStyle.up = skinCache.getDrawable("button_slider");
        // From here on, fields are shared, not copied. skin and atlas are both skinCache, and each
        // page array is the same Array object as its thumbnail field, so items added under one
        // name show up under the other.
        skin = skinCache;
        atlas = skinCache;
        mainScreen = game;
        noteNames = assetNames;
        textureDrawables = artThumbnails;
        animalPages = animalThumbnails;
        peoplePages = peopleThumbnails;
        vehiclePages = transportationThumbnails;
        fantasyPages = fantasyThumbnails;
        funPages = funThumbnails;
        undoStyle = undoButton;
        redoStyle = redoButton;
        clearStyle = backgroundButton;
        storeStyle = storeButton;
        saveStyle = cameraButton;
    }
}
