/*
 * A log handler tied to a LogOwner with a minimum level. Before delegating to the parent's
 * processing, it can add a SIZE entry of SMALL, at most once. It adds the entry only when the scan
 * finds a matching entry and the record has neither a MARKER nor a SIZE entry.
 */
package unnamed;

import java.util.logging.Level;

public final class LevelLogger extends LogHandler implements ExecutorMarker {

  public final LogOwner owner;

  public LevelLogger(LogOwner logger, Level minimumLevel) {
    super(minimumLevel);
    this.owner = logger;
  }

  @Override
  public LevelLogger self() { return this; }

  @Override
  public LogOwner getOwner() { return owner; }

  @Override
  public NoopValue noOp() {
    return NoopValue.INSTANCE;
  }

  @Override
  public boolean process(LogRecordEntry record) {
    LogRecord event = getRecord();
    for(int i = 0, size = event.size(); i < size; i++) {
      if(event.entryAt(i).key != "") {
        continue;
      }
      if(event.find(LogKeys.MARKER) != null ||
          event.find(LogKeys.SIZE) != null) {
        break;
      }

      addEntry(LogKeys.SIZE, LogLevelSize.SMALL);
      break;
    }

    return super.process(record);
  }
}
