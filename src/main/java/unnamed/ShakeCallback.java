package unnamed;

import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;

/** Run from the end of the math quiz table's shake: the two options are then removed. */
public final class ShakeCallback implements Runnable {
    private final int kind;
    private final MathQuizV2 screen;

    public ShakeCallback(int kind, MathQuizV2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        // The static handler gets the screen; this callback only carries it to the end of the
        // shake.
        MathQuizV2.onShakeFinished(screen);
    }
}
