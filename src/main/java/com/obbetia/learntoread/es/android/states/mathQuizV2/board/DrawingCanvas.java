/*
 * A chalkboard panel for the math quiz that slides over the screen. The constructor sizes a tinted
 * background to what the GPU allows and wraps a DrawingCanvasActor in a vertical-only scroll pane.
 * It also adds the tool buttons from DrawingCanvasButtons, five tooltip bubbles and a layer of
 * particle effects, then slides the panel up out of view after a delay. showHide moves the panel
 * between y = 0 and y = height, and reports the end of each move through DrawingCanvasInterface.
 * This group is handed as owner to the drawing actor and the buttons. The particle and flash
 * methods do nothing when the quiz's show-animation setting is "0", and dispose releases the
 * actor, the bubbles and the effects.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.board;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;

import java.nio.IntBuffer;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Interpolation;
import unnamed.LogUtil;
import unnamed.ParticleEffectActor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import unnamed.SpeechBubble;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.math.Vector2;

/**
 * Group whose own y position decides whether the board is open: y = 0 means open, and any positive
 * y means it has been moved up out of view.
 */
public class DrawingCanvas extends Group {
  /**
   * Counts finished openings in showHide; the tooltip walkthrough runs only while this is at most
   * 3.
   */
  public int showCount = 0;
  /**
   * Left padding of the drawing actor inside the scroll table, also passed to the buttons so both
   * line up.
   */
  private float toolY = 20f;
  private String showAnimation;
  private final Group groupParticleStars;
  private ParticleEffectActor particleStarsTail, particleStarEraseMathQuiz, particleStarsTailErase;
  private final MainScreen mygdxgame;
  private final DrawingCanvasInterface canvasInterface;
  private final int width, height;
  private final Image imSweeper, canvasBG, scrollBG, boarFlag;
  private final ScrollPane scrollQuestionPreview;
  private final DrawingCanvasActor drawingActor;
  private final DrawingCanvasButtons buttons;
  private final SpeechBubble bubbleToolsTooltipDisposable, bubbleEraserTooltipDisposable, bubbleClearTooltipDisposable;
  private final SpeechBubble bubbleUndoTooltipDisposable, bubbleRedoTooltipDisposable;
  /**
   * Set to false while a show or hide move is running, so extra showHide calls are ignored until
   * the move's final runnable sets it back.
   */
  private boolean allowAction = true;
  private final MathQuizV2 mathQuizV2;
  /**
   * Clamped by Math.min so it is never more than 30.
   */
  private int notch;
  /**
   * Height in pixels given to canvasBG, derived from the GL limits in the constructor and then
   * clamped.
   */
  private int boardHeightMax;
  /**
   * Set to true at the start of dispose and exposed through isDisposing.
   */
  private boolean disposing = false;
  /**
   * Scratch vector reused by every tooltip placement to avoid allocating one each time.
   */
  private Vector2 tempVector = new Vector2();
  /**
   * A uiLanguage setting of "0" gives 3, and any other value gives 0; it selects the language for
   * the tooltip texts.
   */
  private final int activeUILanguage;

