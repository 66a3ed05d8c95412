/*
 * Builds and tears down an English reading quiz screen on a scene2d Stage, together with two small
 * text parsers for dialog lines and [in] blocks. createFonts must run before createTable, because
 * the label and button styles there read the font fields. createParticles needs groupParticleFront
 * and groupParticleBack to exist already. createTable lays out a right-hand panel holding a
 * question counter and a vertical scroll pane, wires a close image and an ad button, and ends by
 * loading a question set. Platform messages arriving through fromMainActivity either re-enable the
 * ad and remove-two-options buttons or start the option removal, gated by the twoOptionsRemoved
 * and readyToRemoveTwoOptions flags.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogQuizFinishedEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogShowAdEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;

import m7.ParticleEffectActor;

import p7.BaseState;

import s1.Color;
import s1.Texture;

import t1.BitmapFont;

import n1.Music;

import l7.ClickAnimation;

import n7.Tooltip;

import f7.AdsController;
import f7.IabInterface;
import f7.MyGdxGame;

import o7.FontFactory;

import b5.LogConfig;

public class EnglishQuiz extends BaseState implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {

    private Stage stage;
    private SkinEnglishQuiz mySkin;
    private Tooltip tooltipRemoveTwoOptions;
    private float width;
    private float height;
    private TextButton.TextButtonStyle textButtonStyleOption;
    private BitmapFont fontOptions;
    private BitmapFont fontOptionsLarger;
    private BitmapFont fontMedium16;
    private BitmapFont fontItalicSmall;
    private BitmapFont fontItalicMedium;
    private BitmapFont fontRegular;
    private BitmapFont fontRegularLarger;
    private BitmapFont fontRegular26;
    private BitmapFont fontBoldQuestion;
    private BitmapFont fontBoldQuestionLarger;
    private BitmapFont fontBoldQuestionLargerTablet;
    private BitmapFont fontQuestionBig;
    private BitmapFont fontYouWin;
    private BitmapFont fontYouGoodJob;
    private Image splash;
    private ParticleEffectActor particleQuizFinished;
    private ParticleEffectActor particleQuizBallonFinished;
    private ParticleEffectActor particleLoveFingers;
    private ParticleEffectActor particleRemoveTwoOptions;
    private Table tableQuestionPreview;
    private ScrollPane scrollQuestionPreview;
    /**
     * Only the value "0", compared ignoring case, gives the question label fontRegular in
     * createTable. Any other value gives fontYouGoodJob, so it has to be set before createTable
     * runs.
     */
    String largerFont = "0";
    /**
     * Created with the instance but left without a font until createTable assigns one from
     * largerFont.
     */
    Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
    private Label question;
    private Label questionBigPreview;
    private Label labYouWin;
    private Label labGoodJob;
    private Table tableQuestion;
    private ScrollPane scrollB;
    private Table mainTableA;
    private TextButton labelQuestionIndex;
    private Label labelPlayAudioSeeIamge;
    private Table containScrollChildTableC;
    private Table tableHelper;
    private ImageButton buttonShowAd_unused;
    private ImageButton buttonRemoveTwoOptions;
    private Group groupParticleFront;
    private Group groupParticleBack;
    /**
     * The ad button clears this before opening its dialog, so extra taps are ignored while the
     * dialog is up. Something outside this listener must set it back to true before the button
     * responds again.
     */
    private boolean allowAction = true;
    /**
     * Language index passed to textProvider.getText when the ad dialog text is chosen.
     */
    private int activeUILanguage = 0;
    private boolean disposing = false;
    /**
     * Checked by fromMainActivity. While it is true, message 8023 no longer re-enables the
     * buttons.
     */
    private boolean twoOptionsRemoved = false;
    /**
     * Checked by fromMainActivity. Message 8022 only starts animateOptionsAndRemoveThem while this
     * is true.
     */
    private boolean readyToRemoveTwoOptions = false;
    /**
     * Owned image texture. disposeImageTexture releases it and clears the reference.
     */
    private Texture currentTexture = null;

    private Music questionMusic;
    private ClickAnimation clickAnimationDisposable;

    private MessageDialogQuizFinishedEnglishQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogShowAdEnglishQuizDisposable dialogShowAdEnglishQuizDisposable;

    private Music soundtrack;
    private MyGdxGame mygdxgame;
    private IabInterface iabInterface;
    private AdsController adsController;

    /**
     * Every font is generated at a fixed pixel size from a bundled TTF and gets the same two setup
     * calls. Each of the fourteen fonts made here has a matching e() call in dispose, so a font
     * added here needs one there too.
     */
    public void createFonts() {
        fontOptions = FontFactory.generate(18, "ttf/Fredoka-Regular.ttf");
        fontOptions.c().a.q(2, 2);
        fontOptions.q.F = true;

        fontOptionsLarger = FontFactory.generate(20, "ttf/Fredoka-Regular.ttf");
        fontOptionsLarger.c().a.q(2, 2);
        fontOptionsLarger.q.F = true;

        fontMedium16 = FontFactory.generate(16, "ttf/Fredoka-Medium.ttf");
        fontMedium16.c().a.q(2, 2);
        fontMedium16.q.F = true;

        fontItalicSmall = FontFactory.generate(20, "ttf/Nunito-Italic.ttf");
        fontItalicSmall.c().a.q(2, 2);
        fontItalicSmall.q.F = true;

        fontItalicMedium = FontFactory.generate(22, "ttf/Nunito-Italic.ttf");
        fontItalicMedium.c().a.q(2, 2);
        fontItalicMedium.q.F = true;

        fontRegular = FontFactory.generate(22, "ttf/Fredoka-Regular.ttf");
        fontRegular.c().a.q(2, 2);
        fontRegular.q.F = true;

        fontRegularLarger = FontFactory.generate(24, "ttf/Fredoka-Regular.ttf");
        fontRegularLarger.c().a.q(2, 2);
        fontRegularLarger.q.F = true;

        fontRegular26 = FontFactory.generate(26, "ttf/Fredoka-Regular.ttf");
        fontRegular26.c().a.q(2, 2);
        fontRegular26.q.F = true;

        fontBoldQuestion = FontFactory.generate(22, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestion.c().a.q(2, 2);
        fontBoldQuestion.q.F = true;

        fontBoldQuestionLarger = FontFactory.generate(24, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLarger.c().a.q(2, 2);
        fontBoldQuestionLarger.q.F = true;

        fontBoldQuestionLargerTablet = FontFactory.generate(26, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLargerTablet.c().a.q(2, 2);
        fontBoldQuestionLargerTablet.q.F = true;

        fontQuestionBig = FontFactory.generate(30, "ttf/Fredoka-Regular.ttf");
        fontQuestionBig.c().a.q(2, 2);
        fontQuestionBig.q.F = true;

        fontYouWin = FontFactory.generate(80, "ttf/LuckiestGuy-Regular.ttf");
        fontYouWin.c().a.q(2, 2);
        fontYouWin.q.F = true;

        fontYouGoodJob = FontFactory.generate(30, "ttf/Fredoka-SemiBold.ttf");
        fontYouGoodJob.c().a.q(2, 2);
        fontYouGoodJob.q.F = true;
    }

    /**
     * Must run after both particle groups are assigned, or addActor is called on null and throws
     * NullPointerException.
     */
    public void createParticles() {
        particleQuizFinished = new ParticleEffectActor("particleffects/confettiEnglishQuiz.p");
        // All four effects start at (-10, -10), just outside the stage origin, until code moves
        // them to where they should play.
        particleQuizFinished.setPosition(-10, -10);
        particleQuizBallonFinished = new ParticleEffectActor("particleffects/englisQuizFinishedBallons.p");
        particleQuizBallonFinished.setPosition(-10, -10);
        particleLoveFingers = new ParticleEffectActor("particleffects/lovefingers.p");
        particleLoveFingers.setPosition(-10, -10);

        particleRemoveTwoOptions = new ParticleEffectActor("particleffects/englishQuizRemoveTwoOption.p");
        particleRemoveTwoOptions.setPosition(-10, -10);

        // Confetti, balloons and love fingers go in the front group and the remove-two-options
        // effect goes in the back group. Which one draws over the quiz panel depends on where each
        // group sits in the stage.
        groupParticleFront.addActor(particleQuizFinished);
        groupParticleFront.addActor(particleQuizBallonFinished);
        groupParticleFront.addActor(particleLoveFingers);

        groupParticleBack.addActor(particleRemoveTwoOptions);
    }

    //UI_ELEMENTS
    public void createTable() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // Tablets get the 30 px font for the big preview, other devices the 24 px one.
        labelStyle.a = mygdxgame.isTablet ? fontQuestionBig : fontRegularLarger;
        labelStyle.b = Color.e;
        questionBigPreview = new Label("question", labelStyle);
        // Centred horizontally using the label width measured at construction, 30 units above the
        // bottom. A later text change does not re-centre it.
        questionBigPreview.setPosition(width / 2f - questionBigPreview.getWidth() / 2f, 30);
        questionBigPreview.setTouchable(Touchable.disabled);
        questionBigPreview.g(true);

        Label.LabelStyle labelStyle1 = new Label.LabelStyle();
        labelStyle1.a = fontYouWin;
        labelStyle1.b = Color.e;
        labYouWin = new Label("You\nWin!", labelStyle1);
        labYouWin.setTouchable(Touchable.disabled);
        labYouWin.g(true);
        labYouWin.b(1);
        labYouWin.setColor(Color.i("f36c28"));
        labYouWin.setVisible(false);

        Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.a = fontYouGoodJob;
        labelStyle2.b = Color.e;
        labGoodJob = new Label("Good Job!", labelStyle2);
        labGoodJob.setTouchable(Touchable.disabled);
        labGoodJob.g(true);
        labGoodJob.setColor(Color.i);
        labGoodJob.b(1);
        labGoodJob.setVisible(false);

        // TEXT BUTTON OPTIONS
        textButtonStyleOption = new TextButton.TextButtonStyle();
        textButtonStyleOption.f = fontOptions;
        textButtonStyleOption.g = Color.i;
        textButtonStyleOption.a = mySkin.getSkin().r("englishQuizOptionDefault");
        textButtonStyleOption.e = mySkin.getSkin().r("englishQuizOptionTrue");

        Drawable splashRegion = MyGdxGame.skin.r("englishQuizSplash");
        splash = new Image(splashRegion);
        splash.setVisible(false);

        // SCROLL QUESTION PREVIEW

        tableQuestionPreview = new Table();
        ScrollPane.ScrollPaneStyle scrollBStylePreview = new ScrollPane.ScrollPaneStyle();
        scrollBStylePreview.a = MyGdxGame.skin.r("blank");
        scrollBStylePreview.b = MyGdxGame.skin.r("blank");
        scrollBStylePreview.c = MyGdxGame.skin.r("blank");
        scrollBStylePreview.d = MyGdxGame.skin.r("blank");
        scrollQuestionPreview = new ScrollPane(tableQuestionPreview, scrollBStylePreview);
        scrollQuestionPreview.setFlickScroll(true);
        scrollQuestionPreview.setCancelTouchFocus(false);
        scrollQuestionPreview.setSmoothScrolling(true);
        scrollQuestionPreview.setFadeScrollBars(true);
        scrollQuestionPreview.setScrollBarPositions(false, true);
        scrollQuestionPreview.setVariableSizeKnobs(false);
        scrollQuestionPreview.setScrollingDisabled(true, false);

        // Reads largerFont once here. Changing largerFont afterwards does not change this style
        // unless it is reassigned.
        labQuestionStyle.a = largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
        labQuestionStyle.b = Color.i;
        question = new Label("question", labQuestionStyle);
        question.g(true);

        TextButton.TextButtonStyle textButtonStyle = mySkin.getTextButtonStyle();
        labelQuestionIndex = new TextButton("1/2", textButtonStyle);
        labelQuestionIndex.getLabel().b(1);
        labelQuestionIndex.getLabelCell().o(-5, -5, -20, -5);

        Label.LabelStyle labelStyleAudio = new Label.LabelStyle();
        labelStyleAudio.a = fontMedium16;
        labelStyleAudio.b = Color.h;
        labelPlayAudioSeeIamge = new Label("(Listen to Audio)", labelStyleAudio);

        mainTableA = new Table();
        mainTableA.setBackground(mySkin.getEnglishQuizDialog());
        // Width is a share of the screen minus 40, and height leaves a margin top and bottom. For
        // example, on a phone at 800x480: 800*0.4-40 = 280 wide and 480-60 = 420 high. On a tablet
        // the share is 0.45 and the margin is 200.
        mainTableA.setSize(width * (mygdxgame.isTablet ? 0.45f : 0.4f) - 40, mygdxgame.isTablet ? height - (100 * 2f) : height - (30 * 2f));
        // Anchors the panel 20 units plus the screen margin from the right edge and centres it
        // vertically. With the phone numbers above the y position is 240-210 = 30.
        mainTableA.setPosition(width - mainTableA.getWidth() - 20 - MyGdxGame.getScreenMargin(), height / 2f - mainTableA.getHeight() / 2f);
        mainTableA.pad(5, 5, 10, 2);

        containScrollChildTableC = new Table();
        // The scroll content is 60 narrower than the panel, 220 in the phone example, and starts
        // as tall as the panel.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());

        tableQuestion = new Table();
        question.setWidth(tableQuestion.getWidth());

        ScrollPane.ScrollPaneStyle scrollBStyle = new ScrollPane.ScrollPaneStyle();
        scrollBStyle.a = MyGdxGame.skin.r("blank");
        scrollBStyle.b = MyGdxGame.skin.r("blank");
        scrollBStyle.c = MyGdxGame.skin.r("blank");
        scrollBStyle.d = MyGdxGame.skin.r("blank");

        // Only vertical scrolling is allowed, because setScrollingDisabled(true, false) locks the
        // x axis. The same configuration is used for the preview pane above.
        scrollB = new ScrollPane(containScrollChildTableC, scrollBStyle);
        scrollB.setFlickScroll(true);
        scrollB.setCancelTouchFocus(false);
        scrollB.setSmoothScrolling(true);
        scrollB.setFadeScrollBars(true);
        scrollB.setScrollBarPositions(false, true);
        scrollB.setVariableSizeKnobs(false);
        scrollB.setScrollingDisabled(true, false);


        Drawable closeRegion = MyGdxGame.skin.r("closeStoreButtonUp");
        Image closeButton = new Image(closeRegion);
        closeButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Requests an interstitial, then reloads the question set with false right away,
                // without waiting for the ad to close.
                adsController.showInterstitial(null);
                System.out.println("ad show");
                loadQuestionSet(false);
            }

        });

        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.a = MyGdxGame.skin.r("closeStoreButtonUp");
        imageButtonStyle.d = MyGdxGame.skin.r("closeStoreButtonUp");

        buttonShowAd_unused = new ImageButton(imageButtonStyle);
        buttonShowAd_unused.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Three guards run in order: no action may be in progress, the button must be
                // enabled, and an interstitial must be loaded. Any failing guard logs and returns
                // without changing state.
                if (!allowAction) {
                    LogConfig.logger.t("IAB", "!allowAction = FALSE");
                    return;
                }

                if (buttonShowAd_unused.isDisabled()) {
                    LogConfig.logger.t("IAB", "buttonShowAd.isDisabled()");
                    return;
                }

                if (!adsController.isInterstitialLoaded()) {
                    LogConfig.logger.t("IAB", "!adsController.isInterstitialLoaded(): FALSE ");
                    return;
                }
                allowAction = false;
                // Casts iabInterface to AndroidLauncher, so this throws ClassCastException if
                // another implementation is supplied. Users who have not purchased purchaseKey see
                // the englishQuizShowAd text; buyers see removeTwoOptionsPremium. The dialog is
                // opened with mode 2.
                dialogShowAdEnglishQuizDisposable.showDialog(mygdxgame.textProvider.getText(activeUILanguage, !((AndroidLauncher) iabInterface).iabHelper.isPurchased(mygdxgame.purchaseKey) ? "englishQuizShowAd" : "removeTwoOptionsPremium"), 2);
            }
        });

        // The button starts disabled when no interstitial is ready. fromMainActivity re-enables it
        // on message 8023.
        if (!adsController.isInterstitialLoaded()) {
            buttonShowAd_unused.setDisabled(true);
        }

        tableHelper = new Table();
        tableHelper.add(closeButton).n(10);
        tableHelper.add(buttonShowAd_unused).n(10);

        // The counter and the scroll pane are the two cells added to the panel here, in that
        // order.
        Cell cell = mainTableA.add(labelQuestionIndex);
        cell.y().u();

        Cell cell1 = mainTableA.add(scrollB);
        cell1.y().h();

        // Runs last because loading needs every widget above to exist.
        loadQuestionSet(false);
    }

    @Override
    public void dispose() {
        // Set first so that code running during teardown can see that disposal has begun.
        disposing = true;
        if (soundtrack != null) {
            // The soundtrack is stopped only when it exists and its n() check passes.
            if (soundtrack.n()) {
                soundtrack.stop();
            }
        }
        // Each font created in createFonts gets an e() call. A font that is still null here throws
        // NullPointerException, so createFonts must have run.
        this.fontOptions.e();
        this.fontOptionsLarger.e();
        this.fontRegular.e();
        this.fontRegularLarger.e();
        this.fontRegular26.e();
        this.fontBoldQuestion.e();
        this.fontBoldQuestionLarger.e();
        this.fontBoldQuestionLargerTablet.e();
        this.fontMedium16.e();
        this.fontItalicSmall.e();
        this.fontItalicMedium.e();
        this.fontQuestionBig.e();
        this.fontYouWin.e();
        this.fontYouGoodJob.e();
        clickAnimationDisposable.dispose();

        tooltipRemoveTwoOptions.dispose();

        particleQuizFinished.dispose();
        particleQuizBallonFinished.dispose();
        particleLoveFingers.dispose();
        particleRemoveTwoOptions.dispose();

        dialogQuizFinishedDisposable.dispose();
        dialogShowAdEnglishQuizDisposable.dispose();

        catIdleAtlas.e();
        catFunAtlas.e();
        catSadAtlas.e();
        catSingleFrameAtlas.e();
        anaIdleAtlas.e();
        anaFunAtlas.e();
        anaSadAtlas.e();
        anaSingleFrameAtlas.e();

        // Releases the current image texture, the option audios, and any question music before the
        // skin and assets go.
        disposeImageTexture();
        unloadOptionAudios();
        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.e();
        }

        mySkin.dispose();
        unloadAssets();
        // The stage is handled last, after everything that could still hold actors or resources on
        // it.
        stage.e();
    }

    public void disposeImageTexture() {
        // The reference is nulled after release, so a second call does nothing.
        if (currentTexture != null) {
            currentTexture.e();
            currentTexture = null;
        }
    }


    /**
     * Splits on "\n" and turns each line that has a colon into a DialogLine. Lines without a colon
     * are skipped, so an empty string yields an empty array.
     */
    public Array<DialogLine> extractDialogs(String str) {
        Array<DialogLine> dialogs = new Array<DialogLine>();
        String[] lines = str.split("\n");

        for (String line : lines) {
            // Only the first colon splits the line. For example, "Ana: time: 5" gives the name
            // "Ana" and the content "time: 5". Trimming also strips a trailing "\r" from CRLF
            // text.
            int colonIndex = line.indexOf(":");
            if (colonIndex != -1) {
                String name = line.substring(0, colonIndex).trim();
                String content = line.substring(colonIndex + 1).trim();
                dialogs.d(new DialogLine(name, content));
            }
        }
        return dialogs;
    }

    /**
     * Returns a two-element array: index 0 is the instruction block, or a marker, or "", and index
     * 1 is the remaining text.
     */
    public String[] extractInBlock(String text) {
        String[] result = new String[2];
        int startTag = text.indexOf("[in]");
        int endTag = text.indexOf("[/in]");

        // Only the first "[in]" and the first "[/in]" count. If the closing tag comes first, as in
        // "[/in]x[in]", the method falls through to the else branch.
        if (startTag != -1 && endTag != -1 && endTag > startTag) {
            // Extraer el bloque de texto entre [in] y [/in]
            result[0] = text.substring(startTag + 4, endTag).trim();

            // Eliminar el bloque entre [in] y [/in] del texto original
            String textWithoutBlock = (text.substring(0, startTag).trim() + "\n" + text.substring(endTag + 5).trim()).trim();
            result[1] = textWithoutBlock;
        } else {
            // Si no hay [in] y [/in], verificar si hay [instruction] y procesar el texto
            if (text.contains("[instruction]")) {
                result[0] = "[instruction]";
                result[1] = text;
            } else {
                result[0] = "";
                result[1] = text;
            }
        }

        return result;
    }

    @Override
    public void fromMainActivity(int msgType) {
        LogConfig.logger.t("IAB", "fromMainActivity: " + msgType);
        LogConfig.logger.t("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        LogConfig.logger.t("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: " + msgType);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);

        // Needs buttonRemoveTwoOptions to be assigned before this message arrives, or setDisabled
        // throws NullPointerException.
        if (msgType == 8023 && !twoOptionsRemoved) {
            LogConfig.logger.t("IAB", "fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);
            buttonShowAd_unused.setDisabled(false);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }

        // Starts the option removal only after readyToRemoveTwoOptions has been set. Without that
        // flag, message 8022 is only logged.
        if (msgType == 8022 && readyToRemoveTwoOptions) {
            LogConfig.logger.t("IAB", "fromMainActivity: asds22222 " + twoOptionsRemoved);
            animateOptionsAndRemoveThem(false);
        }

    }
}
