/*
 * Runs a math quiz screen: it loads and plays each question's spoken audio with an animated bars
 * actor, plays short sound effects and a soundtrack, enlarges the question image into a centered
 * preview, hides wrong options, swaps regional words in the question text, and restores or resets
 * progress from local files. loadQuestionSound and playQuestionAudio share questionMusic: the
 * first replaces it, the second plays it, and the completion listener stops the bars. allowAction
 * is set false by quitDialog and true after the ad dialog and after the preview animation.
 * resetChapter saves question 1 as the chapter's progress before reloading the question set.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.e0_2;
import com.badlogic.gdx.utils.q_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SoundEffect;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.VerticalBarsActor;
import h2.o_2;

import j7.d_2;

import l2.n_2;

/**
 * The implemented dialog and drawing-canvas interfaces let those components call back into this
 * screen for sounds, quitting, ads and resetting.
 */
public class MathQuiz extends p7.a_2  implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {


    /**
     * The "quiz_" prefix is stripped from this code before it is passed to getQuizIndexFor.
     */
    private final String questionCode;
    /**
     * After lastQuiz.txt is read, a value above 0 becomes the active question index; 0 or less
     * falls back to 1.
     */
    private final int lastQuestionIndex;
    private f7.f_2 mygdxgame;
    private String cleanQuestion;

    /**
     * Set false in quitDialog, and set true again in onShowAdDialog and when the preview animation
     * ends.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    private w_2 stackInsertImageOrSound = new w_2();
    private n1.a_2 questionMusic;
    private boolean quizFinish = false;
    /**
     * Compared case-insensitively in localizeVocabularyForRegion; the default value matches no
     * branch there, so the question text is left unchanged.
     */
    private String activeLingua = "espa\u00f1a";

    private LastQuiz lastQuiz;
    private int quizIndexFromFile;
    private float height;
    private float width;

    private c_2<String> mathLastQuiz;
    private d_2 catActor;
    private j7.b_2 anaActor;
    private VerticalBarsActor bars;
    private n1.b_2 click, cluck;
    private n1.a_2 soundtrack;

    o_2 stagePos = new o_2();
    private g_2 insertImageOrSound, blackBGPreviewImage, closePreviewIcon;
    public g_2 biggerImage;
    /**
     * Starts at 1 and is overwritten by loadUserAnswer from either the saved answers or
     * lastQuestionIndex.
     */
    int quizActiveIndex = 1;
    int lastQuizIndex = 0;
    private m_2 scrollQuestionPreview;
    /**
     * Holds the path of the last question audio that loaded, or null after a failed load.
     */
    private String oldSoundQuestionpath;
    private h_2 groupBiggerImage;

    private c_2<x_2> optionContainer;
    private c_2<z_2> options;
    private l_2 stage;
    private int lastQ;
    private int activeBab;
    private String mathGrade;