  public DrawingCanvas(MainScreen context, DrawingCanvasInterface myinterface, MathQuizV2 mathQuizV2) {
    mygdxgame = context;
    canvasInterface = myinterface;
    width = MainScreen.designWidth;
    height = MainScreen.designHeight;
    notch = Math.min(MainScreen.getMaxScreenDimension(), 30);
    this.mathQuizV2 = mathQuizV2;
    if (mygdxgame.settings.uiLanguage.equalsIgnoreCase("0")) {
      this.activeUILanguage = 3;
    } else {
      this.activeUILanguage = 0;
    }

    // The size equals width, so the computed x is always 0 and the panel starts at y = 0, fully on
    // screen.
    setSize(width, height);
    setPosition(width / 2f - this.getWidth() / 2f, 0f);
    // 3379 = GL_MAX_TEXTURE_SIZE, 34024 = GL_MAX_RENDERBUFFER_SIZE
    IntBuffer buffer = BufferUtils.newIntBuffer(1);
    GLES20.glGetIntegerv(3379, buffer);
    int maxTextureSize = buffer.get(0);
    GLES20.glGetIntegerv(34024, buffer);
    // Half the smaller of the two GL limits; for example, limits of 4096 and 8192 give 2048.
    boardHeightMax = (Math.min(maxTextureSize, buffer.get(0)) / 2);
    IntBuffer textureSizeBuffer = BufferUtils.newIntBuffer(1);
    GLES20.glGetIntegerv(3379, textureSizeBuffer);
    Gdx.app.log("GL", "Max texture size: " + textureSizeBuffer.get(0));
    System.out.println("Max texture half size: " + textureSizeBuffer.get(0));
    System.out.println("safeMax texture size: " + boardHeightMax);
    System.out.println("getHeight() * 5: " + getHeight() * 6);
    // The board is never shorter than the panel itself.
    if (boardHeightMax < getHeight()) {
      boardHeightMax = (int) getHeight();
    }
    // Except on platform type 2, the board is capped at six panel heights; for a panel 1280 high,
    // a GL-derived 8192 becomes 7680, while 2048 stays unchanged.
    if (mygdxgame.platformType != 2 && boardHeightMax > (getHeight() * 6)) {
      boardHeightMax = (int) (getHeight() * 6);
    }
    // canvasBG is the full-height board and is handed to DrawingCanvasActor, so the drawable area
    // follows boardHeightMax.
    canvasBG = new Image(mygdxgame.skin.getRegion("boxWhite"));
    canvasBG.setSize(width, boardHeightMax);
    canvasBG.setPosition(0, 0);
    canvasBG.setColor(Color.valueOf("007220"));
    canvasBG.addAction(Actions.alpha(0.95f));

    System.out.println("Final safeMax texture size: " + boardHeightMax);
    // Starts fully transparent; animateImSweeper flashes it over the drawing area as an erase
    // effect.
    imSweeper = new Image(mygdxgame.skin.getRegion("boxWhite"));
    imSweeper.setPosition(0, 0);
    imSweeper.addAction(Actions.alpha(0.0f));
    imSweeper.setColor(Color.valueOf("007220"));
    scrollBG = new Image(MainScreen.atlas.getRegion("mathBoardScrollBG"));
    scrollBG.setPosition(0, 0);
    scrollBG.setColor(Color.valueOf("84d295"));
    boarFlag = new Image(MainScreen.atlas.getRegion("tooltipsBubbleArrow"));
    // Only the knob uses a visible drawable; the track and corner use the "blank" region.
    ScrollPane.ScrollPaneStyle styleButton;
    styleButton = new ScrollPane.ScrollPaneStyle();
    styleButton.vScroll = MainScreen.atlas.getDrawable("blank");
    styleButton.corner = MainScreen.atlas.getDrawable("blank");
    styleButton.vScrollKnob = MainScreen.atlas.getDrawable("mathBoardScrollButton");

    Table container = new Table();
    scrollQuestionPreview = new ScrollPane(container, styleButton);
    // With touch focus kept, starting a scroll does not cancel a touch the drawing actor is
    // already handling; flinging, overscroll and horizontal scrolling are all off, and the bar
    // stays visible with a fixed-size knob.
    scrollQuestionPreview.setCancelTouchFocus(false);
    scrollQuestionPreview.setFlickScroll(false);
    scrollQuestionPreview.setOverscroll(false, false);
    scrollQuestionPreview.setScrollingDisabled(true, false);
    scrollQuestionPreview.setFadeScrollBars(false);
    scrollQuestionPreview.setVariableSizeKnobs(false);
    scrollQuestionPreview.setFillParent(true);
    Stack wlEmpty;
    drawingActor = new DrawingCanvasActor(context, canvasBG, this);
    container.add(drawingActor).pad(10, toolY, 0, 0);
    wlEmpty = new Stack();
    Container wa = new Container(boarFlag);
    wa.size(64, 64);
    wa.fill();
    wa.center();
    wa.pad(10);
    buttons = new DrawingCanvasButtons();
    buttons.create(mygdxgame, this, drawingActor, width, toolY);
    // Holds the scroll pane, 20 px narrower than the panel and padded 70 px at the bottom.
    Table scrollContainer = new Table();
    scrollContainer.setSize(getWidth() - 20, getHeight());
    scrollContainer.padBottom(70);
    scrollContainer.add(scrollQuestionPreview);
    // Puts the scroll track against the right edge, 20 px in, matching the 20 px taken off
    // scrollContainer.
    scrollBG.setPosition(width - scrollBG.getWidth() - 20, 0);
    scrollBG.setTouchable(Touchable.disabled);
    boarFlag.setPosition(width / 2 - boarFlag.getWidth() / 2, 100);
    // Covers the panel width minus the scroll-track column, so the flash never hides the scroll
    // bar.
    imSweeper.setSize((getWidth() - scrollBG.getWidth() - 20), height);
    imSweeper.setTouchable(Touchable.disabled);
    groupParticleStars = new Group();
    groupParticleStars.setSize(width, height);
    groupParticleStars.setTouchable(Touchable.disabled);
    createParticles();
    // The order of addActor calls sets the draw order: board, scroll track, scrolling drawing,
    // flash overlay, buttons, then the bubbles, with the particles on top of everything.
    addActor(canvasBG);
    addActor(scrollBG);
    addActor(scrollContainer);
    addActor(imSweeper);
    addActor(buttons.buttonUndo);
    addActor(buttons.buttonRedo);
    addActor(buttons.buttonClearCanvas);
    addActor(buttons.buttonEraser);
    addActor(buttons.buttonPencil);
    addActor(buttons.buttonIndicator);
    addActor(buttons.buttonColor);
    Color bubbleColor;
    // Each bubble stays hidden until setupTooltip makes it visible.
    bubbleToolsTooltipDisposable = new SpeechBubble(context,
            context.strings.translate(activeUILanguage, "tapToChangeTools"),
            4);

    bubbleToolsTooltipDisposable.setBubbleColor(Color.valueOf("7f97ff"));
    bubbleColor = Color.WHITE;
    bubbleToolsTooltipDisposable.setTextColor(bubbleColor);
    bubbleToolsTooltipDisposable.setVisible(false);
    bubbleEraserTooltipDisposable = new SpeechBubble(context,
            context.strings.translate(activeUILanguage, "tapToDelete"),
            4);

    bubbleEraserTooltipDisposable.setBubbleColor(Color.valueOf("1e90ff"));
    bubbleEraserTooltipDisposable.setTextColor(bubbleColor);
    bubbleEraserTooltipDisposable.setVisible(false);
    bubbleClearTooltipDisposable = new SpeechBubble(context,
            context.strings.translate(activeUILanguage, "tapToClear"),
            4);

    bubbleClearTooltipDisposable.setBubbleColor(Color.valueOf("ff8b8b"));
    bubbleClearTooltipDisposable.setTextColor(bubbleColor);
    bubbleClearTooltipDisposable.setVisible(false);
    bubbleUndoTooltipDisposable = new SpeechBubble(context,
            context.strings.translate(activeUILanguage, "undo"),
            4);

    bubbleUndoTooltipDisposable.setBubbleColor(Color.valueOf("ff8c00"));
    bubbleUndoTooltipDisposable.setTextColor(bubbleColor);
    bubbleUndoTooltipDisposable.setVisible(false);
    bubbleRedoTooltipDisposable = new SpeechBubble(context,
            context.strings.translate(activeUILanguage, "redo"),
            4);

    bubbleRedoTooltipDisposable.setBubbleColor(Color.valueOf("01d0d2"));
    bubbleRedoTooltipDisposable.setTextColor(bubbleColor);
    bubbleRedoTooltipDisposable.setVisible(false);
    addActor(bubbleRedoTooltipDisposable);
    addActor(bubbleUndoTooltipDisposable);
    addActor(bubbleClearTooltipDisposable);
    addActor(bubbleEraserTooltipDisposable);
    addActor(bubbleToolsTooltipDisposable);
    addActor(groupParticleStars);
    // After 2.5 s the panel rises to y = height over 0.4 s, so it begins closed, and the next
    // showHide call opens it.
    addAction(Actions.sequence(Actions.delay(2.5f), Actions.moveTo(getX(), height, 0.4f, Interpolation.sineOut)));
  }

