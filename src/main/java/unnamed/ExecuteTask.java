/*
 * Runnable that stores a target, a TimingReporter argument and an index, and on run() calls
 * target.execute(argument, index).
 */
package unnamed;

public final class ExecuteTask implements Runnable {

  public final ExecuteTarget target;
  public final TimingReporter argument;
  public final int index;

  public ExecuteTask(int index, ExecuteTarget target, TimingReporter argument) {
    this.target = target;
    this.argument = argument;
    this.index = index;
  }

  @Override
  public final void run() {
    target.execute(argument, index);
  }
}
