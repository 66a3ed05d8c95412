/*
 * Set of longs kept in open-addressed slots, with one control byte per slot packed eight to a
 * word; a byte below 128 marks a full slot whose key is at slots[group * 8 + i]. equals, hashCode
 * and toString scan the control words group by group and skip groups with no full slot, while
 * count walks every group. equals also looks up each of its keys in the other set: it hashes the
 * key to a start index and a 7-bit tag, then probes that set's control bytes.
 */
package unnamed;

public final class LongHashSet {
    public long[] slots;
    public long[] control;
    public int mask;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof LongHashSet)) {
            return false;
        } else {
            LongHashSet other = (LongHashSet) object;
            // Equal counts make one-way containment enough: if every key here is also in other,
            // the two sets match.
            if (count(this) != count(other)) {
                return false;
            }
            long[] slots = this.slots;
            long[] control = this.control;
            // Scans cover groups 0 to limit and never read the final control word; probes in
            // equals read a word and the one after it.
            int limit = control.length - 2;
            if (limit >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    // Skip groups of eight control bytes that hold no full slot.
                    if ((-9187201950435737472L & (~word << 7) & word) != -9187201950435737472L) {
                        // kept is 8 for every group before limit and 7 at limit, because there
                        // group - limit is 0 and ~0 >>> 31 is 1.
                        int kept = 8 - (~(group - limit) >>> 31);
                        for (int i = 0; i < kept; i++) {
                            if ((word & 255L) < 128L) {
                                long key = slots[(group << 3) + i];
                                // Mixing the key's two halves gives hash. Its low 7 bits are the
                                // tag held in a control byte, and the remaining bits pick the
                                // start slot in other.
                                int mixed = ((int) (key ^ (key >>> 32))) * -862048943;
                                int hash = mixed ^ (mixed << 16);
                                int tag = 127 & hash;
                                int otherMask = other.mask;
                                int index = (hash >>> 7) & otherMask;
                                int step = 0;
                                // Probe the other set's control bytes for this key.
                                probe:
                                while (true) {
                                    long[] otherControl = other.control;
                                    int wordIndex = index >> 3;
                                    int shift = (index & 7) << 3;
                                    // Reads eight control bytes starting at any slot index by
                                    // joining two words. The mask is zero when shift is 0, because
                                    // a Java long shift by 64 shifts by 0 and would otherwise OR
                                    // in the whole next word.
                                    long groupWord = (otherControl[wordIndex] >>> shift) | ((otherControl[wordIndex + 1] << (64 - shift)) & (-(long) shift >> 63));
                                    long diff = groupWord ^ (72340172838076673L * tag);
                                    // matches flags the bytes of the group that may equal tag.
                                    // Each flag is checked against the stored key, and mismatches
                                    // are cleared lowest first.
                                    long matches = ((diff - 72340172838076673L) & ~diff) & -9187201950435737472L;
                                    while (true) {
                                        int found;
                                        if (matches != 0L) {
                                            found = ((Long.numberOfTrailingZeros(matches) >> 3) + index) & otherMask;
                                            if (other.slots[found] != key) {
                                                matches &= matches - 1;
                                                continue;
                                            }
                                        } else {
                                            // If there is no match and no chain-ending byte in the
                                            // group, the probe moves on by a stride growing 8, 16,
                                            // 24. From index 5 with mask 63 it visits 13, 29, 53,
                                            // then 21.
                                            if (((groupWord & (~groupWord << 6)) & -9187201950435737472L) == 0L) {
                                                step += 8;
                                                index = (index + step) & otherMask;
                                                break;
                                            }
                                            // A chain-ending byte means the key is absent from
                                            // other, so equals returns false.
                                            found = -1;
                                        }

                                        if (found >= 0) {
                                            break probe;
                                        }
                                        return false;
                                    }
                                }
                            }

                            word >>= 8;
                        }

                        if (kept != 8) {
                            return true;
                        }
                    }

                    // The limit group ends the scan whether or not it held full slots.
                    if (group == limit) {
                        return true;
                    }

                    ++group;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Counts full slots across every group, reading 7 bytes of the limit group and 8 of each other
     * group; fewer than two control words yields 0.
     */
    private static int count(LongHashSet set) {
        long[] control = set.control;
        int limit = control.length - 2;
        int n = 0;
        for (int group = 0; group <= limit; group++) {
            long word = control[group];
            int kept = 8 - (~(group - limit) >>> 31);
            for (int i = 0; i < kept; i++) {
                if ((word & 255L) < 128L) {
                    ++n;
                }

                word >>= 8;
            }
        }

        return n;
    }

    @Override
    public final int hashCode() {
        long[] slots = this.slots;
        long[] control = this.control;
        int limit = control.length - 2;
        if (limit >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = control[group];
                if ((-9187201950435737472L & (~word << 7) & word) != -9187201950435737472L) {
                    int kept = 8 - (~(group - limit) >>> 31);
                    for (int i = 0; i < kept; i++) {
                        if ((word & 255L) < 128L) {
                            long key = slots[(group << 3) + i];
                            // Summing each key's int mix makes the hash independent of slot order:
                            // keys 1 and 4294967296 each add 1, giving 2.
                            hash += (int) (key ^ (key >>> 32));
                        }

                        word >>= 8;
                    }

                    if (kept != 8) {
                        return hash;
                    }
                }

                if (group == limit) {
                    return hash;
                }

                ++group;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        // Keys appear comma-separated in slot order, such as [7, 3] for two keys or [] when the
        // set is empty.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((CharSequence) "[");
        long[] slots = this.slots;
        long[] control = this.control;
        int limit = control.length - 2;
        if (limit >= 0) {
            int group = 0;
            scan:
            for (int n = 0; ; ) {
                long word = control[group];
                if ((-9187201950435737472L & (~word << 7) & word) != -9187201950435737472L) {
                    int kept = 8 - (~(group - limit) >>> 31);
                    for (int i = 0; i < kept; i++) {
                        if ((word & 255L) < 128L) {
                            long key = slots[(group << 3) + i];
                            if (n != 0) {
                                stringBuilder.append((CharSequence) ", ");
                            }

                            if (n == -1) {
                                stringBuilder.append((CharSequence) "...");
                                break scan;
                            }

                            stringBuilder.append(key);
                            ++n;
                        }

                        word >>= 8;
                    }

                    if (kept != 8) {
                        break;
                    }
                }

                if (group == limit) {
                    break;
                }

                ++group;
            }
        }

        stringBuilder.append((CharSequence) "]");
        return stringBuilder.toString();
    }
}
