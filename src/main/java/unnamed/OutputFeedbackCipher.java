/*
 * Implements output feedback mode on top of a block engine. The engine always encrypts a feedback
 * register, and its output is XORed with each input byte, so the same call both encrypts and
 * decrypts. init loads the IV into iv, reset copies iv into the working register v, and
 * calculateByte makes keystream one byte at a time, refilling after every blockSize bytes.
 * processBlock feeds blockSize bytes through the inherited byte path.
 */
package unnamed;

public class OutputFeedbackCipher extends ByteStreamBlockCipher {
    private final BlockEngine engine;
    private final int blockSize;
    private byte[] iv;
    private byte[] v;
    private byte[] out;
    private int pos;

    public OutputFeedbackCipher(final BlockEngine cipher, final int ibits) {
        super(cipher);
        this.pos = 0;
        this.engine = cipher;
        // Feedback size in bytes, so 64 bits gives 8; it can be smaller than the engine block.
        this.blockSize = ibits / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.v = new byte[cipher.getBlockSize()];
        this.out = new byte[cipher.getBlockSize()];
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public void reset() {
        // Starting again from iv makes the keystream repeat from its beginning.
        System.arraycopy(this.iv, 0, this.v, 0, this.iv.length);
        this.pos = 0;
        this.engine.reset();
    }

    @Override
    public void init(final boolean encrypting, final CipherParams params) {
        setup: {
            if (params instanceof IvCipherParams) {
                final IvCipherParams p = (IvCipherParams)params;
                final byte[] iv = p.getIv();
                if (iv.length < this.iv.length) {
                    // a short IV is right-aligned and zero-padded on the left
                    System.arraycopy(iv, 0, this.iv, this.iv.length - iv.length, iv.length);
                    for (int i = 0; i < this.iv.length - iv.length; ++i) {
                        this.iv[i] = 0;
                    }
                }
                else {
                    // An IV longer than the engine block is cut down to the engine block length.
                    System.arraycopy(iv, 0, this.iv, 0, this.iv.length);
                }
                this.reset();
                // With no key parameters the engine keeps its earlier setup, and only the IV
                // changes.
                if (p.getParameters() == null) {
                    break setup;
                }
                // The engine is set up to encrypt whatever the encrypting flag says, because OFB
                // only ever encrypts the register.
                this.engine.init(true, p.getParameters());
            }
            else {
                this.reset();
                if (params == null) {
                    break setup;
                }
                this.engine.init(true, params);
            }
        }
    }

    @Override
    public String getAlgorithmName() {
        return "" + this.engine.getAlgorithmName() + "/OFB" + this.blockSize * 8;
    }

    @Override
    public int processBlock(final byte[] in, final int inOff, final byte[] out, final int outOff) {
        this.processBytes(in, inOff, this.blockSize, out, outOff);
        return this.blockSize;
    }

    @Override
    protected byte calculateByte(byte in) {
        if (this.pos == 0) {
            // A new keystream block is made at the start of each group of blockSize bytes.
            this.engine.processBlock(this.v, 0, this.out, 0);
        }
        final byte rv = (byte)(this.out[this.pos++] ^ in);
        if (this.pos == this.blockSize) {
            // shift the feedback register and append the last output block
            this.pos = 0;
            // With a 16-byte engine and blockSize 8, bytes 8 to 15 of v move to 0 to 7, then the
            // first 8 bytes of out fill positions 8 to 15.
            System.arraycopy(this.v, this.blockSize, this.v, 0, this.v.length - this.blockSize);
            System.arraycopy(this.out, 0, this.v, this.v.length - this.blockSize, this.blockSize);
        }
        return rv;
    }
}
