/*
 * Reads one file's whole contents once, caches the bytes and hands out a fresh copy on each call.
 * readBytes reads only sourceFile, which is the second file argument of the constructor; the third
 * argument becomes backupFile. A failed read leaves the cache null, so the next call tries the
 * file again.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedFileReader {
    /**
     * Null until a read succeeds; after that readBytes copies this array without opening the file.
     */
    public byte[] cachedBytes;
    public final tz2 owner;
    public final File primaryFile;
    public final File backupFile;
    public final File sourceFile;

    public CachedFileReader(tz2 owner, File file, File file2, File file3) {
        this.owner = owner;
        this.primaryFile = file;
        this.backupFile = file3;
        this.sourceFile = file2;
    }

    public final byte[] readBytes() {
        byte[] bytes = this.cachedBytes;
        FileInputStream fileInputStream = null;
        if (bytes == null) {
            File file = this.sourceFile;
            try {
                fileInputStream = new FileInputStream(file);
                ls6 empty = ns6.r;
                ArrayList chunks = new ArrayList<>();
                // Reads in chunks whose size doubles up to 8192 bytes
                int size = 256;
                while (true) {
                    byte[] buffer = new byte[size];
                    int filled;
                    int read;
                    // Keeps reading into the buffer until it is full or the stream ends, so a
                    // short read does not cut the chunk early.
                    for (filled = 0; filled < size; filled += read) {
                        read = fileInputStream.read(buffer, filled, size - filled);
                        if (read == -1) {
                            break;
                        }
                    }
                    ls6 chunk;
                    // A chunk with no bytes means the stream has ended; the collected chunks then
                    // go to ns6.E to build the result.
                    if (filled == 0) {
                        chunk = null;
                    } else {
                        chunk = ns6.C(buffer, 0, filled);
                    }
                    if (chunk == null) {
                        bytes = ns6.E(chunks).c();
                        break;
                    }
                    chunks.add(chunk);
                    size = Math.min(size + size, 8192);
                }
            } catch (IOException e) {
                // Any IOException drops the partial data; null is stored in the cache, so the next
                // call retries the read.
                bytes = null;
            } finally {
                // Runs after success or failure, so the stream always reaches kb0.a; it is still
                // null if the file could not be opened.
                kb0.a(fileInputStream);
            }
            this.cachedBytes = bytes;
        }
        if (bytes != null) {
            // Returns a copy so callers cannot change the cached array.
            return Arrays.copyOf(bytes, bytes.length);
        }
        return null;
    }
}
