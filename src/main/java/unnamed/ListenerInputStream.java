/*
 * Wraps an InputStream so that each read call that does not reach end of stream notifies every
 * listener once. The listener count does not depend on how many bytes were read. On close, every
 * listener is closed in turn, with its failure swallowed, before the wrapped stream is closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A {@link FilterStream} whose {@link Listener}s are notified when bytes are read and closed when the stream is closed.
 */
public final class ListenerInputStream extends FilterStream {
  public static final int DEFAULT_VALUE;
  public final ArrayList<Listener> listeners;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListenerInputStream(final InputStream in, final ArrayList<Listener> listeners) {
    super(in);
    this.listeners = listeners;
  }

  @Override
  public int read() throws IOException {
    final int d = in.read();
    // A read that returns 0 bytes still counts as one notification, since only -1 suppresses it.
    if (d != -1) {
      for (final Listener listener : listeners) listener.onBytesRead();
    }

    return d;
  }

  @Override
  public int read(final byte[] buf) throws IOException {
    final int n = in.read(buf);
    if (n != -1) {
      for (final Listener listener : listeners) listener.onBytesRead();
    }

    return n;
  }

  @Override
  public int read(final byte[] buf, final int off, final int len) throws IOException {
    final int n = in.read(buf, off, len);
    if (n != -1) {
      for (final Listener listener : listeners) listener.onBytesRead();
    }

    return n;
  }

  @Override
  public void close() throws IOException {
    for (final Listener listener : listeners) {
      // Listener is assignable to Closeable, so each listener is closed through that interface.
      final Closeable closeable = listener;
      try {
        closeable.close();
      } catch (final Throwable t) {
        // Ignore and continue notifying listeners
      }
    }

    super.close();
  }
}
