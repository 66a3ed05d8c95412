/*
 * Screen logic for an English quiz. unloadAssets and unloadOptionAudios release skin packs and
 * sounds from the asset manager, each guarded by an isLoaded check. update runs every frame: once
 * quizFinish is set, it restarts the two finish particle effects each time they complete, and it
 * prints the debug console when enabled. updateData receives four setting strings and compares
 * each with this screen's copy. For each one that changed, it updates the copy, writes it into
 * mygdxgame.settings and calls apply. It reloads the question set on a font change, passes pencil
 * size on to the drawing canvas, and always refreshes the stage.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import unnamed.AssetChecker;
import unnamed.AssetLoadUtil;
import unnamed.BaseScreen;
import unnamed.DebugPrinter;
import unnamed.GameApp;
import unnamed.GameStage;
import unnamed.ObjectArray;
import unnamed.ParticleActor;
import unnamed.SkinPack;
import unnamed.SoundEffect2;
import unnamed.Soundtrack;
import unnamed.TextLabel;
import unnamed.UiButton;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {



    private ParticleActor particleQuizFinished;
    private ParticleActor particleQuizBallonFinished;

    private GameApp mygdxgame;

    private boolean showConsole = false;
    private TextLabel console;
    private String stConsole;
    private GameStage stage;
    private DrawingCanvas drawingCanvas;
    /**
     * While true, update restarts the finish effects whenever they complete, so they loop until
     * the flag is cleared.
     */
    private boolean quizFinish = false;
    /**
     * Local copies of four settings, kept as strings with defaults "0", "0", "1" and "0".
     * updateData compares incoming values against these copies to detect changes.
     */
    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    String pencilSize = "0";
    /**
     * Clip names, not paths. Each name becomes quiz/english/optionAudios/<name><audio extension>
     * when unloaded.
     */
    public ObjectArray<String> optionAudios = new ObjectArray<String>();
    private UiButton buttonSettings;

    /**
     * Each skin pack is checked with the same path string that is later unloaded, so nothing that
     * is not loaded gets unloaded.
     */
    public void unloadAssets(){
        if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/anaOnTable.pack")){
            mygdxgame.assets.manager.unload("skin/anaOnTable.pack");
        }
        if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/catEnglish.pack")){
            mygdxgame.assets.manager.unload("skin/catEnglish.pack");
        }
        if (mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/english.pack")){
            mygdxgame.assets.manager.unload("skin/english.pack");
        }

        // Sound paths are the sound directory plus a relative name, built twice: once for the
        // check and once for the unload. The two builders must stay identical or the check and the
        // unload refer to different assets.
        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.manager);
        }
        // This one is checked as a Soundtrack while the rest are SoundEffect2. The check is
        // type-specific, so changing the class here would make the unload skip.
        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.manager,Soundtrack.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.manager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.manager,SoundEffect2.class)) {
            AssetLoadUtil.unload(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.manager);
        }


    }

    public void unloadOptionAudios() {

        // For example, entry "cat" with an audio extension of ".ogg" gives
        // quiz/english/optionAudios/cat.ogg. The extension comes from mygdxgame at call time.
        for (int i = 0; i < optionAudios.size; i++) {
            String path = "quiz/english/optionAudios/" + optionAudios.get(i) + mygdxgame.getAudioExtension();
            System.out.println("loadOptionAudios: " + path);
            if (this.mygdxgame.assets.manager.isLoaded(SoundEffect2.class, path)) {
                this.mygdxgame.assets.manager.unload(path);
            }
        }
        // The list is emptied after the loop, so a second call finds no entries and does nothing.
        optionAudios.clear();
    }

    @Override
    public void update() {


        // Checked once per frame. A completed effect is reset and started again in the same frame,
        // which keeps it continuous.
        if (quizFinish) {
            if (this.particleQuizFinished.effect.isComplete()) {
                this.particleQuizFinished.effect.reset();
                this.particleQuizFinished.effect.start();
                System.out.println("Effect reset and start");
            }

            if (this.particleQuizBallonFinished.effect.isComplete()) {
                this.particleQuizBallonFinished.effect.reset();
                // The balloon effect is moved to (0, -100) before each restart. The other effect
                // keeps whatever position it already has.
                this.particleQuizBallonFinished.effect.setPosition(0.0F, -100.0F);
                this.particleQuizBallonFinished.effect.start();
                System.out.println("Effect reset and start");
            }
        }


        // stConsole is printed into the console label only when showConsole is true, which
        // defaults to false.
        if (showConsole)
            DebugPrinter.print(mygdxgame, new StringBuilder().append(stConsole), console);
    }



    @Override
    public void updateData(String largerFont, String showInstruction, String pencilSize, String showAnimation) {
        // The settings button is re-enabled on every call, before any value is compared.
        buttonSettings.setDisabled(false);
        System.out.println("updateData: --- ");

        // Comparisons ignore case, so "1" and "1" count as unchanged and nothing is written. A
        // font change also reloads the question set with true, so the new size takes effect on the
        // questions.
        if (!this.largerFont.equalsIgnoreCase(largerFont)) {
            this.largerFont = largerFont;
            mygdxgame.settings.largerFont = largerFont;
            mygdxgame.settings.apply();
            loadQuestionSet(true);
        }

        if (!this.showInstruction.equalsIgnoreCase(showInstruction)) {
            this.showInstruction = showInstruction;
            mygdxgame.settings.showInstruction = showInstruction;
            mygdxgame.settings.apply();
        }
        if (!this.showAnimation.equalsIgnoreCase(showAnimation)) {
            this.showAnimation = showAnimation;
            mygdxgame.settings.showAnimation = showAnimation;
            mygdxgame.settings.apply();
        }
        // An unchanged pencil size only logs both values. Only a differing value is stored,
        // applied and sent to the canvas.
        if (this.pencilSize.equalsIgnoreCase(pencilSize)) {
            System.out.println("this.pencilSize: " + this.pencilSize + " -- pencilSize from dialog: " + pencilSize);
        } else {
            this.pencilSize = pencilSize;
            System.out.println("setPencilSizeMathQuiz: settigTwo " + pencilSize);
            mygdxgame.settings.pencilSize = pencilSize;
            mygdxgame.settings.apply();
            // the canvas uses a one-based pencil size
            int d = Integer.parseInt(pencilSize) + 1;
            drawingCanvas.setPencilSize(String.valueOf(d));
            System.out.println("pencilSize: " + pencilSize);
        }
        // Runs on every call, whether or not any setting changed.
        stage.refresh(null,null);
    }


}
