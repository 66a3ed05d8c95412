/*
 * Stateless transform that casts its input to ResultSource and returns that source's future; other
 * input types fail the cast.
 */
package unnamed;

public final class ResultExtractor implements AsyncTransform {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override // unnamed.AsyncTransform
    public final PendingFuture extract(Object obj) {
        return ((ResultSource) obj).getFuture();
    }
}
