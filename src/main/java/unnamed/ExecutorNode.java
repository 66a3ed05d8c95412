/*
 * Linked node pairing a Runnable with the Executor that runs it. next is the only mutable field,
 * and EMPTY is a shared node with both fields null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode(null, null);

    public final Runnable runnable;
    public final Executor executor;

    public ExecutorNode next;

    public ExecutorNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
