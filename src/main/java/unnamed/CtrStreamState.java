/*
 * Stream cipher that runs a block cipher in a feedback mode as wide as the full block, and
 * replaces its key every 1024 bytes. Each byte, whether it comes through processBytes or
 * processBlock, passes through calculateByte. That method counts bytes and, at each multiple of
 * 1024, derives a new key from the fixed SEED, advances the IV and re-initialises the mode with
 * both. init must run before any byte is processed, since it sets the key and direction that the
 * rekey step reuses.
 */
package unnamed;

public class CtrStreamState extends StreamCipherBase {
    private static final byte[] SEED = {105, 0, 114, 34, 100, -55, 4, 35, -115, 58, -37, -106, 70, -23, 42, -60, 24, -2, -84, -108, 0, -19, 7, 18, -64, -122, -36, -62, -17, 76, -87, 43};
    private final FeedbackModeCipher engine;
    private KeyParams key;
    private boolean encrypt;
    /**
     * Counts bytes, not blocks, since calculateByte increments it once per byte.
     */
    private long blockCount = 0L;

    @Override
    public int getBlockSize() {
        return this.engine.getBlockSize();
    }

    @Override
    protected byte calculateByte(byte b) {
        // Every 1024 bytes the key is re-derived by encrypting SEED with the current key
        if (this.blockCount > 0L && this.blockCount % 1024L == 0L) {
            BlockCipherEngine cipher = this.engine.getUnderlyingCipher();
            cipher.init(false, this.key);
            byte[] key = new byte[32];
            byte[] seed = SEED;
            // SEED is fed as four blocks at offsets 0, 8, 16 and 24, filling the 32-byte key.
            cipher.processBlock(seed, 0, key, 0);
            cipher.processBlock(seed, 8, key, 8);
            cipher.processBlock(seed, 16, key, 16);
            cipher.processBlock(seed, 24, key, 24);
            this.key = new KeyParams(key);
            cipher.init(true, this.key);
            byte[] iv = this.engine.getCurrentIv();
            // The current IV is encrypted in place under the new key to give the next IV.
            cipher.processBlock(iv, 0, iv, 0);
            this.engine.init(this.encrypt, new IvParams(this.key, iv));
        }

        ++this.blockCount;

        return this.engine.calculateByte(b);
    }

    @Override
    public void reset() {
        this.blockCount = 0L;
        this.engine.reset();
    }

    public CtrStreamState(BlockCipherEngine cipher) {
        super(cipher);
        this.engine = new FeedbackModeCipher(cipher, cipher.getBlockSize() * 8);
    }

    @Override
    public void init(boolean encrypting, CipherParams params) {
        this.blockCount = 0L;
        this.engine.init(encrypting, params);
        this.encrypt = encrypting;
        if (params instanceof IvParams) {
            IvParams ivParam = (IvParams)params;
            params = ivParam.getParameters();
        }

        if (params instanceof NestedParams) {
            NestedParams nestedParams = (NestedParams)params;
            params = nestedParams.getParameters();
        }

        if (params instanceof ParamsWrapper) {
            ParamsWrapper keyParameter = (ParamsWrapper)params;
            params = keyParameter.getParameters();
        }

        // Unwrapping stops at KeyParams; any other innermost type throws ClassCastException here.
        this.key = (KeyParams) params;
    }

    @Override
    public String getAlgorithmName() {
        String lib = this.engine.getAlgorithmName();
        return lib.substring(0, lib.indexOf(47)) + "/G" + lib.substring(lib.indexOf(47) + 1);
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        this.processBytes(in, inOff, this.engine.getBlockSize(), out, outOff);
        return this.engine.getBlockSize();
    }
}
