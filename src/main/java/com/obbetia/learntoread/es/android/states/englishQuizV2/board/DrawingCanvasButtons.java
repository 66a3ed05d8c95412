/*
 * Builds the toolbar for a drawing board: redo, undo, clear, eraser, a pencil button that cycles
 * between brush and stamp tools, and a color swatch. The controls are laid out right to left from
 * a given corner, with a marker placed over the active tool. Each button press plays a
 * squeeze-and-bounce animation and then runs its action, which drives the drawing actor and asks
 * the canvas for sounds. The handlers share the color index, the tool index, the eraser flag, the
 * last active button and an allowAction gate. Clearing closes the gate for 0.4 s, so other presses
 * are ignored until the wipe ends. create must run first, because every other method uses the
 * buttons and references it stores.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.board;

import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class DrawingCanvasButtons {

    /**
     * Index into colors. It starts at BLACK and only the color swatch advances it, wrapping modulo
     * three.
     */
    private int colorIndex = 0;
    private final Color colors[] = {Color.BLACK, Color.GOLD, Color.SCARLET};
    /**
     * Index into tools, the atlas drawable names shown on the pencil button. changeTools cycles it
     * through 0 pencil, 1 orange and 2 apple.
     */
    private int toolsIndex = 0;
    private final String tools[] = {"button_pencil", "button_orange", "button_apple"};
    /**
     * Set when the eraser is chosen and cleared by the pencil or the swatch. While it is true,
     * changeTools keeps the current tool instead of advancing.
     */
    public boolean eraserActive = false;


    /**
     * Recorded by moveIndicator so the clear action can restore eraser mode. It is null until
     * moveIndicator first runs.
     */
    private ImageButton lastActiveButton;
    public ImageButton buttonPencil, buttonEraser, buttonClearCanvas, buttonUndo, buttonRedo;
    public Image buttonColor, buttonIndicator;
    public Image lastButtonIndicator;

    private MainScreen mygdxgame;
    private DrawingCanvas canvas;
    private DrawingCanvasActor drawingActor;

    /**
     * Pitch factors passed to canvas.playSound. The swatch reads entries 7 to 9 (2f, 1.88775f,
     * 1.68179f) for colors 0 to 2.
     */
    float pitchAdjustments[] = {4f,3.7755f,3.36358f, 2.99662f, 2.66968f, 2.48768f, 2.24399f, 2f, 1.88775f,1.68179f,1.49831f,1.33484f,1.12246f,1f};


    /**
     * Checked by every handler when its action runs. ClearCanvasAction holds it false during its
     * 0.4 s wipe delay.
     */
    private boolean allowAction=true;

    /**
     * right and bottom anchor the row, and makeButton treats x as a button's right edge. Redo
     * therefore ends 30 units left of right, and each later control ends 15 units left of the
     * previous one's left edge.
     */
    public void create(final MainScreen mygdxgame, final DrawingCanvas canvas, final DrawingCanvasActor drawingActor, final float right, final float bottom) {
        this.mygdxgame = mygdxgame;
        this.canvas = canvas;
        this.drawingActor = drawingActor;

        ImageButton.ImageButtonStyle buttonPencilStyle = new ImageButton.ImageButtonStyle();

        // A fresh style is made for each button because changeTools edits the pencil's style in
        // place, so a shared style would change the other buttons too.
        buttonPencilStyle.up = mygdxgame.atlas.getDrawable("button_redo");
        buttonRedo = makeButton(buttonPencilStyle, right - 30, bottom, new Runnable() {
            @Override
            public void run() {
                if(!allowAction)
                    return;

                // Like every makeButton action, this runs only once the press animation finishes.
                drawingActor.redo();
                canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
            }
        });
        buttonPencilStyle = new ImageButton.ImageButtonStyle();
        buttonPencilStyle.up = mygdxgame.atlas.getDrawable("button_undo");

        buttonUndo = makeButton(buttonPencilStyle, buttonRedo.getX() - 15, bottom, new Runnable() {
            @Override
            public void run() {
                if(!allowAction)
                    return;

                drawingActor.undo();
                canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
            }
        });
        buttonPencilStyle = new ImageButton.ImageButtonStyle();
        buttonPencilStyle.up = mygdxgame.atlas.getDrawable("button_cleaner");

        buttonClearCanvas = makeButton(buttonPencilStyle, buttonUndo.getX() - 15, bottom, new ClearCanvasAction(this,canvas, drawingActor));
        buttonPencilStyle = new ImageButton.ImageButtonStyle();
        buttonPencilStyle.up = mygdxgame.atlas.getDrawable("button_eraser");

        buttonEraser = makeButton(buttonPencilStyle, buttonClearCanvas.getX() - 15, bottom, new Runnable() {
            @Override
            public void run() {
                if(!allowAction)
                    return;

                canvas.playSound(2.99662f);
                drawingActor.erase();
                // The indicator moves to the eraser, which also records it for the clear action.
                eraserActive = true;
                moveIndicator(buttonEraser);
            }
        });
        buttonPencilStyle = new ImageButton.ImageButtonStyle();
        buttonPencilStyle.up = mygdxgame.atlas.getDrawable("button_pencil");

        buttonPencil = makeButton(buttonPencilStyle, buttonEraser.getX() - 15, bottom, new SelectPencilAction(this));

        buttonColor = new Image(mygdxgame.atlas.getDrawable("colorCircle"));
        // Align.center, so the scale animations shrink and grow the swatch around its middle.
        buttonColor.setOrigin(1);
        buttonColor.setColor(this.colors[colorIndex]);
        buttonColor.setPosition(buttonPencil.getX() - buttonColor.getWidth() - 15, bottom);
        buttonColor.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!allowAction)
                    return;

                // Example: from index 2 (SCARLET) it wraps to 0 (BLACK).
                colorIndex = (colorIndex + 1) % colors.length;
                buttonColor.setColor(colors[colorIndex]);
                drawingActor.setColor( colors[colorIndex]);

                // colorIndex + 7 maps colors 0, 1 and 2 to pitches 2f, 1.88775f and 1.68179f.
                canvas.playSound(pitchAdjustments[colorIndex + 7]);
                // Picking a color also leaves eraser mode and switches the actor back to the brush
                // tool.
                eraserActive = false;
                moveIndicator(buttonPencil);
                drawingActor.setTool(0);
                drawingActor.stopErasing();

                buttonColor.addAction(Actions.sequence(Actions.scaleTo(0.95f,0.95f),Actions.scaleTo(1,1,0.2f, Interpolation.bounceOut)));
            

                Gdx.app.debug("ColorButton","colorIndex="+colorIndex+" color="+colors[colorIndex]);
            }
        });
        buttonIndicator = new Image(mygdxgame.skin.getDrawable("activeIndicator"));
        buttonIndicator.setOrigin(1);
        buttonIndicator.setColor(Color.SCARLET);
        // The marker is drawn over the buttons, so turning off its touch lets presses reach the
        // button beneath.
        buttonIndicator.setTouchable(Touchable.disabled);

        // the horizontal half width is used for both axes
        buttonIndicator.setPosition(buttonPencil.getX() + buttonPencil.getWidth() / 2 - buttonIndicator.getWidth() / 2 , buttonPencil.getY() + buttonPencil.getWidth() / 2 - buttonIndicator.getWidth() / 2 );
    }

    /**
     * When the eraser is active the index stays put and the branch below re-applies the current
     * tool. For example, with the eraser on and index 1, the orange stamp is selected again.
     */
    public void changeTools() {
        if(!eraserActive) {
            toolsIndex = (toolsIndex + 1) % tools.length;
            buttonPencil.getStyle().up =  mygdxgame.atlas.getDrawable(tools[toolsIndex]);
        }

        // Stamps use tool 2 at scale 4 with the named skin region. The swatch is hidden for stamps
        // and shown again for the brush.
        if(toolsIndex==1) // orange
        {
            drawingActor.setTool(2);
            drawingActor.setEmojiScale(4);
            drawingActor.setActiveArt(mygdxgame.skin.getRegion("orange"));
            showHideColorPallette(false);
            canvas.playSound(4f);
        } else if(toolsIndex==2) // apple
        {
            drawingActor.setTool(2);
            drawingActor.setEmojiScale(4);
            drawingActor.setActiveArt(mygdxgame.skin.getRegion("apple"));
            showHideColorPallette(false);
            canvas.playSound(3.7755f);
        } else // brush
        {
            drawingActor.setTool(0);
            drawingActor.stopErasing();
            showHideColorPallette(true);
            canvas.playSound(3.36358f);
        }

        System.out.println("toolsIndex: "+toolsIndex );
    }


    /**
     * Besides positioning the marker, this stores the button as the last active one.
     */
    public void moveIndicator(ImageButton button) {
        lastActiveButton=button;
        // the horizontal half width is used for both axes
        buttonIndicator.setPosition(button.getX() + button.getWidth() / 2 - buttonIndicator.getWidth() / 2,
                button.getY() + button.getWidth() / 2 - buttonIndicator.getWidth() / 2);
    }

    /**
     * Show snaps the swatch to half size, makes it visible, grows it to 1.1 over 0.2 s, waits 0.2
     * s, then settles at 1. Hide runs the reverse and turns the swatch invisible only at the end.
     */
    public void showHideColorPallette(boolean value) {

        if(value) {
            buttonColor.addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f), Actions.visible(true),Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut), Actions.delay(0.2f), Actions.scaleTo(1, 1, 0.1f,Interpolation.sineOut))) ;
        }
        else {
            buttonColor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut), Actions.delay(0.2f), Actions.scaleTo(0.5f, 0.5f, 0.1f,Interpolation.sineOut),Actions.visible(false)));
        }
    }

    /**
     * The action is queued after the squeeze-bounce, so it runs about 0.2 s after touch-down
     * rather than on release. A disabled button skips both the animation and the action but still
     * passes the event on to ClickListener.
     */
    private ImageButton makeButton(final ImageButton.ImageButtonStyle imgBtnStyle, final float x, final float y, final Runnable action) {
        final ImageButton btn = new ImageButton(imgBtnStyle);
        btn.setOrigin(1);
        // The button is a group, so without transform enabled its scale actions would not show.
        btn.setTransform(true);
        btn.setPosition(x - btn.getWidth(), y);
        btn.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (btn.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);

                btn.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.2f, Interpolation.bounceOut),Actions.run(action)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        return btn;
    }

    /**
     * As a non-static inner class it reads allowAction from the enclosing instance, while acting
     * on the toolbar through buttons.
     */
    class SelectPencilAction implements Runnable {

        private DrawingCanvasButtons buttons;

        public SelectPencilAction(DrawingCanvasButtons buttons) {
            this.buttons = buttons;
        }

        @Override
        public void run() {
            if(!allowAction)
                return;
            // changeTools runs before the eraser flag is cleared. Coming from the eraser, the
            // first press re-applies the current tool and the next press advances it.
            buttons.changeTools();
            buttons.eraserActive = false;
            buttons.moveIndicator(buttons.buttonPencil);
        }
    }

    class ClearCanvasAction implements Runnable {

        private DrawingCanvasButtons buttons;
        private DrawingCanvas canvas;
        private DrawingCanvasActor drawingActor;

        public ClearCanvasAction(DrawingCanvasButtons buttons, DrawingCanvas canvas, DrawingCanvasActor drawingActor) {
            this.buttons = buttons;
            this.canvas = canvas;
            this.drawingActor = drawingActor;
        }

        @Override
        public void run() {
            if(!allowAction)
                return;

            // Closing the gate first turns repeated presses during the wipe into no-ops.
            allowAction = false;

            buttonClearCanvas.addAction(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    canvas.playSoundEffect(SoundEffect.CHIME);
                    canvas.animeParticleStarEraseMathQuiz();
                    canvas.animateImSweeper();
                }
            }),Actions.delay(0.4f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    // After the 0.4 s delay the gate reopens and the pixmap is cleared.
                    allowAction = true;
                    drawingActor.clearPixmap();
                    // If the eraser was last active, erase is called again and the flag restored.
                    // If lastActiveButton is still null, neither branch changes eraserActive.
                    if(lastActiveButton == buttonEraser) {
                        drawingActor.erase();
                        buttons. eraserActive = true;
                    }
                    if(lastActiveButton == buttonPencil)
                        buttons. eraserActive = false;
                }
            })));


        }
    }
}
