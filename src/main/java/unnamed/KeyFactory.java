/*
 * Creates fresh keys for two key types through two shared instances chosen by variant. Variant 0
 * builds an AES-GCM key from random bytes whose length matches the parameters' key size and
 * refuses 192-bit sizes. Every other variant generates an EC key pair on the parameters' curve,
 * then packages the public point together with the private scalar.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public final class KeyFactory implements KeysetDeriver {
   static {
      // The variant numbers fixed here select the branch in deriveKeyset: 0 takes the AES-GCM
      // path, and 1, like any other value, takes the EC path.
      KeyFactory aesGcm = new KeyFactory(0);
      AES_GCM = aesGcm;

      KeyFactory ec = new KeyFactory(1);
      EC = ec;

   }

   public KeyFactory(int mode) {
      this.variant = mode;
   }

   @Override
   public final GeneratedKey deriveKeyset(FeatureFlag params, Integer idRequirement) throws GeneralSecurityException {
      switch (this.variant) {
         case 0:
            AesGcmKey aesParams = (AesGcmKey) params;
            KeyTypeEntry entry = AesGcmRegistration.entry;
            AesGcmKeyFormat format = null;
            // keySize counts bytes, so 24 means a 192-bit key and is refused, while sizes such as
            // 16 or 32 go on to key generation.
            if (aesParams.keySize == 24) {
               ExceptionHelper.raise("192 bit AES GCM Parameters are not valid");
            } else {
               int ivLen = aesParams.keySize;
               AesGcmKeyBuilder builder = new AesGcmKeyBuilder();
               builder.parameters = aesParams;
               builder.idRequirement = idRequirement;
               // The key material length equals keySize; e.g. a keySize of 32 yields 32 random
               // bytes.
               builder.keyBytes = KeyMaterial.random(ivLen);
               format = builder.build();
            }

            return format;
         default:
            EcParams ecParams = (EcParams) params;
            KeyTypeEntry ecEntry = EcRegistration.entry;
            ECParameterSpec spec = ecParams.curve.spec;
            // The generator comes from the shared CryptoEngines lookup and is initialized with the
            // curve's parameter spec, so the generated pair lies on that curve.
            KeyPairGenerator generator = (KeyPairGenerator) CryptoEngines.keyPairGenerators.delegate.getInstance("EC");
            generator.initialize(spec);
            KeyPair pair = generator.generateKeyPair();
            ECPublicKey ecPublic = (ECPublicKey) pair.getPublic();
            ECPrivateKey ecPrivate = (ECPrivateKey) pair.getPrivate();
            ECPoint w = ecPublic.getW();
            EcPublicKeyBuilder builder = new EcPublicKeyBuilder();
            builder.parameters = ecParams;
            builder.idRequirement = idRequirement;
            builder.publicPoint = w;
            EcPublicKeyData publicKey = builder.build();
            // The public key and the private scalar S are paired here, and the result of finish is
            // what the caller receives.
            TaskContext keyContext = new TaskContext(7);
            keyContext.primary = publicKey;
            BigInteger s = ecPrivate.getS();
            keyContext.secondary = new BigIntegerHolder(s);
            return keyContext.finish();
      }
   }
   public final int variant;

   public static final KeyFactory AES_GCM;
   public static final KeyFactory EC;
}
