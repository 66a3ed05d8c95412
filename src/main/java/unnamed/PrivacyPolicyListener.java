/*
 * libGDX click listener that opens a fixed privacy-policy web page through Gdx.net whenever it is
 * clicked, ignoring the click coordinates.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PrivacyPolicyListener extends ClickListener {

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        Gdx.net.openURI("https://sites.example/view/studio/privacy-policy");
    }
}
