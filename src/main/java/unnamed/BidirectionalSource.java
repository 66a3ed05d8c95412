package unnamed;

public interface BidirectionalSource<T> extends ValueSource<T>, ValueSink<T> {
}
