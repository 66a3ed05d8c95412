/*
 * Holds seek state for a stream. seekTo snaps a requested sample to the floor entry of the seek
 * table, and getNextSeek reports that pending position once as a negative value before it falls
 * back to -1. createSeekPoints builds a TableSeekMap and requires the first-frame offset not to be
 * -1.
 */
package unnamed;

public final class SeekMapImpl2 implements GranuleSeeker {
    public Object streamInfo;
    public Object seekTable;
    public long firstFrameOffset;
    public long pendingSeekGranule;

    public SeekMapImpl2(long j) {
        boolean z = true;
        if (this.streamInfo != null) {
            z = false;
        }
        Checks.checkState(z);
        this.firstFrameOffset = j;
        // Starts 65536 past the first frame offset, so an offset of 1000 gives 66536.
        this.pendingSeekGranule = j + 65536;
    }

    @Override
    public void seekTo(long j) {
        long[] sampleNumbers = (long[]) ((SeekPointTable) this.seekTable).sampleNumbers;
        this.pendingSeekGranule = sampleNumbers[ClassTagHolder.floorIndex(sampleNumbers, j, true)];
    }

    @Override
    public long getNextSeek(ExtractorStream extractorInput) {
        long j = this.pendingSeekGranule;
        // A pending value of 100 returns -(100 + 2) = -102 and is cleared, so the next call
        // returns -1 until seekTo sets it again.
        if (j >= 0) {
            this.pendingSeekGranule = -1;
            j += 2;
            return -j;
        }
        return -1;
    }

    @Override
    public SeekMapping createSeekPoints() {
        boolean z = true;
        if (this.firstFrameOffset == -1) {
            z = false;
        }
        Checks.checkState(z);
        return new TableSeekMap((StreamInfo) this.streamInfo, this.firstFrameOffset);
    }

    public SeekMapImpl2() {
    }
}
