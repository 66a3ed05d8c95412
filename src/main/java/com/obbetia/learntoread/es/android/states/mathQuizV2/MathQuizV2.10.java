/*
 * A math quiz screen that answers dialog and drawing-canvas callbacks. It shows a victory panel
 * and keeps two finish particle effects looping once the quiz is over. It applies changed settings
 * from a settings dialog, releases the skins and sounds it uses, and reads a grade-specific
 * question set from a JSON asset. Settings are held as string flags mirrored into
 * mygdxgame.settings, and mygdxgame also supplies the asset manager and localized strings. The
 * quizFinish flag decides what update does with the effects. optionAudios must hold names before
 * unloadOptionAudios runs, and that method empties it.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import unnamed.AssetLoadUtil;
import unnamed.EmptyWidget;
import unnamed.JsonLoader;
import unnamed.ButtonStyleFactory;
import unnamed.AssetChecker;
import unnamed.BaseScreen;
import unnamed.Soundtrack;
import unnamed.TransportContextLoader;
import unnamed.GameStage;
import unnamed.DebugPrinter;
import unnamed.Actions;
import unnamed.TextLabel;
import unnamed.SoundEffect2;
import unnamed.SkinPack;
import unnamed.ParticleEffectActor;
import unnamed.ObjectArray;
import unnamed.App;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.ButtonTable;
import unnamed.AssetLocation;
import unnamed.QuizConstants;
import unnamed.Touchable;
import unnamed.AssetFileHandle;
import unnamed.MainScreen;
import unnamed.DispatchRunnable3;

public class MathQuizV2 extends BaseScreen implements
	MessageDialogMathQuizInterface,
	MessageDialogShowAdMathQuizInterface,
	DialogMathQuizInterface,
	DrawingCanvasInterface,
	MessageDialogFinishWithNextChapterButtonInterface {
	private ImageButton buttonSettings;
	private TextLabel console;
	private DrawingCanvas drawingCanvas;
	private ImageActor imBunting;
	private ImageActor imCongratulations;
	private TextLabel labGoodJob;
	private TextLabel labYouWin;
	private EmptyWidget mainStack;
	private ButtonTable mainTableA;
	private ParticleEffectActor particleQuizBallonFinished;
	private ParticleEffectActor particleQuizFinished;
	private TextLabel question;
	private ObjectArray<QuizQuestion> questions;
	private Soundtrack soundtrack;
	private ImageActor splash;
	private String stConsole;
	private GameStage stage;
	/**
	 * When true, update renders stConsole into the console label on every call.
	 */
	private boolean showConsole = false;
	/**
	 * Index passed to mygdxgame.strings.get to pick the language of localized text.
	 */
	private int activeUILanguage = 0;
	/**
	 * Gates the restart of the two finish particle effects in update.
	 */
	private boolean quizFinish = false;
	/**
	 * Settings are kept as strings and compared case-insensitively in updateData; the defaults
	 * here are "0", "0", "1" and "1" for largerFont, showInstruction, showAnimation and
	 * pencilSize.
	 */
	String largerFont = "0";
	String showInstruction = "0";
	String showAnimation = "1";
	String pencilSize = "1";
	/**
	 * Base names only; unloadOptionAudios adds the folder prefix and the audio extension.
	 */
	public ObjectArray<String> optionAudios = new ObjectArray<>();
	private MainScreen mygdxgame;
	/**
	 * loadQuizFromFile picks the grade file by substring match on this code.
	 */
	private String questionCode;

	/**
	 * Turns on the labels and splash, makes the splash and the win label untouchable, sets the
	 * localized "youAreSmart" text and sizes the splash to mainTableA before adding both actors to
	 * mainStack.
	 */
	public void showVictoryPanel() {
		labYouWin.setVisible(true);
		labYouWin.setVisible(true);
		labGoodJob.setVisible(true);
		splash.setVisible(true);
		splash.setTouchable(Touchable.disabled);
		labYouWin.setTouchable(Touchable.disabled);

		labYouWin.setText(mygdxgame.strings.get(activeUILanguage, "youAreSmart"));
		// Queues a run action that hands this screen to DispatchRunnable3 with the code 1.
		labYouWin.addAction(Actions.run(new DispatchRunnable3(1, this)));

		// The splash is added before labYouWin, so the label comes after it in mainStack.
		splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());
		mainStack.add(splash);
		mainStack.add(labYouWin);

		// Offsets the label by 40 and 10 after it has been added.
		labYouWin.addAction(Actions.moveBy(40, 10, null));

		// The bunting is always scaled to 1; the congratulations image is scaled only when
		// mygdxgame.showCongratulations is set.
		imBunting.setScale(1);
		if (mygdxgame.showCongratulations) imCongratulations.setScale(1);
	}

	public void stopSoundtrack() {
		// The soundtrack may never have been assigned, so it is checked before stopping.
		if (soundtrack != null){
			soundtrack.stop();
		}
	}

    /**
     * Returns a capitalized word, a space and the digits only when the whole input is ASCII
     * letters followed by digits, matched in any case. For example, "MATH12" matches as "MATH" and
     * "12", and joinStrings receives "Math", " " and "12". Input such as "Ab3x" or "" does not
     * match and comes back unchanged. \p{Alpha} matches ASCII letters only, so accented words are
     * returned as given.
     */
    public String toTitleWordWithSpace(String input) {
        Pattern pattern = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$");
        Matcher matcher = pattern.matcher(input);

        if (matcher.matches()) {
            String word = matcher.group(1);
            String number = matcher.group(2);

            // Group 1 holds at least one letter, so substring(0, 1) has a character to take.
            String firstLetter = word.substring(0, 1).toUpperCase();
            String restOfWord = word.substring(1).toLowerCase();

            return TransportContextLoader.joinStrings(firstLetter + restOfWord, " ", number);
        } else {
            // Jika format tidak cocok, kembalikan string asli
            return input;
        }
    }

	/**
	 * Each skin pack is unloaded only if the manager reports it loaded. Each sound path is built
	 * from the sound directory and checked with AssetChecker.isPresent before it is unloaded. Only
	 * happyUkulele is checked as a Soundtrack; the rest are checked as SoundEffect2.
	 */
	public void unloadAssets() {
		if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/anaOnTable.pack"))
			mygdxgame.assets.manager.unload("skin/anaOnTable.pack");
		if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/catEnglish.pack"))
			mygdxgame.assets.manager.unload("skin/catEnglish.pack");
		if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/english.pack"))
			mygdxgame.assets.manager.unload("skin/english.pack");

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.manager);

        if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.manager, Soundtrack.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.manager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.manager, SoundEffect2.class))
			AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.manager);
	}

	/**
	 * Builds each path as "quiz/math/optionAudios/" plus the name plus the audio extension. For
	 * example, "five" becomes "quiz/math/optionAudios/five" followed by that extension. A file is
	 * unloaded only if it is loaded as a SoundEffect2, so names that were never loaded are
	 * skipped.
	 */
	public void unloadOptionAudios() {
		// Unload the option audios
		for (int i = 0; i < optionAudios.size; i++) {
			String fileName = "quiz/math/optionAudios/" + optionAudios.get(i) + mygdxgame.getAudioExtension();
			System.out.println("loadOptionAudios: " + fileName);
			if (mygdxgame.assets.manager.isLoaded(SoundEffect2.class, (fileName)))
				mygdxgame.assets.manager.unload(fileName);
		}
		// Clearing the list makes a second call do nothing until new names are added.
		optionAudios.clear();
	}

	@Override
	public void update() {
		// While the quiz is finished, any effect that has completed is reset and started again, so
		// both celebrations keep looping.
		if (quizFinish) {
			if (particleQuizFinished.effect.isComplete()) {
				// Reset the effect and start it again
				particleQuizFinished.effect.reset();
				particleQuizFinished.effect.start();
				System.out.println("Effect reset and start");
			}

			if (particleQuizBallonFinished.effect.isComplete()) {
				// Reset the effect and start it again
				particleQuizBallonFinished.effect.reset();
				// The balloon effect is moved to (0, -100) on every restart, before it starts.
				particleQuizBallonFinished.effect.setPosition(0, -100);
				particleQuizBallonFinished.effect.start();
				System.out.println("Effect reset and start");
			}

		}

		if (showConsole) {
			DebugPrinter.render(mygdxgame, new StringBuilder().append(stConsole), console);
		}
	}

	/**
	 * Re-enables the settings button, then compares each incoming value with the current one
	 * case-insensitively and stores only the values that changed. A largerFont change is saved and
	 * also reloads the question set with true. A showInstruction or showAnimation change is only
	 * saved. A pencilSize change is passed to the settings and the drawing canvas.
	 */
	@Override
	public void updateData(String largerFont, String showInstruction, String pencilSize, String showAnimation, String category) {
		buttonSettings.setDisabled(false);
		System.out.println("updateData: --- ");

		if (!this.largerFont.equalsIgnoreCase(largerFont)) {
			this.largerFont = largerFont;
			mygdxgame.settings.largerFont = largerFont;
			mygdxgame.settings.save();
			loadQuestionSet(true);
		}

		if (!this.showInstruction.equalsIgnoreCase(showInstruction)) {
			this.showInstruction = showInstruction;
			mygdxgame.settings.showInstruction = showInstruction;
			mygdxgame.settings.save();
		}

		if (!this.showAnimation.equalsIgnoreCase(showAnimation)) {
			this.showAnimation = showAnimation;
			mygdxgame.settings.showAnimation = showAnimation;
			mygdxgame.settings.save();
		}

		PrintStream out = System.out;
		AssetChecker.printAppended(new StringBuilder("this.pencilSize: --- "), this.pencilSize, out);
		ButtonStyleFactory.print("pencilSize: --- ", pencilSize, System.out);
		// An unchanged pencil size is only logged.
		if (this.pencilSize.equalsIgnoreCase(pencilSize)) {
			System.out.println("this.pencilSize SAMA: " + this.pencilSize + " -- pencilSize from dialog: " + pencilSize);

		} else {
			this.pencilSize = pencilSize;
			mygdxgame.settings.setPencilSizeMathQuiz(pencilSize);
			drawingCanvas.setPencilSize(String.valueOf(pencilSize));
			ButtonStyleFactory.print("pencilSize: ", pencilSize, System.out);
		}

		((GameStage) stage).refresh(null,
			null);
	}

    /**
     * Checks "math_g1", then "math_g2", then "math_g3", and a later match replaces an earlier one,
     * so a code containing both "math_g1" and "math_g3" loads the grade 3 file. The file is an
     * internal asset under the platform root directory. If it exists, the JSON is read as a list
     * of QuizQuestion into questions. A failed read is logged and leaves questions as it was; a
     * missing file logs a warning and returns.
     */
    private void loadQuizFromFile() {
        AssetFileHandle file = null;
		if(questionCode.contains("math_g1"))file = new AssetFileHandle(App.platform.rootDir, "quiz/math/quiz_math_g1.json", AssetLocation.FileType.Internal);
		if(questionCode.contains("math_g2"))file = new AssetFileHandle(App.platform.rootDir, "quiz/math/quiz_math_g2.json", AssetLocation.FileType.Internal);
		if(questionCode.contains("math_g3"))file = new AssetFileHandle(App.platform.rootDir, "quiz/math/quiz_math_g3.json", AssetLocation.FileType.Internal);

        if (file.exists()) {
            try {
                JsonLoader JsonLoader = new JsonLoader();
                Pattern QUESTION_PATTERN = QuizConstants.PATTERN;
                questions = (ObjectArray<QuizQuestion>) JsonLoader.read(QuizQuestion.class, file);

                for (QuizQuestion q : questions) {
                    for (int i = 0; i < q.choices.size; i++) {
                        // Choices are labelled from 'a' by index: index 0 prints "a.", index 2
                        // prints "c.".
                        System.out.println((char) ('a' + i) + ". " + q.choices.get(i));
                    }
                }

            } catch (Exception e) {
                App.logger.error("QuizLoader", "Failed to load existing quiz_en.json", e);
            }

        } else {
            App.logger.warn("IAB", "loadQuizFromFile: FILE DOES NOT EXIST");
            return;
        }
    }
}
