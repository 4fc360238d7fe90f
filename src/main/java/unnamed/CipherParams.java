package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * <p>
 * This class implements an {@link AlgorithmParameterSpec} to hold the required
 * information to perform symmetric encryption and decryption.
 * </p>
 * <p>
 * It provides the cipher&prime;s {@link #algorithm}, the authentication tag length,
 * the mode's {@link #parameterSpec}, the {@link #iv initialization vector} and which
 * {@link #keyHolder} to be used for the operation.
 * </p>
 */
public class CipherParams implements AlgorithmParameterSpec {

    /**
     * Name and mode used for the transformation, for example "AES/GCM/NoPadding"; it is stored as
     * given and never checked here.
     */
    private final String algorithm;
    private final int tagLength;
    private final AlgorithmParameterSpec parameterSpec;
    private final KeyHolder keyHolder;
    /**
     * The only non-final field, though nothing in this class reassigns it; the getter hands out
     * copies rather than this array.
     */
    private byte[] iv;

    /**
     * Returns the algorithm-specific cipher parameters to be used,
     * depending on the transformation
     *
     * @return the {@link AlgorithmParameterSpec}
     */
    public AlgorithmParameterSpec getParameterSpec() {
        return parameterSpec;
    }

    /** Returns a copy of the initialization vector to be used with the underlying {@link #keyHolder key}.
     *
     * @return the {@code Initialization Vector}
     */
    public byte[] getIv() {
        // Callers get their own array, so changing it leaves the stored IV untouched.
        return ByteArrayUtil.copy(iv);
    }

    public int getTagLength() {
        return tagLength;
    }

    /** Returns the algorithm to be used for the transformation.
     *
     * @return the transform name
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /** Returns the {@link KeyHolder key holder} to be used during the cipher's transformation.
     *
     * @return the {@link KeyHolder}
     */
    public KeyHolder getKeyHolder() {
        return keyHolder;
    }

    /**
     * Construct a new instance.
     *
     * @param algorithm the algorithm &amp; mode to be used for the transformation
     * @param tagLength the length of the authentication tag
     * @param parameterSpec the {@link AlgorithmParameterSpec} required for the cipher's
     *                      operation mode
     * @param keyHolder the cipher's key holder
     * @param iv the initialization vector
     */
    protected CipherParams(final String algorithm, final int tagLength,
                           final AlgorithmParameterSpec parameterSpec,
                           final KeyHolder keyHolder, final byte[] iv) {
        this.algorithm = algorithm;
        this.tagLength = tagLength;
        this.parameterSpec = parameterSpec;
        this.keyHolder = keyHolder;
        // The array reference is stored as passed. Every build() of one Builder passes that
        // builder's same array, so those instances share it.
        this.iv = iv;
    }

    /**
     * Builder for {@link CipherParams}.
     */
    public final static class Builder {
        /**
         * Stays null unless setParameterSpec is called; build() passes it on unchecked.
         */
        private AlgorithmParameterSpec parameterSpec;
        private final String algorithm;
        private final int tagLength;
        private KeyHolder keyHolder;
        private byte[] iv;

        /** Sets the required {@link AlgorithmParameterSpec} required for the provided transform.
         *
         * @param parameterSpec the {@link AlgorithmParameterSpec}
         * @return the builder itself
         */
        public Builder setParameterSpec(AlgorithmParameterSpec parameterSpec) {
            this.parameterSpec = parameterSpec;
            return this;
        }

        /** Clear any {@link KeyHolder} into this builder.
         *
         * @return the builder itself
         */
        public Builder clearKeyHolder() {
            // After this, build() yields params whose getKeyHolder() returns null until
            // setKeyHolder is called again.
            this.keyHolder = null;
            return this;
        }

        /**
         * Sets the {@link KeyHolder} to be used for performing the Cipher
         * {@code transformationType}.
         *
         * @param keyHolder the {@link KeyHolder}
         * @return the builder itself
         */
        public Builder setKeyHolder(KeyHolder keyHolder) {
            this.keyHolder = keyHolder;
            return this;
        }

        /**
         * Builds a new {@link CipherParams} from all the values booked into this
         * builder.
         *
         * @return the formed {@link CipherParams}
         */
        public CipherParams build() {
            // May be called repeatedly; each call creates a new instance from the builder's
            // current values.
            return new CipherParams(algorithm, tagLength, parameterSpec,
                    keyHolder, iv);
        }

        /**
         * Creates a new builder.
         *
         * @param algorithm     the algorithm &amp; mode to be used for the transformation
         * @param tagLength     the length of the authentication tag
         * @param iv an optional {@code Initialization Vector}; {@code null} is stored as an empty array
         */
        public Builder(final String algorithm, final int tagLength, final byte[] iv) {
            this.algorithm = algorithm;
            this.tagLength = tagLength;
            // Starts with a default key holder until another one is set
            this.keyHolder = new KeyHolder(KeyConstants.K,
                    new KeyHolder(KeyMaterial.DEFAULT));
            // Null becomes an empty array, so params built here never hold a null IV.
            this.iv = iv == null ? new byte[0] : ByteArrayUtil.copy(iv);
        }

        /**
         * Creates a new builder with a <b>No IV</b> for the
         * transformation operation.
         *
         * @param algorithm     the algorithm &amp; mode to be used for the transformation
         * @param tagLength     the length of the authentication tag
         */
        public Builder(final String algorithm, final int tagLength) {
            // "No IV" means an empty array, not null.
            this(algorithm, tagLength, null);
        }
    }
}
