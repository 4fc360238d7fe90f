/*
 * Implements cipher feedback (CFB) mode over a block engine, turning each input byte into one
 * output byte. The engine only ever runs forward: at the start of each segment of blockSize bytes
 * it encrypts the register cfbV into cfbOutV, and that output is XORed with the data. The
 * ciphertext bytes of the segment are collected and shifted into the register to form the next
 * engine input. init must run first to load the IV and key the engine, and reset rewinds to the
 * IV. Both directions and all the block methods share the same per-byte path through
 * calculateByte.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public class FeedbackModeCipher extends ByteStreamCipherBase implements ModeCipher {
    private boolean encrypting;
    /**
     * Position inside the current segment, from 0 to blockSize - 1; zero means the next byte needs
     * a fresh engine output.
     */
    private int bufOff;
    private BlockCipherEngine cipher = null;
    /**
     * Engine output for the current register contents, used as the keystream for one segment.
     */
    private byte[] cfbOutV;
    /**
     * Shift register fed to the engine, as long as the engine's block, not the segment.
     */
    private byte[] cfbV;
    /**
     * Segment size in bytes, bitSize / 8, which can be smaller than the engine's block.
     */
    private int blockSize;
    /**
     * Ciphertext bytes of the current segment, waiting to be shifted into the register.
     */
    private byte[] feedbackBuf;
    private byte[] iv;

    @Override
    public void reset() {
        // Restores the register from the IV and drops any partial segment, so the next byte starts
        // a new segment.
        System.arraycopy(this.iv, 0, this.cfbV, 0, this.iv.length);
        ByteArrayUtil.fill(this.feedbackBuf, (byte) 0);
        this.bufOff = 0;
        this.cipher.reset();
    }

    @Override
    public int processBlock(byte[] input, int inOff, byte[] output, int outOff) throws DataLengthException, IllegalStateException {
        // Handles exactly one segment of blockSize bytes, not a full engine block.
        processBytes(input, inOff, this.blockSize, output, outOff);
        return this.blockSize;
    }

    public FeedbackModeCipher(BlockCipherEngine engine, int bitSize) {
        super(engine);
        // For a 16-byte engine, bitSize may be 8, 16, and so on up to 128; CFB8 gives a one-byte
        // segment, while 12 or 136 throw.
        if (bitSize <= engine.getBlockSize() * 8 && bitSize >= 8 && bitSize % 8 == 0) {
            this.cipher = engine;
            this.blockSize = bitSize / 8;
            this.iv = new byte[engine.getBlockSize()];
            this.cfbV = new byte[engine.getBlockSize()];
            this.cfbOutV = new byte[engine.getBlockSize()];
            this.feedbackBuf = new byte[this.blockSize];
            return;
        }
        throw new IllegalArgumentException("CFB" + bitSize + " not supported");
    }

    public static ModeCipher create(BlockCipherEngine engine, int bitSize) {
        return new FeedbackModeCipher(engine, bitSize);
    }

    @Override
    public void init(boolean forEncryption, CipherParameterSet params) throws IllegalArgumentException {
        this.encrypting = forEncryption;
        if (params instanceof IvParameterSet) {
            IvParameterSet ivParams = (IvParameterSet) params;
            byte[] ivBytes = ivParams.getIv();
            // a short IV is right-aligned and left-padded with zeros
            if (ivBytes.length < this.iv.length) {
                System.arraycopy(ivBytes, 0, this.iv, this.iv.length - ivBytes.length, ivBytes.length);
                for (int i = 0; i < this.iv.length - ivBytes.length; i++) {
                    this.iv[i] = (byte) 0;
                }
            } else {
                // An IV longer than the register is cut to its first iv.length bytes.
                System.arraycopy(ivBytes, 0, this.iv, 0, this.iv.length);
            }
            reset();
            if (ivParams.getParameters() != null) {
                this.cipher.init(true, ivParams.getParameters());
            }
        } else {
            reset();
            if (params != null) {
                this.cipher.init(true, params);
            }
        }
    }

    public byte[] getCfbV() {
        return ByteArrayUtil.copy(this.cfbV);
    }

    @Override
    protected byte calculateByte(byte b) throws DataLengthException, IllegalStateException {
        if (this.encrypting) {
            return encryptByte(b);
        }
        return decryptByte(b);
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public String getAlgorithmName() {
        // Reports the engine name with the segment size in bits, such as "/CFB8".
        return this.cipher.getAlgorithmName() + "/CFB" + (this.blockSize * 8);
    }

    private byte encryptByte(byte b) {
        if (this.bufOff == 0) {
            this.cipher.processBlock(this.cfbV, 0, this.cfbOutV, 0);
        }
        byte[] outBuf = this.cfbOutV;
        int offset = this.bufOff;
        b = (byte) (outBuf[offset] ^ b);
        byte[] feedback = this.feedbackBuf;
        this.bufOff = offset + 1;
        feedback[offset] = b;
        int next = this.bufOff;
        if (next == this.blockSize) {
            this.bufOff = 0;
            // A full segment shifts the register left by blockSize and appends the ciphertext; for
            // a 16-byte register in CFB8, bytes 1 to 15 move to 0 to 14 and the new byte goes to
            // 15.
            System.arraycopy(this.cfbV, this.blockSize, this.cfbV, 0, this.cfbV.length - this.blockSize);
            System.arraycopy(this.feedbackBuf, 0, this.cfbV, this.cfbV.length - this.blockSize, this.blockSize);
        }
        return b;
    }

    private byte decryptByte(byte b) {
        if (this.bufOff == 0) {
            this.cipher.processBlock(this.cfbV, 0, this.cfbOutV, 0);
        }
        byte[] feedback = this.feedbackBuf;
        int offset = this.bufOff;
        // The incoming byte is stored before the XOR, because the register must receive ciphertext
        // in both directions.
        feedback[offset] = b;
        byte[] outBuf = this.cfbOutV;
        this.bufOff = offset + 1;
        b = (byte) (outBuf[offset] ^ b);
        offset = this.bufOff;
        if (offset == this.blockSize) {
            this.bufOff = 0;
            System.arraycopy(this.cfbV, this.blockSize, this.cfbV, 0, this.cfbV.length - this.blockSize);
            System.arraycopy(this.feedbackBuf, 0, this.cfbV, this.cfbV.length - this.blockSize, this.blockSize);
        }
        return b;
    }

    /**
     * Works the same as encryptBlock; the direction comes from init, not from which method is
     * called.
     */
    public int decryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws DataLengthException, IllegalStateException {
        processBytes(input, inOff, this.blockSize, output, outOff);
        return this.blockSize;
    }

    public int encryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws DataLengthException, IllegalStateException {
        processBytes(input, inOff, this.blockSize, output, outOff);
        return this.blockSize;
    }
}
