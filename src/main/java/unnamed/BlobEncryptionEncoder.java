/*
 * Writes a BlobPair into a FieldWriter as two named fields, the clear blob and then the encrypted
 * blob, using a singleton and descriptors built once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncryptionEncoder implements ValueEncoder {
    public static final BlobEncryptionEncoder INSTANCE = new BlobEncryptionEncoder();
    public static final FieldDescriptor CLEAR_BLOB_KEY;
    public static final FieldDescriptor ENCRYPTED_BLOB_KEY;

    /**
     * Both arguments are cast without a type check, so any other types throw ClassCastException.
     */
    @Override
    public final void encode(Object object, Object object2) throws IOException {
        BlobPair blobPair = (BlobPair) object;
        FieldWriter writer = (FieldWriter) object2;
        writer.writeObject(CLEAR_BLOB_KEY, blobPair.getClear());
        writer.writeObject(ENCRYPTED_BLOB_KEY, blobPair.getEncrypted());
    }

    static {
        CLEAR_BLOB_KEY = FieldDescriptor.of("clearBlob");
        ENCRYPTED_BLOB_KEY = FieldDescriptor.of("encryptedBlob");
    }
}
