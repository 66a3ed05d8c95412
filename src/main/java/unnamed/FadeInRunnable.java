/*
 * Gives each of the three actors of a SyllableReaderScreen an action built from k1 calls, all with
 * duration 0.8 and aimed at the button's current coordinates. Only the third actor's chain ends
 * with a callback, and that callback re-enables the button.
 */
package unnamed;

public final class FadeInRunnable implements Runnable {
    public final SyllableReaderScreen screen;

    public FadeInRunnable(SyllableReaderScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SyllableReaderScreen syllableReaderScreen = this.screen;
        x1 component1 = syllableReaderScreen.firstActor;
        rd0.n eIn = rd0.l;
        // The button's coordinates are read when run() executes, so moving the button later does
        // not change the target.
        component1.addAction(k1.q(k1.u(-90.0f, 0.8f, eIn), k1.y(0.95f, 0.95f, 0.8f, eIn), k1.o(syllableReaderScreen.button.getX(), syllableReaderScreen.button.getY(), 0.8f, eIn)));
        x1 component12 = syllableReaderScreen.secondActor;
        // The second and third actors use rd0.m in their first k1.u step, while the first actor
        // uses rd0.l in every step.
        rd0.o eOut = rd0.m;
        component12.addAction(k1.q(k1.u(-90.0f, 0.8f, eOut), k1.y(0.95f, 0.95f, 0.8f, eIn), k1.o(syllableReaderScreen.button.getX(), syllableReaderScreen.button.getY(), 0.8f, eIn)));
        // The callback is placed after the position step inside k1.B. Because only this chain
        // carries it, the button is re-enabled from one place only.
        syllableReaderScreen.thirdActor.addAction(k1.q(k1.u(-90.0f, 0.8f, eOut), k1.y(0.95f, 0.95f, 0.8f, eIn), k1.B(k1.o(syllableReaderScreen.button.getX(), syllableReaderScreen.button.getY(), 0.8f, eIn), k1.w(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FadeInRunnable.this.screen.button.setDisabled(false);
            }
        }))));
    }
}
