package unnamed;

import com.badlogic.gdx.utils.Timer;

/**
 * Runs every 10 seconds while the solar system screen is open: the trivia bubble shows the next
 * line of the current trivia (the first line is shown when a category is chosen), wrapping round
 * at the end. Cancels itself once the screen is disposed.
 */
public final class PeriodicTask extends Timer.Task {
    public final AudioManager2 owner;
    public String[] category;
    public int line;

    public PeriodicTask(AudioManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AudioManager2 screen = owner;
        if (screen.disposed) {
            // Stops all further runs, so a closed screen is never touched again.
            cancel();
            return;
        }
        String[] trivia = screen.currentTrivia;
        // Nothing to show yet. The category stays unrecorded, so the first usable run is treated
        // as a new category.
        if (trivia == null || trivia.length == 0 || screen.triviaBubble == null) return;
        if (trivia != category) {
            // A new category starts from its first line, which setTriviaCategory already shows.
            category = trivia;
            line = 0;
            return;
        }
        line = (line + 1) % trivia.length;
        screen.triviaBubble.setText(trivia[line]);
    }
}
