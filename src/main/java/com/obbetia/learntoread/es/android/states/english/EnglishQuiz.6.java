/*
 * Builds the on-screen content for one English quiz question from the `questions` list and keeps
 * the per-question state that its touch listeners read. `loadQuestionSet` runs in a fixed order:
 * it leaves early while the splash is visible, then stops the previous sound, resizes the layout,
 * counts the question and may trigger an ad. After that it picks the entry at the 1-based
 * `quizActiveIndex`, strips markup tags from its text and adds any image or sound control. It then
 * builds one option button per choice, with an optional play button on top, and adds dialog lines
 * or plain question text and a hint. `allowAction`, `optionWithAudio`, `questionType` and
 * `currentQuestionHasBeenAnsweredCorrectly` are reset here and then read by the listeners it
 * attaches until the next load.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.english.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.VerticalBarsActor;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import p7.a_2;

/**
 * Besides extending `p7.a_2`, the class is the callback target for the three quiz dialog
 * interfaces it implements.
 */
public class EnglishQuiz
    extends a_2
    implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface
{

    /**
     * Resized and repositioned on every load, so its size follows `largerFont` and `mygdxgame.E0`
     * at that time rather than at creation.
     */
    private x_2 mainTableA;


    /**
     * Cleared on every load, then filled with the optional image or sound cell followed by either
     * the dialog table or the `question` text.
     */
    private x_2 tableQuestion;
    /**
     * Each load chooses among these fonts by the `largerFont` flag and `mygdxgame.E0`; the
     * question, option, dialog, speaker-name and hint styles each draw from a different subset.
     */
    private t1.c_2
        fontRegular,
        fontRegularLarger,
        fontRegular26,
        fontOptions,
        fontOptionsLarger,
        fontBoldQuestion,
        fontBoldQuestionLarger,
        fontBoldQuestionLargerTablet,
        fontItalicSmall,
        fontItalicMedium
        ;


    private SkinEnglishQuiz mySkin;

    private VerticalBarsActor bars;

    /**
     * Screen extents that `mainTableA` is sized and centred against.
     */
    private float width, height;

    /**
     * Replaced with a new instance on every load; its `d()` call runs after cancelled option
     * touches while the current question is not yet answered correctly.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> buttonGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowAd_unused;
    /**
     * Taken from position 0 of the active question's `choices` list, before the option buttons are
     * built.
     */
    private String correctAnswer;
    private h_2 howToGroup;
    private g_2 insertImageOrSound;
    private j_2 labelPlayAudioSeeIamge;
    /**
     * Shows the upper-cased grade, the 1-based index and `questions.r`.
     */
    private z_2 labelQuestionIndex;
    private z_2 optionLabel;
    private j_2 question;
    private boolean questionHasDialogues;
    /**
     * Stopped, passed through `e()` and set to null at the start of each load, so the previous
     * question's sound cannot carry over.
     */
    private n1.a_2 questionMusic;
    /**
     * "0" means the question text held no image or sound tag; otherwise it holds the type of the
     * last tag matched.
     */
    private String questionType;
    private c_2<QuizQuestion> questions;
    private m_2 scrollB;
    private l7.h_2 seabedOfflineAd;
    private g_2 splash;
    private z_2.a_2 textButtonStyleOption;
    private f7.b_2 iabInterface;
    private f7.f_2 mygdxgame;
    private f7.a_2 adsController;

    /**
     * Gate for answer taps. It is set true on each load and false just before `checkAnswer`, so
     * once an answer is taken, further option touches do nothing until the next load.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    private w_2 stackInsertImageOrSound = new w_2();
    private h_2 groupStackInsertImageOrSound = new h_2();
    private boolean twoOptionsRemoved = false;
    /**
     * Compared with `questionAsked` by modulo, so it counts questions, not seconds. With 4, the ad
     * branch can run on the 4th, 8th and 12th question.
     */
    public int adEverySeconds = 4;
    /**
     * Reset to false on each load; while it is false, cancelled option touches call
     * `buttonGroup.d()`.
     */
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;

    /**
     * Both flags are strings compared case-insensitively: "0" means the normal font size, and
     * `showInstruction` "1" enables the how-to animation.
     */
    String largerFont = "0";
    String showInstruction = "0";

