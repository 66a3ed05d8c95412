package unnamed;

public final class ByteCasts {
    // Accepts only values in the unsigned byte range 0..255.
    public static byte checkedCastToByte(long value) {
        Preconditions.d(value, "out of range: %s", value >> 8 == 0L);
        return (byte) ((int) value);
    }
}
