/*
 * Builds, once per class load, the shared EncoderRegistry that maps seven record and key types to
 * their encoder singletons. Each type is added to objectEncoders and removed from valueEncoders.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
   public static final EncoderRegistry registry;

   static {
      HashMap objectEncoders = new HashMap();
      HashMap valueEncoders = new HashMap();

      objectEncoders.put(TypeRegistry.class, TypeRegistryEncoder.INSTANCE);
      // Each removal keeps a class from being in both maps. valueEncoders starts empty and nothing
      // is ever added to it, so it stays empty.
      valueEncoders.remove(TypeRegistry.class);

      objectEncoders.put(RegistryKey.class, RegistryKeyEncoder.INSTANCE);
      valueEncoders.remove(RegistryKey.class);

      objectEncoders.put(ClientRecord.class, ClientRecordEncoder.INSTANCE);
      valueEncoders.remove(ClientRecord.class);

      objectEncoders.put(EventRecord.class, EventRecordEncoder.INSTANCE);
      valueEncoders.remove(EventRecord.class);

      objectEncoders.put(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
      valueEncoders.remove(DeviceRecord.class);

      objectEncoders.put(ConnectionRecord.class, ConnectionRecordEncoder.INSTANCE);
      valueEncoders.remove(ConnectionRecord.class);

      objectEncoders.put(ContextRecord.class, ContextRecordEncoder.INSTANCE);
      valueEncoders.remove(ContextRecord.class);

      // The registry gets copies, so the local maps are not shared with it.
      registry = new EncoderRegistry(new HashMap<>(objectEncoders), new HashMap<>(valueEncoders));
   }

   public abstract RegistryKey getKey();
}
