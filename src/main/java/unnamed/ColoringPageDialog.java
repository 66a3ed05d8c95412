/*
 * Shows a full-screen modal in which the user picks a coloring page by category, then loads that
 * page into the painting screen's canvas. The constructor builds a dimmed backdrop and a panel
 * that holds category tabs, a scrolling thumbnail grid and cancel/apply buttons, then leaves the
 * group at scale 0 so it stays hidden. reset() opens the dialog: it re-checks the current tab,
 * clears the selection, fills the grid through loadCategory and animates the panel in. Tapping a
 * thumbnail records selectedPage and selectedPageName and enables apply. closeDialog animates the
 * dialog out, then, when given a "category/name" path, loads that PNG into the canvas and switches
 * the holiday music and effect according to the name.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public final class ColoringPageDialog extends Group {
    /**
     * loadCategory matches these names case-insensitively. The tab label shows "Vehicles" in place
     * of "Transportation", but the array keeps the original word, which is the one loadCategory
     * matches.
     */
    public final String[] categories;
    /**
     * Holds the two Footprint decorations handed to the panel. Their positions are set from the
     * panel size after layout and again in reset.
     */
    public final ArrayList decorations;
    public final TextButton cancelButton;
    public final TextButton applyButton;
    public final FunPaintScreen screen;
    public final DialogPanel panel;
    public final ThumbnailLoader pageCatalog;
    public final Table pageTable;
    public final Image background;
    public final Sound clickSound;
    public final Group contentGroup;
    public final Array<BitmapFont> fonts;
    /**
     * There are four colors for five categories, and tab i uses i % 4, so tab 4 ("Fun") reuses
     * color 0.
     */
    public final Color[] categoryColors;
    public final int screenHeight;
    public final int screenWidth;
    public final Array<TextButton> categoryButtons;
    /**
     * Indexes both categories and categoryButtons; reset re-checks this tab and loads its pages.
     */
    public int selectedCategory;
    /**
     * The selected page's name with "_thumbnail" removed, for example "lion" for "lion_thumbnail".
     */
    public String selectedPage;
    /**
     * This field is assigned the catalog's own arrays, so changes made to these Stacks, such as
     * removing the lock child, stay in the catalog.
     */
    public Array<Stack> pageButtons;
    /**
     * The Stack name of the chosen thumbnail. An empty string means nothing is chosen, and
     * loadCategory keeps apply disabled in that case.
     */
    public String selectedPageName;
    public final ScrollPane pageScroll;
    public static final int INITIAL_INDEX;
    public final MainScreen game;
    /**
     * The label set passed to strings.translate for the button texts.
     */
    public final int labelSet;

    static {
        INITIAL_INDEX = 0;
    }

    public ColoringPageDialog(final MainScreen game, ThumbnailLoader pageCatalog, FunPaintScreen screen) {
        this.categories = new String[]{"Animals", "Fantasy", "Transportation", "People", "Fun"};
        this.categoryColors = new Color[]{Color.valueOf("ff89b9"), Color.valueOf("4fabee"), Color.valueOf("6cb46b"), Color.valueOf("ff966c")};
        this.categoryButtons = new Array<>();
        this.selectedCategory = 0;
        this.selectedPage = "";
        this.pageButtons = new Array<>();
        this.selectedPageName = "";
        this.screenWidth = MainScreen.designWidth;
        this.screenHeight = MainScreen.designHeight;
        // The label set is 3 when uiLanguage equals "0" (ignoring case) and 0 for any other value.
        if (!game.settings.uiLanguage.equalsIgnoreCase("0")) {
            this.labelSet = 0;
        } else {
            this.labelSet = 3;
        }
        Integer.parseInt(game.settings.uiLanguage);
        this.game = game;
        this.clickSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class);
        this.pageCatalog = pageCatalog;
        this.screen = screen;
        (this.decorations = new ArrayList()).add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20.0f, 20.0f, Color.valueOf("ffb837")));
        this.decorations.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 140.0f, -20.0f, Color.valueOf("ffb837")));

        // The panel draws the decorations list, so later x/y changes to the Footprints move them
        // inside the panel.
        this.panel = new DialogPanel(MainScreen.atlas.getDrawable("dialogColoringBGChooser"), this.decorations);

        // This first centering uses the panel's size before setSize and before its content is
        // added; it is centered again after layout.
        this.panel.setPosition(ActorPositioner.centerX(this.panel, 2.0f, this.screenWidth / 2), (this.screenHeight / 2 - this.panel.getHeight() / 2.0f));
        final int n = this.screenWidth - 300;
        // Tablets get screenWidth - 300 by screenHeight - 220. Phones get a height of screenHeight
        // - 80, or screenHeight - 110 when not premium. The phone width is screenWidth - 340 when
        // the aspect ratio is above 1.9 and screenWidth - 200 otherwise. For example, with a
        // design width of 1280 a wide phone gets 940 and other phones get 1080.
        if (game.isTablet) {
            final int n2 = this.screenHeight - 220;
            if (!game.isTablet) {
                this.panel.setSize((float) n, (float) (this.screenHeight - 280));
            } else {
                this.panel.setSize((float) n, (float) n2);
            }
        } else {
            int n3 = this.screenHeight - 80;
            if (!game.launcher.skuConfig.isPremium(game.platformType)) {
                n3 = this.screenHeight - 110;
            }
            if (game.aspectRatio > 1.9f) {
                this.panel.setSize((float) (this.screenWidth - 340), n3);
            } else {
                this.panel.setSize((float) (this.screenWidth - 200), n3);
            }
        }
        new Image(MainScreen.atlas.getRegion("blank"));
        this.fonts = new Array<>();
        BitmapFont font;
        BitmapFont font2;
        // font2 is the tab style's normal font. TabFontListener gets both fonts, and the tablet
        // sizes are 22/18 against 20/16 on phones.
        if (game.isTablet) {
            font = TextHelper.createFont(22, "ttf/MilkyNice.ttf");
            font2 = TextHelper.createFont(18, "ttf/MilkyNice.ttf");
        } else {
            font = TextHelper.createFont(20, "ttf/MilkyNice.ttf");
            font2 = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
        }
        this.fonts.add(font);
        this.fonts.add(font2);
        // Collects the tab buttons; peek() returns the tab just added so it can be padded into the
        // tab row.
        final Array objectArray = new Array();
        final Table pad = new Table();
        // Adding every tab to one ButtonGroup keeps at most one tab checked at a time.
        final ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < this.categories.length; ++i) {
            final TextButton.TextButtonStyle doaMainScreenBG = new TextButton.TextButtonStyle();
            doaMainScreenBG.font = font2;
            doaMainScreenBG.fontColor = Color.WHITE;
            doaMainScreenBG.checkedFontColor = Color.BLACK;
            // A checked tab has a white background with black text, and an unchecked tab has a
            // background tinted with its category color and white text.
            doaMainScreenBG.checked = MainScreen.atlas.newDrawable("doaMainScreenBG", Color.WHITE);
            doaMainScreenBG.up = MainScreen.atlas.newDrawable("doaMainScreenBG", this.categoryColors[i % this.categoryColors.length]);
            final TextButton labelButton = new TextButton(this.categories[i].replaceAll("Transportation", "Vehicles"), doaMainScreenBG);
            this.categoryButtons.add(labelButton);
            if (i == 0) {
                labelButton.setChecked(true);
            }
            group.add(labelButton);
            objectArray.add(labelButton);
            pad.add(((TextButton) objectArray.peek()).pad(0.0f, 10.0f, 0.0f, 10.0f));
            // Each tab's listener receives its own index i, which matches its slot in categories
            // and categoryButtons.
            labelButton.addListener(new SelectorTouchListener(this, i));
            labelButton.addListener(new TabFontListener(labelButton, font, font2));
        }
        (this.background = new Image(game.skin.getRegion("boxWhite"))).setColor(Color.BLACK);
        this.background.setSize((float) this.screenWidth, (float) this.screenHeight);
        this.background.addAction(Actions.alpha(0.8f));
        final BitmapFont robotoFont = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
        this.fonts.add(robotoFont);
        new TextButton.TextButtonStyle().font = robotoFont;
        final TextButton.TextButtonStyle cartoonButtonUp = new TextButton.TextButtonStyle();
        cartoonButtonUp.font = robotoFont;
        cartoonButtonUp.downFontColor = Color.LIGHT_GRAY;
        cartoonButtonUp.fontColor = Color.BLACK;
        cartoonButtonUp.up = MainScreen.atlas.getDrawable("cartoonButtonUp");
        cartoonButtonUp.down = MainScreen.atlas.getDrawable("cartoonButtonDown");
        cartoonButtonUp.disabled = MainScreen.atlas.getDrawable("cartoonButtonUp");
        (this.applyButton = new TextButton(game.strings.translate(this.labelSet, "apply"), cartoonButtonUp)).setOrigin(1);
        // With transform enabled and the origin at the center (1), any scaling of the apply button
        // happens around its middle.
        this.applyButton.setTransform(true);
        // Apply starts disabled and is enabled only once a thumbnail is selected.
        this.applyButton.setDisabled(true);
        this.applyButton.getLabelCell().pad(0.0f, 40.0f, 0.0f, 40.0f);
        this.applyButton.addListener(new TouchAction(this, game, 0));
        ActorCenterX.prepare((this.cancelButton = new TextButton(game.strings.translate(this.labelSet, "cancel"), cartoonButtonUp)), 1, true).pad(0.0f, 40.0f, 0.0f, 40.0f);
        this.cancelButton.getLabel().setColor(Color.BLACK);
        this.cancelButton.addListener(new CancelTouchAction(this, game, 0));
        final Table buttonTable = new Table();
        buttonTable.add(this.cancelButton).padRight(10.0f);
        buttonTable.add(this.applyButton).padRight(10.0f);
        (this.pageTable = new Table()).setWidth(this.panel.getWidth() - 60.0f);
        final ScrollPane.ScrollPaneStyle defaults = new ScrollPane.ScrollPaneStyle();
        defaults.background = MainScreen.atlas.getDrawable("blank");
        defaults.corner = MainScreen.atlas.getDrawable("blank");
        defaults.vScroll = MainScreen.atlas.getDrawable("default-rect");
        defaults.vScroll = MainScreen.atlas.getDrawable("blank");
        defaults.vScrollKnob = MainScreen.atlas.getDrawable("default-rect");
        (this.pageScroll = new ScrollPane(this.pageTable, defaults)).setFlickScroll(true);
        // Dragging the pane does not cancel the touch on a thumbnail, so a thumbnail still gets
        // touchUp after a drag. Its listener checks isPanning to ignore that release.
        this.pageScroll.setCancelTouchFocus(false);
        this.pageScroll.setSmoothScrolling(true);
        this.pageScroll.setFadeScrollBars(true);
        // Arguments are bottom, right: false, true, so only the vertical bar is used, on the right
        // side.
        this.pageScroll.setScrollBarPositions(false, true);
        this.pageScroll.setVariableSizeKnobs(false);
        // With a center origin, the scale changes in reset and closeDialog grow and shrink the
        // dialog about the middle.
        setOrigin(1);
        setSize((float) this.screenWidth, (float) this.screenHeight);
        this.panel.padTop(10.0f);
        this.panel.padBottom(10.0f);
        this.panel.top();
        this.panel.add(pad).row();
        // The scroll cell is 40 narrower than the panel and expands to fill the height left
        // between the tabs and the buttons.
        final Cell actorLayoutConstraintValue = this.panel.add(this.pageScroll);
        actorLayoutConstraintValue.width(this.panel.getWidth() - 40.0f);
        actorLayoutConstraintValue.fillY();
        actorLayoutConstraintValue.expandY();
        actorLayoutConstraintValue.padRight(Value.Fixed.valueOf(10.0f));
        actorLayoutConstraintValue.row();
        this.panel.add(buttonTable).padTop(10.0f);
        this.panel.setOrigin(1);
        // Re-centers the panel now that its size is final.
        this.panel.setPosition(ActorPositioner.centerX(this.panel, 2.0f, getWidth() / 2.0f), (getHeight() / 2.0f - this.panel.getHeight() / 2.0f));
        ((Footprint) this.decorations.get(0)).x = 30.0f;
        ((Footprint) this.decorations.get(0)).y = this.panel.getHeight() - 70.0f;
        ((Footprint) this.decorations.get(1)).x = this.panel.getWidth() - 90.0f;
        ((Footprint) this.decorations.get(1)).y = 30.0f;
        (this.contentGroup = new Group()).addActor(this.panel);
        this.contentGroup.setScale(1.0f);
        // The content group covers the whole screen with a center origin, so the open and close
        // scale actions shrink toward the center of the screen.
        this.contentGroup.setSize((float) this.screenWidth, (float) this.screenHeight);
        this.contentGroup.setOrigin(1);
        this.contentGroup.setPosition(this.screenWidth / 2 - this.contentGroup.getWidth() / 2.0f, this.screenHeight / 2 - this.contentGroup.getHeight() / 2.0f);
        this.addActor(this.background);
        this.addActor(this.contentGroup);
        // Scale 0 keeps the dialog hidden until reset() opens it.
        this.setScale(0.0f);
    }

    /**
     * Rebuilds the grid for one category. Thumbnails are laid out left to right and wrap to a new
     * row when the accumulated width would overflow the table.
     */
    public final void loadCategory(final String s) {
        this.pageTable.clear();
        this.pageTable.top();
        this.pageTable.padTop(20.0f);
        this.pageTable.center();
        // A name that matches no category yields a new empty array, which leaves the grid empty.
        this.pageButtons = s.equalsIgnoreCase("animals") ? this.pageCatalog.animalPages
                : s.equalsIgnoreCase("fantasy") ? this.pageCatalog.fantasyPages
                : s.equalsIgnoreCase("people") ? this.pageCatalog.peoplePages
                : s.equalsIgnoreCase("transportation") ? this.pageCatalog.vehiclePages
                : s.equalsIgnoreCase("fun") ? this.pageCatalog.funPages : new Array<>();
        // If a page is still selected, apply stays enabled when the dialog switches tabs.
        if (this.selectedPageName.isEmpty()) {
            this.applyButton.setDisabled(true);
        } else {
            this.applyButton.setDisabled(false);
        }
        float rowWidth = 0.0f;
        for (final Stack page : this.pageButtons) {
            final float width = page.getWidth();
            // Once purchased, the lock icon is removed from the thumbnail
            if (this.game.launcher.skuConfig.isPremium(this.game.platformType) && page.getChildren().size == 3) {
                page.getChildren().removeIndex(2);
            }
            // Rows wrap once the width used plus the next thumbnail and 11 would exceed the table
            // width minus 30. For a 900-wide table the limit is 870, and each 120-wide thumbnail
            // adds 131. After six thumbnails (786), a seventh would reach 917, so it starts a new
            // row.
            if (rowWidth + width + 11.0f > this.pageTable.getWidth() - 30.0f) {
                this.pageTable.row();
                rowWidth = 0.0f;
            }
            // Child 1 is a Container whose actor is the selection mark; scale 1 shows it and scale
            // 0 hides it.
            final Actor actor = ((Container) page.getChild(1)).getActor();
            if (page.getName().equalsIgnoreCase(this.selectedPageName)) {
                actor.setScale(1.0f);
            } else {
                actor.setScale(0.0f);
            }
            page.addListener(new ClickListener() {
                @Override
                public void touchUp(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
                    super.touchUp(inputEvent, n, n2, n3, n4);
                    // Ignores the release that ends a scroll drag, so scrolling never selects a
                    // page.
                    if (ColoringPageDialog.this.pageScroll.isPanning()) {
                        return;
                    }
                    // A third child means the lock is still present, so the tap shows the premium
                    // label instead of selecting the page.
                    if (page.getChildren().size > 2) {
                        System.out.println("it's locked");
                        ColoringPageDialog.this.screen.animatePremiumLabel();
                        return;
                    }
                    // Only the tapped Stack keeps its mark, so exactly one page is selected after
                    // the tap.
                    for (final Stack other : ColoringPageDialog.this.pageButtons) {
                        final Actor mark = ((Container) other.getChild(1)).getActor();
                        if (other == page) {
                            mark.setScale(1.0f);
                            ColoringPageDialog.this.selectedPageName = page.getName();
                            ColoringPageDialog.this.applyButton.setDisabled(false);
                        } else {
                            mark.setScale(0.0f);
                        }
                    }
                    final String replaceAll = page.getName().replaceAll("_thumbnail", "");
                    ColoringPageDialog.this.selectedPage = replaceAll;
                }
            });
            // The cell is fixed at 120 by 120 with 11 of padding, whatever size the Stack itself
            // has.
            final Cell cell = this.pageTable.add(page);
            cell.size(120.0f, 120.0f);
            cell.pad(11.0f);
            rowWidth += width + 11.0f;
        }
    }

    /**
     * Animates the dialog out; when the sequence ends, it applies s, which is expected as
     * "category/name", and an empty string skips loading.
     */
    public final void closeDialog(final String s) {
        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        this.setOrigin(1);
        // The backdrop waits 0.2 s and then fades to alpha 0 over 0.6 s.
        final Action action = Actions.alpha(0.0f, 0.6f, Interpolation.smooth);
        final Image background = this.background;
        background.addAction(Actions.sequence(Actions.delay(0.2f), action));
        // The panel swings down to 0.8 in 0.35 s, snaps to scale 0, waits 0.5 s and then runs the
        // Runnable, so page loading starts about 0.85 s after the call.
        this.contentGroup.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.swing), Actions.scaleTo(0.0f, 0.0f, 0.0f, Interpolation.smooth), Actions.delay(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ColoringPageDialog.this.setScale(0.0f);
                game.sendDefaultActivityCode();
                if (!s.isEmpty()) {
                    // For "animals/lion" the category is "animals" and the name is "lion". For
                    // "a/b/c" they are "a" and "c". A string without "/" leaves both empty, so the
                    // path becomes "coloring//.png" and only the "does not exist" message is
                    // printed.
                    final String[] split = s.split("/");
                    String category = "";
                    if (split.length >= 2) {
                        category = split[0];
                    }
                    String replaceAll = "";
                    final String[] split2 = s.split("/");
                    if (split2.length >= 2) {
                        replaceAll = split2[split2.length - 1];
                    }
                    // Counts page changes. An interstitial can show from the second change on, and
                    // only while canShowAd is true and an ad is loaded; showing one sets canShowAd
                    // to false. The single "&" means isInterstitialLoaded is called even when
                    // canShowAd is false.
                    screen.backgroundChanges++;
                    if (screen.canShowAd & screen.adsController.isInterstitialLoaded() && screen.backgroundChanges > 1) {
                        Gdx.app.log("IAB", "setBackground -- ");
                        screen.adsController.showInterstitial(null);
                        screen.canShowAd = false;
                    }
                    final BrushCanvas canvas = screen.canvas;
                    // Clears the canvas before loading, so it is also cleared when the file is
                    // missing.
                    canvas.clearPixmap();
                    final FileHandle file = Gdx.files.getFileHandle(AlignHelper.concat("coloring/", category, "/", replaceAll, ".png"), Files.FileType.Internal);
                    if (file.exists()) {
                        if (!canvas.owner.isTablet) {
                            // Scale the page down to fit a 630 wide or 440 high canvas
                            final ManagedPixmap original = new ManagedPixmap(file);
                            final Pixmap source = original.pixmap;
                            final int sourceWidth = source.getWidth();
                            final int sourceHeight = source.getHeight();
                            int width = 630;
                            int height;
                            // A source wider than 630 is fitted to width 630: 1260x880 becomes
                            // 630x440. Otherwise it is fitted to height 440: 500x1000 becomes
                            // 220x440, and 600x300 becomes 880x440.
                            if (sourceWidth > 630) {
                                height = (int) (630.0f / ((float) sourceWidth / sourceHeight));
                            } else {
                                width = (int) ((float) sourceWidth / sourceHeight * 440.0f);
                                height = 440;
                            }
                            final ManagedPixmap scaled = new ManagedPixmap(width, height, original.getFormat());
                            // Stretches the whole source into the new pixmap's full width and
                            // height.
                            scaled.pixmap.drawPixmap(source, 0, 0, source.getWidth(), source.getHeight(), 0, 0, width, height);
                            // Only the scaled copy is kept, as canvas.scratchPixmap, and the
                            // original is disposed after copying.
                            original.dispose();
                            canvas.scratchPixmap = scaled;
                            // With blending set to None, later drawing onto this pixmap replaces
                            // pixels instead of mixing with them.
                            scaled.setBlending(Pixmap.Blending.None);
                            canvas.overlayActor = new Texture(canvas.scratchPixmap.pixmap);
                        } else {
                            (canvas.scratchPixmap = new ManagedPixmap(file)).setBlending(Pixmap.Blending.None);
                            // Tablets use the page at its own size with no scaling.
                            canvas.overlayActor = new Texture(canvas.scratchPixmap.pixmap);
                        }
                    } else {
                        System.out.println(AlignHelper.concat("File does not exist: coloring/", category, "/", replaceAll, ".png"));
                    }

                    // The holiday music and effect start when the page name contains any of these
                    // substrings.
                    if (replaceAll.contains("santa") || replaceAll.contains("cristmas") || replaceAll.contains("christmas") || replaceAll.contains("chrismas") || replaceAll.contains("aachrismastree") || replaceAll.contains("nativity")) {
                        final MainScreen screenGame = screen.mainScreen;
                        System.out.println("playJingleBellsssss");
                        // Music already created is reused and played at volume 0.6. Otherwise it
                        // is created from the "misc" sound path and kept in screen.soundtrack, so
                        // the next holiday page reuses it.
                        if (screen.soundtrack != null) {
                            try {
                                screen.soundtrack.play();
                                screen.soundtrack.setVolume(0.6f);
                            } catch (Exception e) {
                                Gdx.app.error("Error", "Exception while loading Jingle Bells musicXXX: " + e.getMessage());
                            }
                        } else {
                            System.out.println("playJingleBells");
                            try {
                                final String path = screenGame.getSoundDirectory() + "/misc/bram_lullaby" + screenGame.getAudioExtension();
                                (screen.soundtrack = Gdx.audio.newMusic(Gdx.files.getFileHandle(path, Files.FileType.Internal))).play();
                                if (screen.soundtrack != null) {
                                    screen.soundtrack.play();
                                    screen.soundtrack.setVolume(0.6f);
                                } else {
                                    Gdx.app.error("Error", "Jingle Bells music not loaded!");
                                }
                            } catch (Exception e) {
                                Gdx.app.error("Error", "Exception while loading Jingle Bells music: " + e.getMessage());
                            }
                        }
                        // The effect starts for 10 only when it is not already active, so picking
                        // two holiday pages in a row does not restart it.
                        if (!screen.holidayEffect.active) {
                            screen.holidayEffect.setScale(1.0f);
                            screen.holidayEffect.start(10.0f);
                        }
                    } else {
                        // Any other page stops the effect, hides it with scale 0 and stops the
                        // music if it is playing.
                        if (screen.holidayEffect.active) {
                            screen.holidayEffect.stop();
                            screen.holidayEffect.setScale(0.0f);
                        }
                        if (screen.soundtrack != null && screen.soundtrack.isPlaying()) {
                            screen.soundtrack.stop();
                        }
                    }
                }
                // Places the tooltips once per screen, each beside its button with values rising
                // by 0.5 from 6.0. With premium, the store tooltip is skipped and n becomes 8.5,
                // so the drag hint gets 9.0 and the back tooltip 9.5 instead of 9.5 and 10.0.
                if (!screen.tooltipsShown) {
                    System.out.println("---- showTooltips ----");
                    screen.alignActor(screen.undoTooltip, screen.undoButton, 6.0f, 16);
                    screen.alignActor(screen.redoTooltip, screen.redoButton, 6.5f, 16);
                    screen.alignActor(screen.changeToolTooltip, screen.toolToggleButton, 7.0f, 16);
                    screen.alignActor(screen.eraserTooltip, screen.eraserToggle, 7.5f, 16);
                    screen.alignActor(screen.changeBackgroundTooltip, screen.clearButton, 8.0f, 16);
                    screen.alignActor(screen.showHideSliderTooltip, screen.sliderButton, 8.5f, 16);
                    float n = 9.0f;
                    if (!screen.mainScreen.launcher.skuConfig.isPremium(screen.mainScreen.platformType)) {
                        screen.alignActor(screen.storeMenuTooltip, screen.storeButton, n, 16);
                    } else {
                        n = 8.5f;
                    }
                    screen.alignActor(screen.dragHint, screen.brushSizeSlider, n + 0.5f, 16);
                    screen.alignActor(screen.backToMainMenuTooltip, screen.homeButton, n + 1.0f, 2);
                    // Setting the flag keeps later page changes from placing the tooltips again.
                    screen.tooltipsShown = true;
                }
                // Phones get the banner shown again here; reset hides it only on tablets.
                if (!game.isTablet) {
                    game.ads.showBanner();
                }
            }
        })));
    }

    /**
     * Opens the dialog on the last chosen category with no page selected. It scales the group back
     * to 1, fades the backdrop to 0.8 over 1 s and grows the panel from 0.7 to 1 over 0.4 s. It
     * also puts the decorations back 30 in and 70 down from the panel's top-left, and 90 in and 30
     * up from its bottom-right.
     */
    public final void reset() {
        if (game.isTablet) {
            game.ads.hideBanner();
        }
        new Image(MainScreen.atlas.getRegion("emailLogo"));
        game.settings.uiLanguage.equalsIgnoreCase("0");

        // Checking this tab makes the ButtonGroup uncheck whichever tab was checked before.
        final TextButton labelButton = this.categoryButtons.get(this.selectedCategory);
        labelButton.setChecked(true);
        // Clearing the name before loadCategory makes it disable apply and hide every selection
        // mark.
        this.selectedPageName = "";
        this.panel.setBackgroundColor(Color.WHITE);
        this.loadCategory(this.categories[this.selectedCategory]);
        this.setScale(1.0f);
        this.background.addAction(Actions.alpha(0.8f, 1.0f, Interpolation.smooth));
        if (this.contentGroup != null) {
            this.contentGroup.addAction(
                Actions.sequence(
                    Actions.scaleTo(0.7f, 0.7f), 
                    Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth)
                )
            );
        }
        ((Footprint) this.decorations.get(0)).x = 30.0f;
        ((Footprint) this.decorations.get(0)).y = this.panel.getHeight() - 70.0f;
        ((Footprint) this.decorations.get(1)).x = this.panel.getWidth() - 90.0f;
        ((Footprint) this.decorations.get(1)).y = 30.0f;
    }

    /** The same as closeDialog(String), under the name TouchAction calls. */
    public final void closeDialog2(final String s) {
        closeDialog(s);
    }
}
