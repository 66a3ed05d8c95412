/*
 * ObjectConsumer that passes a fixed schema, field number and offset to each FieldSink it
 * receives, so one write can be applied to many sinks.
 */
package unnamed;

public final class FieldWriter2 implements ObjectConsumer {
    public final FieldSchema schema;
    public final int fieldNumber;
    public final long offset;

    public FieldWriter2(FieldSchema schema, int fieldNumber, long offset, long extra) {
        this.schema = schema;
        this.fieldNumber = fieldNumber;
        this.offset = offset;
    }

    /**
     * Any object that is not a FieldSink causes a ClassCastException.
     */
    @Override
    public final void accept(Object object) {
        ((FieldSink) object).writeField(
                this.schema,
                this.fieldNumber,
                this.offset
        );
    }
}
