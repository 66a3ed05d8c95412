package unnamed;

/** The instruments a key can play; the folder is the one under sounds/instruments. */
public enum InstrumentType {
    XYLOPHONE("xylophone"),
    PIANO("piano"),
    FLUTE("flute"),
    GUITAR("guitar"),
    ACCORDION("accordion"),
    SAXOPHONE("saxophone"),
    MEOW("meow"),
    DRUM("drum");

    /**
     * Must match the instrument's folder name under sounds/instruments.
     */
    public final String folder;

    InstrumentType(String folder) {
        this.folder = folder;
    }
}
