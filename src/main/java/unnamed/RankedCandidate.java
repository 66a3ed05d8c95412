/*
 * Orders candidates first by whether their selection flags count as preferred, and breaks ties by
 * whether the lowest bit of the track's flags is set; ComparisonChains performs both boolean
 * comparisons.
 */
package unnamed;

public final class RankedCandidate implements Comparable {
  public final boolean flagged;
  public final boolean preferred;

  public RankedCandidate(TrackInfo format, int selectionFlags) {
    flagged = 1 == (format.flags & 1);
    preferred = LogUtil.isPreferred(selectionFlags, false);
  }

  @Override
  public final int compareTo(Object other) {
    RankedCandidate candidate = (RankedCandidate) other;
    return ComparisonChains.START.compareBoolean(preferred, candidate.preferred).compareBoolean(flagged, candidate.flagged).result();
  }
}
