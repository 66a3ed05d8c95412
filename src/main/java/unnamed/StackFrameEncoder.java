/*
 * Singleton encoder that writes a crash-report stack frame through a FieldWriter as three fields,
 * name, code and address, keyed by the static FieldDescriptor constants declared below.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements Encoder {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // These casts throw ClassCastException for anything other than a Frame value and a
        // FieldWriter writer.
        CrashReport.Session.Event.Application.Execution.Frame frame = (CrashReport.Session.Event.Application.Execution.Frame) value;
        FieldWriter fw = (FieldWriter) writer;
        fw.writeObject(NAME_KEY, frame.getName());
        fw.writeObject(CODE_KEY, frame.getCode());
        // The address is written with writeLong, while name and code go through writeObject.
        fw.writeLong(ADDRESS_KEY, frame.getAddress());
    }

    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");
}
