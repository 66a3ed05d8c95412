package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A texture of the side panel: chosen when free or bought; a locked one shows "Premium Only". */
public final class TextureSelectListener extends ClickListener {
    public final FunPaintScreen screen;
    public final int index;

    public TextureSelectListener(FunPaintScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // A tap that ends a drag-scroll of the panel does not select.
        if (screen.disposed || screen.locked || screen.pencilScrollPane.isPanning()) {
            return;
        }
        // Indices below freeTextureCount are free; later ones need premium for the current
        // platform type. billing must be an AndroidLauncher for the cast.
        if (index >= screen.freeTextureCount && !((AndroidLauncher) screen.billing).skuConfig.isPremium(screen.mainScreen.platformType)) {
            screen.animatePremiumLabel();
            return;
        }
        screen.selectSpray(index);
    }
}
