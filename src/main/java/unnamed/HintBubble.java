package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A speech bubble with one text, shown above an actor: attachTo picks the actor and the gap,
 * show(seconds) puts the bubble on that actor's stage, fades it in, keeps it and fades it out.
 * The background is the skin's "tooltips" region, or the shared atlas's when the skin lacks it.
 */
public final class HintBubble extends Table {
    public final Label label;
    public final BitmapFont font;
    public Actor target;
    public float gap;

    public HintBubble(String text, Skin skin) {
        font = TextHelper.createFont(20, "ttf/MilkyNice.ttf");
        label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
        setBackground(skin.has("tooltips", TextureRegion.class) ? skin.getDrawable("tooltips") : MainScreen.atlas.getDrawable("tooltips"));
        add(label).pad(15.0F, 20.0F, 15.0F, 20.0F);
        setVisible(false);
    }

    public final void attachTo(int gap, Actor target) {
        this.gap = gap;
        this.target = target;
    }

    public final void show(float seconds) {
        // Without a target on a stage there is nowhere to show the bubble, so the call does
        // nothing.
        if (target == null || target.getStage() == null) {
            return;
        }
        // The bubble is added once; later calls reuse the stage it is already on.
        if (getStage() == null) {
            target.getStage().addActor(this);
        }
        // Centres the bubble above the target, gap units up. With the target at x 100 and 80 wide,
        // a bubble 60 wide goes to x 110.
        setPosition(target.getX() + target.getWidth() / 2.0F - getWidth() / 2.0F, target.getY() + target.getHeight() + gap);
        // Dropping a running fade and zeroing alpha makes a repeated show restart from
        // transparent.
        clearActions();
        getColor().a = 0.0F;
        setVisible(true);
        // The bubble is visible for seconds plus 0.6 s, then hidden but left on the stage.
        addAction(Actions.sequence(Actions.fadeIn(0.3F), Actions.delay(seconds), Actions.fadeOut(0.3F), Actions.visible(false)));
    }
}
