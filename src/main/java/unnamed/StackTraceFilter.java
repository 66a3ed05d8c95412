package unnamed;

/**
 * stack trace filter.
 */
public interface StackTraceFilter {

    /**
     * filter the stack trace.
     *
     * @param stackTraceArray raw stack trace
     * @return filtered stack trace
     */
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceArray);
}
