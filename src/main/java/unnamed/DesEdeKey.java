/*
 * Checks DESede key bytes in 8-byte blocks with the inherited block test isWeakBlock, and rejects
 * a key at construction when any block passes that test. isWeakKey picks a two-block or
 * three-block comparison by the array's total length. The comparison helpers only report whether
 * blocks differ byte for byte. They do not call isWeakBlock.
 */
package unnamed;

public class DesEdeKey extends DesKey {
    public static final int KEY_LENGTH = 24;

    // Checks every 8-byte block from offset up to end.
    public static boolean anyBlockIn(byte[] key, int offset, int end) {
        // Blocks start at offset, offset + 8 and so on while below end, and the loop returns at
        // the first hit. A 24-byte key scanned from 0 tests blocks at 0, 8 and 16.
        while (offset < end) {
            if (isWeakBlock(key, offset)) {
                return true;
            }
            offset += 8;
        }
        return false;
    }

    public static boolean hasWeakBlock(byte[] key, int offset) {
        // The end passed is key.length minus offset, so from offset 0 the whole array is scanned.
        return anyBlockIn(key, offset, key.length - offset);
    }

    public static boolean isWeakKey(byte[] key, int offset) {
        // The branch depends on the whole array's length, not on offset. Exactly 16 bytes compares
        // two halves, and any other length compares three blocks.
        return key.length == 16 ? halvesDiffer(key, offset) : isWeak3Key(key, offset);
    }

    public static boolean isWeak3Key(byte[] key, int offset) {
        boolean firstSecondDiffer = false;
        boolean firstThirdDiffer = false;
        boolean secondThirdDiffer = false;

        // Reads bytes from offset up to offset + 23. Each flag turns true once any position
        // differs between its pair of blocks.
        for (int index = offset; index != offset + 8; ++index) {
            byte first = key[index];
            byte second = key[index + 8];
            byte third = key[index + 16];
            firstSecondDiffer |= first != second;
            firstThirdDiffer |= first != third;
            secondThirdDiffer |= second != third;
        }

        return firstSecondDiffer && firstThirdDiffer && secondThirdDiffer;
    }

    public static boolean halvesDiffer(byte[] key, int offset) {
        boolean differ = false;

        for (int index = offset; index != offset + 8; ++index) {
            differ |= key[index] != key[index + 8];
        }

        return differ;
    }

    public DesEdeKey(byte[] key) {
        super(key);
        // Runs after super(key), so DesKey's constructor handles the key before this check.
        if (hasWeakBlock(key, 0)) {
            throw new IllegalArgumentException("attempt to create weak DESede key");
        }
    }
}
