/*
 * Maps a box type to a box object: MovieBox for moov, a PlaybackHeaderBox preset to rate 1.0,
 * volume 1.0 and the identity matrix for the header type, and otherwise a RawBox that keeps the
 * type.
 */
package unnamed;

public final class AtomFactory extends Mp4BoxFactory {
    public static final AtomFactory INSTANCE = new AtomFactory();

    @Override
    public final Mp4Box createBox(String type) {
        Mp4Box box;
        if("moov".equals(type)) {
            box = new MovieBox();
        } else if("".equals(type)) {
            PlaybackHeaderBox header = new PlaybackHeaderBox("");
            header.rate = 1.0D;
            header.volume = 1.0F;
            header.matrix = TransformMatrix.IDENTITY;
            box = header;
        } else {
            box = new RawBox(type);
        }

        return box;
    }
}
