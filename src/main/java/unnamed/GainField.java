/*
 * Unpacks a packed int into a name, a three-bit originator and a signed gain in tenths, with value
 * equality, hashing and a text form.
 */
package unnamed;

public final class GainField {
	public final int name;
	public final int originator;
	public final float gain;

	public GainField(int i, int i2, float f) {
		this.name = i;
		this.originator = i2;
		this.gain = f;
	}

	/**
	 * Bits 13 and up give name, and zero there yields null; bits 10-12 give originator; bit 9 is
	 * the sign; bits 0-8 give the magnitude. For 0x2A05: name 1, originator 2, sign set, magnitude
	 * 5, gain -0.5.
	 */
	public static GainField fromRaw(int i) {
		int i2 = i >> 13;
		if (i2 == 0) {
			return null;
		}
		return new GainField(i2, (i >> 10) & 7, (((i & 512) != 0 ? -1 : 1) * (i & 511)) / 10.0f);
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof GainField)) {
			return false;
		}
		GainField gainField = (GainField) obj;
		// Float.compare separates 0.0 from -0.0, but fromRaw never makes -0.0, because the sign
		// multiplies an int before the division.
		return this.name == gainField.name && this.originator == gainField.originator
				&& Float.compare(this.gain, gainField.gain) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(this.gain) + (((this.name * 31) + this.originator) * 31);
	}

	@Override
	public final String toString() {
		int i = this.name;
		int length = String.valueOf(i).length();
		int i2 = this.originator;
		int length2 = String.valueOf(i2).length();
		float f = this.gain;
		// Capacity comes from the digit counts plus fixed text: 28 for the two leading labels, 7
		// for ", gain=", and 1 more for the closing brace.
		int sumFive = MemoryBlockTypeAdapter.sumFive(length, 28, length2, 7, String.valueOf(f).length());
		StringBuilder sb = new StringBuilder(sumFive + 1);
		RolloutParameterAdapter.appendAll(sb, "GainField{name=", i, ", originator=", i2);
		sb.append(", gain=").append(f).append("}");
		return sb.toString();
	}
}
