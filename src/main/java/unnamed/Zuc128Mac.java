/*
 * Computes a 4-byte MAC from a ZUC keystream: for each set bit of the input, taken most
 * significant bit first, it XORs into the tag the 32 keystream bits that start at that bit's
 * position. A two-word ring buffer holds the current keystream word and the next one, and a new
 * word is loaded every four bytes. init must run before update, and doFinal writes the tag and
 * then resets to the same key.
 */
package unnamed;

/**
 * MAC built on the ZUC-128 keystream, producing a 4-byte tag.
 */
public final class Zuc128Mac implements MacFunction {

    private static final int TOP_BIT = 1 << 7;

    /**
     * Internal ZUC128 engine.
     */
    private final KeyStream keyStream = new KeyStream();
    /**
     * Window of keystream words.
     */
    private final int[] lfsr = new int[2];
    /**
     * Engine state saved after init, restored on reset.
     */
    private ZucEngine zuc;
    /**
     * Position of the current word in the keystream window.
     */
    private int readIndex;
    /**
     * 0..3 byte offset into the current keystream word.
     */
    private int step;
    private int mac;

    @Override
    public void update(final byte[] in, final int inOff, final int len) {
        for (int i = 0; i < len; ++i) {
            this.update(in[inOff + i]);
        }
    }

    @Override
    public void update(final byte b) {
        this.advance();
        int s = this.step;
        int byteBit = TOP_BIT;
        int bitOffset = 0;
        while (byteBit > 0) {
            if ((b & byteBit) != 0) {
                // This is the bit position within the current word; for example, bit 3 of the byte
                // at step 2 gives 19.
                this.accumulate(s * 8 + bitOffset);
            }
            byteBit >>= 1;
            ++bitOffset;
        }
    }

    @Override
    public void reset() {
        // zuc stays null until init has run, so before then only the tag and the window are
        // cleared.
        if (this.zuc != null) {
            this.keyStream.init(this.zuc);
        }
        this.initState();
    }

    @Override
    public void init(final CipherParams p ) {
        this.keyStream.setKey(true, p);
        this.zuc = (ZucEngine) this.keyStream.getParams();
        this.initState();
    }

    @Override
    public String getAlgorithmName() {
        return "Zuc128Mac";
    }

    @Override
    public int doFinal(final byte[] out, final int outOff) {
        // The tag also takes the keystream window at the byte position after the last input byte,
        // and then one further word.
        this.advance();
        this.mac ^= this.rotatedWord(this.step * 8);
        this.mac ^= this.rotatedWord();
        ZucEngine.writeWord(this.mac, out, outOff);
        this.reset();
        return this.getMacSize();
    }

    private void accumulate(final int dataBitOffset) {
        this.mac ^= this.rotatedWord(dataBitOffset);
    }

    private void advance() {
        // initState leaves step at 3, so the first byte wraps it to 0 and loads a new word.
        this.step = (this.step + 1) % 4;
        if (this.step == 0) {
            this.lfsr[this.readIndex] = this.keyStream.nextKeyWord();
            this.readIndex = (this.readIndex + 1) % this.lfsr.length;
        }
    }

    private void initState() {
        this.mac = 0;
        for (int i = 0; i < this.lfsr.length - 1; ++i) {
            this.lfsr[i] = this.keyStream.nextKeyWord();
        }
        this.readIndex = this.lfsr.length - 1;
        this.step = 3;
    }

    private int rotatedWord(final int bits) {
        // Taking next 32 bits, starting from the correct offset
        final int ls = this.lfsr[this.readIndex];
        // Zero is handled apart because Java masks shift counts, so a shift by 32 would return the
        // next word unchanged instead of zero.
        if (bits == 0) {
            return ls;
        } else {
            // low bits come from the top of the next word
            return ls << bits | this.lfsr[(this.readIndex + 1) % this.lfsr.length] >>> (32 - bits);
        }
    }

    private int rotatedWord() {
        // At step 0 the following word already sits in the other slot; otherwise a fresh word is
        // drawn from the engine.
        if (this.step == 0) {
            this.readIndex = (this.readIndex + 1) % this.lfsr.length;
            return this.lfsr[this.readIndex];
        } else {
            return this.keyStream.nextKeyWord();
        }
    }

    @Override
    public int getMacSize() {
        return 4;
    }

    static class KeyStream extends ZucEngine {
        int nextKeyWord() {
            return super.nextWord();
        }

        private KeyStream() {}
    }
}
