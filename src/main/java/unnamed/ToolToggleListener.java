package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * The change-tool button of the paint screen: with the pencils in the side panel it puts the sprays
 * there (the same layout as FunPaintScreen.refreshThumbnails) and selects the last spray; otherwise
 * it brings the pencils back.
 */
public final class ToolToggleListener extends ClickListener {
    public final FunPaintScreen screen;

    public ToolToggleListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // Taps while the screen is disposed or locked do nothing, not even the click sound.
        if (screen.disposed || screen.locked) {
            return;
        }
        if (screen.clickSound != null) {
            screen.clickSound.play();
        }
        // Any mode other than 0 (pencils shown) goes back to the pencils through
        // refreshThumbnails.
        if (screen.canvas.toolMode != 0) {
            screen.refreshThumbnails();
            return;
        }
        screen.pencilTable.clear();
        Array<Container> entries = screen.sprayEntries;
        // The list is reused, so it is cleared first. After that, entry i wraps spray thumbnail i,
        // and later code can index both the same way.
        entries.clear();
        for (int i = 0; i < screen.sprayThumbnails.size; i++) {
            entries.add(new Container<Actor>(screen.sprayThumbnails.get(i)));
            Cell cell = screen.pencilTable.add(entries.get(i));
            cell.width(screen.sprayThumbnails.get(i).getWidth());
            cell.padLeft(30f);
            cell.padBottom(0f);
            cell.row();
        }
        // The mode is set only after the table is rebuilt. A second tap then takes the
        // refreshThumbnails branch.
        screen.canvas.toolMode = 1;
        screen.canvas.textureBrush = false;
        // This selects the remembered spray index, not the first spray.
        screen.selectSticker(screen.selectedSprayIndex);
    }
}
