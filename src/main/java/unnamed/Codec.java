package unnamed;

/**
 * The text codec as the launcher calls it (Codec.decode on its ad unit ids). By the project's
 * rule the encoded strings stay encoded: decoding is not rebuilt here, and decode hands the text
 * on as it is. The Mobile Ads stand-in takes any ad unit id.
 */
public final class Codec {
    private Codec() {
    }

    public static String decode(String text) {
        // Returns its argument unchanged, null included.
        return text;
    }
}
