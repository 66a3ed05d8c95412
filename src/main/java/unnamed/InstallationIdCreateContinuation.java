/*
 * Suspended state of the companion's create call: result holds the resume value, label the resume
 * point, L$0 a saved value.
 */
package unnamed;

@ContinuationMetadata(
    c = "com.google.firebase.sessions.InstallationId$Companion",
    f = "InstallationId.kt",
    l = {31, 39},
    m = "create"
)
public final class InstallationIdCreateContinuation extends ContinuationBase {
    public Object L$0;
    public Object result;
    public int label;
    public final InstallationId.Companion this$0;

    public InstallationIdCreateContinuation(InstallationId.Companion this$0, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label before calling create again with this same object.
        this.label |= 0x80000000;
        return this.this$0.create(null, this);
    }
}
