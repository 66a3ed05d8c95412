/*
 * Builds the math quiz drawing board panel. Its children are a background whose height is bounded
 * by the device's GL limits, a scroll pane holding a DrawingCanvasActor, the tool buttons from
 * DrawingCanvasButtons, five tooltip bubbles and a group of three effects loaded from .p files.
 * showHide moves the whole panel between y 0 and y height, blocks other calls until the move ends,
 * and then reports through DrawingCanvasInterface.afterShow or afterHide; on the first three shows
 * it also queues a tour that places each tooltip above its button through setupTooltip. The
 * animate and particle methods do nothing while MathQuiz.getShowAnimation() is "0", and sound
 * calls are passed straight to the interface.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.board;

import android.opengl.GLES20;

import com.badlogic.gdx.scenes.scene2d.c_2;
import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.BufferUtils;
import com.obbetia.learntoread.es.android.states.mathQuiz.MathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SoundEffect;

import f7.f_2;

import h2.o_2;

import java.nio.IntBuffer;

import m7.m_2;
import m7.v_2;

import n7.b_2;

import s1.a_2;

public class DrawingCanvas extends m_2 {
    private final MathQuiz mathQuiz;
    private final f_2 mygdxgame;
    private final DrawingCanvasInterface canvasInterface;
    private final int width;
    private final int height;
    private final int notch;
    /**
     * Counts completed show moves; the tooltip tour in showHide runs only while this is 1, 2 or 3,
     * and it is public so outside code can change it.
     */
    public int showCount = 0;
    /**
     * Vertical offset handed to DrawingCanvasButtons.create for placing the tool buttons.
     */
    private final float toolY = 20;
    private final g_2 canvasBG;
    /**
     * Height given to canvasBG. It is derived once in the constructor and is never below the panel
     * height.
     */
    private final int boardHeightMax;
    private final g_2 imSweeper;
    private final DrawingCanvasButtons buttons;
    private final g_2 scrollBG;
    private final g_2 boarFlag;
    private final b_2 bubbleToolsTooltipDisposable;
    private String showAnimation;
    private final b_2 bubbleEraserTooltipDisposable;
    private final h_2 groupParticleStars;
    private v_2 particleStarsTailErase;
    private final b_2 bubbleClearTooltipDisposable;
    private final b_2 bubbleUndoTooltipDisposable;
    private final b_2 bubbleRedoTooltipDisposable;
    private final com.badlogic.gdx.scenes.scene2d.ui.m_2 scrollQuestionPreview;
    private final DrawingCanvasActor drawingActor;
    private v_2 particleStarsTail;
    private v_2 particleStarEraseMathQuiz;
    /**
     * False while a showHide move is running, so repeated taps cannot stack opposing moves; only
     * the end-of-move runnables set it back to true.
     */
    private boolean allowAction = true;
    /**
     * Set at the start of dispose and never cleared, so isDisposing reports true from then on.
     */
    private boolean disposing = false;
    /**
     * Scratch vector shared by every setupTooltip call; its fields are reset before each use.
     */
    private o_2 tempVector = new o_2();

    /**
     * Order matters here: the board height must be known before canvasBG is sized, and the
     * particles must exist before groupParticleStars is added.
     */
    public DrawingCanvas(f_2 mygdxgame, DrawingCanvasInterface canvasInterface, final MathQuiz mathQuiz) {
        this.mygdxgame = mygdxgame;
        this.canvasInterface = canvasInterface;
        width = f_2.I0;
        height = f_2.J0;
        // Capped at 30 whatever f_2.R() returns.
        notch = Math.min(f_2.R(), 30);

        this.mathQuiz = mathQuiz;

        setSize(width, height);
        // Because the size was just set to width, this x works out to 0; for a width of 1080 it is
        // 540 - 540.
        setPosition(width / 2.0F - getWidth() / 2, 0);

        // A one-int buffer is enough, since each GL query below writes a single value at index 0.
        IntBuffer buf = BufferUtils.g(1);
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, buf);
        int max = buf.get(0);
        // The same buffer is reused, so the texture limit must already have been read into max
        // before this call overwrites index 0.
        GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, buf);
        // Half of the smaller limit. With a texture limit of 4096 and a renderbuffer limit of 8192
        // this gives 2048.
        int safeMax = Math.min(max, buf.get(0)) / 2;
        IntBuffer test_buf = BufferUtils.g(1);
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, test_buf);
        b5.b_2.r.w("GL", "Max texture size: " + test_buf.get(0));
        System.out.println("Max texture half size: " + test_buf.get(0));
        System.out.println("safeMax texture size: " + safeMax);
        System.out.println("getHeight() * 5: " + getHeight() * 6);
        // The board is never shorter than the panel: with limits of 1024 the half is 512, and on a
        // 1080-high panel it is raised to 1080.
        if (safeMax < getHeight()) {
            safeMax = (int) getHeight();
        }
        // Unless mygdxgame.c0 is 2, the board is also held to six panel heights; on a 1080-high
        // panel that cap is 6480, so the 2048 case is unchanged.
        if (mygdxgame.c0 != 2) {
            if (safeMax > getHeight() * 6) safeMax = (int) (getHeight() * 6);
        }
        boardHeightMax = safeMax;

        canvasBG = new g_2(mygdxgame.T.v("boxWhite"));
        // The background covers the full width and the whole board height, which can be taller
        // than the panel itself.
        canvasBG.setSize(width, boardHeightMax);
        canvasBG.setPosition(0, 0);
        canvasBG.setColor(a_2.i("007220"));
        canvasBG.addAction(k2.a_2.b(0.95f));

        System.out.println("Final safeMax texture size: " + safeMax);

        imSweeper = new g_2(mygdxgame.T.v("boxWhite"));
        imSweeper.setPosition(0, 0);
        imSweeper.addAction(k2.a_2.b(0f));
        imSweeper.setColor(a_2.i("007220"));

        scrollBG = new g_2(f_2.M0.v("mathBoardScrollBG"));
        scrollBG.setPosition(0, 0);
        scrollBG.setColor(a_2.i("84d295"));

        boarFlag = new g_2(f_2.M0.v("tooltipsBubbleArrow"));
        com.badlogic.gdx.scenes.scene2d.ui.m_2.d_2 style2 = new com.badlogic.gdx.scenes.scene2d.ui.m_2.d_2();
        style2.c = f_2.M0.r("blank");
        style2.b = f_2.M0.r("blank");
        style2.d = f_2.M0.r("mathBoardScrollButton");
        final x_2 container = new x_2();
        scrollQuestionPreview = new com.badlogic.gdx.scenes.scene2d.ui.m_2(container, style2);
        scrollQuestionPreview.setCancelTouchFocus(false);
        scrollQuestionPreview.setFlickScroll(false);
        scrollQuestionPreview.setOverscroll(false, false);
        scrollQuestionPreview.setScrollingDisabled(true, false);
        scrollQuestionPreview.setFadeScrollBars(false);
        scrollQuestionPreview.setVariableSizeKnobs(false);
        scrollQuestionPreview.setFillParent(true);


        // DrawingActor inside Container
        drawingActor = new DrawingCanvasActor(mygdxgame, canvasBG, this);
        container.add(drawingActor).o(10, 20, 0, 0);

        // The bit expression sets bits 2 and 8 and clears bits 4 and 16 of cell.n; starting from 0
        // it gives 0|2=2, &~4=2, |8=10, &~16=10.
        new w_2();
        com.badlogic.gdx.scenes.scene2d.ui.e_2<g_2> cell = new com.badlogic.gdx.scenes.scene2d.ui.e_2<>(boarFlag);
        cell.c(64, 64);
        cell.n = ((cell.n | 2) & ~4 | 8) & ~16;
        cell.h = cell.i = cell.j = cell.k = e0_2.g_2.b(10);

        this.buttons = new DrawingCanvasButtons();
        // Must run after drawingActor exists, because the buttons are given it; the button actors
        // are read back below when they are added.
        buttons.create(mygdxgame, this, drawingActor, width, toolY);

        // Scroll Actor is put inside this table
        x_2 table = new x_2();
        // The table is 20 narrower than the panel, and the bottom padding keeps the scroll pane
        // off the lower 70 units.
        table.setSize(getWidth() - 20, getHeight());
        table.padBottom(70);

        // Scroller
        table.add(scrollQuestionPreview);

        // scrollBG
        scrollBG.setPosition(width - scrollBG.getWidth() - 20, 0);
        // scrollBG sits 20 from the right edge, and imSweeper is then sized to end where scrollBG
        // starts; with a width of 1080 and a scrollBG 40 wide, scrollBG starts at 1020 and
        // imSweeper is 1020 wide. Neither one takes touches, so input reaches the table
        // underneath.
        scrollBG.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        // boarFlag
        boarFlag.setPosition(width / 2 - boarFlag.getWidth() / 2, 100);

        // imSweeper
        imSweeper.setSize(getWidth() - scrollBG.getWidth() - 20, height);
        imSweeper.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        groupParticleStars = new h_2();
        groupParticleStars.setSize(width, height);
        // The effects group spans the panel but takes no touches, so drawing input is not blocked
        // by it.
        groupParticleStars.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        // The three emitters are created and put into groupParticleStars before the group is added
        // last in the constructor.
        createParticles();

        // Children are added in this order: background, scroll strip, the table holding the
        // drawing actor, imSweeper, the seven buttons, then the tooltips and the effects group.
        addActor(canvasBG);
        addActor(scrollBG);
        addActor(table);
        addActor(imSweeper);

        addActor(buttons.buttonUndo);
        addActor(buttons.buttonRedo);
        addActor(buttons.buttonClearCanvas);
        addActor(buttons.buttonEraser);
        addActor(buttons.buttonPencil);
        addActor(buttons.buttonIndicator);
        addActor(buttons.buttonColor);

        /** bubbleToolsTooltip */
        bubbleToolsTooltipDisposable = new b_2(mygdxgame, mygdxgame.O.a(3, "tapToChangeTools"), 4);
        // Each tooltip gets its own colour and starts hidden; showHide later places and shows them
        // through setupTooltip.
        bubbleToolsTooltipDisposable.b(a_2.i("7f97ff"));
        bubbleToolsTooltipDisposable.c(a_2.e);
        bubbleToolsTooltipDisposable.setVisible(false);

        /** bubbleEraserTooltip */
        bubbleEraserTooltipDisposable = new b_2(mygdxgame, mygdxgame.O.a(3, "tapToDelete"), 4);
        bubbleEraserTooltipDisposable.b(a_2.i("1e90ff"));
        bubbleEraserTooltipDisposable.c(a_2.e);
        bubbleEraserTooltipDisposable.setVisible(false);

        /** bubbleClearTooltip */
        bubbleClearTooltipDisposable = new b_2(mygdxgame, mygdxgame.O.a(3, "tapToClear"), 4);
        bubbleClearTooltipDisposable.b(a_2.i("ff8b8b"));
        bubbleClearTooltipDisposable.c(a_2.e);
        bubbleClearTooltipDisposable.setVisible(false);

        /** bubbleUndoTooltip */
        bubbleUndoTooltipDisposable = new b_2(mygdxgame, mygdxgame.O.a(3, "undo"), 4);
        bubbleUndoTooltipDisposable.b(a_2.i("ff8c00"));
        bubbleUndoTooltipDisposable.c(a_2.e);
        bubbleUndoTooltipDisposable.setVisible(false);

        /** bubbleRedoTooltip */
        bubbleRedoTooltipDisposable = new b_2(mygdxgame, mygdxgame.O.a(3, "redo"), 4);
        bubbleRedoTooltipDisposable.b(a_2.i("01d0d2"));
        bubbleRedoTooltipDisposable.c(a_2.e);
        bubbleRedoTooltipDisposable.setVisible(false);

        addActor(bubbleRedoTooltipDisposable);
        addActor(bubbleUndoTooltipDisposable);
        addActor(bubbleClearTooltipDisposable);
        addActor(bubbleEraserTooltipDisposable);
        addActor(bubbleToolsTooltipDisposable);

        addActor(groupParticleStars);

        // Queued at the end of construction. The panel starts at y 0, and after 2.5 this targets
        // the same (getX(), height) as the hide branch of showHide, without touching allowAction
        // or calling afterHide.
        addAction(k2.a_2.B(
                k2.a_2.f(2.5f),
                k2.a_2.o(getX(), height, 0.4f, h2.g_2.o)
        ));
    }

    private void setupTooltip(final com.badlogic.gdx.scenes.scene2d.e_2 tooltip,
            final com.badlogic.gdx.scenes.scene2d.e_2 button, float duration, final int align) {
        tooltip.addAction(k2.a_2.F(
                k2.a_2.i(0),
                k2.a_2.I(true),
                k2.a_2.f(0),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        // The position is worked out inside the runnable, so it uses the button's
                        // stage position at the moment the chain reaches this step, not at the
                        // time setupTooltip is called. The shared vector is zeroed so the button's
                        // local origin is converted, and its q and r are copied out at once.
                        o_2 vec = tempVector;
                        vec.q = 0;
                        vec.r = 0;

                        // button localToStageCoordinates
                        vec = button.localToStageCoordinates(vec);
                        float pX = vec.q;
                        float pY = vec.r;
                        float offsetX = 0;
                        float offsetY = 0;
                        float margin = 10f;
                        // align values: 2 above, 4 below, 8 left, 16 right of the button
                        switch (align) {
                            case 8:
                                offsetX = pX - (margin + tooltip.getWidth());
                                offsetY = pY + button.getHeight() / 2 - tooltip.getHeight() / 2;
                                break;
                            case 16:
                                offsetX = pX + button.getWidth() + margin;
                                offsetY = pY + button.getHeight() / 2 - tooltip.getHeight() / 2;
                                break;
                            case 4:
                                offsetX = pX + button.getWidth() / 2 - tooltip.getWidth() / 2;
                                offsetY = pY - (margin + tooltip.getHeight());
                                break;
                            // Above-alignment uses a fixed 5 gap rather than margin. Example: a
                            // button at stage (100, 40) that is 80 by 80, with a tooltip 200 by
                            // 60, gives x = 100 + 40 - 100 = 40 and y = 40 + 80 + 5 = 125.
                            case 2:
                                offsetX = pX + button.getWidth() / 2 - tooltip.getWidth() / 2;
                                offsetY = pY + button.getHeight() + 5f;
                                break;
                            default:
                                // For any other align value, setPosition is skipped, so the
                                // tooltip keeps whatever position it had; the later steps of the
                                // chain still run.
                                c_2.e("Invalid alignment specified!");
                                return;
                        }
                        tooltip.setPosition(offsetX, offsetY);
                    }
                }),
                k2.a_2.h(0.5f, h2.g_2.p),
                k2.a_2.f(duration),
                k2.a_2.p(k2.a_2.m(0f, 50f, 1f, null), k2.a_2.i(1)),
                k2.a_2.I(false)
        ));

    }

    /**
     * The check is case-insensitive but only matches exactly "0"; any other value lets the
     * imSweeper chain run, and that chain ends with an empty runnable.
     */
    public void animateImSweeper() {
        if (mathQuiz.getShowAnimation().equalsIgnoreCase("0")) return;
        imSweeper.addAction(k2.a_2.E(
                k2.a_2.b(0),
                k2.a_2.d(1, 0.3f, h2.g_2.p),
                k2.a_2.f(0.1f),
                k2.a_2.d(0, 0.2f, h2.g_2.p),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        ));
    }

    /**
     * The effect stays at the panel centre set in createParticles, so only a restart is needed
     * here.
     */
    public void animeParticleStarEraseMathQuiz() {
        if (mathQuiz.getShowAnimation().equalsIgnoreCase("0")) return;
        particleStarEraseMathQuiz.a.v();
    }

    /**
     * The trail is moved to the given point first, so the restart happens there; hideParticleTrail
     * later parks it at (-10, -10).
     */
    public void animeParticleTrail(float x, float y) {
        if (mathQuiz.getShowAnimation().equalsIgnoreCase("0")) return;
        particleStarsTail.setPosition(x, y);
        particleStarsTail.a.v();
    }

    /**
     * Same as animeParticleTrail, but for the erasing trail, which hideParticleTrailErase parks
     * again.
     */
    public void animeParticleTrailErase(float x, float y) {
        if (mathQuiz.getShowAnimation().equalsIgnoreCase("0")) return;
        particleStarsTailErase.setPosition(x, y);
        particleStarsTailErase.a.v();
    }

    /**
     * Both trails start parked at (-10, -10), the same spot the hide methods use, while the erase
     * effect is centred on the panel. This is public, and calling it again replaces the emitter
     * fields and adds three more actors to the group.
     */
    public void createParticles() {
        particleStarsTail = new v_2("particleffects/starTailDrawing.p");
        particleStarsTail.setPosition(-10, -10);

        particleStarsTailErase = new v_2("particleffects/starTailErasing.p");
        particleStarsTailErase.setPosition(-10, -10);

        particleStarEraseMathQuiz = new v_2("particleffects/starEraseMathQuiz.p");
        particleStarEraseMathQuiz.setPosition(width / 2, height / 2);
        groupParticleStars.addActor(particleStarEraseMathQuiz);
        groupParticleStars.addActor(particleStarsTail);
        groupParticleStars.addActor(particleStarsTailErase);
    }

    /**
     * The flag is raised before anything is released, so code that checks isDisposing during these
     * calls already sees true; the order of the releases is the order shown.
     */
    public void dispose() {
        disposing = true;
        drawingActor.dispose();
        bubbleToolsTooltipDisposable.dispose();
        bubbleEraserTooltipDisposable.dispose();
        bubbleClearTooltipDisposable.dispose();
        bubbleUndoTooltipDisposable.dispose();
        bubbleRedoTooltipDisposable.dispose();
        particleStarsTail.dispose();
        particleStarsTailErase.dispose();
        particleStarEraseMathQuiz.dispose();
    }

    /**
     * Moves the trail back to the parked position used by createParticles, instead of stopping it.
     */
    public void hideParticleTrail() {
        particleStarsTail.setPosition(-10, -10);
    }

    public void hideParticleTrailErase() {
        particleStarsTailErase.setPosition(-10, -10);
    }

    /**
     * Exposes the flag set in dispose; nothing in this class reads it.
     */
    public boolean isDisposing() {
        return disposing;
    }

    /**
     * Passed straight to DrawingCanvasInterface; no sound logic lives in this class.
     */
    public void playSound(float pitch) {
        canvasInterface.playSound(pitch);
    }

    public void playSoundEffect(SoundEffect se) {
        canvasInterface.playSoundEffect(se);
    }

    /**
     * The string must be a plain integer: "12" sets a brush size of 12, while text such as "12px"
     * makes Integer.parseInt throw NumberFormatException before setBrushSize is reached.
     */
    public void setPencilSize(String s) {
        System.out.println("setPencilSize: " + s);
        drawingActor.setBrushSize(Integer.parseInt(s));
    }

    /**
     * Toggles the panel depending on where it currently is. The callback for a move fires only
     * when its runnable runs, after the 0.35 move has been queued ahead of it.
     */
    public void showHide() {
        if (!allowAction) return;
        allowAction = false;

        // The whole tooltip tour is queued on this one actor, so clearing its actions also drops
        // any later tooltip steps still waiting; a tooltip already placed keeps its own actions.
        bubbleToolsTooltipDisposable.clearActions();
        bubbleToolsTooltipDisposable.setVisible(false);

        // Any y at or below 0 counts as shown, so this branch sends the panel to y = height.
        if (getY() <= 0) {
            addAction(k2.a_2.B(
                    k2.a_2.o(getX(), height, 0.35f, h2.g_2.o),
                    k2.a_2.w(new Runnable() {
                        @Override
                        public void run() {
                            allowAction = true;
                            canvasInterface.afterHide();
                        }
                    })
            ));
        } else {
            // Otherwise the panel is hidden or part-way through a move, and it is brought back to
            // y 0.
            addAction(k2.a_2.B(
                    k2.a_2.o(getX(), 0, 0.35f, h2.g_2.o),
                    k2.a_2.w(new Runnable() {
                        @Override
                        public void run() {
                            allowAction = true;
                            // Counted after the move completes, so the first show makes it 1.
                            showCount++;
                            // The tour runs in turn over pencil, eraser, clear, undo and redo,
                            // with 4 passed between the steps, and each tooltip is placed above
                            // its button (align 2) with a duration of 3.
                            if (showCount <= 3) {
                                bubbleToolsTooltipDisposable.addAction(k2.a_2.C(

                                        k2.a_2.w(new Runnable() {
                                            @Override
                                            public void run() {
                                                setupTooltip(bubbleToolsTooltipDisposable, buttons.buttonPencil, 3, 2);
                                            }
                                        }),
                                        k2.a_2.f(4),
                                        k2.a_2.C(
                                                k2.a_2.w(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setupTooltip(bubbleEraserTooltipDisposable, buttons.buttonEraser, 3, 2);
                                                    }
                                                }),
                                                k2.a_2.f(4),
                                                k2.a_2.C(
                                                        k2.a_2.w(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                setupTooltip(bubbleClearTooltipDisposable, buttons.buttonClearCanvas, 3, 2);
                                                            }
                                                        }),
                                                        k2.a_2.f(4),
                                                        k2.a_2.C(
                                                                k2.a_2.w(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        setupTooltip(bubbleUndoTooltipDisposable, buttons.buttonUndo, 3, 2);
                                                                    }
                                                                }),
                                                                k2.a_2.f(4),
                                                                k2.a_2.A(
                                                                        k2.a_2.w(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                setupTooltip(bubbleRedoTooltipDisposable, buttons.buttonRedo, 3, 2);
                                                                            }
                                                                        })
                                                                )
                                                        )
                                                )
                                        )
                                ));
                            }
                            // Called on every completed show, whether or not the tour was queued.
                            canvasInterface.afterShow();
                        }
                    })
            ));
        }
    }

}
