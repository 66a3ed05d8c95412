/*
 * Builds and refreshes a premium purchase panel as a libGDX scene2d group, using the billing state
 * held by the screen's launcher. The constructor creates every widget from the product asset map
 * after a first ownership read through readSubscriptionState. refresh repeats that read, picks
 * texts and styles, then clears and rebuilds the layout as either an owned-plan view or a purchase
 * view. updateSelection turns a horizontal position on the option button into a plan choice, and
 * updateStyles restyles the buttons for it. The methods share sku, selectedOption, trialDays,
 * languageSetting and the ownership flags, so each reads what the previous call last wrote.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class ProductItem extends ItemGroup {
    /**
     * Trial length as text, put in place of the daysOfFreeTrial placeholder in subscription
     * descriptions; the shown methods set it to "3", or to "5" while the option button is checked.
     */
    public String trialDays;
    public Table rowTable;
    public Image iconImage;
    public Button optionButton;
    public Image headerImage;
    public final Table priceContainer;
    public final Table bonusTable;
    /**
     * True when an owned subscription was found or the lifetime product is owned; refresh uses it
     * to choose the owned-plan layout over the purchase layout.
     */
    public boolean autoRenewing;
    public boolean lifetimeOwned;
    /**
     * Written only when readSubscriptionState finds an owned subscription, so otherwise it keeps
     * its earlier value.
     */
    public String renewalSku;
    /**
     * Plan choice: 0, 1 and 2 select the skus entries and subscriptionFlags characters at the same
     * index. Any other value is treated like 0 by the shown methods.
     */
    public int selectedOption;
    public final MainScreen screen;
    public final AndroidLauncher launcher;
    public final Array<String> skus;
    public String sku;
    /**
     * Translation language, used only while languageSetting is 0.
     */
    public final int languageIndex;
    public final ProductIdMap assets;
    /**
     * Read from the screen's integer setting at construction and on each refresh. 0 selects
     * languageIndex translations and the first style set; any other value selects language 0 and
     * the second style set.
     */
    public int languageSetting;
    public final Image selectionMark;
    public final Label titleLabel;
    public final Label priceLabel;
    public final Label periodLabel;
    public final Label durationLabel;
    public final Button modeButton;
    public final Image[] featureIcons;
    public final Label[] featureLabels;
    public final Label descriptionLabel;
    public final ScrollPane descriptionPane;
    public final Button continueButton;

    /**
     * skus needs an entry at index 0 here. updateSelection reads the entry at the selected
     * option's index, so it needs up to three entries.
     */
    public ProductItem(MainScreen conf, Array<String> skus, int locIdx) {
        super(0);
        trialDays = "3";
        String defaultSku = skus.get(0);
        setWidth(MainScreen.designWidth);
        setHeight(MainScreen.designHeight);
        // Origin 1 is libGDX's center alignment, so scaling pivots on the panel's middle.
        setOrigin(1);
        Integer.parseInt(conf.settings.uiLanguage);
        this.priceContainer = new Table();
        this.bonusTable = new Table();
        this.autoRenewing = false;
        this.lifetimeOwned = false;
        this.renewalSku = "";
        this.selectedOption = 0;
        this.screen = conf;
        this.launcher = conf.launcher;
        this.skus = skus;
        this.sku = skus.get(0);
        this.languageIndex = locIdx;
        this.assets = conf.productIdMap;
        this.languageSetting = conf.getIntSetting();
        // Must run before the widgets below are built. It moves sku to the owned subscription, or
        // to the last skus entry when none is owned, and that sku picks the icon and the title and
        // price texts.
        readSubscriptionState();
        rowTable = new Table();
        TextureRegion tag = this.assets.getPremiumProduct(this.sku);
        iconImage = new Image(tag);
        Image selectionMark = new Image(this.assets.productLookup);
        this.selectionMark = selectionMark;
        // Scale 0 hides the mark until updateSelection finds an "x" flag for the selected plan.
        selectionMark.setScale(0.0f);
        Image lineMark = new Image(this.assets.getPremiumProductAlt(this.sku));
        lineMark.setScale(0.7f);
        Object title = null;
        this.titleLabel = new Label(this.launcher.skuConfig.displayNameForSku(this.sku), this.assets.premiumSkuHolderAlt);
        this.titleLabel.setColor(Color.WHITE);
        optionButton = new Button(this.assets.premiumSkuSix);
        optionButton.addListener(new ToggleListener(this));
        this.priceLabel = new Label(this.launcher.skuConfig.storedTitleForSku(this.sku), this.assets.premiumSkuHolderC);
        this.priceLabel.setColor(Color.WHITE);
        this.periodLabel = new Label(conf.strings.translate(this.languageIndex, "lifetime"), this.assets.premiumSkuHolderC);
        this.periodLabel.setColor(Color.WHITE);
        this.durationLabel = new Label(conf.strings.translate(this.languageIndex, "lifetime"), this.assets.premiumSkuHolderC);
        this.durationLabel.setColor(Color.WHITE);
        this.modeButton = new Button(this.assets.primaryAdapterB);
        // Price and period share one row; the period cell expands into the remaining width with 10
        // units of padding.
        this.priceContainer.add(this.priceLabel);
        this.priceContainer.add(this.periodLabel).expand().pad(10.0f);
        new Image(this.assets.cerdasSkuL).setSize(30.0f, 10.0f);
        Image[] featureIcons = new Image[4];
        this.featureIcons = featureIcons;
        featureIcons[0] = new Image(this.assets.cerdasTierG);
        this.featureIcons[0].setColor(Color.GOLD);
        this.featureIcons[1] = new Image(this.assets.cerdasTierG);
        this.featureIcons[1].setColor(Color.GOLD);
        this.featureIcons[2] = new Image(this.assets.cerdasTierG);
        this.featureIcons[2].setColor(Color.GOLD);
        this.featureIcons[3] = new Image(this.assets.cerdasTierG);
        this.featureIcons[3].setColor(Color.GOLD);
        Label[] tiers = new Label[4];
        this.featureLabels = tiers;
        tiers[0] = new Label("", this.assets.premiumSkuTen);
        this.featureLabels[0].setColor(Color.WHITE);
        this.featureLabels[1] = new Label("Premium Features", this.assets.premiumSkuTen);
        this.featureLabels[1].setColor(Color.WHITE);
        this.featureLabels[2] = new Label("Extra Books", this.assets.premiumSkuTen);
        this.featureLabels[2].setColor(Color.WHITE);
        this.featureLabels[3] = new Label("Extra Animals", this.assets.premiumSkuTen);
        this.featureLabels[3].setColor(Color.WHITE);
        // Only the first two icon and label pairs go into bonusTable, and refresh later replaces
        // those two labels' texts with translations.
        this.bonusTable.add(this.featureIcons[0]).padRight(5.0f);
        this.bonusTable.add(this.featureLabels[0]).padRight(10.0f);
        this.bonusTable.add(this.featureIcons[1]).padRight(5.0f);
        this.bonusTable.add(this.featureLabels[1]).padRight(10.0f);
        headerImage = new Image(this.assets.getPremiumProductAlt(this.sku));
        this.descriptionLabel = new Label("Description", this.assets.premiumSkuHolder);
        // Wrapping lets long translated descriptions break into lines inside the scroll pane,
        // which the layout limits to 66 units of height; alignment 1, 1 centers the text.
        this.descriptionLabel.setWrap(true);
        this.descriptionLabel.setAlignment(1, 1);
        this.descriptionLabel.setColor(Color.LIGHT_GRAY);
        this.descriptionPane = new ScrollPane(this.descriptionLabel, this.assets.billingListener);
        // Sets the vertical knob and track drawables on the pane's style object.
        this.descriptionPane.getStyle().vScrollKnob = this.assets.animalTierJ;
        this.descriptionPane.getStyle().vScroll = this.assets.animalTierK;
        this.continueButton = new Button(this.assets.premiumSkuEight);
        this.continueButton.addListener(new ContinueListener(this));
        setSize(MainScreen.designWidth, MainScreen.designHeight);
    }

    /**
     * Re-reads the language setting and ownership, then sets trial days, the selection texts, the
     * title and the description before rebuilding the children. The later steps overwrite labels
     * that updateSelection has just set, so the order decides which text is shown.
     */
    @Override
    public final void refresh() {
        Integer just = 2;
        Gdx.app.log("IAB", "updateProduct: ");
        MainScreen conf = this.screen;
        int scrInt = conf.getIntSetting();
        int platform = conf.platformType;
        this.languageSetting = scrInt;
        readSubscriptionState();
        // When the option button is checked, trialDays becomes "5" and the price below shows the
        // yearly title. When it is unchecked, trialDays is "3" and the price shows the monthly
        // title.
        boolean isChecked = optionButton.isChecked();
        Gdx.app.log("IAB", "updateText: SKU: " + this.sku);
        if (isChecked) {
            this.trialDays = "5";
        } else {
            this.trialDays = "3";
        }
        // A negative position leaves selectedOption unchanged, so this call only reapplies price,
        // period, sku, mark and description for the current choice.
        updateSelection(-1.0f);
        // Replaces the price text that updateSelection chose. Platform type 2 reads the Id titles;
        // any other type reads the Sub titles.
        if (optionButton.isChecked()) {
            this.priceLabel.setText(platform == 2 ? this.launcher.skuConfig.yearlyIdTitle : this.launcher.skuConfig.yearlySubTitle);
        } else {
            this.priceLabel.setText(platform == 2 ? this.launcher.skuConfig.monthlyIdTitle : this.launcher.skuConfig.monthlySubTitle);
        }
        // The setStyle call here matches the option-button style that updateStyles applies. The
        // title and both feature labels are translated with languageIndex on this path and with
        // language 0 on the other.
        if (this.languageSetting == 0) {
            this.modeButton.setChecked(false);
            optionButton.setStyle(this.selectedOption == 0 ? this.assets.premiumMonthlyAdapter : this.selectedOption == 1 ? this.assets.premiumSkuOne : this.selectedOption == 2 ? this.assets.premiumSkuTwo : this.assets.premiumMonthlyAdapter);
            updateStyles();
            this.titleLabel.setText(conf.strings.translate(this.languageIndex, this.sku));
            this.featureLabels[0].setText(conf.strings.translate(this.languageIndex, "unlockAllPremiumFeatures"));
            this.featureLabels[1].setText(conf.strings.translate(this.languageIndex, "noAds"));
        } else {
            this.modeButton.setChecked(true);
            optionButton.setStyle(this.selectedOption == 0 ? this.assets.premiumSkuThree : this.selectedOption == 1 ? this.assets.premiumSkuFour : this.selectedOption == 2 ? this.assets.premiumSkuFive : this.assets.premiumSkuThree);
            updateStyles();
            this.titleLabel.setText(conf.strings.translate(0, this.sku));
            this.featureLabels[0].setText(conf.strings.translate(0, "unlockAllPremiumFeatures"));
            this.featureLabels[1].setText(conf.strings.translate(0, "noAds"));
        }
        String sku = this.sku;
        Label labDuration = this.durationLabel;
        // Owned view: the description and duration come from renewalSku. The lifetime check runs
        // after it, so owning the lifetime product replaces any subscription text with the
        // premiumForever and lifetime strings.
        if (this.autoRenewing) {
            Gdx.app.log("IAB", "updateText: SKU00: " + sku + " || labDuration: " + labDuration.getText());
            if (this.renewalSku == "premiumSubscriptionAutoRenewalMonthlyID" || this.renewalSku == "premium_subs_autorenewal_monthly") {
                if (this.languageSetting == 0) {
                    this.descriptionLabel.setText(conf.strings.translate(this.languageIndex, "subsMonthlyPremiumActivated"));
                    labDuration.setText(conf.strings.translate(this.languageIndex, "1month"));
                } else {
                    labDuration.setText(conf.strings.translate(0, "1month"));
                    this.descriptionLabel.setText(conf.strings.translate(0, "subsMonthlyPremiumActivated"));
                }
                Gdx.app.log("IAB", "updateText: SKU1: " + sku + " || labDuration: " + labDuration.getText());
            } else if (this.renewalSku == "premiumSubscriptionAutoRenewalYearlyID" || this.renewalSku == "premium_subs_autorenewal_yearly") {
                if (this.languageSetting == 0) {
                    this.descriptionLabel.setText(conf.strings.translate(this.languageIndex, "subsYearlyPremiumActivated"));
                    labDuration.setText(conf.strings.translate(this.languageIndex, "1year"));
                } else {
                    this.descriptionLabel.setText(conf.strings.translate(0, "subsYearlyPremiumActivated"));
                    labDuration.setText(conf.strings.translate(0, "1year"));
                }
                Gdx.app.log("IAB", "updateText: SKU2: " + sku + " || labDuration: " + labDuration.getText());
            }
            if (this.lifetimeOwned) {
                if (this.languageSetting == 0) {
                    this.descriptionLabel.setText(conf.strings.translate(this.languageIndex, "premiumForever"));
                    labDuration.setText(conf.strings.translate(this.languageIndex, "lifetime"));
                } else {
                    this.descriptionLabel.setText(conf.strings.translate(0, "premiumForever"));
                    labDuration.setText(conf.strings.translate(0, "lifetime"));
                }
                // On platform type 1 the title becomes the "premium" text, always translated with
                // languageIndex whatever languageSetting is.
                if (platform == 1) {
                    this.titleLabel.setText(conf.strings.translate(this.languageIndex, "premium"));
                }
                Gdx.app.log("IAB", "labDuration SKU_PREMIUM_IOS: " + labDuration);
            }
            Gdx.app.log("IAB", "labDuration: " + labDuration.getText());
        } else if (sku == "premiumSubscriptionAutoRenewalMonthlyID" || sku == "premium_subs_autorenewal_monthly") {
            if (this.languageSetting == 0) {
                this.descriptionLabel.setText(conf.strings.translate(this.languageIndex, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
            } else {
                this.descriptionLabel.setText(conf.strings.translate(0, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
            }
        } else if (sku == "premiumSubscriptionAutoRenewalYearlyID" || sku == "premium_subs_autorenewal_yearly") {
            if (this.languageSetting == 0) {
                this.descriptionLabel.setText(conf.strings.translate(this.languageIndex, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
            } else {
                this.descriptionLabel.setText(conf.strings.translate(0, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
            }
        }
        // Removes every child so the layout is built fresh on each refresh; each add ends with
        // row(), which places one widget per row.
        clear();
        // The owned layout returns here, so it never shows the option button, the price row, the
        // bonus table or the continue button.
        if (this.autoRenewing) {
            iconImage.setScale(1.0f);
            add(headerImage).padLeft(10.0f).row();
            add(this.titleLabel).padLeft(0.0f).row();
            add(labDuration).padLeft(0.0f).row();
            add(this.modeButton).padLeft(20.0f).row();
            // The pane is 66 units high and 80 percent of the group width, so a width of 1000
            // gives 800; it spans just = 2 columns.
            add(this.descriptionPane).padLeft(20.0f).height(66.0f).padBottom(20.0f).width((getWidth() * 80.0f) / 100.0f).padTop(20.0f).colspan(just).row();
            return;
        }
        // rowTable is emptied on each refresh before it is added again as its own row.
        this.rowTable.clearChildren();
        add(iconImage).padLeft(10.0f).row();
        add(this.rowTable).padLeft(5.0f).row();
        add(optionButton).padLeft(10.0f).row();
        add(this.priceContainer).padLeft(10.0f).row();
        // The bonus row appears only when sku is one of the four subscription SKUs; any other sku
        // shows no bonus row.
        if (sku == "premiumSubscriptionAutoRenewalYearlyID" || sku == "premiumSubscriptionAutoRenewalMonthlyID" || sku == "premium_subs_autorenewal_yearly" || sku == "premium_subs_autorenewal_monthly") {
            add(this.bonusTable).padLeft(5.0f).row();
        }
        // fillX stretches the pane across its cell, while width sets its preferred size to 80
        // percent of the group width.
        add(this.descriptionPane).fillX().padLeft(10.0f).height(66.0f).padBottom(20.0f).width((getWidth() * 80.0f) / 100.0f).padTop(20.0f).colspan(just).row();
        add(this.continueButton).padLeft(50.0f).row();
    }

    /**
     * Scans skus in order and sets sku to each entry in turn. The first subscription found owned
     * ends the scan and records renewalSku; otherwise autoRenewing holds the ownership of the last
     * subscription SKU checked. Lifetime ownership is read afterwards and forces autoRenewing to
     * true. Example: with skus monthly, yearly, lifetime and only yearly owned, sku and renewalSku
     * end on the yearly SKU and autoRenewing is true.
     */
    public final void readSubscriptionState() {
        Gdx.app.log("IAB", "SupdateStatus: ");
        for (int index = 0; index < this.skus.size; index++) {
            String sku = this.skus.get(index);
            this.sku = sku;
            if (sku == "premiumSubscriptionAutoRenewalMonthlyID" || sku == "premium_subs_autorenewal_monthly") {
                // Platform type 2 reads the Id ownership flags and records the ID-style SKU; any
                // other type reads the Sub flags and records the underscore-style SKU.
                if (this.screen.platformType == 2) {
                    this.autoRenewing = this.screen.launcher.skuConfig.monthlyIdOwned;
                } else {
                    this.autoRenewing = this.screen.launcher.skuConfig.monthlySubOwned;
                }
                if (this.autoRenewing) {
                    if (this.screen.platformType == 2) {
                        this.renewalSku = "premiumSubscriptionAutoRenewalMonthlyID";
                    } else {
                        this.renewalSku = "premium_subs_autorenewal_monthly";
                    }
                    break;
                }
            } else if (sku == "premiumSubscriptionAutoRenewalYearlyID" || sku == "premium_subs_autorenewal_yearly") {
                if (this.screen.platformType == 2) {
                    this.autoRenewing = this.screen.launcher.skuConfig.yearlyIdOwned;
                } else {
                    this.autoRenewing = this.screen.launcher.skuConfig.yearlySubOwned;
                }
                if (this.autoRenewing) {
                    if (this.screen.platformType == 2) {
                        this.renewalSku = "premiumSubscriptionAutoRenewalYearlyID";
                    } else {
                        this.renewalSku = "premium_subs_autorenewal_yearly";
                    }
                    break;
                }
            }
        }
        if (this.screen.platformType == 2) {
            this.lifetimeOwned = this.screen.launcher.skuConfig.proVersionOwned;
        } else {
            this.lifetimeOwned = this.screen.launcher.skuConfig.premiumOwned;
        }
        // Owning the lifetime product counts as an active plan
        if (this.lifetimeOwned) {
            this.autoRenewing = true;
        }
    }

    /**
     * param is a horizontal position on the option button: a negative value keeps selectedOption,
     * a value below half the width picks 0, and anything else picks 2. With a width of 200, a
     * position of 50 gives 0 and 150 gives 2. The method then sets the price, period, sku and
     * selection mark for that option, and finally trialDays and the description.
     */
    public final void updateSelection(float param) {
        String trialDefault;
        if (param < 0.0f) {
            trialDefault = "3";
        } else if (param < optionButton.getWidth() / 2.0f) {
            this.selectedOption = 0;
            trialDefault = "3";
        } else {
            this.selectedOption = 2;
            trialDefault = "3";
        }
        updateStyles();
        // Each option sets sku to the skus entry at its own index. selectionMark shows only when
        // the subscriptionFlags character at that index is "x" in either case, and charAt throws
        // if the string is shorter than that index.
        if (this.selectedOption == 2) {
            // Option 2 shows the one-time price title with the perLifetime period.
            this.priceLabel.setText(this.screen.platformType == 2 ? this.launcher.skuConfig.proVersionTitle : this.launcher.skuConfig.premiumTitle);
            this.periodLabel.setText(this.languageSetting == 0 ? this.screen.strings.translate(this.languageIndex, "perLifetime") : this.screen.strings.translate(0, "perLifetime"));
            this.sku = this.skus.get(2);
            if (String.valueOf(this.screen.subscriptionFlags.charAt(2)).equalsIgnoreCase("x")) {
                this.selectionMark.setScale(1.0f);
            } else {
                this.selectionMark.setScale(0.0f);
            }
        } else if (this.selectedOption == 1) {
            // The "5" set here is overwritten below, where trialDays depends only on whether the
            // option button is checked.
            this.priceLabel.setText(this.screen.platformType == 2 ? this.launcher.skuConfig.yearlyIdTitle : this.launcher.skuConfig.yearlySubTitle);
            this.periodLabel.setText(this.languageSetting == 0 ? this.screen.strings.translate(this.languageIndex, "perYear") : this.screen.strings.translate(0, "perYear"));
            this.trialDays = "5";
            this.sku = this.skus.get(1);
            if (String.valueOf(this.screen.subscriptionFlags.charAt(1)).equalsIgnoreCase("x")) {
                this.selectionMark.setScale(1.0f);
            } else {
                this.selectionMark.setScale(0.0f);
            }
        } else {
            this.priceLabel.setText(this.screen.platformType == 2 ? this.launcher.skuConfig.monthlyIdTitle : this.launcher.skuConfig.monthlySubTitle);
            this.periodLabel.setText(this.languageSetting == 0 ? this.screen.strings.translate(this.languageIndex, "perMonth") : this.screen.strings.translate(0, "perMonth"));
            this.trialDays = trialDefault;
            this.sku = this.skus.get(0);
            if (String.valueOf(this.screen.subscriptionFlags.charAt(0)).equalsIgnoreCase("x")) {
                this.selectionMark.setScale(1.0f);
            } else {
                this.selectionMark.setScale(0.0f);
            }
        }
        // Whichever branch ran, trialDays ends as "5" if the option button is checked and "3"
        // otherwise. Option 2 uses premiumDescription, which has no trial placeholder.
        if (this.languageSetting == 0) {
            boolean isChecked = optionButton.isChecked();
            String itemName = trialDefault;
            if (isChecked) {
                itemName = "5";
            }
            this.trialDays = itemName;
            if (this.selectedOption == 2) {
                this.descriptionLabel.setText(this.screen.strings.translate(this.languageIndex, "premiumDescription"));
            } else {
                this.descriptionLabel.setText(this.screen.strings.translate(this.languageIndex, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
            }
            this.titleLabel.setText(this.screen.strings.translate(this.languageIndex, this.sku));
            return;
        }
        // Same steps as above, with every text translated in language 0.
        boolean isChecked = optionButton.isChecked();
        if (isChecked) {
            trialDefault = "5";
        }
        this.trialDays = trialDefault;
        if (this.selectedOption == 2) {
            this.descriptionLabel.setText(this.screen.strings.translate(0, "premiumDescription"));
        } else {
            this.descriptionLabel.setText(this.screen.strings.translate(0, "subsPremiumDescription").replace("daysOfFreeTrial", this.trialDays));
        }
        this.titleLabel.setText(this.screen.strings.translate(0, this.sku));
    }

    /**
     * The option-button style follows selectedOption, and the continue-button style depends only
     * on whether option 2 is chosen. languageSetting 0 uses the first style set; any other value
     * uses the second.
     */
    public final void updateStyles() {
        if (this.languageSetting == 0) {
            optionButton.setStyle(this.selectedOption == 0 ? this.assets.premiumMonthlyAdapter : this.selectedOption == 1 ? this.assets.premiumSkuOne : this.selectedOption == 2 ? this.assets.premiumSkuTwo : this.assets.premiumMonthlyAdapter);
            this.continueButton.setStyle(this.selectedOption == 2 ? this.assets.primaryAdapterE : this.assets.premiumSkuEight);
            return;
        }
        optionButton.setStyle(this.selectedOption == 0 ? this.assets.premiumSkuThree : this.selectedOption == 1 ? this.assets.premiumSkuFour : this.selectedOption == 2 ? this.assets.premiumSkuFive : this.assets.premiumSkuThree);
        this.continueButton.setStyle(this.selectedOption == 2 ? this.assets.primaryAdapterF : this.assets.premiumSkuNine);
    }
}
