package unnamed;

/**
 * Full-screen dialog offering back, watch-ad and store actions; it starts at scale zero and is
 * hidden again by closeWithResult.
 */
public final class OfflineAdDialog2 extends ActorGroup {


    public final ImageActor frame;
    public final ButtonTable buttonTable;
    public final ActorGroup content;
    public final GameApp game;

    public final ImageButton storeButton;
    public final ImageButton backButton;
    public final ImageButton watchAdButton;
    /**
     * Cleared by the back button so a second tap cannot queue another close.
     */
    public boolean active = true;

    public OfflineAdDialog2(final GameApp app) {

        game = app;
        // Parsed as an int here, while the button styles compare the same flag as the string "0";
        // a non-numeric flag throws here.
        final int font = Integer.parseInt(app.context.flag);

        GameApp.fontFactory.getClass();
        BitmapFont f0 = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");

        // Unlike the other two styles, this one starts from a builder over the font texture before
        // the fields are overwritten.
        LabelButton.TextButtonStyle textButtonStyle2 = RolloutParameterAdapter.createBuilder(f0.data().texture, 2, 2);
        textButtonStyle2.font = f0;
        textButtonStyle2.up = GameApp.atlas.findRegion("tutupBlackUp");
        textButtonStyle2.down = GameApp.atlas.findRegion("tutupBlackDown");
        textButtonStyle2.disabled = GameApp.atlas.findRegion("tutupBlackUp");

        LabelButton.TextButtonStyle textButtonStyle3 = new LabelButton.TextButtonStyle();
        textButtonStyle3.font = f0;
        textButtonStyle3.up = GameApp.atlas.findRegion("tutupWhiteUp");
        textButtonStyle3.down = GameApp.atlas.findRegion("tutupWhiteUp");
        textButtonStyle3.disabled = GameApp.atlas.findRegion("tutupWhiteUp");


        LabelButton.TextButtonStyle textButtonStyle4 = new LabelButton.TextButtonStyle();
        textButtonStyle4.font = f0;
        textButtonStyle4.up = GameApp.atlas.findRegion("tutupWhiteNoBorderUp");
        textButtonStyle4.down = GameApp.atlas.findRegion("tutupWhiteNoBorderUp");
        textButtonStyle4.disabled = GameApp.atlas.findRegion("tutupWhiteNoBorderUp");

        // store button style
        StoreButton.StoreButtonStyle storeButtonStyle = new StoreButton.StoreButtonStyle();
        storeButtonStyle.icon = GameApp.atlas.findSprite("bag");
        storeButtonStyle.up =  GameApp.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        storeButtonStyle.down = GameApp.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901")) ;
        storeButtonStyle.disabled = GameApp.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        storeButtonStyle.labelColor = Color.gray;
        storeButtonStyle.font = f0;

        AssetFileHandle handle1 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/cloudy22white.fnt", AssetLocation.FileType.Internal);
        BitmapFont f2 = new BitmapFont(handle1, false);
        f2.data().texture.setFilter(1, 1);
        AssetFileHandle handle2 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot18Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f3 = new BitmapFont(handle2, false);
        f3.data().texture.setFilter(1, 1);

        AssetFileHandle handle3 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f4 = new BitmapFont(handle3, false);
        f4.data().texture.setFilter(1, 1);

        AssetFileHandle handle4 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/roboto30w.fnt", AssetLocation.FileType.Internal);
        BitmapFont f5 = new BitmapFont(handle4, false);
        f5.data().texture.setFilter(1, 1);

        AssetFileHandle handle5 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/roboto20w.fnt", AssetLocation.FileType.Internal);
        BitmapFont f6 = new BitmapFont(handle5, false);
        f6.data().texture.setFilter(1, 1);

        AssetFileHandle handle6 = new AssetFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f7 = new BitmapFont(handle6, false);
        // The style is built from f7's texture but then draws with f6, so f7 only supplies the
        // texture.
        TextLabel.LabelStyle title = ButtonStyleFactory.createLabelStyle(f7.data().texture, 1, 1);
        title.font = f6;


        TextLabel.LabelStyle titleWhite = new TextLabel.LabelStyle();
        titleWhite.font = f2;
        titleWhite.fontColor = null;

        GameApp.atlas.findDrawable("OfflineAdIcon");
        Drawable3 timerSDrawable = GameApp.atlas.findDrawable("timerS");
        timerSDrawable.texture.setFilter(1, 1);


        TexturePatch background = app.skinHolder.findPatch("boxWhite");
        TexturePatch timerGreen = GameApp.atlas.findPatch("midTimer2");
        TexturePatch timerRed = GameApp.atlas.findPatch("midTimerBG2");



        TextureRegion adoffline = GameApp.atlas.findRegion("OfflineAdBG");
        app.skinHolder.findRegion("boxWhite");


        // watch Button
        ImageButton.ImageButtonStyle watchAdStyle = new ImageButton.ImageButtonStyle();
        watchAdStyle.up = GameApp.atlas.findRegion("watchAdUp");
        watchAdStyle.down = GameApp.atlas.findRegion("watchAdUp");
        watchAdStyle.disabled = GameApp.atlas.findRegion("watchAdDisabled");

        ImageButton.ImageButtonStyle watchAdStyleEN = new ImageButton.ImageButtonStyle();
        watchAdStyleEN.up = GameApp.atlas.findRegion("watchAdUpEN");
        watchAdStyleEN.down = GameApp.atlas.findRegion("watchAdUpEN");
        watchAdStyleEN.disabled = GameApp.atlas.findRegion("watchAdDisabledEN");

        ImageButton.ImageButtonStyle storeIcon = new ImageButton.ImageButtonStyle();
        storeIcon.up = GameApp.atlas.findRegion("storeIconUp");
        storeIcon.down = GameApp.atlas.findRegion("storeIconUp");
        storeIcon.disabled = GameApp.atlas.findRegion("storeIconDisabled");

        ImageButton.ImageButtonStyle storeIconStyleEN = new ImageButton.ImageButtonStyle();
        storeIconStyleEN.up = GameApp.atlas.findRegion("storeIconUpEN");
        storeIconStyleEN.down = GameApp.atlas.findRegion("storeIconUpEN");
        storeIconStyleEN.disabled = GameApp.atlas.findRegion("storeIconDisabledEN");


        ImageButton.ImageButtonStyle backToMenu = new ImageButton.ImageButtonStyle();
        backToMenu.up = GameApp.atlas.findRegion("backToMenu");
        backToMenu.down = GameApp.atlas.findRegion("backToMenu");
        backToMenu.disabled = GameApp.atlas.findRegion("backToMenu");

        ImageButton.ImageButtonStyle backToMenuEN = new ImageButton.ImageButtonStyle();
        backToMenuEN.up = GameApp.atlas.findRegion("backToMenuEN");
        backToMenuEN.down = GameApp.atlas.findRegion("backToMenuEN");
        backToMenuEN.disabled = GameApp.atlas.findRegion("backToMenuEN");

        setSize(GameApp.designWidth, GameApp.designHeight);
        setOrigin(1);

        float w = 580;
        float h = 300;


        // A flag of "0", case-insensitive, selects the base artwork; any other value selects the
        // EN variants.
        watchAdButton = new ImageButton(app.context.flag.equalsIgnoreCase("0") ? watchAdStyle : watchAdStyleEN);
        watchAdButton.setOrigin(1);
        watchAdButton.setTransform(true);
        watchAdButton.addListener(new WatchAdClickListener(OfflineAdDialog2.this, app));
        storeButton = new ImageButton(app.context.flag.equalsIgnoreCase("0") ? storeIcon : storeIconStyleEN);
        storeButton.setOrigin(1);
        storeButton.setTransform(true);
        storeButton.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // All three buttons are disabled at once so no second action can start while the
                // press animation runs; they are re-enabled after the one-second delay.
                ImageButton button1 = storeButton;
                if (button1.isDisabled()) return;
                button1.setDisabled(true);
                backButton.setDisabled(true);
                watchAdButton.setDisabled(true);
                if (app.services.registry.get(SoundEffect2.class, SpanishAudioLoader.click2Path) != null) {
                    SoundEffect2 sound = app.services.registry.get(SoundEffect2.class, SpanishAudioLoader.click2Path);
                    sound.play();
                }
                // The activity code is sent after the 0.7 s overshoot bounce, and the buttons come
                // back one second later.
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToDuring(1f, 1f, 0.7f, Interpolation.overshoot), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = GameApp.designWidth;
                        // Both branches give 8011, so the store code is always 8011.
                        int code = (i == i)?8011:8011;
                        app.sendActivityCode(code);
                    }
                }), Actions.delay(1f), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        watchAdButton.setDisabled(false);
                        storeButton.setDisabled(false);
                        backButton.setDisabled(false);
                    }
                })));
                System.out.println("touch up");
            }
        });


        // With font 0 the "close" text comes from table 3, otherwise from table 0.
        String offlineAdStatusText = app.localizer.localize(font == 0 ? 3 : 0,  "close" );
        LabelButton textButton22 = new LabelButton(offlineAdStatusText, textButtonStyle2);
        LabelButton lb = textButton22;
        ActorCenterX.wrap(lb, 1, true).setPadding(0,40,0,40);

        lb.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                int i = GameApp.designWidth;
                int code = (i == i)?8013:8013;
                // Both branches give 8013, the same code the watch-ad path uses on platform type
                // 0.
                closeWithResult(code); // dismiss ID = 8013
            }
        });

        Drawable3 adsInfo = GameApp.atlas.findDrawable("offlineAdInfoIcon");

        backButton = new ImageButton(app.context.flag.equalsIgnoreCase("0") ? backToMenu : backToMenuEN);
        backButton.setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ImageButton button1 = backButton;
                // Checking active as well as the disabled flag keeps this from firing again after
                // the buttons are re-enabled.
                if (!active || button1.isDisabled()) return;
                storeButton.setDisabled(true);
                button1.setDisabled(true);
                watchAdButton.setDisabled(true);
                active = false;
                if (app.services.registry.get(SoundEffect2.class, SpanishAudioLoader.click2Path) != null) {
                    SoundEffect2 sound = app.services.registry.get(SoundEffect2.class, SpanishAudioLoader.click2Path);
                    sound.play();
                }
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToDuring(1f, 1f, 0.7f, Interpolation.overshoot), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = GameApp.designWidth;
                        int code = (i == i)?8010:8010;
                        closeWithResult(code);
                    }
                }), Actions.delay(1f), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        // Only the back button is re-enabled; store and watch-ad stay disabled and
                        // active stays false, so back cannot fire again.
                        backButton.setDisabled(false);
                    }
                })));
                System.out.println("touch up");
            }
        });

        frame = new ImageActor(background);
        // The frame is 40 px larger than the dialog in each dimension.
        frame.setSize(getWidth()+40, getHeight()+40);
        frame.setOrigin(1);
        frame.setPosition(ActorAlignX.alignX(frame, 2.0F,GameApp.designWidth/2), GameApp.designHeight/2 - frame.getHeight()/2);
        frame.setColor(Color.white);

        frame.debug();

        ImageActor imageActor2 = new ImageActor(adsInfo);
        imageActor2.setPosition(ActorAlignX.alignX(frame, 2.0F,GameApp.designWidth/2), GameApp.designHeight/2 - frame.getHeight()/2);

        TextLabel textLabel5 = new TextLabel("Premium Version",  titleWhite );
        textLabel5.setWrap(true);


        textLabel5.setPosition(TextLabelAlign.alignX(textLabel5, 2.0F,GameApp.designWidth/2), GameApp.designHeight/2 - textLabel5.getHeight()/2);

        ImageActor red = new ImageActor(timerRed);
        red.setWidth(200);
        red.setHeight(12);
        ImageActor green = new ImageActor(timerGreen);
        green.setHeight(12);

        ActorGroup timer = new ActorGroup();
        timer.addActor(green);
        timer.addActor(red);
        TextLabel otherTitleLabel = new TextLabel("Clases de Idiomas",  title);
        otherTitleLabel.setColor(Color.white);

        TextLabel adLabel = new TextLabel("ADVERTISEMENT",  title);
        adLabel.setColor(Color.gray);
        adLabel.setPadding(18,18);

        adLabel.setPosition(GameApp.designWidth- (adLabel.getWidth()) - (20), GameApp.designHeight-adLabel.getHeight()- (20)) ;


        ImageActor imageActor = frame;
        // With font 0 the text index comes from app.offlineTextIndex, otherwise from 0.
        String statusbarindex = app.localizer.localize(font == 0 ? app.offlineTextIndex : 0, "offlineAdText") ;
        TextLabel statusbar = new TextLabel(statusbarindex,  title);
        statusbar.setColor(Color.black);
        statusbar.setWrap(true);
        statusbar.setPadding(1,1);




        buttonTable = new ButtonTable();

        Group group = new Group();
        group.setBackground(adoffline);
        group.setColor(Color.gray);

        // Both tiers currently get the same 580 x 300 size.
        if(app.layoutTier <= 1) {
            group.setSize(w,h);
        }
        else {
            group.setSize(w,h);
        }
        group.add(otherTitleLabel).applyRow();
        ConstraintStyle statusbarstyle = group.add(statusbar);
        statusbarstyle.setHorizontal(group.getWidth() - 60);
        statusbarstyle.setVerticalAlign();
        statusbarstyle.applyRow();

        ConstraintStyle cell = buttonTable.add(backButton);
        ConstraintStyle c = cell;
        c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
        c.setPaddingTop((float) 10);

        // the watch-ad button is left out on platform type 2
        if ( app.platformType != 2 ) {
            cell = buttonTable.add(watchAdButton);
            c = cell;
            c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
            c.setPaddingTop((float) 10);
        }

        cell = buttonTable.add(storeButton);
        c = cell;
        c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
        c.setPaddingTop((float) 10);

        group.add(buttonTable);

        // Centres the content group inside the design-size dialog.
        group.setPosition((getWidth()/2 - group.getWidth()/2), (getHeight()/2 - group.getHeight()/2));
        timer.setSize(red.getWidth(), red.getHeight());
        // The timer bar sits 20 px above the bottom of the group, and the close label is placed 20
        // px below the timer.
        timer.setPosition((group.getX() + group.getWidth()/2) - timer.getWidth()/2, group.getY()+20);
        green.setColor(Color.gray);
        lb.setPosition(DelayedPosition.compute(lb, 2.0F,group.getX() + group.getWidth()/2), timer.getY()-20 - lb.getHeight());

        content = new ActorGroup();
        content.addActor(group);
        content.setOrigin(1);
        content.setSize(getWidth(), getHeight());

        addActor(imageActor);
        addActor(content);

        // Starts hidden at scale zero; showing it means scaling it back up.
        setScale(0);

    }


    /**
     * Animates the dialog closed, then rebuilds the button table and reports i1 to the app as an
     * activity code.
     */
    public final void closeWithResult(final int i1) {

        final Actor imageActor = frame;

        imageActor.setOrigin(1);
        content.setOrigin(1);
        content.addAction(Actions.parallel(Actions.scaleToDuring(0.8f, 0.8f, 0.f, Interpolation.easing), Actions.scaleTo(0, 0), Actions.run(new EmptyAction())));

        imageActor.addAction(Actions.parallel(Actions.delay(0f), Actions.moveTo(0, 0, Interpolation.easing), Actions.run(new Runnable() {
            @Override
            public final void run() {

                // The table is refilled with all three buttons, watch-ad included even on platform
                // type 2.
                buttonTable.clearChildren(false);
                ConstraintStyle cell = buttonTable.add(backButton);
                ConstraintStyle c = cell;
                c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
                c.setPaddingTop((float) 10);

                cell = buttonTable.add(watchAdButton);
                c = cell;
                c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
                c.setPaddingTop((float) 10);

                cell = buttonTable.add(storeButton);
                c = cell;

                c.paddingBottom = ((CellValue.Fixed) null).of(10.0F);
                c.setPaddingTop((float) 10);
                // Scaling to zero hides the dialog before the code is sent.
                setScale(0);
                game.sendActivityCode(i1);
            }
        })));
    }

}
