package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Holds one JSON scalar: a Boolean, a NumericValue or a String; the constructors store whichever
 * is passed as given.
 */
public final class JsonPrimitive extends ValueBase {
  public final Serializable value;

  public JsonPrimitive(Boolean bool) {
    this.value = bool;
  }

  public JsonPrimitive(NumericValue number) {
    this.value = number;
  }

  public JsonPrimitive(String string) {
    this.value = string;
  }

  /**
   * Only the fixed-width integer boxes and BigInteger count as integral; a String holding digits
   * does not.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    Serializable serializable = primitive.value;
    if (serializable instanceof Number) {
      Number n = (Number) serializable;
      return n instanceof BigInteger
          || n instanceof Long
          || n instanceof Integer
          || n instanceof Short
          || n instanceof Byte;
    }
    return false;
  }

  @Override
  public final String asString() {
    Serializable serializable = this.value;
    if (serializable instanceof String) {
      return (String) serializable;
    } else if (serializable instanceof Number) {
      return getAsNumber().toString();
    } else if (serializable instanceof Boolean) {
      return ((Boolean) serializable).toString();
    } else {
      throw new AssertionError(
          "Unexpected value type: " + String.valueOf(serializable.getClass()));
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj != null && getClass() == obj.getClass())) {
      JsonPrimitive json = (JsonPrimitive) obj;
      Serializable v1 = json.value;
      Serializable v2 = this.value;
      if (v2 == null) {
        return v1 == null;
      }

      // Integral values compare by numeric value regardless of box type, so Integer 5 equals Long
      // 5.
      if (isIntegral(this) && isIntegral(json)) {
        // BigInteger goes through exact comparison, since longValue would truncate anything past
        // 64 bits.
        if (v2 instanceof BigInteger || v1 instanceof BigInteger) {
          BigInteger a = this.getAsBigInteger();
          BigInteger b = json.getAsBigInteger();
          return a.equals(b);
        }
        long thisLong = this.getAsNumber().longValue();
        long otherLong = json.getAsNumber().longValue();
        return thisLong == otherLong;
      }

      if (v2 instanceof Number && v1 instanceof Number) {
        // compareTo ignores scale, so 1.0 and 1.00 are equal here although BigDecimal.equals would
        // say not.
        if (v2 instanceof BigDecimal && v1 instanceof BigDecimal) {

          BigDecimal a = (v2 instanceof BigDecimal) ? (BigDecimal) v2 : NumberParsing.parseDecimal(this.asString());
          BigDecimal b = (v1 instanceof BigDecimal) ? (BigDecimal) v1 : NumberParsing.parseDecimal(json.asString());
          return a.compareTo(b) == 0;
        } else {
          double a = (v2 instanceof Number) ? this.getAsNumber().doubleValue() : Double.parseDouble(this.asString());
          double b = (v1 instanceof Number) ? json.getAsNumber().doubleValue() : Double.parseDouble(json.asString());
          // NaN never equals itself under ==, so two NaN values are matched explicitly.
          return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
      }

      return v2.equals(v1);
    }
    return false;
  }

  /**
   * Mirrors equals: integral values hash by their long and other numbers by their double bits, so
   * equal values give equal hashes.
   */
  @Override
  public final int hashCode() {
    Serializable serializable = this.value;
    if (serializable == null) {
      return 31;
    } else {
      long l;
      if (isIntegral(this)) {
        l = this.getAsNumber().longValue();
      } else if (serializable instanceof Number) {
        l = Double.doubleToLongBits(this.getAsNumber().doubleValue());
      } else {
        return serializable.hashCode();
      }
      // Folds the 64-bit value into 32 bits the same way Long.hashCode does.
      return (int) (l ^ (l >>> 32));
    }
  }

  public final Number getAsNumber() {
    Serializable serializable = this.value;
    if (serializable instanceof Number) {
      return (Number) serializable;
    } else if (serializable instanceof String) {
      // A String is wrapped rather than parsed here, so a malformed number surfaces only when the
      // result is used.
      return new LazyNumber((String) serializable);
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }

  public final BigInteger getAsBigInteger() {
    Serializable serializable = this.value;
    if (serializable instanceof BigInteger) {
      return (BigInteger) serializable;
    } else {
      if (isIntegral(this)) {
        return BigInteger.valueOf(getAsNumber().longValue());
      }
      String s = asString();
      // Checks the text before handing it to BigInteger.
      NumberParsing.validate(s);
      return new BigInteger(s);
    }
  }
}
