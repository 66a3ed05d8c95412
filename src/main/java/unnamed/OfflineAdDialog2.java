package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Full-screen dialog offering back, watch-ad and store actions; it starts at scale zero and is
 * hidden again by closeWithResult.
 */
public final class OfflineAdDialog2 extends Group {


    public final Image frame;
    public final Table buttonTable;
    public final Group content;
    public final MainScreen game;

    public final ImageButton storeButton;
    public final ImageButton backButton;
    public final ImageButton watchAdButton;
    /**
     * Cleared by the back button so a second tap cannot queue another close.
     */
    public boolean active = true;

    public OfflineAdDialog2(final MainScreen app) {

        game = app;
        // Parsed as an int here, while the button styles compare the same flag as the string "0";
        // a non-numeric flag throws here.
        final int font = Integer.parseInt(app.context.flag);

        MainScreen.fontFactory.getClass();
        BitmapFont f0 = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");

        // Unlike the other two styles, this one starts from a builder over the font texture before
        // the fields are overwritten.
        TextButton.TextButtonStyle textButtonStyle2 = RolloutParameterAdapter.createBuilder(f0.data().texture, 2, 2);
        textButtonStyle2.font = f0;
        textButtonStyle2.up = MainScreen.atlas.findRegion("tutupBlackUp");
        textButtonStyle2.down = MainScreen.atlas.findRegion("tutupBlackDown");
        textButtonStyle2.disabled = MainScreen.atlas.findRegion("tutupBlackUp");

        TextButton.TextButtonStyle textButtonStyle3 = new TextButton.TextButtonStyle();
        textButtonStyle3.font = f0;
        textButtonStyle3.up = MainScreen.atlas.findRegion("tutupWhiteUp");
        textButtonStyle3.down = MainScreen.atlas.findRegion("tutupWhiteUp");
        textButtonStyle3.disabled = MainScreen.atlas.findRegion("tutupWhiteUp");


        TextButton.TextButtonStyle textButtonStyle4 = new TextButton.TextButtonStyle();
        textButtonStyle4.font = f0;
        textButtonStyle4.up = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");
        textButtonStyle4.down = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");
        textButtonStyle4.disabled = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");

        // store button style
        StoreButton.StoreButtonStyle storeButtonStyle = new StoreButton.StoreButtonStyle();
        storeButtonStyle.icon = MainScreen.atlas.findSprite("bag");
        storeButtonStyle.up =  MainScreen.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        storeButtonStyle.down = MainScreen.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901")) ;
        storeButtonStyle.disabled = MainScreen.atlas.findTintedSprite("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        storeButtonStyle.labelColor = Color.gray;
        storeButtonStyle.font = f0;

        AndroidFileHandle handle1 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/cloudy22white.fnt", AssetLocation.FileType.Internal);
        BitmapFont f2 = new BitmapFont(handle1, false);
        f2.data().texture.setFilter(1, 1);
        AndroidFileHandle handle2 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot18Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f3 = new BitmapFont(handle2, false);
        f3.data().texture.setFilter(1, 1);

        AndroidFileHandle handle3 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f4 = new BitmapFont(handle3, false);
        f4.data().texture.setFilter(1, 1);

        AndroidFileHandle handle4 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/roboto30w.fnt", AssetLocation.FileType.Internal);
        BitmapFont f5 = new BitmapFont(handle4, false);
        f5.data().texture.setFilter(1, 1);

        AndroidFileHandle handle5 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/roboto20w.fnt", AssetLocation.FileType.Internal);
        BitmapFont f6 = new BitmapFont(handle5, false);
        f6.data().texture.setFilter(1, 1);

        AndroidFileHandle handle6 = new AndroidFileHandle(AndroidLauncher.instance.assetManager, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont f7 = new BitmapFont(handle6, false);
        // The style is built from f7's texture but then draws with f6, so f7 only supplies the
        // texture.
        Label.LabelStyle title = ButtonStyleFactory.createLabelStyle(f7.data().texture, 1, 1);
        title.font = f6;


        Label.LabelStyle titleWhite = new Label.LabelStyle();
        titleWhite.font = f2;
        titleWhite.fontColor = null;

        MainScreen.atlas.findDrawable("OfflineAdIcon");
        Drawable3 timerSDrawable = MainScreen.atlas.findDrawable("timerS");
        timerSDrawable.texture.setFilter(1, 1);


        NinePatch background = app.skinHolder.findPatch("boxWhite");
        NinePatch timerGreen = MainScreen.atlas.findPatch("midTimer2");
        NinePatch timerRed = MainScreen.atlas.findPatch("midTimerBG2");



        TextureRegion adoffline = MainScreen.atlas.findRegion("OfflineAdBG");
        app.skinHolder.findRegion("boxWhite");


        // watch Button
        ImageButton.ImageButtonStyle watchAdStyle = new ImageButton.ImageButtonStyle();
        watchAdStyle.up = MainScreen.atlas.findRegion("watchAdUp");
        watchAdStyle.down = MainScreen.atlas.findRegion("watchAdUp");
        watchAdStyle.disabled = MainScreen.atlas.findRegion("watchAdDisabled");

        ImageButton.ImageButtonStyle watchAdStyleEN = new ImageButton.ImageButtonStyle();
        watchAdStyleEN.up = MainScreen.atlas.findRegion("watchAdUpEN");
        watchAdStyleEN.down = MainScreen.atlas.findRegion("watchAdUpEN");
        watchAdStyleEN.disabled = MainScreen.atlas.findRegion("watchAdDisabledEN");

        ImageButton.ImageButtonStyle storeIcon = new ImageButton.ImageButtonStyle();
        storeIcon.up = MainScreen.atlas.findRegion("storeIconUp");
        storeIcon.down = MainScreen.atlas.findRegion("storeIconUp");
        storeIcon.disabled = MainScreen.atlas.findRegion("storeIconDisabled");

        ImageButton.ImageButtonStyle storeIconStyleEN = new ImageButton.ImageButtonStyle();
        storeIconStyleEN.up = MainScreen.atlas.findRegion("storeIconUpEN");
        storeIconStyleEN.down = MainScreen.atlas.findRegion("storeIconUpEN");
        storeIconStyleEN.disabled = MainScreen.atlas.findRegion("storeIconDisabledEN");


        ImageButton.ImageButtonStyle backToMenu = new ImageButton.ImageButtonStyle();
        backToMenu.up = MainScreen.atlas.findRegion("backToMenu");
        backToMenu.down = MainScreen.atlas.findRegion("backToMenu");
        backToMenu.disabled = MainScreen.atlas.findRegion("backToMenu");

        ImageButton.ImageButtonStyle backToMenuEN = new ImageButton.ImageButtonStyle();
        backToMenuEN.up = MainScreen.atlas.findRegion("backToMenuEN");
        backToMenuEN.down = MainScreen.atlas.findRegion("backToMenuEN");
        backToMenuEN.disabled = MainScreen.atlas.findRegion("backToMenuEN");

        setSize(MainScreen.designWidth, MainScreen.designHeight);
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
                if (app.services.registry.get(Sound.class, SpanishAudioLoader.click2Path) != null) {
                    Sound sound = app.services.registry.get(Sound.class, SpanishAudioLoader.click2Path);
                    sound.play();
                }
                // The activity code is sent after the 0.7 s overshoot bounce, and the buttons come
                // back one second later.
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToDuring(1f, 1f, 0.7f, Interpolation.overshoot), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = MainScreen.designWidth;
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
        TextButton textButton22 = new TextButton(offlineAdStatusText, textButtonStyle2);
        TextButton lb = textButton22;
        ActorCenterX.wrap(lb, 1, true).setPadding(0,40,0,40);

        lb.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                int i = MainScreen.designWidth;
                int code = (i == i)?8013:8013;
                // Both branches give 8013, the same code the watch-ad path uses on platform type
                // 0.
                closeWithResult(code); // dismiss ID = 8013
            }
        });

