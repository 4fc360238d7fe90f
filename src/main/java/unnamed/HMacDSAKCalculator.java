/*
 * Derives candidate integers strictly between zero and a bound from a secret and a message, with
 * no randomness, by repeatedly running a keyed-hash helper over two state arrays whose length
 * matches the helper's output. getAuthRequestContext(bound, secret, message) must run first: it
 * stores the bound, resets the first array to all 0x01 and the second to all 0x00, and mixes the
 * padded secret and reduced message into both. getJSHierarchy() then builds a candidate from
 * successive outputs, returning it if in range and otherwise stirring the state and retrying.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class HMacDSAKCalculator implements parseModule {
    /**
     * Exclusive lower bound of the accepted range, set to zero in the static block.
     */
    private static final BigInteger getPercentDownloaded;
    /**
     * First state array: filled with 0x01 on init and overwritten by each helper output, so its
     * length is the size of each chunk copied into a candidate.
     */
    private final byte[] isCompatVectorFromResourcesEnabled;
    /**
     * Second state array, passed to the helper as its key: zeroed on init, then replaced by helper
     * output whenever the key is refreshed.
     */
    private final byte[] setCustomHttpHeaders;
    /**
     * Exclusive upper bound from the last init call; it also sets how many leading bits of a
     * candidate are kept. It is null until init runs, so calling getJSHierarchy() first fails.
     */
    private BigInteger getJSHierarchy;
    /**
     * Keyed-hash helper shared by every step; its reported size sets the length of both state
     * arrays.
     */
    private final PointsHistoryRootPaging getAuthRequestContext;

    public HMacDSAKCalculator(isSomeDomainInternal internal) {
        this.getAuthRequestContext = new PointsHistoryRootPaging(internal);
        this.isCompatVectorFromResourcesEnabled = new byte[this.getAuthRequestContext.getAuthRequestContext()];
        this.setCustomHttpHeaders = new byte[this.getAuthRequestContext.getAuthRequestContext()];
    }

    @Override
    public BigInteger getJSHierarchy() {
        // Candidate byte length comes from the bound via baseUrl; the loop below joins outputs
        // until this many bytes are filled.
        int length = baseUrl.getPercentDownloaded(this.getJSHierarchy);
        byte[] candidateBytes = new byte[length];

        while(true) {
            int count;
            // Each round rehashes the first array into itself and appends up to its length; for a
            // 32-byte candidate and 20-byte output it copies 20 bytes, then 12.
            for(int offset = 0; offset < length; offset += count) {
                PointsHistoryRootPaging mac = this.getAuthRequestContext;
                byte[] state = this.isCompatVectorFromResourcesEnabled;
                mac.getPercentDownloaded(state, 0, state.length);
                this.getAuthRequestContext.getPercentDownloaded(this.isCompatVectorFromResourcesEnabled, 0);
                count = Math.min(length - offset, this.isCompatVectorFromResourcesEnabled.length);
                System.arraycopy(this.isCompatVectorFromResourcesEnabled, 0, candidateBytes, offset, count);
            }

            BigInteger candidate = this.getAuthRequestContext(candidateBytes);
            // Accepts only 0 < candidate < bound; zero, or a value at or above the bound, falls
            // through to the retry.
            if (candidate.compareTo(getPercentDownloaded) > 0 && candidate.compareTo(this.getJSHierarchy) < 0) {
                return candidate;
            }

            // Candidate out of range: update the state and try again.
            PointsHistoryRootPaging mac = this.getAuthRequestContext;
            byte[] state = this.isCompatVectorFromResourcesEnabled;
            mac.getPercentDownloaded(state, 0, state.length);
            // Re-keys with the hash of the first array followed by a 0x00 byte, then rehashes the
            // first array under the new key, so the next round draws different bytes.
            this.getAuthRequestContext.getJSHierarchy((byte)0);
            this.getAuthRequestContext.getPercentDownloaded(this.setCustomHttpHeaders, 0);
            this.getAuthRequestContext.setCustomHttpHeaders(new MenuOfferModel1(this.setCustomHttpHeaders));
            PointsHistoryRootPaging nextMac = this.getAuthRequestContext;
            byte[] nextState = this.isCompatVectorFromResourcesEnabled;
            nextMac.getPercentDownloaded(nextState, 0, nextState.length);
            this.getAuthRequestContext.getPercentDownloaded(this.isCompatVectorFromResourcesEnabled, 0);
        }
    }

    @Override
    public boolean isCompatVectorFromResourcesEnabled() {
        return true;
    }

    @Override
    public void getPercentDownloaded(BigInteger bound, SecureRandom random) {
        // Seeding from a random source is rejected; only the bound, secret and message init is
        // supported.
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public void getAuthRequestContext(BigInteger bound, BigInteger secret, byte[] message) {
        // The bound must be stored before the message is converted below, since that conversion
        // reads its bit length.
        this.getJSHierarchy = bound;
        // Resets both arrays so each init starts from the same state, whatever earlier calls left.
        shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(this.isCompatVectorFromResourcesEnabled, (byte)1);
        shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(this.setCustomHttpHeaders, (byte)0);
        int length = baseUrl.getPercentDownloaded(bound);
        byte[] secretBytes = new byte[length];
        byte[] source = baseUrl.getJSHierarchy(secret);
        // Right-aligns the secret's bytes in a zero-filled array of the fixed length.
        System.arraycopy(source, 0, secretBytes, length - source.length, source.length);
        byte[] messageBytes = new byte[length];
        // The secret parameter is reused to hold the message integer; it has at most the bound's
        // bit length, so it is below twice the bound and one subtraction reduces it, e.g. bound 11
        // (4 bits) turns message 13 into 2.
        secret = this.getAuthRequestContext(message);
        if (secret.compareTo(bound) >= 0) {
            secret = secret.subtract(bound);
        }

        source = baseUrl.getJSHierarchy(secret);
        System.arraycopy(source, 0, messageBytes, length - source.length, source.length);
        // First key derivation: key the helper with the zeroed array, then hash the first array, a
        // 0x00 byte, the secret and the message.
        this.getAuthRequestContext.setCustomHttpHeaders(new MenuOfferModel1(this.setCustomHttpHeaders));
        PointsHistoryRootPaging mac = this.getAuthRequestContext;
        byte[] state = this.isCompatVectorFromResourcesEnabled;
        mac.getPercentDownloaded(state, 0, state.length);
        this.getAuthRequestContext.getJSHierarchy((byte)0);
        this.getAuthRequestContext.getPercentDownloaded(secretBytes, 0, length);
        this.getAuthRequestContext.getPercentDownloaded(messageBytes, 0, length);
        // The hook runs after the message bytes and before the output is taken, so anything a
        // subclass feeds is mixed into the new key.
        this.getPercentDownloaded(this.getAuthRequestContext);
        this.getAuthRequestContext.getPercentDownloaded(this.setCustomHttpHeaders, 0);
        this.getAuthRequestContext.setCustomHttpHeaders(new MenuOfferModel1(this.setCustomHttpHeaders));
        mac = this.getAuthRequestContext;
        state = this.isCompatVectorFromResourcesEnabled;
        mac.getPercentDownloaded(state, 0, state.length);
        this.getAuthRequestContext.getPercentDownloaded(this.isCompatVectorFromResourcesEnabled, 0);
        // Second derivation repeats the same steps with separator 0x01 and no hook, then re-keys
        // and rehashes the first array, leaving the state ready for getJSHierarchy().
        mac = this.getAuthRequestContext;
        state = this.isCompatVectorFromResourcesEnabled;
        mac.getPercentDownloaded(state, 0, state.length);
        this.getAuthRequestContext.getJSHierarchy((byte)1);
        this.getAuthRequestContext.getPercentDownloaded(secretBytes, 0, length);
        this.getAuthRequestContext.getPercentDownloaded(messageBytes, 0, length);
        this.getAuthRequestContext.getPercentDownloaded(this.setCustomHttpHeaders, 0);
        this.getAuthRequestContext.setCustomHttpHeaders(new MenuOfferModel1(this.setCustomHttpHeaders));
        mac = this.getAuthRequestContext;
        state = this.isCompatVectorFromResourcesEnabled;
        mac.getPercentDownloaded(state, 0, state.length);
        this.getAuthRequestContext.getPercentDownloaded(this.isCompatVectorFromResourcesEnabled, 0);
    }

    /**
     * Empty by default; an override can feed extra bytes to the helper, but only during the first
     * key derivation.
     */
    protected void getPercentDownloaded(PointsHistoryRootPaging mac) {
    }

    /**
     * Reads the bytes as a non-negative integer and drops low bits beyond the bound's bit length;
     * 32 bytes with a 250-bit bound are shifted right by 6.
     */
    private BigInteger getAuthRequestContext(byte[] bytes) {
        BigInteger value = new BigInteger(1, bytes);
        return bytes.length * 8 > this.getJSHierarchy.bitLength() ? value.shiftRight(bytes.length * 8 - this.getJSHierarchy.bitLength()) : value;
    }

    static {
        getPercentDownloaded = BigInteger.valueOf(0L);
    }
}
