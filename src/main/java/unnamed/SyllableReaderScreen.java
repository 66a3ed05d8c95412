package unnamed;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import java.util.HashMap;

/**
 * STAND-IN for the syllable reading screen (reading group 4: words split by '^', read syllable by
 * syllable with the current one marked up), which no file of the first commit holds and nothing
 * creates. Only the members its runnables name are here (TaskRunner 4, TaskRunner5 7,
 * TaskRunnable7 3, FadeInRunnable, SlideInActionsRunnable, HeightOffsetTask,
 * LevelAdvanceRunnable), typed as they use them.
 */
public final class SyllableReaderScreen {
    /** Where a Label style for a word button comes from (bundle.styleFor(bundleKey)). */
    public interface StyleSource {
        Label.LabelStyle styleFor(String key);
    }

    public MainScreen game;
    public BillingInterface launcher;
    public AdsController adController;
    public MainSkinHolder messageBox;
    public String[] messages;
    public int mode;
    public int layoutMode;

    // The words and their buttons, and the reading position.
    public String[] words;
    public String[] syllableArray;
    public TextButton[] wordButtons;
    public HashMap<Integer, Integer> charIndexMap;
    public int stepIndex;
    public int wordIndex;
    public int nextIndex;
    public int lastWordIndex;
    public int repeatCount;
    public int counter;
    public int selectedWord;
    public int currentIndex;
    public int stepCount;
    public int hitCount;
    public int lastIndex;
    public int levelNumber;
    public int difficulty;
    public int[] steps;
    public int offset;
    public int minOffset;
    public int maxOffset;
    public boolean playing;
    public boolean uppercase;
    public boolean hidden;

    // The syllable markup of the current word.
    public final StringBuilder builder = new StringBuilder();
    public final Array<String> segments = new Array<>();
    public String[] parts;
    public String currentPart;
    public String currentSyllable;
    public String prefix;
    public String foodLimit;
    public StyleSource bundle;
    public String bundleKey;
    public float pauseDelay;
    public float syllableDelay;
    public float baseDelay;
    public float firstDelay;

    // The actors.
    public ActorNode stateActor;
    public ActorNode feedbackActor;
    public Label textLabel;
    public Actor wordBar;
    public Actor highlight;
    public Actor firstActor;
    public Actor secondActor;
    public Actor thirdActor;
    public Actor heading;
    public Actor firstPanel;
    public Actor secondPanel;
    public Actor nextButton;
    public Actor bookPanel;
    public ImageButton button;
    public ImageButton actionButton;
    public ScrollPane wordScroll;
    public ParticleEffect completionEffect;

    /**
     * index must lie inside wordButtons, else ArrayIndexOutOfBoundsException.
     */
    public final void setWordText(int index, String text) {
        wordButtons[index].setText(text);
    }

    /** Makes word index the selected one, with the highlight over it. */
    public final void showWord(int index) {
        // Only the highlight's position is set, from the button's bottom-left corner; it does not
        // follow if the button later moves or resizes.
        selectedWord = index;
        highlight.setPosition(wordButtons[index].getX(), wordButtons[index].getY());
    }

    public final void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    /** The word buttons take taps only while nothing is being read. */
    public final void updateButtonStates() {
        // Needs wordButtons to be set. The buttons only read playing here, so call this again
        // whenever playing changes.
        for (TextButton wordButton : wordButtons) {
            wordButton.setDisabled(playing);
        }
    }
}
