/*
 * Callback that receives a Task and derives a new result from it, possibly throwing.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
