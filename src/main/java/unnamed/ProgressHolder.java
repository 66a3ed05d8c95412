package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.FitViewport;
import java.util.HashSet;

/**
 * The zoo (main menu's special mode, behind LoadingScreen 11), drawn with its skin (ZooSkinAssets
 * over skin/zoo.pack) from what SaveManager stores: the animal of each slot of buildSummary()
 * (ANIMAL1 and ANIMAL2 hold the number, 1 to 10, of a land animal in the skin's order; SWAN1,
 * SWAN2, KITEFISH1, KITEFISH2 and CRAB hold 1 while their animal is there; "0" is an empty slot),
 * the game-one and game-two bonuses of buildScores(3) (the fish and chick signs, shown while not
 * "0"), the zoo's name on its plank and the background-sound switch. A tap on an animal plays its
 * clip (SpanishAudioLoader's per-animal loaders). Settings holds the name, the switch and the
 * delete toggles of the animals and bonuses, applied through SaveManager.applySettings. The
 * keeper (progressState) walks in; the banner hint drops into the plank; back returns to the menu.
 */
public final class ProgressHolder extends BaseScreen {
    /** The land animals in the skin's order: ANIMAL1 and ANIMAL2 hold the number of one of them. */
    public static final String[] LAND_ANIMALS = {"giraffe", "cow", "deer", "sheep", "lion", "tiger", "elephant", "zebra", "horse", "rhino"};
    /** The animal of the slots after the two land slots: SWAN1, SWAN2, KITEFISH1, KITEFISH2, CRAB. */
    public static final String[] SLOT_ANIMALS = {"swan", "swan", "kitefish", "kitefish", "crab"};
    /** Where the animal of each of the seven slots stands. */
    public static final float[][] SLOT_PLACES = {{90, 170}, {300, 170}, {540, 190}, {700, 190}, {600, 40}, {760, 40}, {880, 150}};

    public final MainScreen game;
    public final AdsController ads;
    public final BillingInterface billing;
    public Stage stage;
    public ZooSkinAssets skin;
    /** The game's shared skin regions (skin/skinGradation.pack) with the zoo pack's. */
    public ZooSkinAssets.ZooAtlas sharedAtlas;
    public ProgressState progressState;
    public Marker firstMarker;
    public Marker secondMarker;
    public Image banner;
    public Group panel;
    public Label nameLabel;
    public ImageButton backButton;
    public ImageButton settingsButton;
    public Group animalLayer;
    /** The animal button of each slot (null while the slot is empty) and the animal it shows. */
    public final ImageButton[] animalButtons = new ImageButton[7];
    public final String[] animalNames = new String[7];
    public final HashSet<String> loadedAnimals = new HashSet<>();
    public Table settingsTable;
    public TextField nameField;
    public ImageButton backSoundToggle;
    public final TextButton[] deleteToggles = new TextButton[7];
    public TextButton alphabetBonusToggle;
    public TextButton wordsBonusToggle;
    public ImageButton okButton;
    public ImageButton closeButton;
    public boolean english;
    public boolean finished;
    public boolean dismissed;

    /** A bonus sign of the zoo; refresh() shows the active ones whose bonus is held. */
    public static final class Marker {
        public boolean active;
        public final Image image;

        public Marker(Image image) {
            this.image = image;
        }
    }

    public ProgressHolder(MainScreen game, AdsController ads, BillingInterface billing) {
        this.game = game;
        this.ads = ads;
        this.billing = billing;
    }

