/*
 * A libGDX quiz screen that stores each grade's progress in a local text file and shows the
 * question image, which opens a dimmed full-screen preview when tapped. It slides the answer panel
 * into place and only then builds the scene, shakes tables for feedback, and pops in a button that
 * removes two answer options, sometimes after an ad. resetQuiz edits the progress entries and then
 * calls saveLastQuiz, which writes every entry to disk. setImageTextureForPreview needs the stage
 * actors, labels and scroll panes to exist already, and it disposes the old texture before it
 * loads a new one. allowAction is cleared when the preview closes, and it is set again by
 * shakeTable and by the ad path.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.obbetia.learntoread.es.android.AdsController;
import com.obbetia.learntoread.es.android.MyGdxGame;
import com.obbetia.learntoread.es.android.states.BaseState;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.utils.ClickAnimation;

public class MathQuiz extends BaseState implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * Enlarged copy of the question image. setImageTextureForPreview makes a new one on each call
     * and places it in groupBiggerImage.
     */
    public Image biggerImage;
    private Button buttonHome;
    private Button buttonShowAd_unused;
    private Button buttonRemoveTwoOptions;
    private Table mainTableA;
    private Stack mainStack;
    private ScrollPane scrollB;
    private float width;
    private float height;
    private Image insertImageOrSound;
    private AdsController adsController;
    /**
     * Cleared when the enlarged image is tapped. It is set to true again when shakeTable ends and
     * in showAdToRemoveTwoOptions.
     */
    private boolean allowAction = true;
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private boolean quizFinish = false;
    /**
     * Flag held as a string: "0" keeps the default panel sizing, and any other value uses the
     * larger-font sizing in setPanelSizeAndPosition.
     */
    String largerFont = "0";
    /**
     * "1" slides the panel to the left edge, and any other value slides it to the right edge.
     */
    String panelOnTheLeft = "1";
    /**
     * Appended to "math_" to find this grade's entry in lastQuiz.lastQuizData.
     */
    String activeGrade = "";
    /**
     * Compared against 2 in showButtonRemoveTwoOptionsPremium, so the tooltip only appears while
     * fewer than two questions have been asked.
     */
    public int questionAsked = 0;
    private Sound click;
    private ClickAnimation clickAnimationDisposable;
    private Group howToGroup;
    private Group groupBiggerImage;
    private Image blackBGPreviewImage;
    private Image closePreviewIcon;
    /**
     * Texture owned by this state. It is loaded with mipmaps, and setImageTextureForPreview
     * disposes it before replacing it.
     */
    private Texture currentTexture = null;
    /**
     * Default preview size of 525 by 300, raised to 700 by 400 in the large layout. biggerImage
     * itself is sized with separate constants.
     */
    public float widthOfPreviewedImage =  525;
    public float heightfPreviewedImage =  300;

    private Label question;
    private Label questionBigPreview;


    private Table tableQuestionPreview;
    private ScrollPane scrollQuestionPreview;
    private Stage stage;


    private LastQuiz lastQuiz;

    private Music soundtrack;

    private MyGdxGame mygdxgame;

    /**
     * Resets the first entry whose text contains "math_" plus the grade. With activeGrade "2", an
     * entry "math_2_q7" becomes "math_2_q1". Matching is by substring, and if no entry matches,
     * the unchanged list is still saved.
     */
    public void resetQuiz(){
        // Find and reset lastQuizData for activeGrade
        for (int i = 0; i < lastQuiz.lastQuizData.size; i++) {
            if (lastQuiz.lastQuizData.get(i).contains("math_" + activeGrade)) {
                lastQuiz.lastQuizData.set(i, "math_" + activeGrade + "_q1");
                break;
            }
        }

        // saveLastQuiz serializes the lastQuiz field, not its argument. The two are the same
        // object here.
        saveLastQuiz(lastQuiz);
    }

    @Override
    public void resize(int i, int i2) {
        // Passes the new screen size to the stage viewport so the world coordinates map onto the
        // resized window.
        this.stage.getViewport().update(i, i2);
    }

    @Override
    public void resume() {
        // The renderer is refreshed and then paused on every resume. Music only restarts when a
        // soundtrack exists and the quiz has already finished.
        this.mygdxgame.screenManager.renderer.refreshRenderer();
        this.mygdxgame.screenManager.renderer.pauseRenderer();

        if (this.soundtrack == null) return;
        if (this.quizFinish) {
            this.playSoundtrack();
        }
    }



    /**
     * Writes the lastQuiz field, not the parameter, with one entry per line. The list
     * ["math_1_q3","math_2_q1"] becomes "math_1_q3\nmath_2_q1". trim drops the trailing newline,
     * and the false argument overwrites the file instead of appending. Write errors are logged and
     * not rethrown.
     */
    public void saveLastQuiz(LastQuiz lastQuiz) {
        if (this.lastQuiz != null && this.lastQuiz.lastQuizData != null) {

                FileHandle file = Gdx.files.local("quiz/math/lastQuiz.txt");
                StringBuilder sb = new StringBuilder();
                for (String str : this.lastQuiz.lastQuizData) {
                    sb.append(str).append("\n");
                }
                try {
                    file.writeString(sb.toString().trim(), false);
                    Gdx.app.log("QuizLoader", "Saved lastQuiz.txt with " + this.lastQuiz.lastQuizData.size + " entries");
                    System.out.println("Saved lastQuiz.txt with " + this.lastQuiz.lastQuizData.size + " entries");
                } catch (Exception e) {
                    Gdx.app.error("QuizLoader", "Failed to save lastQuiz.txt", e);
                    System.out.println("Failed to save lastQuiz.txt " + e);
                }

        } else {
            Gdx.app.error("QuizLoader", "Cannot save: lastQuiz is null");
            System.out.println("Cannot save: lastQuiz is null");
        }
    }







    /**
     * Loads the image for the given key, puts it in the inline image, builds the full-screen
     * preview group, and wires the taps that open and close the preview.
     */
    public void setImageTextureForPreview(String questionInTexureKey) {
        disposeImageTexture();
        if(mygdxgame.largeLayout){
            this.widthOfPreviewedImage = 525 + 175;
            this.heightfPreviewedImage = 300 + 100;
        }
        // With the key "add_3", the path is quiz/math/images/add_3.jpg.
        String imagePath = "quiz/math/images/" + questionInTexureKey + ".jpg";

        // Prefer the English image variant when it exists
        if(mygdxgame.settings.language.equalsIgnoreCase("1")){
            if((Gdx.files.internal("quiz/math/images/" + questionInTexureKey + "_EN.jpg").exists())) {
                imagePath = "quiz/math/images/" + questionInTexureKey + "_EN.jpg";
            }
        }

            System.out.println("uuu: "+imagePath);
            // The true argument asks for mipmaps, and the linear filters smooth the image when it
            // is scaled into the smaller inline view.
            currentTexture = new Texture(Gdx.files.internal(imagePath), true);
            currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        insertImageOrSound.setDrawable(new TextureRegionDrawable(new TextureRegion(currentTexture)));
        insertImageOrSound.setName("image");

       if(currentTexture == null){
            System.out.println("null123");
        }
        this.biggerImage = new Image(currentTexture);


        biggerImage.setOrigin(Align.center);

        if (mygdxgame.largeLayout) {
            biggerImage.setSize(740 +100, 420 + 60);
        } else {
            biggerImage.setSize(525, 300);
        }

        // Centres the image horizontally and lifts it 40 units above the vertical centre. With a
        // 1280 by 720 screen and a 525 by 300 image, x is 377.5 and y is 250.
        biggerImage.setPosition(
                width / 2f - biggerImage.getWidth() / 2f,
                ((height / 2f) - biggerImage.getHeight() / 2f) + 40
        );

        insertImageOrSound.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                // The preview only opens when scrollB is not panning, dragging or flinging, so a
                // scroll gesture that ends on the image does not open it. An open how-to group,
                // seen by its scaleX of 1, is hidden first.
                if (scrollB.isPanning() == false && scrollB.isDragging() == false && scrollB.isFlinging() == false) {
                    if (MathQuiz.this.howToGroup.getScaleX() == 1) {
                        MathQuiz.this.hideHowTo();
                    }
                    previewImage();
                }

            }
        });

        biggerImage.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                {
                    // Cleared before the preview closes. shakeTable or the ad path sets it back to
                    // true.
                    allowAction = false;
                    closeBiggerImagePreview();
                }
            }
        });

        this.blackBGPreviewImage.setSize(this.width, this.height);
        this.blackBGPreviewImage.setPosition(0, 0);

        questionBigPreview.setText(question.getText());
        questionBigPreview.pack();
        // The question text fills the space under the image, minus a 20-unit gap. With the image
        // at y 250, the pane is 230 tall and its y is 250 - 230 - 20 = 0.
        scrollQuestionPreview.setSize(biggerImage.getWidth(),biggerImage.getY() - 20);
        scrollQuestionPreview.setPosition(width / 2f - biggerImage.getWidth() / 2f, biggerImage.getY() - scrollQuestionPreview.getHeight()-20);
        tableQuestionPreview.clear();
        Cell cell = tableQuestionPreview.add(questionBigPreview);
        cell.width(scrollQuestionPreview.getWidth());
        cell.align(Align.topLeft);
        cell.row();
        // Actors draw in the order they are added. The dark background goes first and the image
        // and question go last, so they appear on top.
        groupBiggerImage.clearChildren();
        groupBiggerImage.addActor(blackBGPreviewImage);
        groupBiggerImage.addActor(closePreviewIcon);
        groupBiggerImage.addActor(biggerImage);
        groupBiggerImage.addActor(scrollQuestionPreview);


        // Fades the black backdrop to 90 percent opacity so the screen behind stays faintly
        // visible.
        blackBGPreviewImage.addAction(alpha(0.9f));



        // Keeps the close icon 30 units from the left and top edges.
        closePreviewIcon.setPosition(30, this.height - closePreviewIcon.getHeight() - 30);


    }

    /**
     * Sizes the answer panel, slides it to one side over 0.5 s, waits 0.4 s more and then calls
     * createScene, so the scene is built after the panel settles.
     */
    public void setPanelSizeAndPosition() {

        if (largerFont.equalsIgnoreCase("0")) {
            mainStack.setOrigin(Align.bottomRight);
            // At width 1280 and height 720 in the small layout, the panel is 1280 * 0.47 - 40 =
            // 561.6 wide and 600 tall.
            mainTableA.setSize( ((mygdxgame.largeLayout) ? width * 0.4f : width * 0.47f) - 40, ((mygdxgame.largeLayout) ? height-200 : height - 120));

        } else {
            mainStack.setOrigin(Align.bottomLeft);
            mainTableA.setSize((mygdxgame.largeLayout) ? width * 0.43f - 40 : width * 0.47f - 40, ((mygdxgame.largeLayout) ? height-(buttonHome.getY()+buttonHome.getHeight()) - 80 : height - 120));
        }

        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        float buttonHomeBottom = buttonHome.getY() + buttonHome.getHeight();
        // Midpoint of the space between the home button's top edge and the screen top. If the
        // button's top edge is at 100 and the height is 720, centerY is 410, and a 600-tall panel
        // gets y 110.
        float centerY = buttonHomeBottom + (height - (buttonHome.getY()+buttonHome.getHeight())) / 2f;

        // The origins set above are replaced here by the side-specific origin. The safe-area inset
        // keeps the panel clear of screen cut-outs on either side.
        if (panelOnTheLeft.equalsIgnoreCase("1")) {
            mainStack.setOrigin(Align.bottomLeft);
            mainStack.addAction(sequence(moveTo(30+MyGdxGame.getSafeAreaInset(), centerY - mainStack.getHeight()/2f, 0.5f, Interpolation.fastOut), delay(0.4f), run(new Runnable() {
                @Override
                public void run() {
                    createScene();

                }
            })));
        } else {
            mainStack.setOrigin(Align.bottomRight);
            mainStack.addAction(sequence(moveTo((width - 30 - MyGdxGame.getSafeAreaInset()) - mainTableA.getWidth(), centerY - mainStack.getHeight()/2f, 0.5f, Interpolation.fastOut), delay(0.4f), run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }
        System.out.println("mainStack.getX(): "+mainStack.getX());
    }


    /**
     * Queues random moves of 0.03 s each, then returns the table to where it was when this was
     * called. A duration of 0.5 gives 16 moves, because 0.5 / 0.03 is truncated.
     */
    public void shakeImage(Table table,float shakeIntensity,float duration){
        System.out.printf("shakeImage");
       // Number of shakes, one every 0.03 seconds
        int frameRate = (int) (duration / 0.03f);

        // Create sequence of shakes
        SequenceAction sequence = Actions.sequence();

        // Set origin for shaking
        table.setOrigin(Align.center);

        // Each offset falls between -shakeIntensity and +shakeIntensity around the position read
        // at call time. getX and getY are read before any of these moves run.
        for (int i = 0; i < frameRate; i++) {
            // Generate small movements based on random offsets
            sequence.addAction(Actions.moveTo(
                    table.getX() + (MathUtils.random.nextFloat() - 0.5f) * shakeIntensity * 2,
                    table.getY() + (MathUtils.random.nextFloat() - 0.5f) * shakeIntensity * 2, 0.03f
            ));
        }

        // Move back to the original position
        sequence.addAction(Actions.moveTo(table.getX(), table.getY(), 0.03f));

        // Apply the shake sequence
        table.addAction(sequence);


    }


    /**
     * Makes 20 moves of 0.02 s, each within 3 units of the starting point, then takes 0.05 s to
     * return, for 0.45 s in all. Only then is allowAction set to true again.
     */
    public void shakeTable(Table table) {
        int shakeCount = 20; // Number of small random moves
        Array<Action> actions = new Array<>();
        float originalX = table.getX();
        float originalY = table.getY();
        for (int i = 0; i < shakeCount; i++) {
            float randomX = MathUtils.random(-3f, 3f);
            float randomY = MathUtils.random(-3f, 3f);
            actions.add(Actions.moveTo(originalX + randomX, originalY + randomY, 0.02f));
        }
        actions.add(Actions.moveTo(originalX, originalY, 0.05f)); // Return to original position
        actions.add(Actions.run(new Runnable() {
            @Override
            public void run() {
                allowAction = true;
            }
        }));
        table.addAction(Actions.sequence(actions.toArray(Action.class)));
    }


    @Override
    public void showAdToRemoveTwoOptions() {
        this.readyToRemoveTwoOptions = true;
        if (!this.mygdxgame.billing.purchases.isPurchased(this.mygdxgame.PRODUCT_ID)) {
            this.adsController.showAd(null);
        }



        Gdx.app.log("IAB", "ad show buttonShowAd: twoOptionsRemoved " + this.twoOptionsRemoved);
          System.out.println("ad show buttonShowAd");

        this.buttonShowAd_unused.setDisabled(true);
        this.buttonRemoveTwoOptions.setDisabled(true);

        allowAction = true;
        animateOptionsAndRemoveThem(true);
    }

    /**
     * Works as a toggle. If the button is visible and an ad is ready, nothing happens. Otherwise a
     * visible button shrinks and hides, and a hidden one pops in.
     */
    public void showButtonRemoveTwoOptions() {
        System.out.println("asdshowButtonRemoveTwoOptions");
        if (this.adsController.isAdReady() && this.buttonRemoveTwoOptions.isVisible()) {
            System.out.println("lalala");
            return;
        }

        buttonRemoveTwoOptions.setOrigin(Align.center);
        // Transform must be on for the scale actions to change how the button is drawn.
        buttonRemoveTwoOptions.setTransform(true);
        if (this.buttonRemoveTwoOptions.isVisible()) {
            // Shrinks to 0.7 over 0.15 s, hides, then snaps the scale to 0, so a later pop-in
            // starts from a fresh scale.
            buttonRemoveTwoOptions.addAction(  sequence(scaleTo(0.7f, 0.7f, 0.15f, Interpolation.smooth), visible(false),scaleTo(0f,0f)));
            System.out.println("asd");
        } else {
            System.out.println("123");
            this.click.play();
            // Grows from 0.6 to 1.1 over 0.2 s, waits 1 s and settles at 1.0. The button becomes
            // visible at that point, and then the click pulse and tooltip appear at its centre.
            buttonRemoveTwoOptions.addAction(sequence(scaleTo(0.6f, 0.6f),scaleTo(1.1f,1.1f,0.2f,Interpolation.fastOut),delay(1f),scaleTo(1f,1f, 0.1f, Interpolation.bounceOut), visible(true), run(new Runnable() {
                @Override
                public void run() {
                    showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                    showTooltipRemoveTwoOptions();
                }
            })));
        }
    }

    /**
     * Same pop-in as the non-premium path, but there is no hiding branch. A button that is already
     * visible is left alone.
     */
    public void showButtonRemoveTwoOptionsPremium() {
        if (this.buttonRemoveTwoOptions.isVisible()){
            return;
        }
        buttonRemoveTwoOptions.setOrigin(Align.center);
        buttonRemoveTwoOptions.setTransform(true);
            this.click.play();
        buttonRemoveTwoOptions.addAction(sequence(scaleTo(0.6f, 0.6f),scaleTo(1.1f,1.1f,0.2f,Interpolation.fastOut),delay(1f),scaleTo(1f,1f, 0.1f, Interpolation.bounceOut), visible(true), run(new Runnable() {
            @Override
            public void run() {
                showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                if(questionAsked<2){
                    showTooltipRemoveTwoOptions();
                }

            }
        })));

    }

    /**
     * Moves the shared click animation to (x, y), zeroes its stateTime and clears finished so it
     * can play again. The callers pass the button's centre.
     */
    public void showClickAnimation(float x, float y) {
        clickAnimationDisposable.setPosition(x, y);
        clickAnimationDisposable.stateTime = 0f;
        clickAnimationDisposable.finished = false;
    }
}
