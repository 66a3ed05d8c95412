/*
 * DrawingCanvas is a scene2d group that layers a drawing surface inside a vertical scroll pane, a
 * column of tool buttons, five tooltip speech bubbles and three particle effects, and slides the
 * whole panel between y = 0 (open) and y = height (hidden above). The constructor sizes the
 * drawing background from the GL texture and renderbuffer limits and adds its children in draw
 * order. It ends by scheduling a slide to the hidden position after 2.5 s. showHide toggles the
 * panel, blocks repeat calls while the slide runs, and reports the result through canvasInterface.
 * On the first three openings it also chains the tooltips. The particle and sweeper methods do
 * nothing when the quiz's show-animation setting is "0". dispose releases the owned actors and
 * raises the flag that isDisposing reports.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.board;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;

import java.nio.IntBuffer;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import unnamed.Errors;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Interpolation;
import unnamed.ParticleEffectActor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import unnamed.SpeechBubble;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.math.Vector2;

public class DrawingCanvas extends Group {
    private final MainScreen mygdxgame;
    private final DrawingCanvasInterface canvasInterface;
    /**
     * width and height are the design resolution, not the device size; notch is capped at 30.
     */
    private final int width, height, notch;
    private final EnglishQuizV2 englishQuizV2;
    private final int activeUILanguage;
    /**
     * Height of canvasBG, which is passed to DrawingCanvasActor; the constructor derives it from
     * GL limits and clamps it.
     */
    private int boardHeightMax;
    private final Image canvasBG;
    private final Image imSweeper;
    private final Image scrollBG;
    private final Image boarFlag;
    private final ScrollPane scrollQuestionPreview;
    private final DrawingCanvasActor drawingActor;
    private final DrawingCanvasButtons buttons;
    private final Group groupParticleStars;
    /**
     * Passed to DrawingCanvasButtons.create as the tool row's y value.
     */
    private float toolY = 20;
    /**
     * Gate for showHide: false while a slide animation runs, reset in that slide's completion
     * runnable.
     */
    private boolean allowAction = true;
    private Vector2 tempVector = new Vector2();
    /**
     * Incremented on each opening in showHide; tooltips are chained only while it stays at 3 or
     * less.
     */
    public int showCount = 0;
    private final SpeechBubble bubbleToolsTooltipDisposable;
    private final SpeechBubble bubbleEraserTooltipDisposable;
    private final SpeechBubble bubbleClearTooltipDisposable;
    private final SpeechBubble bubbleUndoTooltipDisposable;
    private final SpeechBubble bubbleRedoTooltipDisposable;
    private String showAnimation;
    private ParticleEffectActor particleStarsTail;
    private ParticleEffectActor particleStarsTailErase;
    private ParticleEffectActor particleStarEraseMathQuiz;
    /**
     * Set at the start of dispose and never cleared.
     */
    private boolean disposing = false;

    public DrawingCanvas(final MainScreen game, final DrawingCanvasInterface canvasInterface, EnglishQuizV2 englishQuizV2) {
        this.mygdxgame = game;
        this.canvasInterface = canvasInterface;
        this.width = MainScreen.designWidth;
        this.height = MainScreen.designHeight;
        this.notch = Math.min(MainScreen.getMaxScreenDimension(), 30);
        this.englishQuizV2 = englishQuizV2;

        // Maps the settings string to a translation index: "0" gives index 3, and any other value,
        // including "1", gives index 0. The index is used for all five tooltip texts.
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        final int languageIndex = activeUILanguage;
        setSize(width, height);
        // The group is exactly width wide, so x works out to 0; with width 1080, 540 - 540 = 0.
        setPosition(width / 2f - getWidth() / 2, 0);

        // One single-int buffer serves both GL queries; each value is read out before the next
        // query overwrites it. These calls need a current GL context on the calling thread.
        java.nio.IntBuffer textureSize = BufferUtils.newIntBuffer(1);
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, textureSize);
        int maxTextureSize = textureSize.get(0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, textureSize);
        int maxRenderbufferSize = textureSize.get(0);
        // The board must fit both a texture and a renderbuffer, so the smaller limit applies.
        int maxSize = Math.min(maxTextureSize, maxRenderbufferSize);

        // Half the GL limit; for example, a 4096 limit gives 2048.
        boardHeightMax = maxSize / 2;

        // This repeated query only feeds the log output below and does not affect boardHeightMax.
        IntBuffer tmp = BufferUtils.newIntBuffer(1);
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, tmp);
        Gdx.app.log("GL", "Max texture size: " + tmp.get(0));

        System.out.println("Max texture half size: " + tmp.get(0));
        System.out.println("safeMax texture size: " + boardHeightMax);
        System.out.println("getHeight() * 5: " + getHeight() * 6);
        // The board is at least one screen tall and, except on platform type 2, at most six screens tall
        if (boardHeightMax < getHeight())
            boardHeightMax = (int) getHeight();
        // With a screen height of 1920: a 2048 half-limit stays at 2048, a 1024 half-limit is
        // raised to 1920, and a 16384 half-limit is cut to 11520 unless platformType is 2.
        if (game.platformType != 2 && boardHeightMax > getHeight() * 6)
            boardHeightMax = (int) (getHeight() * 6);
        // The same image is handed to DrawingCanvasActor below, so its size and colour are set
        // before that call.
        canvasBG = new Image(game.skin.getRegion("boxWhite"));
        canvasBG.setSize(width, boardHeightMax);
        canvasBG.setPosition(0, 0);
        canvasBG.setColor(Color.valueOf("007220"));
        canvasBG.addAction(Actions.alpha(0.95f));

        System.out.println("Final safeMax texture size: " + boardHeightMax);

        // A flat overlay that starts fully transparent; its size is set only after scrollBG's
        // width is known, and animateImSweeper flashes it.
        imSweeper = new Image(game.skin.getRegion("boxWhite"));
        imSweeper.setPosition(0, 0);
        imSweeper.addAction(Actions.alpha(0));
        imSweeper.setColor(Color.valueOf("007220"));

        scrollBG = new Image(MainScreen.atlas.getRegion("mathBoardScrollBG"));
        scrollBG.setPosition(0, 0);
        scrollBG.setColor(Color.valueOf("84d295"));

        boarFlag = new Image(MainScreen.atlas.getRegion("tooltipsBubbleArrow"));

        {
            // Track and corner are blank drawables, so only the knob is visible.
            ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
            style.vScroll = MainScreen.atlas.getDrawable("blank");
            style.corner = MainScreen.atlas.getDrawable("blank");
            style.vScrollKnob = MainScreen.atlas.getDrawable("mathBoardScrollButton");

            Table scrollBoxButtonTable = new Table();

            scrollQuestionPreview = new ScrollPane(scrollBoxButtonTable, style);
            // With cancelTouchFocus off, a scroll does not cancel the drawing actor's touch focus,
            // so strokes are not cut short. With flick scrolling off, drags on the content go to
            // the drawing actor; only the bar's knob scrolls. Horizontal scrolling is disabled.
            scrollQuestionPreview.setCancelTouchFocus(false);
            scrollQuestionPreview.setFlickScroll(false);
            scrollQuestionPreview.setOverscroll(false, false);
            scrollQuestionPreview.setScrollingDisabled(true, false);
            scrollQuestionPreview.setFadeScrollBars(false);
            scrollQuestionPreview.setVariableSizeKnobs(false);
            scrollQuestionPreview.setFillParent(true);

            drawingActor = new DrawingCanvasActor(game, canvasBG, this);
            // Padding is top 10, left 20, bottom 0, right 0 around the drawing actor.
            scrollBoxButtonTable.add(drawingActor).pad(10, 20, 0, 0);
        }
        {
            Actor placeHolderBoardFlag = new Stack();
            Container<Actor> fullSizeDecorator0 = new Container<Actor>(boarFlag);
            fullSizeDecorator0.setSize(64, 64);
            fullSizeDecorator0.fill();
            fullSizeDecorator0.pack();
            fullSizeDecorator0.pad(10);
        }
        {
            // Created after drawingActor because create takes that actor, and before the addActor
            // calls that read the button fields.
            buttons = new DrawingCanvasButtons();
            buttons.create(game, this, drawingActor, width, toolY);
        }
        // Inset 20 from the full width and padded 70 at the bottom, so the scroll pane stops above
        // the lowest 70 units.
        Table outerTableScrollBox = new Table();
        outerTableScrollBox.setSize(getWidth() - 20, getHeight());
        outerTableScrollBox.padBottom(70);
        outerTableScrollBox.add(scrollQuestionPreview);

        // Aligned 20 units in from the right edge, behind the pane's knob. It is made untouchable
        // so it cannot take touches.
        scrollBG.setPosition(width - scrollBG.getWidth() - 20, 0);
        scrollBG.setTouchable(Touchable.disabled);
        boarFlag.setPosition(width / 2 - boarFlag.getWidth() / 2, 100);
        // Covers the width left of the scroll strip and its 20-unit margin, one design screen
        // tall.
        imSweeper.setSize(getWidth() - scrollBG.getWidth() - 20, height);
        imSweeper.setTouchable(Touchable.disabled);

        groupParticleStars = new Group();
        groupParticleStars.setSize(width, height);
        groupParticleStars.setTouchable(Touchable.disabled);

        createParticles();

        // Order of addActor is draw order: the background is lowest, then the pane, sweeper and
        // buttons, with the tooltip bubbles and the particle group on top.
        addActor(canvasBG);
        addActor(scrollBG);
        addActor(outerTableScrollBox);
        addActor(imSweeper);
        addActor(buttons.buttonUndo);
        addActor(buttons.buttonRedo);
        addActor(buttons.buttonClearCanvas);
        addActor(buttons.buttonEraser);
        addActor(buttons.buttonPencil);
        addActor(buttons.buttonIndicator);
        addActor(buttons.buttonColor);

        bubbleToolsTooltipDisposable = new SpeechBubble(game, game.strings.translate(languageIndex, "tapToChangeTools"), 4);
        bubbleToolsTooltipDisposable.setBackgroundColor(Color.valueOf("7f97ff"));
        bubbleToolsTooltipDisposable.setTextColor(Color.WHITE);
        bubbleToolsTooltipDisposable.setVisible(false);

        bubbleEraserTooltipDisposable = new SpeechBubble(game, game.strings.translate(languageIndex, "tapToDelete"), 4);
        bubbleEraserTooltipDisposable.setBackgroundColor(Color.valueOf("1e90ff"));
        bubbleEraserTooltipDisposable.setTextColor(Color.WHITE);
        bubbleEraserTooltipDisposable.setVisible(false);

        bubbleClearTooltipDisposable = new SpeechBubble(game, game.strings.translate(languageIndex, "tapToClear"), 4);
        bubbleClearTooltipDisposable.setBackgroundColor(Color.valueOf("ff8b8b"));
        bubbleClearTooltipDisposable.setTextColor(Color.WHITE);
        bubbleClearTooltipDisposable.setVisible(false);

        bubbleUndoTooltipDisposable = new SpeechBubble(game, game.strings.translate(languageIndex, "undo"), 4);
        bubbleUndoTooltipDisposable.setBackgroundColor(Color.valueOf("ff8c00"));
        bubbleUndoTooltipDisposable.setTextColor(Color.WHITE);
        bubbleUndoTooltipDisposable.setVisible(false);

        bubbleRedoTooltipDisposable = new SpeechBubble(game, game.strings.translate(languageIndex, "redo"), 4);
        bubbleRedoTooltipDisposable.setBackgroundColor(Color.valueOf("01d0d2"));
        bubbleRedoTooltipDisposable.setTextColor(Color.WHITE);
        bubbleRedoTooltipDisposable.setVisible(false);

        addActor(bubbleRedoTooltipDisposable);
        addActor(bubbleUndoTooltipDisposable);
        addActor(bubbleClearTooltipDisposable);
        addActor(bubbleEraserTooltipDisposable);
        addActor(bubbleToolsTooltipDisposable);
        addActor(groupParticleStars);

        // Moves to y = height, the position showHide treats as hidden. This action does not touch
        // allowAction.
        addAction(Actions.sequence(Actions.delay(2.5f),
                Actions.moveTo(getX(), height, 0.4f, Interpolation.sineOut)));
    }

    /**
     * Fades the bubble to 0 and makes it visible, then places it in a runnable so the button's
     * current stage position is used. It fades in over 0.5 s, holds for delay seconds, drifts up
     * 50 while fading out over 1 s, and hides again. align takes the scene2d Align values 16, 8, 4
     * and 2 for right, left, bottom and top. Any other value goes to Errors.throwIllegalArgument
     * and places nothing. The stage position is applied as a local position in the bubble's
     * parent; the two agree only when that parent has no stage offset. Example for top: a button
     * at (100, 40) sized 80x80 with a 200-wide bubble gives px = 100 + 40 - 100 = 40 and py = 40 +
     * 80 + 5 = 125.
     */
    private void setupTooltip(final Actor tooltip, final Actor button, float delay, final int align) {
        tooltip.addAction(
                Actions.sequence(
                        Actions.fadeOut(0),
                        Actions.visible(true),
                        Actions.delay(0f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                float px = 0, py = 0;
                                // localToStageCoordinates converts the vector in place and returns
                                // it, so it must be zeroed to mean the button's own origin.
                                tempVector.x = 0;
                                tempVector.y = 0;
                                Vector2 stagePosition = button.localToStageCoordinates(tempVector);
                                px = stagePosition.x;
                                py = stagePosition.y;
                                switch (align) {
                                    case 16: // right
                                        px = px + button.getWidth() + 10;
                                        py = py + (button.getHeight() / 2 - tooltip.getHeight() / 2);
                                        break;
                                    case 8: // left
                                        px = px - (tooltip.getWidth() + 10);
                                        py = py + (button.getHeight() / 2 - tooltip.getHeight() / 2);
                                        break;
                                    case 4: // bottom
                                        px = px + (button.getWidth() / 2 - tooltip.getWidth() / 2);
                                        py = py - (tooltip.getHeight() + 10);
                                        break;
                                    case 2: // top
                                        px = px + (button.getWidth() / 2 - tooltip.getWidth() / 2);
                                        py = py + button.getHeight() + 5;
                                        break;
                                    default:
                                        Errors.throwIllegalArgument("Invalid alignment specified!");
                                        return;
                                }
                                tooltip.setPosition(px, py);
                            }
                        }),
                        Actions.fadeIn(0.5f, Interpolation.exp5Out),
                        Actions.delay(delay),
                        Actions.parallel(Actions.moveBy(0, 50, 1, null), Actions.fadeOut(1)),
                        Actions.visible(false)
                )
        );
    }

    /**
     * Flashes the overlay: it goes to opaque over 0.3 s, holds 0.1 s and returns to transparent
     * over 0.2 s, 0.6 s in all; the closing runnable does nothing. Each call restarts from alpha
     * 0.
     */
    public void animateImSweeper() {
        if (englishQuizV2.getShowAnimation().equalsIgnoreCase("0")) {
            return;
        }
        imSweeper.addAction(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.alpha(1f, 0.3f, Interpolation.exp5Out),
                        Actions.delay(0.1f),
                        Actions.alpha(0f, 0.2f, Interpolation.exp5Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                )
        );
    }

    /**
     * Starts the effect at the canvas centre where createParticles placed it; the effect is never
     * moved afterwards.
     */
    public void animeParticleStarEraseMathQuiz() {
        if (englishQuizV2.getShowAnimation().equalsIgnoreCase("0")) {
            return;
        }
        particleStarEraseMathQuiz.effect.start();
    }

    /**
     * Moves the emitter to the given point and restarts it; callers pass coordinates within this
     * group.
     */
    public void animeParticleTrail(float x, float y) {
        if (englishQuizV2.getShowAnimation().equalsIgnoreCase("0")) {
            return;
        }
        particleStarsTail.setPosition(x, y);
        particleStarsTail.effect.start();
    }

    public void animeParticleTrailErase(float x, float y) {
        if (englishQuizV2.getShowAnimation().equalsIgnoreCase("0")) {
            return;
        }
        particleStarsTailErase.setPosition(x, y);
        particleStarsTailErase.effect.start();
    }

    /**
     * Must run after groupParticleStars exists, as the constructor ensures. The two trails are
     * parked at (-10, -10), off the visible area, until a trail call moves them. Children added
     * later draw on top within the group.
     */
    public void createParticles() {
        particleStarsTail = new ParticleEffectActor("particleffects/starTailDrawing.p");
        particleStarsTail.setPosition(-10, -10);

        particleStarsTailErase = new ParticleEffectActor("particleffects/starTailErasing.p");
        particleStarsTailErase.setPosition(-10, -10);

        particleStarEraseMathQuiz = new ParticleEffectActor("particleffects/starEraseMathQuiz.p");
        particleStarEraseMathQuiz.setPosition(width / 2, height / 2);

        groupParticleStars.addActor(particleStarEraseMathQuiz);
        groupParticleStars.addActor(particleStarsTail);
        groupParticleStars.addActor(particleStarsTailErase);
    }

    /**
     * The flag is raised before any release, so isDisposing already reports true while the
     * children are freed. The actors stay attached to this group.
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
     * Hides the trail by moving it off-screen rather than stopping the effect.
     */
    public void hideParticleTrail() {
        particleStarsTail.setPosition(-10, -10);
    }

    public void hideParticleTrailErase() {
        particleStarsTailErase.setPosition(-10, -10);
    }

    public boolean isDisposing() {
        return disposing;
    }

    /**
     * Delegates to canvasInterface, which decides how the value is played.
     */
    public void playSound(float sound) {
        canvasInterface.playSound(sound);
    }

    public void playSoundEffect(SoundEffect effect) {
        canvasInterface.playSoundEffect(effect);
    }

    /**
     * s must be a decimal integer string; anything else makes Integer.parseInt throw
     * NumberFormatException before the brush changes.
     */
    public void setPencilSize(String s) {
        System.out.println("setPencilSize: " + s);
        drawingActor.setBrushSize(Integer.parseInt(s));
    }

    /**
     * Any y at or below 0 counts as open and slides up to height, then calls afterHide; otherwise
     * the panel slides down to 0 and calls afterShow. Calls made during the 0.35 s slide are
     * ignored. Clearing the tools bubble's actions also drops the pending tooltip chain, which
     * runs on that bubble, while bubbles already started keep animating.
     */
    public void showHide() {
        if (!allowAction) {
            return;
        }
        allowAction = false;
        bubbleToolsTooltipDisposable.clearActions();
        bubbleToolsTooltipDisposable.setVisible(false);
        if (getY() <= 0) {
            addAction(Actions.sequence(
                            Actions.moveTo(getX(), height, 0.35f, Interpolation.sineOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    allowAction = true;
                                    canvasInterface.afterHide();
                                }
                            })
                    )
            );
        } else {
            addAction(Actions.sequence(
                            Actions.moveTo(getX(), 0, 0.35f, Interpolation.sineOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    allowAction = true;
                                    // Always true, so only showCount limits the tooltips; on the
                                    // fourth opening showCount becomes 4 and none are shown.
                                    boolean displayTooltips = true;
                                    // The tool tooltips are shown one after another on the first three openings
                                    if (displayTooltips && ++showCount <= 3) {
                                        // Each bubble lives 0.5 + 3 + 1 = 4.5 s and a new one
                                        // starts every 4 s, at 0, 4, 8, 12 and 16 s, so neighbours
                                        // overlap by 0.5 s. The tools bubble uses a literal 3 that
                                        // matches delay.
                                        float delay = 3;
                                        float wait = 4;
                                        bubbleToolsTooltipDisposable.addAction(Actions.sequence(
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setupTooltip(bubbleToolsTooltipDisposable, buttons.buttonPencil, 3, 2);
                                                    }
                                                }), Actions.delay(wait),
                                                Actions.sequence(
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                setupTooltip(bubbleEraserTooltipDisposable, buttons.buttonEraser, delay, 2);
                                                            }
                                                        }), Actions.delay(wait),
                                                        Actions.sequence(
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        setupTooltip(bubbleClearTooltipDisposable, buttons.buttonClearCanvas, delay, 2);
                                                                    }
                                                                }), Actions.delay(wait),
                                                                Actions.sequence(
                                                                        Actions.run(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                setupTooltip(bubbleUndoTooltipDisposable, buttons.buttonUndo, delay, 2);
                                                                            }
                                                                        }), Actions.delay(wait),
                                                                        Actions.sequence(
                                                                                Actions.run(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        setupTooltip(bubbleRedoTooltipDisposable, buttons.buttonRedo, delay, 2);
                                                                                    }
                                                                                })
                                                                        )
                                                                )
                                                        )
                                                )
                                        ));
                                    }
                                    // Called as soon as the slide ends, without waiting for the
                                    // tooltip chain.
                                    canvasInterface.afterShow();
                                }
                            })
                    )
            );
        }
    }
}
