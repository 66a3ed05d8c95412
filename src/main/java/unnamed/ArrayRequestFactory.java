/*
 * Builds a batch from a chunk of requests by adding one BatchItem per request to an array builder.
 * Every item gets the batch offset, its chunk position, its chunkIndices entry, the writer and the
 * ordering flag. All items share one BatchContext.
 */
package unnamed;

public final class ArrayRequestFactory implements BatchFactory {
    public final RecordWriter writer;
    public final RecordReader reader;
    public final boolean ordered;
    public final int[] offsets;
    
    public ArrayRequestFactory(RecordReader reader, RecordWriter writer, boolean ordered, int[] offsets) {
        this.reader = reader;
        this.writer = writer;
        this.ordered = ordered;
        this.offsets = offsets;
    }

    @Override
    public final Batch newBatch(int batchOffset, Requests chunk, int[] chunkIndices) {
        BatchContext context = new BatchContext(this.reader, this.writer);
        int requestOffset = this.offsets[batchOffset];

        ObjectArrayBuilder REQ = new ObjectArrayBuilder();

        // chunkIndices needs at least chunk.count entries. A chunk with count zero yields an empty
        // batch.
        for (int i = 0; i < chunk.count; i++) {
            REQ.add(new BatchItem(batchOffset, chunk, i, this.writer, chunkIndices[i], this.ordered, context));
        }

        return REQ.build();
    }
}
