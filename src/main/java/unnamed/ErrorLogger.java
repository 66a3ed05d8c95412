package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorLogger<API extends LogBuilder<API>> {

  public final StreamingHasher backend;

  public ErrorLogger(StreamingHasher backend) {
    this.backend = backend;
  }

  /**
   * Writes a logging failure, prefixed with its timestamp and log site, to standard error.
   */
  public static void logError(String message, LogHandler logger) {
    StringBuilder sb = new StringBuilder();
    // timestampNanos is divided by 1,000,000 to get the milliseconds Date expects.
    Date logTime = new Date(logger.timestampNanos / 1000000);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    sb.append(sdf.format(logTime)).append(": logging error [");

    LogSite logSite;

    if ((logSite = logger.logSite) != null) {
      LogSiteUtil.append(1, logSite, sb);
      sb.append("]: ").append(message);
      System.err.println(sb);
      System.err.flush();
      return;
    }
    // Reached only when the log site is still null, which is reported as a failure instead of
    // printing.
    ErrorReporter.fail("cannot request log site information prior to postProcess()");
  }
}
