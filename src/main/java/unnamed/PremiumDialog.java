/*
 * Builds and animates a modal dialog on a scene2d Group the size of the design resolution. A
 * full-screen backdrop (lockIcon) sits under dialogGroup, which holds a DialogPanel with a title,
 * a wrapped message label and a table holding the store and close buttons. The constructor creates
 * every widget and leaves the group at scale 0, so nothing shows until showDialog is called.
 * showDialog rebuilds the panel's rows, puts a product title into the translated message, scales
 * the group to 1, slides the panel up and fades the backdrop in. The close button slides the panel
 * back down and fades the backdrop out; the store button asks the screen to send activity code
 * 8011.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Starts at scale 0 and is scaled to 1 only by showDialog, so adding it to a stage shows nothing
 * until then.
 */
public final class PremiumDialog extends Group {
    public final MainScreen game;

    public final DialogPanel dialogPanel;
    public final Image lockIcon;
    public final Label titleLabel;
    public final Label offlineAdLabel;
    public final ImageTextButton storeButton;
    public final TextButton closeButton;
    public final Group dialogGroup;
    public final Table buttonTable;
    public final ArrayList<Footprint> footprints;

    /**
     * Translated message template before "priceXX" is replaced; overwritten on every showDialog
     * call.
     */
    public String priceMessage = "";
    public final StringBuilder textBuilder = new StringBuilder();
    public static final int DEFAULT_MODE = 0;

