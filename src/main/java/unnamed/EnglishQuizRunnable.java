package unnamed;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;

/** Run from an action on the English quiz screen: the win label's show action ended (EnglishQuizV2.showVictoryPanel). */
public final class EnglishQuizRunnable implements Runnable {
    private final int kind;
    private final EnglishQuizV2 screen;

    public EnglishQuizRunnable(int kind, EnglishQuizV2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Every instance does the same work; the static call on EnglishQuizV2 carries the screen it
     * acts on.
     */
    @Override
    public void run() {
        EnglishQuizV2.runShowVictoryPanelAction(screen);
    }
}