    public MathQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.activeBab = activeBab;
        this.mathGrade = mathGrade;
    }

    /**
     * Builds the path as folder, then parQFile, then the suffix from mygdxgame.I(); for example
     * parQFile "q5" gives "quiz/math/optionAudios/q5" followed by that suffix. A q_2 failure
     * leaves questionMusic null, so playQuestionAudio shows the fileNotFound toast instead of
     * playing.
     */
    public void loadQuestionSound(String parQFile) {

        // The previous track is stopped and released before it is replaced, so only one question
        // track is held at a time.
        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.e();
            questionMusic = null;
        }

        String path = "quiz/math/optionAudios/" + parQFile + mygdxgame.I();

        try {
            questionMusic = b5.b_2.t.c(new o1.g_2(b5.b_2.v.c, path, j1.c_2.a_2.Internal));
            // stop the bars animation when playback ends
            ((o1.k_2) questionMusic).u = new n1.a_2.a_3() {
                @Override
                public void onCompletion(n1.a_2 music) {
                    bars.stop();
                }
            };
            oldSoundQuestionpath = path;
            // Only the success path names the box "audio"; the failure path changes its drawable
            // but not its name.
            insertImageOrSound.setDrawable(mygdxgame.T.r("boxWhite"));
            insertImageOrSound.setName("audio");
        } catch (q_2 e) {
            b5.b_2.r.u("SoundLoader", "Failed to load sound: " + path, e);
            System.out.println("SoundLoader: " + e.getMessage());
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new n_2(mygdxgame.T.v("boxWhite")));
        }
    }

    private AnswerData userAnswerData;

    /**
     * Reads two local files on their own: user_answers.json sets the active index from saved
     * answers, then lastQuiz.txt fills lastQuiz.lastQuizData. A missing file is logged, and a read
     * error is caught and logged, so earlier field values stay in place.
     */
    public void loadUserAnswer() {
        o1.g_2 gfile = new o1.g_2(null, "quiz/math/user_answers.json", j1.c_2.a_2.Local);
        b5.b_2.r.t("IAB", "-- loadUserAnswer --");
        if (gfile.c()) {
            try {
                com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();
                json.b = null;
                userAnswerData = json.b(AnswerData.class, gfile);
                // One past userAnswerData.answers.q; for example, if q is 4, quizActiveIndex
                // becomes 5.
                quizActiveIndex = userAnswerData.answers.q + 1;
                System.out.println("index: " + quizActiveIndex);
                b5.b_2.r.t("IAB", "-- loadUserAnswer -- index: " + quizActiveIndex);
                e0_2.a_2 entries = userAnswerData.answers.e();
                while (entries.hasNext()) {
                    e0_2.b_2 entry = (e0_2.b_2) entries.next();
                }
            } catch (Exception e) {
                b5.b_2.r.u("IAB", "Failed to load existing user_answers.json", e);
            }
        } else {
            b5.b_2.r.t("IAB", "user_answers NOT EXIST");
        }


        o1.g_2 lastQuizFile = new o1.g_2(null, "quiz/math/lastQuiz.txt", j1.c_2.a_2.Local);
        if (lastQuizFile.c()) {
            try {
                String content = lastQuizFile.o(null);
                // Trimming first drops trailing blank lines, and the \r?\n split accepts both
                // Windows and Unix line endings.
                String[] lines = content.trim().split("\\r?\\n");

                for (String line : lines) {
                    // Each non-blank line is appended and the three index fields are recomputed,
                    // so the values left after the loop come from the last line; lastQuizIndex
                    // ends as the entry count after that last append.
                    if (!line.trim().isEmpty()) {
                        lastQuiz.lastQuizData.d(line.trim());
                        // update values
                        quizIndexFromFile = getQuizIndexFor(questionCode.replaceAll("quiz_", ""));
                        // For example, lastQuestionIndex 7 keeps index 7, while 0 resets it to 1.
                        quizActiveIndex = lastQuestionIndex > 0 ? lastQuestionIndex : 1;
                        lastQuizIndex = lastQuiz.lastQuizData.r;
                    }
                }

                b5.b_2.r.w("QuizLoader", "Loaded lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries:");
                c_2.b_2<String> lineIterator = lastQuiz.lastQuizData.iterator();
                while (lineIterator.hasNext()) {
                    String debugLine = lineIterator.next();
                    b5.b_2.r.w("QuizLoader", " -> " + debugLine);
                }

                // Throwing here sends an empty file to the same catch and log as a read failure.
                if (lastQuiz.lastQuizData.r == 0) {
                    throw new Exception("lastQuiz.txt is empty");
                }
            } catch (Exception e) {
                b5.b_2.r.u("QuizLoader", "Failed to read lastQuiz.txt, creating defaults", e);

            }

        } else {
            b5.b_2.r.w("QuizLoader", "lastQuiz.txt does not exist, creating defaults");

        }
    }

    /**
     * String.replace is case-sensitive, so capitalized and lowercase, singular and plural forms
     * are each listed. For example, with "venezuela" the text "Tengo 3 canicas" becomes "Tengo 3
     * metras". cleanQuestion must be non-null whenever a region matches, and each branch also
     * trims the text.
     */
    public void localizeVocabularyForRegion() {
        if (activeLingua.equalsIgnoreCase("el_salvador")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Chibolas").replace("Canica", "Chibola").replace("canicas", "chibolas").replace("canica", "chibola").replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }
        if (activeLingua.equalsIgnoreCase("venezuela")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Metras").replace("Canica", "Metra").replace("canicas", "metras").replace("canica", "metra");
        }
        // These three regions share one mapping, which changes only the marble words.
        if (activeLingua.equalsIgnoreCase("chile") || activeLingua.equalsIgnoreCase("argentina") || activeLingua.equalsIgnoreCase("uruguay")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Bolitas").replace("Canica", "Bolita").replace("canicas", "bolitas").replace("canica", "bolita");
        }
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

    /**
     * Re-enables user actions once the ad dialog has been shown.
     */
    @Override
    public void onShowAdDialog() {
        allowAction = true;
    }

    /**
     * The soundtrack is paused only when it exists and n() returns true; otherwise nothing
     * happens.
     */
    @Override
    public void pause() {
        if (soundtrack != null && soundtrack.n()) {
            soundtrack.a();
        }
    }


    /**
     * The Runnable is the last step in the chained actions on the box, so playback and the bars
     * start after the scale steps to 0.95 and back to 1. With no loaded track, a toast shows the
     * fileNotFound text for activeUILanguage.
     */
    public void playQuestionAudio() {
        insertImageOrSound.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.3f, h2.g_2.u), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                if (questionMusic != null) {
                    questionMusic.d();
                    bars.play();
                } else {
                    showToast(mygdxgame.O.a(activeUILanguage, "fileNotFound"));
                }

            }
        })));
    }


    /**
     * The xylophone "c1" sound is played only if both asset checks pass; 0.5 is passed as the
     * first argument and the caller's power as the second. The same path is rebuilt in a new
     * builder for each check.
     */
    @Override
    public void playSound(float power) {
        k1.c_2 assets = mygdxgame.s.d;
        StringBuilder path = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/instruments/xylophone/c1");
        if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
            k1.c_2 assets1 = mygdxgame.s.d;
            StringBuilder path1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/instruments/xylophone/c1");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, assets1) != null) {
                k1.c_2 assets2 = mygdxgame.s.d;
                StringBuilder path2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/instruments/xylophone/c1");
                ((n1.b_2) a2.a_2.e(mygdxgame, path2, assets2, n1.b_2.class)).g(0.5f, power);
            }
        }
    }


    /**
     * The effect is chosen by ordinal: 0 plays cluck, 1 the chime, 2 the pop, and any other value
     * nothing. Reordering the SoundEffect constants would change which sound plays.
     */
    @Override
    public void playSoundEffect(SoundEffect soundEffect) {
        System.out.println("play sound effect: " + soundEffect);

        if (soundEffect == null) {
            return;
        }

        // cluck must already be set before case 0 can run.
        switch (soundEffect.ordinal()) {
            case 0: {
                cluck.d();
                break;
            }
            case 1: {
                k1.c_2 assets = mygdxgame.s.d;
                StringBuilder path = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/chime");
                if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
                    k1.c_2 assets1 = mygdxgame.s.d;
                    StringBuilder path1 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/misc/chime");
                    if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, assets1) != null) {
                        k1.c_2 assets2 = mygdxgame.s.d;
                        StringBuilder path2 = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/misc/chime");
                        ((n1.b_2) a2.a_2.e(mygdxgame, path2, assets2, n1.b_2.class)).h(1f);
                    }
                }
                break;
            }
            case 2: {
                k1.c_2 assets = mygdxgame.s.d;
                StringBuilder path = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/pop");
                if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
                    k1.c_2 assets1 = mygdxgame.s.d;
                    StringBuilder path1 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/pop");
                    if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, assets1) != null) {
                        k1.c_2 assets2 = mygdxgame.s.d;
                        StringBuilder path2 = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/pop");
                        ((n1.b_2) a2.a_2.e(mygdxgame, path2, assets2, n1.b_2.class)).h(1f);
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Calls l(0.3f) before d() so the value is applied before playback; it does nothing when no
     * soundtrack is loaded.
     */
    public void playSoundtrack() {
        if (soundtrack != null) {
            soundtrack.l(0.3f);
            soundtrack.d();
        }
    }

    /**
     * Uses the same check-then-play pattern as playSoundEffect, with the "popLow" asset and 0.3 as
     * the argument.
     */
    public void playToolSound() {
        k1.c_2 assets = mygdxgame.s.d;
        StringBuilder path = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/popLow");
        if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
            k1.c_2 assets1 = mygdxgame.s.d;
            StringBuilder path1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/popLow");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, assets1) != null) {
                k1.c_2 assets2 = mygdxgame.s.d;
                StringBuilder path2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/popLow");
                ((n1.b_2) a2.a_2.e(mygdxgame, path2, assets2, n1.b_2.class)).h(0.3f);
            }
        }
    }


    /**
     * Target size of the enlarged image; previewImage centers it with these values.
     */
    public float widthOfPreviewedImage = 525;
    public float heightfPreviewedImage = 300;

    /**
     * Places biggerImage over the small box at the same size, fades the black background to 0.85,
     * then animates the image to the target size near the screen center. The close icon and the
     * scroll preview fade in only after the move finishes, and then actions are allowed again.
     */
    public void previewImage() {
        // stagePos is reused between calls, so it is zeroed before the box's local origin is
        // converted to stage coordinates.
        stagePos.q = 0;
        stagePos.r = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);

        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
        biggerImage.setPosition(stagePos.q, stagePos.r);
        blackBGPreviewImage.addAction(k2.a_2.b(0));

        groupBiggerImage.addAction(k2.a_2.p(k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                blackBGPreviewImage.addAction(k2.a_2.d(0.85f, 0.25f, h2.g_2.o));

            }
        }), k2.a_2.C(k2.a_2.I(true), k2.a_2.f(0), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
                biggerImage.setOrigin(1);
                // The target is centered and raised by 30; for example, with width 1280 and height
                // 720 it moves to x 377.5 and y 240.
                biggerImage.addAction(k2.a_2.B(k2.a_2.p(k2.a_2.H(widthOfPreviewedImage, heightfPreviewedImage, 0.25f, h2.g_2.o), k2.a_2.o((width / 2 - widthOfPreviewedImage / 2), (height / 2 - heightfPreviewedImage / 2) + 30, 0.25f, h2.g_2.o)), k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        // fade in the close icon and the question preview
                        closePreviewIcon.addAction(k2.a_2.B(k2.a_2.b(0.8f), k2.a_2.d(1f, 0.1f, null)));
                        scrollQuestionPreview.addAction(k2.a_2.B(k2.a_2.b(0.8f), k2.a_2.d(1f, 0.1f, null)));
                        // Unlock buttons after animation
                        allowAction = true;
                    }
                })));
                System.out.println("34d");
            }
        }))));
    }

    /**
     * Actions are blocked before going back to the menu, and the click is played only if that
     * sound is loaded.
     */
    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        allowAction = false;
        if (click != null) {
            click.d();
        }
        backToMenu();
    }

    /**
     * Needs at least three options. Each label holder's name must contain '#'. Options whose part
     * after '#' is not "0" are removed until the count reaches optionContainer.r minus 2; for
     * example, with four containers and a check that still sees four, two are removed and two
     * remain.
     */
    public void removeTwoOptions() {
        if (options.r < 3) {
            b5.b_2.r.t("IAB", "RETURN! options size is smaller than 3 " + options.r);
            return;
        }

        int counter = 0;

        for (int i = 0; i < optionContainer.r; ++i) {
            x_2 itemOpt = optionContainer.get(i);

            w_2 labelHolder = (w_2) itemOpt.getChild(0);

            // the part after '#' is "0" for the option that must stay
            if (!labelHolder.getName().split("#")[1].equalsIgnoreCase("0")) {
                System.out.println("Text: " + labelHolder.getChild(0) + " -- Name: " + labelHolder.getName() + " -- REMOVED");

                itemOpt.remove();

                counter++;

                if (counter >= (optionContainer.r - 2)) {
                    return;
                }
            }

            System.out.println("Text: " + labelHolder.getChild(0) + " -- Name: " + labelHolder.getName());
        }

    }


    /**
     * Passes b5.b_2.s.z to stage.c and then calls stage.u on every frame.
     */
    @Override
    public void render() {
        stage.c(b5.b_2.s.z);
        stage.u();
    }


    /**
     * Restarts the chapter: it clears quizFinish, resets the fields of both character actors,
     * saves question 1 as progress, re-enables every option, reloads the questions, stops the
     * soundtrack and hides the victory panel.
     */
    @Override
    public void resetChapter() {

        quizFinish = false;

        // Field a is copied into c, and d and f are cleared; the same reset is applied to catActor
        // below.
        anaActor.c = anaActor.a;
        anaActor.d = 0;
        anaActor.f = false;

        catActor.c = catActor.a;
        catActor.d = 0;
        catActor.f = false;

        lastQ = 1;

        // For example, mathGrade "2" and activeBab 3 give the key "math_g2_bab3" and the value
        // "math_g2_bab3_q1".
        String key = "math_g" + mathGrade + "_bab" + activeBab;
        String value = key + "_q" + lastQ;
        MathLastQuizStore.updateEntry(mathLastQuiz, key, value);

        // Saving right after the update makes the stored progress restart at question 1 before the
        // question set is reloaded.
        MathLastQuizStore.save(mathLastQuiz);

        // Options may have been disabled during play, so all are enabled again before the reload.
        c_2.b_2<z_2> optionIterator = options.iterator();
        while (optionIterator.hasNext()) {
            optionIterator.next().setDisabled(false);
        }

        loadQuestionSet(false);

        stopSoundtrack();

        hideVictoryPanel();
    }

}
