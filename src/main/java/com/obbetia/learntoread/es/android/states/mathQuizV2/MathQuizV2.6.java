/*
 * A quiz screen that also takes callbacks from its dialogs, its drawing board and the hosting
 * activity. It parses question text in three ways: it turns "Name: message" lines into dialog
 * entries, tests whether such lines exist, and pulls an [in]...[/in] instruction block out of the
 * text. It reads saved progress in lastQuiz to find a quiz index for a group, and it parses or
 * increments numbers at the end of identifiers. It queues atlases, sounds and music in the game's
 * resource manager only when they are not already loaded, and it loads option audio synchronously.
 * Animated action sequences hide the how-to overlay and save the instruction toggle, tear down the
 * victory panel and hide the remove-two-options button, while two flags gate what fromMainActivity
 * does for that feature.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.LastQuiz;

import unnamed.Actions;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.App;
import unnamed.BaseScreen;
import unnamed.ButtonTable;
import unnamed.EmptyWidget;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.Label;
import unnamed.MusicTrack;
import unnamed.MyGdxGame;
import unnamed.ObjectArray;
import unnamed.SdkRuntimeException;
import unnamed.SoundEffect;
import unnamed.SpriteAtlas;
import unnamed.Touchable;

/**
 * Implements five callback interfaces so that dialogs, the drawing board and the activity bridge
 * all call back into this one screen. Most UI fields below are declared without a value, so they
 * must be assigned before the methods that use them run.
 */
