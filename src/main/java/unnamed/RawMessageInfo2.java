/*
 * Holds a message's default instance, info string and object table, and decodes a flags integer
 * from the first characters of the info string. isEnabled tests bit 2 of flags, and getCount
 * derives 1, 2 or 3 from bits 1 and 4.
 */
package unnamed;

public final class RawMessageInfo2 implements StatusSource {
    public final MessageInstance defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(MessageInstance defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;

        this.info = info;
        this.objects = objects;

        // Flags are stored as 13-bit chunks in chars at or above 0xD800, ended by a lower char.
        int position = 0;
        int next = info.charAt(position++);
        if (next < 0xD800) {
            flags = next;
        } else {
            // Example: info starting with 0xD800 then 0x0005 gives result 0x1800 (6144), and then
            // 6144 | (5 << 13) = 47104.
            int result = next & 0x1FFF;
            int shift = 13;
            while ((next = info.charAt(position++)) >= 0xD800) {
                result |= (next & 0x1FFF) << shift;
                shift += 13;
            }
            flags = result | (next << shift);
        }
    }

    @Override
    public final boolean isEnabled() {
        return (flags & 2) == 2;
    }

    @Override
    public final MessageInstance getSnapshot() {
        return defaultInstance;
    }

    @Override
    public final int getCount() {
        // Bit 1 takes precedence over bit 4: flags 5 gives 1, flags 4 gives 3, and flags 0 or 2
        // gives 2.
        return (flags & 1) != 0 ? 1 : ((flags & 4) == 4 ? 3 : 2);
    }
}
