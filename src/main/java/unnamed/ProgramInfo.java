/*
 * Immutable holder of a version number, a timestamp, a URL and an etag, all set once by the
 * constructor.
 */
package unnamed;

public final class ProgramInfo {
    public final long timestamp;
    public final String url;
    public final String etag;
    public final int version;

    public ProgramInfo(int version, long timestamp, String url, String etag) {
        this.timestamp = timestamp;
        this.url = url;
        this.etag = etag;
        this.version = version;
    }
}
