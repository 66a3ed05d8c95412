/*
 * Immutable holder for one WrappedValue that hands equality and text to it; NONE wraps a freshly
 * constructed value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ImmutableWrapper {

  public static final ImmutableWrapperCompanion COMPANION = new ImmutableWrapperCompanion();

  public static final ImmutableWrapper NONE;

  public final WrappedValue value;

  static {
    List emptyList = Collections.EMPTY_LIST;
    WrappedValue noneValue = new WrappedValue();
    NONE = new ImmutableWrapper(noneValue);
  }

  public ImmutableWrapper(WrappedValue value) {
    this.value = value;
  }


  @Override
  public final boolean equals(Object other) {
    // Only another ImmutableWrapper can be equal; a bare WrappedValue compares false.
    if (!(other instanceof ImmutableWrapper)) {
      return false;
    }
    ImmutableWrapper otherWrapper = (ImmutableWrapper) other;
    return otherWrapper.value.equals(value);
  }

  @Override
  public final int hashCode() {
    // Uses the bitwise complement of the wrapped hash, so equal wrappers still match, and a value
    // hashing to 0 yields -1.
    return ~value.hashCode();
  }

  @Override
  public final String toString() {
    return value.toString();
  }
}
