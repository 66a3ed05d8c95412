/*
 * Builds and lays out a premium purchase panel for one fixed product id, as a group sized to the
 * design resolution. The constructor creates every image, label, the toggle, the scrolling
 * description and the close button once. Refresh later rereads the purchase mode and ownership,
 * rewrites every label text and rebuilds the layout. updatePremiumFlag maps the product id to the
 * matching ownership field of the SKU catalog and is called by both, so the flag is current before
 * anything is shown. Purchase mode 0 takes texts for the player's own index; any other mode takes
 * index 0.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class PremiumUpsellScreen extends ItemGroup {
    public String layoutTag;
    public Table titleTable;
    public Image productImage;
    public Image activeImage;
    /**
     * Source of settings, strings, skin, launcher and platform type, read again on every refresh.
     */
    public final MainScreen game;
    /**
     * Fixed to "premiumESIOS" in the constructor, so each product-id branch in this class resolves
     * to the premium case.
     */
    public final String productId;
    /**
     * Index passed to translate when the purchase mode is 0; other modes use index 0 instead.
     */
    public final int playerIndex;
    public final ProductIdMap skin;
    /**
     * Copied from game.getIntSetting() at construction and again at the start of each refresh; 0
     * selects per-player texts, an unchecked toggle and close style E.
     */
    public int purchaseMode;
    /**
     * True when the platform's ownership field for productId is set; it chooses between the
     * activated layout and the purchase layout.
     */
    public boolean premiumFlag;

    /**
     * Four gold bullet images, paired by index with featureLabels.
     */
    public final Image[] bulletIcons;

    /**
     * Starts at scale 0 and is scaled to 1 by refresh only on platform type 2 with
     * showLifetimeIcon set.
     */
    public final Image lifetimeIcon;

    public final Table leftTable;

    public final Label lifetimeTitle;
    public final Label premiumTitle;
    public final Label lifetimeSubLabel;
    public final Label lifetimeLabel;
    public final Label descriptionLabel;
    /**
     * The texts set in the constructor are replaced by translated feature names on every refresh.
     */
    public final Label[] featureLabels;

    public final Button toggleBox;

    public final Table featureTable;

    /**
     * Wraps the wrapping description label so long texts scroll inside the 66-unit-high cell that
     * refresh gives it.
     */
    public final ScrollPane descriptionScroll;

    public final Button closeButton;

    /**
     * Builds every widget once. Refresh only changes texts, styles, scales and the layout, so the
     * same widget objects are reused across refreshes.
     */
    public PremiumUpsellScreen(MainScreen game, int playerIndex) {
        super(0);
        layoutTag = "3";
        setWidth(MainScreen.designWidth);
        setHeight(MainScreen.designHeight);
        // Align.center in libGDX is 1, so together with the design width and height the group is
        // sized to the design resolution and centred on its origin.
        setOrigin(1);
        Integer.parseInt(game.settings.uiLanguage);
        this.leftTable = new Table();
        this.featureTable = new Table();
        this.premiumFlag = false;
        this.game = game;
        this.productId = "premiumESIOS";
        this.playerIndex = playerIndex;
        this.skin = game.productIdMap;
        this.purchaseMode = game.getIntSetting();
        // Must run after game and productId are assigned above, since it reads both to set
        // premiumFlag.
        updatePremiumFlag();
        this.titleTable = new Table();
        TextureRegion productRegion = skin.getPremiumProduct(productId);
        this.productImage = new Image(productRegion);
        TextureRegion lookupRegion = skin.productLookup;
        this.lifetimeIcon = new Image(lookupRegion);
        // Scale 0 keeps the icon invisible until refresh scales it to 1.
        this.lifetimeIcon.setScale(0.0F);
        TextureRegion altRegion = skin.getPremiumProductAlt(productId);
        new Image(altRegion);
        Object sizeLayout = null;
        AndroidLauncher launcher = game.launcher;
        String displayName = ProductCatalog.displayNameForSku(productId);
        Label.LabelStyle titleStyle = skin.premiumSkuHolderAlt;
        this.lifetimeTitle = new Label(displayName, titleStyle);
        Color color = Color.WHITE;
        this.lifetimeTitle.setColor(color);
        String storedTitle = launcher.skuConfig.storedTitleForSku(productId);
        Label.LabelStyle premiumStyle = skin.premiumSkuHolderC;
        this.premiumTitle = new Label(storedTitle, premiumStyle);
        this.premiumTitle.setColor(color);
        // Constructor texts always use playerIndex; refresh replaces them with texts that depend
        // on the mode.
        String subText = game.strings.translate(playerIndex, "lifetime");
        Label.LabelStyle subStyle = skin.premiumSkuHolderAlt;
        this.lifetimeSubLabel = new Label(subText, subStyle);
        this.lifetimeSubLabel.setColor(color);
        String lifetimeText = game.strings.translate(playerIndex, "lifetime");
        Label.LabelStyle lifetimeStyle = skin.premiumSkuHolderAlt;
        this.lifetimeLabel = new Label(lifetimeText, lifetimeStyle);
        this.lifetimeLabel.setColor(color);
        Button.ButtonStyle toggleStyle = skin.primaryAdapterB;
        // Its checked state is set by refresh to follow the purchase mode: unchecked for mode 0,
        // checked otherwise.
        this.toggleBox = new Button(toggleStyle);
        // The stored title and the lifetime sub label share one row, with the sub label
        // left-aligned 10 units after the title.
        this.leftTable.add(this.premiumTitle);
        Cell subLabelCell = this.leftTable.add(this.lifetimeSubLabel);
        subLabelCell.left();
        subLabelCell.spaceLeft(10.0F);
        TextureRegion spacerDrawable = skin.cerdasSkuL;
        new Image(spacerDrawable).setSize(30.0F, 10.0F);
        this.bulletIcons = new Image[4];
        TextureRegion bulletDrawable0 = skin.cerdasTierG;
        this.bulletIcons[0] = new Image(bulletDrawable0);
        Actor firstBullet = this.bulletIcons[0];
        // All four bullets share the gold tint.
        Color bulletColor = Color.GOLD;
        firstBullet.setColor(bulletColor);
        TextureRegion bulletDrawable1 = skin.cerdasTierG;
        this.bulletIcons[1] = new Image(bulletDrawable1);
        this.bulletIcons[1].setColor(bulletColor);
        TextureRegion bulletDrawable2 = skin.cerdasTierG;
        this.bulletIcons[2] = new Image(bulletDrawable2);
        this.bulletIcons[2].setColor(bulletColor);
        TextureRegion bulletDrawable3 = skin.cerdasTierG;
        this.bulletIcons[3] = new Image(bulletDrawable3);
        this.bulletIcons[3].setColor(bulletColor);
        this.featureLabels = new Label[4];
        Label.LabelStyle featureStyle0 = skin.premiumSkuTen;
        this.featureLabels[0] = new Label("", featureStyle0);
        this.featureLabels[0].setColor(color);
        Label.LabelStyle featureStyle1 = skin.premiumSkuTen;
        this.featureLabels[1] = new Label("Premium Features", featureStyle1);
        this.featureLabels[1].setColor(color);
        Label.LabelStyle featureStyle2 = skin.premiumSkuTen;
        this.featureLabels[2] = new Label("Extra Books", featureStyle2);
        this.featureLabels[2].setColor(color);
        Label.LabelStyle featureStyle3 = skin.premiumSkuTen;
        this.featureLabels[3] = new Label("Extra Animals", featureStyle3);
        this.featureLabels[3].setColor(color);
        // The first two bullet-label pairs share one table row: each bullet sits 5 units before
        // its label, and each label 10 units before the next bullet.
        this.featureTable.add(this.bulletIcons[0]).spaceRight(5.0F);
        this.featureTable.add(this.featureLabels[0]).spaceRight(10.0F);
        this.featureTable.add(this.bulletIcons[1]).spaceRight(5.0F);
        this.featureTable.add(this.featureLabels[1]).spaceRight(10.0F);
        // The activated layout shows this image in place of productImage.
        TextureRegion activeRegion = skin.getPremiumProductAlt(productId);
        this.activeImage = new Image(activeRegion);
        Label.LabelStyle descriptionStyle = skin.premiumSkuHolder;
        this.descriptionLabel = new Label("Description", descriptionStyle);
        // Wrapping needs a fixed width, which the scroll cell in refresh sets to 80% of the group
        // width; Align.center (1) centres both the lines and the label block.
        this.descriptionLabel.setWrap(true);
        this.descriptionLabel.setAlignment(1, 1);
        this.descriptionLabel.setColor(Color.LIGHT_GRAY);
        ScrollPane.ScrollPaneStyle scrollStyle = skin.billingListener;
        this.descriptionScroll = new ScrollPane(descriptionLabel, scrollStyle);
        // getStyle returns the skin's billingListener style object itself, so this knob and track
        // also apply to every other widget using that style.
        this.descriptionScroll.getStyle().vScrollKnob = skin.animalTierJ;
        this.descriptionScroll.getStyle().vScroll = skin.animalTierK;
        Button.ButtonStyle buttonStyle = skin.primaryAdapterE;
        this.closeButton = new Button(buttonStyle);
        this.closeButton.addListener(new PanelClickListener(this, 0));
        setSize(MainScreen.designWidth, MainScreen.designHeight);
    }

    /**
     * Rebuilds the panel for the current state. It rereads the mode and ownership, sets every
     * text, then re-adds cells from top to bottom, so the order of add calls here is the display
     * order.
     */
    @Override
    public final void refresh() {
        MainScreen game = this.game;
        this.purchaseMode = game.getIntSetting();
        updatePremiumFlag();
        // 2 is Align.top in libGDX; both layouts use it for the scroll cell.
        Integer scrollAlign = 2;
        int mode = this.purchaseMode;
        TranslationMap translations = game.strings;
        int playerIndex = this.playerIndex;
        // Example: with mode 0 and playerIndex 3, "lifetime" is translated for index 3; with mode
        // 1 it is translated for index 0.
        String lifetimeText = mode == 0 ? translations.translate(playerIndex, "lifetime") : translations.translate(0, "lifetime");
        Label lifetimeLabel = this.lifetimeLabel;
        lifetimeLabel.setText(lifetimeText);
        ProductCatalog catalog = game.launcher.skuConfig;
        String productId = this.productId;
        String storedTitle = catalog.storedTitleForSku(productId);
        // Rereads the catalog title on each refresh, so changes in the catalog show up the next
        // time the panel refreshes.
        premiumTitle.setText(storedTitle);
        int currentMode = this.purchaseMode;
        Label lifetimeSubLabel = this.lifetimeSubLabel;
        Button toggle = this.toggleBox;
        Button button = closeButton;
        Label lifetimeTitle = this.lifetimeTitle;
        Label[] featureLabels = this.featureLabels;
        ProductIdMap skin = this.skin;
        // Mode 0 leaves the toggle unchecked and uses close style E; any other mode checks it and
        // uses style F. lifetimeTitle is translated with productId itself as the key.
        if (currentMode == 0) {
            toggle.setChecked(false);
            lifetimeTitle.setText(game.strings.translate(playerIndex, productId));
            button.setStyle(skin.primaryAdapterE);
            lifetimeSubLabel.setText(game.strings.translate(playerIndex, "lifetime"));
            featureLabels[0].setText(game.strings.translate(playerIndex, "noAds"));
            featureLabels[1].setText(game.strings.translate(playerIndex, "unlockAllPremiumFeatures"));
            featureLabels[2].setText(game.strings.translate(playerIndex, "ExtraBooks"));
            featureLabels[3].setText(game.strings.translate(playerIndex, "ExtraAnimals"));
        } else {
            toggle.setChecked(true);
            lifetimeTitle.setText(game.strings.translate(0, productId));
            button.setStyle(skin.primaryAdapterF);
            lifetimeSubLabel.setText(game.strings.translate(0, "lifetime"));
            featureLabels[0].setText(game.strings.translate(0, "noAds"));
            featureLabels[1].setText(game.strings.translate(0, "unlockAllPremiumFeatures"));
            featureLabels[2].setText(game.strings.translate(0, "ExtraBooks"));
            featureLabels[3].setText(game.strings.translate(0, "ExtraAnimals"));
        }

        // The description key is picked by product family and ownership: the activated or forever
        // key when owned, the description key otherwise. With productId "premiumESIOS" this gives
        // "premiumForever" or "premiumDescription". An id outside all three families leaves the
        // text unchanged.
        boolean activated = premiumFlag;
        Label descriptionLabel = this.descriptionLabel;
        if (activated) {
            if (productId != "premiumESIOS" && productId != "premium") {
                if (productId != "cerdasIDIOS" && productId != "sku_cerdas") {
                    if (productId == "animalIDIOS" || productId == "sku_animals") {
                        int textMode = this.purchaseMode;
                        TranslationMap texts = game.strings;
                        if (textMode == 0) {
                            descriptionLabel.setText(texts.translate(playerIndex, "animalProductDescriptionActivated"));
                        } else {
                            descriptionLabel.setText(texts.translate(0, "animalProductDescriptionActivated"));
                        }
                    }
                } else {
                    int textMode = this.purchaseMode;
                    TranslationMap texts = game.strings;
                    if (textMode == 0) {
                        descriptionLabel.setText(texts.translate(playerIndex, "cerdasProductDescriptionActivated"));
                    } else {
                        descriptionLabel.setText(texts.translate(0, "cerdasProductDescriptionActivated"));
                    }
                }
            } else {
                int textMode = this.purchaseMode;
                TranslationMap texts = game.strings;
                if (textMode == 0) {
                    descriptionLabel.setText(texts.translate(playerIndex, "premiumForever"));
                } else {
                    descriptionLabel.setText(texts.translate(0, "premiumForever"));
                }
            }
        } else if (productId != "premiumESIOS" && productId != "premium") {
            if (productId != "cerdasIDIOS" && productId != "sku_cerdas") {
                if (productId == "animalIDIOS" || productId == "sku_animals") {
                    int textMode = this.purchaseMode;
                    TranslationMap texts = game.strings;
                    if (textMode == 0) {
                        descriptionLabel.setText(texts.translate(playerIndex, "animalProductDescription"));
                    } else {
                        descriptionLabel.setText(texts.translate(0, "animalProductDescription"));
                    }
                }
            } else {
                int textMode = this.purchaseMode;
                TranslationMap texts = game.strings;
                if (textMode == 0) {
                    descriptionLabel.setText(texts.translate(playerIndex, "cerdasProductDescription"));
                } else {
                    descriptionLabel.setText(texts.translate(0, "cerdasProductDescription"));
                }
            }
        } else {
            int textMode = this.purchaseMode;
            TranslationMap texts = game.strings;
            if (textMode == 0) {
                descriptionLabel.setText(texts.translate(playerIndex, "premiumDescription"));
            } else {
                descriptionLabel.setText(texts.translate(0, "premiumDescription"));
            }
        }

        // Called before any add, so each refresh builds its layout afresh rather than adding to
        // the previous one.
        this.clear();
        boolean showActivated = premiumFlag;
        ScrollPane scroll = this.descriptionScroll;
        // Owned products get the compact layout: activated image, title, lifetime label, toggle
        // and description, with no close button. The method then returns early.
        if (showActivated) {
            activeImage.setScale(1.0F);
            activeImage.pack();
            Cell imageCell = add(activeImage);
            imageCell.align(1);
            imageCell.padTop(10.0F);
            imageCell.row();
            Cell titleCell = add(lifetimeTitle);
            titleCell.padTop(0.0F);
            titleCell.row();
            Cell lifetimeCell = add(lifetimeLabel);
            lifetimeCell.padTop(0.0F);
            lifetimeCell.row();
            Cell toggleCell = add(toggle);
            toggleCell.padTop(20.0F);
            toggleCell.row();
            Cell scrollCell = add(scroll);
            scrollCell.padTop(20.0F);
            scrollCell.height(66.0F);
            scrollCell.padLeft(20.0F);
            // The scroll width is 80% of the group width; for a width of 800 that is 800 * 80 /
            // 100 = 640.
            scrollCell.width(getWidth() * 80.0F / 100.0F);
            scrollCell.padRight(20.0F);
            scrollCell.align(scrollAlign);
            scrollCell.row();
            return;
        }

        // The title table is emptied and refilled each time so the title appears only once; it is
        // padded 10 units left and right.
        this.titleTable.clearChildren();
        this.titleTable.add(lifetimeTitle).pad(0.0F, 10.0F, 0.0F, 10.0F);
        // Only platform type 2 with showLifetimeIcon set makes the icon visible. Refresh never
        // sets the scale back to 0, so once shown it stays shown.
        if (game.platformType == 2 && game.showLifetimeIcon) {
            lifetimeIcon.setScale(1.0F);
        }
        Cell imageCell = add(productImage);
        imageCell.padTop(10.0F);
        imageCell.row();
        Cell titleCell = add(this.titleTable);
        titleCell.padTop(5.0F);
        titleCell.row();
        Cell leftCell = add(leftTable);
        leftCell.padTop(10.0F);
        leftCell.row();
        // the feature list only belongs to the premium product
        if (productId == "premiumESIOS" || productId == "premium") {
            Cell featureCell = add(featureTable);
            featureCell.padTop(5.0F);
            featureCell.row();
        }
        Cell scrollCell = add(scroll);
        // expandX lets this cell take spare horizontal space, unlike the scroll cell in the
        // activated layout.
        scrollCell.expandX();
        scrollCell.padTop(10.0F);
        scrollCell.height(66.0F);
        scrollCell.padLeft(20.0F);
        scrollCell.width(getWidth() * 80.0F / 100.0F);
        scrollCell.padRight(20.0F);
        scrollCell.align(scrollAlign);
        scrollCell.row();
        // The close button appears only in the purchase layout, 50 units below the description.
        Cell buttonCell = add(button);
        buttonCell.padTop(50.0F);
        buttonCell.row();
    }

    /**
     * Picks the ownership field for productId's family. Platform type 2 reads animalIdOwned,
     * cerdasIdOwned or proVersionOwned; other platforms read animalsOwned, cerdasOwned or
     * premiumOwned. Example: "premiumESIOS" on platform 2 takes catalog.proVersionOwned. An id in
     * no family returns without touching the flag, which then keeps its previous value.
     */
    public final void updatePremiumFlag() {
        MainScreen game = this.game;
        String productId = this.productId;
        if (productId != "premiumESIOS" && productId != "premium") {
            if (productId != "cerdasIDIOS" && productId != "sku_cerdas") {
                if (productId != "animalIDIOS" && productId != "sku_animals") {
                    return;
                }
                ProductCatalog catalog = game.launcher.skuConfig;
                premiumFlag = game.platformType == 2 ? catalog.animalIdOwned : catalog.animalsOwned;
                return;
            }
            ProductCatalog catalog = game.launcher.skuConfig;
            premiumFlag = game.platformType == 2 ? catalog.cerdasIdOwned : catalog.cerdasOwned;
            return;
        }
        ProductCatalog catalog = game.launcher.skuConfig;
        premiumFlag = game.platformType == 2 ? catalog.proVersionOwned : catalog.premiumOwned;
    }
}
