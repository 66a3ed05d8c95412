/*
 * Reassembles length-prefixed chunks that may span several incoming packets and passes each
 * complete chunk to the SectionHandler. consume copies bytes into the shared buffer, first a
 * 3-byte header and then the rest of the chunk. headerPos carries the count of bytes gathered
 * across calls. pendingReset is set by init, seek, a 0xFF start byte or a failed checksum, and
 * discards data until a packet with the start flag arrives.
 */
package unnamed;

public final class ChunkDecoder implements PayloadReader {
  public final SectionHandler output;
  public final ParsableBuffer buffer;

  /**
   * Bytes of the current chunk collected so far, header included; 0 means a new chunk begins at
   * the next byte.
   */
  public int headerPos;
  public boolean compressed;
  public int chunkLength;
  public boolean pendingReset;

  public ChunkDecoder(SectionHandler output) {
    this.output = output;
    this.buffer = new ParsableBuffer(32);
  }

  @Override
  public final void init(TimestampScaler timestampScaler, OutputSink extractorOutput, IdGenerator id) {
    output.init(timestampScaler, extractorOutput, id);
    pendingReset = true;
  }

  @Override
  public final void seek() {
    pendingReset = true;
  }

  @Override
  public final void consume(int flags, ParsableBuffer data) {
    // with the start flag set, the first byte points to where the next chunk begins
    int newChunkOffset = (flags & 1) != 0 ? (data.readUnsignedByte() + data.position) : -1;

    if (pendingReset) {
      if ((flags & 1) == 0) {
        return;
      }
      pendingReset = false;
      // Skips the tail of the previous chunk; the pointer counts from just after the pointer byte,
      // so a value of 0 starts at the next byte.
      data.setPosition(newChunkOffset);
      headerPos = 0;
    }

    while (data.bytesLeft() > 0) {
      if (headerPos < 3) {
        if (headerPos == 0) {
          int b = data.readUnsignedByte();
          // Steps back so the peeked byte is still copied in as the first header byte.
          data.setPosition(data.position - 1);
          // 0xFF where a chunk should start stops parsing until the next start
          if (b == 255) {
            pendingReset = true;
            return;
          }
        }

        int bytesToRead = Math.min(data.bytesLeft(), 3 - headerPos);
        data.readBytes(buffer.data, headerPos, bytesToRead);
        headerPos += bytesToRead;
        if (headerPos == 3) {
          // 3-byte header: flag in the top bit of byte 1, then a 12-bit body length
          buffer.setPosition(0);
          buffer.setLimit(3);
          buffer.skipBytes(1);
          int h = buffer.readUnsignedByte();
          boolean c = (h & 0x80) != 0;
          int r = buffer.readUnsignedByte();
          compressed = c;
          // The length covers the header too: bytes 0x81 and 0x20 give a flagged chunk of 0x120 +
          // 3 = 291 bytes.
          chunkLength = (((h & 0xF) << 8) | r) + 3;
          byte data_buffer[] = buffer.data;
          int current_capacity = data_buffer.length;
          if (current_capacity < chunkLength) {
            // 0x1002 is the largest possible length (0xFFF + 3), so growth is capped there.
            buffer.ensureCapacity(Math.min(0x1002, Math.max(chunkLength, current_capacity * 2)));
          }
        }
      } else {
        int totalLength = Math.min(data.bytesLeft(), chunkLength - headerPos);
        data.readBytes(buffer.data, headerPos, totalLength);
        headerPos += totalLength;
        if (headerPos != chunkLength) {
          continue;
        }
        if (!compressed) {
          buffer.setLimit(chunkLength);
          buffer.setPosition(0);
          // The handler sees the whole chunk from offset 0, header included.
          output.consume(buffer);
          headerPos = 0;
          continue;
        }
        // flagged chunks end in a 4-byte checksum; a nonzero result means corrupt data
        if (TaskConstants.checksum(0, chunkLength, -1, buffer.data) != 0) {
          pendingReset = true;
          return;
        }
        buffer.setLimit(chunkLength - 4);
        buffer.setPosition(0);
        output.consume(buffer);
        headerPos = 0;
      }
    }
  }

}
