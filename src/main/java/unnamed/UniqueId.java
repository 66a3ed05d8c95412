/*
 * Builds an identifier string from the current time, a process-wide sequence counter, the Android
 * process id and a seed hashed once per class load. Time, sequence and process id are packed into
 * ten big-endian bytes and hex-encoded. The hex is then split and formatted together with part of
 * the seed, and upper-cased. toString returns that string.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {

    public final String value;

    /**
     * This is computed once when the class loads, from a random UUID and the current time. The
     * constructor takes its first 12 characters, so the hash must be at least that long.
     */
    public static final String seed = HashUtils.hash(UUID.randomUUID() + Long.toString(System.currentTimeMillis()));

    public UniqueId() {
        Date date = new Date();
        // When packed, seconds is cut to its low 32 bits, and millis (0 to 999) fits in 16 bits.
        long seconds = date.getTime() / 1000;
        long millis = date.getTime() % 1000;
        // The atomic increment gives each instance a distinct counter across threads. Only its low
        // 16 bits are packed, so 65537 becomes bytes 00 01.
        long nextSequence = sequence.incrementAndGet();
        int pid = android.os.Process.myPid();
        // seconds, milliseconds, sequence number and process id, hex-encoded
        byte[] idValue = new byte[]{
                toBigEndianInt(seconds)[0], toBigEndianInt(seconds)[1], toBigEndianInt(seconds)[2], toBigEndianInt(seconds)[3],
                toBigEndianShort(millis)[0], toBigEndianShort(millis)[1],
                toBigEndianShort(nextSequence)[0], toBigEndianShort(nextSequence)[1],
                ((byte[]) toBigEndianShort(pid))[0],
                ((byte[]) toBigEndianShort(pid))[1]
        };
        // The substrings take hex characters 0-12, 12-16 and 16-20, so toHex must yield at least
        // 20 characters for these ten bytes.
        String hex = HashUtils.toHex(idValue);
        value = String.format(Locale.US, "", hex.substring(0, 12),
                hex.substring(12, 16), hex.subSequence(16, 20),
                seed.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static final AtomicLong sequence = new AtomicLong(0L);

    private static byte[] toBigEndianInt(long value) {
        // A new ByteBuffer is big-endian, so 0x01020304 is written as 01 02 03 04. array() returns
        // the whole backing array whatever the position.
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        buffer.putInt((int) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public static byte[] toBigEndianShort(long value) {
        // The (short) cast keeps the low 16 bits, so 0x12345 yields bytes 23 45.
        ByteBuffer buffer = ByteBuffer.allocate(Short.BYTES);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
