/*
 * Rebuilds the quiz screen for one question, taken from questionsBab at position lastQ.
 * loadQuestionSet stops the previous question's audio and counts the question toward the periodic
 * ad check. It then reads the entry at lastQ - 1, strips its bracketed media and option tags into
 * cleanQuestion, and lays out the parts in order: the media block, the question text or speaker
 * lines, an optional italic note, and one touchable row per choice. The choice at index 0 is kept
 * in correctAnswer. Option listeners set allowAction to false before calling checkAnswer, so only
 * one release is handled until the next call sets allowAction back to true. The method relies on
 * shared fields such as lastQ, questionType and optionWithAudio, and needs questionsBab to be
 * non-empty with lastQ at least 1.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.VerticalBarsActor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Quiz state that also receives callbacks from several dialog interfaces and from the drawing
 * canvas; the method shown here rebuilds its whole question layout each time it is called.
 */
public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private x_2 containScrollChildTableC;
    private x_2 mainTableA;
    private m_2 scrollB;
    private g_2 insertImageOrSound;
    private h_2 howToGroup;
    private j_2 question;
    /**
     * Answer-tap gate: set to true at every load and set to false as soon as an option release is
     * accepted, so later releases return early.
     */
    private boolean allowAction=true;
    private int activeUILanguage = 0;
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> buttonGroup;
    private z_2 optionLabel;
    private f7.a_2 adsController;
    private w_2 stackInsertImageOrSound = new w_2();
    private h_2 groupStackInsertImageOrSound = new h_2();
    private x_2 tableQuestion;
    private t1.c_2 fontRegularLarger;

    private f7.f_2 mygdxgame;
    private z_2.a_2 textButtonStyleOption;
    private com.obbetia.learntoread.es.android.states.mathQuiz.entities.BlackboardActor miniBoard;
    private t1.c_2 fontRegular;
    private t1.c_2 fontOptions;
    private float width;
    private boolean twoOptionsRemoved = false;
    private t1.c_2 fontOptionsLarger;
    private t1.c_2 fontRegular26;
    private t1.c_2 fontBoldQuestion;
    private t1.c_2 fontItalicSmall;
    private t1.c_2 fontBoldQuestionLarger;
    private j_2 labelPlayAudioSeeIamge;
    private t1.c_2 fontBoldQuestionLargerTablet;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowAd_unused;
    private f7.b_2 iabInterface;
    private t1.c_2 fontItalicMedium;
    private x_2 containScrollChildTableVictoryPanel;

    /**
     * Used as the divisor for questionAsked, so it counts questions, not seconds: with 4, the ad
     * branch runs when questionAsked is 0, 4, 8 and so on; a value of 0 would make the modulus
     * throw.
     */
    public int adEverySeconds = 4;
    private com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz mySkin;

    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    /**
     * Font switch: "0" picks the standard fonts, and any other value picks a larger set chosen by
     * mygdxgame.E0.
     */
    String largerFont = "0";
    /**
     * Only the value "1" lets media questions queue the how-to display at the end of a load.
     */
    String showInstruction = "0";
    private c_2<QuizQuestion> questionsBab;

    private l7.h_2 seabedOfflineAd;
    /**
     * Message keys for the fallback ad; one of them is picked by index through
     * o7.c_2.E(offlineMessage.length).
     */
    private String[] offlineMessage = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
    /**
     * Cleared at the start of each load and then refilled with one container per option that gets
     * a listen button.
     */
    private c_2<e_2> arrayContainerOverlayButton = new c_2<e_2>();

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private z_2 labelQuestionIndex;
    j_2.a_2 labQuestionStyle = new j_2.a_2();
    private int activeBab;
    int quizActiveIndex = 1;
    String activeQuestionCode = "";
    private String correctAnswer;
    /**
     * Incremented only by loads whose newQuestion argument is false, and read modulo
     * adEverySeconds.
     */
    public int questionAsked = 0;
    private c_2<z_2> options;

    private c_2<x_2> optionContainer;


    private String questionType;


    private String cleanQuestion;

    /**
     * One-based position of the current question in questionsBab; it is capped to the list size
     * before use.
     */
    private int lastQ;

    /**
     * Set to true at each load, then set to false by an optionsAudioOff or optionsOff marker or a
     * soundButOptionsOff tag; while false, no listen buttons are built.
     */
    boolean optionWithAudio = true;
    private n1.a_2 questionMusic;
    private VerticalBarsActor bars;
    private boolean questionHasDialogues;


    /**
     * Looked up by option position when a listen button is clicked; an index past its size shows a
     * toast instead of playing.
     */
    public c_2<String> optionAudios = new c_2<String>();

    /**
     * When newQuestion is false the question counts toward the ad interval; when it is true, the
     * counter stays as it is and the ad check still runs on its current value.
     */
    public void loadQuestionSet(boolean newQuestion) {

        System.out.println("--loadQuestionSet--: " + activeBab);

        // The overlay containers are rebuilt below for the new options, so the old ones must go
        // first.
        arrayContainerOverlayButton.clear();

        // Dispose music
        if (questionMusic != null) {
            // The previous question's audio is stopped and passed to e(), and the field is then
            // nulled so the next load skips this block.
            questionMusic.stop();
            questionMusic.e();
            questionMusic = null;
        }



        // Both containers are sized 60 narrower than mainTableA; later widths (question cell,
        // dialog column, option rows, image block) are read from containScrollChildTableC, so this
        // has to run before the layout is built.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());


        // The media stack and its group are emptied so the previous question's image or sound
        // actor does not stay in the layout.
        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();

        // bars is taken off its parent here and added back only for sound-type questions.
        bars.remove();

        // If largerFont is "0", fontRegular is used; otherwise E0 true gives fontRegular26 and E0
        // false gives fontRegularLarger.
        labQuestionStyle.a = largerFont.equalsIgnoreCase("0") ? fontRegular : mygdxgame.E0 ? fontRegular26 : fontRegularLarger;
        labQuestionStyle.b = s1.a_2.i;

        // Option fonts follow the same switch: fontOptions for "0", otherwise fontRegular when E0
        // is true and fontOptionsLarger when it is false.
        textButtonStyleOption.f = largerFont.equalsIgnoreCase("0") ? fontOptions : mygdxgame.E0 ? fontRegular : fontOptionsLarger;

        question.d(labQuestionStyle);


        currentQuestionHasBeenAnsweredCorrectly = false;

        // For example, two consecutive loads with false move questionAsked from 3 to 5.
        if (!newQuestion)
            questionAsked++;

        // This is the same a0.c(c0) check that later chooses showButtonRemoveTwoOptionsPremium;
        // when it is true, the whole ad step is skipped.
        if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {

            // With adEverySeconds 4, questionAsked 8 enters this branch and 9 does not; a counter
            // still at 0 also enters, because 0 % 4 is 0.
            if (questionAsked % adEverySeconds == 0) {


                // f(null) is called only when both l() and q() are true; otherwise the offline
                // fallback shows a localized message, looked up with language index 3 when
                // activeUILanguage is 0 and index 0 otherwise.
                if (adsController.l()&&adsController.q()){
                    adsController.f(null);
                }
                else {


                    seabedOfflineAd.b(mygdxgame.O.a(activeUILanguage == 0 ? 3 : 0,
                            offlineMessage[o7.c_2.E(offlineMessage.length)]));
                }
            }
        }


        // Taps are re-enabled for the new question, even if the previous one locked them.
        allowAction = true;


        System.out.println("--loadQuestionSet--: " + lastQ);

        // The scroll content and question table are emptied before the new rows are added, so the
        // rows of each load replace the previous ones.
        containScrollChildTableC.clear();
        containScrollChildTableC.padTop(10);
        tableQuestion.clear();

        twoOptionsRemoved = false;


        optionWithAudio = true;

        // lastQ is 1-based and indexed as lastQ - 1. It is capped at size, so the index never goes
        // past the last element (size 10 gives index 9); callers must keep lastQ at least 1.
        if (lastQ > questionsBab.r) {
            lastQ = questionsBab.r;
        }
        System.out.println("lastQ : " + lastQ);


        System.out.println("asdsa .size: " + questionsBab.r);

        // With an empty questionsBab, the cap above sets lastQ to 0 and this get(-1) fails, so
        // callers must provide at least one question.
        activeQuestionCode = questionsBab.get(lastQ - 1).code;
        System.out.println("activeBab: " + activeBab);
        System.out.println("activeQuestionCodeXXX: " + activeQuestionCode);

        String q=questionsBab.get(lastQ - 1).question;

        //for type: optionsOff or optionsAudioOff is disabled the component

        optionWithAudio= !containsOptionsAudioOff(q);


        // Index 1 holds the text that gets cleaned next; index 0, when it is non-empty, becomes
        // the italic label under the question.
        String[] extractedDataLess=extractInBlock(q);

        //remove optional: sound,image,optionOff or optionAudioOff
        cleanQuestion = extractedDataLess[1]
                .replaceAll("\\[image:[^\\]]+\\]", "")
                .replaceAll("\\[sound:[^\\]]+\\]", "")
                .replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "")
                .replaceAll("\\[optionsOff]", "")
                .replaceAll("\\[optionsAudioOff\\]", "");


        // Runs after cleanQuestion is built and before the text is handed to the question label.
        localizeVocabularyForRegion();
        // Normalize quotes and semicolons
        question.f (cleanQuestion.trim()

                .replaceAll("[“”]", "\"")
                .replaceAll("[“”]", "\\\\\"")
                .replace("“", "\"")
                .replace("”", "\"")
                .replace(";", ":"));

        String chapterWord = mygdxgame.O.a(activeUILanguage, "chapter");
        // For example, lastQ 2 in a list of 10 ends the label with " - 2/10".
        labelQuestionIndex.setText(toTitleWordWithSpace(chapterWord + activeBab) + " - " + lastQ + "/" + questionsBab.r);
        System.out.println(labelQuestionIndex.getText() +"- - - - - -");

        // The first choice is the correct answer
        correctAnswer = questionsBab.get(lastQ - 1).choices.get(0);

        // Add insert image / play audio
        Pattern pattern = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");



        // contains is case-sensitive, so a soundButOptionsOff tag (capital O) does not match here;
        // that tag turns off option audio inside the loop below.
        if (questionsBab.get(lastQ - 1).question.contains("optionsOff")) {
            optionWithAudio = false;

        }


        // The match runs on the raw question, because cleanQuestion has already had these tags
        // removed.
        Matcher matcher = pattern.matcher(questionsBab.get(lastQ - 1).question);



        // A fresh instance is created on every load, so listeners added for an earlier sound
        // question are not carried over.
        insertImageOrSound = new g_2();
        insertImageOrSound.clearActions();
        insertImageOrSound.setName("");
        insertImageOrSound.clearListeners();
        // "0" stands for "no media tag"; if several tags are present, the last match decides
        // questionType for the layout below.
        questionType = "0";
        while (matcher.find()) {

            questionType = matcher.group(1);
            String assetName = matcher.group(2);
            System.out.println("asss:name " + assetName);
            System.out.println("asss:type " + questionType);

            // If the image fails to load, a broken-image drawable is used instead and a localized
            // fileNotFound toast is shown, so the question still renders.
            if (questionType.equals("image")) {

                // Image
                try {
                    setImageTextureForPreview(assetName);


                } catch (Exception e) {
                    System.out.println("Exception: " + e.getMessage());
                    insertImageOrSound.setDrawable(f7.f_2.M0.r("brokenImage_wide"));

                    showToast(mygdxgame.O.a(activeUILanguage, "fileNotFound"));
                }


            } else if (questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")) {


                // This tag keeps the question's own sound but removes the per-option listen
                // buttons.
                if (questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    optionWithAudio = false;
                    System.out.println("asdasdss yo");
                }

                // Insert sound
                loadQuestionSound(assetName);


                // Tapping the media plays the question audio, first hiding the how-to when
                // howToGroup is at full scale (scaleX == 1).
                insertImageOrSound.addListener(new l2.e_2() {
                    @Override
                    public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        // 1 = center alignment
                        insertImageOrSound.setOrigin(1);

                        if (howToGroup.getScaleX() == 1)
                            hideHowTo();

                        playQuestionAudio();

                    }
                });


            }
        }


        // Options and their button group are rebuilt on every load, because each question has its
        // own choices.
        options = new c_2<>();
        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>();
        buttonGroup.d = 1;
        buttonGroup.c = 0;
        buttonGroup.e = true;
        buttonGroup.d();

        System.out.println("quizActiveIndex: " + quizActiveIndex);


        // Add options
        for (int i = 0; i < questionsBab.get(lastQ - 1).choices.r; i++) {

            String s = questionsBab.get(lastQ - 1).choices.get(i);
            // s keeps the raw choice for the actor name, while the displayed text comes from
            // o7.c_2.e(s).
            final String optionLabelText = o7.c_2.e(s);

            optionLabel = new z_2(optionLabelText, textButtonStyleOption);
            final z_2 finalOptionLabel = optionLabel;
            // The name is the raw choice plus "#" and its index (for example "12#0" for a first
            // choice "12"), so two identical choices still get different names.
            optionLabel.setName(s + "#" + i);
            buttonGroup.a(optionLabel);
            j_2 labelOption = optionLabel.getLabel();
            labelOption.g(true);

            labelOption.b(8);


            // Each option starts as wide as tableQuestion; the row cell later sets its final
            // width.
            optionLabel.setWidth(tableQuestion.getWidth());
            options.d(optionLabel);
            options.get(i).getLabelCell().o(-5, 0, -5, 0);


            // touchDown returns the super result on every branch, so pressing never checks an
            // answer; only the release can.
            optionLabel.addListener(new l2.e_2() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {

                    if (scrollB.isPanning() || scrollB.isDragging() || scrollB.isFlinging()) {



                        return super.touchDown(event, x, y, pointer, button);
                    }
                    System.out.println("allowAction000 = " + allowAction);
                    if (!allowAction) {
                        System.out.println("touchDown allowAction 345 RETURN " + allowAction);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    if (lastQ >= questionsBab.r) {
                        System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size " + allowAction);
                        return super.touchDown(event, x, y, pointer, button);
                    } else {
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }

                @Override
                public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // A release while scrolling answers nothing: if the question is not yet
                    // answered correctly, buttonGroup.d() is called instead.
                    if (scrollB.isPanning()) {
                        if (currentQuestionHasBeenAnsweredCorrectly) {

                            return;
                        } else {

                            buttonGroup.d();
                        }
                    } else if (!scrollB.isDragging() && !scrollB.isFlinging()) {
                        if (!allowAction) {
                            System.out.println("touchUp allowAction TGG RETURN " + allowAction);
                            return;
                        }
                        System.out.println("yo: " + x);
                        System.out.println("allowAction = " + allowAction);
                        // The lock is set before checkAnswer, so a quick second release on another
                        // option hits the allowAction check and returns.
                        allowAction = false;
                        checkAnswer(finalOptionLabel);
                    } else {

                        return;

                    }


                }
            });
        }


        options.A();


        // Sized for at most four options; each entry is the option's display text before any '#',
        // passed through K0.h.
        String[] optionsTexts = new String[4];

        for (int i = 0; i < options.r; i++) {


            String[] part = options.get(i).getText().toString().split("#");
            optionsTexts[i] = f7.f_2.K0.h(part[0]);
        }

        int size = options.r;
        // The remove-two-options button applies only to questions with more than two choices; with
        // two or fewer it is hidden.
        if (size > 2) {
            System.out.println("options sizeXX: " + options);
            // On the premium path the button is always enabled; otherwise it is enabled and shown
            // only when adsController.q() is true, and shown only if it is not already visible.
            if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                buttonRemoveTwoOptions.setDisabled(false);
                showButtonRemoveTwoOptionsPremium();
            } else {

                if (adsController.q()) {
                    buttonShowAd_unused.setDisabled(false);
                }
                if (adsController.q()) {
                    buttonRemoveTwoOptions.setDisabled(false);
                }

                if (!buttonRemoveTwoOptions.isVisible()) {
                    if (adsController.q()) {
                        showButtonRemoveTwoOptions();
                    }
                }
            }


        } else {
            buttonRemoveTwoOptions.setVisible(false);
        }


        // Option audio names are derived from the option texts collected above, in the same order
        // as options.
        loadOptionAudios(optionsTexts);

        optionContainer = new c_2<x_2>();
        // The media block is built only when a tag matched; questionType "0" skips it.
        if (!questionType.equalsIgnoreCase("0")) {


            System.out.println("type55bb5b: " + questionType);

            // Both E0 branches give the same layout: sound types stack the media with bars in a
            // 175 by 100 box, and images take the full content width.
            if (mygdxgame.E0) {


                if (questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {

                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);

                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize( 175, 100);


                } else {
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    // Images keep a 1.75 ratio: with a content width of 700, the box is 700 by
                    // 400.
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), containScrollChildTableC.getWidth() / 1.75f);

                }
            }


            else if (questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {

                //Add sound image and sound waves
                System.out.println("fdf3ssw");
                stackInsertImageOrSound.add(insertImageOrSound);

                stackInsertImageOrSound.add(bars);


                groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                groupStackInsertImageOrSound.setSize( 175, 100);

            }


            else {

                System.out.println("fdf3w");
                stackInsertImageOrSound.add(insertImageOrSound);

                groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), containScrollChildTableC.getWidth() / 1.75f);

            }



            // The stack is sized to match its group so the question cell below can reserve exactly
            // that space.
            stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(), groupStackInsertImageOrSound.getHeight());
            com.badlogic.gdx.scenes.scene2d.ui.c_2<h_2> cc = tableQuestion.add(groupStackInsertImageOrSound);
            cc.z(groupStackInsertImageOrSound.getWidth());
            cc.k(groupStackInsertImageOrSound.getHeight());
            cc.o(10, 0, 10, 0);
            cc.u();

            // The hint text depends on the media type; other tags leave the label as it was.
            if (questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff"))
                labelPlayAudioSeeIamge.f("(Listen to the audio)");
            else if (questionType.equalsIgnoreCase("image"))
                labelPlayAudioSeeIamge.f("(Look at the image)");


        }


        System.out.println("hasQuestion: " + hasDialog(cleanQuestion));
        System.out.println("containScrollChildTableC: " + containScrollChildTableC.getWidth());

        // Holds the speaker lines when the question is written as a dialogue, in three columns per
        // line: name, colon, text.
        final x_2 finalOptionContainer3 = new x_2();
        finalOptionContainer3.left();
        finalOptionContainer3.padTop(10);

        System.out.println("yeye largerFont: "+largerFont);
        j_2.a_2 defaultLabelStyle;
        defaultLabelStyle = new j_2.a_2();
        // This mapping differs from the one used for the question label: for a non-"0" largerFont,
        // E0 true selects fontRegularLarger and E0 false selects fontRegular26.
        defaultLabelStyle.a = largerFont.equalsIgnoreCase("0") ? fontRegular : mygdxgame.E0 ? fontRegularLarger : fontRegular26;
        defaultLabelStyle.b = s1.a_2.i;
        j_2.a_2 nameLabelStyle = new j_2.a_2();
        nameLabelStyle.a = largerFont.equalsIgnoreCase("0") ? fontBoldQuestion : mygdxgame.E0 ? fontBoldQuestionLargerTablet : fontBoldQuestionLarger;
        nameLabelStyle.b = defaultLabelStyle.b;
        boolean hasQuestion = hasDialog(cleanQuestion);

        questionHasDialogues = hasQuestion;
        if (questionHasDialogues) {

            c_2<DialogLine> dialogs = extractDialogs(cleanQuestion);

            // First pass: find the widest speaker label so the text column can take the remaining
            // width.
            float nameWidth = 0;
            c_2.b_2 it = dialogs.iterator();
            while (it.hasNext()) {
                DialogLine dialog = (DialogLine) it.next();

                // The measured string includes a trailing colon, while the second pass adds the
                // name and a separate ":" label.
                j_2 nameLabel = new j_2(dialog.speaker.isEmpty() ? "" : dialog.speaker + ":", nameLabelStyle);
                nameLabel.b(10);

                if (nameLabel.getWidth() > nameWidth)
                    nameWidth = nameLabel.getWidth();

                System.out.println("nameWidth: " + nameWidth + " : " + nameLabel.e);
            }

            it = dialogs.iterator();
            while (it.hasNext()) {
                DialogLine dialog = (DialogLine) it.next();

                String name = dialog.speaker.isEmpty() ? "" : dialog.speaker;
                j_2 nameLabel = new j_2(name, nameLabelStyle);
                nameLabel.b(10);


                String dialogText = dialog.dialog;
                j_2 dialogLabel = new j_2(dialogText, defaultLabelStyle);
                dialogLabel.b(10);
                dialogLabel.g(true);


                com.badlogic.gdx.scenes.scene2d.ui.c_2<j_2> cc = finalOptionContainer3.add(nameLabel);
                cc.q = 10;
                cc.o(0, 0, 10, 0);

                com.badlogic.gdx.scenes.scene2d.ui.c_2<j_2> cc1 = finalOptionContainer3.add(new j_2(":", nameLabelStyle));
                cc1.q = 10;
                cc1.o(0, 10, 10, 10);

                com.badlogic.gdx.scenes.scene2d.ui.c_2<j_2> cc2 = finalOptionContainer3.add(dialogLabel);
                cc2.q = 10;
                // The text column width is the content width minus the widest name minus 25; for
                // example, 640 - 115 - 25 gives 500.
                cc2.z((containScrollChildTableC.getWidth() - nameWidth) - 25);
                cc2.o(0, 0, 10, 0);
                cc2.u();
            }

        }


        System.out.println("questionHasDialogues: " + questionHasDialogues);
        // A dialogue replaces the plain question label; only one of the two is added to
        // tableQuestion.
        if (questionHasDialogues) {

            tableQuestion.add(finalOptionContainer3);

        } else {
            com.badlogic.gdx.scenes.scene2d.ui.c_2<j_2> questionCell= tableQuestion.add(question);
            questionCell.q = 8;
            questionCell.z((containScrollChildTableC.getWidth()) - 0);

            questionCell.m = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(0);
            // k gets 30 when there is no media block above the text and 0 when there is one.
            questionCell.k = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(questionType.equalsIgnoreCase("0") ? 30 : 0);

            questionCell.m = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(20);

            questionCell.u();

        }

        com.badlogic.gdx.scenes.scene2d.ui.c_2<x_2> cc2 = containScrollChildTableC.add(tableQuestion);
        cc2.m = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(5);
        cc2.u();

        // The leading part returned by extractInBlock, when present, is shown in italics below the
        // question.
        if (!extractedDataLess[0].isEmpty()) {

            j_2.a_2 italicStyle;
            italicStyle = new j_2.a_2();
            italicStyle.a = largerFont.equalsIgnoreCase("0") ?fontItalicSmall: fontItalicMedium;
            italicStyle.b = s1.a_2.i;


            j_2 dialogLabel2 = new j_2(extractedDataLess[0], italicStyle);
            dialogLabel2.b(10);
            dialogLabel2.g(true);
            com.badlogic.gdx.scenes.scene2d.ui.c_2<j_2> cc3 = containScrollChildTableC.add(dialogLabel2);
            cc3.i();
            cc3.q = 10;
            cc3.m = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(20);


            cc3.u();
        }


        // Each choice gets its own row inside the scroll content, in the order options holds after
        // options.A().
        for (int i = 0; i < options.r; i++) {

            optionContainer.d(new x_2());
            optionContainer.peek().setWidth(containScrollChildTableC.getWidth());
            z_2 optionLabel = options.get(i);



            w_2 optionContainerStack = new w_2();
            optionContainerStack.add(optionLabel);
            optionContainerStack.setName(optionLabel.getName());

            // The listen button is built only when no tag disabled option audio.
            if (optionWithAudio) {
                l2.h_2 listenButtonSpriteDrawable = mySkin.getSkin().r("playOption");
                final com.badlogic.gdx.scenes.scene2d.ui.h_2 listenButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(listenButtonSpriteDrawable);
                listenButton.setSize(45, 45);
                listenButton.setTransform(true);
                // 1 = center alignment
                listenButton.setOrigin(1);

                // The loop index is copied into a final variable so each listener looks up the
                // audio for its own option.
                final int index = i;
                listenButton.addListener(new l2.e_2() {
                    @Override


                    public void clicked(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y) {

                        if (howToGroup.getScaleX() == 1) hideHowTo();
                        listenButton.addAction(k2.a_2.B(k2.a_2.y(0.95f, 0.95f, 0f, h2.g_2.o), k2.a_2.y(1f, 1f, 0.4f, h2.g_2.u)));


                        // An option with no matching audio entry shows a toast instead of playing
                        // anything.
                        if (index < optionAudios.r) {

                            // The asset path is the option audio name plus mygdxgame.I(); h(1f) is
                            // called only when both the r lookup and the C check succeed.
                            if (mygdxgame.s.d.r(n1.b_2.class, "quiz/math/optionAudios/" + optionAudios.get(index)+mygdxgame.I()) != null) {
                                if (mygdxgame.s.d.C(n1.b_2.class, "quiz/math/optionAudios/" + optionAudios.get(index)+mygdxgame.I())) {

                                    ((n1.b_2) mygdxgame.s.d.r(n1.b_2.class, "quiz/math/optionAudios/" + optionAudios.get(index)+mygdxgame.I()))
                                            .h(1f);
                                }
                            } else System.out.println("spound not loaded");


                        } else {
                            showToast("No audio999");

                        }
                    }
                });

                // Collect the overlay button containers
                e_2<com.badlogic.gdx.scenes.scene2d.ui.h_2> chap12Container = new e_2<com.badlogic.gdx.scenes.scene2d.ui.h_2>(listenButton);
                // Containers are only collected into arrayContainerOverlayButton here; nothing in
                // this method adds them to the layout.
                chap12Container.setFillParent(true);

                chap12Container.n = 8;
                chap12Container.i = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(8);
                chap12Container.j = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(2);
                arrayContainerOverlayButton.d(chap12Container);

            }


            // The stack, which holds the option under its shared name, fills its row cell.
            com.badlogic.gdx.scenes.scene2d.ui.c_2<w_2> cc1 = optionContainer.peek().add(optionContainerStack);
            cc1.r = 1;
            cc1.o = 1f;

            com.badlogic.gdx.scenes.scene2d.ui.c_2<x_2> cc = containScrollChildTableC.add(optionContainer.peek());
            cc.q = 8;
            cc.z(containScrollChildTableC.getWidth());
            cc.g();
            cc.m = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(2);
            cc.u();





            // Runs once per option and sets the same description each time; with zero options,
            // miniBoard is not updated.
            miniBoard.setText((questionsBab.get(lastQ - 1).description));


        }



        containScrollChildTableC.padBottom(20);
        // The scroll position is reset to the top so a new question opens at its start.
        scrollB.setScrollPercentY(0);

        // Only media questions with showInstruction "1" queue showHowTo on howToGroup, where it
        // runs after the action that comes before it in the sequence.
        if ((questionType.equalsIgnoreCase("soundButOptionsOff") || questionType.equalsIgnoreCase("sound")
                || questionType.equalsIgnoreCase("image"))&&showInstruction.equalsIgnoreCase("1")) {
            howToGroup.addAction(k2.a_2.B(k2.a_2.f(1), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    showHowTo();
                }
            })));
        }

        System.out.println("----questionType: " + questionType);



    }

}
