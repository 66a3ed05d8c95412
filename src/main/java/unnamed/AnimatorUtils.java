/*
 * Static helper that switches an ObjectAnimator's auto-cancel behaviour on or off.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class AnimatorUtils {
    public static void setAutoCancelEnabled(ObjectAnimator animator, boolean enabled) {
        animator.setAutoCancel(enabled);
    }
}