public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
        MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface,
        MessageDialogFinishWithNextChapterButtonInterface {

    private LastQuiz lastQuiz;
    /**
     * Kept as the string "0" or "1" rather than a boolean. hideHowTo overwrites it from the
     * instruction checkbox and copies it into the game settings.
     */
    String showInstruction = "0";
    /**
     * Starts as "1" and is returned by getShowAnimation. No method shown here changes it.
     */
    String showAnimation = "1";
    /**
     * hideHowTo resets this widget to the origin and places it inside
     * groupStackInsertImageOrSound.
     */
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private ActorGroup groupStackInsertImageOrSound = new ActorGroup();
    private ImageActor imBlackHowTo;
    private ImageActor insertImageOrSound;
    private ActorGroup howToGroup;

    private ImageActor imBunting;
    private ImageActor imCongratulations;
    private ImageActor splash;
    private Label labYouWin;
    private Label labGoodJob;
    private ImageActor buttonMinimizeTable;
    private ActorLayout<ImageActor> buttonMinimizeTableContainer;
    private ButtonTable containScrollChildTableC;
    private ButtonTable mainTableA;
    private ActorLayout containerButtonShowCanvas;
    private ImageButton buttonShowCanvas;

    private ImageButton buttonRemoveTwoOptions;

    private ImageButton ibInstruction;

    /**
     * Holds the bare names passed to loadOptionAudios, without folder or extension, in the order
     * they were given.
     */
    public ObjectArray<String> optionAudios = new ObjectArray<>();
    private MyGdxGame mygdxgame;


    /**
     * Fades the dark overlay to full transparency over 0.2 s. Because the run step comes after the
     * alpha action in one sequence, the buttons are attached, the stack is moved, howToGroup is
     * collapsed to scale 0 and the setting is saved only after the fade ends.
     */
    public void hideHowTo() {
        imBlackHowTo.addAction(Actions.sequence(
                Actions.alpha(0, 0.2f, null),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stackInsertImageOrSound.setPosition(0,0);
                        containerButtonShowCanvas.setActor(buttonShowCanvas);
                        buttonMinimizeTableContainer.setActor(buttonMinimizeTable);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                        System.out.println("stackInsertImageOrSound size: "+stackInsertImageOrSound.getChildren().size);
                        System.out.println("nsertImageOrSound.getX(): "+insertImageOrSound.getX());
                        howToGroup.setScale(0f);
                        // A checked box gives "1" and an unchecked one gives "0". The value is
                        // written into settings and saved, so the choice persists.
                        showInstruction = ibInstruction.isChecked() ? "1" : "0";
                        mygdxgame.settings.showInstruction = showInstruction;
                        mygdxgame.settings.save();

                    }
                })));
    }

    /**
     * Splits on newlines and, for each line that has a colon, builds a DialogLine from the trimmed
     * text before the first colon and the trimmed text after it. For example, "Ana: Hi: there"
     * gives character "Ana" and message "Hi: there". Lines without a colon are dropped. Unlike
     * hasDialog, nothing here checks for digits or '[' next to the colon.
     */
    public ObjectArray<DialogLine> extractDialogs(String dialogs) {
        ObjectArray<DialogLine> dialogLines = new ObjectArray<DialogLine>();
        String[] parts = dialogs.split("\n");
        for (int i = 0; i<parts.length; i++) {
            final int colon = parts[i].indexOf(":");
            if (colon != -1) {
                String character = parts[i].substring(0, colon).trim();
                String message = parts[i].substring(colon + 1).trim();
                dialogLines.add(new DialogLine(character, message));
            }
        }
        return dialogLines;
    }

    /**
     * Returns a two-element array: [0] is the instruction and [1] is the rest of the text. For
     * example, "Count [in]Add them[/in] apples" gives "Add them" and "Count\napples".
     */
    public String[] extractInBlock(String text) {
        String[] parts = new String[2];
        String scrapped = "";
        String instruction = "";
        int inStart = text.indexOf("[in]");
        int inEnd = text.indexOf("[/in]");

        // Uses only the first "[in]" and the first "[/in]". The offsets 4 and 5 are the lengths of
        // those tags. If either tag is missing, or the closing tag comes first, the text falls
        // through unchanged.
        if (inStart != -1 && inEnd != -1 && inEnd > inStart) {
            instruction = text.substring(inStart + 4, inEnd).trim();
            String beforeInstruction = text.substring(0, inStart).trim();
            String afterInstruction = text.substring(inEnd + 5).trim();

            // Combine parts with a newline
            scrapped = (beforeInstruction + "\n" + afterInstruction).trim();
        } else {
            // Without a usable block there are two results: a literal "[instruction]" marker is
            // returned as the instruction itself, otherwise the instruction is empty. In both
            // cases the whole text is kept.
            if (text.contains("[instruction]")) {
                instruction = "[instruction]";
                scrapped = text;
            } else {
                instruction = "";
                scrapped = text;
            }
        }
        parts[0] = instruction;
        parts[1] = scrapped;
        return parts;
    }

    /**
     * Returns true at the first line whose colon has no digit on either side and whose trimmed
     * prefix is non-empty and does not start with '['. For example, "Ana: hello" gives true, while
     * "Time 12:30", "[img]: x" and ": hi" each give false.
     */
    public boolean hasDialog(String questionLines) {

        String[] parts = questionLines.split("\n");

        for (int i = 0; i<parts.length; i++) {
            // Only the first colon on each line is checked, so "at 12:30 Ana: hi" is rejected
            // because of the digits around its first colon.
            int colonIndex = parts[i].indexOf(':');
            if (colonIndex != -1) {
                // Check surrounding characters for digits
                char before = colonIndex > 0 ? parts[i].charAt(colonIndex - 1) : ' ';
                char after = colonIndex < parts[i].length() - 1 ? parts[i].charAt(colonIndex + 1) : ' ';

                // A digit next to the colon means it's not a dialog line (like "12:30")
                if (!Character.isDigit(before) && !Character.isDigit(after)) {
                    // Extract character name from before the colon
                    String character = parts[i].substring(0, colonIndex).trim();
                    // Exclude names starting with '['
                    if (!character.startsWith("[") && !character.isEmpty()) {
                        return true; // Found a valid dialog line, exit early
                    }
                }
            }
        }
        return false; // No dialog lines found
    }

    /**
     * Stops the soundtrack, shows table C again, then hides and disables the win label and the
     * splash before removing both from their parents. The bunting is reset to scale 0, and the
     * congratulations image too when that feature is enabled.
     */
    public void hideVictoryPanel() {
        stopSoundtrack();
        containScrollChildTableC.setVisible(true);
        labYouWin.setVisible(false);
        labYouWin.setVisible(false);
        labGoodJob.setVisible(false);
        splash.setVisible(false);
        splash.setTouchable(Touchable.disabled);
        labYouWin.setTouchable(Touchable.disabled);

        // onVictoryPanelHidden is wrapped in a run action on containScrollChildTableC, so it fires
        // through that actor's action processing rather than inside this call.
        containScrollChildTableC.addAction(
                Actions.run(
                        new Runnable() {
                            @Override
                            public void run() {
                                onVictoryPanelHidden(MathQuizV2.this);
                            }
                        }));

        // Gives the splash mainTableA's current width and height.
        splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        labYouWin.remove();
        splash.remove();
        labYouWin.addAction(Actions.u(40, 10, null));
        imBunting.setScale(0);
        if(mygdxgame.congratulationsEnabled) imCongratulations.setScale(0);
    }

    public String getShowAnimation() {
        return showAnimation;
    }

    /**
     * Scans the saved entries in order for the first one that starts with the group plus "_" and
     * splits into exactly three '_' parts, the last starting with 'q'. For example, group "math"
     * and entry "math_add_q7" give 7. Entries that start with the prefix but have a different
     * shape are skipped.
     */
    public int getQuizIndexFor(String targetQuizGroup) {
        App.logger.log("IAB","getQuizIndexFor: " + targetQuizGroup);
        App.logger.log("IAB","lastQuiz: " + lastQuiz.lastQuizData.size);
        System.out.println("getQuizIndexFor: " + targetQuizGroup);
        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.size);
        for (String entryTY : lastQuiz.lastQuizData) {
            App.logger.log("IAB","entryTY: " + entryTY);
            // Entries are split on '_' into three parts, the last one being q<index>
            if (entryTY.startsWith(targetQuizGroup + "_")) {
                String[] parts = entryTY.split("_");
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        // If the text after "q" is not a number, the method returns -1 at once
                        // instead of trying later entries.
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        App.logger.log("IAB","getQuizIndexFor: NumberFormatException: " + e.getMessage());
                        return -1;
                    }
                }
            }
        }
        App.logger.log("IAB","getQuizIndexFor: return -1: ");
        return -1;
    }


    /**
     * Parses everything after the first uppercase 'Q'. "chapterQ12" gives 12 and "Q-3" gives -3.
     * "Q12a" gives -1 through the exception, a lone "Q" gives -1 through the length check, and a
     * lowercase 'q' is never matched.
     */
    public int extractQNumber(String input) {
        int qIndex = input.indexOf('Q');
        if (qIndex != -1 && qIndex + 1 < input.length()) {
            try {
                return Integer.parseInt(input.substring(qIndex + 1));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Walks back over trailing digits to split the string into a prefix and a number, adds one,
     * then pads with zeros to keep the old width. "a007" gives "a008", "a99" gives "a100", and the
     * all-digit "42" gives "43" with an empty prefix.
     */
    public String incrementTrailingNumber(String input) {
        if (input == null || input.isEmpty()) {
            throw new IllegalArgumentException("Input cannot be null or empty.");
        }

        // Find the index where the trailing number starts
        int i = input.length() - 1;
        while (i >= 0 && Character.isDigit(input.charAt(i))) {
            i--;
        }

        // If i has not moved, the last character is not a digit. Null or empty input was already
        // rejected above.
        if (i == input.length() - 1) {
            throw new IllegalArgumentException("Input must end with a number.");
        }

        // Split into non-numeric prefix and numeric suffix
        String prefix = input.substring(0, i + 1);
        String numberPart = input.substring(i + 1);

        // Increment the number
        int number = Integer.parseInt(numberPart);
        number += 1;

        // Get the string representation of the incremented number
        String newNumberStr = String.valueOf(number);

        // Preserve leading zeros if present
        if (newNumberStr.length() < numberPart.length()) {
            // Padding applies only when the result is shorter than the original digits. For
            // example, "007" becomes 8 and is formatted with "%03d" as "008".
            String leadingZeros = String.format("%0" + numberPart.length() + "d", number);
            newNumberStr = leadingZeros;
        }

        // Return the updated string
        return prefix + newNumberStr;
    }

    /**
     * Each asset is queued only if isLoaded reports it missing, so repeated calls do not queue it
     * twice. Sound paths combine getSoundFolder(), a base name and getAudioExtension(). This
     * method only calls load; it does not call finishLoading, unlike loadOptionAudios.
     */
    public void loadAssets() {
        if (!mygdxgame.resources.manager.isLoaded(SpriteAtlas.class, "skin/anaOnTable.pack")) {
            mygdxgame.resources.manager.load(SpriteAtlas.class, "skin/anaOnTable.pack");
        }
        if (!mygdxgame.resources.manager.isLoaded(SpriteAtlas.class, "skin/catEnglish.pack")) {
            mygdxgame.resources.manager.load(SpriteAtlas.class, "skin/catEnglish.pack");
        }
        if (!mygdxgame.resources.manager.isLoaded(SpriteAtlas.class, "skin/english.pack")) {
            mygdxgame.resources.manager.load(SpriteAtlas.class, "skin/english.pack");
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/correctAnswer" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/correctAnswer" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/wrongAnswer" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/wrongAnswer" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/cheers" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/cheers" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/funnyYay" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/funnyYay" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/highScore" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/highScore" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(MusicTrack.class, mygdxgame.getSoundFolder() + "/misc/happyUkulele" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(MusicTrack.class, mygdxgame.getSoundFolder() + "/misc/happyUkulele" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/popLow" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/popLow" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/whoosh" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/whoosh" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/instruments/xylophone/c1" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/instruments/xylophone/c1" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/pop" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/pop" + mygdxgame.getAudioExtension());
        }
        if (!mygdxgame.resources.manager.isLoaded(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/chime" + mygdxgame.getAudioExtension())) {
            mygdxgame.resources.manager.load(SoundEffect.class, mygdxgame.getSoundFolder() + "/misc/chime" + mygdxgame.getAudioExtension());
        }
    }

    /**
     * After unloadOptionAudios runs, each name is recorded and loaded from quiz/math/optionAudios
     * with finishLoading on that path, so the sound is ready when the method returns.
     */
    public void loadOptionAudios(String[] optionAudioFileNames) {
        unloadOptionAudios();
        for(int i=0; i<optionAudioFileNames.length;i++){
            String filePath = "quiz/math/optionAudios/"+optionAudioFileNames[i]+mygdxgame.getAudioExtension();

            // The name is recorded before the load attempt, so it stays in optionAudios even when
            // loading throws SdkRuntimeException. That exception is logged, and the loop moves on
            // to the next name.
            optionAudios.add(optionAudioFileNames[i]);
            try {
                if(!mygdxgame.resources.manager.isLoaded(SoundEffect.class, filePath)){
                    mygdxgame.resources.manager.load(SoundEffect.class, filePath);
                    mygdxgame.resources.manager.finishLoading(filePath);
                    System.out.println("loaded234: " + filePath );
                }
            } catch (SdkRuntimeException e) {
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
            }
        }
        for(int i=0; i<optionAudios.size;i++){
            System.out.println("optionAudios--: "+ optionAudios.get(i) );
        }
    }

    /**
     * Both flags are read in fromMainActivity. twoOptionsRemoved stops request code 8023 from
     * re-enabling the button, and readyToRemoveTwoOptions must be true for request code 8022 to
     * remove options.
     */
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;

    /**
     * Scales the button up to 1.1 over 0.2 s, holds for 0.4 s and shrinks it to 0.7 over 0.25 s,
     * so it becomes invisible only after about 0.85 s.
     */
    public void hideButtonRemoveTwoOptionsPremium() {

        buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.j),
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.25f, Interpolation.j),
                Actions.visible(false),
                Actions.x(0, 0)));
    }

    /**
     * Each request code has its own if block, and since the codes differ, at most one block runs
     * per call.
     */
    @Override
    public void fromMainActivity(int requestCode) {
        App.logger.log("IAB", "fromMainActivity: " + requestCode);
        App.logger.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        App.logger.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: " + requestCode);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);

        // The button is re-enabled and shown only while the two options have not yet been removed.
        if(requestCode == 8023 && !twoOptionsRemoved){
            App.logger.log("IAB", "fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }

        if(requestCode == 8015){
            // For 8015 and 8016, the iabHandler is called only when billing reports itself
            // unavailable for this platform type.
            if (!mygdxgame.launcher.billing.isAvailable(mygdxgame.platformType)) {
                mygdxgame.iabHandler.onPurchased();
            }
        }
        if(requestCode == 8016){
            if (!mygdxgame.launcher.billing.isAvailable(mygdxgame.platformType)) {
                mygdxgame.iabHandler.onRestored();
            }
        }

        // Runs only when readyToRemoveTwoOptions is set, and passes false to
        // animateOptionsAndRemoveThem.
        if(requestCode == 8022 && readyToRemoveTwoOptions){
            App.logger.log("IAB", "fromMainActivity: asds22222 " + twoOptionsRemoved);
            animateOptionsAndRemoveThem(false);//removes two options
        }

    }

}