  // align: 2 = above, 4 = below, 8 = left of, 16 = right of the button
  private void setupTooltip(final Actor tooltip, final Actor button, float timeDelay, final int align) {
    // The position is worked out inside a run action, at play time, so it uses the button's stage
    // position after any slide has finished. The bubble then fades in over 0.5 s, holds for
    // timeDelay, drifts up 50 px while fading out over 1 s, and is hidden again.
    tooltip.addAction(Actions.sequence(
            Actions.fadeOut(0f),
            Actions.visible(true),
            Actions.delay(0f),
            Actions.run(new Runnable() {
              @Override
              public void run() {
                Actor source = button;
                float xx, yy;
                Vector2 v = tempVector;
                v.x = 0;
                v.y = 0;
                // Converts the button's local origin (0, 0) into stage coordinates, giving its
                // lower-left corner.
                v = source.localToStageCoordinates(v);
                xx = v.x;
                yy = v.y;

                // For example, with align 2, a button at (100, 40) sized 80×80 and a 200×60
                // bubble, the bubble goes to x = 40 − 100 + 100 = 40 and y = 80 + 5 + 40 = 125.
                if (align == 8) {
                  xx = xx - (tooltip.getWidth() + 10);
                  yy = (button.getHeight() / 2 - tooltip.getHeight() / 2) + yy;
                } else if (align == 16) {
                  xx = (button.getWidth() + 10 + xx);
                  yy = (button.getHeight() / 2 - tooltip.getHeight() / 2) + yy;
                } else if (align == 4) {
                  xx = button.getWidth() / 2 - tooltip.getWidth() / 2 + xx;
                  yy = (yy - (tooltip.getHeight() + 10));
                } else if (align == 2) {
                  xx = button.getWidth() / 2 - tooltip.getWidth() / 2 + xx;
                  yy = (button.getHeight() + 5) + yy;
                } else {
                  // This return only leaves the runnable; the fade-in and the rest of the sequence
                  // still play at the bubble's current position.
                  LogUtil.log("Invalid alignment specified!");
                  return;
                }
                tooltip.setPosition(xx, yy);
              }
            }),
            Actions.fadeIn(0.5f, Interpolation.exp5Out),
            Actions.delay(timeDelay),
            Actions.parallel(Actions.moveBy(0, 50, 1, null), Actions.fadeOut(1f)),
            Actions.visible(false)
    ));
  }

