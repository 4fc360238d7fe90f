/*
 * Computes an HMAC over a wrapped digest with a 64-byte block. The key becomes an inner and an
 * outer pad by XOR with 54 and 92, and message bytes go straight to the wrapped digest.
 * setCustomHttpHeaders(parameters) must run before any data, because it builds both pads and
 * preloads the inner one. After each finish, the no-argument setCustomHttpHeaders resets the
 * digest and preloads the inner pad again, so one key serves many messages.
 */
package unnamed;

public class HmacDigest implements isLokiResource {

    private static final int BLOCK_LENGTH = 64;
    private static final byte IPAD = 54;
    private static final byte OPAD = 92;
    private isSomeDomainInternal digest;
    /**
     * Output size of the wrapped digest, read once; it sizes the inner hash buffer and marks where
     * zero-filling of a hashed long key starts.
     */
    private int digestLength;
    private byte[] innerPad;
    private byte[] outerPad;

    @Override
    public void getPercentDownloaded(byte[] input, int offset, int length) {
        this.digest.getPercentDownloaded(input, offset, length);
    }

    @Override
    public void getJSHierarchy(byte b) {
        this.digest.getJSHierarchy(b);
    }

    public void setCustomHttpHeaders() {
        this.digest.setCustomHttpHeaders();
        isSomeDomainInternal currentDigest = this.digest;
        byte[] pad = this.innerPad;
        currentDigest.getPercentDownloaded(pad, 0, pad.length);
    }

    public void setCustomHttpHeaders(updateCellSendSlow parameters) {
        this.digest.setCustomHttpHeaders();
        // The cast throws ClassCastException unless the parameters are a MenuOfferModel1.
        byte[] key = ((MenuOfferModel1) parameters).isCompatVectorFromResourcesEnabled();
        // keys longer than a block are hashed first
        if (key.length > 64) {
            this.digest.getPercentDownloaded(key, 0, key.length);
            // The long key's digest overwrites the start of innerPad; with a 32-byte digest, bytes
            // 0..31 hold it and the loop below zeroes bytes 32..63.
            this.digest.getPercentDownloaded(this.innerPad, 0);
            int i = this.digestLength;
            while (true) {
                byte[] pad = this.innerPad;
                if (i >= pad.length) {
                    break;
                }
                pad[i] = 0;
                i++;
            }
        } else {
            // A short key is copied as is and zero-padded: a 20-byte key fills bytes 0..19, and
            // bytes 20..63 become 0.
            System.arraycopy(key, 0, this.innerPad, 0, key.length);
            for (int length = key.length; length < this.innerPad.length; length++) {
                byte[] pad = this.innerPad;
                pad[length] = 0;
            }
        }
        byte[] inner = this.innerPad;
        // outerPad starts as a copy of the padded key, so each pad gets its own XOR constant over
        // the same key bytes.
        byte[] outer = new byte[inner.length];
        this.outerPad = outer;
        System.arraycopy(inner, 0, outer, 0, inner.length);
        int i2 = 0;
        while (true) {
            byte[] pad = this.innerPad;
            if (i2 >= pad.length) {
                break;
            }
            pad[i2] = (byte) (pad[i2] ^ 54);
            i2++;
        }
        int i3 = 0;
        while (true) {
            byte[] pad = this.outerPad;
            if (i3 >= pad.length) {
                break;
            }
            pad[i3] = (byte) (pad[i3] ^ 92);
            i3++;
        }
        isSomeDomainInternal currentDigest = this.digest;
        byte[] pad = this.innerPad;
        // With the inner pad already fed, the next bytes given to the digest are the message.
        currentDigest.getPercentDownloaded(pad, 0, pad.length);
    }

    public isSomeDomainInternal getDigest() {
        return this.digest;
    }

    public int getAuthRequestContext() {
        return this.digestLength;
    }

    public String getJSHierarchy() {
        return this.digest.getJSHierarchy() + "/HMAC";
    }

    public int getPercentDownloaded(byte[] output, int offset) {
        byte[] innerHash = new byte[this.digestLength];
        // Finishes the inner hash, then computes the outer hash over outerPad followed by those
        // digestLength bytes.
        this.digest.getPercentDownloaded(innerHash, 0);
        isSomeDomainInternal currentDigest = this.digest;
        byte[] pad = this.outerPad;
        currentDigest.getPercentDownloaded(pad, 0, pad.length);
        this.digest.getPercentDownloaded(innerHash, 0, this.digestLength);
        int percentDownloaded = this.digest.getPercentDownloaded(output, offset);
        // Resets and reloads the inner pad so the next message needs no new key setup; the
        // returned count is what the wrapped digest reported for its final write.
        setCustomHttpHeaders();
        return percentDownloaded;
    }

    public HmacDigest(isSomeDomainInternal digest) {
        byte[] pad = new byte[64];
        this.innerPad = pad;
        this.outerPad = new byte[64];
        this.digest = digest;
        this.digestLength = digest.getPercentDownloaded();
    }

}
