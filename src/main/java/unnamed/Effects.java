package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined colour and layout helpers. */
public final class Effects {
    /** Colours an actor from a hex string and an alpha. */
    public static void tintWithHex(TextHelper helper, String hex, float alpha, Actor actor) {
        actor.setColor(TextHelper.parseHexColor(hex, alpha));
    }

    /**
     * tintWithRgba, tint and applyTint all set the same four channels, and the three hex variants
     * all parse the same way.
     */
    public static void tintWithRgba(float r, float g, float b, float alpha, Actor actor) {
        actor.setColor(r, g, b, alpha);
    }

    public static void tint(float r, float g, float b, float alpha, Actor actor) {
        actor.setColor(r, g, b, alpha);
    }

    public static void tint(TextHelper helper, String hex, float alpha, Actor actor) {
        actor.setColor(TextHelper.parseHexColor(hex, alpha));
    }

    public static void applyTintHex(TextHelper helper, String hex, float alpha, Actor actor) {
        actor.setColor(TextHelper.parseHexColor(hex, alpha));
    }

    public static void applyTint(float r, float g, float b, float alpha, Actor actor) {
        actor.setColor(r, g, b, alpha);
    }

    /** Places actor at x, with y lowered by a part of a's height (div 2 centres on y). */
    public static void placeCentered(Actor a, float div, float y, Actor actor, float x) {
        // Example: a 60 high, div 2, y 300 gives the actor y 270; div 1 puts it a full height
        // lower.
        actor.setPosition(x, y - a.getHeight() / div);
    }

    public static void setBounds(float x, float y, float w, float h, Actor actor) {
        // Unlike Actor.setBounds, the actor comes last here.
        actor.setBounds(x, y, w, h);
    }
}
