/*
 * Runs one English quiz screen: it loads each question's audio or image into the insert box, plays
 * sound effects and the soundtrack, opens an enlarged image preview, removes wrong options, resets
 * a chapter and places the main panel. The allowAction flag is shared state: quitting and closing
 * the preview set it false, and the preview's final step and the ad dialog callback set it back to
 * true. Loading audio or an image replaces the insert box's previewListener, so only the latest
 * media reacts to taps. setImageTextureForPreview must run before previewImage, because it builds
 * biggerImage and fills groupBiggerImage.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.VerticalBarsActor;

import unnamed.ah;
import unnamed.AnaCharacterActor;
import unnamed.be1;
import unnamed.AssetChecker;
import unnamed.BaseScreen;
import unnamed.e71;
import unnamed.ea0;
import unnamed.er0;
import unnamed.ew0;
import unnamed.fe1;
import unnamed.hi1;
import unnamed.hj1;
import unnamed.i4;
import unnamed.ij1;
import unnamed.CatCharacterActor;
import unnamed.k1;
import unnamed.kg0;
import unnamed.ld1;
import unnamed.li1;
import unnamed.o5;
import unnamed.pc0;
import unnamed.pf;
import unnamed.pn1;
import unnamed.py5;
import unnamed.ActorAlignX;
import unnamed.qb0;
import unnamed.rb0;
import unnamed.rd0;
import unnamed.rh1;
import unnamed.tz;
import unnamed.un0;
import unnamed.x3;
import unnamed.MainScreen;
import unnamed.AlignHelper;
import unnamed.y80;
import unnamed.AssetFactory;

public class EnglishQuizV2  extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface
        ,DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface{

    private MainScreen mygdxgame;
    private fe1 stage;
    /**
     * Container of the insert box; its corner in stage coordinates is where the enlarged preview
     * starts from.
     */
    private be1 stackInsertImageOrSound = new be1();
    private be1 mainStack;
    private kg0 question;
    private rh1 mainTableA;
    private qb0 insertImageOrSound;
    private rb0 buttonHome;
    private CatCharacterActor catActor;
    private AnaCharacterActor anaActor;
    private o5<hi1> options;
    private o5<rh1> optionContainer;
    private VerticalBarsActor bars;
    private e71 scrollB;
    /**
     * Input gate shared by the dialog callbacks, the quit path and the preview animation.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    private boolean quizFinish = false;
    private ea0 groupBiggerImage;
    private qb0 blackBGPreviewImage;
    public qb0 biggerImage;
    private qb0 closePreviewIcon;
    private kg0 questionBigPreview;
    private e71 scrollQuestionPreview;
    private rh1 tableQuestionPreview;
    /**
     * Reused point for coordinate conversion; previewImage resets it to 0,0 before each use so the
     * result is the container's own corner.
     */
    pn1 stagePos = new pn1();
    private float width;
    private float height;
    /**
     * Both flags hold "0" or "1" and are compared with equalsIgnoreCase in
     * setPanelSizeAndPosition.
     */
    String largerFont = "0";
    String panelOnTheLeft = "1";

    private int lastQ;
    private o5<String> englishLastQuiz;
    private String englishGrade;
    private int activeBab;
    private er0 questionMusic, soundtrack;
    private String oldSoundQuestionpath;

    private ld1 click, cluck;

    private li1 currentTexture = null;
    /**
     * Target size of the preview; it starts at 525 by 300 and becomes 700 by 400 on wide screens
     * in setImageTextureForPreview.
     */
    public float widthOfPreviewedImage = 525;
    public float heightfPreviewedImage = 300;

    private ea0 howToGroup;

    /**
     * Kept so the old tap handler can be removed before a new one is attached; otherwise each load
     * would add another handler and one tap would open the preview several times.
     */
    private ah previewListener;

    /**
     * Stops and releases any previous question audio and detaches the image preview handler, so an
     * audio question never opens the image preview.
     */
    public void loadQuestionSound(String filename) {
        if(questionMusic != null){
            questionMusic.stop();
            questionMusic.e();
            questionMusic = null;
        }
        if(previewListener != null){
            insertImageOrSound.removeListener(previewListener);
            previewListener = null;
        }

        // For example, filename "q1" with an audio extension of ".mp3" gives
        // "quiz/english/optionAudios/q1.mp3".
        String questionAudio = "quiz/english/optionAudios/" + filename + mygdxgame.getAudioExtension();
        try {
            questionMusic = py5.x.c(new x3(py5.z.c, questionAudio, tz.a.Internal));
            ((i4)questionMusic).u = new er0.a() {
                @Override
                public void onCompletion (er0 music) {
                    // Stops the bars animation started in playQuestionAudio when playback ends.
                    bars.stop();

                }
            };
            oldSoundQuestionpath = questionAudio;
            insertImageOrSound.setDrawable(mygdxgame.skin.r("boxWhite"));
            insertImageOrSound.setName("audio");
        } catch (y80 e) {
            py5.v.t("SoundLoader", "Failed to load sound: " + questionAudio, e);
            System.out.println("SoundLoader: " + e.getMessage());
            // On failure both music and path are cleared, so playQuestionAudio shows the
            // fileNotFound toast; the box name is not set to "audio" here and keeps its previous
            // value.
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new ij1(mygdxgame.skin.v("boxWhite")));
        }
    }

    @Override
    public void onShowAdDialog() {
        allowAction = true;
    }

    @Override
    public void pause() {
        if(soundtrack != null) {
            if(soundtrack.n())
                soundtrack.a();
        }
    }

    /**
     * The Runnable plays audio and starts the bars only when loadQuestionSound succeeded;
     * otherwise it shows a localized fileNotFound message.
     */
    public void playQuestionAudio() {
        insertImageOrSound.addAction(k1.C(
                (k1.x(0.95f, 0.95f)),
                (k1.y(1f, 1f, 0.3f, rd0.u)),
                (k1.w(new Runnable() {
                    @Override
                    public void run() {
                        if(questionMusic != null){
                            questionMusic.d();

                            bars.play();
                        }else {
                            showToast(mygdxgame.strings.get(activeUILanguage, "fileNotFound"));
                        }
                    }
                }))
        ));
    }

    @Override
    public void playSound(float repeat) {
        Class<ld1> soundEffecretClass = ld1.class;
        // The xylophone note plays only when the asset check passes and the lookup returns
        // non-null, so a missing sound is skipped silently; 0.5 and the caller's repeat value go
        // to the play call.
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/instruments/xylophone/c1"), mygdxgame.assets.descriptor, soundEffecretClass)) {
            if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/instruments/xylophone/c1"), mygdxgame.assets.descriptor) != null)
                ((ld1) AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/instruments/xylophone/c1"), mygdxgame.assets.descriptor, soundEffecretClass)).g(0.5f, repeat);
        }

    }

    public void playSoundtrack() {
        if(soundtrack != null) {
            soundtrack.l(0.3f);
            soundtrack.d();
        }
    }

    @Override
    public void playSoundEffect(SoundEffect effect) {
        System.out.println("play sound effect: " + effect);
        Class<ld1> soundTrackClass = ld1.class;
        if (effect != null) {
            // The case depends on the constant's ordinal: 0 plays cluck, 1 the chime, 2 the pop.
            // Null and any other ordinal play nothing, and reordering SoundEffect changes which
            // sound plays.
            switch (effect.ordinal()) {
                case 0:
                    cluck.d();
                    break;
                case 1:
                    if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/misc/chime"), mygdxgame.assets.descriptor, soundTrackClass)) {
                        if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/misc/chime"), mygdxgame.assets.descriptor) != null)
                            ((ld1) AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/misc/chime"), mygdxgame.assets.descriptor, soundTrackClass)).h(1);
                    }
                    break;
                case 2:
                    if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/pop"), mygdxgame.assets.descriptor, soundTrackClass)) {
                        if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/pop"), mygdxgame.assets.descriptor) != null)
                            ((ld1) AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/pop"), mygdxgame.assets.descriptor, soundTrackClass)).h(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void playToolSound() {
        Class<ld1> soundTrackClass = ld1.class;
        // Same guarded lookup as the other effects, played with the argument 0.3.
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/popLow"), mygdxgame.assets.descriptor, soundTrackClass)) {
            if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/popLow"), mygdxgame.assets.descriptor) != null)
                ((ld1) AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundsFolder()).append("/popLow"), mygdxgame.assets.descriptor, soundTrackClass)).h(0.3f);
        }

    }

    /**
     * Places biggerImage exactly over the insert box so the preview grows out of it, then runs the
     * animation chain with the black background.
     */
    public void previewImage() {

        stagePos.q = 0;
        stagePos.r = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());

        biggerImage.setPosition(stagePos.q, stagePos.r);

        blackBGPreviewImage.addAction(k1.c(0));
        groupBiggerImage.addAction(k1.p(
                k1.w(new Runnable() {
                    @Override
                    public void run() {
                        blackBGPreviewImage.addAction(k1.d(0.85f, 0.25f, rd0.o));
                    }
                }),
                k1.C(
                        k1.I(true),
                        k1.f(0),
                        k1.w(new Runnable() {
                            @Override
                            public void run() {
                                biggerImage.setSize(
                                        insertImageOrSound.getWidth(),
                                        insertImageOrSound.getHeight()
                                );
                                biggerImage.setOrigin(1);
                                biggerImage.addAction(k1.B(k1.p(
                                        k1.H(widthOfPreviewedImage,
                                                heightfPreviewedImage,
                                                0.25f, rd0.o),
                                        k1.o((width / 2) - (widthOfPreviewedImage / 2), ((height / 2) -  (heightfPreviewedImage / 2)) + 30, 0.25f, rd0.o)), k1.w(new Runnable() {
                                    @Override
                                    public void run() {
                                        closePreviewIcon.addAction(k1.B(k1.c(0.8f), k1.d(1f, 0.1f, null)));
                                        scrollQuestionPreview.addAction(k1.B(k1.c(0.8f), k1.d(1f, 0.1f, null)));
                                        // Re-enables input only once the chain reaches this last
                                        // step; the close handler on biggerImage disables it.
                                        allowAction = true;
                                    }
                                })));
                                System.out.println("34d");
                            }
                        })
                        )));
    }

    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        // Blocks further input before leaving; click is checked because it may not be set.
        allowAction = false;
        if(click!=null)
        click.d();
       backToMenu();
    }

    /**
     * Needs at least three options. Each container's first child carries a name whose part after
     * the first '#' is "0" for an option to keep; every other option is removed until removedCount
     * reaches optionContainer.r minus 2. A name without '#' throws ArrayIndexOutOfBoundsException.
     */
    public void removeTwoOptions(){
        if(options.r < 3){
            py5.v.s("IAB", "RETURN! options size is smaller than 3 " + options.r);
            return;
        }
        int removedCount = 0;
        for(int i=0;i<optionContainer.r;i++){
            // This local variable shadows the options field inside the loop.
            rh1 options = optionContainer.get(i);
            be1 itemContainer = (be1) options.getChild(0);
            String itemText = itemContainer.getName().split("#")[1];

            if(!itemText.equalsIgnoreCase("0")){
                System.out.println("Text: " + itemContainer.getChild(0) + " -- Name: " + itemContainer.getName() + " -- REMOVED");
                options.remove();
                removedCount++;

                // With four containers the loop returns after the second removal, since 2 >= 4 -
                // 2.
                if(removedCount >= optionContainer.r - 2){
                    return;
                }
            }
            System.out.println("Text: " + itemContainer.getChild(0) + " -- Name: " + itemContainer.getName());

        }
    }

    @Override
    public void render() {
        stage.c(py5.w.D);
        stage.u();
    }

    /**
     * Restarts the chapter at question 1 and saves that progress before reloading the questions.
     */
    @Override
    public void resetChapter() {
        quizFinish = false;

        anaActor.reset();
        catActor.reset();
        lastQ = 1;
        // For grade "2" and chapter 3 the key is "eng_g2_bab3" and the stored value
        // "eng_g2_bab3_q1".
        String curQuiz = "eng_g"+ englishGrade +"_bab" + activeBab;
        EnglishLastQuizStore.updateEntry(englishLastQuiz, curQuiz, curQuiz + "_q" + lastQ);
        EnglishLastQuizStore.save(englishLastQuiz);

        // Re-enables every option button that answering may have disabled.
        for ( hi1 opt:options ) {
            opt.setDisabled(false);
        }

        loadQuestionSet(false);
        stopSoundtrack();
        hideVictoryPanel();

    }

    @Override
    public void resize(int width, int height) {
        stage.r.a(width, height);
    }

    @Override
    public void resume() {
        mygdxgame.assets.descriptor.L();
        mygdxgame.assets.descriptor.p();

        // Restarts the soundtrack only when the quiz has finished, because the soundtrack is only
        // used after the quiz ends.
        if(soundtrack != null && quizFinish) {
            playSoundtrack();
        }

    }

    /**
     * Loads "quiz/english/images/" + file + ".jpg" as the question image and rebuilds the whole
     * preview group around it. The previous texture is disposed first so textures do not pile up
     * across questions.
     */
    public void setImageTextureForPreview(String file) {

        disposeImageTexture();

        if(mygdxgame.wideScreen) {
            widthOfPreviewedImage = 700f;
            heightfPreviewedImage = 400f;
        }

        li1 imagePreviewTexture = new li1(new x3(py5.z.c, "quiz/english/images/" + file + ".jpg", tz.a.Internal), null, true);
        currentTexture = imagePreviewTexture;
        currentTexture.q(2, 2);
        if(currentTexture == null) {
            System.out.println("null123");
        }
        insertImageOrSound.setDrawable(new ij1(new hj1(currentTexture)));

        insertImageOrSound.setName("image");

        // biggerImage is recreated on each call, so the close handler below is attached to the new
        // actor only.
        biggerImage = new qb0(currentTexture);
        biggerImage.setOrigin(1);
        if(mygdxgame.wideScreen){
            biggerImage.setSize(840, 480);
        }else{
            biggerImage.setSize(525, 300);
        }

        // Vertically centered and raised 40 units: with height 720 and a 300 high image, y = 360 -
        // 150 + 40 = 250.
        biggerImage.setPosition(ActorAlignX.centeredX(biggerImage, 2f, (width / 2)), (height / 2) - ((biggerImage.getHeight()) / 2) + 40);

        if(previewListener != null) insertImageOrSound.removeListener(previewListener);
        previewListener = new ah() {

            @Override
            public void touchUp(pc0 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Taps that end a scroll, drag or fling of scrollB are ignored, so scrolling over
                // the image does not open the preview.
                if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {

                    // A how-to panel at full scale is hidden first so it does not stay up behind
                    // the preview.
                    if(howToGroup.getScaleX() == 1) hideHowTo();
                    previewImage();

                }
            }
        };
        insertImageOrSound.addListener(previewListener);

        biggerImage.addListener(new ah() {
            @Override
            public void touchUp(pc0 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                allowAction = false;
                closeBiggerImagePreview();
            }
        });

        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setPosition(0, 0);

        questionBigPreview.f(question.e);
        questionBigPreview.pack();

        // The question scroll area fills the space under the image with a 20 unit gap: for an
        // image at y 250, height is 230 and y is 250 - 230 - 20 = 0.
        scrollQuestionPreview.setSize(biggerImage.getWidth(), biggerImage.getY() - 20);
        scrollQuestionPreview.setPosition(ActorAlignX.centeredX(biggerImage, 2f, width / 2), biggerImage.getY() - scrollQuestionPreview.getHeight() - 20);

        tableQuestionPreview.clear();


        pf preViewQuestionTextCell = tableQuestionPreview.add(questionBigPreview);
        preViewQuestionTextCell.z(scrollQuestionPreview.getWidth());
        preViewQuestionTextCell.q = 10;
        preViewQuestionTextCell.h();

        // Rebuilt on every load so children from the previous question do not remain.
        groupBiggerImage.clearChildren();
        groupBiggerImage.addActor(blackBGPreviewImage);
        groupBiggerImage.addActor(closePreviewIcon);
        groupBiggerImage.addActor(biggerImage);
        groupBiggerImage.addActor(scrollQuestionPreview);

        blackBGPreviewImage.addAction(k1.c(0.9f));

        closePreviewIcon.setPosition(30, height - closePreviewIcon.getHeight() - 30);
    }

    /**
     * Sizes the question panel from screen width and the largerFont flag, then positions it at the
     * left or right edge from panelOnTheLeft. createScene is called from the Runnable at the end
     * of the panel's action.
     */
    public void setPanelSizeAndPosition() {
        if(largerFont.equalsIgnoreCase("0")){
            mainStack.setOrigin(20);
            // Normal font uses 40% of the width on wide screens and 47% otherwise, minus 40, with
            // height reduced by 200 or 120.
            mainTableA.setSize(mygdxgame.wideScreen? width * 0.40f - 40 : width * 0.47f - 40, mygdxgame.wideScreen? height - 200 : height - 120);
        }else{
            mainStack.setOrigin(12);
            mainTableA.setSize(mygdxgame.wideScreen? width * 0.43f - 40: width * 0.47f - 40, mygdxgame.wideScreen? height - (buttonHome.getY() + buttonHome.getHeight()) - 80  : height - 120);
        }

        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        float minYRight = buttonHome.getY() + buttonHome.getHeight();
        float heightOfPanelRight = height - (buttonHome.getY() + buttonHome.getHeight())  ;
        // yPos is the middle of the area above the home button: with the button at y 20, height 80
        // and screen height 720 it is 100 + 620 / 2 = 410.
        float yPos = minYRight + ((heightOfPanelRight) / 2);
        if(panelOnTheLeft.equalsIgnoreCase("1")){
            mainStack.setOrigin(12);
            mainStack.addAction(k1.C(k1.o(30 + MainScreen.getMaxScreenDimension(), yPos - (mainStack.getHeight()/2), 0.5f,rd0.o),k1.f(0.4f), k1.w(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }else{
            mainStack.setOrigin(20);
            mainStack.addAction(k1.C(k1.o((width - 30) - MainScreen.getMaxScreenDimension() - mainTableA.getWidth(), yPos - (mainStack.getHeight()/2), 0.5f,rd0.o),k1.f(0.4f), k1.w(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }

        System.out.println("mainStack.getX(): " + mainStack.getX() );
    }

    /**
     * Queues ds = time / 0.03 random offsets, each within plus or minus amount on both axes, then
     * one last step back to the start; time 0.3 gives 10 offsets. The start is the position at
     * call time, so a shake begun during another move returns to that point.
     */
    public void shakeImage(rh1 _actor, float amount, float time){
        System.out.printf("shakeImage");
        int ds = (int)(time/0.03f);

        ew0 actions = k1.z();

        _actor.setOrigin(1);
        for(int i=0;i<ds;i++){
            float w = (un0.a_4.nextFloat() - 0.5f) * amount * 2;
            float h = (un0.a_4.nextFloat() - 0.5f) * amount * 2;
            actions.a(k1.o(_actor.getX() + w, _actor.getY() + h, 0.03f,null));
        }

        actions.a(k1.o(_actor.getX(), _actor.getY(), 0.03f,null));

        _actor.addAction(actions);
    }

}
