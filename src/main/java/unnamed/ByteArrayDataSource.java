/*
 * Serves reads from one fixed, non-empty byte array through the AbstractDataSource transfer
 * callbacks. open resolves the requested position and length into a read position and byte count.
 * read copies chunks forward until that count is used up. close reports the end of the transfer
 * once and drops the array and URI references.
 */
package unnamed;

import android.net.Uri;

public final class ByteArrayDataSource extends AbstractDataSource {
    public byte[] data;
    public final TaggedValue holder;
    public int bytesRemaining;
    public Uri uri;
    public int readPosition;
    public boolean opened;

    public ByteArrayDataSource(byte[] holder) {
        super(false);
        this.holder = new TaggedValue(14, holder);
        // Empty arrays are rejected; the array is wrapped before this check runs.
        Checks.checkArgument(holder.length > 0);
    }


    @Override
    public final long open(ReadSpec dataSpec) throws SourceReadException {
        transferInitializing(dataSpec);
        this.uri = dataSpec.uri;
        byte[] data = (byte[]) this.holder.value;
        this.data = data;
        long position = dataSpec.position;
        int totalLength = data.length;
        // A position equal to the array length is allowed and leaves zero bytes to read.
        if (position > totalLength) throw new SourceReadException();
        int readPosition = (int) position;
        this.readPosition = readPosition;
        int remaining = totalLength - readPosition;
        this.bytesRemaining = remaining;
        long length = dataSpec.length;
        // With a 10-byte array at position 4, length -1 leaves 6 bytes and length 3 leaves 3.
        if (length != -1) {
            this.bytesRemaining = (int) Math.min(remaining, length);
        }
        this.opened = true;
        transferStarted(dataSpec);
        // A given length is returned unchanged even when it exceeds the bytes that remain; only
        // length -1 reports the computed count.
        return length != -1 ? length : (long) this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        // A zero-length request returns 0 before the end-of-data check, even when nothing remains.
        if (length == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        int bytesRead = Math.min(length, remaining);
        byte[] data = this.data;
        // Fails fast with NullPointerException if read is called before open or after close.
        data.getClass();
        System.arraycopy(data, this.readPosition, buffer, offset, bytesRead);
        this.readPosition += bytesRead;
        this.bytesRemaining -= bytesRead;
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        // The opened flag ensures transferEnded is reported only once per open, even if close is
        // called repeatedly.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
        this.uri = null;
        this.data = null;
    }
}
