/*
 * Computes a block-cipher MAC by buffering input one cipher block at a time, encrypting each
 * completed block through the CbcModeCipher wrapper into macBlock, and zero-filling or padding the
 * last partial block before its final encryption. The tag is the first macSize bytes of the last
 * encrypted block. Call init before any update, and doFinal clears the buffer afterwards for the
 * next message.
 */
package unnamed;

public class BufferedMac implements MacAlgorithm {
    private byte[] buf;
    private BlockCipherEngine engine;
    private int macSize;
    private byte[] macBlock;
    private int bufOff;
    private BlockPadding padding;

    public BufferedMac(BlockCipherEngine cipher, int macSizeBits, BlockPadding padding) {
        // The tag length is counted in whole bytes, so the bit count must divide by 8.
        if (macSizeBits % 8 != 0) {
            throw new IllegalArgumentException("MAC size must be multiple of 8");
        }

        this.engine = new CbcModeCipher(cipher);
        this.padding = padding;
        this.macSize = macSizeBits / 8;

        macBlock = new byte[cipher.getBlockSize()];

        buf = new byte[cipher.getBlockSize()];
        bufOff = 0;
    }

    public BufferedMac(BlockCipherEngine cipher, int macSizeBits) {
        this(cipher, macSizeBits, null);
    }

    @Override
    public void reset() {
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }

        this.bufOff = 0;

        this.engine.reset();
    }

    @Override
    public void update(byte[] params, int pos, int len) {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = engine.getBlockSize();

        // gapLen is how many bytes would fill the buffer, e.g. block size 16 and bufOff 10 give 6.
        int gapLen = blockSize - bufOff;

        // The strict comparison keeps a buffer that input exactly fills unencrypted, so doFinal
        // still sees the last block and can pad it.
        if (len > gapLen) {
            System.arraycopy(params, pos, buf, bufOff, gapLen);

            engine.processBlock(buf, 0, macBlock, 0);

            bufOff = 0;
            len -= gapLen;
            pos += gapLen;

            // Using `>` leaves the last full block in buf rather than encrypting it here, for the
            // same reason.
            while (len > blockSize) {
                engine.processBlock(params, pos, macBlock, 0);

                len -= blockSize;
                pos += blockSize;
            }
        }

        System.arraycopy(params, pos, buf, bufOff, len);

        bufOff += len;
    }

    @Override
    public void init(CipherParams params) {
        reset();
        engine.init(true, params);
    }

    @Override
    public void update(byte b) {
        // A full buffer is encrypted only when another byte arrives, keeping the final block for
        // doFinal.
        if (bufOff == buf.length) {
            engine.processBlock(buf, 0, macBlock, 0);
            bufOff = 0;
        }

        buf[bufOff++] = b;
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        int blockSize = engine.getBlockSize();
        if (padding == null) {
            // without padding the last block is filled with zeros
            while (bufOff < blockSize) {
                buf[bufOff] = 0;
                bufOff++;
            }
        } else {
            // With padding, a full buffer is encrypted first so the padding goes into a fresh
            // block.
            if (bufOff == blockSize) {
                engine.processBlock(buf, 0, macBlock, 0);
                bufOff = 0;
            }

            padding.addPadding(buf, bufOff);
        }

        engine.processBlock(buf, 0, macBlock, 0);

        System.arraycopy(macBlock, 0, out, outOff, macSize);

        reset();

        return macSize;
    }

    @Override
    public int getMacSize() {
        return macSize;
    }
}
