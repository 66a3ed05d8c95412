package unnamed;

public final class ValueTypes {
    public static final ImmutableSequence TYPE_LIST;

    static {
        ReadOnlyIterator iterator = Collections2.EMPTY_ITERATOR;
        Object[] os = {ValueType.PRIMARY, ValueType.SECONDARY, ValueType.TERTIARY};
        ArrayChecks.checkNotNull(3, os);
        TYPE_LIST = Collections2.asList(3, os);
    }

    /** The value holder that AssetChecker2's SDK supplier case creates (no members are used). */
    public static final class Holder {
    }
}
