/*
 * Encodes a pixmap as a PNG file and reads pixmaps back from a raw zlib-compressed dump. writePng
 * configures a PngEncoder, which checks the destination type, opens the file and calls writeImage.
 * writeImage builds each chunk in CrcDataOutputStream, whose writeChunk emits the length, the
 * buffered bytes and the CRC, then clears its buffer. Rows are Paeth-filtered into row buffers
 * that the encoder keeps between calls. PixmapReader expects three ints followed by raw pixel
 * bytes, all inside one compressed stream.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public final class PngWriter {
    public static void writePng(final AudioSource fileHandle, final PixmapHolder pixmap) {
        try {
            final Gdx2DPixmap gdxPixmap = pixmap.pixmap;
            // The chunk buffer starts at r times s times 1.5 bytes (e.g. 1536000 for r 1024 and s
            // 1000); this is only an initial capacity, since the byte stream grows as needed.
            final PngEncoder pngEncoder = new PngEncoder((int) (gdxPixmap.r * gdxPixmap.s * 1.5f));
            try {
                // Rows go out in buffer order instead of the encoder's flipped default; level -1
                // is Deflater.DEFAULT_COMPRESSION.
                pngEncoder.flipY = false;
                pngEncoder.deflater.setLevel(-1);
                pngEncoder.writeFile(fileHandle, pixmap);
            } finally {
                // dispose ends the Deflater, releasing its native memory even when writing throws.
                pngEncoder.dispose();
            }
        } catch (final IOException e) {
            AssetFactory.throwWrapped("Error writing PNG: ", fileHandle, e);
        }
    }

    public static final class PixmapReader {
        /**
         * One buffer is shared by every read, hence the lock on it in readPixmap.
         */
        public static final byte[] buffer = new byte[32000];

        public static PixmapHolder readPixmap(final AudioSource audioSource) {
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new InflaterInputStream(new BufferedInputStream(audioSource.openInputStream())));
                // The first two ints go to the PixmapHolder constructor and the third selects the
                // format, so the file layout must follow this order.
                final PixmapHolder pixmap = new PixmapHolder(dataInputStream.readInt(), dataInputStream.readInt(), PixmapHolder.Format.fromId(dataInputStream.readInt()));
                final ByteBuffer buffer = pixmap.buffer();
                buffer.position(0);
                buffer.limit(buffer.capacity());
                synchronized (PixmapReader.buffer) {
                    while (true) {
                        final byte[] pixmapReader = PixmapReader.buffer;
                        final int read = dataInputStream.read(pixmapReader);
                        // Decompressed data is copied in chunks of up to 32000 bytes until read
                        // reports nothing. Data past the buffer's capacity makes put throw, and
                        // that error surfaces as the wrapped runtime exception.
                        if (read <= 0) {
                            break;
                        }
                        buffer.put(pixmapReader, 0, read);
                    }
                }
                buffer.position(0);
                buffer.limit(buffer.capacity());
                return pixmap;
            } catch (Exception e) {
                throw new SdkRuntimeException("Couldn't read Pixmap from file '" + audioSource + "'", e);
            } finally {
                StreamUtils.closeQuietly(dataInputStream);
            }
        }
    }

    public static final class PngEncoder implements Disposable {
        public static final byte[] pngHeader = new byte[0];
        public boolean flipY;
        public final Deflater deflater;
        public final CrcDataOutputStream crcStream;
        public RowBuffer firstRow;
        public RowBuffer secondRow;
        public RowBuffer thirdRow;
        /**
         * Row length from the previous writeImage call, used to clear that much of the up-row
         * buffer before the next image.
         */
        public int lastRowLength;

        public PngEncoder(int size) {
            this.flipY = true;
            this.crcStream = new CrcDataOutputStream(size);
            this.deflater = new Deflater();
        }

        public final void writeFile(final AudioSource audioSource, final PixmapHolder pixmap) throws IOException {
            final File file = audioSource.file;
            final AssetLocation.FileType method = audioSource.type;
            final String str = "Cannot write to a classpath file: ";
            // Classpath and internal locations are passed to reportUnwritable and nothing is
            // written.
            if (!(method != AssetLocation.FileType.Classpath)) {
                AssetLoadUtil.reportUnwritable(file, str);
                return;
            }
            final String str2 = "Cannot write to an internal file: ";
            if (!(method != AssetLocation.FileType.Internal)) {
                AssetLoadUtil.reportUnwritable(file, str2);
                return;
            }
            audioSource.getParentHandle().mkdirs();
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(audioSource.toFile(), false);
            } catch (final Exception e) {
                // A failed open gets a directory-specific message when the path is a directory,
                // and the method returns without writing.
                if (audioSource.toFile().isDirectory()) {
                    LogUtil.logFileError("Cannot open a stream to a directory: ", file, method, e);
                } else {
                    LogUtil.logFileError("Error writing file: ", file, method, e);
                }
                return;
            }
            try {
                this.writeImage(fileOutputStream, pixmap);
            } finally {
                StreamUtils.closeQuietly(fileOutputStream);
            }
        }

        @Override
        public final void dispose() {
            deflater.end();
        }

        public final void writeImage(FileOutputStream outputStream, final PixmapHolder pixmap) throws IOException {
            final DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(this.crcStream, this.deflater);
            final DataOutputStream dataOutput = new DataOutputStream(outputStream);
            dataOutput.write(pngHeader);
            final CrcDataOutputStream crcStream = this.crcStream;
            // Each chunk starts with its four-byte type code written into crcStream, so the CRC
            // covers both type and data. The first chunk carries r, s, then the one-byte bit
            // depth, color type, compression, filter and interlace fields.
            crcStream.writeInt(1229472850);
            final Gdx2DPixmap pm2DPixmap = pixmap.pixmap;
            crcStream.writeInt(pm2DPixmap.r);
            crcStream.writeInt(pm2DPixmap.s);
            crcStream.writeByte(8);
            crcStream.writeByte(6);
            crcStream.writeByte(0);
            crcStream.writeByte(0);
            crcStream.writeByte(0);
            crcStream.writeChunk(dataOutput);
            crcStream.writeInt(1229209940);
            // The same Deflater is reused across images and was finished by the previous call, so
            // it must be reset before new data.
            this.deflater.reset();
            // Four bytes per unit of r, matching the four bytes written per s(i2, i4) value below;
            // e.g. r 100 gives w 400.
            final int w = pm2DPixmap.r * 4;
            byte[] byteBuffer;
            byte[] checkSums;
            byte[] previousRow;
            final RowBuffer firstRow = this.firstRow;
            if (firstRow == null) {
                this.firstRow = new RowBuffer(w, 0);
                byteBuffer = this.firstRow.bytes;
                this.secondRow = new RowBuffer(w, 0);
                checkSums = this.secondRow.bytes;
                this.thirdRow = new RowBuffer(w, 0);
                previousRow = this.thirdRow.bytes;
            } else {
                byte[] resize = firstRow.resize(w);
                byte[] resize2 = this.secondRow.resize(w);
                byte[] resize3 = this.thirdRow.resize(w);
                // Zeroes the bytes the previous image used, which the first row then reads as its
                // up and upper-left neighbours.
                for (int i5 = 0; i5 < this.lastRowLength; i5++) {
                    resize3[i5] = 0;
                }
                byteBuffer = resize;
                checkSums = resize2;
                previousRow = resize3;
            }
            this.lastRowLength = w;
            final ByteBuffer buffer = pixmap.buffer();
            // The buffer's position is saved here and restored after the loop, so the caller sees
            // it unchanged.
            final int position = buffer.position();
            final boolean z = pixmap.format() == PixmapHolder.Format.RGBA8888;
            final int i6 = pm2DPixmap.s;
            for (int i = 0; i < i6; i++) {
                // With flipY, iteration i reads source row s - 1 - i; e.g. s 3 reads rows 2, 1, 0.
                final int i4 = this.flipY ? ((i6 - i) - 1) : i;
                if (z) {
                    // RGBA8888 rows are copied straight from the buffer, which assumes rows packed
                    // w bytes apart.
                    buffer.position(i4 * w);
                    buffer.get(checkSums, 0, w);
                } else {
                    int i3 = 0;
                    for (int i2 = 0; i2 < pm2DPixmap.r; i2++) {
                        final int pixel = pm2DPixmap.s(i2, i4);
                        // Otherwise each int is split into four bytes, most significant first.
                        checkSums[i3] = (byte) ((pixel >> 24) & 255);
                        checkSums[i3 + 1] = (byte) ((pixel >> 16) & 255);
                        checkSums[i3 + 2] = (byte) ((pixel >> 8) & 255);
                        checkSums[i3 + 3] = (byte) (pixel & 255);
                        i3 += 4;
                    }
                }
                // The first four bytes have no left neighbour. With left and upper-left taken as
                // zero, the predictor reduces to the byte above, so only that byte is subtracted.
                byteBuffer[0] = (byte) (checkSums[0] - previousRow[0]);
                byteBuffer[1] = (byte) (checkSums[1] - previousRow[1]);
                byteBuffer[2] = (byte) (checkSums[2] - previousRow[2]);
                byteBuffer[3] = (byte) (checkSums[3] - previousRow[3]);
                // Paeth filter: predict from left, up and upper-left bytes
                for (int i7 = 4; i7 < w; i7++) {
                    final int i8 = checkSums[i7 - 4] & 255;
                    final int i9 = previousRow[i7] & 255;
                    final int i10 = previousRow[i7 - 4] & 255;
                    final int i11 = ((i8 + i9) - i10);
                    final int abs = Math.abs(i11 - i8);
                    final int abs2 = Math.abs(i11 - i9);
                    final int abs3 = Math.abs(i11 - i10);
                    // Ties go to left, then up, then upper-left. Example: left 10, up 20 and
                    // upper-left 15 give p 15 and distances 5, 5, 0, so the upper-left value 15 is
                    // used.
                    int i12 = !(abs > abs2 || abs > abs3) ? i8 : !(abs2 <= abs3) ? i10 : i9;
                    byteBuffer[i7] = (byte) (checkSums[i7] - i12);
                }
                // Inside the compressed stream, each row is prefixed with filter type 4, the Paeth
                // filter.
                deflaterOutput.write(4);
                deflaterOutput.write(byteBuffer, 0, w);
                // Swapping makes the row just read into the next row's up row without copying.
                final byte[] swap = previousRow;
                previousRow = checkSums;
                checkSums = swap;
            }
            buffer.position(position);
            // finish flushes the remaining compressed bytes into crcStream before the data chunk
            // is emitted. The last chunk holds only a type code, so its length is 0.
            deflaterOutput.finish();
            crcStream.writeChunk(dataOutput);
            crcStream.writeInt(1229278788);
            crcStream.writeChunk(dataOutput);
            outputStream.flush();
        }

        public static final class CrcDataOutputStream extends DataOutputStream {
            public final ByteArrayOutputStream byteStream;
            public final CRC32 crc;

            public final void writeChunk(DataOutputStream dataOutputStream) throws IOException {
                flush();
                // The length leaves out the four type bytes at the front of the buffer; e.g. a
                // type code plus 13 data bytes gives 17 buffered bytes and a written length of 13.
                dataOutputStream.writeInt(this.byteStream.size() - 4);
                this.byteStream.writeTo(dataOutputStream);
                dataOutputStream.writeInt((int) this.crc.getValue());
                this.byteStream.reset();
                this.crc.reset();
            }

            private CrcDataOutputStream(ByteArrayOutputStream byteStream, CRC32 crc) {
                // CheckedOutputStream updates crc with every byte written, so the checksum matches
                // the buffered bytes until writeChunk resets both.
                super(new CheckedOutputStream(byteStream, crc));
                this.byteStream = byteStream;
                this.crc = crc;
            }

            public CrcDataOutputStream(int expectedSize) {
                this(new ByteArrayOutputStream(expectedSize), new CRC32());
            }
        }
    }
}