  public void animateImSweeper() {
    // The overlay goes to full opacity over 0.3 s, holds for 0.1 s, then fades back to 0 over 0.2
    // s.
    if (mathQuizV2.getShowAnimation().equalsIgnoreCase("0")) return;
    imSweeper.addAction(
            Actions.sequence(
                    Actions.alpha(0f),
                    Actions.alpha(1f, 0.3f, Interpolation.exp5Out),
                    Actions.delay(0.1f),
                    Actions.alpha(0f, 0.2f, Interpolation.exp5Out),
                    Actions.run(new Runnable() {
                      @Override
                      public void run() {
                      }
                    })));
  }

  public void animeParticleStarEraseMathQuiz() {
    if (mathQuizV2.getShowAnimation().equalsIgnoreCase("0")) return;
    // The effect was placed at the panel centre in createParticles, so it plays there each time.
    particleStarEraseMathQuiz.effect.start();
  }

  public void animeParticleTrail(float x, float y) {
    if (mathQuizV2.getShowAnimation().equalsIgnoreCase("0")) return;
    // Moves the trail to the given point in the particle layer's coordinates and restarts it, so
    // the trail follows each new touch position.
    particleStarsTail.setPosition(x, y);
    particleStarsTail.effect.start();
  }

  public void animeParticleTrailErase(float x, float y) {
    if (mathQuizV2.getShowAnimation().equalsIgnoreCase("0")) return;
    particleStarsTailErase.setPosition(x, y);
    particleStarsTailErase.effect.start();
  }

