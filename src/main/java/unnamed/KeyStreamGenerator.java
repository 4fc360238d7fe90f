/*
 * Derives key material from the inherited password, salt and iteration count using an HMAC built
 * around the given digest. expand computes enough MAC-sized blocks, each produced by iterate from
 * the salt and a big-endian block counter. generateKeyWithIv takes one expansion and describes the
 * key and a following IV region within it, and generateMacKey takes a separate expansion for a
 * single key. The seed buffer and the HMAC are instance fields shared by every call.
 */
package unnamed;

public class KeyStreamGenerator extends KeyDerivationGenerator {
    private byte[] seed;
    private MacEngine digest;

    public KeyStreamGenerator(DigestEngine digest) {
        this.digest = new HmacEngine(digest);
        this.seed = new byte[this.digest.getMacSize()];
    }

    @Override
    public CipherParams generateKeyWithIv(int keySizeInBits, int additionalSizeInBits) {
        int keySizeInBytes = keySizeInBits / 8;
        int additionalSizeInBytes = additionalSizeInBits / 8;
        // One expansion covers key and IV together: 256 plus 128 bits gives 48 bytes, which with a
        // 32-byte MAC is rounded up to two blocks, 64 bytes.
        byte[] iv = expand(keySizeInBytes + additionalSizeInBytes);

        // The key spans offset 0 up to keySizeInBytes of the array, and the IV region starts right
        // after it with the same array.
        return new KeyWithIvParams(new KeyParams(iv, 0, keySizeInBytes), iv, keySizeInBytes,
                                      additionalSizeInBytes);
    }

    @Override
    public CipherParams generateMacKey(int keyStreamLengthInBits) {
        int keyStreamLengthInBytes = keyStreamLengthInBits / 8;
        byte[] key = expand(keyStreamLengthInBytes);

        // expand rounds up to whole blocks, so a 20-byte request with a 32-byte MAC yields 32
        // bytes, of which only the range 0 to 20 is passed on.
        return new KeyParams(ByteArrays.copyOfRange(key, 0, keyStreamLengthInBytes),
                0, keyStreamLengthInBytes);
    }

    private byte[] expand(int size) {
        int digestSize = digest.getMacSize();
        // Ceiling division, for example 48 bytes over a 32-byte MAC gives n = 2.
        int n = (size + digestSize - 1) / digestSize;

        byte[] k = new byte[4];
        byte[] v = new byte[n * digestSize];
        int off = 0;

        KeyParams keyParameter = new KeyParams(password);
        digest.init(keyParameter);

        for (int i = 1; i <= n; i++) {
            // increment the 4-byte big-endian block counter
            for (int j = 3; ++k[j] == 0; j--) {}

            iterate(salt, iterationCount, k, v, off);
            off += digestSize;
        }

        return v;
    }

    private void iterate(byte[] prefix, int iterationCount,
                         byte[] c, byte[] output, int outOff) {
        if (iterationCount == 0) {
            throw new IllegalArgumentException("iteration count must be at least 1.");
        }

        // A null salt is skipped, so only the counter is MACed.
        if (prefix != null) {
            digest.update(prefix, 0, prefix.length);
        }

        digest.update(c, 0, c.length);
        digest.doFinal(seed, 0);

        // The first MAC is copied in; each later iteration MACs the previous result and XORs it
        // into the same block.
        System.arraycopy(seed, 0, output, outOff, seed.length);

        for (int count = 1; count < iterationCount; count++) {
            digest.update(seed, 0, seed.length);
            digest.doFinal(seed, 0);

            for (int j = 0; j != seed.length; j++) {
                output[outOff + j] ^= seed[j];
            }
        }
    }
}
