package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The buy button of a PremiumUpsellScreen (kind 0, the only kind made): starts the purchase of
 * the panel's product through the launcher.
 */
public final class PanelClickListener extends ClickListener {
    public final PremiumUpsellScreen panel;
    public final int kind;

    public PanelClickListener(PremiumUpsellScreen panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // kind is not checked here, and each click calls purchase again.
        panel.game.launcher.purchase(panel.productId);
    }
}
