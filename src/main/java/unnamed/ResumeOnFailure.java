/*
 * Completion handler that resumes a waiter with the job's final state. A FailedState resumes it
 * with a failure wrapping the cause, and any other state resumes it with the unboxed value. The
 * state is read from the job, not from the Throwable argument.
 */
package unnamed;

public final class ResumeOnFailure<T> extends CompletionNode
{
    public final AwaitingJob.Waiter callback;

    public ResumeOnFailure(final AwaitingJob.Waiter u) {
        this.callback = u;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(final Throwable t) {
        final Object state = this.getJob().getState();
        if (state instanceof FailedState) {
            final ResumeTarget callback = this.callback;
            callback.resumeWith(ResultFailure.create(((FailedState)state).cause));
        }
        else {
            final ResumeTarget callback2 = this.callback;
            final Object value = StateUnboxer.unbox(state);
            callback2.resumeWith(value);
        }
    }
}