    @Override
    public void create() {
        AssetManager manager = game.assets.assetManager;
        // Queues the zoo pack only if it is missing. finishLoading then blocks until every queued
        // asset, not only this one, is ready.
        if (!manager.isLoaded("skin/zoo.pack", TextureAtlas.class)) {
            manager.load("skin/zoo.pack", TextureAtlas.class);
        }
        manager.finishLoading();
        sharedAtlas = new ZooSkinAssets.ZooAtlas();
        // skinGradation.pack must already be loaded, or get throws. Shared regions are added
        // before the zoo pack's.
        sharedAtlas.addRegions(manager.get("skin/skinGradation.pack", TextureAtlas.class));
        sharedAtlas.addRegions(manager.get("skin/zoo.pack", TextureAtlas.class));
        skin = new ZooSkinAssets(this);
        // Any language value other than "0" picks the English images.
        english = !game.settings.uiLanguage.equalsIgnoreCase("0");
        // The world is the design size. FitViewport keeps its aspect ratio and letterboxes the
        // rest.
        stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        float width = stage.getViewport().getWorldWidth();
        float height = stage.getViewport().getWorldHeight();

        Image background = new Image(skin.background1);
        background.setSize(width, height);
        stage.addActor(background);
        for (int i = 0; i < 2; i++) {
            Image cloud = new Image(skin.clouds[i]);
            // Two clouds, at (180, height - 260) and (700, height - 210).
            cloud.setPosition(180 + i * 520, height - 260 + i * 50);
            // Each cloud drifts 40 right and back every 12 seconds, forever.
            cloud.addAction(Actions.forever(Actions.sequence(Actions.moveBy(40, 0, 6), Actions.moveBy(-40, 0, 6))));
            stage.addActor(cloud);
        }
        Image ground = new Image(skin.bgHalf);
        ground.setSize(width, 300);
        stage.addActor(ground);
        addDecoration(skin.bush, 20, 290);
        addDecoration(skin.bush, 440, 290);
        addDecoration(skin.flower, 250, 110);
        addDecoration(skin.seaFlower, 530, 20);
        addDecoration(skin.seaFlower1, 950, 20);
        // The butterfly bobs 20 up and back every 3 seconds.
        addDecoration(skin.butterfly, 660, 380).addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 1.5f, Interpolation.sine), Actions.moveBy(0, -20, 1.5f, Interpolation.sine))));

        firstMarker = new Marker(new Image(english ? skin.bonusBelajarEn : skin.bonusBelajar));
        firstMarker.image.setPosition(30, 430);
        secondMarker = new Marker(new Image(english ? skin.bonusBermainEn : skin.bonusBermain));
        // Right-aligned, with a 30-unit margin like the left sign.
        secondMarker.image.setPosition(width - secondMarker.image.getWidth() - 30, 430);
        stage.addActor(firstMarker.image);
        stage.addActor(secondMarker.image);

        animalLayer = new Group();
        stage.addActor(animalLayer);
        // animalLayer must already be on the stage, because showAnimals adds the buttons to it.
        showAnimals();

        progressState = new ProgressState(skin.atlas);
        progressState.setScale(2);
        // Starts at scale 2, partly off the left edge. The walk at 817 takes it to x 420 over 3
        // seconds.
        progressState.setPosition(-100, 20);
        stage.addActor(progressState);

        // The zoo's plank with its name; the banner (a flash on the plank) is its hint.
        Image plank = new Image(english ? skin.plankZooEn : skin.plankZoo);
        nameLabel = new Label(game.settings.zooName, skin.labelStyle);
        nameLabel.setAlignment(Align.center);
        nameLabel.setSize(plank.getWidth(), plank.getHeight());
        panel = new Group();
        panel.setSize(plank.getWidth(), plank.getHeight());
        panel.addActor(plank);
        panel.addActor(nameLabel);
        // Centred, 10 units below the top edge.
        panel.setPosition(width / 2 - panel.getWidth() / 2, height - panel.getHeight() - 10);
        stage.addActor(panel);
        banner = new Image(skin.atlas.getDrawable("flash"));
        banner.setOrigin(Align.center);
        // The banner sits directly on top of the plank.
        banner.setPosition(width / 2 - banner.getWidth() / 2, panel.getY() + panel.getHeight());
        banner.setTouchable(Touchable.disabled);
        stage.addActor(banner);

        settingsButton = new ImageButton(skin.altControlButtonStyle);
        settingsButton.setPosition(width - settingsButton.getWidth() - 20, height - settingsButton.getHeight() - 20);
        settingsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignored after leaving or while the panel is open, so only one panel can exist.
                if (!finished && settingsTable == null) {
                    game.playClickSound();
                    openSettings();
                }
            }
        });
        stage.addActor(settingsButton);

        backButton = new ImageButton(skin.backButton);
        // The checked state picks the English look of the back button.
        backButton.setChecked(english);
        backButton.setPosition(20, height - backButton.getHeight() - 20);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (finished) {
                    return;
                }
                new TaskRunnable10(9, ProgressHolder.this).run();
                game.playClickSound();
                game.activityHolder.switchScreen(new MainMenuState(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        });
        stage.addActor(backButton);
        // Markers start inactive, so this call hides both signs.
        refresh();

        // The banner hint drops into the plank, then the bonus signs show; the keeper walks in.
        stage.addAction(Actions.sequence(Actions.run(new TaskRunnable2(11, this)), Actions.delay(1.2f), Actions.run(new TaskDispatcher2(6, this))));
        progressState.frameCounter = 1;
        progressState.addAction(Actions.sequence(Actions.moveTo(420, 20, 3), Actions.run(new DispatchTask2(9, this))));
        // Music stops only when the switch is stored as "0". Otherwise whatever is playing keeps
        // playing.
        if (game.settings.zooBackSound.equalsIgnoreCase("0")) {
            game.assets.stopMusic();
        }

        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(stage);
        // Added after the stage, so the stage handles each event first.
        input.addProcessor(new KeyBlocker());
        Gdx.input.setInputProcessor(input);
        // Key 4 is Keys.BACK. It is caught so the system back key does not leave the app.
        Gdx.input.setCatchKey(4, true);
        // The whole stage starts transparent and fades in over 0.3 seconds.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.3f)));
    }

    private Image addDecoration(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float x, float y) {
        Image image = new Image(drawable);
        image.setPosition(x, y);
        image.setTouchable(Touchable.disabled);
        stage.addActor(image);
        return image;
    }

    /** The animal a slot's stored value holds, or null for an empty slot. */
    public static String animalOf(int slot, String value) {
        if (slot < 2) {
            int number;
            try {
                // A value that is not a number counts as 0, which means an empty slot.
                number = Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
            // Only 1 to 10 name an animal: "3" gives "deer", and "0" or "11" give null.
            return number >= 1 && number <= LAND_ANIMALS.length ? LAND_ANIMALS[number - 1] : null;
        }
        // Slots 2 to 6: any value but "0" counts as present. A slot above 6 throws.
        return value.equalsIgnoreCase("0") ? null : SLOT_ANIMALS[slot - 2];
    }

    /** The button style of the animal a slot shows. */
    public final ImageButton.ImageButtonStyle styleOf(int slot, String animal) {
        // Must follow the order of LAND_ANIMALS, since the same index picks the style.
        ImageButton.ImageButtonStyle[] land = {skin.giraffeButton, skin.cowButton, skin.deerButton, skin.sheepButton, skin.lionButton,
                skin.tigerButton, skin.elephantButton, skin.zebraButton, skin.horseButton, skin.rhinoButton};
        ImageButton.ImageButtonStyle[] others = {skin.swanButton, skin.swanIiButton, skin.kitefishButton, skin.kitefishIiButton, skin.crabButton};
        if (slot < 2) {
            for (int i = 0; i < LAND_ANIMALS.length; i++) {
                if (LAND_ANIMALS[i].equals(animal)) {
                    return land[i];
                }
            }
        }
        return others[slot - 2];
    }

    /** Shows the animal each stored slot holds, each with its pack and clip loaded. */
    public final void showAnimals() {
        // Fields 10 to 16 hold the seven slots, so the summary needs at least 17 fields.
        String[] summary = game.settings.buildSummary().split("#");
        for (int slot = 0; slot < animalButtons.length; slot++) {
            // Old buttons go first, so calling again after saving never stacks them.
            if (animalButtons[slot] != null) {
                animalButtons[slot].remove();
                animalButtons[slot] = null;
            }
            // Each button's listener captures its own animal for this iteration.
            final String animal = animalNames[slot] = animalOf(slot, summary[10 + slot]);
            if (animal == null) {
                continue;
            }
            ImageButton button = new ImageButton(styleOf(slot, animal));
            button.setPosition(SLOT_PLACES[slot][0], SLOT_PLACES[slot][1]);
            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!finished && settingsTable == null) {
                        playAnimal(animal);
                    }
                }
            });
            animalButtons[slot] = button;
            animalLayer.addActor(button);
            // add returns false for a name already seen, so two swan slots load the swan once.
            if (loadedAnimals.add(animal)) {
                loadAnimal(animal);
            }
        }
        // Blocks until every queued clip is loaded, so the first tap can play.
        game.assets.assetManager.finishLoading();
    }

    /** Plays the animal's clip; an animal without one gets the click. */
    public final void playAnimal(String animal) {
        // For example, the sound directory + "/animals/lion" + the audio extension.
        String path = game.getSoundDirectory() + "/animals/" + animal + game.getAudioExtension();
        if (game.assets.assetManager.isLoaded(path, Sound.class)) {
            game.assets.assetManager.get(path, Sound.class).play();
        } else {
            game.playClickSound();
        }
    }

    private void loadAnimal(String animal) {
        SpanishAudioLoader assets = game.assets;
        // Kitefish has no case and loads nothing, so a tap on it plays the click.
        switch (animal) {
            case "giraffe": assets.loadGiraffeAssets(); break;
            case "cow": assets.loadCowAssets(); break;
            case "deer": assets.loadDeerAssets(); break;
            case "sheep": assets.loadSheepAssets(); break;
            case "lion": assets.loadLionAssets(); break;
            case "tiger": assets.loadTigerAssets(); break;
            case "elephant": assets.loadElephantAssets(); break;
            case "zebra": assets.loadZebraAssets(); break;
            case "horse": assets.loadHorseAssets(); break;
            case "rhino": assets.loadRhinoAssets(); break;
            case "swan": assets.loadSwanAssets(); break;
            case "crab": assets.loadCrabSkin(); break;
            default: break;
        }
    }

    private void unloadAnimal(String animal) {
        SpanishAudioLoader assets = game.assets;
        // Called on dispose for each name in loadedAnimals. Kitefish has no case here either.
        switch (animal) {
            case "giraffe": assets.unloadGiraffeAssets(); break;
            case "cow": assets.showCowAssets(); break;
            case "deer": assets.showDeerAssets(); break;
            case "sheep": assets.showSheepAssets(); break;
            case "lion": assets.showLionAssets(); break;
            case "tiger": assets.showTigerAssets(); break;
            case "elephant": assets.showElephantAssets(); break;
            case "zebra": assets.showZebraAssets(); break;
            case "horse": assets.showHorseAssets(); break;
            case "rhino": assets.showRhinoAssets(); break;
            case "swan": assets.unloadSwanAssets(); break;
            case "crab": assets.unloadCrabSkin(); break;
            default: break;
        }
    }

    /** The settings panel: the zoo's name, the background sound, and what to delete. */
    public final void openSettings() {
        // summary[0] is the zoo's name and summary[9] the background-sound switch. bonuses[0] and
        // [1] are the two bonuses.
        String[] summary = game.settings.buildSummary().split("#");
        String[] bonuses = game.settings.buildScores(3).split("#");
        float width = stage.getViewport().getWorldWidth();
        float height = stage.getViewport().getWorldHeight();
        settingsTable = new Table();
        settingsTable.setTouchable(Touchable.enabled);
        settingsTable.setBackground(skin.settingsPanel);
        settingsTable.setSize(720, 520);
        // A 720 by 520 panel centred on the world.
        settingsTable.setPosition(width / 2 - 360, height / 2 - 260);

        nameField = new TextField(summary[0], skin.textFieldStyle);
        // '#' and '=' would split the save file's pairs.
        nameField.setTextFieldFilter((field, c) -> c != '#' && c != '=');
        backSoundToggle = new ImageButton(skin.toggleStyle);
        // "1" means the sound is on.
        backSoundToggle.setChecked(summary[9].equalsIgnoreCase("1"));
        Table top = new Table();
        top.add(nameField).width(300).height(60).padRight(40);
        top.add(backSoundToggle);
        settingsTable.add(top).colspan(2).padBottom(20).row();

        Table animals = new Table();
        for (int slot = 0; slot < deleteToggles.length; slot++) {
            // Cleared on every opening, so a slot emptied since the last one has no old toggle.
            // saveSettings treats null as keep.
            deleteToggles[slot] = null;
            if (animalNames[slot] == null) {
                continue;
            }
            TextButton toggle = new TextButton("", skin.animalDeleteStyle);
            Image thumbnail = new Image(styleOf(slot, animalNames[slot]).imageUp);
            thumbnail.setScaling(Scaling.fit);
            toggle.add(thumbnail).size(80, 80);
            deleteToggles[slot] = toggle;
            animals.add(toggle).size(90, 90).pad(4);
        }
        settingsTable.add(animals).colspan(2).padBottom(20).row();

        alphabetBonusToggle = new TextButton("", english ? skin.alphabetBonusesEn : skin.alphabetBonuses);
        wordsBonusToggle = new TextButton("", english ? skin.wordsBonusesEn : skin.wordsBonuses);
        // A bonus not held ("0") disables its toggle.
        alphabetBonusToggle.setDisabled(bonuses[0].equalsIgnoreCase("0"));
        wordsBonusToggle.setDisabled(bonuses[1].equalsIgnoreCase("0"));
        settingsTable.add(alphabetBonusToggle).pad(8);
        settingsTable.add(wordsBonusToggle).pad(8).row();

        ImageButton.ImageButtonStyle okStyle = new ImageButton.ImageButtonStyle();
        okStyle.imageUp = skin.iya;
        okButton = new ImageButton(okStyle);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.playClickSound();
                saveSettings();
            }
        });
        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.imageUp = skin.closeButton;
        closeButton = new ImageButton(closeStyle);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.playClickSound();
                closeSettings();
            }
        });
        settingsTable.add(closeButton).padTop(20);
        settingsTable.add(okButton).padTop(20);
        stage.addActor(settingsTable);
    }

    /** Stores the panel's choices: a checked delete toggle empties its slot ("0") or resets its bonus. */
    public final void saveSettings() {
        String[] summary = game.settings.buildSummary().split("#");
        String[] slots = new String[7];
        for (int slot = 0; slot < slots.length; slot++) {
            // A checked toggle stores "0". An unchecked or absent toggle passes "-1".
            slots[slot] = deleteToggles[slot] != null && deleteToggles[slot].isChecked() ? "0" : "-1";
        }
        // Argument order: name, fields 1 to 8 unchanged, switch, the two bonuses, then the seven
        // slots.
        game.settings.applySettings(nameField.getText(), summary[1], summary[2], summary[3], summary[4], summary[5], summary[6],
                summary[7], summary[8], backSoundToggle.isChecked() ? "1" : "0",
                alphabetBonusToggle.isChecked() ? "0" : "-1", wordsBonusToggle.isChecked() ? "0" : "-1",
                slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6]);
        // Reads the name back after storing, so the label shows what was saved.
        nameLabel.setText(game.settings.zooName);
        if (game.settings.zooBackSound.equalsIgnoreCase("0")) {
            game.assets.stopMusic();
        }
        // Rebuilds the animals and signs from the stored values before the panel closes.
        showAnimals();
        refresh();
        closeSettings();
    }

    public final void closeSettings() {
        if (settingsTable != null) {
            settingsTable.remove();
            settingsTable = null;
        }
    }

    /** Shows the bonus signs that are active and whose bonus is held (not "0"). */
    public final void refresh() {
        String[] bonuses = game.settings.buildScores(3).split("#");
        // A sign shows only while its marker is active and its bonus is not "0".
        firstMarker.image.setVisible(firstMarker.active && !bonuses[0].equalsIgnoreCase("0"));
        secondMarker.image.setVisible(secondMarker.active && !bonuses[1].equalsIgnoreCase("0"));
        firstMarker.image.setColor(Color.WHITE);
        secondMarker.image.setColor(Color.WHITE);
    }

    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void update() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        game.assets.assetManager.update();
        // Blocks until every queued asset has loaded before rendering goes on.
        game.assets.assetManager.finishLoading();
    }

    @Override
    public void fromMainActivity(int requestCode) {
    }

    @Override
    public void dispose() {
        // Set first, so anything checking the flag during teardown sees the screen as gone.
        dismissed = true;
        stage.dispose();
        // Releases each animal loaded through showAnimals, once per name.
        for (String animal : loadedAnimals) {
            unloadAnimal(animal);
        }
        skin.tonduFont.dispose();
        skin.cloudy24Font.dispose();
        skin.robot14Font.dispose();
        skin.cloudy16Font.dispose();
        skin.cloudy14Font.dispose();
        skin.cloudy22Font.dispose();
        skin.cloudy14FontAlt.dispose();
        skin.atlas.dispose();
        sharedAtlas.dispose();
        // Unload throws for an asset that is not loaded, hence the check.
        if (game.assets.assetManager.isLoaded("skin/zoo.pack", TextureAtlas.class)) {
            game.assets.assetManager.unload("skin/zoo.pack");
        }
    }
}