    /**
     * Message keys for the fallback notice; one is picked by `o7.c_2.E` over the array length when
     * the ads controller checks fail.
     */
    private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};

    /**
     * Cleared at the very start of each load, before the splash check, then given one container
     * per option play button.
     */
    private c_2<com.badlogic.gdx.scenes.scene2d.ui.e_2> arrayContainerOverlayButton = new c_2();
    j_2.a_2 labQuestionStyle = new j_2.a_2();
    /**
     * 1-based position in `questions`; each lookup subtracts one.
     */
    int quizActiveIndex = 1;
    String activeQuestionCode = "";
    String activeGrade = "";
    /**
     * Counts loads that were not triggered with `isShowAd` true; drives the ad cadence.
     */
    public int questionAsked = 0;
    /**
     * Starts true on each load and is switched off by an options-audio-off marker, any
     * "optionsOff" text or a soundButOptionsOff tag. When false, no play buttons and no left tap
     * zone are used.
     */
    boolean optionWithAudio = true;
    /**
     * Read by position in each play button listener; positions at or beyond `optionAudios.r` show
     * a toast instead of playing.
     */
    public c_2<String> optionAudios = new c_2<>();
    private c_2<z_2>
            options;
    private x_2 containScrollChildTableC;
    private c_2<x_2>
            optionContainer
            ;


    /**
     * Builds the question area for the active question: its text, hint, dialogues,
     * answer options and the optional image or sound controls.
     */
     public void loadQuestionSet(boolean isShowAd) {
        // This runs before the splash check, so the overlay list is emptied even when the method
        // returns early.
        arrayContainerOverlayButton.clear();
        // While the splash is visible nothing else is touched, so the previous question stays on
        // screen with its state intact.
        if(splash.isVisible()) return;

        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.e();
            questionMusic = null;
        }

        // Worked example with `width` 1000, `height` 720, `E0` false and `largerFont` "0": the
        // width is 1000*0.4-40 = 360 and the height is 660. x = 1000-360-20-R(), and y = 360-330 =
        // 30, which centres it vertically.
        if (largerFont.equalsIgnoreCase("0")) {
            mainTableA.setSize(width *(mygdxgame.E0 ? 0.45f : 0.4f) - 40f , mygdxgame.E0 ? height  - 200f : height-60f);
            mainTableA.setPosition(width - mainTableA.getWidth() - 20f - mygdxgame.R(), (height/2f) - (mainTableA.getHeight()/2f));
        }
        else{
            mainTableA.setSize(width * (mygdxgame.E0 ? 0.45f : 0.47f) - 40f , mygdxgame.E0 ? height  - 200f : height-60f);
            mainTableA.setPosition(width - mainTableA.getWidth() - 20f - mygdxgame.R(), (height/2f) - (mainTableA.getHeight()/2f));
        }
        // The scroll child is kept 60 narrower than `mainTableA`; in the example above that gives
        // 300, and option and dialog widths below are derived from it.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60f, mainTableA.getHeight());

        // The media stack and group are emptied and `bars` is detached, so they can be rebuilt
        // below without keeping the previous question's actors.
        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();
        bars.remove();


        // With a larger font, `E0` picks `fontRegular26` for the question and `fontRegular` for
        // options. Otherwise it picks `fontRegularLarger` and `fontOptionsLarger`.
        labQuestionStyle.a = largerFont.equalsIgnoreCase("0")  ? fontRegular : (mygdxgame.E0 ? fontRegular26 : fontRegularLarger);
        labQuestionStyle.b = s1.a_2.i;
        textButtonStyleOption.f = largerFont.equalsIgnoreCase("0") ? fontOptions : (mygdxgame.E0 ? fontRegular : fontOptionsLarger);
        question.d(labQuestionStyle);
        currentQuestionHasBeenAnsweredCorrectly = false;
        // Reloads flagged with `isShowAd` do not count as a new question, so they neither advance
        // the ad cadence nor trigger it.
        if(!isShowAd) questionAsked++;

        // The ad branch runs only when the launcher's `a0.c(mygdxgame.c0)` check is false and the
        // count is a multiple of `adEverySeconds`. If `adsController.l()` and `q()` both hold,
        // `f(null)` is called; otherwise a localized fallback message goes to `seabedOfflineAd`,
        // using language 3 when it is active and 0 otherwise.
        if (!isShowAd && !((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0) && questionAsked % adEverySeconds == 0) {
            if (adsController.l() && adsController.q()) {
                adsController.f(null);
            } else {
                String offlineAdMessage = offlineMessage[o7.c_2.E(offlineMessage.length)];
                seabedOfflineAd.b(mygdxgame.O.a(activeUILanguage == 3 ? 3 : 0, offlineAdMessage));
            }
        }



        // Reopens answer taps for the new question.
        allowAction = true;
        PrintStream ps  = System.out;
        ps.println("--loadQuestionSet--: " + quizActiveIndex);

        containScrollChildTableC.clear();
        containScrollChildTableC.padTop(10f);
        tableQuestion.clear();
        // Per-question flags return to their defaults before the question text can change them.
        twoOptionsRemoved = false;
        optionWithAudio =true;


        // When the launcher check is true, the remove-two-options button is enabled and shown
        // through its premium variant. Otherwise enabling depends on `adsController.q()`, and the
        // button is only shown if it is not already visible.
        if(((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)){
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptionsPremium();
        }
        else {
            if(adsController.q()) buttonShowAd_unused.setDisabled(false);
            if(adsController.q()) buttonRemoveTwoOptions.setDisabled(false);
            if(!buttonRemoveTwoOptions.isVisible()) {
                if(adsController.q()) showButtonRemoveTwoOptions();
            }
        }

        // Caps `quizActiveIndex` at `questions.r` plus one; the index is then lowered by one for
        // each `get` call below.
        int lastQ = questions.r+1;
        if(quizActiveIndex > (lastQ) ){
            quizActiveIndex = lastQ;
        }

        activeQuestionCode = questions.get(quizActiveIndex - 1).code;
        String q_		= questions.get(quizActiveIndex - 1).question;

        // An options-audio-off marker in the raw text turns off the per-option play buttons for
        // this question.
        optionWithAudio =! containsOptionsAudioOff(q_);

        // Index 0 holds the hint, shown below the question only if non-empty; index 1 holds the
        // question body that the tags are stripped from.
        String[] hintsAndQuestion = extractInBlock(q_);
        String cleanQ = hintsAndQuestion[1];
                // Each tag form is removed in turn, e.g. "Who is it? [image: cat_1]" becomes "Who
                // is it?" after the trim. Curly double quotes are then replaced with straight
                // ones.
                String cleanQQ = cleanQ.replaceAll("\\[image:[^\\]]+\\]", "");
                String cleanQQQQ = cleanQQ.replaceAll("\\[sound:[^\\]]+\\]", "");
                String cleanQQQQQQ1 = cleanQQQQ.replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "");
                String cleanQQQQQQ = cleanQQQQQQ1.replaceAll("\\[optionsOff]", "");
                String cleanQQQQQQQQ = cleanQQQQQQ.replaceAll("\\[optionsAudioOff\\]", "");
                String cleanQQQQQQQQQQQ = cleanQQQQQQQQ.trim();
                String cleanQQQQQQQQQQQQQQQ = cleanQQQQQQQQQQQ.replaceAll("[\u201C\u201D]", "\"");
                String cleanQQQQQQQQQQQQQQQQQQQ = cleanQQQQQQQQQQQQQQQ.replaceAll("[\u201C\u201D]", "\\\\\"");

                String q = cleanQQQQQQQQQQQQQQQQQQQ.replace("\u201C", "\"").replace("\u201D", "\"");


            question.f(q);
            System.out.println("cleanQuestion: " + cleanQQQQQQQQ);

            // Example: grade "a1", index 3 and `questions.r` 20 display "A1 - 3/20".
            labelQuestionIndex.setText(activeGrade.toUpperCase() +" - " + quizActiveIndex + "/" + questions.r);
            correctAnswer = questions.get(quizActiveIndex - 1).choices.get(0);

            // Matches tags such as "[sound: dog_bark]", with group 1 as the type and group 2 as
            // the name. Names are limited to letters, digits and underscores, and the raw question
            // text, not the cleaned one, is scanned.
            Pattern p = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");
            // A plain substring test, so both "[optionsOff]" and a soundButOptionsOff tag switch
            // off option audio.
            if(questions.get(quizActiveIndex - 1).question.contains("optionsOff")) {
                optionWithAudio =false;
            }
            Matcher m = p.matcher(questions.get(quizActiveIndex - 1).question);



            // A fresh media actor per load, so listeners and drawables from the previous question
            // are not reused; `questionType` stays "0" unless a tag matches.
            insertImageOrSound = new g_2();
            insertImageOrSound.clearActions();
            insertImageOrSound.setName("");
            insertImageOrSound.clearListeners();
            questionType = "0";

            // With several tags, each is processed, but `questionType` ends as the type of the
            // last one.
            while (m.find()) {
                questionType = m.group(1);
                String name = m.group(2);

                ps.println("asss:name "+ name );
                ps.println("asss:type "+ questionType );

                // If the image cannot be set, a broken-image drawable and a file-not-found toast
                // take its place, so the layout still gets a media cell.
                if (questionType.equals("image")) {
                    try {
                        setImageTextureForPreview(name);
                    } catch (Exception e) {
                        System.out.println("Exception: " + e.getMessage());
                        insertImageOrSound.setDrawable(mygdxgame.M0.r("brokenImage"));
                        showToast(mygdxgame.O.a(activeUILanguage, "fileNotFound"));
                    }
                }
                else if(questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")){


                    if(questionType.equalsIgnoreCase("soundButOptionsOff")) {
                        optionWithAudio = false;
                        System.out.println("asdasdss yo");
                    }

                    loadQuestionSound(name);



                    // Tapping the sound control first hides the how-to when it is at full scale,
                    // then replays the question audio.
                    insertImageOrSound.addListener(new l2.e_2() {
                        public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);
                            // origin at the center
                            insertImageOrSound.setOrigin(1);
                            if(howToGroup.getScaleX() == 1){
                                hideHowTo();
                            }
                                playQuestionAudio();


                        }
                    });
                }
            }


            options	 					= new c_2();

            buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.b_2<>();

            buttonGroup.d = 1;
            buttonGroup.c = 0;
            buttonGroup.e = true;

            buttonGroup.d();

            System.out.println("question total: " + questions.r);
            System.out.println("quizActiveIndex: " + quizActiveIndex);

            // Each button is named with its raw choice plus "#" and its position, e.g. choice
            // "cat" at position 2 becomes "cat#2", while the displayed text comes from `o7.c_2.e`.
            for(int a = 0 ; a < questions.get(quizActiveIndex - 1).choices.r; a++){
                String myAnswerWithIndex = questions.get(quizActiveIndex - 1).choices.get(a);
                String myAnswer = o7.c_2.e(myAnswerWithIndex);

                optionLabel = new z_2(myAnswer, textButtonStyleOption);
                optionLabel.setName(myAnswerWithIndex + "#"+ a);


                    buttonGroup.a(optionLabel);


                j_2 myAnswerLabel = optionLabel.getLabel();
                myAnswerLabel.g(true);
                myAnswerLabel.b(8);
                optionLabel.setWidth(tableQuestion.getWidth());

                options.d(optionLabel);

                // The second padding value is 50 with option audio and 0 without, leaving room for
                // the play button that the 60-pixel tap zone in the listeners protects.
                options.get(a).getLabelCell().o(-5,optionWithAudio ? 50 : 0,-5,0);



                final z_2 finalOptionLabel = optionLabel;
                // `touchDown` returns `super.touchDown` on every path, so it never selects an
                // answer; its checks only log. Selection happens in `touchUp`.
                optionLabel.addListener(new l2.e_2(){
                    @Override
                    public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                        if(scrollB.isPanning() || scrollB.isDragging() || scrollB.isFlinging()) return super.touchDown(event, x, y, pointer, button);
                        System.out.println("allowAction000 = " + allowAction);
                        if (!allowAction){
                            System.out.println("touchDown allowAction 345 RETURN " + allowAction);
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (quizActiveIndex >= questions.r){
                            System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size " + allowAction);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                            // taps on the play button area at the left of the option are ignored
                            if (optionWithAudio && x <= 60) {
                                System.out.println("DOWN Tap ignored — x is " + x + " (must be > 50)");
                                return super.touchDown(event, x, y, pointer, button);
                            }







                        return super.touchDown(event, x, y, pointer, button);
                    }



                    @Override
                    public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);




                            // Order matters here. A pan resets the group unless the question is
                            // already answered correctly, a drag or fling simply ends, and a
                            // closed gate or a play-zone tap ends before `allowAction` is cleared.
                            // Only then is the answer checked.
                            if (scrollB.isPanning()) {
                                if (!currentQuestionHasBeenAnsweredCorrectly) buttonGroup.d();
                                return;
                            } else if (scrollB.isDragging() || scrollB.isFlinging()) {
                                return;
                            }
                            if (!allowAction) {
                                System.out.println("touchUp allowAction TGG RETURN " + allowAction);
                                return;
                            }

                            if (optionWithAudio && x <= 60) {
                                System.out.println("DOWN Tap ignored — x is " + x + " (must be > 50)");
                                if (!currentQuestionHasBeenAnsweredCorrectly) buttonGroup.d();
                                return;
                            }


                            System.out.println("yo: " + x);
                        System.out.println("allowAction = " + allowAction);
                        // The gate is closed before `checkAnswer`, so a quick second tap on
                        // another option is ignored until the next load reopens it.
                        allowAction = false;
                        checkAnswer(finalOptionLabel);
                    }
                });

            }



            // The audio names are read from the buttons after this call, so they follow the order
            // the buttons hold at that point.
            options.A();

            // Each button's text is cut at the first "#" and passed through `K0.h`; the resulting
            // names are loaded in button order into a four-slot array.
            String[] optionNames = new String[4];
            for (int opIndex = 0 ; opIndex < options.r ; opIndex++){
                String[] optionWithIndex = options.get(opIndex).getText().toString().split("#");
                String answer = (optionWithIndex[0]);
                optionNames[opIndex] = f7.f_2.K0.h(answer);
            }
            loadOptionAudios(optionNames);








            optionContainer = new c_2();

            // Media layout: a sound tag adds the control plus `bars` at 100x100. An image is
            // 200x200 when `E0` holds, and otherwise 100x100, or 120x120 with the larger font.
            if(!questionType.equalsIgnoreCase("0")) {

                System.out.println("type55bb5b: " + questionType);

                if(mygdxgame.E0){
                    if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                        stackInsertImageOrSound.add(insertImageOrSound);
                        stackInsertImageOrSound.add(bars);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);

                        groupStackInsertImageOrSound.setSize(100,100);
                    }
                    else{
                        stackInsertImageOrSound.add(insertImageOrSound);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                        groupStackInsertImageOrSound.setSize(200,200);
                    }

                }else {
                    if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                        System.out.println("fdf3ssw");
                        stackInsertImageOrSound.add(insertImageOrSound);
                        stackInsertImageOrSound.add(bars);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                        groupStackInsertImageOrSound.setSize(100, 100);
                    }
                    else{
                        System.out.println("fdf3w");
                        stackInsertImageOrSound.add(insertImageOrSound);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                        groupStackInsertImageOrSound.setSize(largerFont.equalsIgnoreCase("0" ) ? 100 : 120, !largerFont.equalsIgnoreCase("0") ? 120 : 100);
                    }
                }

                // The stack is matched to the group size, and the table cell below is given that
                // same width and height so it does not stretch.
                stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(), groupStackInsertImageOrSound.getHeight());

                com.badlogic.gdx.scenes.scene2d.ui.c_2 myCell;
                myCell = tableQuestion.add(groupStackInsertImageOrSound);
                myCell.z(groupStackInsertImageOrSound.getWidth());
                myCell.k(groupStackInsertImageOrSound.getHeight());
                myCell.o(10,20,10,20);
                myCell.u();

                // The caption follows `questionType`, one text for both sound tag forms and
                // another for image.
                if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    labelPlayAudioSeeIamge.f("(Listen to the audio)");
                }
                else if(questionType.equalsIgnoreCase("image")){
                    labelPlayAudioSeeIamge.f("(Look at the image)");
                }

            }


            System.out.println("hasQuestion: " + hasDialog(cleanQQQQQQQQ));

            x_2 table = new x_2();
            table.left();
            table.padTop(10);

            System.out.println("yeye largerFont: " + largerFont);

            j_2.a_2 labDialStyle = new j_2.a_2();
            labDialStyle.a = largerFont.equalsIgnoreCase("0" ) ? fontRegular : (mygdxgame.E0 ? fontRegularLarger : fontRegular26);
            labDialStyle.b = s1.a_2.i;

            j_2.a_2 labNameStyle = new j_2.a_2();
            labNameStyle.a = largerFont.equalsIgnoreCase("0" ) ? fontBoldQuestion : (mygdxgame.E0 ? fontBoldQuestionLargerTablet : fontBoldQuestionLarger);
            labNameStyle.b = labDialStyle.b;

            // Dialog lines are laid out three cells per line: name, a separate ":" label and the
            // wrapped text. Lines with an empty speaker still get the colon cell.
            questionHasDialogues = hasDialog(cleanQQQQQQQQ);
            if(questionHasDialogues){
                c_2<DialogLine> dialogs = extractDialogs(cleanQQQQQQQQ);
                float nameWidth = 0;

                // widest speaker name, used to size the dialog column
                for (DialogLine line : dialogs) {
                    j_2 name = new j_2(line.speaker.isEmpty() ? "" : (line.speaker + ":") ,labNameStyle);
                    name.b(10);
                    if (name.getWidth() > nameWidth) nameWidth = name.getWidth();
                    System.out.println("nameWidth: " + nameWidth + " : " + name.e);
                }

                for (DialogLine line : dialogs) {
                    j_2 name = new j_2(line.speaker.isEmpty() ? "" : line.speaker ,labNameStyle);
                    name.b(10);
                    j_2 dialog = new j_2(line.dialog,labDialStyle);
                    dialog.b(10);
                    dialog.g(true);


                    com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellA = table.add(name);
                    myCellA.q = 10;
                    myCellA.o(0,0,10,0);

                    myCellA = table.add(new j_2(":" , labNameStyle));
                    myCellA.q = 10;
                    myCellA.o(0,10,10,10);

                    myCellA = table.add(dialog);
                    myCellA.q = 10;
                    // Example: a scroll width of 300 and `nameWidth` of 80 give the dialog text
                    // 300-80-25 = 195.
                    myCellA.z(containScrollChildTableC.getWidth() - nameWidth - 25);
                    myCellA.o(0,0,10,0);
                    myCellA.u();



                }
            }

            System.out.println("questionHasDialogues: " + questionHasDialogues);

        // Either the dialog table or the plain `question` text is added, never both; the text
        // cell's `k` value is 30 only when there is no media cell above it.
        if(questionHasDialogues){
            tableQuestion.add(table);
        }else{
            com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellX = tableQuestion.add(question);
            myCellX.q = 8;
            myCellX.z(containScrollChildTableC.getWidth() - 0);
            myCellX.m = e0_2.g_2.b(0);
            myCellX.k = e0_2.g_2.b(questionType.equalsIgnoreCase("0"  ) ? 30 : 0);
            myCellX.m = e0_2.g_2.b(20);
            myCellX.u();


        }


            com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellX = containScrollChildTableC.add(tableQuestion);
            myCellX.m = e0_2.g_2.b(5);
            myCellX.u();

            // The hint uses the italic fonts and is placed after the question table, above the
            // options.
            if(!hintsAndQuestion[0].isEmpty()) {
                j_2.a_2 labHintStyle = new j_2.a_2();
                labHintStyle.a = largerFont.equalsIgnoreCase("0" ) ? fontItalicSmall : fontItalicMedium;
                labHintStyle.b = s1.a_2.i;

                j_2 hint = new j_2(hintsAndQuestion[0],labHintStyle);
                hint.b(10);
                hint.g(true);

                com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellXX = containScrollChildTableC.add(hint);
                myCellXX.i();
                myCellXX.q = 10;
                myCellXX.m = e0_2.g_2.b(20);

                myCellXX.u();
            }

            // Each option gets its own container sized to the scroll child, holding a stack with
            // the button and, when option audio is on, a play-button overlay.
            for(int u = 0 ; u < options.r ; u++) {

                optionContainer.d(new x_2());
                optionContainer.peek().setWidth(containScrollChildTableC.getWidth());

                final z_2 b= options.get(u);
                w_2 stackOption = new w_2();
                stackOption.add(b);
                stackOption.setName(b.getName());

                // ---------------------
                // Create Play Button
                // ---------------------
                if(optionWithAudio){
                    // The center origin set on the play button lets its action sequence run around
                    // the button's middle.
                    l2.h_2 buttonStyle = mySkin.getSkin().r("playOption");
                    final com.badlogic.gdx.scenes.scene2d.ui.h_2 playButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(buttonStyle);

                    playButton.setSize(45, 45);
                    playButton.setTransform(true);
                    playButton.setOrigin(1);
                    final int index = u;
                    playButton.addListener(new l2.e_2() {
                        @Override
                        public void clicked(i_2 event, float x, float y) {
                            if(howToGroup.getScaleX() == 1){
                                hideHowTo();
                            }
                            playButton.addAction(k2.a_2.B(
                                    k2.a_2.y(0.95f, 0.95f, 0f, h2.g_2.o),
                                    k2.a_2.y(1f, 1f, 0.4f, h2.g_2.u)
                            ));
                            // The asset path is "quiz/english/optionAudios/" plus the name plus
                            // `mygdxgame.I()`. Playback stops with a log if `r` returns null and
                            // plays at 1.0 only when `C` also holds for that path.
                            if (index <  optionAudios.r) {
                                if (mygdxgame.s.d.r(n1.b_2.class, "quiz/english/optionAudios/" + optionAudios.get(index) + mygdxgame.I()	) == null) {
                                    System.out.println("spound not loaded");
                                    return;
                                }
                                if (mygdxgame.s.d.C(n1.b_2.class, "quiz/english/optionAudios/" + optionAudios.get(index) + mygdxgame.I())) {
                                    ((n1.b_2) mygdxgame.s.d.r(n1.b_2.class, "quiz/english/optionAudios/" + optionAudios.get(index)  + mygdxgame.I())).h(1.0f);
                                }
                            } else {
                                showToast("No audio999");
                            }
                        }
                    });


                    // The container fills the stack and sits over the option button; its `n` value
                    // is 8, with 8 and 2 given to its `i` and `j` fields.
                    com.badlogic.gdx.scenes.scene2d.ui.e_2<com.badlogic.gdx.scenes.scene2d.ui.h_2> container = new com.badlogic.gdx.scenes.scene2d.ui.e_2<>(playButton);
                    container.setFillParent(true);
                    container.n = 8 ;
                    container.i = e0_2.g_2.b(8);
                    container.j = e0_2.g_2.b(2);


                    arrayContainerOverlayButton.d(container);

                    stackOption.addActor(container);
                }



                com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellK = optionContainer.peek().add(stackOption);
                myCellK.r = 1;
                myCellK.o = 1f;


                com.badlogic.gdx.scenes.scene2d.ui.c_2 myCellE = containScrollChildTableC.add(optionContainer.peek());
                myCellE.q = 8;
                myCellE.z(containScrollChildTableC.getWidth());
                myCellE.g();
                myCellE.m = e0_2.g_2.b(2);
                myCellE.u();

            }

            containScrollChildTableC.padBottom(20);
            // Each new question starts scrolled to the top, so a long previous list does not leave
            // the view partway down.
            scrollB.setScrollPercentY(0f);


            // Only image or sound questions with `showInstruction` "1" queue the sequence on
            // `howToGroup` that ends by calling `showHowTo`.
            if ((questionType.equalsIgnoreCase("soundButOptionsOff") || questionType.equalsIgnoreCase("sound") ||  questionType.equalsIgnoreCase("image")) && showInstruction.equalsIgnoreCase("1")) {
                howToGroup.addAction(k2.a_2.B(
                        k2.a_2.f(1f),
                        k2.a_2.w(new Runnable() {
                            public void run() {
                                showHowTo();
                            }
                        })
                ));
            }


            System.out.println("----questionType: " + questionType);
        }





}
