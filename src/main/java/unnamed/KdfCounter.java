package unnamed;

/**
 * Parameters for a key derivation function, with or without a counter.
 */
public final class KdfCounter implements KdfParameters {

    /**
     * All three arrays are copies taken in the constructor and are never null. Only getFixedData
     * copies again on the way out.
     */
    private final byte[] seed;
    private final byte[] nonce;
    private final byte[] fixedData;
    private final int    counterLength;
    private final boolean hasCounter;
    /**
     * Stored as counterLength when hasCounter is false, so getCounterLength returns -1 for
     * parameters without a counter.
     */
    private static final int NO_COUNTER = -1;


    public boolean hasCounter() {
        return hasCounter;
    }

    public int getCounterLength() {
        return counterLength;
    }

    public byte[] getSeed() {
        return seed;     // returned without copying
    }

    public byte[] getNonce() {
        return nonce; // returned without copying
    }

    public byte[] getFixedData() {
        return ByteArrays.copy(fixedData);
    }

    /**
     * Creates parameters without a counter.
     * @param k             seed
     * @param keySalt       nonce
     * @param bytesToDigest fixed input data
     */
    public static KdfCounter create(
            final byte[] k,
            final byte[] keySalt,
            final byte[] bytesToDigest) {
        return new KdfCounter(k, keySalt, bytesToDigest, KdfCounter.NO_COUNTER, false);
    }

    /**
     * Creates parameters with a counter.
     * @param k             seed
     * @param keySalt       nonce
     * @param bytesToDigest fixed input data
     * @param counterLength length of the counter: must be 8, 16, 24 or 32
     */
    public static KdfCounter createWithCounter(
                                        final byte[] k,
                                        final byte[] keySalt,
                                        final byte[] bytesToDigest,
                                        final int counterLength) {
        // Only these four lengths are accepted. An invalid length is rejected before any input
        // array is copied.
        if (counterLength != 8 && counterLength != 16 && counterLength != 24 && counterLength != 32) {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }
        return new KdfCounter(k, keySalt, bytesToDigest, counterLength, true);
    }

    private KdfCounter(
            final byte[] k,
            final byte[] keySalt,
            final byte[] bytesToDigest,
            final int counterLength,
            final boolean hasCounter) {
        // The seed is the only required input. A null nonce or null fixed data becomes an empty
        // array, so the getters never return null.
        if (k == null) {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }

        this.seed = ByteArrays.copy(k);
        if (bytesToDigest == null) {
            this.fixedData = new byte[0];
        }else {
            this.fixedData = ByteArrays.copy(bytesToDigest);
        }

        this.counterLength = counterLength;

        if (keySalt == null) {
            this.nonce = new byte[0];
        }else {
            this.nonce = ByteArrays.copy(keySalt);
        }
        this.hasCounter = hasCounter;
    }
}
