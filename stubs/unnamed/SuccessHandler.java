package unnamed;

/**
 * Stand-in for the Google Play services Tasks API's SuccessContinuation
 * (com.google.android.gms.tasks.SuccessContinuation), not rebuilt: the step run on the result of
 * a successful task, giving the next task.
 */
public interface SuccessHandler {
    Task convert(Object result) throws Exception;
}
