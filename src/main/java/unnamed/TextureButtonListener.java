package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/** The texture button of the paint screen: the side panel shows the textures and the last chosen one is selected. */
public final class TextureButtonListener extends ClickListener {
    public final FunPaintScreen screen;

    public TextureButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        if (screen.disposed || screen.locked) {
            return;
        }
        if (screen.clickSound != null) {
            screen.clickSound.play();
        }
        // The list is rebuilt on every tap, so old entries and cells do not pile up.
        screen.pencilTable.clear();
        Array<Container> entries = screen.textureEntries;
        entries.clear();
        for (int i = 0; i < screen.textureThumbnails.size; i++) {
            // Entry i always wraps thumbnail i.
            entries.add(new Container<Actor>(screen.textureThumbnails.get(i)));
            Cell cell = screen.pencilTable.add(entries.get(i));
            cell.width(screen.textureThumbnails.get(i).getWidth());
            cell.padLeft(15f);
            cell.padBottom(0f);
            // row() after each cell puts the textures in a single column.
            cell.row();
        }
        // toolMode is set even with no textures. selectSpray runs only when there is at least one,
        // and selectedTextureIndex must be below their count.
        screen.canvas.toolMode = 2;
        if (screen.textureThumbnails.size > 0) {
            screen.selectSpray(screen.selectedTextureIndex);
        }
    }
}
