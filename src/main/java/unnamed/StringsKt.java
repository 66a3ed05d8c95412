/*
 * String search helpers: substringAfter and contains search through indexOf2, which runs
 * indexOfInternal case-sensitively, while indexOfChar finds one character; in both index helpers a
 * mask with bit 2 set resets the start index to 0.
 */
package unnamed;

public class StringsKt extends StringsBase {
    /**
     * Returns str unchanged when str2 is absent; "a=b=c" with "=" finds index 1 and returns "b=c",
     * the text after the first match.
     */
    public static String substringAfter(String str, String str2) {
        int indexOf2 = indexOf2(str, str2, 0, 6);
        if (indexOf2 == -1) {
            return str;
        }
        return str.substring(str2.length() + indexOf2, str.length());
    }

    public static boolean contains(String charSequence, String str) {
        // Mask 2 starts the search at 0; an empty needle matches at index 0, so contains returns
        // true for it.
        if (indexOf2(charSequence, str, 0, 2) >= 0) {
            return true;
        }
        return false;
    }

    public static final int indexOfInternal(CharSequence charSequence, String str, int i, boolean ignoreCase) {
        // Calling getClass fails with NullPointerException on a null receiver.
        charSequence.getClass();
        // A case-sensitive search in a String goes straight to String.indexOf; the manual scan
        // handles ignoreCase or other CharSequence types.
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            // A negative start is clamped to 0, and the scan runs from there up to range.last.
            i = i < 0 ? 0 : i;
            int length1;
            IntStepRange range = new IntStepRange(i, length > (length1 = charSequence.length()) ? length1 : length, 1);
            boolean isString = charSequence instanceof String;
            int lastIndex = range.last;
            if (isString) {
                if (i <= lastIndex) {
                    while (true) {
                        int length2 = str.length();
                        boolean regionMatches;
                        if (!ignoreCase) {
                            // regionMatches returns false when the needle would run past the end,
                            // so late start positions simply fail to match.
                            regionMatches = str.regionMatches(0, (String) charSequence, i, length2);
                        } else {
                            regionMatches = str.regionMatches(ignoreCase, 0, (String) charSequence, i, length2);
                        }
                        if (regionMatches) {
                            return i;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            } else if (i <= lastIndex) {
                while (true) {
                    int length2 = str.length();
                    if (i >= 0) {
                        // Positions where the needle would not fit are skipped without comparing
                        // characters.
                        if (str.length() + i <= charSequence.length()) {
                            int i3 = 0;
                            while (true) {
                                if (i3 >= length2) {
                                    return i;
                                }
                                if (!CharEquality.charsEqual(str.charAt(i3), charSequence.charAt(i + i3), ignoreCase)) {
                                    break;
                                }
                                i3++;
                            }
                        }
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        } else {
            return ((String) charSequence).indexOf(str, i);
        }
        return -1;
    }

    public static int indexOfChar(CharSequence charSequence, char c, int i, int mask) {
        // Bit 2 of mask forces the start to 0, so the passed start index is ignored.
        if ((mask & 2) != 0) {
            i = 0;
        }
        charSequence.getClass();
        if (!(charSequence instanceof String)) {
            char[] chars = {c};
            if (charSequence instanceof String) {
                return ((String) charSequence).indexOf(chars[0], i);
            }
            if (i < 0) {
                i = 0;
            }
            // The scan for non-String input stops at the last index and returns -1 when no
            // character compares equal.
            int length = charSequence.length() - 1;
            if (i <= length) {
                while (true) {
                    if (!CharEquality.charsEqual(chars[0], charSequence.charAt(i), false)) {
                        if (i == length) {
                            break;
                        }
                        i++;
                    } else {
                        return i;
                    }
                }
            }
            return -1;
        }
        return ((String) charSequence).indexOf(c, i);
    }

    public static int indexOf2(CharSequence charSequence, String str, int i, int mask) {
        if ((mask & 2) != 0) {
            i = 0;
        }
        return indexOfInternal(charSequence, str, i, false);
    }

    public static boolean isBlank(CharSequence charSequence) {
        // Empty input counts as blank. A character counts as blank if either isWhitespace or
        // isSpaceChar accepts it, so a no-break space, which isWhitespace rejects, still counts.
        charSequence.getClass();
        for (int i = 0; i < charSequence.length(); i++) {
            char charAt = charSequence.charAt(i);
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                return false;
            }
        }
        return true;
    }
}
