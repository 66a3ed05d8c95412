/*
 * Exposes the Inflater held by an InflaterSource as an InputStream and hands out decompressed
 * bytes on each read. Both read methods draw from that same Inflater, so if no compressed input
 * has been fed to it, a read reports end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterStream extends InputStream {
    public final InflaterSource source;

    public InflaterStream(InflaterSource s) {
        source = s;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {

        InflaterSource s = source;
        Inflater jzlib = s.inflater;

        try {
            int n = jzlib.inflate(buffer, offset, count);

            // A positive count is returned as is. A zero-length request returns 0. No output while
            // unread input remains logs a warning and returns 0. No output and no unread input
            // returns -1, which also happens when the inflater is only waiting for more input.
            if (n > 0) {
                return n;
            } else if (count == 0) {
                return 0;
            } else if (jzlib.getRemaining() != 0) {
                int remaining = jzlib.getRemaining();

                // The capacity of 70 covers the two fixed pieces of text plus the digits of both
                // numbers.
                StringBuilder sb = new StringBuilder(70 + String.valueOf(count).length()
                        + String.valueOf(remaining).length());
                sb.append("Read no bytes (requested up to ");
                sb.append(count);
                sb.append(") but did not reach end of stream, had ");
                sb.append(remaining);

                String detail = sb.toString();
                DebugLog.warn(detail);
                return 0;
            }
        } catch (DataFormatException e) {
            // Corrupt compressed data comes out as an IOException, the only checked exception read
            // may throw.
            throw new IOException(e);
        }

        return -1;
    }

    @Override
    public final int read() throws IOException {
        byte[] buf = new byte[1];
        if (read(buf, 0, 1) == -1) {
            return -1;
        } else {
            // Masks the byte to 0..255, as InputStream.read() requires. Any result other than -1,
            // including 0, yields buf[0].
            return buf[0] & 0xFF;
        }
    }
}
