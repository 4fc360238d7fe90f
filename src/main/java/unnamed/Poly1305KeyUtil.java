/*
 * Generates and validates 256-bit Poly1305 keys. init forces a 256-bit size regardless of the
 * requested one, generateKey clamps the random bytes, and checkKey rejects a key whose restricted
 * bytes have any forbidden bit set.
 */
package unnamed;

public class Poly1305KeyUtil extends KeyGeneratorBase {
    
    /**
     * -4 is 0xFC, which clears the two low bits.
     */
    private static final byte CLEAR_MASK = (byte) -4;
    /**
     * 15 is 0x0F, which keeps only the low four bits.
     */
    private static final byte CLAMP_MASK = (byte) 15;
    
    @Override
    public void init(KeyGenParameters params) {
        super.init(new KeyGenParameters(params.getRandom(), 256));
    }
    
    @Override
    public byte[] generateKey() {
        byte[] key = super.generateKey();
        clamp(key);
        return key;
    }
    
    // Clears the bits of the r portion that Poly1305 requires to be zero.
    public static void clamp(byte[] key) {
        if (key.length != 32) {
            throw new IllegalArgumentException("Poly1305 key must be 256 bits.");
        }
        // For example, 0xFF at index 3 becomes 0x0F, and 0xFF at index 4 becomes 0xFC.
        key[3] &= CLAMP_MASK;
        key[7] &= CLAMP_MASK;
        key[11] &= CLAMP_MASK;
        key[15] &= CLAMP_MASK;
        key[4] &= CLEAR_MASK;
        key[8] &= CLEAR_MASK;
        key[12] &= CLEAR_MASK;
    }
    
    private static void checkMask(byte b, byte mask) {
        // The byte is promoted to int, so ~mask also covers the sign-extended bits. For example,
        // 0x13 against 0x0F leaves 0x10 and fails, while 0xFC against 0xFC leaves 0 and passes.
        if ((b & ~mask) != 0) {
            throw new IllegalArgumentException("Invalid format for r portion of Poly1305 key.");
        }
    }
    
    /**
     * Accepts exactly the keys that clamp would leave unchanged.
     */
    public static void checkKey(byte[] key) {
        if (key.length != 32) {
            throw new IllegalArgumentException("Poly1305 key must be 256 bits.");
        }
        checkMask(key[3], CLAMP_MASK);
        checkMask(key[7], CLAMP_MASK);
        checkMask(key[11], CLAMP_MASK);
        checkMask(key[15], CLAMP_MASK);
        checkMask(key[4], CLEAR_MASK);
        checkMask(key[8], CLEAR_MASK);
        checkMask(key[12], CLEAR_MASK);
    }
}
