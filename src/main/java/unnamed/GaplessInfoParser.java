/*
 * Extracts encoder delay and padding from metadata. It tries text entries described "iTunSMPB"
 * first, then domain descriptors accepted by GaplessFilter, and stops at the first value that
 * parses with a non-zero field. delay and padding stay -1 until a parse succeeds.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Requires a leading space, then skips one 8-hex-digit field and captures the next two as
     * delay and padding. For example, " 00000000 00000840 000001CA" gives delay 2112 and padding
     * 458.
     */
    public static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int delay = -1;
    public int padding = -1;

    public final void parseGapless(EntryList entryList) {
        ListCursor emptyCursor = FrozenList.EMPTY;
        FrozenListBuilder textBuilder = new FrozenListBuilder();
        for (MetadataEntry entry : entryList.entries) {
            MetadataEntry match = null;
            // isAssignableFrom lets subclasses of TextEntry match too.
            if (TextEntry.class.isAssignableFrom(entry.getClass())) {
                MetadataEntry textEntry = (MetadataEntry) TextEntry.class.cast(entry);
                if (((TextEntry) textEntry).description.equals("iTunSMPB")) {
                    match = textEntry;
                }
            }
            if (match != null) {
                textBuilder.add(match);
            }
        }
        ArrayFrozenList textEntries = textBuilder.build();
        // Text entries are tried in list order, and a success returns before any domain descriptor
        // is looked at.
        for (int i = 0; i < textEntries.size; i++) {
            if (parseSmpb(((TextEntry) textEntries.get(i)).text)) {
                return;
            }
        }
        ListCursor emptyDomainCursor = FrozenList.EMPTY;
        FrozenListBuilder domainBuilder = new FrozenListBuilder();
        for (MetadataEntry entry : entryList.entries) {
            MetadataEntry match;
            if (DomainDescriptor.class.isAssignableFrom(entry.getClass())) {
                match = (MetadataEntry) DomainDescriptor.class.cast(entry);
                // A domain descriptor is kept only if GaplessFilter also accepts it.
                if (!GaplessFilter.INSTANCE.matches(match)) {
                    match = null;
                }
            } else {
                match = null;
            }
            if (match != null) {
                domainBuilder.add(match);
            }
        }
        ArrayFrozenList domainEntries = domainBuilder.build();
        for (int i = 0; i < domainEntries.size; i++) {
            if (parseSmpb(((DomainDescriptor) domainEntries.get(i)).tag)) {
                return;
            }
        }
    }

    /**
     * Returns false and leaves the fields unchanged when there is no match or when both values are
     * zero. It also returns false when parseInt overflows, as with "80000000", which exceeds
     * Integer.MAX_VALUE.
     */
    public final boolean parseSmpb(String value) {
        Matcher matcher = GAPLESS_PATTERN.matcher(value);
        if (matcher.find()) {
            try {
                String delayHex = matcher.group(1);
                String deviceInfo = PlatformInfo.DEVICE_INFO;
                int parsedDelay = Integer.parseInt(delayHex, 16);
                int parsedPadding = Integer.parseInt(matcher.group(2), 16);
                // Both fields being zero counts as no data, so the caller moves on to the next
                // entry.
                if (parsedDelay > 0 || parsedPadding > 0) {
                    this.delay = parsedDelay;
                    this.padding = parsedPadding;
                    return true;
                }
                return false;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
