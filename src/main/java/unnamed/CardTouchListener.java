/*
 * Handles a finger release on a level card in the level menu. Nothing happens unless the screen's
 * inputEnabled is set and the card is interactive. Without premium, any card after the first only
 * slides a "Premium Only" label up from below the screen, holds it there and slides it back, and
 * the tap ends there. Otherwise the click sound plays and screen input is turned off. The card
 * then squeezes and springs back, and CardFlipRunnable opens the chosen level.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public final class CardTouchListener extends ClickListener {

  public final MatchingGameScreen screen;
  public final LevelCard card;
  /**
   * This is the card's zero-based position in the screen's levelCards, so index 0 is level 1.
   * CardFlipRunnable passes index + 1 to createTheGame.
   */
  public final int index;
  
  public CardTouchListener(MatchingGameScreen screen,  LevelCard card, int index) {
      this.screen = screen;
      this.card = card;
      this.index = index;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // super runs first so that ClickListener's pressed and over tracking is updated even when
      // the tap is ignored below.
      super.touchUp(event, x, y, pointer, button);
      MatchingGameScreen screen = this.screen;
      if (screen.inputEnabled) {
          LevelCard card = this.card;
          if (card.interactive) {
              // Only the first card skips this check. Any later card opens only when the
              // launcher's SKU config reports premium for the app's platform type. The cast throws
              // ClassCastException if the billing interface is not an AndroidLauncher.
              if (this.index > 0 &&
                      !((AndroidLauncher) screen.androidLauncher).skuConfig.isPremium(screen.app.platformType)) {
                  // Clearing the label's actions first makes repeated taps restart the slide from
                  // below the edge, instead of stacking sequences that fight over its y.
                  screen.premiumLabel.clearActions();
                  Actor label = screen.premiumLabel;
                  // The label is snapped to y = minus its height, just off the bottom edge. It
                  // rises to y 30 over 0.3 s, waits 2 s and drops back in another 0.3 s.
                  MoveToAction start = Actions.moveTo(label.getX(), -screen.premiumLabel.getHeight());

                  float labelX = screen.premiumLabel.getX();
                  Interpolation slide = Interpolation.swingIn;
                  label.addAction(
                          Actions.sequence(
                                  start,
                                  Actions.moveTo(
                                          labelX,
                                          30.0f,
                                          0.3f,
                                          slide
                                  ),
                                  Actions.delay(2.0f),
                                  Actions.moveTo(
                                          screen.premiumLabel.getX(),
                                          -screen.premiumLabel.getHeight(),
                                          0.3f,
                                          slide
                                  ),
                                  Actions.run(new PremiumPromptRunnable(1))
                          ));
                  // This returns before input is turned off, so inputEnabled stays true and the
                  // user can still pick the first card.
                  return;
              }
              Sound clickSound = screen.clickSound;
              if (clickSound != null) {
                  clickSound.play();
              }
              // Turning input off here stops a second card or a menu button from acting during the
              // 0.7 s animation. startTimer in the screen turns input back on once a game begins.
              screen.inputEnabled = false;
              card.addAction(Actions.sequence(
                      Actions.scaleTo(0.85f, 0.85f),
                      Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.smooth),
                      Actions.run(new CardFlipRunnable(this))));
          }
      }
  }
}
