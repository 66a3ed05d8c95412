/*
 * Immutable track-selection settings built from a TrackSelectionParametersBuilder, adding seven
 * boolean switches, per-renderer override maps and a disabled-renderer set to the base parameters.
 * DEFAULT is made from an untouched builder in the static block. equals compares the base, the
 * booleans and both sparse structures through the private helpers. hashCode covers only the base
 * and the booleans, which still gives equal objects equal hashes.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import j$.util.Objects;

import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters extends BaseTrackSelectionParameters {

  public static final TrackSelectionParameters DEFAULT;

  static {
    TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder();
    DEFAULT = new TrackSelectionParameters(builder);
    String info = PlatformUtil.info;
    // Results are unused.
    Integer.toString(1000, 36);
    Integer.toString(1001, 36);
    Integer.toString(1002, 36);
    Integer.toString(1003, 36);
    Integer.toString(1004, 36);
    Integer.toString(1005, 36);
    Integer.toString(1006, 36);
    Integer.toString(1007, 36);
    Integer.toString(1008, 36);
    Integer.toString(1009, 36);
    Integer.toString(1010, 36);
    Integer.toString(1011, 36);
    Integer.toString(1012, 36);
    Integer.toString(1013, 36);
    Integer.toString(1014, 36);
    Integer.toString(1015, 36);
    Integer.toString(1016, 36);
    Integer.toString(1017, 36);
    Integer.toString(1018, 36);
  }

  public final boolean allowVideoMixedMimeTypeAdaptiveness;

  public final boolean allowAudioMixedMimeTypeAdaptiveness;

  public final boolean allowMultipleAdaptiveSelection;

  public final boolean forceLowestBitrate;

  public final boolean forceHighestSupportedBitrate;

  public final boolean exceedRendererCapabilities;

  public final boolean tunnelingEnabled;
  /** Per renderer index, a map of override keys to override values. */
  public final SparseArray rendererOverrides;
  /** Renderer indices present as keys are disabled. */
  public final SparseBooleanArray disabledRenderers;

  public TrackSelectionParameters(TrackSelectionParametersBuilder builder) {
    super(builder);
    allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
    allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
    allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
    forceLowestBitrate = builder.forceLowestBitrate;
    forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
    exceedRendererCapabilities = builder.exceedRendererCapabilities;
    tunnelingEnabled = builder.tunnelingEnabled;
    // These two fields hold the builder's own SparseArray and SparseBooleanArray instances, not
    // copies.
    rendererOverrides = builder.rendererOverrides;
    disabledRenderers = builder.disabledRenderers;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The getClass comparison means only exact TrackSelectionParameters instances compare equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    TrackSelectionParameters other = (TrackSelectionParameters) obj;
    // The cheap checks run first; the sparse-array comparisons run only once the base and every
    // boolean match.
    return super.equals(obj)
        && allowVideoMixedMimeTypeAdaptiveness == other.allowVideoMixedMimeTypeAdaptiveness
        && allowAudioMixedMimeTypeAdaptiveness == other.allowAudioMixedMimeTypeAdaptiveness
        && allowMultipleAdaptiveSelection == other.allowMultipleAdaptiveSelection
        && forceLowestBitrate == other.forceLowestBitrate
        && forceHighestSupportedBitrate == other.forceHighestSupportedBitrate
        && exceedRendererCapabilities == other.exceedRendererCapabilities
        && tunnelingEnabled == other.tunnelingEnabled
        && areRenderersDisabledEqual(disabledRenderers, other.disabledRenderers)
        && areRendererOverridesEqual(rendererOverrides, other.rendererOverrides);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() + 31;
    result = 31 * result + (allowVideoMixedMimeTypeAdaptiveness ? 1 : 0);
    // 961 is 31 squared and 28629151 is 31 to the fifth, so each such step equals that many 31*r +
    // 0 steps in a row.
    result = 961 * result + (allowAudioMixedMimeTypeAdaptiveness ? 1 : 0);
    result = 961 * result + (allowMultipleAdaptiveSelection ? 1 : 0);
    result = 28629151 * result + (forceLowestBitrate ? 1 : 0);
    result = 31 * result + (forceHighestSupportedBitrate ? 1 : 0);
    result = 31 * result + (exceedRendererCapabilities ? 1 : 0);
    result = 961 * result + (tunnelingEnabled ? 1 : 0);
    return result * 31;
  }

  private static boolean areRenderersDisabledEqual(
      SparseBooleanArray first, SparseBooleanArray second) {
    // Only keys are compared: with equal sizes, each key of the first must exist in the second,
    // and the stored booleans are never read, so {2→true} and {2→false} compare equal.
    int firstSize = first.size();
    if (second.size() != firstSize) {
      return false;
    }
    for (int indexInFirst = 0; indexInFirst < firstSize; indexInFirst++) {
      int indexInSecond = second.indexOfKey(first.keyAt(indexInFirst));
      if (indexInSecond < 0) {
        return false;
      }
    }
    return true;
  }

  private static boolean areRendererOverridesEqual(SparseArray first, SparseArray second) {
    int size = first.size();
    if (second.size() != size) {
      return false;
    }
    for (int indexInFirst = 0; indexInFirst < size; indexInFirst++) {
      int indexInSecond = second.indexOfKey(first.keyAt(indexInFirst));
      // Each renderer key must exist in both arrays, and its override maps are then compared by
      // the Map overload below.
      if (indexInSecond < 0 || !areRendererOverridesEqual(
          (Map) first.valueAt(indexInFirst),
          (Map) second.valueAt(indexInSecond))) {
        return false;
      }
    }
    return true;
  }

  private static boolean areRendererOverridesEqual(
      Map first, Map second) {
    int size = first.size();
    if (second.size() != size) {
      return false;
    }
    // Equal sizes, plus every key of the first being found in the second, imply identical key
    // sets. Values are compared null-safely with Objects.equals, and a key that is not a
    // TrackGroupKey raises ClassCastException.
    for (Map.Entry entry : (Set<Map.Entry>) first.entrySet()) {
      TrackGroupKey key = (TrackGroupKey) entry.getKey();
      if (!second.containsKey(key) ||
          !Objects.equals(entry.getValue(), second.get(key))) {
        return false;
      }
    }
    return true;
  }
}
