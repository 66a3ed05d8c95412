package unnamed;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;

/** Run from an action on the English quiz screen: the win label's hide action ended (EnglishQuizV2.hideVictoryPanel). */
public final class VictoryPanelAction implements Runnable {
    private final int kind;
    private final EnglishQuizV2 screen;

    public VictoryPanelAction(int kind, EnglishQuizV2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        // Calls the screen's static hide step with the screen this action was built for.
        EnglishQuizV2.runHideVictoryPanelAction(screen);
    }
}
