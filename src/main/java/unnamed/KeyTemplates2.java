/*
 * Builds the shared key templates once, during class initialization. Each build runs in turn
 * inside a labelled block, and errors go to ActorAlignX.handleError. The static fields are
 * assigned only after the block, so a template that was not built stays null.
 */
package unnamed;

public final class KeyTemplates2 {
  public static final HmacKeyTemplate primaryTemplate;
  public static final HmacKeyTemplate secondaryTemplate;
  public static final KeyManagerTemplate streamingTemplate;

  static {
    HashAlgorithm sha512 = HashAlgorithm.SHA512;
    HashAlgorithm sha256 = HashAlgorithm.SHA256;
    TagVariant variant = TagVariant.DEFAULT;

    HmacKeyTemplate primary = null;
    HmacKeyTemplate secondary = null;
    KeyManagerTemplate streaming = null;

    // A failed build leaves that template and all later ones unset.
    templates: {
      try {
        // Primary template: key size 32, tag size 16, SHA-256.
        KeyTemplateBuilder builder = new KeyTemplateBuilder(2);
        builder.keySize(32);
        builder.tagSize(16);
        builder.variant = variant;
        builder.hashAlgorithm = sha256;
        primary = builder.build();
      }
      catch (Exception ex) {
        ActorAlignX.handleError(ex);
        break templates;
      }

      try {
        // Same settings with tag size 32; an exception here still skips every later template.
        KeyTemplateBuilder builder = new KeyTemplateBuilder(2);
        builder.keySize(32);
        builder.tagSize(32);
        builder.variant = variant;
        builder.hashAlgorithm = sha256;
        builder.build();
      }
      catch (Exception ex) {
        ActorAlignX.handleError(ex);
        break templates;
      }

      try {
        // Key size 64, tag size 32, SHA-512, with the same stop-on-failure rule.
        KeyTemplateBuilder builder = new KeyTemplateBuilder(2);
        builder.keySize(64);
        builder.tagSize(32);
        builder.variant = variant;
        builder.hashAlgorithm = sha512;
        builder.build();
      }
      catch (Exception ex) {
        ActorAlignX.handleError(ex);
        break templates;
      }

      try {
        // Secondary template: key size 64, tag size 64, SHA-512.
        KeyTemplateBuilder builder = new KeyTemplateBuilder(2);
        builder.keySize(64);
        builder.tagSize(64);
        builder.variant = variant;
        builder.hashAlgorithm = sha512;
        secondary = builder.build();
      }
      catch (Exception ex) {
        ActorAlignX.handleError(ex);
        break templates;
      }

      try {
        // The streaming template uses a different builder, with key size 32, tag size 16 and the
        // default cipher type.
        KeyBuilder builder = new KeyBuilder();
        builder.keySize(32);
        builder.tagSize(16);
        builder.cipherType = CipherType.DEFAULT;
        streaming = builder.build();
      }
      catch (Exception ex) {
        ActorAlignX.handleError(ex);
        break templates;
      }
    }

    // These assignments run even after a failure, so callers must handle null templates.
    primaryTemplate = primary;
    secondaryTemplate = secondary;
    streamingTemplate = streaming;
  }
}
