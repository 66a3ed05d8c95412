/*
 * Starts 0.8-second exp10Out animations that rotate two of the screen's buttons by 90 degrees,
 * scale them to full size and lift them upward from their current positions. The rotate button is
 * enabled again only once the theme button's move has finished.
 */
package unnamed;

import static com.badlogic.gdx.math.Interpolation.exp10Out;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeInTask implements Runnable
{
  public final AudiobookScreen screen;

  public FadeInTask(AudiobookScreen screen)
  {
    this.screen = screen;
  }

  @Override
  public final void run()
  {
    // The target is one button height plus 10 above where the button sits when run() executes.
    screen.autoScrollButton.addAction(parallel(
        rotateBy(90f, 0.8f, exp10Out),
        scaleTo(1f, 1f, 0.8f, exp10Out),
        moveTo(screen.autoScrollButton.getX(), screen.autoScrollButton.getY() + screen.autoScrollButton.getHeight() + 10, 0.8f, exp10Out)
    ));

    // Lifted two heights plus 20; the sequence delays enabling until this move ends.
    screen.themeButton.addAction(parallel(
        rotateBy(90f, 0.8f, exp10Out),
        scaleTo(1f, 1f, 0.8f, exp10Out),
        sequence(
            moveTo(screen.themeButton.getX(), screen.themeButton.getY() + (screen.themeButton.getHeight() * 2) + 20, 0.8f, exp10Out),
            Actions.run(new Runnable()
            {
              @Override
              public void run()
              {
                screen.rotateButton.setDisabled(false);
              }
            })
        )
    ));
  }
}
