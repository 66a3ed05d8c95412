/*
 * Reads a written media buffer as a box tree, finds the movie box and then its header box, and
 * derives a value from the header's duration and timescale. A positive result is cached in the
 * bitrate field. Any RuntimeException or IOException along the way gives 0.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class BitrateParser {
    public long bitrate;

    public BitrateParser() {
    }

    public long parseBitrate(ByteBuffer byteBuffer) {
        // Only a positive cached value skips the parse. A zero result is never stored, so a failed
        // call parses again on the next call.
        if (this.bitrate > 0) {
            return this.bitrate;
        }
        try {
            // Duplicating and then flipping reads from position zero up to the caller's current
            // position. The caller's own buffer keeps its position and limit.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).flip();
            BoxContainer file = new MediaFile(new ByteBufferSource(duplicate), AtomFactory.INSTANCE);
            ArrayList children = file.children;
            BoxContainer movie = null;
            // When a data source is attached and the container is not yet PARSED, its children are
            // iterated through a LazyBoxList built over the container instead of the raw list.
            Iterator it = (file.dataSource == null || file.parseState == BoxContainer.PARSED ? children : new LazyBoxList(children, file)).iterator();
            while (true) {
                if (it.hasNext()) {
                    Atom atom = (Atom) it.next();
                    if (atom instanceof MovieAtom) {
                        movie = (MovieAtom) atom;
                        break;
                    }
                } else {
                    break;
                }
            }
            // If no movie box was found, movie is still null here, and the NullPointerException it
            // raises is caught below as 0.
            ArrayList movieChildren = movie.children;
            Iterator it2 = (movie.dataSource == null || movie.parseState == BoxContainer.PARSED ? movieChildren : new LazyBoxList(movieChildren, movie)).iterator();
            MovieHeaderAtom header = null;
            while (true) {
                if (it2.hasNext()) {
                    Atom atom2 = (Atom) it2.next();
                    if (atom2 instanceof MovieHeaderAtom) {
                        header = (MovieHeaderAtom) atom2;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The result is duration times 1000 divided by timescale, using integer division. For
            // example, duration 90000 with timescale 1000 gives 90000. A zero timescale throws
            // ArithmeticException, which is caught as 0.
            this.bitrate = (header.duration * 1000L) / header.timescale;
            return this.bitrate;
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }
}
