/*
 * Holds the settings for one key derivation, made through the nested Builder and read through
 * getters. Each byte array passes through ByteArrays.copy when set on the builder, when stored by
 * the constructor and when returned by a getter. The Builder starts from fixed defaults, each
 * setter returns the builder for chaining, and build hands the current values to the private
 * constructor. wipe on either class clears that object's stored arrays with ByteArrays.clear.
 */
package unnamed;

public class KeyDerivationParameters {

    private static final int STATE_ONE = 1;
    private final byte[] firstBytes;
    private final byte[] secondBytes;
    private final int rounds;
    private final int keySize;
    private final byte[] thirdBytes;
    private final int flags;
    private final CharConverter spec;
    private final int blockSize;
    private final int tagSize;
    private static final int DEFAULT_TAG_SIZE = 1;
    private static final int DEFAULT_BLOCK_SIZE = 12;
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_16 = 16;
    private static final int DEFAULT_ROUNDS = 19;
    public static final int OPTION_19 = 19;
    private static final int FLAGS_DEFAULT = 3;

    private KeyDerivationParameters(int tagSize,
                                      byte[] firstBytes,
                                      byte[] secondBytes,
                                      byte[] thirdBytes,
                                      int flags,
                                      int blockSize,
                                      int keySize,
                                      int rounds,
                                      CharConverter spec) {
        this.firstBytes = ByteArrays.copy(firstBytes);
        this.secondBytes = ByteArrays.copy(secondBytes);
        this.thirdBytes = ByteArrays.copy(thirdBytes);
        this.flags = flags;
        this.blockSize = blockSize;
        this.keySize = keySize;
        this.rounds = rounds;
        this.tagSize = tagSize;
        this.spec = spec;
    }

    public int rounds() {
        return rounds;
    }

    public int tagSize() {
        return tagSize;
    }

    public byte[] secondBytes() {
        return ByteArrays.copy(secondBytes);
    }

    public byte[] firstBytes() {
        return ByteArrays.copy(firstBytes);
    }

    public int blockSize() {
        return blockSize;
    }

    public int keySize() {
        return keySize;
    }

    public int flags() {
        return flags;
    }

    public CharConverter spec() {
        return spec;
    }

    public byte[] thirdBytes() {
        return ByteArrays.copy(thirdBytes);
    }

    /**
     * Only the three stored arrays are cleared; the int settings and spec keep their values.
     */
    public void wipe() {
        ByteArrays.clear(firstBytes);
        ByteArrays.clear(secondBytes);
        ByteArrays.clear(thirdBytes);
    }

    public static class Builder {
        private final int tagSize;
        private byte[] firstBytes;
        private byte[] secondBytes;
        private byte[] thirdBytes;
        private int flags;
        private int blockSize;
        private int keySize;
        private int rounds;
        /**
         * The default converter is Bouncy Castle's UTF-8 password converter.
         */
        private CharConverter spec = org.bouncycastle.crypto.PasswordConverter.UTF8;


        public Builder() {
            this(STATE_ONE);
        }

        /**
         * tagSize is fixed here and has no setter, so it can only be chosen through this
         * constructor.
         */
        public Builder(int tagSize) {
            this.tagSize = tagSize;
            // keySize starts at the value of DEFAULT_TAG_SIZE, which is 1.
            this.keySize = DEFAULT_TAG_SIZE;
            // 1 << 12 gives a default block size of 4096.
            this.blockSize = 1 << DEFAULT_BLOCK_SIZE;
            this.flags = FLAGS_DEFAULT;
            this.rounds = DEFAULT_ROUNDS;
        }

        public Builder setRounds(int rounds) {
            this.rounds = rounds;

            return this;
        }

        public Builder setSecondBytes(byte[] secondBytes) {
            this.secondBytes = ByteArrays.copy(secondBytes);

            return this;
        }

        public Builder setFirstBytes(byte[] firstBytes) {
            this.firstBytes = ByteArrays.copy(firstBytes);

            return this;
        }

        public Builder setKeySize(int keySize) {
            this.keySize = keySize;

            return this;
        }

        // Sets the block size as a power of two.
        public Builder setBlockSizeBit(int factor) {
            // Example: factor 10 gives 1024. Java uses only the low five bits of the shift count,
            // so factor 31 gives Integer.MIN_VALUE and factor 32 gives 1.
            this.blockSize = 1 << factor;

            return this;
        }

        /**
         * Takes the size as given, unlike setBlockSizeBit, which takes an exponent.
         */
        public Builder setBlockSize(int blockSize) {
            this.blockSize = blockSize;

            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;

            return this;
        }

        public Builder setSpec(CharConverter spec) {
            this.spec = spec;

            return this;
        }

        public Builder setThirdBytes(byte[] thirdBytes) {
            this.thirdBytes = ByteArrays.copy(thirdBytes);

            return this;
        }

        /**
         * Settings never changed keep the constructor defaults, and byte arrays never set are
         * passed on as null.
         */
        public KeyDerivationParameters build() {
            return new KeyDerivationParameters(tagSize,
                                                 firstBytes,
                                                 secondBytes,
                                                 thirdBytes,
                                                 flags,
                                                 blockSize,
                                                 keySize,
                                                 rounds,
                                                 spec);
        }

        /**
         * Touches only the builder's own arrays; calling it before build would hand the cleared
         * arrays to the new object.
         */
        public void wipe() {
            ByteArrays.clear(firstBytes);
            ByteArrays.clear(secondBytes);
            ByteArrays.clear(thirdBytes);
        }
    }
}
