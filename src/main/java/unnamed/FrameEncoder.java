/*
 * Writes a crash-report stack frame as five named fields, pc, symbol, file, offset and importance,
 * into the FieldWriter passed as the second argument. The descriptors are built once in the static
 * block, and INSTANCE is the shared encoder. encode reads the descriptors only when called, so
 * creating INSTANCE before them is harmless.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements Encoder {
    public static final FieldDescriptor PC_KEY;
    public static final FrameEncoder INSTANCE;
    public static final FieldDescriptor IMPORTANCE_KEY;
    public static final FieldDescriptor SYMBOL_KEY;
    public static final FieldDescriptor OFFSET_KEY;
    public static final FieldDescriptor FILE_KEY;

    @Override
    public final void encode(Object frame, Object radioData) throws IOException {
        FieldDescriptor mFieldName = PC_KEY;
        FieldWriter mWriter = (FieldWriter) radioData;
        // Both arguments are cast without checks, so arguments of any other type throw
        // ClassCastException.
        CrashReport.Session.Event.Application.Execution.Thread.Frame mData = (CrashReport.Session.Event.Application.Execution.Thread.Frame) frame;
        mWriter.writeLong(mFieldName, mData.pc());
        mWriter.writeObject(SYMBOL_KEY, mData.symbol());
        mWriter.writeObject(FILE_KEY, mData.file());
        mWriter.writeLong(OFFSET_KEY, mData.offset());
        mWriter.writeInt(IMPORTANCE_KEY, mData.importance());
    }

    static {
        INSTANCE = new FrameEncoder();
        PC_KEY = FieldDescriptor.of("pc");
        SYMBOL_KEY = FieldDescriptor.of("symbol");
        FILE_KEY = FieldDescriptor.of("file");
        OFFSET_KEY = FieldDescriptor.of("offset");
        IMPORTANCE_KEY = FieldDescriptor.of("importance");
    }

}
