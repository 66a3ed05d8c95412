/*
 * Static registry of RSA PKCS#1 signature key metadata. It binds private key data to SignPrimitive
 * and public key data to VerifyPrimitive, each with its own factory, and adds type-info templates
 * with ids 4 and 5 and their type URLs.
 */
package unnamed;

public final class RsaSsaPkcs1Templates {
    public static final KeyPrimitiveBinding privateKeyParamsFormat;
    public static final PrivateKeyTypeInfo privateKeyTypeTemplate;
    public static final KeyPrimitiveBinding publicKeyParamsFormat;
    public static final PublicKeyTypeInfo publicKeyTypeTemplate;
    public static final SignatureVariant defaultVariant = SignatureVariant.DEFAULT;
    public static final int keyVersion = 2;

    static {
        SignerFactory signerFactory = SignerFactory.INSTANCE;
        KeyPrimitiveBinding privateBinding = new KeyPrimitiveBinding(RsaPkcs1PrivateKeyData.class, SignPrimitive.class, signerFactory);
        privateKeyParamsFormat = privateBinding;
        // The public side's factory is ParcelFieldWriter.VERIFIER_INSTANCE, playing the role
        // SignerFactory.INSTANCE plays for the private side.
        ParcelFieldWriter verifierFactory = ParcelFieldWriter.VERIFIER_INSTANCE;
        KeyPrimitiveBinding publicBinding = new KeyPrimitiveBinding(RsaPkcs1PublicKeyData.class, VerifyPrimitive.class, verifierFactory);
        publicKeyParamsFormat = publicBinding;
        RsaPrivateKeyProto.getDefaultInstance();
        privateKeyTypeTemplate = new PrivateKeyTypeInfo(4, SignPrimitive.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        RsaPublicKeyProto.getDefaultInstance();
        publicKeyTypeTemplate = new PublicKeyTypeInfo(5, VerifyPrimitive.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
    }
}
