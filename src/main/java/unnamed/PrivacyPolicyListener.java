package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PrivacyPolicyListener extends ClickListener {

    @Override
    public final void clicked(UiInputEvent inputEvent, float f, float f2) {
        App.net.openUri("https://sites.example/view/studio/privacy-policy");
    }
}