        Drawable3 adsInfo = MainScreen.atlas.findDrawable("offlineAdInfoIcon");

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
                if (app.services.registry.get(Sound.class, SpanishAudioLoader.click2Path) != null) {
                    Sound sound = app.services.registry.get(Sound.class, SpanishAudioLoader.click2Path);
                    sound.play();
                }
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleToDuring(1f, 1f, 0.7f, Interpolation.overshoot), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = MainScreen.designWidth;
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

        frame = new Image(background);
        // The frame is 40 px larger than the dialog in each dimension.
        frame.setSize(getWidth()+40, getHeight()+40);
        frame.setOrigin(1);
        frame.setPosition(ActorAlignX.alignX(frame, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - frame.getHeight()/2);
        frame.setColor(Color.white);

        frame.debug();

        Image imageActor2 = new Image(adsInfo);
        imageActor2.setPosition(ActorAlignX.alignX(frame, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - frame.getHeight()/2);

        Label textLabel5 = new Label("Premium Version",  titleWhite );
        textLabel5.setWrap(true);


        textLabel5.setPosition(TextLabelAlign.alignX(textLabel5, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - textLabel5.getHeight()/2);

        Image red = new Image(timerRed);
        red.setWidth(200);
        red.setHeight(12);
        Image green = new Image(timerGreen);
        green.setHeight(12);

        Group timer = new Group();
        timer.addActor(green);
        timer.addActor(red);
        Label otherTitleLabel = new Label("Clases de Idiomas",  title);
        otherTitleLabel.setColor(Color.white);

        Label adLabel = new Label("ADVERTISEMENT",  title);
        adLabel.setColor(Color.gray);
        adLabel.setPadding(18,18);

        adLabel.setPosition(MainScreen.designWidth- (adLabel.getWidth()) - (20), MainScreen.designHeight-adLabel.getHeight()- (20)) ;


        Image imageActor = frame;
        // With font 0 the text index comes from app.offlineTextIndex, otherwise from 0.
        String statusbarindex = app.localizer.localize(font == 0 ? app.offlineTextIndex : 0, "offlineAdText") ;
        Label statusbar = new Label(statusbarindex,  title);
        statusbar.setColor(Color.black);
        statusbar.setWrap(true);
        statusbar.setPadding(1,1);




        buttonTable = new Table();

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

        content = new Group();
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
