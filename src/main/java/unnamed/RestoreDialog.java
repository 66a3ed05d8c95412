/*
 * Purchase-restore dialog built with scene2d. A black box image dims the screen behind a root
 * group that holds one DialogPanel with a title, a message, a status area and a table of restore
 * and close buttons. The constructor creates every actor and leaves the whole group at scale 0.
 * showDialog refreshes the translated texts, rebuilds the panel layout and slides it in, while
 * updateDialog rebuilds the panel for each restore state and hideDialog slides the panel out and
 * fades the box. Pressing restore switches to the restoringPurchase state and, 1.5 seconds later,
 * asks the launcher's billing manager to restore and refresh purchases.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import java.util.ArrayList;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RestoreDialog extends Group {
    public final Label titleLabel;
    public final Label messageLabel;
    public final TextButton restoreButton;
    public final TextButton closeButton;
    public final Table buttonTable;
    public final DialogPanel panel;
    public final Group rootGroup;
    /**
     * Owning screen; it supplies translations, settings, the sound directory, assets and the
     * launcher.
     */
    public final MainScreen game;
    public final Image boxImage;

    /**
     * First argument passed to strings.translate for button and message texts: 3 when the screen's
     * int setting is 0, otherwise 0, recomputed on each showDialog.
     */
    public int activeIndex;
    /**
     * Holds the spinner or the done icon; updateDialog empties it before adding either one.
     */
    public final Group loadingGroup;
    public final Image loadingImage;
    public final Image doneImage;
    /**
     * Two decorations handed to the panel; showDialog repositions the entries at index 0 and index
     * 1, so the list must keep at least these two.
     */
    public final ArrayList footprints;
    /**
     * Count appended to the failed and restored messages; the restored layout with the done icon
     * requires it to be non-empty and not "0".
     */
    public final String purchaseCount = "0";
    public boolean showing = false;
    /**
     * Translated restore text chosen in showDialog and copied into messageLabel once the layout is
     * rebuilt.
     */
    public String message = "";
    public final StringBuilder textBuffer = new StringBuilder();
    /**
     * Selects the panel layout in showDialog: 1 slides the panel up from below the screen, and 2
     * centres it vertically and sizes the status row to its first child.
     */
    public int layoutMode = 0;

    /**
     * Rebuilds the panel for a state name matched case-insensitively: restoreFailed,
     * restoringPurchase, purchaseRestored, or any other name, which only replaces the message
     * text. Each call first puts the restore button back to its enabled red look, empties the
     * status group and stops the spinner's actions. As a result, states never stack icons or leave
     * a spinner running.
     */
    public final void updateDialog(String state) {
        System.out.println("updateDialog: ".concat(state));
        this.restoreButton.setColor(Color.valueOf("ff5353"));
        this.restoreButton.setDisabled(false);
        this.loadingGroup.clearChildren();
        this.loadingImage.clearActions();
        if (state.equalsIgnoreCase("restoreFailed")) {
            // The failed text is translated with activeIndex and followed on a new line by
            // purchaseCount, for example the failed message then "0".
            this.messageLabel.setText(this.game.strings.translate(this.activeIndex, state) + "\n" + this.purchaseCount);
            this.restoreButton.setColor(Color.valueOf("ff5353"));
            this.restoreButton.setDisabled(false);
            this.messageLabel.pack();
            // Rows are cleared and re-added in display order: title, message, then buttons. The
            // message cell is 60 units narrower than the panel, which gives 400 for the 460-wide
            // panel.
            this.panel.clearChildren();
            Cell titleCell = this.panel.add(this.titleLabel);
            titleCell.padTop(20.0F);
            titleCell.row();
            Cell messageCell = this.panel.add(this.messageLabel);
            messageCell.width(this.panel.getWidth() - 60.0F);
            messageCell.fillX();
            messageCell.padBottom(20.0F);
            messageCell.row();
            this.panel.add(this.buttonTable).padBottom(20.0F);
        } else if (state.equalsIgnoreCase("restoringPurchase")) {
            // The spinner goes into the status group between title and message. Its cell takes the
            // image's own width and height, because a plain Group reports no preferred size to the
            // table.
            this.loadingGroup.addActor(this.loadingImage);
            this.messageLabel.pack();
            this.panel.clearChildren();
            Cell titleCell = this.panel.add(this.titleLabel);
            titleCell.padTop(20.0F);
            titleCell.row();
            Cell loadingCell = this.panel.add(this.loadingGroup);
            loadingCell.width(this.loadingImage.getWidth());
            loadingCell.height(this.loadingImage.getHeight());
            loadingCell.padTop(30.0F);
            loadingCell.row();
            this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
            this.panel.add(this.buttonTable).padBottom(20.0F);
            // The restore button is greyed and disabled while a restore is running, reversing the
            // reset at the top of this method.
            this.restoreButton.setColor(Color.GRAY);
            this.restoreButton.setDisabled(true);
            this.messageLabel.setText(this.game.strings.translate(3, "restoringPurchase"));
            // rotateBy with no duration completes at once and forever restarts it on each act, so
            // the spinner turns 12 degrees every frame until the next updateDialog clears its
            // actions.
            this.loadingImage.addAction(Actions.forever(Actions.rotateBy(12.0F)));
        } else if (state.equalsIgnoreCase("purchaseRestored")) {
            // The done icon is shown only when purchaseCount is neither "0" nor empty. Otherwise
            // the restored text is shown with the count and " purchase(s)", and the restore button
            // stays enabled.
            if (!this.purchaseCount.equalsIgnoreCase("0") && !this.purchaseCount.isEmpty()) {
                this.loadingGroup.addActor(this.doneImage);
                this.messageLabel.pack();
                this.panel.clearChildren();
                Cell titleCell = this.panel.add(this.titleLabel);
                titleCell.padTop(20.0F);
                titleCell.row();
                Cell doneCell = this.panel.add(this.loadingGroup);
                doneCell.width(this.doneImage.getWidth());
                doneCell.height(this.doneImage.getHeight());
                doneCell.padTop(20.0F);
                doneCell.row();
                this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
                this.panel.add(this.buttonTable).padBottom(20.0F);
                this.restoreButton.setColor(Color.GRAY);
                this.restoreButton.setDisabled(true);
                // Close is explicitly enabled here; no method in this class disables it.
                this.closeButton.setDisabled(false);
                this.messageLabel.setText(this.game.strings.translate(3, "purchaseRestored"));
                // Pop effect: the icon jumps to 80% size, then swings back to full size over 0.2 s
                // around its centred origin.
                this.doneImage.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.swingOut)));
                // The done sound is looked up under the screen's sound directory with "/done"
                // appended, and it is played only when that lookup returns non-null.
                if (AssetFetcher.fetch(new StringBuilder(this.game.getSoundDirectory()), "/done", this.game, this.game.assets.assetManager, Sound.class) != null) {
                    ((Sound) AssetFetcher.fetch(new StringBuilder(this.game.getSoundDirectory()), "/done", this.game, this.game.assets.assetManager, Sound.class)).play();
                }
            } else {
                this.messageLabel.pack();
                this.panel.clearChildren();
                Cell titleCell = this.panel.add(this.titleLabel);
                titleCell.padTop(20.0F);
                titleCell.row();
                this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
                this.panel.add(this.buttonTable).padBottom(20.0F);
                this.restoreButton.setColor(Color.valueOf("ff5353"));
                this.restoreButton.setDisabled(false);
                this.closeButton.setDisabled(false);
                this.messageLabel.setText(this.game.strings.translate(3, "purchaseRestored") + "\n" + this.purchaseCount + " purchase(s)");
            }
        } else {
            // Any other state name is used directly as a translation key, with index 3. The rows
            // from the previous state stay as they were, apart from the reset done above.
            this.messageLabel.setText(this.game.strings.translate(3, state));
        }

    }

    /**
     * Closes with two animations that run in parallel. The panel slides to y = −height (−240 for
     * the default size) over 0.3 s and then runs IntRunnable(0). Meanwhile the box image waits 0.2
     * s, fades to transparent over 0.6 s and then runs a TaskRunner given this dialog. The group's
     * scale and the showing flag are not changed here.
     */
    public final void hideDialog() {
        DialogPanel dialogPanel = this.panel;
        dialogPanel.setOrigin(1);
        dialogPanel.addAction(Actions.sequence(Actions.moveTo(dialogPanel.getX(), -dialogPanel.getHeight(), 0.3F, Interpolation.pow2Out), Actions.run(new IntRunnable(0))));
        SequenceAction fadeOut = Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.6F, Interpolation.pow2Out), Actions.run(new TaskRunner(5, this)));
        this.boxImage.addAction(fadeOut);
    }

    /**
     * Builds every actor once, styles and fonts before the buttons and labels that use them. It
     * calls into MainScreen.atlas and screen.skin for every drawable, region, patch and font, so
     * both must already be loaded when the dialog is created.
     */
    public RestoreDialog(final MainScreen screen) {
        super();
        this.game = screen;
        // Same rule as showDialog: index 3 when the screen's int setting is 0, otherwise 0.
        this.activeIndex = screen.getIntSetting() == 0 ? 3 : 0;
        BitmapFont robotoFont = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
        TextButton.TextButtonStyle blackStyle = RolloutParameterAdapter.createBuilder(robotoFont.getRegion().getTexture(), 2, 2);
        blackStyle.font = robotoFont;
        blackStyle.up = MainScreen.atlas.getDrawable("tutupBlackUp");
        blackStyle.down = MainScreen.atlas.getDrawable("tutupBlackDown");
        blackStyle.disabled = MainScreen.atlas.getDrawable("tutupBlackUp");
        TextButton.TextButtonStyle whiteStyle = new TextButton.TextButtonStyle();
        whiteStyle.font = robotoFont;
        whiteStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");
        TextButton.TextButtonStyle noBorderStyle = new TextButton.TextButtonStyle();
        noBorderStyle.font = robotoFont;
        noBorderStyle.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        noBorderStyle.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        noBorderStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        ImageTextButton.ImageTextButtonStyle storeStyle = new ImageTextButton.ImageTextButtonStyle();
        storeStyle.imageUp = MainScreen.atlas.getDrawable("bag");
        storeStyle.up = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.down = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.disabled = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeStyle.fontColor = Color.WHITE;
        storeStyle.font = robotoFont;
        Files.FileType internal = Files.FileType.Internal;
        // Bitmap fonts are read as internal files and given nearest-neighbour filtering.
        // cloudyFont and roboto20Font are kept, while the other loaded fonts are disposed right
        // after filtering.
        BitmapFont cloudyFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", internal), false);
        cloudyFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        BitmapFont loadedFont1 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot18Whirte.fnt", internal), false);
        loadedFont1.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        loadedFont1.dispose();
        BitmapFont loadedFont2 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", internal), false);
        loadedFont2.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        loadedFont2.dispose();
        BitmapFont loadedFont3 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/roboto30w.fnt", internal), false);
        loadedFont3.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        loadedFont3.dispose();
        BitmapFont roboto20Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/roboto20w.fnt", internal), false);
        roboto20Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        BitmapFont loadedFont4 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", internal), false);
        ButtonStyleFactory.createStyle(loadedFont4.getRegion().getTexture(), 1, 1).font = roboto20Font;
        loadedFont4.dispose();
        Label.LabelStyle cloudyStyle = new Label.LabelStyle();
        cloudyStyle.font = cloudyFont;
        cloudyStyle.fontColor = null;
        MainScreen.atlas.getRegion("OfflineAdIcon");
        MainScreen.atlas.getRegion("timerS").getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        NinePatch boxPatch = screen.skin.getPatch("boxWhite");
        MainScreen.atlas.getPatch("midTimer2");
        MainScreen.atlas.getPatch("midTimerBG2");
        MainScreen.atlas.getDrawable("OfflineAdBG");
        screen.skin.getDrawable("boxWhite");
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
        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.up = MainScreen.atlas.getDrawable("backToMenu");
        backStyle.down = MainScreen.atlas.getDrawable("backToMenu");
        backStyle.disabled = MainScreen.atlas.getDrawable("backToMenu");
        ImageButton.ImageButtonStyle backStyleEn = new ImageButton.ImageButtonStyle();
        backStyleEn.up = MainScreen.atlas.getDrawable("backToMenuEN");
        backStyleEn.down = MainScreen.atlas.getDrawable("backToMenuEN");
        backStyleEn.disabled = MainScreen.atlas.getDrawable("backToMenuEN");
        // The dialog covers the full design resolution with its origin at the centre, so setting
        // its scale shrinks or grows it about the screen centre.
        this.setSize((float)MainScreen.designWidth, (float)MainScreen.designHeight);
        this.setOrigin(1);
        TextButton.TextButtonStyle restoreStyle = new TextButton.TextButtonStyle();
        restoreStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        restoreStyle.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        restoreStyle.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        restoreStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        this.restoreButton = new TextButton(screen.strings.translate(this.activeIndex, "restore"), restoreStyle);
        ActorCenterX.labelCell(this.restoreButton, 1, true).pad(0.0F, 20.0F, 0.0F, 20.0F);
        this.restoreButton.setColor(Color.valueOf("ff5353"));
        this.restoreButton.getLabel().setColor(Color.WHITE);
        // On touch release, greys and disables the button, switches to the restoringPurchase
        // layout and plays the click sound. After a 1.5 s delay it calls restorePurchases(true)
        // and then refreshPurchases(true) on the launcher's billing manager.
        this.restoreButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                RestoreDialog.this.restoreButton.setDisabled(true);
                RestoreDialog.this.restoreButton.setColor(Color.GRAY);
                RestoreDialog.this.updateDialog("restoringPurchase");
                RestoreDialog.this.restoreButton.setDisabled(true);
                screen.playClickSound();
                // The delayed action is attached to the restore button itself, so clearing that
                // button's actions before 1.5 s elapse would cancel the billing calls.
                RestoreDialog.this.restoreButton.addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        AndroidLauncher launcher = screen.launcher;
                        launcher.billingManager.restorePurchases(true);
                        launcher.billingManager.refreshPurchases(true);
                    }
                })));
            }
        });
        TextButton.TextButtonStyle closeStyle = new TextButton.TextButtonStyle();
        closeStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        closeStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        closeStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        closeStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");
        this.closeButton = new TextButton(screen.strings.translate(this.activeIndex, "close"), closeStyle);
        ActorCenterX.labelCell(this.closeButton, 1, true).pad(0.0F, 40.0F, 0.0F, 40.0F);
        this.closeButton.getLabel().setColor(Color.BLACK);
        // Closing only plays the click sound and calls hideDialog.
        this.closeButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.playClickSound();
                RestoreDialog.this.hideDialog();
            }
        });
        this.boxImage = new Image(boxPatch);
        // The dim box is 40 units larger than the dialog in each dimension, for example
        // designWidth + 40 wide. Its y puts its middle at designHeight / 2.
        this.boxImage.setSize(this.getWidth() + 40.0F, this.getHeight() + 40.0F);
        this.boxImage.setOrigin(1);
        this.boxImage.setPosition(ActorAlignX.alignX(this.boxImage, 2.0F, MainScreen.designWidth / 2), (float)(MainScreen.designHeight / 2) - this.boxImage.getHeight() / 2.0F);
        // The box is tinted black; the show and hide animations change only its alpha.
        this.boxImage.setColor(Color.BLACK);
        TextureRegion doneRegion = MainScreen.atlas.getRegion("done");
        this.doneImage = new Image(doneRegion);
        this.doneImage.setColor(Color.valueOf("1DA1F2"));
        this.doneImage.setOrigin(1);
        TextureRegion loadingRegion = MainScreen.atlas.getRegion("loadingRainbow");
        this.loadingImage = new Image(loadingRegion);
        this.loadingImage.setOrigin(1);
        this.loadingGroup = new Group();
        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");
        this.titleLabel = new Label("Aprende con Jose", titleStyle);
        this.titleLabel.setColor(Color.BLACK);
        this.titleLabel.addListener(new TitleListener());
        Label.LabelStyle messageStyle = new Label.LabelStyle();
        messageStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");
        this.messageLabel = new Label(screen.strings.translate(this.activeIndex, "offlineAdText"), messageStyle);
        this.messageLabel.setColor(Color.DARK_GRAY);
        this.messageLabel.setWrap(true);
        // Centre alignment applies both to the label and to its wrapped lines. Wrapping depends on
        // the fixed cell width given wherever the label is added to the panel.
        this.messageLabel.setAlignment(1, 1);
        this.buttonTable = new Table();
        this.footprints = new ArrayList();
        TextureRegion leftFootprint = MainScreen.atlas.getRegion("footprint");
        // Footprint positions given here are replaced each time showDialog runs.
        this.footprints.add(new Footprint(leftFootprint, 20.0F, 20.0F, Color.LIGHT_GRAY));
        TextureRegion rightFootprint = MainScreen.atlas.getRegion("footprint");
        this.footprints.add(new Footprint(rightFootprint, 150.0F, -20.0F, Color.LIGHT_GRAY));
        this.panel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), this.footprints);
        if (screen.sizeClass <= 2) {
            this.panel.setSize(460.0F, 240.0F);
        } else {
            this.panel.setSize(460.0F, 240.0F);
        }
        // This first layout (title, message, buttons) is replaced whenever showDialog or
        // updateDialog clears and refills the panel.
        this.panel.add(this.titleLabel).row();
        this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
        Cell restoreCell = this.buttonTable.add(this.restoreButton);
        restoreCell.padLeft(10.0F);
        restoreCell.padRight(10.0F);
        Cell closeCell = this.buttonTable.add(this.closeButton);
        closeCell.padLeft(10.0F);
        closeCell.padRight(10.0F);
        this.panel.add(this.buttonTable);
        // The panel is placed with its middle at half the dialog height, i.e. y = height / 2 − 120
        // for the 240-high panel.
        this.panel.setPosition(ActorAlignX.alignX(this.panel, 2.0F, this.getWidth() / 2.0F), this.getHeight() / 2.0F - this.panel.getHeight() / 2.0F);
        this.rootGroup = new Group();
        this.rootGroup.addActor(this.panel);
        this.rootGroup.setOrigin(1);
        this.rootGroup.setSize(this.getWidth(), this.getHeight());
        // The box is added before rootGroup so it is drawn behind the panel.
        this.addActor(this.boxImage);
        this.addActor(this.rootGroup);
        // Scale 0 keeps the dialog invisible until showDialog sets it to 1.
        this.setScale(0.0F);
    }

    /**
     * Marks the dialog as showing, recomputes the translation index and refreshes the button and
     * message texts. It then repositions the footprints, rebuilds the panel rows and starts the
     * entry animations.
     */
    public final void showDialog(String text, int mode) {
        this.showing = true;
        this.textBuffer.setLength(0);
        this.layoutMode = 1;
        int languageIndex;
        if (this.game.getIntSetting() == 0) {
            languageIndex = 3;
        } else {
            languageIndex = 0;
        }

        this.activeIndex = languageIndex;
        // Texts are refreshed on every show, so a change to the int setting between shows takes
        // effect.
        this.restoreButton.setText(this.game.strings.translate(this.activeIndex, "restore"));
        this.message = this.game.strings.translate(this.activeIndex, "restoreMessage");
        this.closeButton.setText(this.game.strings.translate(this.activeIndex, "close"));
        PrintStream out = System.out;
        StringBuilder line = new StringBuilder();
        line.append("activeUILanguage: ");
        line.append(this.activeIndex);
        out.println(line.toString());
        PrintStream out2 = System.out;
        StringBuilder line2 = new StringBuilder();
        line2.append("activeUILanguage:2 ");
        line2.append(this.game.settings.uiLanguage);
        out2.println(line2.toString());
        this.boxImage.setOrigin(1);
        ((Footprint)this.footprints.get(0)).x = 60.0F;
        ((Footprint)this.footprints.get(0)).y = this.panel.getHeight() - 60.0F;
        ((Footprint)this.footprints.get(1)).x = this.panel.getWidth() - 70.0F;
        ((Footprint)this.footprints.get(1)).y = 30.0F;
        this.panel.clearChildren();
        // top() anchors the rebuilt rows to the panel's top edge instead of centring them
        // vertically.
        this.panel.top();
        if (this.game.sizeClass <= 2) {
            this.panel.setSize(460.0F, 240.0F);
        } else {
            this.panel.setSize(460.0F, 240.0F);
        }
        if (this.layoutMode == 1) {
            // Slide-in: the panel starts just below the screen at y = −240 − 20 = −260, waits 0.4
            // s, then moves to y = 10 over 0.4 s with pow2Out easing.
            this.panel.setPosition(ActorAlignX.alignX(this.panel, 2.0F, this.getWidth() / 2.0F), -this.panel.getHeight() - 20.0F);
            Cell titleCell = this.panel.add(this.titleLabel);
            titleCell.padTop(20.0F);
            titleCell.row();
            this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
            // The status group is added without an explicit size, so it takes no space while
            // empty.
            this.panel.add(this.loadingGroup).row();
            this.panel.add(this.buttonTable).padBottom(20.0F);
            this.panel.addAction(Actions.sequence(Actions.delay(0.4F), Actions.moveTo(ActorAlignX.alignX(this.panel, 2.0F, this.getWidth() / 2.0F), 10.0F, 0.4F, Interpolation.pow2Out)));
        } else if (this.layoutMode == 2) {
            this.panel.setPosition(ActorAlignX.alignX(this.panel, 2.0F, this.getWidth() / 2.0F), this.getHeight() / 2.0F - this.panel.getHeight() / 2.0F);
            Cell titleCell = this.panel.add(this.titleLabel);
            titleCell.padTop(20.0F);
            titleCell.row();
            this.panel.add(this.messageLabel).width(this.panel.getWidth() - 60.0F).fillX().row();
            // The status row is added only when the group holds an icon, and it is sized to that
            // first child.
            if (this.loadingGroup.getChildren().size > 0) {
                this.panel.add(this.loadingGroup).width(this.loadingGroup.getChild(0).getWidth()).height(this.loadingGroup.getChild(0).getHeight()).row();
            }

            this.panel.add(this.buttonTable).padBottom(0.0F);
        }

        // rootGroup is emptied and given the panel again, leaving the panel as its only child.
        this.rootGroup.clearChildren();
        this.messageLabel.setColor(Color.DARK_GRAY);
        this.rootGroup.addActor(this.panel);
        this.rootGroup.setOrigin(1);
        this.rootGroup.setSize(this.getWidth(), this.getHeight());
        // The message is set after the rows are rebuilt, so the label shows the restoreMessage
        // text whatever state updateDialog left it in.
        this.messageLabel.setText(this.message);
        this.setScale(1.0F);
        this.rootGroup.setScale(1.0F);
        // The dim box fades from fully transparent to 70% opacity over 0.6 s; a null interpolation
        // makes the fade linear.
        this.boxImage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.alpha(0.7F, 0.6F, (Interpolation)null)));
    }
}
