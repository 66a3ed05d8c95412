/*
 * MathQuiz is a quiz screen that answers callbacks from its dialogs, drawing canvas and purchase
 * flow, and holds the text helpers the quiz uses to parse question content. dispose tears down
 * every held resource in one pass, releasing the soundtrack, canvas, fonts, effects, dialogs,
 * atlases, texture, audio, skin and stage in that order. The parsing helpers split "name: value"
 * dialog lines, cut out [in]...[/in] blocks, read numbers after 'Q', and bump a trailing counter.
 * fromMainActivity and getQuizIndexFor react to result codes and saved quiz entries, and they
 * share twoOptionsRemoved and readyToRemoveTwoOptions with the remove-two-options button.
 * hideHowTo and hideVictoryPanel restore the quiz layout after the how-to overlay or the win
 * screen.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import m7.v_2;

import s1.i_2;

/**
 * Serves as the screen itself and as the listener for its dialogs and canvas, so those components
 * call back into this one object.
 */
public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    // ------------------ FIELD VARIABLES ------------------

    public static final String INSTRUCTION = "[instruction]";
    /**
     * Game object whose P.C receives the instruction flag in hideHowTo and whose E0 decides
     * whether hideVictoryPanel shrinks imCongratulations.
     */
    private f7.f_2 mygdxgame;
    private DrawingCanvas drawingCanvas;

    // ------------------ VARIABLES-----------------

    private SkinMathQuiz mySkin;
    private v_2 particleRemoveTwoOptions;
    private t1.o_2 catIdleAtlas;
    private t1.o_2 catFunAtlas;
    private t1.o_2 catSadAtlas;
    private t1.o_2 catSingleFrameAtlas;
    private t1.c_2 fontOptions;
    private t1.c_2 fontOptionsLarger;
    private t1.c_2 fontRegular;
    private t1.c_2 fontRegularLarger;
    private t1.c_2 fontRegular26;
    private t1.c_2 fontBoldQuestion;
    private t1.c_2 fontBoldQuestionLarger;
    private t1.c_2 fontBoldQuestionLargerTablet;
    private t1.c_2 fontMedium16;
    private t1.c_2 fontItalicSmall;
    private t1.c_2 fontItalicMedium;
    private t1.c_2 fontQuestionBig;
    private t1.c_2 fontYouWin;
    private t1.c_2 fontYouGoodJob;
    private t1.c_2 fontMiniBoard;
    private t1.c_2 fontNameTaq;
    private l_2 stage;
    private x_2 mainTableA;
    private x_2 containScrollChildTableC;
    private e_2 containerButtonShowCanvas;
    private e_2<g_2> buttonMinimizeTableContainer;
    private g_2 splash;
    private j_2 labYouWin;
    private j_2 labGoodJob;
    private g_2 imBunting;
    private g_2 imCongratulations;
    private g_2 imBlackHowTo;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowCanvas;
    private g_2 insertImageOrSound;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;
    private g_2 buttonMinimizeTable;
    private h_2 howToGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowAd_unused;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private l7.f_2 clickAnimationDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private v_2 particleQuizBallonFinished;
    private v_2 particleLoveFingers;
    private v_2 particleQuizFinished;
    private n7.b_2 tooltipRemoveTwoOptions;
    private n1.a_2 questionMusic;
    private n1.a_2 soundtrack;

    // ------------------ ASSETS VARIABLES-----------------

    private LastQuiz lastQuiz;

    /**
     * Set to true as the first step of dispose and never reset to false in this code.
     */
    private boolean disposing = false;

    /**
     * Created up front rather than during setup, so hideHowTo can re-add it to
     * groupStackInsertImageOrSound at any time.
     */
    private w_2 stackInsertImageOrSound = new w_2();
    private h_2 groupStackInsertImageOrSound = new h_2();
    /**
     * Read by fromMainActivity: while false, result code 8023 re-enables and shows the
     * remove-two-options button.
     */
    private boolean twoOptionsRemoved = false;

    /**
     * Each field below is used without a null check except soundtrack and questionMusic, so all
     * the others must have been created before this runs.
     */
    @Override
    public void dispose() {
        // Raised before any release so other code can see that the screen is going away.
        disposing = true;

        //------------------ music stop --------------------


        if (soundtrack != null) {

            // stop() is called only when n() returns true.
            if (soundtrack.n()) {

                soundtrack.stop();
            }
        }




        // ------------------ disposables -----------------
        drawingCanvas.dispose();

        // Calls e() on each of the sixteen font fields in turn.
        fontOptions.e();
        fontOptionsLarger.e();
        fontRegular.e();
        fontRegularLarger.e();
        fontRegular26.e();
        fontBoldQuestion.e();
        fontBoldQuestionLarger.e();
        fontBoldQuestionLargerTablet.e();
        fontMedium16.e();
        fontItalicSmall.e();
        fontItalicMedium.e();
        fontQuestionBig.e();
        fontYouWin.e();
        fontYouGoodJob.e();
        fontMiniBoard.e();
        fontNameTaq.e();

        clickAnimationDisposable.dispose();

        tooltipRemoveTwoOptions.dispose();

        particleQuizFinished.dispose();
        particleQuizBallonFinished.dispose();
        particleLoveFingers.dispose();
        particleRemoveTwoOptions.dispose();


        dialogQuizFinishedDisposable.dispose();
        dialogNextChapterButtonDisposable.dispose();
        dialogShowAdMathQuizDisposable.dispose();

        // Releases the atlases after the dialogs and particle effects that came before them.
        catIdleAtlas.e();
        catFunAtlas.e();
        catSadAtlas.e();
        catSingleFrameAtlas.e();
        anaIdleAtlas.e();
        anaFunAtlas.e();
        anaSadAtlas.e();
        anaSingleFrameAtlas.e();

        // Safe to call even when no image was loaded, because disposeImageTexture returns early on
        // null.
        disposeImageTexture();

        unloadOptionAudios();

        // questionMusic may never have been assigned, so it is stopped and released only when
        // present.
        if (questionMusic != null) {

            questionMusic.stop();

            questionMusic.e();
        }

        mySkin.dispose();

        unloadAssets();

        // The stage is released last, after every resource above.
        stage.e();
    }

    /**
     * Null means no image texture is held; disposeImageTexture resets it so a second call does
     * nothing.
     */
    private i_2 currentTexture = null;
    public void disposeImageTexture() {

        if (currentTexture == null) {
            return;
        }

        currentTexture.e();
        currentTexture = null;
    }

    /**
     * Splits at the first colon of each line, so "Ana: Hola: amigo" gives name "Ana" and value
     * "Hola: amigo". Lines without a colon are skipped, so an empty string yields no entries.
     */
    public c_2<DialogLine> extractDialogs(String fullText) {
        c_2<DialogLine> dialogs = new c_2<DialogLine>();

        // Split the text into lines
        String[] lines = fullText.split("\n");

        for (String line : lines) {
            // Find the position of the first colon
            int colonIndex = line.indexOf(":");

            // If a colon exists in the line
            if (colonIndex != -1) {
                // Extract name and value
                String name = line.substring(0, colonIndex).trim();
                // The value keeps any later colons; only its outer whitespace is trimmed.
                String value = line.substring(colonIndex + 1).trim();
                // Add to list
                dialogs.d(new DialogLine(name, value));
            }
        }

        return dialogs;
    }

    /**
     * Returns a pair: [0] is the instruction text and [1] is the remaining body. For "A [in]x[/in]
     * B" it gives "x" and "A\nB". When [/in] comes before [in], the tags are ignored and the
     * [instruction] check is used instead.
     */
    public String[] extractInBlock(String text) {
        String[] result = new String[2];

        String startTag = "[in]";
        String endTag = "[/in]";

        int startIndex = text.indexOf(startTag);
        int endIndex = text.indexOf(endTag);

        // Uses only the first [in] and the first [/in]; a [/in] that appears before the first [in]
        // fails the endIndex > startIndex test.
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            // Extract content between [in] and [/in], trimmed
            result[0] = text.substring(startIndex + startTag.length(), endIndex).trim();

            // Remove [in]...[/in] from text
            String before = text.substring(0, startIndex).trim();
            String after = text.substring(endIndex + endTag.length()).trim();

            // If only one side has text, the trim removes the joining newline, so "A [in]x[/in]"
            // gives body "A".
            result[1] = (before + "\n" + after).trim();
        } else if (text.contains(INSTRUCTION)) {
            // Case: contains [instruction] tag
            result[0] = INSTRUCTION;
            // The body keeps the [instruction] tag, and slot [0] holds the tag itself as a marker.
            result[1] = text;
        } else {
            // No tags at all
            result[0] = "";
            // An empty slot [0] tells the caller there was no tagged instruction.
            result[1] = text;
        }

        return result;
    }

    /**
     * Reads the digits after the first 'Q'. "Q12" gives 12 and "Q-3" gives -3, because parseInt
     * accepts a sign. "AQ3B" and "Q1Q2" give -1, since the whole rest must parse.
     */
    public int extractQNumber(String id) {
        int lastQIndex = id.indexOf('Q');

        if (lastQIndex != -1 && lastQIndex + 1 < id.length()) {
            try {
                // Everything after the 'Q' up to the end must be an int; any trailing letter makes
                // parseInt throw.
                return Integer.parseInt(id.substring(lastQIndex + 1));
            } catch (NumberFormatException e) {
                // The part after 'Q' isn't a valid number
                return -1;
            }
        }

        return -1; // Return -1 if 'Q' isn't found or nothing follows it
    }

    // ------------------ IN APP PURCHASE ------------------

    private boolean readyToRemoveTwoOptions = false;

    /**
     * The two checks are independent. Code 8023 brings the buttons back only while no options have
     * been removed, and code 8022 starts the removal only after readyToRemoveTwoOptions was set.
     */
    @Override
    public void fromMainActivity(int resultCode) {

        b5.b_2.r.t("IAB", "fromMainActivity: " + resultCode);
        b5.b_2.r.t("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);

        b5.b_2.r.t("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);

        System.out.println("fromMainActivity: " + resultCode);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);

        System.out.println("fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);

        if (resultCode == 8023
                && !twoOptionsRemoved
        ) {

            b5.b_2.r.t("IAB", "fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);

            buttonShowAd_unused.setDisabled(false);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }

        if (resultCode == 8022
                && readyToRemoveTwoOptions) {
            b5.b_2.r.t("IAB", "fromMainActivity: asds22222 " + twoOptionsRemoved);
            // The false argument is passed through unchanged to animateOptionsAndRemoveThem.
            animateOptionsAndRemoveThem(false);
        }
    }

    /**
     * Returns the number after 'q' in the first entry starting with quizId that has exactly three
     * underscore-separated parts. For example "quizA_x_q7" gives 7. Entries that don't fit that
     * format are skipped, and the result is -1 when none match.
     */
    public int getQuizIndexFor(String quizId) {

        b5.b_2.r.t("IAB", "getQuizIndexFor: " + quizId);

        b5.b_2.r.t("IAB", "lastQuiz: " + lastQuiz.lastQuizData.r);

        System.out.println("getQuizIndexFor: " + quizId);

        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.r);

        for (String entryTY : lastQuiz.lastQuizData) {
            b5.b_2.r.t("IAB", "entryTY: " + entryTY);

            if (entryTY.startsWith(quizId)) {
                String[] parts = entryTY.split("_");
                // Only a lowercase 'q' is accepted here, unlike extractQNumber, which looks for
                // 'Q'.
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1)); // skip 'q'
                    } catch (NumberFormatException e) {
                        b5.b_2.r.t("IAB", "getQuizIndexFor: "
                                + "NumberFormatException: " + e.getMessage());
                        // A bad number in a matching entry ends the search at once, so later
                        // entries are not tried.
                        return -1;
                    }
                }
            }
        }

        b5.b_2.r.t("IAB", "getQuizIndexFor: return -1: ");
        return -1;
    }

    // ------------------ REWARD ANIMATION ------------------

    String showInstruction = "0";
    /**
     * Returned unchanged by getShowAnimation; set to "1" at construction.
     */
    String showAnimation = "1";

    public String getShowAnimation() {
        return showAnimation;
    }

    /**
     * Builds one action with E from five steps and adds it to buttonRemoveTwoOptions; the two y
     * steps share the j value read once above.
     */
    public void hideButtonRemoveTwoOptionsPremium() {

        h2.g_2.r j = h2.g_2.j;

        buttonRemoveTwoOptions.addAction(k2.a_2.E(k2.a_2.y(1.1f, 1.1f, 0.20f, j),
                k2.a_2.f(0.4f),
                k2.a_2.y(0.7f, 0.7f, 0.25f, j),
                k2.a_2.I(false),
                k2.a_2.x(0, 0)));
    }

    /**
     * Stricter than extractDialogs. A colon counts only when neither neighbour is a digit and the
     * text before it is non-empty and does not start with "[". So "Ana: hola" is true, while
     * "10:30" and "[in]: x" are false. It returns on the first qualifying line.
     */
    public boolean hasDialog(String input) {
        String[] lines = input.split("\n");

        for (String line : lines) {
            int idx = line.indexOf(':');
            if (idx != -1) {
                // Check neighbors for digits
                char before = (idx > 0) ? line.charAt(idx - 1) : ' ';
                // A colon at either end of the line is given a space as its neighbour, so it
                // passes the digit test.
                char after = (idx < line.length() - 1) ? line.charAt(idx + 1) : ' ';

                if (!Character.isDigit(before) && !Character.isDigit(after)) {
                    String name = line.substring(0, idx).trim();

                    // Reject if startsWith [ or is empty
                    if (!name.startsWith("[") && !name.isEmpty()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The Runnable is not called here; it is handed to w and combined with d(0.0f, 0.20f, null)
     * into the action added to imBlackHowTo.
     */
    public void hideHowTo() {

        Runnable r = new Runnable() {
            @Override
            public void run() {

                // Resets the stack to the origin before it is placed back in its group.
                stackInsertImageOrSound.setPosition(0, 0);

                containerButtonShowCanvas.setActor(buttonShowCanvas);
                buttonMinimizeTableContainer.setActor(buttonMinimizeTable);

                groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);

                System.out.println("stackInsertImageOrSound size: " + stackInsertImageOrSound.getChildren().r);
                System.out.println("nsertImageOrSound.getX(): " + insertImageOrSound.getX());

                howToGroup.setScale(0);

                // The checkbox state is stored as the string "1" or "0", and that same string is
                // copied to mygdxgame.P.C before P.f() is called.
                showInstruction = ibInstruction.isChecked() ? "1" : "0";

                mygdxgame.P.C = showInstruction;

                mygdxgame.P.f();
            }
        };

        imBlackHowTo.addAction(k2.a_2.B(k2.a_2.d(0.0f, 0.20f, null),
                k2.a_2.w(r)));
    }

    /**
     * Restores the quiz view: the scroll table becomes visible again, the win labels and splash
     * are hidden, made untouchable and detached, and the bunting is scaled to zero.
     */
    public void hideVictoryPanel() {

        stopSoundtrack();

        containScrollChildTableC.setVisible(true);

        labYouWin.setVisible(false);



        labYouWin.setVisible(false);
        labGoodJob.setVisible(false);



        splash.setVisible(false);

        splash.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        labYouWin.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        // The action added here, and the u action below, stay on labYouWin even though it is
        // detached in between.
        labYouWin.addAction(k2.a_2.w(new a_2(0, this)));

        // splash takes mainTableA's current size before it is detached.
        splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        labYouWin.remove();
        splash.remove();

        labYouWin.addAction(k2.a_2.u(40.0f, 10.0f, null));

        imBunting.setScale(0);

        // imCongratulations is shrunk only when mygdxgame.E0 is true.
        if (mygdxgame.E0) {
            imCongratulations.setScale(0);
        }
    }

    /**
     * Adds one to the digit run at the end and keeps its zero-padded width. "level09" gives
     * "level10", "a009" gives "a010", "a99" grows to "a100", and "123" gives "124". It returns
     * null for null, empty or non-numeric endings. A digit run beyond int range makes parseInt
     * throw, and that exception is not caught here.
     */
    public String incrementTrailingNumber(String input) {

        if (input == null || input.isEmpty()) {

            com.badlogic.gdx.scenes.scene2d.c_2.e("Input cannot be null or empty.");

            return null;
        }

        // Find the index where the trailing number starts
        int lastDigitIndex = input.length() - 1;
        // Scans backwards past the digits; it stops at -1 when the whole string is digits, which
        // leaves the text part empty.
        while (lastDigitIndex >= 0 && Character.isDigit(input.charAt(lastDigitIndex))) {
            lastDigitIndex--;
        }

        // If no trailing number is found, return null
        if (lastDigitIndex == input.length() - 1) {

            com.badlogic.gdx.scenes.scene2d.c_2.e("Input must end with a number.");

            return null;
        }

        // Split input into text prefix and number part
        String textPart = input.substring(0, lastDigitIndex + 1);
        String numberPart = input.substring(lastDigitIndex + 1);
        // Leading zeros are dropped here, so "09" becomes 9; the padding below puts them back.
        int number = Integer.parseInt(numberPart);

        // Increment the number
        number += 1;

        // Reconstruct the number to match the original length
        String incrementedStr = String.valueOf(number);
        // Runs at most once: it pads with zeros to numberPart's width, so 10 from "009" becomes
        // "010".
        while (incrementedStr.length() < numberPart.length()) {
            incrementedStr = String.format("%0" + numberPart.length() + "d", number);
            break;
        }

        // Concatenate text part with the incremented number
        return textPart + incrementedStr;
    }
}
