/*
 * Contract for a key-type handler: it turns serialized bytes into a primitive or a new key, and
 * reports its key class and type name.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyManager {
    KeyPrimitive getPrimitive(ByteString2 byteString) throws GeneralSecurityException;

    Object newKey(ByteString2 byteString) throws GeneralSecurityException;

    Class getKeyClass();

    String getKeyType();
}
