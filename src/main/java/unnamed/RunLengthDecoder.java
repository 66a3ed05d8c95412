/*
 * Decodes nibble-coded runs from a BitReader into a pixel buffer, filling every other row: rows 0,
 * 2, 4… when isTop is set, otherwise 1, 3, 5…. Run colors come from the four-entry palette, whose
 * entries packColor can build from a 24-bit color and a 4-bit alpha.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RunLengthDecoder {
    public Rect clipRect;
    public boolean hasPendingRun;
    public boolean isFinished;
    public long lastEndTime = -9223372036854775807L;
    public long lastStartTime = -9223372036854775807L;
    public final int[] palette = new int[4];
    public int[] runBuffer;
    public int rowIndex;
    public int columnIndex;
    public int firstOffset = -1;
    public int secondOffset = -1;

    /**
     * Scales a 4-bit alpha to 8 bits by multiplying by 17 and places it above the low 24 color
     * bits. For example, alpha 15 with color 0x123456 gives 0xFF123456, and alpha 8 gives an alpha
     * byte of 136.
     */
    public static int packColor(int color, int alpha) {
        return (alpha * 17 << 24) | (color & 16777215);
    }

    /**
     * targetBuffer is indexed as y * width + x, so it must hold at least width * height ints.
     */
    public final void decodeRuns(BitReader bitReader, boolean isTop, Rect targetRect, int[] targetBuffer) {
        int y = isTop ? 0 : 1;
        int width = targetRect.width();
        // Start of the first row: 0 for the top rows, width for the bottom ones.
        int index = y * width;
        int height = targetRect.height();
        while (true) {
            int x = 0;
            while (true) {
                int possibleRunLengthEncodedValue = 1;
                int runLengthEncodedValue = 0;
                int paletteIndex;
                int runLength;
                // Reads up to four nibbles; the low two bits pick the color, the rest give the run length
                while (true) {
                    // Stops once the value reaches the threshold, which is 4, 16 and 64 after one,
                    // two and three nibbles, or after four nibbles. For example, nibble 0xD gives
                    // 13, so color 1 and length 3; nibbles 0x1 then 0x8 give 24, so color 0 and
                    // length 6.
                    if (runLengthEncodedValue >= possibleRunLengthEncodedValue || possibleRunLengthEncodedValue > 64) {
                        paletteIndex = runLengthEncodedValue & 3;
                        // A zero length fills the rest of the row
                        runLength = runLengthEncodedValue < 4 ? width : runLengthEncodedValue >> 2;
                        break;
                    }
                    if (bitReader.b() < 4) {
                        paletteIndex = -1;
                        runLength = 0;
                        break;
                    }
                    runLengthEncodedValue = (runLengthEncodedValue << 4) | bitReader.h(4);
                    possibleRunLengthEncodedValue <<= 2;
                }
                // The data ran out before the bitmap was complete
                if (paletteIndex < 0) {
                    return;
                }
                int remainingInRow = width - x;
                // A run is clipped at the row end, so it never spills into the next row. For
                // example, width 10, x 7 and length 6 fill only 3 pixels.
                int runWidth = Math.min(runLength, remainingInRow);
                if (runWidth > 0) {
                    int end = index + runWidth;
                    Arrays.fill(targetBuffer, index, end, palette[paletteIndex]);
                    x += runWidth;
                    index = end;
                }
                if (x >= width) {
                    // Steps two rows at a time. With height 5, the top rows are 0, 2 and 4, and
                    // the bottom rows are 1 and 3.
                    y += 2;
                    if (y >= height) {
                        return;
                    }
                    index = y * width;
                    bitReader.k();
                    break;
                }
            }
        }
    }
}
