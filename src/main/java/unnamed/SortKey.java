/*
 * A sort key for ScoredItem objects. Keys are ordered first by the anchor's rank and weight, then
 * by four level fields in a fixed order. Each level field is compared through its ordinal in
 * StatLevels or SpanLevels, not by its raw value. hashCode mixes the same ordinals.
 */
package unnamed;

public final class SortKey<T extends ScoredItem> implements Comparable<SortKey<T>> {
	public ScoredEntry anchor = null;
	public int speed;
	public int power;
	public int range;
	public int duration;

	public SortKey() {
	}

	/**
	 * The flag argument is ignored, so this constructor acts the same as the no-argument one.
	 */
	public SortKey(int flag) {
	}

	@Override
	public final int compareTo(SortKey<T> o) {
		if (o == this) {
			return 0;
		}
		ScoredItem anchor = this.anchor;
		// A missing anchor counts as rank 0 and weight 0.
		int rank = anchor == null ? 0 : anchor.rank;
		ScoredItem otherAnchor = o.anchor;
		int otherRank = otherAnchor == null ? 0 : otherAnchor.rank;
		if (rank != otherRank) {
			// Subtracting the two ranks gives a negative, zero or positive result that follows
			// their order.
			return rank - otherRank;
		}
		int weight = anchor == null ? 0 : anchor.weight;
		int otherWeight = otherAnchor == null ? 0 : otherAnchor.weight;
		if (weight != otherWeight) {
			return weight - otherWeight;
		}
		// A value of 0 stands for "not set" and sorts first
		if (speed != o.speed) {
			return (speed == 0 ? 0 : StatLevels.ordinal(speed)) - (o.speed == 0 ? 0 : StatLevels.ordinal(o.speed));
		}
		if (power != o.power) {
			return (power == 0 ? 0 : StatLevels.ordinal(power)) - (o.power == 0 ? 0 : StatLevels.ordinal(o.power));
		}
		if (range != o.range) {
			return (range == 0 ? 0 : SpanLevels.ordinal(range)) - (o.range == 0 ? 0 : SpanLevels.ordinal(o.range));
		}
		if (duration != o.duration) {
			return (duration == 0 ? 0 : SpanLevels.ordinal(duration)) - (o.duration == 0 ? 0 : SpanLevels.ordinal(o.duration));
		}
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		} else if (other == this) {
			return true;
		} else if (!(other instanceof SortKey)) {
			return false;
		} else {
			SortKey key = (SortKey) other;
			return key.anchor == this.anchor && key.speed == this.speed && key.power == this.power && key.range == this.range && key.duration == this.duration;
		}
	}

	@Override
	public final int hashCode() {
		ScoredItem anchor = this.anchor;
		// Builds a base-811 polynomial over rank, weight and the four ordinals in a long. It then
		// folds the high half into the low half. For example, rank 1 and weight 2 give (811+2)*811
		// = 659343 before the ordinals are added. A key with no anchor and all fields zero hashes
		// to 0.
		long hash = ((anchor == null ? 0 : anchor.rank) * 811L + (anchor == null ? 0 : anchor.weight)) * 811L;
		hash = (hash + (speed == 0 ? 0 : StatLevels.ordinal(speed))) * 811L;
		hash = (hash + (power == 0 ? 0 : StatLevels.ordinal(power))) * 811L;
		hash = (hash + (range == 0 ? 0 : SpanLevels.ordinal(range))) * 811L;
		hash += duration != 0 ? SpanLevels.ordinal(duration) : 0;
		return (int) (hash >> 32 ^ hash);
	}
}
