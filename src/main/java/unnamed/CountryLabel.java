package unnamed;

/** The speech bubble under the name most of its solar-system and painting callers use. */
public final class CountryLabel extends SpeechBubble {
    public CountryLabel(MainScreen game, String text, int align) {
        // Adds nothing; the text and align go straight to SpeechBubble.
        super(game, text, align);
    }
}
