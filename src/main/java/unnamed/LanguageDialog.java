package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * The language tab of a settings dialog, as the merged touch listeners (ButtonTouchListener's and
 * QuizButtonListener's default branch) see it: a Group holding the Latin-American Spanish button
 * and the larger-font toggle. No screen in the tree builds one (those branches are never taken:
 * every creator passes kind 0), so only the members read there exist.
 */
public class LanguageDialog extends Group {
    /**
     * Public fields read by the touch listeners. Nothing in this class sets them, so they start
     * null.
     */
    public Button latinSpanishButton;
    public Button largerFontButton;
}
