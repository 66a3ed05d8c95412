/*
 * Builds the row of drawing-tool buttons (redo, undo, clear, eraser, pencil/tool cycler) plus a
 * colour swatch, placing each one 15 units left of the previous one. create must run before any
 * handler, because the handlers use the screen, canvas and actor it stores. Pressing a button
 * plays a short bounce and then runs its handler. The handlers share the allowAction flag, which
 * the clear button drops for 0.4 seconds, and the eraserActive flag, which decides whether the
 * pencil button cycles tools. moveIndicator moves a scarlet marker above the chosen button and
 * records that button, so clearing can restore eraser mode.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.board;

import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;

import unnamed.ActorAlignX;
import unnamed.ActorCenterX;
import unnamed.AlignHelper;
import unnamed.EraserClickHandler;
import unnamed.MainScreen;
import unnamed.ToolClickHandler;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;

public class DrawingCanvasButtons {

    public ImageButton buttonRedo, buttonUndo, buttonClearCanvas, buttonPencil,
            buttonEraser;
    public Image buttonColor;
    public Image buttonIndicator, lastButtonIndicator;
    /**
     * Set only by moveIndicator, so it is null until the first eraser, pencil or colour action;
     * while null, finishing a clear leaves eraserActive unchanged.
     */
    private ImageButton lastActiveButton;
    private int colorIndex = 0;
    /**
     * Cycled in order by the swatch; index 0 (black) is applied when create runs.
     */
    private final Color[] colors = {Color.BLACK, Color.GOLD, Color.SCARLET};
    private MainScreen mygdxgame;
    private int toolsIndex = 0;
    /**
     * Atlas drawable names shown on the pencil button; in changeTools, index 1 and 2 select stamp
     * tools and any other index selects the plain pencil.
     */
    private final String[] tools = {"button_pencil", "button_orange", "button_apple"};
    /**
     * While true, changeTools re-applies the current tool instead of advancing to the next one.
     */
    public boolean eraserActive = false;

    private DrawingCanvas canvas;

    private DrawingCanvasActor drawingActor;


    /**
     * Lets code outside the class trigger the private eraser action.
     */
    public static void invokeEraserAction(DrawingCanvasButtons buttons, final DrawingCanvasActor actor, final DrawingCanvas canvas) {
        buttons.eraseAction(canvas, actor);
    }

    /**
     * The swatch reads only entries 7 to 9 (colorIndex + 7), so choosing colour 1 plays pitch
     * 1.88775.
     */
    float[] pitchAdjustments = {4f, 3.7755f, 3.36358f, 2.99662f, 2.66968f, 2.48768f, 2.24399f, 2f, 1.88775f, 1.68179f, 1.49831f, 1.33484f, 1.12246f, 1.0f};

    /**
     * Does nothing while a clear is running; otherwise it puts the actor into erase mode and moves
     * the marker onto the eraser.
     */
    private void eraseAction(final DrawingCanvas canvas, final DrawingCanvasActor actor) {
        if (!allowAction) return;
        canvas.playSound(2.99662f);
        actor.erase();
        eraserActive = true;
        moveIndicator(buttonEraser);
    }

    public static void invokePencilAction(DrawingCanvasButtons buttons) {
        buttons.pencilAction();
    }

    /**
     * changeTools runs before eraserActive is cleared, so the first press after the eraser
     * re-selects the current tool instead of advancing it.
     */
    private void pencilAction() {
        if (!allowAction) return;
        changeTools();
        eraserActive = false;
        moveIndicator(buttonPencil);
    }

    /**
     * False only during the 0.4-second clear sequence; every handler in this class returns early
     * while it is false.
     */
    private boolean allowAction = true;

    /**
     * xaligh is the button's right edge. Origin 1 is the centre alignment, and setTransform is
     * needed for the scale actions to render.
     */
    private ImageButton makeButton(final ImageButton.ImageButtonStyle i, float xaligh, float y, final Runnable onClick) {

        final ImageButton btn = new ImageButton(i);
        btn.setOrigin(1);
        btn.setTransform(true);
        btn.setPosition(xaligh - btn.getWidth(), y);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
                if (btn.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);
                // onClick runs only after the 0.2-second bounce finishes, so the handler fires
                // about 0.2 seconds after the press. A disabled button gets neither the animation
                // nor the handler.
                btn.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1, 1, 0.2f, Interpolation.bounceOut),
                        Actions.run(onClick)
                ));
                return super.touchDown(event, x, y, pointer, button);
            }


        });
        return btn;
    }

    /**
     * Example: with toolsIndex 2 and eraserActive false, the index wraps to 0, the button shows
     * "button_pencil", the palette reappears and pitch 3.36358 plays.
     */
    public void changeTools() {
        if (!eraserActive) {
            toolsIndex = (toolsIndex + 1) % tools.length;
            buttonPencil.getStyle().imageUp = mygdxgame.atlas.getDrawable(tools[toolsIndex]);
        }
        // Change to orange tool
        if (toolsIndex == 1) {
            drawingActor.setTool(2);
            drawingActor.setEmojiScale(4);
            drawingActor.setActiveArt(mygdxgame.skin.getRegion("orange"));
            showHideColorPallette(false);
            canvas.playSound(4f);
        }
        // Change to apple tool
        else if (toolsIndex == 2) {
            drawingActor.setTool(2);
            drawingActor.setEmojiScale(4);
            drawingActor.setActiveArt(mygdxgame.skin.getRegion("apple"));
            showHideColorPallette(false);
            canvas.playSound(3.7755f);
        }
        // Change to pencil tool
        else {
            drawingActor.setTool(0);
            drawingActor.stopErasing();
            showHideColorPallette(true);
            canvas.playSound(3.36358f);
        }
        System.out.println("toolsIndex: " + toolsIndex);

    }

    /**
     * Buttons are laid out from right to left, and each position uses the previous button's getX,
     * so the creation order must stay the same.
     */
    public void create(final MainScreen mygdxgame, final DrawingCanvas canvas, final DrawingCanvasActor drawingActor, final float toolButtonAligh, float toolButtonY) {
        this.mygdxgame = mygdxgame;
        this.canvas = canvas;
        this.drawingActor = drawingActor;


        ImageButton.ImageButtonStyle redoStyle = new ImageButton.ImageButtonStyle();
        redoStyle.imageUp = mygdxgame.atlas.getDrawable("button_redo");
        // The redo button's right edge sits 30 units left of toolButtonAligh.
        buttonRedo = makeButton(redoStyle, toolButtonAligh - 30, toolButtonY, () -> {
            if (!allowAction) return;
            drawingActor.redo();
            canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
        });
        ImageButton.ImageButtonStyle UndoRedoStyle = new ImageButton.ImageButtonStyle();
        UndoRedoStyle.imageUp = mygdxgame.atlas.getDrawable("button_undo");
        buttonUndo = makeButton(UndoRedoStyle, buttonRedo.getX() - 15, toolButtonY, () -> {
            if (!allowAction) return;
            drawingActor.undo();
            canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
        });
        ImageButton.ImageButtonStyle cleaner = new ImageButton.ImageButtonStyle();
        cleaner.imageUp = mygdxgame.atlas.getDrawable("button_cleaner");
        buttonClearCanvas = makeButton(cleaner, buttonUndo.getX() - 15, toolButtonY, () -> {
            if (!allowAction) return;

            // Cleared before the animation starts, so taps during the sweep are ignored until the
            // delayed step below sets it back to true.
            allowAction = false;
            buttonClearCanvas.addAction(Actions.sequence(Actions.run(new Runnable() {
                                               @Override
                                               public void run() {
                                                   canvas.playSoundEffect(SoundEffect.CHIME);
                                                   canvas.animeParticleStarEraseMathQuiz();
                                                   canvas.animateImSweeper();
                                               }
                                           }),
                    Actions.delay(0.4f),
                    Actions.run(new Runnable() {
                          @Override
                          public void run() {
                              // Once the sweep is done, the pixmap is wiped. Erase mode is
                              // re-entered if the marker was on the eraser, and the flag is reset
                              // if the marker was on the pencil.
                              allowAction = true;
                              drawingActor.clearPixmap();
                              if (lastActiveButton == buttonEraser) {
                                  drawingActor.erase();
                                  eraserActive = true;
                              }
                              if (lastActiveButton == buttonPencil) {
                                  eraserActive = false;
                              }


                          }
                      }
                    )
            ));
        });


        ImageButton.ImageButtonStyle styleEraserTool = new ImageButton.ImageButtonStyle();
        styleEraserTool.imageUp = mygdxgame.atlas.getDrawable("button_eraser");
        buttonEraser = makeButton(styleEraserTool, buttonClearCanvas.getX() - 15, toolButtonY, new EraserClickHandler(this, canvas, drawingActor, 0));

        ImageButton.ImageButtonStyle stylePencilTool = new ImageButton.ImageButtonStyle();
        stylePencilTool.imageUp = mygdxgame.atlas.getDrawable("button_pencil");
        buttonPencil = makeButton(stylePencilTool, buttonEraser.getX() - 15, toolButtonY, new ToolClickHandler(0, this));

        // A plain Image rather than an ImageButton, so it has its own listener and bounce; its
        // right edge sits 15 units left of the pencil.
        buttonColor = new Image(mygdxgame.atlas.getDrawable("colorCircle"));
        buttonColor.setOrigin(1);
        buttonColor.setColor(colors[colorIndex]);
        buttonColor.setPosition((buttonPencil.getX() - buttonColor.getWidth()) - 15, toolButtonY);
        buttonColor.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!allowAction) return;
                // Picking a colour always switches back to the pencil tool and marker, but it
                // leaves toolsIndex and the pencil button's image as they are.
                colorIndex = (colorIndex + 1) % colors.length;
                buttonColor.setColor(colors[colorIndex]);
                drawingActor.setColor(colors[colorIndex]);
                canvas.playSound(pitchAdjustments[colorIndex + 7]);
                eraserActive = false;
                moveIndicator(buttonPencil);
                drawingActor.setTool(0);
                drawingActor.stopErasing();
                buttonColor.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1, 1, 0.2f, Interpolation.bounceOut)
                ));

                Gdx.app.log("ColorButton", "colorIndex=" + colorIndex + " color=" + colors[colorIndex]);
            }
        });

        // Not touchable, so the marker never catches taps meant for the button under it; it starts
        // above the pencil without setting lastActiveButton.
        buttonIndicator = new Image(mygdxgame.skin.getDrawable("activeIndicator"));
        buttonIndicator.setOrigin(1);
        buttonIndicator.setColor(Color.SCARLET);
        buttonIndicator.setTouchable(Touchable.disabled);
        float indicatorX = ActorAlignX.align(buttonIndicator, 2f,
                ActorCenterX.center(buttonPencil, 2f,
                        buttonPencil.getX()));
        AlignHelper.placeAbove(
                buttonIndicator,
                2f,
                ActorCenterX.center(buttonPencil, 2f,
                        buttonPencil.getY()),
                buttonIndicator,
                indicatorX
        );

    }

    /**
     * Records the button for the clear handler, then repositions the marker using the same
     * placement calls that create uses for its first position.
     */
    public void moveIndicator(ImageButton button) {
        lastActiveButton = button;
        float indicatorX = ActorAlignX.align(buttonIndicator, 2f,
                ActorCenterX.center(button, 2f,
                        button.getX()));
        AlignHelper.placeAbove(
                buttonIndicator,
                2f,
                ActorCenterX.center(button, 2f,
                        button.getY()),
                buttonIndicator,
                indicatorX
        );
    }

    /**
     * Hiding grows the swatch to 1.1, pauses, shrinks it to 0.5 and then hides it; showing starts
     * at 0.5, makes it visible, grows it to 1.1 and settles at 1.
     */
    public void showHideColorPallette(boolean show) {
        if (!show)
            buttonColor.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut), Actions.delay(0.2f), Actions.scaleTo(0.5f, 0.5f, 0.1f, Interpolation.sineOut), Actions.visible(false)));
        else
            buttonColor.addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f), Actions.visible(true), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut), Actions.delay(0.2f), Actions.scaleTo(1, 1, 0.1f, Interpolation.sineOut)));
    }

}
