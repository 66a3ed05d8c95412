package unnamed;

/** First step of an auto run: speaks the letter on show, in the current hint mode. */
public final class SpeakLetterTask implements Runnable {
    public final AlphabetScreen screen;

    public SpeakLetterTask(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.speakLetter();
    }
}
