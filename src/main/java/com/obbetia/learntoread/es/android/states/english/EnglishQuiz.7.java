/*
 * Runs one screen of an English quiz built on libGDX scene2d. It loads a question's audio or image
 * into a shared insert slot, lets the player open an enlarged image preview over a dimmed
 * backdrop, and animates the option cards for shakes and removal. Progress is read from a local
 * answers JSON and from a local text file of per-grade last-question entries, and that text file
 * is written back with one entry per line. The allowAction flag gates input: quitting and closing
 * the preview clear it, and animation ends and dialog callbacks set it again.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.VerticalBarsActor;

import h2.Interpolation;
import h2.MathUtils;
import h2.Vector2;

import j1.Files;

import k2.Actions;
import k2.SequenceAction;

import l2.ClickListener;
import l2.TextureRegionDrawable;

import p7.BaseScreen;

import s1.Texture;

import t1.TextureRegion;

import b5.Core;

import n1.Music;
import n1.Sound;

import o1.FileRef;

import f7.AdsController;
import f7.GameApp;

public class EnglishQuiz extends BaseScreen implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {

	private GameApp mygdxgame;
    private Stage stage;

    private float width, height;
    /**
     * Starts true. It is set again by the ad dialog callback, by the end of the preview animation
     * and after the ad-driven option removal.
     */
    private boolean allowAction = true;

    private Image insertImageOrSound, closePreviewIcon;
    public Image biggerImage;

    private ScrollPane  scrollQuestionPreview;

    private Label question, questionBigPreview;

    private Table  tableQuestionPreview;
    private Array<Table> optionContainer;
    private Group  groupBiggerImage, howToGroup;
    private Image blackBGPreviewImage;

    private ScrollPane scrollB;

    private Sound click;
    private Music questionMusic;
    /**
     * Holds the path of the last audio that loaded, and is set to null when loading fails.
     */
    private String oldSoundQuestionpath ;
    private Music soundtrack;
    private Array<Button> options;
    private AnswerData userAnswerData;
    private int activeUILanguage = 0;
    private LastQuiz lastQuiz;
    /**
     * previewImage takes this stack's stage position as the point where the enlarged image starts
     * growing.
     */
    private Stack stackInsertImageOrSound = new Stack();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private boolean quizFinish = false;
    private AdsController adsController;
    Vector2 stagePos = new Vector2();
    /**
     * Starts at 1. loadUserAnswer overwrites it from the answers file, then from
     * lastQuestionIndex.
     */
    int quizActiveIndex = 1;
    private  VerticalBarsActor bars;
    private int quizIndexFromFile;
    int lastQuizIndex =0 ;
    String activeGrade = "";
    private TextButton buttonShowAd_unused, buttonRemoveTwoOptions;
    private Texture currentTexture = null; // track the active image texture
	private final int lastQuestionIndex;
   private final String questionCode;
    /**
     * The side length in pixels that previewImage grows the image to. setImageTextureForPreview
     * raises it to 400 when mygdxgame.E0 is true.
     */
    public float sizeOfPreviewedImage = 300;


    /**
     * Any previous question music is stopped and dropped before the new one is loaded, so at most
     * one question stream is held at a time.
     */
    public void loadQuestionSound(String quiz){
        if(questionMusic != null){
            questionMusic.stop();
            questionMusic.e();
            questionMusic =null;
        }
        // The path is the quiz code joined with the value of mygdxgame.I() under the optionAudios
        // folder.
        String pathsound = "quiz/english/optionAudios/"+quiz+mygdxgame.I();
        try {
            questionMusic = Core.t.c(new o1.FileRef(Core.v.c, pathsound, Files.FileType.Internal));
            ((o1.StreamingMusic)questionMusic).u = new Music.OnCompletionListener() {
                public void onCompletion(Music music) {
					EnglishQuiz.this.bars.stop();
                }
            };
            oldSoundQuestionpath = pathsound;
            insertImageOrSound.setDrawable(mygdxgame.T.r("boxWhite"));
            // The slot's name records what it holds; setImageTextureForPreview names it "image"
            // instead.
            insertImageOrSound.setName("audio");
        } catch (GdxRuntimeException e) {
            Core.r.u("SoundLoader", "Failed to load sound: " + pathsound, e);
            System.out.println("SoundLoader: "+ e.getMessage());
            // Both fields are cleared on failure, so a later playQuestionAudio shows a not-found
            // toast instead of playing stale audio.
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new TextureRegionDrawable(mygdxgame.T.v("boxWhite")));
        }
    }

	/**
	 * Reads two independent local files, the answers JSON and then lastQuiz.txt. Each read is
	 * guarded by the file check and wrapped in its own catch, so a failure in one still lets the
	 * other load.
	 */
	public void loadUserAnswer() {
		FileRef file = new FileRef(null, "quiz/english/user_answers.json", Files.FileType.Local);
		Core.r.t("IAB", "-- loadUserAnswer --");

		if (file.c()) {
			try {
				Json json = new Json();
				json.b = null;
				userAnswerData = json.b(AnswerData.class, file);
				// The active index becomes one more than a value read from the loaded answers.
				quizActiveIndex = userAnswerData.answers.q+1;
				System.out.println("index: "+quizActiveIndex);
				Core.r.t("IAB", "-- loadUserAnswer -- index: "+quizActiveIndex);
				ObjectMap.Entries<String, Boolean> it = userAnswerData.answers.e();

				while (it.hasNext()) {
					ObjectMap.Entry<String, Boolean> entry = it.next();
				}
			} catch (Exception e) {
				Core.r.u("IAB", "Failed to load existing user_answers.json", e);
			}
		}else{
			Core.r.t("IAB", "user_answers NOT EXIST");
		}

		String lastQuiz_path = "quiz/english/lastQuiz.txt";
		FileRef file2 = new FileRef(null, lastQuiz_path, Files.FileType.Local);
		if (file2.c()) {
			try {
				// Read the file content and parse as text
				String content = file2.o(null);
				// Trimming first drops the trailing newline, and the optional \r lets files with
				// either line ending split the same way.
				String[] lines = content.trim().split("\\r?\\n");
				for (String line : lines) {
					if (!line.trim().isEmpty()) {
						// lastQuiz must already be set before this call. Otherwise the exception
						// lands in the catch below and only gets logged.
						lastQuiz.lastQuizData.d(line.trim()); // Add each line to Array<String>
						quizIndexFromFile = getQuizIndexFor(questionCode.replaceAll("quiz_", ""));
						int returnedIndex = lastQuestionIndex;
						// A lastQuestionIndex of 0 or below falls back to 1; for example, 5 stays
						// 5 and 0 becomes 1.
						quizActiveIndex = (returnedIndex > 0) ? returnedIndex : 1;
						lastQuizIndex = lastQuiz.lastQuizData.r;
					}
				}

				Core.r.w("QuizLoader", "Loaded lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries:");
				for (String line : lastQuiz.lastQuizData) {
					Core.r.w("QuizLoader", " -> " + line);
				}

				// An empty file is thrown on purpose, so it reaches the same failure log as an
				// unreadable file.
				if (lastQuiz.lastQuizData.r == 0) {
					throw new Exception("lastQuiz.txt is empty");
				}
			} catch (Exception e) {
				Core.r.u("QuizLoader", "Failed to read lastQuiz.txt, creating defaults", e);
			}
		} else {
			Core.r.w("QuizLoader", "lastQuiz.txt does not exist, creating defaults");
		}

	}

    @Override
    public void onShowAdDialog() {
        // Re-enables input once the ad dialog reports back.
        allowAction = true;
    }

    @Override
    public void pause() {
        if(soundtrack !=null) {
            if(soundtrack.n())
            soundtrack.a();
        }
    }

    public void playQuestionAudio(){
        // The slot snaps to 95% scale and eases back over 0.3 s as press feedback, and audio
        // starts only after that bounce ends.
        insertImageOrSound.addAction(Actions.sequence(Actions.scaleTo(0.95f,0.95f), Actions.scaleTo(1f,1f, 0.3f, Interpolation.u), Actions.run(new Runnable() {
            @Override
            public void run() {

                if (questionMusic != null) {
                    questionMusic.d();
                    bars.play();
                } else {
                    // The toast text is the localized "fileNotFound" entry, looked up with
                    // activeUILanguage.
                    showToast(EnglishQuiz.this.mygdxgame.O.a(EnglishQuiz.this.activeUILanguage, "fileNotFound"));
                }
            }
        })));

    }

    public void playSoundtrack(){
        // Does nothing when no soundtrack is loaded.
        if(soundtrack!=null) {
            soundtrack.l(0.3f);
            soundtrack.d();
        }
    }

    public void previewImage() {
        // The vector is reset to the origin because localToStageCoordinates converts it in place.
        // Without the reset, the previous stage position would be converted a second time.
        stagePos.q = 0;
        stagePos.r = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
        biggerImage.setPosition(stagePos.q, stagePos.r);

        // The backdrop is made fully transparent first, then faded to 0.85 over 0.25 s while the
        // image grows.
        blackBGPreviewImage.addAction(Actions.alpha(0));
        groupBiggerImage.addAction(Actions.parallel(Actions.run(new Runnable() {
            @Override
            public void run() {
                blackBGPreviewImage.addAction(Actions.alpha(0.85f, 0.25f, Interpolation.o));
            }
        }), Actions.sequence(Actions.visible(true), Actions.delay(0), Actions.run(new Runnable() {
            @Override
            public void run() {
                biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
                biggerImage.setOrigin(Align.center);
                // The image grows to a centred square raised by 30 px. For example, with width
                // 800, height 480 and size 300, it ends at x 250, y 120.
                biggerImage.addAction(Actions.sequence(
                        Actions.parallel(
                                Actions.sizeTo(sizeOfPreviewedImage, sizeOfPreviewedImage, 0.25f, Interpolation.o),
                                Actions.moveTo(width / 2 - sizeOfPreviewedImage / 2, height / 2 - sizeOfPreviewedImage / 2 + 30, 0.25f, Interpolation.o)
                        ), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, 0.1f, null)));
                                scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, 0.1f, null)));
                                // Input is re-enabled only after the grow animation ends, so taps
                                // during the animation are ignored.
                                allowAction = true;


                            }
                        })));
                System.out.println("34d");
            }
        }))));
    }

    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        // Input is blocked before leaving, so nothing else can start while the screen returns to
        // the menu.
        allowAction = false;
        if(click!=null) {
            click.d();
        }
        backToMenu();
    }

		

    /**
     * At least three options are required. Each option table's first child must be a Stack whose
     * name has a '#' and a second part. Entries whose second part is not "0" are removed.
     */
    public void removeTwoOptions() {
        if (options.r < 3) {
            Core.r.t("IAB","RETURN! options size is smaller than 3 "+options.r);
            return;
        }
        int removedQuiz = 0;
        for (int i = 0; i < optionContainer.r; i++) {
            Table option = optionContainer.get(i);
            Stack stack1 = (Stack) option.getChild(0);
            String[] array = stack1.getName().split("#");
            if(!array[1].equalsIgnoreCase("0")) {
                System.out.println("Text: " + stack1.getChild(0) + " -- Name: "+ stack1.getName()+" -- REMOVED");
                // remove() only detaches the table from its parent, so the Array and the loop
                // bound keep their size. With a bound of 4, the loop stops after two removals.
                optionContainer.get(i).remove();
                removedQuiz++;
                if(removedQuiz >= optionContainer.r-2) {
                    break;
                }
            }
            System.out.println("Text: " + stack1.getChild(0) + " -- Name: "+ stack1.getName());
        }
    }

    @Override
    public void render() {
        stage.c(Core.s.z);
        stage.u();
    }

    /**
     * Finds the first entry containing "eng_" plus activeGrade and passes index i with
     * "eng_<grade>_q1" to lastQuizData; for grade "3", an entry "eng_3_q7" is the one handled. The
     * file is saved whether or not any entry matched.
     */
    public void resetQuiz() {
        for (int i = 0; i < this.lastQuiz.lastQuizData.r; i++) {
            String item = (String)this.lastQuiz.lastQuizData.get(i);
            if (item.contains("eng_" + this.activeGrade)) {
                this.lastQuiz.lastQuizData.z(i, "eng_" + this.activeGrade + "_q1");
                break;
            }
        }
        saveLastQuiz(this.lastQuiz);
    }

    @Override
    public void resize(int w, int h) {
        stage.r.a(w,h);
    }

    @Override
    public void resume() {
		// Calls mygdxgame.s.d.L() and mygdxgame.s.d.p() on every resume before the soundtrack
		// check.
		mygdxgame.s.d.L();
		mygdxgame.s.d.p();
        // The soundtrack resumes only once the quiz has finished.
        if(soundtrack!= null && quizFinish){
            playSoundtrack();
        }
    }

	/**
	 * Writes the entries of the lastQuiz field, which is the object the null check tests, not the
	 * argument.
	 */
	public void saveLastQuiz(LastQuiz lastQuiz) {
		// Validate lastQuiz object
		if (this.lastQuiz == null || this.lastQuiz.lastQuizData == null) {
			Core.r.t("QuizLoader", "Cannot save: lastQuiz is null");
			System.out.println("Cannot save: lastQuiz is null");
			return;
		}

		FileRef file = new FileRef(null, "quiz/english/lastQuiz.txt", Files.FileType.Local);
		StringBuilder sb = new StringBuilder();
		for (String line : this.lastQuiz.lastQuizData) {
			sb.append(line).append("\n");
		}
		try {
			// Entries are joined with newlines and trimmed, so the file has no trailing newline,
			// and loadUserAnswer's split reads it back unchanged.
			file.r(sb.toString().trim(), null);
		} catch (Exception e) {
			Core.r.u("QuizLoader", "Failed to save lastQuiz.txt", e);
			System.out.println("Failed to save lastQuiz.txt "+e);
			return;
		}
		Core.r.w("QuizLoader", "Saved lastQuiz.txt with " + this.lastQuiz.lastQuizData.r + " entries");
		System.out.println("Saved lastQuiz.txt with " + this.lastQuiz.lastQuizData.r + " entries");
	}

	public void setImageTextureForPreview(String path) {
		// The previous texture is released before a new one is created, so repeated calls do not
		// keep old textures.
		disposeImageTexture();

		if(mygdxgame.E0) {
			sizeOfPreviewedImage = 400;
		}

		this.currentTexture = new Texture(new FileRef(Core.v.c, "quiz/english/images/"+ path +".jpg", Files.FileType.Internal), null, true);
		this.currentTexture.q(7, 2); // texture filtering

		insertImageOrSound.setDrawable(new TextureRegionDrawable(new TextureRegion(this.currentTexture)));
		insertImageOrSound.setName("image");

		// A new preview Image is built on every call, so the close listener below is attached to
		// the current image only.
		biggerImage = new Image(this.currentTexture);
		biggerImage.setOrigin(Align.center);

		if(mygdxgame.E0){
			biggerImage.setSize(480, 480);
		}else {
			biggerImage.setSize(300, 300);
		}

		// Horizontally centred on the screen, and vertically centred then raised by 40 px.
		biggerImage.setPosition(
				Align.c(biggerImage, 2.0f, width / 2),
				height / 2 - biggerImage.getHeight() / 2 + 40
		);

		insertImageOrSound.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Releasing a scroll gesture over the slot is ignored, so scrolling the page does
				// not open the preview.
				if (scrollB.isPanning() || scrollB.isDragging() || scrollB.isFlinging()) return; //check if the scroll type is panning, dragging or flinging
				// Hide how-to section if visible
				if (howToGroup.getScaleX() == 1) {
					hideHowTo();
				}

				// Preview image
				previewImage();
			}
		});

		// Close on Preview texture tap
		biggerImage.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Input stays blocked while the preview closes.
				allowAction = false;
				closeBiggerImagePreview();
			}
		});

		blackBGPreviewImage.setSize(width, height);
		blackBGPreviewImage.setPosition(0, 0);

		// Update preview question label
		questionBigPreview.f(question.e);
		questionBigPreview.pack();

		// The question scroll fills the space below the image minus a 20 px gap. For example, an
		// image at y 130 gives a height of 110, placed at y 0.
		scrollQuestionPreview.setSize(biggerImage.getWidth(), biggerImage.getY() - 20);
		scrollQuestionPreview.setPosition(
				Align.c(biggerImage, 2.0f, width / 2),
				biggerImage.getY() - scrollQuestionPreview.getHeight() - 20
		);

		// The table is cleared first so repeated calls do not stack copies of the label.
		tableQuestionPreview.clear();
		Cell cell = tableQuestionPreview.add(questionBigPreview);
		cell.width(scrollQuestionPreview.getWidth());
		cell.q = 10;
		cell.h();

		// Children are re-added in draw order: the backdrop goes first so it sits behind the close
		// icon, the image and the question.
		groupBiggerImage.clearChildren();
		groupBiggerImage.addActor(blackBGPreviewImage);
		groupBiggerImage.addActor(closePreviewIcon);
		groupBiggerImage.addActor(biggerImage);
		groupBiggerImage.addActor(scrollQuestionPreview);

		// The backdrop starts at 0.9 alpha here; previewImage resets it to 0 and fades it to 0.85
		// each time the preview opens.
		blackBGPreviewImage.addAction(Actions.alpha(0.9f));
		closePreviewIcon.setPosition(30, height - closePreviewIcon.getHeight() - 30);
	}

	public void shakeImage(Table table, float amplitude, float duration) {
        System.out.printf("shakeImage");
        // The step count is duration divided by 0.03 s, truncated, so about 10 steps for 0.3 s.
        // Float rounding can drop one step.
        int shakeCount = (int) (duration / 0.03f);
        SequenceAction seq = Actions.sequence();

        table.setOrigin(Align.center);
        for (int i = 0; i < shakeCount; i++) {
            float offsetX = MathUtils.a.nextFloat() - 0.5f;
            float offsetY = MathUtils.a.nextFloat() - 0.5f;
            // Each target is the table's position at call time plus (value - 0.5) times twice the
            // amplitude. The final move below returns the table to that same position.
            seq.e(Actions.moveTo(table.getX() + offsetX * amplitude * 2, table.getY() + offsetY * amplitude * 2, 0.03f, null));
        }
        seq.e(Actions.moveTo(table.getX(), table.getY(), 0.03f, null));
        table.addAction(seq);
    }

    /**
     * Runs 20 random moves of 0.02 s each within 3 px of the start, then a 0.05 s return, so the
     * shake takes 0.45 s in total. The completion callback runs after the table is back in place.
     */
    public void shakeTable(Table table) {
        float amplitude = 3f;   // how far to move (px)
        float speed = 0.02f;    // time per shake step
        int iterations = (int)(20); // number of shakes

        Array<Action> actions = new Array<Action>();
        // The start is captured once, so every step is measured from the original spot rather than
        // from the previous step.
        float startX = table.getX();
        float startY = table.getY();

        for (int i = 0; i < iterations; i++) {
            float dx = MathUtils.g(-amplitude, amplitude);
            float dy = MathUtils.g(-amplitude, amplitude);
            actions.d(Actions.moveTo(startX + dx, startY + dy, speed, null));
        }

        // Return to original position
        actions.d(Actions.moveTo(startX, startY, 0.05f, null));
        actions.d(Actions.run(new Runnable() {
            @Override
            public void run() {
                EnglishQuiz.d(EnglishQuiz.this);
            }
        }));
        table.addAction(Actions.sequence(actions.e(Action.class)));
    }

    @Override
    public void showAdToRemoveTwoOptions() {
        // The ready flag is set before anything else, whether or not the ad call below runs.
        readyToRemoveTwoOptions = true;
        // The ad call runs only when the check on mygdxgame.u.a0 with mygdxgame.c0 fails.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
			adsController.f(null);
        }
        Core.r.t("IAB","ad show buttonShowAd: twoOptionsRemoved "+twoOptionsRemoved);
        System.out.println("ad show buttonShowAd");
        // Both buttons are disabled so the removal cannot be triggered twice.
        buttonShowAd_unused.setDisabled(true);
        buttonRemoveTwoOptions.setDisabled(true);
		allowAction = true;
		// Input is re-enabled, then the options animate and are removed.
		animateOptionsAndRemoveThem(true);
    }
}