    public PremiumDialog(final MainScreen screen) {
        this.game = screen;

        // The UI language setting is stored as a string, so it must parse as an integer or the
        // constructor throws NumberFormatException.
        final int languageCode = Integer.parseInt(game.settings.uiLanguage);

        final float designW = MainScreen.designWidth, designH = MainScreen.designHeight;

        // === TextButtonStyles ===
        final BitmapFont defaultFont = MainScreen.fontFactory.createFont(18, "ttf/Roboto-Regular.ttf");
        // Receives only the white no-border style, the last of the three styles the helper builds.
        TextButton.TextButtonStyle textButtonStyle = createTextButtonStyles(defaultFont);
        final ImageTextButton.ImageTextButtonStyle storeButtonStyle = createStoreButtonStyles(defaultFont);

        Label.LabelStyle labelStyle = createLabelStyle();

        // === Texture Regions & Drawables ===
        MainScreen.atlas.getRegion("OfflineAdIcon");
        // Nearest filtering is set on the page texture behind the region, so it applies to every
        // region packed on that same texture.
        MainScreen.atlas.getRegion("timerS").getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        Drawable WhiteBg = screen.skin.getDrawable("boxWhite");
        MainScreen.atlas.getPatch("midTimer2");
        MainScreen.atlas.getPatch("midTimerBG2");
        MainScreen.atlas.getDrawable("OfflineAdBG");
        screen.skin.getDrawable("boxWhite");

        // === Image button styles ===
        ImageButton.ImageButtonStyle watchAdStyle = new ImageButton.ImageButtonStyle();
        watchAdStyle.up = MainScreen.atlas.getDrawable("watchAdUp");
        watchAdStyle.down = MainScreen.atlas.getDrawable("watchAdUp");
        watchAdStyle.disabled = MainScreen.atlas.getDrawable("watchAdDisabled");
        ImageButton.ImageButtonStyle watchAdStyleEn = new ImageButton.ImageButtonStyle();
        watchAdStyleEn.up = MainScreen.atlas.getDrawable("watchAdUpEN");
        watchAdStyleEn.down = MainScreen.atlas.getDrawable("watchAdUpEN");
        watchAdStyleEn.disabled = MainScreen.atlas.getDrawable("watchAdDisabledEN");
        ImageButton.ImageButtonStyle storeIconStyle = new ImageButton.ImageButtonStyle();
        storeIconStyle.up = MainScreen.atlas.getDrawable("storeIconUp");
        storeIconStyle.down = MainScreen.atlas.getDrawable("storeIconUp");
        storeIconStyle.disabled = MainScreen.atlas.getDrawable("storeIconDisabled");
        ImageButton.ImageButtonStyle storeIconStyleEn = new ImageButton.ImageButtonStyle();
        storeIconStyleEn.up = MainScreen.atlas.getDrawable("storeIconUpEN");
        storeIconStyleEn.down = MainScreen.atlas.getDrawable("storeIconUpEN");
        storeIconStyleEn.disabled = MainScreen.atlas.getDrawable("storeIconDisabledEN");
        ImageButton.ImageButtonStyle backToMenuStyle = new ImageButton.ImageButtonStyle();
        backToMenuStyle.up = MainScreen.atlas.getDrawable("backToMenu");
        backToMenuStyle.down = MainScreen.atlas.getDrawable("backToMenu");
        backToMenuStyle.disabled = MainScreen.atlas.getDrawable("backToMenu");
        ImageButton.ImageButtonStyle backToMenuStyleEn = new ImageButton.ImageButtonStyle();
        backToMenuStyleEn.up = MainScreen.atlas.getDrawable("backToMenuEN");
        backToMenuStyleEn.down = MainScreen.atlas.getDrawable("backToMenuEN");
        backToMenuStyleEn.disabled = MainScreen.atlas.getDrawable("backToMenuEN");

        // === Main Dialog Setup ===
        setSize(designW, designH);
        // Align value 1 is center, so later scale changes grow and shrink the dialog from its
        // middle.
        setOrigin(1);

        // Language code 0 looks up translation index 3 and any other code uses index 0; the close
        // button and showDialog follow the same mapping.
        storeButton = new ImageTextButton(game.strings.translate(languageCode == 0 ? 3 : 0, "store"), storeButtonStyle);
        storeButton.setOrigin(1);
        // Without transform enabled the scaleTo actions below would not change how the button is
        // drawn.
        storeButton.setTransform(true);

        storeButton.getLabelCell().pad(0, 10f, 0, 20f);

        storeButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ImageTextButton storeButtonRef = storeButton;
                // Disabling acts as a lock: further taps are ignored until the last step of the
                // action sequence re-enables the button.
                if (storeButtonRef.isDisabled()) return;
                storeButtonRef.setDisabled(true);
                if (screen.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class) != null) {
                    screen.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class).play();
                }
                // Timeline: snap to 95%, swing back to full size over 0.7 s, send code 8011, wait
                // 1 s, re-enable, so the button stays locked about 1.7 s per tap.
                storeButtonRef.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                screen.sendActivityCode(8011);
                            }
                        }),
                        Actions.delay(1.0f),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                storeButton.setDisabled(false);
                            }
                        })));
                System.out.println("touch up");
            }
        });

        TextButton.TextButtonStyle closeBtnStyle = new TextButton.TextButtonStyle();
        closeBtnStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        closeBtnStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        closeBtnStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        closeBtnStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");

        // Same mapping as the store button written the other way round: code 0 gives index 3, any
        // other code gives index 0.
        closeButton = new TextButton(screen.strings.translate(languageCode != 0 ? 0 : 3, "close"), closeBtnStyle);
        ActorCenterX.labelCell(closeButton, 1, true).pad(0, 40f, 0, 40f);
        closeButton.getLabel().setColor(Color.BLACK);
        closeButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.playClickSound();
                // The field is read when the click happens, after the constructor has assigned it,
                // so it is not null even though the listener is created before the panel exists.
                Actor dialogPanelRef = PremiumDialog.this.dialogPanel;
                dialogPanelRef.setOrigin(1);
                // Slides the panel down until its top edge reaches y = 0 over 0.2 s, then runs a
                // DialogRunnable built with 0.
                dialogPanelRef.addAction(Actions.sequence(Actions.moveTo(dialogPanelRef.getX(), -dialogPanelRef.getHeight(), 0.2f, Interpolation.pow2Out),
                    Actions.run(new DialogRunnable(0))));

                Actor lockIconRef = PremiumDialog.this.lockIcon;
                // The 0.2 s delay matches the panel's slide-out, so the backdrop starts fading
                // only once the panel has left; the fade lasts 0.6 s, after which a TaskRunnable
                // built with 6 and this dialog runs.
                lockIconRef.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0, 0.6f, Interpolation.pow2Out),
                    Actions.run(new TaskRunnable(6, PremiumDialog.this))));
            }
        });
        // The white drawable is tinted black below, so the image's alpha alone sets how dark the
        // backdrop is.
        lockIcon = new Image(WhiteBg);
        // 40 px larger than the group on each axis so the backdrop still covers the edges when its
        // position is offset.
        lockIcon.setSize(getWidth() + 40f, getHeight() + 40f);
        lockIcon.setOrigin(1);
        // Vertical centering: with the height at designHeight + 40 the y value works out to -20,
        // letting the backdrop overhang 20 px top and bottom.
        lockIcon.setPosition(ActorAlignX.centeredX(lockIcon, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - lockIcon.getHeight() / 2);
        Image watchAdVisualDialog = lockIcon;
        watchAdVisualDialog.setColor(Color.BLACK);
        watchAdVisualDialog.debug();

        TextureRegion offlineAdInfoIconDrawable = MainScreen.atlas.getRegion("offlineAdInfoIcon");
        Image offlineAdIcon = new Image(offlineAdInfoIconDrawable);
        offlineAdIcon.setPosition(ActorAlignX.centeredX(watchAdVisualDialog, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - watchAdVisualDialog.getHeight() / 2);

        Label title = new Label("Premium/Pro Version", labelStyle);
        title.setWrap(true);
        title.setPosition(ActorAlignX.alignX(title, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - title.getHeight() / 2);

        Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");
        // Fixed text; it is not passed through the translation table.
        titleLabel = new Label("Aprende con Nico", titleLabelStyle);
        titleLabel.setColor(Color.BLACK);

        Label.LabelStyle offlineAdLabelStyle = new Label.LabelStyle();
        offlineAdLabelStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");
        // Initial text only; showDialog replaces it with the translated message carrying the
        // product title.
        offlineAdLabel = new Label(screen.strings.translate(languageCode == 0 ? screen.languageIndex : 0, "offlineAdText"), offlineAdLabelStyle);
        offlineAdLabel.setColor(Color.DARK_GRAY);
        offlineAdLabel.setWrap(true);
        // Centers the wrapped lines both inside the label and within each line.
        offlineAdLabel.setAlignment(1, 1);

        buttonTable = new Table();

        // === Footprints ===
        footprints = new ArrayList<>();
        // Two footprints with the same region and colour; showDialog later overwrites their x and
        // y relative to the panel's size.
        footprints.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20f, 20f, Color.valueOf("ffb837")));
        footprints.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150f, -20f, Color.valueOf("ffb837")));

        // createDialogPanel reads titleLabel, offlineAdLabel, buttonTable, storeButton and
        // closeButton, so it has to run after all of them are assigned.
        DialogPanel dialogPanelLocal = this.dialogPanel = createDialogPanel(footprints);
        Group dialogGroupLocal = this.dialogGroup = new Group();
        dialogGroupLocal.addActor(dialogPanelLocal);
        dialogGroupLocal.setOrigin(1);
        dialogGroupLocal.setSize(getWidth(), getHeight());

        addActor(lockIcon);
        addActor(dialogGroupLocal);
        setScale(0);
    }

    // === Helper: TextButtonStyle Creator ===
    private TextButton.TextButtonStyle createTextButtonStyles(BitmapFont defaultFont) {
        // Three styles are built; only the white no-border one is returned.
        TextButton.TextButtonStyle blackTextButtonStyle = RolloutParameterAdapter.createBuilder(defaultFont.getRegion().getTexture(), 2, 2);
        blackTextButtonStyle.font = defaultFont;
        blackTextButtonStyle.up = MainScreen.atlas.getDrawable("tutupBlackUp");
        blackTextButtonStyle.down = MainScreen.atlas.getDrawable("tutupBlackDown");
        blackTextButtonStyle.disabled = MainScreen.atlas.getDrawable("tutupBlackUp");

        TextButton.TextButtonStyle whiteTextButtonStyle = new TextButton.TextButtonStyle();
        whiteTextButtonStyle.font = defaultFont;
        whiteTextButtonStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteTextButtonStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteTextButtonStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");

        TextButton.TextButtonStyle whiteNoBorderTextButtonStyle = new TextButton.TextButtonStyle();
        whiteNoBorderTextButtonStyle.font = defaultFont;
        whiteNoBorderTextButtonStyle.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        whiteNoBorderTextButtonStyle.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        whiteNoBorderTextButtonStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");

        return whiteNoBorderTextButtonStyle;
    }

    // === Helper: StoreButton Style Creator ===
    private ImageTextButton.ImageTextButtonStyle createStoreButtonStyles(BitmapFont defaultFont) {
        ImageTextButton.ImageTextButtonStyle storeStyle = new ImageTextButton.ImageTextButtonStyle();
        storeStyle.imageUp = MainScreen.atlas.getDrawable("bag");
        storeStyle.up = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.down = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.disabled = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.fontColor = Color.WHITE;
        storeStyle.font = defaultFont;
        return storeStyle;
    }

    // === Helper: LabelStyle Creator ===
    private Label.LabelStyle createLabelStyle() {
        // Of the fonts loaded here only this one is kept for the returned style.
        BitmapFont emptyFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", Files.FileType.Internal), false);
        emptyFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        BitmapFont defaultFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot18Whirte.fnt", Files.FileType.Internal), false);
        defaultFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        BitmapFont defaultFontMedium = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", Files.FileType.Internal), false);
        defaultFontMedium.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // The first font held in this variable is disposed before the variable is reused;
        // otherwise its texture could no longer be reached for disposal.
        defaultFont.dispose();
        defaultFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/roboto30w.fnt", Files.FileType.Internal), false);
        defaultFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        BitmapFont secondEmptyFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/roboto20w.fnt", Files.FileType.Internal), false);
        secondEmptyFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        BitmapFont menuFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", Files.FileType.Internal), false);
        ButtonStyleFactory.createStyle(menuFont.getRegion().getTexture(), 1, 1).font = secondEmptyFont;
        // Only emptyFont is kept; the other fonts are freed once used.
        defaultFontMedium.dispose();
        defaultFont.dispose();
        secondEmptyFont.dispose();
        menuFont.dispose();

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = emptyFont;
        // With a null fontColor the Label is drawn with its own actor colour alone, so setColor
        // decides the text colour.
        style.fontColor = null;
        return style;
    }

    // === Helper: DialogPanel Creator ===
    private DialogPanel createDialogPanel(ArrayList<Footprint> footprints) {
        DialogPanel panel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), footprints);
        // Both branches give 500 by 260, so the size is the same for every sizeClass.
        if (game.sizeClass <= 2) {
            panel.setSize(500f, 260f);
        } else {
            panel.setSize(500f, 260f);
        }
        panel.add(titleLabel).row();
        Cell offlineAdCell = panel.add(offlineAdLabel);
        // With the 500 px wide panel the message cell is 440 px wide, leaving 60 px of the panel's
        // width outside it.
        offlineAdCell.width(panel.getWidth() - 60f);
        offlineAdCell.fillX();
        offlineAdCell.row();
        Cell storeCell = buttonTable.add(storeButton);
        storeCell.padBottom(10f);
        storeCell.padTop(10f);
        Cell closeCell = buttonTable.add(closeButton);
        closeCell.padBottom(10f);
        closeCell.padTop(10f);
        panel.add(buttonTable);
        // Centers vertically in the group: y is half the group height minus 130 for a 260 px tall
        // panel.
        panel.setPosition(ActorAlignX.alignX(panel, 2.0f, getWidth() / 2.0f), getHeight() / 2 - panel.getHeight() / 2);
        return panel;
    }

    // === Show Dialog Method ===
    public final void showDialog(String messageKey, int messageId) {
        this.textBuilder.setLength(0);
        final MainScreen gameRef = game;
        // Read afresh on each call, so a language change made after construction still takes
        // effect here.
        final int languageCode = gameRef.getIntSetting();
        final AndroidLauncher launcher = gameRef.launcher;
        final TranslationMap translations = gameRef.strings;

        TextButton closeLabelButton = this.closeButton;
        // Code 0 uses translation index 3 and any other code uses index 0, the same mapping the
        // constructor uses.
        if (languageCode == 0) {
            closeLabelButton.setText(translations.translate(3, "close"));
            this.priceMessage = gameRef.strings.translate(3, messageKey);
        } else {
            closeLabelButton.setText(translations.translate(0, "close"));
            this.priceMessage = gameRef.strings.translate(0, messageKey);
        }

        Actor watchAdVisualDialog = this.lockIcon;
        watchAdVisualDialog.setOrigin(1);

        DialogPanel panel = dialogPanel;
        // Drops the rows from the last call so re-adding the title, message and buttons below does
        // not stack duplicate rows.
        panel.clearChildren();
        if (gameRef.sizeClass <= 1) {
            panel.setSize(500f, 260f);
        } else {
            panel.setSize(500f, 260f);
        }

        // Relies on the constructor having added two footprints; a shorter list would throw
        // IndexOutOfBoundsException.
        Footprint fp1 = footprints.get(0);
        Footprint fp2 = footprints.get(1);

        // For a 500 by 260 panel this places the first footprint at (60, 200) and the second at
        // (430, 30).
        fp1.x = 60f;
        fp1.y = panel.getHeight() - 60f;
        fp2.x = panel.getWidth() - 70f;
        fp2.y = 30f;

        // Starts fully below the bottom edge: with a 260 px panel y is -280, so the panel is
        // hidden before it slides in.
        panel.setPosition(ActorAlignX.alignX(panel, 2.0f, getWidth() / 2.0f), -panel.getHeight() - 20f);

        Cell titleConstraints = panel.add(titleLabel);
        titleConstraints.padTop(20f);
        titleConstraints.row();

        Label offlineLabel = this.offlineAdLabel;
        Cell cs2 = panel.add(offlineLabel);
        cs2.width(panel.getWidth() - 60f);
        cs2.fillX();
        cs2.row();
        panel.add(buttonTable).padBottom(20f);

        // Waits 0.4 s, then slides up to y = 10 over 0.4 s, so the panel settles 0.8 s after the
        // call while the backdrop fades in over its first 0.6 s.
        panel.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(ActorAlignX.alignX(panel, 2.0f, getWidth() / 2.0f), 10f, 0.4f, Interpolation.pow2Out)));

        Group dialogGroupRef = this.dialogGroup;
        // Rebuilding the group leaves the panel as its only child even if it had been removed or
        // reordered since the last show.
        dialogGroupRef.clearChildren();
        offlineLabel.setColor(Color.DARK_GRAY);
        dialogGroupRef.addActor(panel);
        dialogGroupRef.setOrigin(1);
        dialogGroupRef.setSize(getWidth(), getHeight());
        ImageTextButton storeButtonRef = this.storeButton;
        // Re-enabled here in case the dialog was closed while the store button's 1.7 s lock was
        // still running.
        storeButtonRef.setDisabled(false);

        String priceText;
        final int platformType = gameRef.platformType;
        final String currentMessage = this.priceMessage;
        // Both branches do the same work. Platform 2 uses the pro version title and any other
        // platform the premium title, and String.replace swaps every occurrence of "priceXX", not
        // just the first.
        if (platformType == 2) {
            ProductCatalog skuConfig = launcher.skuConfig;
            priceText = currentMessage.replace("priceXX", platformType == 2 ? skuConfig.proVersionTitle : skuConfig.premiumTitle);
            offlineLabel.setText(priceText);
        } else {
            ProductCatalog skuConfig = launcher.skuConfig;
            priceText = currentMessage.replace("priceXX", platformType == 2 ? skuConfig.proVersionTitle : skuConfig.premiumTitle);
            offlineLabel.setText(priceText);
        }

        // Both the dialog and its inner group are set to full scale, undoing the scale of 0 set in
        // the constructor.
        setScale(1f);
        dialogGroupRef.setScale(1f);
        // Sets alpha to 0 at once, then raises it to 0.7 over 0.6 s; a null interpolation makes
        // the fade linear.
        watchAdVisualDialog.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.6f, null)));
    }
}
