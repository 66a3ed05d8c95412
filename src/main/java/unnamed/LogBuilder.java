/*
 * Fluent logger: attach a cause or call site, then write the message and arguments.
 */
package unnamed;

public interface LogBuilder<API extends LogBuilder<API>> {
    void write(String message, Object[] args);

    LogBuilder withCause(Throwable cause);

    LogBuilder withSite();
}
