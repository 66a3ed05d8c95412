/*
 * Holds the execution section of a crash report session event as an immutable value: thread list,
 * exception, app exit info, profiling manager info, signal and binary images. Getters expose the
 * fields as stored. equals and hashCode give value semantics against any ExecutionData
 * implementation, and toBuilder hands the fields to a mutable ExecutionBuilder.
 */
package unnamed;

import java.util.List;

public final class Execution extends CrashReport.Session.Event.Application.ExecutionData {
  public final List<CrashReport.Session.Event.Application.ExecutionData.ThreadInfo> threads;
  public final CrashReport.Session.Event.Application.ExecutionData.ExceptionInfo exception;
  public final CrashReport.AppExitInfo appExitInfo;
  /**
   * equals and hashCode call methods on signal and binaries without null checks, so both must be
   * non-null; the other four fields may be null.
   */
  public final CrashReport.Session.Event.Application.ExecutionData.Signal signal;
  public final List<CrashReport.Session.Event.Application.ExecutionData.BinaryImage> binaries;
  public final CrashReport.ProfilingManagerInfo profilingManagerInfo;

  /**
   * Parameter order differs from field order: profilingManagerInfo comes fourth, before signal, so
   * arguments must not be passed in field order.
   */
  public Execution(
      List<CrashReport.Session.Event.Application.ExecutionData.ThreadInfo> threads,
      CrashReport.Session.Event.Application.ExecutionData.ExceptionInfo exception,
      CrashReport.AppExitInfo appExitInfo,
      CrashReport.ProfilingManagerInfo profilingManagerInfo,
      CrashReport.Session.Event.Application.ExecutionData.Signal signal,
      List<CrashReport.Session.Event.Application.ExecutionData.BinaryImage> binaries) {
    this.threads = threads;
    this.exception = exception;
    this.appExitInfo = appExitInfo;
    this.profilingManagerInfo = profilingManagerInfo;
    this.signal = signal;
    this.binaries = binaries;
  }

  /**
   * Returns the stored list reference as is; no copy is made here.
   */
  @Override
  public List<CrashReport.Session.Event.Application.ExecutionData.ThreadInfo> getThreads() {
    return threads;
  }

  @Override
  public CrashReport.Session.Event.Application.ExecutionData.ExceptionInfo getException() {
    return exception;
  }

  @Override
  public CrashReport.AppExitInfo getAppExitInfo() {
    return appExitInfo;
  }

  @Override
  public CrashReport.ProfilingManagerInfo getProfilingManagerInfo() {
    return profilingManagerInfo;
  }

  @Override
  public CrashReport.Session.Event.Application.ExecutionData.Signal getSignal() {
    return signal;
  }

  @Override
  public List<CrashReport.Session.Event.Application.ExecutionData.BinaryImage> getBinaries() {
    return binaries;
  }

  @Override
  public String toString() {
    return "Execution{"
        + "threads="
        + threads
        + ", exception="
        + exception
        + ", appExitInfo="
        + appExitInfo
        + ", profilingManagerInfo="
        + profilingManagerInfo
        + ", signal="
        + signal
        + ", binaries="
        + binaries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ExecutionData implementation is accepted and read through its getters, so an object of
    // another class holding equal values compares equal.
    if (o instanceof CrashReport.Session.Event.Application.ExecutionData) {
      CrashReport.Session.Event.Application.ExecutionData that =
          (CrashReport.Session.Event.Application.ExecutionData) o;
      // Each nullable field matches when both sides are null, otherwise it defers to that field's
      // equals.
      return ((this.threads == null)
              ? (that.getThreads() == null)
              : this.threads.equals(that.getThreads()))
          && ((this.exception == null)
              ? (that.getException() == null)
              : this.exception.equals(that.getException()))
          && ((this.appExitInfo == null)
              ? (that.getAppExitInfo() == null)
              : this.appExitInfo.equals(that.getAppExitInfo()))
          && ((this.profilingManagerInfo == null)
              ? (that.getProfilingManagerInfo() == null)
              : this.profilingManagerInfo.equals(that.getProfilingManagerInfo()))
          && (this.signal.equals(that.getSignal()))
          && (this.binaries.equals(that.getBinaries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field hash in a fixed order, with null counting as 0.
    // With threads null the first step gives 1 × 1000003 = 1000003, and XOR with 0 leaves it
    // unchanged. Swapping the order of two fields would change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (this.threads == null) ? 0 : this.threads.hashCode();
    h$ *= 1000003;
    h$ ^= (this.exception == null) ? 0 : this.exception.hashCode();
    h$ *= 1000003;
    h$ ^= (this.appExitInfo == null) ? 0 : this.appExitInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (this.profilingManagerInfo == null) ? 0 : this.profilingManagerInfo.hashCode();
    h$ *= 1000003;
    h$ ^= this.signal.hashCode();
    h$ *= 1000003;
    h$ ^= this.binaries.hashCode();
    return h$;
  }

  // Every field, the profiling manager info too, is carried over to the builder.
  @Override
  public ExecutionBuilder toBuilder() {
    // ExecutionBuilder keeps the profiling field too, so a rebuilt Execution carries the profiling
    // value from this one.
    ExecutionBuilder builder = new ExecutionBuilder();
    builder.threads = threads;
    builder.exception = exception;
    builder.appExitInfo = appExitInfo;
    builder.profilingManagerInfo = profilingManagerInfo;
    builder.signal = signal;
    builder.binaries = binaries;
    return builder;
  }

  /**
   * Mutable holder whose public fields toBuilder fills from an Execution; any field can be
   * reassigned before use.
   */
  public static final class ExecutionBuilder
      extends CrashReport.Session.Event.Application.ExecutionData.Builder {
    public List<CrashReport.Session.Event.Application.ExecutionData.ThreadInfo> threads;
    public CrashReport.Session.Event.Application.ExecutionData.ExceptionInfo exception;
    public CrashReport.AppExitInfo appExitInfo;
    public CrashReport.ProfilingManagerInfo profilingManagerInfo;
    public CrashReport.Session.Event.Application.ExecutionData.Signal signal;
    public List<CrashReport.Session.Event.Application.ExecutionData.BinaryImage> binaries;
  }
}
