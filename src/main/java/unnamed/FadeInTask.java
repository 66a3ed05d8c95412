package unnamed;

import static unnamed.Easing.EXPO_OUT;
import static unnamed.SceneActions.moveTo;
import static unnamed.SceneActions.parallel;
import static unnamed.SceneActions.rotateBy;
import static unnamed.SceneActions.scaleTo;
import static unnamed.SceneActions.sequence;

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
    // Rotation, scale and movement run together over 0.8 seconds; the button rises by its height
    // plus 10.
    screen.autoScrollButton.addAction(parallel(
        rotateBy(90f, 0.8f, EXPO_OUT),
        scaleTo(1f, 1f, 0.8f, EXPO_OUT),
        moveTo(screen.autoScrollButton.getX(), screen.autoScrollButton.getY() + screen.autoScrollButton.getHeight() + 10, 0.8f, EXPO_OUT)
    ));

    screen.themeButton.addAction(parallel(
        rotateBy(90f, 0.8f, EXPO_OUT),
        scaleTo(1f, 1f, 0.8f, EXPO_OUT),
        sequence(
            moveTo(screen.themeButton.getX(), screen.themeButton.getY() + (screen.themeButton.getHeight() * 2) + 20, 0.8f, EXPO_OUT),
            SceneActions.run(new Runnable()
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
