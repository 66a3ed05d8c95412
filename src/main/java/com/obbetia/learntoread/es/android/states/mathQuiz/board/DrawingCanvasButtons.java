/*
 * Builds and wires a row of drawing controls for the math quiz board: redo, undo, clear, eraser,
 * pencil, a color circle and an indicator that marks the active tool. create must run first,
 * because every other method reads the fields it fills. Callbacks forward drawing changes to the
 * DrawingCanvasActor and sounds and effects to the DrawingCanvas. toolsIndex, colorIndex,
 * eraserActive, lastActiveButton and allowAction are shared by the callbacks, and allowAction
 * blocks them all while a clear is in progress.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.board;

import b5.b_2;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.utils.w_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SoundEffect;

import f7.f_2;

import l2.e_2;

import s1.a_2;

public class DrawingCanvasButtons {

    private f_2 mygdxgame;
    private DrawingCanvas canvas;
    private DrawingCanvasActor drawingActor;

    /* Buttons */
    public com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRedo, buttonUndo, buttonClearCanvas, buttonEraser, buttonPencil;
    public com.badlogic.gdx.scenes.scene2d.ui.g_2 buttonColor;
    public com.badlogic.gdx.scenes.scene2d.ui.g_2 buttonIndicator;
    /**
     * Set only by moveIndicator and read by the clear callback to restore eraser mode; stays null
     * until a tool button or the color circle has been used.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 lastActiveButton;
    public com.badlogic.gdx.scenes.scene2d.ui.g_2 lastButtonIndicator;

    /**
     * Cycled by the color circle, so colorIndex always stays within 0..2.
     */
    private final a_2[] colors = new a_2[]{a_2.i, a_2.y, a_2.F};

    private int toolsIndex = 0;
    /**
     * Style names for the pencil button image; index 0 is the plain drawing tool, and 1 and 2
     * select the orange and apple art in changeTools.
     */
    private final String[] tools = new String[]{"button_pencil", "button_orange", "button_apple"};
    private int colorIndex = 0;
    public boolean eraserActive = false;
    /**
     * The color circle reads entries 7 to 9, and the literal pitches in changeTools and the eraser
     * callback equal entries 0 to 3.
     */
    float[] pitchAdjustments = new float[] {4f, 3.7755F, 3.36358f, 2.99662F, 2.66968f, 2.48768f, 2.24399f, 2f, 1.88775f, 1.68179f, 1.49831f, 1.33484f, 1.12246f, 1f};
    /**
     * Checked at the start of every callback; false only between the first and second runnable of
     * the clear action.
     */
    private boolean allowAction = true;

    /**
     * Places the button so its right edge lands at rightPosition, which lets create lay the row
     * out leftward from each previous button's x.
     */
    private h_2 makeButton(h_2.a_2 buttonStyle, float rightPosition, float y, Runnable callback) {
        com.badlogic.gdx.scenes.scene2d.ui.h_2 btn = new com.badlogic.gdx.scenes.scene2d.ui.h_2(buttonStyle);
        btn.setOrigin(1);
        btn.setTransform(true);
        btn.setPosition(rightPosition - btn.getWidth(), y);
        btn.addListener(new e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                // A disabled button still returns the parent result but queues no action, so its
                // callback never runs.
                if (btn.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);
                // The callback is passed as the last element of the action chain rather than
                // called here.
                btn.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u), k2.a_2.w(callback)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        return btn;
    }

    public void changeTools() {

            // While the eraser is active the index is not advanced, so the first pencil tap after
            // erasing reapplies the current tool; the pencil callback clears eraserActive only
            // after this call returns.
            if (!eraserActive) {
                toolsIndex = (toolsIndex + 1) % tools.length;
                buttonPencil.b.f = f_2.M0.r(tools[toolsIndex]);
            }
            // Example: toolsIndex 2 advances to (2 + 1) % 3 = 0, which takes the else branch,
            // stops erasing and shows the palette again.
            if (toolsIndex == 1) {
                drawingActor.setTool(2);
                drawingActor.setEmojiScale(4);
                drawingActor.setActiveArt(mygdxgame.T.v("orange"));
                showHideColorPallette(false);
                canvas.playSound(4f);
            } else if (toolsIndex == 2) {
                drawingActor.setTool(2);
                drawingActor.setEmojiScale(4);
                drawingActor.setActiveArt(mygdxgame.T.v("apple"));
                showHideColorPallette(false);
                canvas.playSound(3.7755F);
            } else {
                drawingActor.setTool(0);
                drawingActor.stopErasing();
                showHideColorPallette(true);
                canvas.playSound(3.36358f);
            }
        System.out.println("toolsIndex: " + toolsIndex);
    }

    /**
     * Buttons are built in this order because each position uses the previous button's getX:
     * redo's right edge is leftCorner - 30, and each later button sits 15 to the left of the one
     * before.
     */
    public void create(f_2 mygdxgame, DrawingCanvas canvas, DrawingCanvasActor drawingActor, float leftCorner, float y) {
        this.mygdxgame = mygdxgame;
        this.canvas = canvas;
        this.drawingActor = drawingActor;
        {
            h_2.a_2 style = new h_2.a_2();
            style.f = f_2.M0.r("button_redo");
            buttonRedo = makeButton(style, leftCorner - 30f, y, () -> {
                if (!allowAction) return;
                drawingActor.redo();
                canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
            });
        }

        {
            h_2.a_2 style = new h_2.a_2();
            style.f = f_2.M0.r("button_undo");
            buttonUndo = makeButton(style, buttonRedo.getX() - 15f, y, () -> {
                if (!allowAction) return;
                drawingActor.undo();
                canvas.playSoundEffect(SoundEffect.ClICK_CLUCK);
            });
        }

        {
            h_2.a_2 style = new h_2.a_2();
            style.f = f_2.M0.r("button_cleaner");
            buttonClearCanvas = makeButton(style, buttonUndo.getX() - 15f, y, () -> {
                if (!allowAction) return;
                // Cleared here and restored only by the second runnable, so taps on any control
                // during the clear are ignored.
                allowAction = false;
                buttonClearCanvas.addAction(k2.a_2.C(
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                canvas.playSoundEffect(SoundEffect.CHIME);
                                canvas.animeParticleStarEraseMathQuiz();
                                canvas.animateImSweeper();
                            }
                        }),
                        k2.a_2.f(0.4f),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;
                                drawingActor.clearPixmap();
                                // Clearing resets the pixmap, so eraser mode is re-entered if the
                                // eraser was the last tool; if lastActiveButton is still null,
                                // neither branch runs.
                                if (lastActiveButton == buttonEraser) {
                                    drawingActor.erase();
                                    eraserActive = true;
                                }
                                if (lastActiveButton == buttonPencil) {
                                    eraserActive = false;
                                }
                            }
                        })
                ));
            });
        }

        {
            h_2.a_2 style = new h_2.a_2();
            style.f = f_2.M0.r("button_eraser");
            // Switches to erasing without touching toolsIndex, so the next pencil tap resumes the
            // last tool.
            buttonEraser = makeButton(style, buttonClearCanvas.getX() - 15f, y, () -> {
                if (!allowAction) return;
                canvas.playSound(2.99662F);
                drawingActor.erase();
                eraserActive = true;
                moveIndicator(buttonEraser);
            });
        }

        /* Pencil button */
        {
            h_2.a_2 style = new h_2.a_2();
            style.f = f_2.M0.r("button_pencil");
            buttonPencil = makeButton(style, buttonEraser.getX() - 15f, y, () -> {
                if (!allowAction) return;
                changeTools();
                eraserActive = false;
                moveIndicator(buttonPencil);
            });
        }

        /* Color button */
        {
            buttonColor = new com.badlogic.gdx.scenes.scene2d.ui.g_2(f_2.M0.r("colorCircle"));
            buttonColor.setOrigin(1);
            buttonColor.setColor(colors[colorIndex]);
            buttonColor.setPosition(buttonPencil.getX() - buttonColor.getWidth() - 15f, y);
            buttonColor.addListener(new e_2() {
                @Override
                public void clicked(i_2 event, float x, float y) {
                    // Unlike the other buttons, this listener uses clicked and no makeButton
                    // chain, so its body runs directly.
                    if (!allowAction) return;
                    colorIndex = (colorIndex + 1) % colors.length;
                    buttonColor.setColor(colors[colorIndex]);
                    drawingActor.setColor(colors[colorIndex]);
                    // colorIndex is 0..2 here, so this reads entries 7 to 9; for example, index 1
                    // plays 1.88775.
                    canvas.playSound(pitchAdjustments[colorIndex + 7]);
                    // Picking a color returns to pencil drawing even from the eraser, but
                    // toolsIndex and the pencil image are left as they were.
                    eraserActive = false;
                    moveIndicator(buttonPencil);
                    drawingActor.setTool(0);
                    drawingActor.stopErasing();
                    buttonColor.addAction(k2.a_2.B(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u)));
                    b_2.r.w("ColorButton", "colorIndex=" + colorIndex + " color=" + colors[colorIndex]);
                }
            });
        }

        /* Indicator */
        {
            // The indicator starts over the pencil button, matching the drawing tool that is
            // active by default.
            buttonIndicator = new g_2(mygdxgame.T.r("activeIndicator"));
            buttonIndicator.setOrigin(1);
            buttonIndicator.setColor(a_2.F);
            buttonIndicator.setTouchable(m_2.disabled);
            // center the indicator on the pencil button
            float centerX = com.badlogic.gdx.scenes.scene2d.b_2.d(buttonPencil, 2f, buttonPencil.getX());
            float indicatorX = w_2.c(buttonIndicator, 2f, centerX);
            float centerY = com.badlogic.gdx.scenes.scene2d.b_2.d(buttonPencil, 2f, buttonPencil.getY());
            com.badlogic.gdx.utils.b_2.d(buttonIndicator, 2f, centerY, buttonIndicator, indicatorX);
        }

    }

    /**
     * Repeats the centering steps from create and records the button for the clear callback.
     */
    public void moveIndicator(com.badlogic.gdx.scenes.scene2d.ui.h_2 id) {
        lastActiveButton = id;
        // center the indicator on the given button
        float centerX = com.badlogic.gdx.scenes.scene2d.b_2.d(id, 2f, id.getX());
        float indicatorX = w_2.c(buttonIndicator, 2f, centerX);
        float centerY = com.badlogic.gdx.scenes.scene2d.b_2.d(id, 2f, id.getY());
        com.badlogic.gdx.utils.b_2.d(buttonIndicator, 2f, centerY, buttonIndicator, indicatorX);
    }

    public void showHideColorPallette(boolean visible) {

        // Called only from changeTools; the early return keeps the two chains apart, and the show
        // chain first passes 0.5 and true, mirroring the hide chain's final 0.5 and false, before
        // growing through 1.1 back to 1.
        if (!visible) {
            buttonColor.addAction(k2.a_2.D(
                    k2.a_2.y(1.1f, 1.1f, 0.2f, h2.g_2.o),
                    k2.a_2.f(0.2f),
                    k2.a_2.y(0.5F, 0.5f, 0.1F, h2.g_2.o),
                    k2.a_2.I(false)
            ));

            return;
        }

        buttonColor.addAction(k2.a_2.E(
                k2.a_2.x(0.5F, 0.5f),
                k2.a_2.I(true),
                k2.a_2.y(1.1f, 1.1f, 0.2f, h2.g_2.o),
                k2.a_2.f(0.2f),
                k2.a_2.y(1f, 1f, 0.1F, h2.g_2.o)
        ));
    }
}
