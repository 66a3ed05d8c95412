/*
 * Declares one operation that turns input bytes plus context bytes into output bytes and may throw
 * a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesTransform {
    byte[] transform(byte[] input, byte[] context) throws GeneralSecurityException;
}
