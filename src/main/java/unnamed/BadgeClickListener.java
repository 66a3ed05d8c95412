package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on a person of the family tree: the picture pulses and the person's name is played. */
public final class BadgeClickListener extends ClickListener {
    public final NameBadge badge;
    public final FamilyTreeScreen screen;
    public final String name;

    public BadgeClickListener(NameBadge badge, FamilyTreeScreen screen, String name) {
        this.badge = badge;
        this.screen = screen;
        this.name = name;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Taps are ignored while the screen blocks them, so neither the pulse nor the sound
        // starts.
        if (!screen.canTap) {
            return;
        }
        // Clearing first makes a quick second tap restart the pulse instead of stacking scale
        // actions.
        badge.label.clearActions();
        // Jumps to 110% at once, then eases back to 100% over 0.4 s.
        badge.label.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f), Actions.scaleTo(1.0f, 1.0f, 0.4f, null)));
        screen.playPersonSound(name, badge.label);
    }
}
