/*
 * An immutable value that wraps a list of log requests. Its equality is defined against any
 * AbstractBatchedLogRequest by comparing their request lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check uses the base type rather than this class, so another subclass whose list is
        // equal also counts as equal.
        if (o instanceof AbstractBatchedLogRequest) {
            return this.logRequests.equals(((AbstractBatchedLogRequest) o).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the list, XORed with a fixed constant, so equal lists always
        // give equal hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + String.valueOf(this.logRequests) + "}";
    }
}