  public void createParticles() {
    // The two trail effects are parked at (-10, -10), outside the panel, until a draw or erase
    // stroke moves them; groupParticleStars must already exist when this runs.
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

  public void dispose() {
    // The flag is set before anything is released, so isDisposing already returns true while
    // disposal runs.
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

  public void hideParticleTrail() {
    // Hides the trail by parking it back outside the panel rather than stopping the effect.
    particleStarsTail.setPosition(-10, -10);
  }

  public void hideParticleTrailErase() {
    particleStarsTailErase.setPosition(-10, -10);
  }

  public boolean isDisposing() {
    return disposing;
  }

  public void playSound(float volume) {
    // Sound playback is delegated to the interface supplied by the owner.
    canvasInterface.playSound(volume);
  }

  public void playSoundEffect(SoundEffect soundEffect) {
    canvasInterface.playSoundEffect(soundEffect);
  }

  public void setPencilSize(String size) {
    System.out.println("setPencilSize: " + size);
    // The size arrives as text; a value that is not an integer makes parseInt throw
    // NumberFormatException.
    drawingActor.setBrushSize(Integer.parseInt(size));
  }

  public void showHide() {
    if (!allowAction) {
      return;
    }
    allowAction = false;
    // Clearing the tools bubble's actions cancels any tooltip steps from an earlier opening that
    // have not started yet.
    bubbleToolsTooltipDisposable.clearActions();
    bubbleToolsTooltipDisposable.setVisible(false);
    // An open panel (y ≤ 0) moves up to y = height and calls afterHide; a closed one moves down to
    // 0 and calls afterShow.
    if (getY() <= 0) {
      addAction(
              Actions.sequence(
                      Actions.moveTo(getX(), height, 0.35f, Interpolation.sineOut),
                      Actions.run(new Runnable() {
                        @Override
                        public void run() {
                          allowAction = true;
                          canvasInterface.afterHide();
                        }
                      })));

    } else {
      addAction(
              Actions.sequence(
                      Actions.moveTo(getX(), 0f, 0.35f, Interpolation.sineOut),
                      Actions.run(new Runnable() {
                        @Override
                        public void run() {
                          allowAction = true;
                          showCount++;
                          // tooltips are only shown for the first three openings
                          if (showCount <= 3) {
                            // The five tooltips are chained on the tools bubble's action queue 4 s
                            // apart: pencil at 0 s, eraser at 4 s, clear at 8 s, undo at 12 s and
                            // redo at 16 s. All of them sit above their buttons.
                            bubbleToolsTooltipDisposable.addAction(
                                    Actions.sequence(
                                            Actions.run(new Runnable() {
                                              @Override
                                              public void run() {
                                                setupTooltip(bubbleToolsTooltipDisposable, buttons.buttonPencil, 3f, 2);
                                              }
                                            }),
                                            Actions.delay(4f),
                                            Actions.sequence(
                                                    Actions.run(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                        setupTooltip(bubbleEraserTooltipDisposable, buttons.buttonEraser, 3f, 2);
                                                      }
                                                    }),
                                                    Actions.delay(4f),
                                                    Actions.sequence(
                                                            Actions.run(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                setupTooltip(bubbleClearTooltipDisposable, buttons.buttonClearCanvas, 3f, 2);
                                                              }
                                                            }),
                                                            Actions.delay(4f),
                                                            Actions.sequence(
                                                                    Actions.run(new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                        setupTooltip(bubbleUndoTooltipDisposable, buttons.buttonUndo, 3f, 2);
                                                                      }
                                                                    }),
                                                                    Actions.delay(4f),
                                                                    Actions.sequence(Actions.run(new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                        setupTooltip(bubbleRedoTooltipDisposable, buttons.buttonRedo, 3f, 2);
                                                                      }
                                                                    }))
                                                            )
                                                    )
                                            )
                                    )
                            );
                          }
                          // afterShow is called on every opening, whether or not the tooltips ran.
                          canvasInterface.afterShow();
                        }
                      })));
    }
  }
}
