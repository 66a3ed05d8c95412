/*
 * Keeps sample bytes in a linked chain of nodes, each covering absolute stream positions from
 * start to end and holding an allocator chunk once written, and reads samples back out. readSample
 * walks from a given node: when flagged it first parses an encryption header into the buffer's
 * crypto info, then splits off supplemental data, and copies the rest into the sample buffer,
 * advancing the extras' offset and size as bytes are used. discardUpTo returns chunks behind a
 * position to the allocator; prepareWrite gives the write node a chunk and reports the room left.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleChunkQueue {
    public final ChunkAllocator allocator;
    public final ByteParser scratch = new ByteParser(32);
    /**
     * Oldest node still holding data; discardUpTo advances it and releases the chunks behind it.
     */
    public BufferNode readHead;
    /**
     * Node where reading resumes; discardUpTo moves it forward whenever it falls behind readHead.
     */
    public BufferNode readPosition;
    /**
     * Absolute count of bytes written; prepareWrite measures the room left in the write node from
     * it.
     */
    public long totalBytesWritten;
    public BufferNode writeHead;

    public SampleChunkQueue(ChunkAllocator allocator) {
        this.allocator = allocator;
        // All three pointers start on one empty node at position 0, so the first prepareWrite
        // allocates its chunk.
        BufferNode node = new BufferNode(0L);
        this.readHead = node;
        this.readPosition = node;
        this.writeHead = node;
    }

    public static BufferNode readSample(BufferNode node, SampleBuffer buffer, SampleExtras extras, ByteParser scratch) {
        // Encrypted sample: read the signal byte, the IV and the optional subsample layout
        if (buffer.hasFlag(1073741824)) {
            long j = extras.offset;
            int i = 1;
            scratch.reset(1);
            // The first byte is the signal byte: its high bit says a subsample layout follows and
            // its low seven bits give the IV size; for example 0x88 means a layout follows and the
            // IV is 8 bytes.
            BufferNode afterSignal = copyToArray(node, j, scratch.data, 1);
            j++;
            byte[] data = scratch.data;
            int i3 = 0;
            byte b = data[0];
            int i2 = (b & 128) != 0 ? 1 : 0;
            int ivSize = b & 127;
            SampleCryptoParams crypto = buffer.crypto;
            byte[] bArr2 = crypto.iv;
            // The IV array is reused and zeroed, or made at 16 bytes, so a shorter IV leaves
            // trailing zeros.
            if (bArr2 == null) {
                crypto.iv = new byte[16];
            } else {
                Arrays.fill(bArr2, (byte) 0);
            }
            node = copyToArray(afterSignal, j, crypto.iv, ivSize);
            j += (long) ivSize;
            // With a layout, a two-byte unsigned subsample count follows the IV; without one, i
            // stays 1 for a single subsample.
            if (i2 != 0) {
                scratch.reset(2);
                node = copyToArray(node, j, scratch.data, 2);
                j += 2;
                i = scratch.readUnsignedShort();
            }
            int[] iArr = crypto.clearBytes;
            // The count arrays are reused when large enough, so they may be longer than the
            // subsample count.
            if (iArr == null || iArr.length < i) {
                iArr = new int[i];
            }
            int[] iArr2 = crypto.encryptedBytes;
            if (iArr2 == null || iArr2.length < i) {
                iArr2 = new int[i];
            }
            if (i2 != 0) {
                // Each subsample entry is 6 bytes, a 2-byte clear count then a 4-byte encrypted
                // count; 3 subsamples take 18 bytes.
                int i4 = i * 6;
                scratch.reset(i4);
                node = copyToArray(node, j, scratch.data, i4);
                j += (long) i4;
                scratch.setPosition(0);
                for (; i3 < i; i3++) {
                    iArr[i3] = scratch.readUnsignedShort();
                    iArr2[i3] = scratch.readInt();
                }
            } else {
                // Without a layout, everything after the header is one encrypted run: a 100-byte
                // sample with a 1-byte signal and an 8-byte IV gives 0 clear and 91 encrypted
                // bytes.
                iArr[0] = 0;
                iArr2[0] = extras.size - ((int) (j - extras.offset));
            }
            EncryptionSpec encryptionSpec = extras.encryption;
            String deviceName = DeviceInfo.NAME;
            byte[] key = encryptionSpec.key;
            byte[] iv = crypto.iv;
            int mode = encryptionSpec.mode;
            int encryptedBlocks = encryptionSpec.encryptedBlocks;
            int clearBlocks = encryptionSpec.clearBlocks;
            // The same values go into the wrapper and into the framework CryptoInfo that
            // MediaCodec reads.
            crypto.numSubSamples = i;
            crypto.clearBytes = iArr;
            crypto.encryptedBytes = iArr2;
            crypto.key = key;
            crypto.iv = iv;
            crypto.mode = mode;
            crypto.encryptedBlocks = encryptedBlocks;
            crypto.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo cryptoInfo = crypto.frameworkInfo;
            cryptoInfo.numSubSamples = i;
            cryptoInfo.numBytesOfClearData = iArr;
            cryptoInfo.numBytesOfEncryptedData = iArr2;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            // The pattern is applied only from API 24, the first level where CryptoInfo supports
            // patterns.
            if (Build.VERSION.SDK_INT >= 24) {
                PatternHolder patternHolder = crypto.patternHolder;
                patternHolder.getClass();
                patternHolder.set(encryptedBlocks, clearBlocks);
            }
            // The header is taken off the front of the sample, so later steps see only payload:
            // offset moves forward and size shrinks by the bytes consumed.
            long j2 = extras.offset;
            int consumed = (int) (j - j2);
            extras.offset = j2 + consumed;
            extras.size -= consumed;
        }
        // Sample with supplemental data: a size prefix, the sample data, then the rest
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            node = copyToArray(node, extras.offset, scratch.data, 4);
            // The 4-byte prefix gives the main data size, and what remains after that data is the
            // supplemental part: a 120-byte sample with prefix 100 leaves 116, then 16
            // supplemental bytes.
            int i2 = scratch.readInt();
            extras.offset += 4;
            extras.size -= 4;
            buffer.ensureCapacity(i2);
            BufferNode afterData = copyToBuffer(node, extras.offset, buffer.data, i2);
            extras.offset += (long) i2;
            i2 = extras.size - i2;
            extras.size = i2;
            ByteBuffer byteBuffer = buffer.extraData;
            // The supplemental buffer is cleared and reused when large enough, else replaced by
            // one of exactly the needed size.
            if (byteBuffer == null || byteBuffer.capacity() < i2) {
                buffer.extraData = ByteBuffer.allocate(i2);
            } else {
                ((Buffer) buffer.extraData).clear();
            }
            return copyToBuffer(afterData, extras.offset, buffer.extraData, extras.size);
        }
        // With no supplemental data, the whole remaining size goes into the data buffer.
        buffer.ensureCapacity(extras.size);
        return copyToBuffer(node, extras.offset, buffer.data, extras.size);
    }

    public static BufferNode copyToBuffer(BufferNode node, long j, ByteBuffer byteBuffer, int i) {
        // Skips nodes ending at or before the start position; j must lie within the chain's
        // written range.
        while (j >= node.end) {
            node = (BufferNode) node.next;
        }
        while (i > 0) {
            // Each pass copies what the current node holds past j: with a node covering 0 to 4096,
            // j at 4000 and 200 bytes wanted, 96 come from it and 104 from the next.
            int min = Math.min(i, (int) (node.end - j));
            ByteArrayHolder byteArrayHolder = (ByteArrayHolder) node.chunk;
            byte[] data = byteArrayHolder.data;
            long j2 = j - node.start;
            byteArrayHolder.getClass();
            byteBuffer.put(data, (int) j2, min);
            i -= min;
            j += (long) min;
            long j3 = node.end;
            // Landing exactly on a node end moves on, so the returned node holds the next unread
            // byte and callers can chain reads without rescanning.
            if (j == j3) {
                node = (BufferNode) node.next;
            }
        }
        return node;
    }

    public static BufferNode copyToArray(BufferNode node, long j, byte[] bArr, int i) {
        while (j >= node.end) {
            node = (BufferNode) node.next;
        }
        int i2 = i;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (node.end - j));
            ByteArrayHolder byteArrayHolder = (ByteArrayHolder) node.chunk;
            byte[] data = byteArrayHolder.data;
            long j2 = j - node.start;
            byteArrayHolder.getClass();
            // Same walk as copyToBuffer, but into an array filled from index i - i2 so the pieces
            // land back to back.
            System.arraycopy(data, (int) j2, bArr, i - i2, min);
            i2 -= min;
            j += (long) min;
            long j3 = node.end;
            if (j == j3) {
                node = (BufferNode) node.next;
            }
        }
        return node;
    }

    public final void discardUpTo(long j) {
        // A position of -1 leaves the chain untouched.
        if (j != -1) {
            while (true) {
                BufferNode node = this.readHead;
                // A node is released only once the position reaches its end, so a partly consumed
                // node keeps its chunk.
                if (j >= node.end) {
                    ByteArrayHolder byteArrayHolder = (ByteArrayHolder) node.chunk;
                    this.allocator.release(byteArrayHolder);
                    BufferNode head = this.readHead;
                    // The released head's chunk and next links are cleared so the detached node
                    // holds nothing.
                    head.chunk = null;
                    node = (BufferNode) head.next;
                    head.next = null;
                    this.readHead = node;
                } else {
                    // A read position behind the new head jumps forward so it never points at a
                    // released node.
                    if (this.readPosition.start < node.start) {
                        this.readPosition = node;
                    }
                    return;
                }
            }
        }
    }

    public final int prepareWrite(int i) {
        BufferNode node = this.writeHead;
        // A node without a chunk gets one from the allocator, plus a successor node built from
        // this node's end so the chain can keep growing.
        if (((ByteArrayHolder) node.chunk) == null) {
            ByteArrayHolder holder = this.allocator.allocate();
            BufferNode next = new BufferNode(this.writeHead.end);
            node.chunk = holder;
            node.next = next;
        }
        // Caps the request at the room left in the write node: a node ending at 65536 with 65000
        // bytes written turns a request for 1000 into 536.
        return Math.min(i, (int) (this.writeHead.end - this.totalBytesWritten));
    }
}
