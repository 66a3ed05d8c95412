/*
 * Declares two registry entries for SIV keys: one pairing SivParameters and SivKey with a
 * constructor, one naming the AES-GCM-SIV key type URL.
 */
package unnamed;

public final class AesGcmSivRegistration {
  public static final PrimitiveFactoryEntry aesGcmSivKeyTypeEntry =
      new PrimitiveFactoryEntry(
          SivParameters.class,
          SivKey.class,
          KeyFunctions.sivConstructor);

  static {
    // Static initializers run in text order, so this runs after the first entry is built and
    // before aesGcmSivTypeUrl.
    ProtoRegistry.ensureInitialized();
  }

  public static final KeyTypeEntry aesGcmSivTypeUrl =
      new KeyTypeEntry(3, SivKey.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
}
