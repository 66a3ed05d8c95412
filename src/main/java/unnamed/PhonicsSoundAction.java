package unnamed;

/** Letter mode 2, second step: the mouth takes the letter's phonics shape and the letter sounds. */
public final class PhonicsSoundAction implements Runnable {
    public final int kind;
    public final AlphabetGameScreen screen;

    public PhonicsSoundAction(int kind, AlphabetGameScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetGameScreen s = screen;
        // Takes the first character of the second letter label, lower-cased. An empty label text
        // makes charAt(0) throw.
        s.starActorGroup.changeMouth(AlphabetGameScreen.vowelFor(s.letterLabels.get(1).getText().toString().toLowerCase().charAt(0), true),
            MainScreen.fontFactory.mouthDuration());
        s.currentSound.play();
    }
}
