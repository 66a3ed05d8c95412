/*
 * Selects a fixed page index on the screen when a touch ends, unless the screen is locked.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ClickSelectListener extends ClickListener {
    public final FunPaintScreen chart;
    public final int index;

    public ClickSelectListener(FunPaintScreen chart, int index) {
        this.chart = chart;
        this.index = index;
    }

    @Override
    public final void touchUp (InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        // Skipped while the pencil scroll pane is panning, so a scroll drag does not select a
        // page.
        if (!chart.locked && !chart.pencilScrollPane.isPanning()) {
            chart.selectPage(index);
        }
    }
}
