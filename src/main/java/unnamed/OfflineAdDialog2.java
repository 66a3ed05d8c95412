/*
 * Builds a full-screen scene2d dialog with back, watch-ad and store image buttons plus a close
 * text button on a tinted panel, picking plain or EN button art from app.settings.uiLanguage. Each
 * image button's touchUp ignores taps while it is disabled, locks all three buttons, plays a click
 * sound and runs a bounce. Next it acts (store sends 8011, back closes with 8010, watch-ad defers
 * to WatchAdCompleteAction), and it unlocks the buttons 1 s later. closeWithResult shrinks the
 * content, rebuilds the button row, scales the dialog back to 0 and forwards its code to
 * MainScreen.sendActivityCode. The dialog is created at scale 0, so it stays invisible until its
 * scale is raised.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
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

public final class OfflineAdDialog2 extends Group {


    /**
     * Background image sized 40 px larger than the dialog in each dimension; closeWithResult moves
     * it to (0, 0).
     */
    public final Image frame;
    /**
     * Row of back, watch-ad and store buttons; closeWithResult rebuilds it with the same order and
     * padding used in the constructor.
     */
    public final Table buttonTable;
    /**
     * Holds the panel table; closeWithResult scales this group to 0 before scaling the whole
     * dialog.
     */
    public final Group content;
    public final MainScreen game;

    public final ImageButton storeButton;
    public final ImageButton backButton;
    public final ImageButton watchAdButton;
    /**
     * Cleared by the back button while its close is running and set again after the re-enable
     * delay; only the back button reads it.
     */
    public boolean active = true;

    public OfflineAdDialog2(final MainScreen app) {

        game = app;
        // uiLanguage must parse as an integer or this throws NumberFormatException.
        final int font = Integer.parseInt(app.settings.uiLanguage);

        MainScreen.fontFactory.getClass();
        // Size 18 Roboto font shared by the text-button and store-button styles built below.
        BitmapFont f0 = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");

        TextButton.TextButtonStyle textButtonStyle2 = RolloutParameterAdapter.createBuilder(f0.getRegion().getTexture(), 2, 2);
        textButtonStyle2.font = f0;
        textButtonStyle2.up = MainScreen.atlas.getDrawable("tutupBlackUp");
        textButtonStyle2.down = MainScreen.atlas.getDrawable("tutupBlackDown");
        textButtonStyle2.disabled = MainScreen.atlas.getDrawable("tutupBlackUp");

        TextButton.TextButtonStyle textButtonStyle3 = new TextButton.TextButtonStyle();
        textButtonStyle3.font = f0;
        textButtonStyle3.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        textButtonStyle3.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        textButtonStyle3.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");


        TextButton.TextButtonStyle textButtonStyle4 = new TextButton.TextButtonStyle();
        textButtonStyle4.font = f0;
        textButtonStyle4.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        textButtonStyle4.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        textButtonStyle4.disabled = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");

        // store button style
        ImageTextButton.ImageTextButtonStyle storeButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        storeButtonStyle.imageUp = MainScreen.atlas.getDrawable("bag");
        // Each store state gets its own copy of the same nine-patch tinted with hex colour f48901,
        // so up, down and disabled look identical.
        storeButtonStyle.up =  MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeButtonStyle.down = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901")) ;
        storeButtonStyle.disabled = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
        storeButtonStyle.fontColor = Color.GRAY;
        storeButtonStyle.font = f0;

        // Each bitmap font is loaded from internal assets and its texture set to nearest
        // filtering, so glyphs are sampled without smoothing when drawn at other sizes.
        FileHandle handle1 = Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", Files.FileType.Internal);
        BitmapFont f2 = new BitmapFont(handle1, false);
        f2.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        FileHandle handle2 = Gdx.files.getFileHandle("skin/fonts/robot18Whirte.fnt", Files.FileType.Internal);
        BitmapFont f3 = new BitmapFont(handle2, false);
        f3.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        FileHandle handle3 = Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", Files.FileType.Internal);
        BitmapFont f4 = new BitmapFont(handle3, false);
        f4.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        FileHandle handle4 = Gdx.files.getFileHandle("skin/fonts/roboto30w.fnt", Files.FileType.Internal);
        BitmapFont f5 = new BitmapFont(handle4, false);
        f5.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        FileHandle handle5 = Gdx.files.getFileHandle("skin/fonts/roboto20w.fnt", Files.FileType.Internal);
        BitmapFont f6 = new BitmapFont(handle5, false);
        f6.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        FileHandle handle6 = Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", Files.FileType.Internal);
        BitmapFont f7 = new BitmapFont(handle6, false);
        // The title style takes its font from f6 (roboto20w); title, adLabel and statusbar all
        // share this style.
        Label.LabelStyle title = ButtonStyleFactory.createStyle(f7.getRegion().getTexture(), 1, 1);
        title.font = f6;
        // f3, f4, f5 and f7 are not used past this point, so their textures are freed.
        f3.dispose();
        f4.dispose();
        f5.dispose();
        f7.dispose();


        Label.LabelStyle titleWhite = new Label.LabelStyle();
        titleWhite.font = f2;
        // With fontColor null, a Label tints its glyphs only by the actor's own colour, which
        // setColor sets below.
        titleWhite.fontColor = null;

        MainScreen.atlas.getDrawable("OfflineAdIcon");
        // Nearest filtering is set on the whole atlas page texture that holds timerS, so every
        // region on that page is affected.
        TextureRegion timerSDrawable = MainScreen.atlas.getRegion("timerS");
        timerSDrawable.getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);


        // boxWhite comes from app.skin, while the two timer patches come from the shared atlas.
        NinePatch background = app.skin.getPatch("boxWhite");
        NinePatch timerGreen = MainScreen.atlas.getPatch("midTimer2");
        NinePatch timerRed = MainScreen.atlas.getPatch("midTimerBG2");



        TextureRegion adoffline = MainScreen.atlas.getRegion("OfflineAdBG");
        app.skin.getRegion("boxWhite");


        // watch Button
        ImageButton.ImageButtonStyle watchAdStyle = new ImageButton.ImageButtonStyle();
        watchAdStyle.up = MainScreen.atlas.getDrawable("watchAdUp");
        watchAdStyle.down = MainScreen.atlas.getDrawable("watchAdUp");
        watchAdStyle.disabled = MainScreen.atlas.getDrawable("watchAdDisabled");

        ImageButton.ImageButtonStyle watchAdStyleEN = new ImageButton.ImageButtonStyle();
        watchAdStyleEN.up = MainScreen.atlas.getDrawable("watchAdUpEN");
        watchAdStyleEN.down = MainScreen.atlas.getDrawable("watchAdUpEN");
        watchAdStyleEN.disabled = MainScreen.atlas.getDrawable("watchAdDisabledEN");

        ImageButton.ImageButtonStyle storeIcon = new ImageButton.ImageButtonStyle();
        storeIcon.up = MainScreen.atlas.getDrawable("storeIconUp");
        storeIcon.down = MainScreen.atlas.getDrawable("storeIconUp");
        storeIcon.disabled = MainScreen.atlas.getDrawable("storeIconDisabled");

        ImageButton.ImageButtonStyle storeIconStyleEN = new ImageButton.ImageButtonStyle();
        storeIconStyleEN.up = MainScreen.atlas.getDrawable("storeIconUpEN");
        storeIconStyleEN.down = MainScreen.atlas.getDrawable("storeIconUpEN");
        storeIconStyleEN.disabled = MainScreen.atlas.getDrawable("storeIconDisabledEN");


        // Back-to-menu uses one drawable for all three states, so a disabled back button looks
        // unchanged, unlike watch-ad and store.
        ImageButton.ImageButtonStyle backToMenu = new ImageButton.ImageButtonStyle();
        backToMenu.up = MainScreen.atlas.getDrawable("backToMenu");
        backToMenu.down = MainScreen.atlas.getDrawable("backToMenu");
        backToMenu.disabled = MainScreen.atlas.getDrawable("backToMenu");

        ImageButton.ImageButtonStyle backToMenuEN = new ImageButton.ImageButtonStyle();
        backToMenuEN.up = MainScreen.atlas.getDrawable("backToMenuEN");
        backToMenuEN.down = MainScreen.atlas.getDrawable("backToMenuEN");
        backToMenuEN.disabled = MainScreen.atlas.getDrawable("backToMenuEN");

        // The dialog covers the design resolution; setOrigin(1) centres the origin so scaling
        // grows and shrinks about the middle.
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        setOrigin(1);

        // Panel size of 580 by 300, used by both size-class branches below.
        float w = 580;
        float h = 300;


        // Transform is turned on so the scaleTo bounce is applied when the button is drawn; a
        // group without transform ignores its scale.
        watchAdButton = new ImageButton(app.settings.uiLanguage.equalsIgnoreCase("0") ? watchAdStyle : watchAdStyleEN);
        watchAdButton.setOrigin(1);
        watchAdButton.setTransform(true);
        watchAdButton.addListener(new WatchAdClickListener(OfflineAdDialog2.this, app));
        storeButton = new ImageButton(app.settings.uiLanguage.equalsIgnoreCase("0") ? storeIcon : storeIconStyleEN);
        storeButton.setOrigin(1);
        storeButton.setTransform(true);
        // Store handler: disabling all three buttons first stops any other tap from starting an
        // action during the bounce.
        storeButton.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ImageButton button1 = storeButton;
                if (button1.isDisabled()) return;
                button1.setDisabled(true);
                backButton.setDisabled(true);
                watchAdButton.setDisabled(true);
                if (app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class) != null) {
                    Sound sound = app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
                    sound.play();
                }
                // The bounce snaps to 0.95, eases back to 1 over 0.7 s with swingOut, then sends
                // activity code 8011; the buttons are re-enabled 1 s later, about 1.7 s after the
                // tap.
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swingOut), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = MainScreen.designWidth;
                        // Both branches of the conditional give 8011, whatever designWidth is.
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


        // With font 0 the close text uses translation index 3, otherwise index 0.
        String offlineAdStatusText = app.strings.translate(font == 0 ? 3 : 0,  "close" );
        TextButton textButton22 = new TextButton(offlineAdStatusText, textButtonStyle2);
        TextButton lb = textButton22;
        ActorCenterX.labelCell(lb, 1, true).pad(0,40,0,40);

        // The close text button has no disabled or active check and calls closeWithResult(8013) at
        // once, with no bounce or sound.
        lb.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                int i = MainScreen.designWidth;
                int code = (i == i)?8013:8013;
                closeWithResult(code); // dismiss ID = 8013
            }
        });

        Drawable adsInfo = MainScreen.atlas.getDrawable("offlineAdInfoIcon");

        // Same bounce and button locking as the store button, but it also clears active and
        // finishes through closeWithResult(8010), not sendActivityCode directly.
        backButton = new ImageButton(app.settings.uiLanguage.equalsIgnoreCase("0") ? backToMenu : backToMenuEN);
        backButton.setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener(){
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ImageButton button1 = backButton;
                // Checking active as well as the disabled flag keeps this from firing again while
                // a close is pending.
                if (!active || button1.isDisabled()) return;
                storeButton.setDisabled(true);
                button1.setDisabled(true);
                watchAdButton.setDisabled(true);
                active = false;
                if (app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class) != null) {
                    Sound sound = app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
                    sound.play();
                }
                // closeWithResult runs after the 0.7 s bounce; the step 1 s later restores the
                // buttons and active even though the dialog is already scaled to 0.
                button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swingOut), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        int i = MainScreen.designWidth;
                        int code = (i == i)?8010:8010;
                        closeWithResult(code);
                    }
                }), Actions.delay(1f), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        // All three buttons are re-enabled and active is restored so the dialog
                        // works when shown again.
                        watchAdButton.setDisabled(false);
                        storeButton.setDisabled(false);
                        backButton.setDisabled(false);
                        active = true;
                    }
                })));
                System.out.println("touch up");
            }
        });

        // The frame covers the dialog plus 40 px and is centred vertically by subtracting half its
        // height from the screen midline.
        frame = new Image(background);
        frame.setSize(getWidth()+40, getHeight()+40);
        frame.setOrigin(1);
        frame.setPosition(ActorAlignX.alignX(frame, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - frame.getHeight()/2);
        frame.setColor(Color.WHITE);

        frame.debug();

        Image imageActor2 = new Image(adsInfo);
        imageActor2.setPosition(ActorAlignX.alignX(frame, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - frame.getHeight()/2);

        Label textLabel5 = new Label("Premium Version",  titleWhite );
        textLabel5.setWrap(true);


        textLabel5.setPosition(ActorAlignX.alignX(textLabel5, 2.0F,MainScreen.designWidth/2), MainScreen.designHeight/2 - textLabel5.getHeight()/2);

        // Red is fixed at 200 by 12; green keeps its preferred width, and because it is added
        // first it is drawn under red.
        Image red = new Image(timerRed);
        red.setWidth(200);
        red.setHeight(12);
        Image green = new Image(timerGreen);
        green.setHeight(12);

        Group timer = new Group();
        timer.addActor(green);
        timer.addActor(red);
        // Fixed text, not a translation, unlike the close and status texts.
        Label otherTitleLabel = new Label("Clases de Idiomas",  title);
        otherTitleLabel.setColor(Color.WHITE);

        Label adLabel = new Label("ADVERTISEMENT",  title);
        adLabel.setColor(Color.GRAY);
        // adLabel.setPadding(18,18): a Label has no padding in libGDX

        adLabel.setPosition(MainScreen.designWidth- (adLabel.getWidth()) - (20), MainScreen.designHeight-adLabel.getHeight()- (20)) ;


        Image imageActor = frame;
        // With font 0 the text index comes from app.languageIndex, otherwise from 0.
        String statusbarindex = app.strings.translate(font == 0 ? app.languageIndex : 0, "offlineAdText") ;
        // The status label wraps, so its width comes from the cell width set below.
        Label statusbar = new Label(statusbarindex,  title);
        statusbar.setColor(Color.BLACK);
        statusbar.setWrap(true);
        // statusbar.setPadding(1,1): a Label has no padding in libGDX




        buttonTable = new Table();

        // Panel table; setColor tints its background region gray.
        Table group = new Table();
        group.setBackground(new TextureRegionDrawable(adoffline));
        group.setColor(Color.GRAY);

        if(app.sizeClass <= 1) {
            group.setSize(w,h);
        }
        else {
            group.setSize(w,h);
        }
        // Rows: title, then status text in a cell 60 px narrower than the panel (580 - 60 = 520),
        // then the button row.
        group.add(otherTitleLabel).row();
        Cell statusbarstyle = group.add(statusbar);
        statusbarstyle.width(group.getWidth() - 60);
        statusbarstyle.center();
        statusbarstyle.row();

        // Each button cell gets 10 px above and below; on platform type 2 the row holds two
        // buttons instead of three.
        Cell cell = buttonTable.add(backButton);
        Cell c = cell;
        c.padBottom(10.0F);
        c.padTop((float) 10);

        // the watch-ad button is left out on platform type 2
        if ( app.platformType != 2 ) {
            cell = buttonTable.add(watchAdButton);
            c = cell;
            c.padBottom(10.0F);
            c.padTop((float) 10);
        }

        cell = buttonTable.add(storeButton);
        c = cell;
        c.padBottom(10.0F);
        c.padTop((float) 10);

        group.add(buttonTable);

        // Centres the panel in the dialog; for example, with a 1280 by 720 design size, x = 640 -
        // 290 = 350 and y = 360 - 150 = 210.
        group.setPosition((getWidth()/2 - group.getWidth()/2), (getHeight()/2 - group.getHeight()/2));
        timer.setSize(red.getWidth(), red.getHeight());
        // The timer is centred horizontally, 20 px above the panel's bottom edge; the close button
        // goes 20 px below the timer's y.
        timer.setPosition((group.getX() + group.getWidth()/2) - timer.getWidth()/2, group.getY()+20);
        green.setColor(Color.GRAY);
        lb.setPosition(ActorAlignX.alignX(lb, 2.0F,group.getX() + group.getWidth()/2), timer.getY()-20 - lb.getHeight());

        // The origin is set here while the size is still 0, so closeWithResult centres the origin
        // again before scaling.
        content = new Group();
        content.addActor(group);
        content.setOrigin(1);
        content.setSize(getWidth(), getHeight());

        // The frame is added first, so it is drawn behind the panel content.
        addActor(imageActor);
        addActor(content);

        // Starting at scale 0 keeps the dialog invisible, and the centred origin lets it scale up
        // from the middle.
        setScale(0);

    }


    /**
     * Hides the dialog and passes i1 to game.sendActivityCode; the back and close buttons and
     * WatchAdCompleteAction call it.
     */
    public final void closeWithResult(final int i1) {

        final Actor imageActor = frame;

        imageActor.setOrigin(1);
        content.setOrigin(1);
        // Both scale actions have zero duration, so in one frame the content goes to 0.8 and then
        // to 0, ending hidden; EmptyAction adds no effect.
        content.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.f, Interpolation.smooth), Actions.scaleTo(0, 0), Actions.run(new EmptyAction())));

        // The frame jumps to (0, 0) at once, and the run step then rebuilds the table and hides
        // the dialog.
        imageActor.addAction(Actions.parallel(Actions.delay(0f), Actions.moveTo(0, 0, 0f, Interpolation.smooth), Actions.run(new Runnable() {
            @Override
            public final void run() {

                // The table is refilled with the buttons; watch-ad is left out on platform type 2.
                buttonTable.clearChildren(false);
                Cell cell = buttonTable.add(backButton);
                Cell c = cell;
                c.padBottom(10.0F);
                c.padTop((float) 10);

                if ( game.platformType != 2 ) {
                    cell = buttonTable.add(watchAdButton);
                    c = cell;
                    c.padBottom(10.0F);
                    c.padTop((float) 10);
                }

                cell = buttonTable.add(storeButton);
                c = cell;

                c.padBottom(10.0F);
                c.padTop((float) 10);
                // Scaling the whole dialog to 0 also hides the frame, which the content scaling
                // above does not reach.
                setScale(0);
                game.sendActivityCode(i1);
            }
        })));
    }

}
