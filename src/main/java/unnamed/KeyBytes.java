/*
 * Builds a key array of KEY_BIT bytes from a KeySource, either by taking a prefix of its bytes or
 * by repeating them until the array is full.
 */
package unnamed;

public class KeyBytes {
    public static byte[] getKeyBytes(KeySource deprecatedVodKeyFunction, int KEY_BIT) {
        byte[] key = new byte[KEY_BIT];
        // The source is long enough when its bit length covers KEY_BIT bytes, e.g. 16 bytes need
        // 128 bits.
        if (KEY_BIT * 8 <= deprecatedVodKeyFunction.getBitLength()) {
            System.arraycopy(deprecatedVodKeyFunction.getBytes(), 0, key, 0, KEY_BIT);
        } else {
            // fill the key from repeated chunks of the source
            int length = deprecatedVodKeyFunction.getBitLength() / 8;
            // With a 48-bit source, length is 6, so for KEY_BIT 16 the chunks start at 0, 6 and
            // 12, and the last copy is cut to 4 bytes.
            for (int i = 0; i < KEY_BIT; i += length) {
                byte[] keyBytes = deprecatedVodKeyFunction.getBytes();
                if (keyBytes.length <= KEY_BIT - i) {
                    System.arraycopy(keyBytes, 0, key, i, keyBytes.length);
                } else {
                    System.arraycopy(keyBytes, 0, key, i, KEY_BIT - i);
                }
            }
        }
        return key;
    }
}
