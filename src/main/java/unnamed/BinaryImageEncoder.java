/*
 * Encodes one crash-report binary image as four named fields through a FieldWriter; INSTANCE is
 * the shared encoder, and the FieldDescriptor keys are created once and reused for every call.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements Encoder {

  public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();

  public static final FieldDescriptor baseAddressKey = FieldDescriptor.of("baseAddress");
  public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
  public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
  public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

  @Override
  public final void encode(Object value, Object target) throws IOException {
    // Both casts throw ClassCastException when given any other type.
    CrashReport.Session.Event.Application.Execution.BinaryImage image = (CrashReport.Session.Event.Application.Execution.BinaryImage) value;
    FieldWriter writer = (FieldWriter) target;
    writer.writeLong(baseAddressKey, image.getBaseAddress());
    writer.writeLong(sizeKey, image.getSize());
    writer.writeObject(nameKey, image.getName());
    String uuid;
    uuid = image.getUuid();
    byte[] bytes;
    // The uuid string is written as bytes in CrashReport.CHARSET, and a null uuid is written as
    // null.
    bytes = uuid != null ? uuid.getBytes(CrashReport.CHARSET): null;
    writer.writeObject(uuidKey, bytes);
  }
}
