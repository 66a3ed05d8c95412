/*
 * Builds an Ed25519 signer object after validating a private key through the Conscrypt provider.
 * It requires that provider, FIPS compatibility and a key of exactly 32 bytes, then parses the key
 * with KeyFactory. The generated key and the public-key data read here are not stored in the
 * returned object.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public final class Ed25519SignJce implements KeyProvider {
    public static final byte[] EMPTY_BYTES = {};

    public static Ed25519SignJce create(KeyRequest keyRequest) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        Provider provider = SecurityProviders.conscrypt();
        if (provider == null) {
            throw new NoSuchProviderException("Ed25519SignJce requires the Conscrypt provider.");
        }
        byte[] privateKey = ((KeyBytes) keyRequest.keyMaterial.value).toByteArray();
        keyRequest.parameters.variant.check();
        ByteValue publicKeyData = keyRequest.parameters.keyData.value;
        Ed25519SignJce ed25519SignJce = new Ed25519SignJce();
        // The FIPS and length failures go through helpers; the return null after each runs only if
        // its helper returns.
        if (!FipsPolicy.isCompatible(1)) {
            StringBuilderHelper.fail("Can not use Ed25519 in FIPS-mode.");
            return null;
        }
        if (privateKey.length != 32) {
            RolloutParameterAdapter.throwIllegalArgument("Given private key's length is not 32");
            return null;
        }
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(ByteArrays.concat(EMPTY_BYTES, privateKey));
        // generatePrivate throws InvalidKeySpecException when the bytes do not parse, which create
        // declares to its caller.
        KeyFactory.getInstance("", provider).generatePrivate(pkcs8EncodedKeySpec);
        return ed25519SignJce;
    }
}
