/*
 * A math quiz screen that loads and plays per-question audio, shows the question image with a
 * full-screen zoom preview, hides wrong answer options, resets saved chapter progress and plays
 * short effects from the game's sound assets. Most effect methods use the same three checks before
 * playing: the asset exists, a lookup returns non-null, then it is loaded. The allowAction flag
 * gates user input: it is cleared when quitting or when the enlarged image is tapped, and set
 * again when the zoom animation ends or the ad dialog appears. setImageTextureForPreview must run
 * before previewImage, because it builds biggerImage and fills groupBiggerImage, which the zoom
 * animates. loadQuestionSound fills questionMusic, which playQuestionAudio later plays.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.VerticalBarsActor;

import unnamed.ActorAlignX;
import unnamed.ActorGroup;
import unnamed.Actions;
import unnamed.AnaCharacterActor;
import unnamed.AssetChecker;
import unnamed.AssetContext;
import unnamed.AssetFactory;
import unnamed.AssetFileHandle;
import unnamed.AssetLocation;
import unnamed.BaseScreen;
import unnamed.BuilderSource;
import unnamed.ButtonTable;
import unnamed.CatCharacterActor;
import unnamed.ConstraintStyle;
import unnamed.Drawable3;
import unnamed.EmptyWidget;
import unnamed.GameStage;
import unnamed.ImageActor;
import unnamed.InputEvent;
import unnamed.Interpolation;
import unnamed.LabelButton;
import unnamed.MainScreen;
import unnamed.ObjectArray;
import unnamed.PanelStyles;
import unnamed.SdkRuntimeException;
import unnamed.SoundEffect2;
import unnamed.SoundImpl;
import unnamed.Soundtrack;
import unnamed.TextLabel;
import unnamed.TintedDrawable2;
import unnamed.TouchListener;
import unnamed.TransportContextLoader;
import unnamed.Vector2;
import unnamed.App;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Replaced with a new ImageActor on every call to setImageTextureForPreview, so outside
     * references to it go stale after the next question image loads.
     */
    public ImageActor biggerImage;

    /**
     * Set back to true by onShowAdDialog and at the end of the previewImage animation; set to
     * false by quitDialog and by tapping the enlarged image.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;

    // IMAGES + SOUND
    private ImageActor insertImageOrSound;
    /**
     * previewImage converts this widget's origin to stage coordinates and uses it as the start
     * point of the zoom animation.
     */
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    /**
     * Owned by loadQuestionSound, which stops and disposes any previous instance before replacing
     * it; null after a failed load, which makes playQuestionAudio show a not-found toast.
     */
    private Soundtrack questionMusic;
    private String oldSoundQuestionpath;
    /**
     * Cleared by resetChapter; resume restarts the soundtrack only while this is true.
     */
    private boolean quizFinish = false;
    private String activeLingua = "españa";
    private String cleanQuestion;
    /**
     * When false and an English texture was loaded, setImageTextureForPreview shows the _en image
     * instead of the base one.
     */
    private boolean mathInIndonesia = true;
    Vector2 stagePos = new Vector2();
    String activeGrade = "";
    private LastQuiz lastQuiz;
    private BuilderSource currentTexture = null;
    private BuilderSource currentTextureEN = null;
    /**
     * Target size of the zoomed image in previewImage; setImageTextureForPreview raises it to 700
     * by 400 on large screens and does not lower it again.
     */
    public float widthOfPreviewedImage = 525;
    public float heightfPreviewedImage = 300;
    private GameStage stage;
    private MainScreen mygdxgame;
    private SoundEffect2 click;
    private TextLabel question;
    private TextLabel questionBigPreview;
    private int lastQ;
    private ObjectArray<ButtonTable> optionContainer;
    private ObjectArray<LabelButton> options;
    private ObjectArray<String> mathLastQuiz;
    private int activeBab;
    private String mathGrade;
    private ActorGroup groupBiggerImage, howToGroup;
    private ImageActor blackBGPreviewImage;
    private ButtonTable tableQuestionPreview;
    private float width, height;
    private ImageActor closePreviewIcon;
    private PanelStyles scrollB, scrollQuestionPreview;
    private SoundEffect2 cluck;
    private VerticalBarsActor bars;
    private AnaCharacterActor anaActor;
    private CatCharacterActor catActor;
    private Soundtrack soundtrack;

    /**
     * The path joins the audio folder, the option name and whatever getAudioExtension returns, so
     * option "q3" gives quiz/math/optionAudios/q3 plus that extension. On success the slot shows
     * the white box and is named "audio"; on failure the error is logged and questionMusic and
     * oldSoundQuestionpath are left null.
     */
    public void loadQuestionSound(String option) {

        String path;

        // Stopping and disposing first keeps the earlier question's audio from playing on or
        // holding its resources once the field points elsewhere.
        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }

        path = "quiz/math/optionAudios/" + option + mygdxgame.getAudioExtension();
        try {

            questionMusic = App.audio.newMusic(new AssetFileHandle(App.assets.assetManager, path, AssetLocation.FileType.Internal));

            // When the audio finishes on its own, the bar animation started in playQuestionAudio
            // is stopped, so the bars move only while the sound plays.
            Soundtrack.CompletionListener completionListener = new Soundtrack.CompletionListener() {
                @Override
                public void onCompletion(Soundtrack music) {
                    bars.stop();
                }
            };

            ((SoundImpl) questionMusic).completionListener = completionListener;

            oldSoundQuestionpath = path;
            insertImageOrSound.setDrawable(mygdxgame.skin.getDrawable("boxWhite"));
            insertImageOrSound.setName("audio");

        } catch (SdkRuntimeException exception) {
            // The tinted drawable replaces the plain box so a failed slot looks different, and the
            // null questionMusic sends later taps to the toast branch.
            App.log.error("SoundLoader", "Failed to load sound: " + path, exception);
            System.out.println("SoundLoader: " + exception.getMessage());
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new TintedDrawable2(mygdxgame.skin.getRegion("boxWhite")));
        }

    }

    /**
     * Changes words in cleanQuestion to the regional word for the value of activeLingua, matched
     * without regard to case. Capitalised and lower-case forms are replaced separately because
     * replace is case-sensitive. For el_salvador, "Ana tiene 3 canicas y 2 plátanos" becomes "Ana
     * tiene 3 chibolas y 2 guineos". cleanQuestion must be non-null when a region matches; for
     * other regions it is left untouched and is not trimmed.
     */
    public void localizeVocabularyForRegion() {

        // CANICAS --> CHIBOLAS / METRAS / BOLITAS
        // PLATANOS --> GUINEOS

        if (activeLingua.equalsIgnoreCase("el_salvador")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Chibolas").replace("Canica", "Chibola").replace("canicas", "chibolas").replace("canica", "chibola").replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("venezuela")) {
           cleanQuestion = cleanQuestion.trim().replace("Canicas", "Metras").replace("Canica", "Metra").replace("canicas", "metras").replace("canica", "metra");
        }

        // Chile, Argentina and Uruguay share the same marble word and keep the word for banana.
        if (activeLingua.equalsIgnoreCase("chile") || activeLingua.equalsIgnoreCase("argentina") || activeLingua.equalsIgnoreCase("uruguay")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Bolitas").replace("Canica", "Bolita").replace("canicas", "bolitas").replace("canica", "bolita");
        }

        // Cuba, Puerto Rico and the Dominican Republic change only the banana word, while
        // el_salvador changes both words.
        if (activeLingua.equalsIgnoreCase("cuba")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("puerto_rico")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("dominican_republic")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

    }

    @Override
    public void onShowAdDialog() {
        // when the Watch Ad dialog is showed, allow actions again
        allowAction = true;
    }

    /**
     * Only the background soundtrack is paused here; questionMusic is left as it is.
     */
    @Override
    public void pause() {
        if (soundtrack != null && soundtrack.isPlaying()) {
            soundtrack.pause();
        }

    }

    /**
     * The slot snaps to 95% scale, grows back over 0.3 seconds and only then starts the audio, so
     * the tap feedback finishes before playback. The bars are stopped later by the completion
     * listener set in loadQuestionSound.
     */
    public void playQuestionAudio() {

        insertImageOrSound.addAction(Actions.sequence(
                Actions.scaleTo(.95f, .95f),
                Actions.scaleTo(1f, 1f, .3f, Interpolation.smooth),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (questionMusic != null) {
                            questionMusic.play();
                            bars.play();
                        } else
                            showToast(mygdxgame.strings.get(activeUILanguage, "fileNotFound"));
                    }
                })));
    }

    @Override
    public void playSound(float deltaTime) {

        // The xylophone note plays only if the asset exists, the lookup is non-null and the load
        // succeeds. It is played at 0.5 with deltaTime as the second argument; any failed check
        // means silence.
        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class)) {
            if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.audioManager.soundDescriptor) != null) {
                SoundEffect2 soundEffect2 = (SoundEffect2) AssetFactory.load(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class);
                soundEffect2.play(0.5f, deltaTime);
            }
        }

    }

    /**
     * A null effect is ignored. ANSWERED and FINISHED_QUIZ set volume on their loaded sound and play it;
     * CLUCKING plays the cluck sound directly.
     */
    @Override
    public void playSoundEffect(SoundEffect soundEffect) {

        System.out.println("play sound effect: " + soundEffect);
        if (soundEffect == null)
            return;

        switch (soundEffect) {
            case ANSWERED:
                // The pop sound is set to full volume each time before playing.
                if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class)) {
                    if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.audioManager.soundDescriptor) != null) {
                        SoundEffect2 soundEffect2 = (SoundEffect2) AssetFactory.load(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class);
                        soundEffect2.setVolume(1f);
                        soundEffect2.play();
                    }
                }
                break;


            case FINISHED_QUIZ:

                if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class)) {
                    if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.audioManager.soundDescriptor) != null) {
                        SoundEffect2 soundEffect2 = (SoundEffect2) AssetFactory.load(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class);
                        soundEffect2.setVolume(1f);
                        soundEffect2.play();
                    }
                }

                break;


            case CLUCKING:

                // Unlike the other cases, the cluck is played without an asset check, so the cluck
                // field must already hold a sound.
                this.cluck.play();
                break;


        }

    }

    /**
     * Volume is set to 0.3 before each play so the soundtrack stays quieter than the effects at
     * volume 1.
     */
    public void playSoundtrack() {

        if (soundtrack != null) {
            soundtrack.setVolume(0.3f);
            soundtrack.play();
        }

    }

    /**
     * The tool pop is played at 0.3, quieter than the answer pop in playSoundEffect.
     */
    public void playToolSound() {

        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class)) {
            if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.audioManager.soundDescriptor) != null) {
                SoundEffect2 soundEffect2 = (SoundEffect2) AssetFactory.load(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.audioManager.soundDescriptor, SoundEffect2.class);
                soundEffect2.setVolume(0.3f);
                soundEffect2.play();
            }
        }

    }

    /**
     * The image starts at the thumbnail's size and stage position, then grows to the preview size
     * centered 30 units above the middle. With a 1280 by 720 screen and a 525 by 300 preview it
     * ends at x 377.5 and y 240. The background fades to 0.85 at the same time, and input is
     * allowed again only after the close icon and text panel fade in.
     */
    public void previewImage() {

        // stagePos is reused across calls, so it is reset to the widget's local origin before the
        // in-place conversion to stage coordinates.
        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
        biggerImage.setPosition(stagePos.x, stagePos.y);
        // The background is made fully transparent first so the fade to 0.85 starts from nothing
        // rather than the 0.9 set in setImageTextureForPreview.
        blackBGPreviewImage.addAction(Actions.alpha(0f));

        groupBiggerImage.addAction(Actions.parallel(
                Actions.run(new Runnable() {
                    public void run() {
                        blackBGPreviewImage.addAction(Actions.fadeTo(.85f, 0.25f, Interpolation.easeOut));
                    }
                }),
                Actions.sequence(
                        Actions.visible(true),
                        Actions.delay(0f),


                        Actions.run(new Runnable() {
                            public void run() {
                                biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
                                biggerImage.setOrigin(1);
                                biggerImage.addAction(
                                        Actions.sequence(
                                                Actions.parallel(
                                                        Actions.sizeTo(widthOfPreviewedImage, heightfPreviewedImage, 0.25f, Interpolation.easeOut),
                                                        Actions.moveTo(width / 2f - widthOfPreviewedImage / 2f, height / 2f - heightfPreviewedImage / 2f + 30f, 0.25f, Interpolation.easeOut)
                                                ),

                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.fadeTo(1f, .1f, null)));
                                                        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.fadeTo(1f, .1f, null)));
                                                        allowAction = true;
                                                    }
                                                })

                                        ));

                                System.out.println("34d");

                            }
                        })))
        );

    }

    /**
     * Input is blocked before leaving so no further taps act on the quiz while returning to the
     * menu; the click plays only if loaded.
     */
    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        allowAction = false;
        if (click != null)
            click.play();
        backToMenu();
    }

    /**
     * Removes options whose inner widget name has a second '#'-separated field other than "0",
     * stopping once count reaches optionContainer.size minus 2. With names a#0, b#1, c#1 and d#1
     * in four containers, b and c are removed and a and d stay. Options tagged "0" are never
     * removed, and with fewer than 3 options nothing happens except a warning.
     */
    public void removeTwoOptions() {
        if (options.size < 3) {
            App.log.warn("IAB", "RETURN! options size is smaller than 3 " + options.size);
            return;
        }

        int count = 0;
        for (int i = 0; i < optionContainer.size; i++) {
            ButtonTable wrappedLabelButton = optionContainer.get(i);
            EmptyWidget stack = (EmptyWidget) wrappedLabelButton.getChild(0);
            // Every first-child name must contain '#' followed by text, or the index 1 access
            // throws.
            if (!stack.getName().split("#")[1].equalsIgnoreCase("0")) {
                System.out.println("Text: " + stack.getChild(0) + " -- Name: " + stack.getName() + " -- REMOVED");
                wrappedLabelButton.remove();
                count++;
                if (count >= optionContainer.size - 2)
                    break;
            }
            System.out.println("Text: " + stack.getChild(0) + " -- Name: " + stack.getName());

        }
    }

    @Override
    public void render() {
        // Actions run before drawing so each frame shows the state after that frame's animations.
        stage.act(App.graphics.deltaTime);
        stage.draw();

    }

    /**
     * Rewinds the current chapter to question 1 and saves that. For grade "1" and chapter 2 the
     * key is math_g1_bab2 and the saved value is math_g1_bab2_q1. All answer buttons are
     * re-enabled before the question set reloads, then the soundtrack stops and the victory panel
     * is hidden.
     */
    @Override
    public void resetChapter() {
        quizFinish = false;
        anaActor.reset();
        catActor.reset();

        lastQ = 1;
        final String mathLastQuiz_field = "math_g" + mathGrade + "_bab" + activeBab;

        MathLastQuizStore.updateEntry(mathLastQuiz, mathLastQuiz_field, mathLastQuiz_field + "_q" + lastQ);
        MathLastQuizStore.save(mathLastQuiz);

        for (LabelButton but : options) {
            but.setDisabled(false);
        }

        loadQuestionSet(false);

        stopSoundtrack();
        hideVictoryPanel();

    }

    /**
     * Only the first entry containing "math_" plus activeGrade is rewritten to question 1. The
     * match is on a substring, so grade "1" also matches an entry such as math_12_q4.
     */
    public void resetQuiz() {

        for (int i = 0; i < lastQuiz.lastQuizData.size; i++) {
            String s = (String) lastQuiz.lastQuizData.get(i);
            if (s.contains("math" + "_" + activeGrade)) {
                lastQuiz.lastQuizData.set(i, "math" + "_" + activeGrade + "_q1");
                break;
            }

        }

    }

    @Override
    public void resize(int width, int height) {
        stage.viewport.update(width, height);
    }

    /**
     * The soundtrack comes back only on the finished-quiz screen; during questions it stays off
     * after a resume.
     */
    @Override
    public void resume() {
        mygdxgame.audioManager.soundDescriptor.resumeAll();
        mygdxgame.audioManager.soundDescriptor.refresh();
        if (soundtrack != null && quizFinish)
            playSoundtrack();
    }


    /**
     * Builds the base texture from the quiz image folder, filePath and ".jpg", and an optional
     * "_en.jpg" variant, then shows one of them in the slot and in a new biggerImage. It also
     * sizes the enlarged image and its text panel, attaches the tap listeners and rebuilds
     * groupBiggerImage, which previewImage later animates.
     */
    public void setImageTextureForPreview(String filePath) {

        disposeImageTexture();

        if (mygdxgame.largeScreen) {
            widthOfPreviewedImage = 700;
            heightfPreviewedImage = 400;
        }

        Object defaultValue = BuilderSource.defaultValue;

        AssetFileHandle textureFileForImage = new AssetFileHandle(App.assets.assetManager, TransportContextLoader.joinStrings("quiz/math/images/", filePath, ".jpg"), AssetLocation.FileType.Internal);
        currentTexture = new BuilderSource(textureFileForImage, null, true);
        currentTexture.setFilter(2, 2);

        AssetFileHandle textureFileForImageEN = new AssetFileHandle(App.assets.assetManager, TransportContextLoader.joinStrings("quiz/math/images/", filePath, "_en.jpg"), AssetLocation.FileType.Internal);

        if (textureFileForImageEN.exists()) {   // avoids exception

            System.out.println("4d4 " + textureFileForImageEN.file.getName());

            try {

                System.out.println("34c3 " + textureFileForImageEN.file.getName());
                // The previous English texture is disposed only when a new English file exists and
                // is about to replace it.
                if (currentTextureEN != null) {
                    System.out.println("444cc " + textureFileForImageEN.file.getName());
                    currentTextureEN.dispose();
                }

                currentTextureEN = new BuilderSource(textureFileForImageEN, null, true);
                currentTextureEN.setFilter(2, 2);

            } catch (Exception e) {

                App.log.error("MathQuiz", "Failed to load currentTextureEN", e);
                System.out.println("Failed to load currentTextureEN: " + textureFileForImageEN.file.getName());
            }

        } else {
            System.out.println("4d433 failed does not exist currentTextureEN: " + textureFileForImageEN.file.getName());
        }

        if (currentTexture == null) {
            System.out.println("null123");
        }

        // The English image is chosen only when mathInIndonesia is false and currentTextureEN is
        // set; otherwise the base texture is used.
        if (!mathInIndonesia && currentTextureEN != null) {

            System.out.println("123 ENGLISH");
            insertImageOrSound.setDrawable(new TintedDrawable2(new Drawable3(currentTextureEN)));
            biggerImage = new ImageActor(currentTextureEN);

        } else {
            System.out.println("123 Indo");
            insertImageOrSound.setDrawable(new TintedDrawable2(new Drawable3(currentTexture)));
            biggerImage = new ImageActor(currentTexture);

        }

        // The name marks the slot as holding an image, in the same way loadQuestionSound names it
        // "audio".
        insertImageOrSound.setName("image");

        biggerImage.setOrigin(1);
        if (mygdxgame.largeScreen)
            biggerImage.setSize(840, 480);
        else
            biggerImage.setSize(525, 300);

        // The vertical position centers the image 40 units above the middle; with a 720-high
        // screen and a 300-high image, y is 250.
        biggerImage.setPosition(ActorAlignX.alignX(biggerImage, 2f, width / 2f), height / 2f - biggerImage.getHeight() / 2f + 40f);

        // LISTENER (PREVIEW IMAGE)
        insertImageOrSound.addListener(new TouchListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                // A tap that ends a pan, drag or fling of the scroll panel is ignored so scrolling
                // does not open the preview.
                if (scrollB.isPanning() || scrollB.isDragging() || scrollB.isFlinging()) {
                    return;
                }

                // The how-to panel counts as open when its x scale is 1, and it is closed before
                // the preview opens.
                if (howToGroup.getScaleX() == 1f)
                    hideHowTo();
                previewImage();

            }

        });

        biggerImage.addListener(new TouchListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Input stays blocked while the preview closes.
                allowAction = false;
                closeBiggerImagePreview();

            }

        });

        // The dark background covers the whole screen behind the enlarged image.
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setPosition(0, 0);

        questionBigPreview.setText(question.text);
        questionBigPreview.pack();

        // The text panel fills the space below the image minus a 20-unit gap. With the image at y
        // 250, the panel is 230 high and placed at y 0.
        scrollQuestionPreview.setSize(biggerImage.getWidth(), biggerImage.getY() - 20f);
        scrollQuestionPreview.setPosition(ActorAlignX.alignX(biggerImage, 2f, width / 2f), biggerImage.getY() - scrollQuestionPreview.getHeight() - 20f);

        // Clearing first keeps repeated calls from stacking several question labels in the table.
        tableQuestionPreview.clear();
        ConstraintStyle c = tableQuestionPreview.add(questionBigPreview);
        c.setHorizontal(scrollQuestionPreview.getWidth());
        c.flags = 10;
        c.setVerticalAlign();

        // Actors are added in drawing order, so the background is at the back and the text panel
        // is drawn on top.
        groupBiggerImage.clearChildren();
        groupBiggerImage.addActor(blackBGPreviewImage);
        groupBiggerImage.addActor(closePreviewIcon);
        groupBiggerImage.addActor(biggerImage);
        groupBiggerImage.addActor(scrollQuestionPreview);
        blackBGPreviewImage.addAction(Actions.alpha(0.9f));
        closePreviewIcon.setPosition(30f, height - closePreviewIcon.getHeight() - 30f);
    }


}
