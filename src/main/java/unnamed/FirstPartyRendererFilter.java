/*
 * Async step that records the incoming ConfigSnapshot in the shared SnapshotState. It then
 * continues only if the snapshot's sources list renderers whose names all contain
 * "FirstPartyRenderer"; otherwise it returns CompletedFutures.EMPTY.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class FirstPartyRendererFilter implements AsyncTransform {
    public final SnapshotState state;
    public final ServiceLocator resultFactory;

    public FirstPartyRendererFilter(SnapshotState state, ServiceLocator resultFactory) {
        this.state = state;
        this.resultFactory = resultFactory;
    }

    @Override
    public final FutureResult apply(Object snapshotObj) {
        ConfigSnapshot snapshot = (ConfigSnapshot) snapshotObj;
        // The snapshot is stored before filtering, so the state is updated even when EMPTY is
        // returned.
        this.state.snapshot = snapshot;
        Iterator sourceIterator = ((List) snapshot.response.sources).iterator();

        // proceeds only when at least one renderer is listed and every listed renderer is first-party
        boolean hasRenderer = false;
        while (sourceIterator.hasNext()) {
            EventSource eventSource = (EventSource) sourceIterator.next();
            Iterator nameIterator = eventSource.names.iterator();

            while (nameIterator.hasNext()) {
                if (!((String) nameIterator.next()).contains("FirstPartyRenderer")) {
                    return CompletedFutures.EMPTY;
                }
                hasRenderer = true;
            }
        }

        // Example: sources with no names at all leave hasRenderer false and give EMPTY. Names
        // ["FirstPartyRendererA"] lead to resultFactory.create on an immediate future of the
        // snapshot.
        return (FutureResult) (!hasRenderer ? CompletedFutures.EMPTY :
                resultFactory.create(FutureUtil.immediate(snapshot)));
    }
}
