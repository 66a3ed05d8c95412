package unnamed;

/** Sound paths read at first use, after SpanishAudioLoader has set the folder and extension. */
public final class AssetPaths {
    /** The pop the math screens load (popMath) before they build their sideboard. */
    public static final String MATH_MODEL = SpanishAudioLoader.soundDir + "/popMath" + SpanishAudioLoader.audioExt;
}
