/*
 * Holds a key with either a string value (kind 1) or a Session payload (kind 2); the field the
 * kind doesn't use is null.
 */
package unnamed;

public final class SessionResult2 {

    public final int kind;
    public final String key;
    public final Session payload;
    public final String value;

    public SessionResult2(String key, String value) {
        this.kind = 1;
        this.key = key;
        this.value = value;
        this.payload = null;
    }

    public SessionResult2(String key, Session player) {
        this.kind = 2;
        this.key = key;
        this.value = null;
        this.payload = player;
    }
}
