package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * After the number on show slid off the top in an auto run: the number waiting behind comes to
 * the front, the one that left takes the next number of the list and waits behind, and the words
 * of the new number are prepared.
 */
public final class NumberSwapTask implements Runnable {
    public final LearnNumbersScreen screen;

    public NumberSwapTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        LearnNumbersScreen s = this.screen;
        // Child 0 is drawn first, so it is the number waiting behind.
        Actor next = s.numberGroup.getChildren().get(0);
        next.addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
        // With two children, this makes the other one child 0, so behind below is the number that
        // just left.
        next.toFront();
        // Keeps the buttons in step with the draw order: afterwards index 1 is the front, index 0
        // the rear.
        s.frontAndRearButtons.reverse();
        Actor behind = s.numberGroup.getChildren().get(0);
        // The rear number sits centred, raised 40 units and shrunk to 70%.
        behind.setPosition(ActorAlignX.alignX(s.frontButton, 2.0F, s.stage.getViewport().getWorldWidth() / 2.0F),
                s.stage.getViewport().getWorldHeight() / 2.0F - s.frontButton.getHeight() / 2.0F + 40.0F);
        behind.setScale(0.7F);
        s.frontText = s.frontAndRearButtons.get(1).getText().toString().toLowerCase();
        // On the last number the rear keeps its old text.
        s.nextIndex++;
        if (s.nextIndex < s.activeNumbers.size) {
            String following = s.activeNumbers.get(s.nextIndex);
            s.frontAndRearButtons.get(0).setText(s.capsOn ? following.toUpperCase() : following.toLowerCase());
        }
        // frontText must parse as an integer, or parseInt throws NumberFormatException.
        s.spokenWords = s.numberToWords(Integer.parseInt(s.frontText));
        s.updateNumber(s.frontText);
        s.highlightNumber(s.selectedIndex);
    }
}
