package unnamed;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A category tab of the colouring page chooser: after a tap the checked tab shows the big font, the others the small one. */
public final class TabFontListener extends ClickListener {
    public final TextButton tab;
    public final BitmapFont checkedFont;
    public final BitmapFont font;

    public TabFontListener(TextButton tab, BitmapFont checkedFont, BitmapFont font) {
        this.tab = tab;
        this.checkedFont = checkedFont;
        this.font = font;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A tab outside any group restyles nothing.
        Group row = tab.getParent();
        if (row == null) {
            return;
        }
        // Only TextButton children are restyled. isChecked() is read after the tab's own click
        // listener, added in its constructor, has toggled it.
        for (Actor child : row.getChildren()) {
            if (child instanceof TextButton) {
                TextButton other = (TextButton) child;
                // Copying keeps a LabelStyle that other labels share from being changed under
                // them.
                Label.LabelStyle style = new Label.LabelStyle(other.getLabel().getStyle());
                style.font = other.isChecked() ? checkedFont : font;
                other.getLabel().setStyle(style);
            }
        }
    }
}
