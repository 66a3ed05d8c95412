/*
 * Static long helpers: multiplication that clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow,
 * division rounded by a RoundingMode, and binary GCD of non-negative values.
 */
package unnamed;

import java.math.RoundingMode;

public final class LongMath
{
  @SuppressWarnings("ShortCircuitBoolean")
  public static long saturatedMultiply(long a, long b)
  {
    // Leading zeros of each value and its complement bound the significant bits; above 65 in
    // total, the product fits.
    int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
    leadingZeros     += Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);

    if (leadingZeros > Long.SIZE + 1)
    {
      return a * b;
    }

    // MAX_VALUE when signs match; when they differ, adding 1 wraps it to MIN_VALUE.
    long result = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));

    if ((leadingZeros < Long.SIZE) | (a < 0 & b == Long.MIN_VALUE))
    {
      return result;
    }

    long prod = a * b;

    if (a == 0 || (prod / a == b))
    {
      return prod;
    }

    return result;
  }

  public static long divideRounded(final long a, final long b, final RoundingMode roundingMode)
  {
    roundingMode.getClass();
    final long div = a / b;
    final long rem = a - b * div;

    if (rem == 0L)
    {
      return div;
    }

    // -1 when exactly one operand is negative, else 1; e.g. -7/2 gives div -3, and FLOOR adds -1
    // to reach -4.
    int sign = (int) ((a ^ b) >> 63) | 1;
    boolean increment;

    switch (roundingMode)
    {
      case UNNECESSARY:
        MathChecks.checkRoundingUnnecessary(false);
        return div;

      case DOWN:
        increment = false;
        break;

      case UP:
        increment = true;
        break;

      case CEILING:
        increment = sign > 0;
        break;

      case FLOOR:
        increment = sign < 0;
        break;

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:

        // Compare 2 * |rem| with |b| without computing 2 * rem,
        // which could overflow.
        long absRem          = Math.abs(rem);
        // Zero marks a tie; e.g. 7/2: rem 1, 1-(2-1)=0, so HALF_EVEN raises odd div 3 to 4.
        long remainderRemove = absRem - (Math.abs(b) - absRem);

        if (remainderRemove == 0L)
        {
          increment = (roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (div & 1L) != 0L));
        }
        else
        {
          increment = remainderRemove > 0L;
        }
        break;

      default:
        throw new AssertionError();
    }

    return increment ? div + sign : div;
  }

  @SuppressWarnings("ConstantConditions")
  public static long gcd(long a, long b)
  {
    MathChecks.checkNonNegative("a", a);
    MathChecks.checkNonNegative("b", b);

    if (a == 0L)
    {
      return b;
    }

    if (b == 0L)
    {
      return a;
    }

    int  shiftA = Long.numberOfTrailingZeros(a);
    long oddA   = a >> shiftA;
    int  shiftB = Long.numberOfTrailingZeros(b);
    long oddB   = b >> shiftB;

    // Each pass keeps the smaller odd value and replaces the larger with their odd-stripped
    // difference.
    while (oddA != oddB)
    {
      long temp = (oddA - oddB);
      long t    = temp >> 63;
      long minB = (temp & t);
      long maxA = temp - minB - minB;
      oddB += minB;
      oddA = maxA >> Long.numberOfTrailingZeros(maxA);
    }

    // Restores shared factors of two; e.g. gcd(12, 18): odd parts 3 and 9 meet at 3, then 3 << 1 =
    // 6.
    return oddA << Math.min(shiftA, shiftB);
  }


}
