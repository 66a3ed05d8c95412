/*
 * Click listener bound to one category index of a ColoringPageDialog; when a touch is released it
 * stores that index as the dialog's selected category and loads the matching entry from
 * categories.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SelectorTouchListener extends ClickListener {
      public SelectorTouchListener(ColoringPageDialog dialog, int index) {
         super();
         this.owner = dialog;
         this.index = index;
      }

      @Override
      public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         // Calls super first so that ClickListener updates its pressed and click state before the
         // dialog reacts.
         super.touchUp(event, x, y, pointer, button);
         ColoringPageDialog dialog = this.owner;
         dialog.selectedCategory = this.index;
         // The index must lie within dialog.categories, or this lookup throws.
         dialog.loadCategory(dialog.categories[dialog.selectedCategory]);
      }

      public final int index;
      public final ColoringPageDialog owner;
}
