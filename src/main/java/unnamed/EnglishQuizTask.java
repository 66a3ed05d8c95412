package unnamed;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;

/** Run from an action on the English quiz screen: the table shake ended (EnglishQuizV2.shakeTable). */
public final class EnglishQuizTask implements Runnable {
    private final int kind;
    private final EnglishQuizV2 screen;

    public EnglishQuizTask(int kind, EnglishQuizV2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        // Hands the screen to EnglishQuizV2's static handler that runs when the table shake ends.
        EnglishQuizV2.runShakeTableAction(screen);
    }
}
