package unnamed;

import java.security.PrivateKey;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * The recovered AES key is kept after decrypt so that getKey can return it.
 */
public class KemCcmDecryptor implements DataDecryptor {
    private final PrivateKey privateKey;
    private final byte[] wrapParams;
    private SecretKey secretKey = null;
    private final CryptoHelper crypto;

    /**
     * Builder for a decryptor that recovers an AES key with a KEM and decrypts the data with CCM.
     */
    public static class Builder {
        private final PrivateKey privateKey;
        private final byte[] wrapParams;

        private CryptoHelper crypto;

        /**
         * @param privateKey the key to use for doing the recovery.
         * @param wrapParams the encoded wrap parameters.
         */
        public Builder(PrivateKey privateKey, byte[] wrapParams) {
            this.privateKey = privateKey;
            this.wrapParams = ArrayUtil.copy(wrapParams);
        }

        /**
         * Set the JCA/JCE provider to use.
         *
         * @param provider the provider to do the work.
         * @return the builder we started with.
         */
        public Builder setProvider(Provider provider) {
            // The later of setProvider and setAlgorithm wins. If neither is called, crypto stays
            // null and decrypt throws.
            this.crypto = new ProviderCryptoHelper(provider);

            return this;
        }

        /**
         * @param algorithmName the name handed to the cipher helper.
         * @return the builder we started with.
         */
        public Builder setAlgorithm(String algorithmName) {
            this.crypto = new NamedCryptoHelper(algorithmName);

            return this;
        }

        public KemCcmDecryptor build() {
            return new KemCcmDecryptor(privateKey, wrapParams, crypto);
        }
    }

    public static Builder builder(PrivateKey privateKey, byte[] wrapParams) {
        return new Builder(privateKey, wrapParams);
    }

    @Override
    public byte[] getKey() {
        SecretKey secretKey = this.secretKey;
        // Throws until a decrypt call has unwrapped a key.
        if (secretKey == null) {
            throw new IllegalStateException("no secret key recovered");
        }
        return secretKey.getEncoded();
    }

    @Override
    public byte[] decrypt(byte[] encapKey, byte[] encIn, byte[] iv) {
        try {
            Cipher decKemCipher = crypto.getCipher("ETSIKEMwithSHA256");

            decKemCipher.init(Cipher.UNWRAP_MODE, privateKey, new KemParameterSpec(wrapParams));

            // Stored before data decryption, so it stays set even if the CCM step below fails.
            secretKey = (SecretKey)decKemCipher.unwrap(encapKey, "AES", Cipher.SECRET_KEY);

            //
            // data decryption
            //
            Cipher cipher = crypto.getCipher("CCM");

            cipher.init(Cipher.DECRYPT_MODE, secretKey, CcmParameters.create(iv, 128));

            return cipher.doFinal(encIn);
        } catch (Exception e) {
            // Every failure, including a null crypto helper, surfaces as an unchecked exception
            // that keeps the cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    KemCcmDecryptor(PrivateKey privateKey, byte[] wrapParams, CryptoHelper crypto) {
        this.privateKey = privateKey;
        this.crypto = crypto;
        this.wrapParams = wrapParams;
    }
}
