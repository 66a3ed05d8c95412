/*
 * RelativeLayout that starts its frame animation, if one has been assigned, each time it is
 * attached to a window.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public final class SpinnerLayout extends RelativeLayout {
  // Corner radii
  public static final float[] CORNER_RADII = new float[] {5, 5, 5, 5, 5, 5, 5, 5};

  /**
   * Left null by the constructor; it must be set before attachment to be started.
   */
  public AnimationDrawable animation;

  public SpinnerLayout(Context context) {
    super(context);
  }

  @Override
  public final void onAttachedToWindow() {
    if (animation != null) {
      animation.start();
    }
    super.onAttachedToWindow();
  }
}
