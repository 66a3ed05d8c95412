package unnamed;

/**
 * Sample discard states.
 */
public enum DiscardMode {
  PASS_THROUGH,
  DISCARD_AFTER_NEXT_SAMPLE_METADATA,
  DISCARDING
}
