package unnamed;

public final class CountAccumulator implements Combiner {
    @Override
    public final Object combine(Object countOrElement, Object value) {
        ValueContext.Element element = (ValueContext.Element) value;
        if (!(element instanceof CountedValue)) {
            return countOrElement;
        }
        Integer num = countOrElement instanceof Integer ? (Integer) countOrElement : null;
        int intValue = num != null ? num.intValue() : 1;
        // A count of zero hands back the element itself instead of a number
        if (intValue == 0) {
            return element;
        }
        return Integer.valueOf(intValue + 1);
    }
}
