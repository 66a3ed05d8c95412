package unnamed;

// Ignores its input and always returns the fixed value.
public final class ConstantIntFunction implements Mapper {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    @Override // unnamed.Mapper
    public final Object apply(Object obj) {
        return Integer.valueOf(this.value);
    }
}
