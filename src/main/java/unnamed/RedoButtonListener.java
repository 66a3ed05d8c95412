package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Redo of the paint screen, the counterpart of the undo (TapWhooshListener): after the press
 * bounce, the state undo last put aside (staleUndos / staleRedos) becomes current again and the
 * current one goes back on the undo stacks.
 */
public final class RedoButtonListener extends ClickListener {
    public final FunPaintScreen screen;

    public RedoButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        final FunPaintScreen screen = this.screen;
        // When disabled, disposed or locked, the press still gets the default handling, but
        // nothing is redone.
        if (screen.redoButton.isDisabled() || screen.disposed || screen.locked) {
            return super.touchDown(event, x, y, pointer, button);
        }
        screen.hideToolbar();
        // The redo happens only after the bounce ends, about 0.2 s after the press.
        screen.redoButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.bounceOut), Actions.run(new Runnable() {
            @Override
            public void run() {
                BrushCanvas canvas = screen.canvas;
                // Both stacks must hold a state, because the canvas and back layers are restored
                // as a pair.
                if (canvas.staleUndos.isEmpty() || canvas.staleRedos.isEmpty()) {
                    return;
                }
                MainScreen game = screen.mainScreen;
                String whoosh = game.getSoundDirectory() + "/misc/whoosh" + game.getAudioExtension();
                if (game.assets.assetManager.isLoaded(whoosh, Sound.class)) {
                    game.assets.assetManager.get(whoosh, Sound.class).play();
                }
                // The current pixmaps are pushed before being replaced, so undo can bring them
                // back.
                canvas.undoStack.push(canvas.canvasPixmap);
                canvas.redoStack.push(canvas.backPixmap);
                canvas.canvasPixmap = canvas.staleUndos.pop();
                canvas.backPixmap = canvas.staleRedos.pop();
                // Both actors are redrawn at the origin from the restored pixmaps.
                canvas.canvasActor.draw(canvas.canvasPixmap.pixmap, 0, 0);
                canvas.backActor.draw(canvas.backPixmap.pixmap, 0, 0);
            }
        })));
        return super.touchDown(event, x, y, pointer, button);
    }
}
