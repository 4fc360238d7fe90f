/*
 * Implements SHA-512 on top of a 64-bit-word digest base that buffers input and completes it in
 * finish. doFinal writes the eight chaining words as a 64-byte digest and then resets for reuse.
 * getEncoded serializes the state, and the byte-array constructor restores it. Every constructor
 * checks the parameters against CryptoConstraints.
 */
package unnamed;

/**
 * SHA-512 message digest.
 */
public class Sha512Hasher
    extends LongDigestBase {
    private static final int DIGEST_LENGTH= 64;

    @Override
    public void copyFrom(CopyableState another) {
        // Throws ClassCastException when another is not a Sha512Hasher.
        copyState((Sha512Hasher) another);
    }

    @Override
    public void reset() {
        super.reset();

        // Starting chaining values for a fresh hash; they are reloaded after every doFinal.
        h0= 0x6A09E667F3BCC908L;
        h1= 0xBB67AE8584CAA73BL;
        h2= 0x3C6EF372FE94F82BL;
        h3= 0xA54FF53A5F1D36F1L;
        h4= 0x510E527FADE682D1L;
        h5= 0x9B05688C2B3E6C1FL;
        h6= 0x1F83D9ABFB41BD6BL;
        h7= 0x5BE0CD19137E2179L;
    }

    @Override
    public byte[] getEncoded() {
        int stateSize= getEncodedStateSize();
        // The one byte past the base state leaves room for the purpose ordinal, which the
        // byte-array constructor reads back.
        byte[] res= new byte[stateSize + 1];

        super.writeTo(res);

        // the last byte carries the purpose ordinal
        res[res.length - 1]= (byte) purpose.ordinal();

        return res;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // out must have 64 bytes free from outOff; the eight words go at offsets 0, 8, and so on
        // up to 56.
        finish();

        BytePacker.longToBytes(h0, out, outOff);
        BytePacker.longToBytes(h1, out, outOff + 8);
        BytePacker.longToBytes(h2, out, outOff + 16);
        BytePacker.longToBytes(h3, out, outOff + 24);
        BytePacker.longToBytes(h4, out, outOff + 32);
        BytePacker.longToBytes(h5, out, outOff + 40);
        BytePacker.longToBytes(h6, out, outOff + 48);
        BytePacker.longToBytes(h7, out, outOff + 56);

        // Resetting readies the same instance for a new message.
        reset();

        return DIGEST_LENGTH;
    }

    @Override
    protected CryptoProperties getParameters() {
        return DigestPropertiesFactory.create(this, 256,
            purpose);
    }

    @Override
    public CopyableState copy() {
        return new Sha512Hasher(this);
    }

    public Sha512Hasher(byte[] encodedState) {
        // Takes the purpose from the trailing byte before restoring the rest of the state,
        // mirroring the layout written by getEncoded.
        super(org.bouncycastle.crypto.CryptoServicePurpose.values()[encodedState[encodedState.length - 1]]);
        restoreState(encodedState);
        CryptoConstraints.check(getParameters());
    }

    public Sha512Hasher(Sha512Hasher other) {
        super(other);
        CryptoConstraints.check(getParameters());
    }

    public Sha512Hasher(org.bouncycastle.crypto.CryptoServicePurpose purpose) {
        super(purpose);
        CryptoConstraints.check(getParameters());
        reset();
    }

    public Sha512Hasher() {
        this(org.bouncycastle.crypto.CryptoServicePurpose.ANY);
    }

    @Override
    public int getByteLength() {
        // 128 bytes, the SHA-512 block size.
        return 128;
    }
}
