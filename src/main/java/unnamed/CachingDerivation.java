/*
 * Memoizes key derivation: deriveKey looks up a result by algorithm identifier and input block
 * content. Only on a miss does it call the subclass's computeKey, storing what it returns. The
 * backing HashMap is unsynchronized and the shown code never removes entries, so it grows with
 * each distinct input.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class CachingDerivation
        implements KeyDerivation {
    // Results are cached per algorithm and input
    private Map<CacheKey, byte[]> cache = new HashMap<>();

    @Override
    public byte[] deriveKey(KeyDerivationInfo info, byte[] encryptedKeyBlock) {
        CacheKey key = new CacheKey(info.getAlgorithmId(), encryptedKeyBlock);
        if (cache.containsKey(key)) {
            // A hit returns the very array stored earlier, not a copy, so every caller with that
            // input shares it.
            return (byte[]) cache.get(key);
        }

        byte[] key1 = computeKey(info, encryptedKeyBlock);

        cache.put(key, key1);

        return key1;
    }

    protected abstract byte[] computeKey(KeyDerivationInfo info, byte[] encryptedKeyBlock);

    static class CacheKey {
        final AlgorithmId identifier;
        final byte[] input;

        @Override
        public int hashCode() {
            // Hashing and equality go by array contents rather than identity, so two distinct
            // arrays with equal bytes map to the same entry.
            return this.identifier.hashCode() * 31 + ByteArrays.hashCode(this.input);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey otherKey = (CacheKey) other;

            return (this.identifier.equals(otherKey.identifier)) && (ByteArrays.areEqual(this.input, otherKey.input));
        }

        private CacheKey(AlgorithmId identifier, byte[] input) {
            this.identifier = identifier;
            this.input = input;
        }
    }
}
