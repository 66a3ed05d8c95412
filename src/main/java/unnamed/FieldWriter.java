/*
 * Writes field values keyed by a FieldDescriptor, with boolean, int, double and long forms beside
 * a generic object form; each returns a FieldWriter so writes can be chained.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeObject(FieldDescriptor field, Object value) throws IOException;

    FieldWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

    FieldWriter writeInt(FieldDescriptor field, int value) throws IOException;

    FieldWriter writeDouble(FieldDescriptor field, double value) throws IOException;

    FieldWriter writeLong(FieldDescriptor field, long value) throws IOException;
}
