package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The guide character of the solar system screen. transition(now, next) plays one animation and
 * then goes on to the next one (DO_NOTHING: stays as it ends); IDLE bobs gently without end,
 * AMAZE jumps, POINTING leans towards the planets while a narration plays.
 */
public final class MascotController extends Group {
    public enum Animation {IDLE, AMAZE, POINTING, DO_NOTHING}

    public final MainScreen game;
    public final AudioManager2 screen;
    public final Image image;
    /**
     * Starts as DO_NOTHING until the constructor's transition sets IDLE.
     */
    public Animation current = Animation.DO_NOTHING;

    public MascotController(MainScreen game, AudioManager2 screen) {
        this.game = game;
        this.screen = screen;
        image = new Image(screen.assetsHolder.atlasHolder.findRegion("mascot"));
        // Origin 1 is the centre, so scaling and rotation pivot on the middle of the image.
        image.setOrigin(1);
        addActor(image);
        // The group keeps the image's size; the moves shift only the image inside it, so layout
        // never sees the bob or jump.
        setSize(image.getWidth(), image.getHeight());
        transition(Animation.IDLE, Animation.DO_NOTHING);
    }

    public final void transition(Animation animation, final Animation next) {
        current = animation;
        // The reset clears what a cut-off animation left behind. Without it, an IDLE stopped
        // mid-bob would leave the next animation up to 5 units off.
        image.clearActions();
        image.setRotation(0);
        image.setScale(1);
        image.setPosition(0, 0);
        Action then = Actions.run(new Runnable() {
            @Override
            public void run() {
                // Only one step is chained: the follow-up gets DO_NOTHING as its own next. So
                // transition(AMAZE, IDLE) jumps once and then bobs forever.
                if (next != Animation.DO_NOTHING) transition(next, Animation.DO_NOTHING);
            }
        });
        switch (animation) {
            case IDLE:
                // This loop never ends, so `then` is never added and the next argument is ignored
                // for IDLE.
                image.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 5, 0.8f, Interpolation.sine),
                        Actions.moveBy(0, -5, 0.8f, Interpolation.sine))));
                break;
            case AMAZE:
                image.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 30, 0.25f, Interpolation.pow2Out),
                        Actions.scaleTo(1.2f, 1.2f, 0.25f)), Actions.parallel(Actions.moveBy(0, -30, 0.25f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.25f)), then));
                break;
            case POINTING:
                // The lean of -12 is undone by +12 after a 1.5 s hold, so the image ends upright
                // before `then` runs.
                image.addAction(Actions.sequence(Actions.rotateBy(-12f, 0.3f, Interpolation.swingOut), Actions.delay(1.5f),
                        Actions.rotateBy(12f, 0.3f), then));
                break;
            // DO_NOTHING leaves the image at rest after the reset, and next does not run.
            default:
                break;
        }
    }
}
