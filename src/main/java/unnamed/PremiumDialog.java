package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;

public final class PremiumDialog extends ea0 {
    public final MainScreen game;

    public final DialogPanel dialogPanel;
    public final qb0 lockIcon;
    public final kg0 titleLabel;
    public final kg0 offlineAdLabel;
    public final sb0 storeButton;
    public final hi1 closeButton;
    public final ea0 dialogGroup;
    public final rh1 buttonTable;
    public final ArrayList<Footprint> footprints;

    public String priceMessage = "";
    public final StringBuilder textBuilder = new StringBuilder();
    public static final int DEFAULT_MODE = 0;

    public PremiumDialog(final MainScreen screen) {
        this.game = screen;

        final int languageCode = Integer.parseInt(game.settings.beginTime);

        final float designW = MainScreen.designWidth, designH = MainScreen.designHeight;

        // === TextButtonStyles ===
        final ed defaultFont = MainScreen.fontFactory.getfont(18, "ttf/Roboto-Regular.ttf");
        hi1.a textButtonStyle = createTextButtonStyles(defaultFont);
        final sb0.a storeButtonStyle = createStoreButtonStyles(defaultFont);

        kg0.a labelStyle = createLabelStyle();

        // === Texture Regions & Drawables ===
        MainScreen.atlas.v("OfflineAdIcon");
        MainScreen.atlas.v("timerS").a.q(1, 1);
        et0 WhiteBg = screen.uiSkin.u("boxWhite");
        MainScreen.atlas.u("midTimer2");
        MainScreen.atlas.u("midTimerBG2");
        MainScreen.atlas.r("OfflineAdBG");
        screen.uiSkin.r("boxWhite");

        // === Image button styles ===
        ge.b watchAdStyle = new rb0.a();
        watchAdStyle.a = MainScreen.atlas.r("");
        watchAdStyle.b = MainScreen.atlas.r("");
        watchAdStyle.d = MainScreen.atlas.r("watchAdDisabled");
        ge.b watchAdStyleEn = new rb0.a();
        watchAdStyleEn.a = MainScreen.atlas.r("");
        watchAdStyleEn.b = MainScreen.atlas.r("");
        watchAdStyleEn.d = MainScreen.atlas.r("watchAdDisabledEN");
        ge.b storeIconStyle = new rb0.a();
        storeIconStyle.a = MainScreen.atlas.r("storeIconUp");
        storeIconStyle.b = MainScreen.atlas.r("storeIconUp");
        storeIconStyle.d = MainScreen.atlas.r("storeIconDisabled");
        ge.b storeIconStyleEn = new rb0.a();
        storeIconStyleEn.a = MainScreen.atlas.r("storeIconUpEN");
        storeIconStyleEn.b = MainScreen.atlas.r("storeIconUpEN");
        storeIconStyleEn.d = MainScreen.atlas.r("storeIconDisabledEN");
        ge.b backToMenuStyle = new rb0.a();
        backToMenuStyle.a = MainScreen.atlas.r("backToMenu");
        backToMenuStyle.b = MainScreen.atlas.r("backToMenu");
        backToMenuStyle.d = MainScreen.atlas.r("backToMenu");
        ge.b backToMenuStyleEn = new rb0.a();
        backToMenuStyleEn.a = MainScreen.atlas.r("backToMenuEN");
        backToMenuStyleEn.b = MainScreen.atlas.r("backToMenuEN");
        backToMenuStyleEn.d = MainScreen.atlas.r("backToMenuEN");

        // === Main Dialog Setup ===
        setSize(designW, designH);
        setOrigin(1);

        new sb0.a();
        storeButton = new sb0(game.translations.translate(languageCode == 0 ? 3 : 0, "store"), storeButtonStyle);
        storeButton.setOrigin(1);
        storeButton.setTransform(true);

        storeButton.getCell(storeButton.b).o(0, 10f, 0, 20f);

        storeButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                sb0 storeButtonRef = storeButton;
                if (storeButtonRef.isDisabled()) return;
                storeButtonRef.setDisabled(true);
                if (screen.assets.manager.get(ld1.class, SpanishAudioLoader.click2Path) != null) {
                    ((ld1) screen.assets.manager.get(ld1.class, SpanishAudioLoader.click2Path)).d();
                }
                storeButtonRef.addAction(k1.E(k1.x(0.95f, 0.95f),
                        k1.y(1.0f, 1.0f, 0.7f, rd0.u),
                        k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                screen.sendActivityCode(8011);
                            }
                        }),
                        k1.f(1.0f),
                        k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                storeButton.setDisabled(false);
                            }
                        })));
                System.out.println("touch up");
            }
        });

        hi1.a closeBtnStyle = new hi1.a();
        closeBtnStyle.f = MainScreen.atlas.s("fredoka-regular-18");
        closeBtnStyle.a = MainScreen.atlas.r("tutupWhiteUp");
        closeBtnStyle.b = MainScreen.atlas.r("tutupWhiteUp");
        closeBtnStyle.d = MainScreen.atlas.r("tutupWhiteUp");

        closeButton = new hi1(screen.translations.translate(languageCode != 0 ? 0 : 3, "close"), closeBtnStyle);
        ActorCenterX.labelCell(closeButton, 1, true).o(0, 40f, 0, 40f);
        closeButton.getLabel().setColor(xh.i);
        closeButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                screen.playClickSound();
                x1 dialogPanelRef = PremiumDialog.this.dialogPanel;
                dialogPanelRef.setOrigin(1);
                dialogPanelRef.addAction(k1.B(k1.o(dialogPanelRef.getX(), -dialogPanelRef.getHeight(), 0.2f, rd0.j),
                    k1.w(new DialogRunnable(0))));

                x1 lockIconRef = PremiumDialog.this.lockIcon;
                lockIconRef.addAction(k1.C(k1.f(0.2f), k1.d(0, 0.6f, rd0.j),
                    k1.w(new TaskRunnable(6, PremiumDialog.this))));
            }
        });
        lockIcon = new qb0(WhiteBg);
        lockIcon.setSize(getWidth() + 40f, getHeight() + 40f);
        lockIcon.setOrigin(1);
        lockIcon.setPosition(ActorAlignX.centeredX(lockIcon, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - lockIcon.getHeight() / 2);
        qb0 watchAdVisualDialog = lockIcon;
        watchAdVisualDialog.setColor(xh.i);
        watchAdVisualDialog.debug();

        hj1 offlineAdInfoIconDrawable = MainScreen.atlas.v("offlineAdInfoIcon");
        qb0 offlineAdIcon = new qb0(offlineAdInfoIconDrawable);
        offlineAdIcon.setPosition(ActorAlignX.centeredX(watchAdVisualDialog, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - watchAdVisualDialog.getHeight() / 2);

        kg0 title = new kg0("Premium/Pro Version", labelStyle);
        title.g(true);
        title.setPosition(AssetChecker2.centeredX(title, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - title.getHeight() / 2);

        kg0.a titleLabelStyle = new kg0.a();
        titleLabelStyle.a = MainScreen.atlas.s("fredoka-regular-20");
        titleLabel = new kg0("Aprende con Nico", titleLabelStyle);
        titleLabel.setColor(xh.i);

        kg0.a offlineAdLabelStyle = new kg0.a();
        offlineAdLabelStyle.a = MainScreen.atlas.s("fredoka-regular-20");
        offlineAdLabel = new kg0(screen.translations.translate(languageCode == 0 ? screen.languageIndex : 0, "offlineAdText"), offlineAdLabelStyle);
        offlineAdLabel.setColor(xh.h);
        offlineAdLabel.g(true);
        offlineAdLabel.b(1, 1);

        buttonTable = new rh1();

        // === Footprints ===
        footprints = new ArrayList<>();
        footprints.add(new Footprint(MainScreen.atlas.v("footprint"), 20f, 20f, xh.i("")));
        footprints.add(new Footprint(MainScreen.atlas.v("footprint"), 150f, -20f, xh.i("")));

        DialogPanel dialogPanelLocal = this.dialogPanel = createDialogPanel(footprints);
        ea0 dialogGroupLocal = this.dialogGroup = new ea0();
        dialogGroupLocal.addActor(dialogPanelLocal);
        dialogGroupLocal.setOrigin(1);
        dialogGroupLocal.setSize(getWidth(), getHeight());

        addActor(lockIcon);
        addActor(dialogGroupLocal);
        setScale(0);
    }

    // === Helper: TextButtonStyle Creator ===
    private hi1.a createTextButtonStyles(ed defaultFont) {
        hi1.a blackTextButtonStyle = BStyleFactory.createBuilder(defaultFont.c().a, 2, 2);
        blackTextButtonStyle.f = defaultFont;
        blackTextButtonStyle.a = MainScreen.atlas.r("tutupBlackUp");
        blackTextButtonStyle.b = MainScreen.atlas.r("tutupBlackDown");
        blackTextButtonStyle.d = MainScreen.atlas.r("tutupBlackUp");

        hi1.a whiteTextButtonStyle = new hi1.a();
        whiteTextButtonStyle.f = defaultFont;
        whiteTextButtonStyle.a = MainScreen.atlas.r("tutupWhiteUp");
        whiteTextButtonStyle.b = MainScreen.atlas.r("tutupWhiteUp");
        whiteTextButtonStyle.d = MainScreen.atlas.r("tutupWhiteUp");

        hi1.a whiteNoBorderTextButtonStyle = new hi1.a();
        whiteNoBorderTextButtonStyle.f = defaultFont;
        whiteNoBorderTextButtonStyle.a = MainScreen.atlas.r("tutupWhiteNoBorderUp");
        whiteNoBorderTextButtonStyle.b = MainScreen.atlas.r("tutupWhiteNoBorderUp");
        whiteNoBorderTextButtonStyle.d = MainScreen.atlas.r("tutupWhiteNoBorderUp");

        return whiteNoBorderTextButtonStyle;
    }

    // === Helper: StoreButton Style Creator ===
    private sb0.a createStoreButtonStyles(ed defaultFont) {
        sb0.a storeStyle = new sb0.a();
        storeStyle.j = MainScreen.atlas.y("");
        storeStyle.a = MainScreen.atlas.z("tutupWhiteNoBorderUp", xh.i(""));
        storeStyle.b = MainScreen.atlas.z("tutupWhiteNoBorderUp", xh.i(""));
        storeStyle.e = MainScreen.atlas.z("tutupWhiteNoBorderUp", xh.i(""));
        storeStyle.g = xh.e;
        storeStyle.f = defaultFont;
        return storeStyle;
    }

    // === Helper: LabelStyle Creator ===
    private kg0.a createLabelStyle() {
        ed emptyFont = new ed(new x3(py5.z.c, "", tz.a.Internal), false);
        emptyFont.c().a.q(1, 1);
        ed defaultFont = new ed(new x3(py5.z.c, "skin/fonts/robot18Whirte.fnt", tz.a.Internal), false);
        defaultFont.c().a.q(1, 1);

        ed defaultFontMedium = new ed(new x3(py5.z.c, "skin/fonts/robot14Whirte.fnt", tz.a.Internal), false);
        defaultFontMedium.c().a.q(1, 1);
        defaultFont = new ed(new x3(py5.z.c, "", tz.a.Internal), false);
        defaultFont.c().a.q(1, 1);
        ed secondEmptyFont = new ed(new x3(py5.z.c, "", tz.a.Internal), false);
        secondEmptyFont.c().a.q(1, 1);

        ed menuFont = new ed(new x3(py5.z.c, "skin/fonts/robot14Whirte.fnt", tz.a.Internal), false);
        ButtonFactory.newLabelStyle(menuFont.c().a, 1, 1).a = secondEmptyFont;

        kg0.a style = new kg0.a();
        style.a = emptyFont;
        style.b = null;
        return style;
    }

    // === Helper: DialogPanel Creator ===
    private DialogPanel createDialogPanel(ArrayList<Footprint> footprints) {
        DialogPanel panel = new DialogPanel(MainScreen.atlas.r("dialogWhiteOrangeStripBG"), footprints);
        if (game.sizeCategory <= 2) {
            panel.setSize(500f, 260f);
        } else {
            panel.setSize(500f, 260f);
        }
        panel.add(titleLabel).u();
        pf offlineAdCell = panel.add(offlineAdLabel);
        offlineAdCell.z(panel.getWidth() - 60f);
        offlineAdCell.h();
        offlineAdCell.u();
        pf storeCell = buttonTable.add(storeButton);
        storeCell.n = ((mn1.g) null).b(10f);
        storeCell.q(10f);
        pf closeCell = buttonTable.add(closeButton);
        closeCell.n = ((mn1.g) null).b(10f);
        closeCell.q(10f);
        panel.add(buttonTable);
        panel.setPosition(ActorPositioner.centeredX(panel, 2.0f, getWidth() / 2.0f), getHeight() / 2 - panel.getHeight() / 2);
        return panel;
    }

    // === Show Dialog Method ===
    public final void showDialog(String messageKey, int messageId) {
        this.textBuilder.setLength(0);
        final MainScreen gameRef = game;
        final int languageCode = gameRef.getIntSetting();
        final AndroidLauncher launcher = gameRef.launcher;
        final TranslationMap translations = gameRef.translations;

        hi1 closeLabelButton = this.closeButton;
        if (languageCode == 0) {
            closeLabelButton.setText(translations.translate(3, "close"));
            this.priceMessage = gameRef.translations.translate(3, messageKey);
        } else {
            closeLabelButton.setText(translations.translate(0, "close"));
            this.priceMessage = gameRef.translations.translate(0, messageKey);
        }

        x1 watchAdVisualDialog = this.lockIcon;
        watchAdVisualDialog.setOrigin(1);

        DialogPanel panel = dialogPanel;
        panel.clearChildren();
        if (gameRef.sizeCategory <= 1) {
            panel.setSize(500f, 260f);
        } else {
            panel.setSize(500f, 260f);
        }

        Footprint fp1 = footprints.get(0);
        Footprint fp2 = footprints.get(1);

        fp1.x = 60f;
        fp1.y = panel.getHeight() - 60f;
        fp2.x = panel.getWidth() - 70f;
        fp2.y = 30f;

        panel.setPosition(ActorPositioner.centeredX(panel, 2.0f, getWidth() / 2.0f), -panel.getHeight() - 20f);

        pf titleConstraints = panel.add(titleLabel);
        titleConstraints.k = ((mn1.g) null).b(20f);
        titleConstraints.u();

        kg0 offlineLabel = this.offlineAdLabel;
        pf cs2 = panel.add(offlineLabel);
        cs2.z(panel.getWidth() - 60f);
        cs2.h();
        cs2.u();
        panel.add(buttonTable).p(20f);

        panel.addAction(k1.B(k1.f(0.4f), k1.o(ActorPositioner.centeredX(panel, 2.0f, getWidth() / 2.0f), 10f, 0.4f, rd0.j)));

        ea0 dialogGroupRef = this.dialogGroup;
        dialogGroupRef.clearChildren();
        offlineLabel.setColor(xh.h);
        dialogGroupRef.addActor(panel);
        dialogGroupRef.setOrigin(1);
        dialogGroupRef.setSize(getWidth(), getHeight());
        sb0 storeButtonRef = this.storeButton;
        storeButtonRef.setDisabled(false);

        String priceText;
        final int platformType = gameRef.platformType;
        final String currentMessage = this.priceMessage;
        if (platformType == 2) {
            PriceConfig skuConfig = launcher.skuConfig;
            priceText = currentMessage.replace("priceXX", platformType == 2 ? skuConfig.premiumPriceAlt : skuConfig.premiumPrice);
            offlineLabel.f(priceText);
        } else {
            PriceConfig skuConfig = launcher.skuConfig;
            priceText = currentMessage.replace("priceXX", platformType == 2 ? skuConfig.proPriceAlt : skuConfig.proPrice);
            offlineLabel.f(priceText);
        }

        setScale(1f);
        dialogGroupRef.setScale(1f);
        watchAdVisualDialog.addAction(k1.B(k1.c(0f), k1.d(0.7f, 0.6f, null)));
    }
}
