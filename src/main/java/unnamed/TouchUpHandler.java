/*
 * Handles a scene2d click release in one of three ways chosen by kind, casting target to the type
 * that kind expects: play the main screen's click sound, close a settings dialog, or play a click
 * sound and hide a settings panel.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.assets.AssetManager;

public final class TouchUpHandler extends ClickListener {
    public final Object target;
    public final int kind;

    public TouchUpHandler(Actor actor, MainScreen gameApp, int variant) {
        super();
        // This constructor always uses kind 0 and keeps the screen as target; the actor and
        // variant arguments are not stored.
        this.kind = 0;
        this.target = gameApp;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Object tmp = target;
        int tmpKind = kind;
        switch(tmpKind){
            case 0:
                super.touchUp(event, x, y, pointer, button);
                ((MainScreen)tmp).playClickSound();
                return;

            // Kind 1 closes the dialog before the base listener's touchUp runs; the other kinds
            // call the base first.
            case 1:
                ((SettingsDialog) tmp).closeDialog();
                super.touchUp(event, x, y, pointer, button);
                return;

            default:
                super.touchUp(event, x, y, pointer, button);
                final GameSettings2 gameSettings2 = (GameSettings2) target;
                MainScreen tmpGameApp = gameSettings2.game;
                AssetManager assetKey1 = tmpGameApp.assets.assetManager;
                // Plays the sound only when the asset lookup returns non-null, then hides the
                // panel either way.
                if (AssetFactory.create(new StringBuilder(tmpGameApp.getSoundDirectory()), "/clickCluck", tmpGameApp, assetKey1, Sound.class)!= null) {
                    AssetManager assetKey2 = tmpGameApp.assets.assetManager;
                    AssetFactory.create(new StringBuilder(tmpGameApp.getSoundDirectory()), "/clickCluck", tmpGameApp, assetKey2, Sound.class).play();
                }
                gameSettings2.hide();
                return;
        }

    }
    public TouchUpHandler(Group group, int kind0) {
        super();
        this.kind = kind0;
        target = group;
    }
}
