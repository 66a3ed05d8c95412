package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds: the future type
 * (Guava ListenableFuture) AppOpsVpnMonitor.start returns, not rebuilt. Those SDK code paths are
 * not started by the stand-ins of the public SDKs.
 */
public interface AsyncResult {
}
