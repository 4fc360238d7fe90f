/*
 * Turns a 32-byte-or-longer nonce and a 16-bit chunk number into per-chunk state, either in a pair
 * of extendable-output digests or in a keystream cipher. A caller seeds first with writeNonceShort
 * or writeShort, then reads through writeHeaderBytes or writeBodyBytes. Each subclass keeps that
 * seeded state between the two calls, so the later write depends on the seeding call that came
 * before it.
 */
package unnamed;

/**
 * Writes header and body chunks; the chunk number is mixed into the nonce.
 */
abstract class ChunkWriter {

  final int headerSize;
  final int tagSize;

  ChunkWriter(int headerSize, int tagSize) {
    this.headerSize = headerSize;
    this.tagSize = tagSize;
  }

  abstract void writeHeaderBytes(byte[] sink, int offset, int size);

  abstract void writeNonceShort(byte[] nonce, short chunkNumber);

  abstract void writeBodyBytes(byte[] sink, int offset, int size);

  abstract void writeShort(byte[] nonce, short chunkNumber);

  static class MacChunkWriter extends ChunkWriter {

    private final XofDigest headerDigest;
    private final XofDigest bodyDigest;

    @Override
    void writeHeaderBytes(byte[] sink, int offset, int size) {
      headerDigest.output(sink, offset, size);
    }

    @Override
    void writeNonceShort(byte[] nonce, short chunkNumber) {
      writeWithMac(headerDigest, nonce, chunkNumber);
    }

    @Override
    void writeBodyBytes(byte[] sink, int offset, int size) {
      bodyDigest.output(sink, offset, size);
    }

    @Override
    void writeShort(byte[] nonce, short chunkNumber) {
      writeWithMac(bodyDigest, nonce, chunkNumber);
    }

    MacChunkWriter() {
      super(168, 136);
      // Header and body use separate digests, so output for one never disturbs the absorbed state
      // of the other.
      headerDigest = new XofDigest(128);
      bodyDigest = new XofDigest(256);
    }

    /**
     * Resets the digest and absorbs the nonce followed by the little-endian chunk number.
     */
    private void writeWithMac(XofDigest digest, byte[] nonce, short chunkNumber) {
      // Reset first so bytes absorbed for an earlier chunk do not carry over into this one.
      digest.reset();
      // Example: chunk number 0x0102 gives the array {0x02, 0x01}; the cast keeps the low byte and
      // the shift brings down the high one.
      byte[] unfinished = new byte[]{
        (byte) chunkNumber,
        (byte) (chunkNumber >> 8)
      };
      digest.update(nonce, 0, nonce.length);
      digest.update(unfinished, 0, unfinished.length);
    }
  }

  @Deprecated
  static class CipherChunkWriter extends ChunkWriter {

    private final KeystreamCipher cipher;

    @Override
    void writeHeaderBytes(byte[] sink, int offset, int size) {
      encryptChunk(sink, offset, size);
    }

    @Override
    void writeNonceShort(byte[] nonce, short chunkNumber) {
      writeNonce(nonce, chunkNumber);
    }

    @Override
    void writeBodyBytes(byte[] sink, int offset, int size) {
      encryptChunk(sink, offset, size);
    }

    @Override
    void writeShort(byte[] nonce, short chunkNumber) {
      writeNonce(nonce, chunkNumber);
    }

    CipherChunkWriter() {
      super(64, 64);
      cipher = KeystreamCiphers.wrap(CipherEngines.newEngine());
    }

    private void writeNonce(byte[] nonce, short chunkNumber) {
      // The chunk number goes little-endian into the first two bytes of a 12-byte nonce.
      byte[] newNonce = new byte[12];
      newNonce[0] = (byte) chunkNumber;
      newNonce[1] = (byte) (chunkNumber >> 8);
      // The key is the first 32 bytes of the nonce argument, which must hold at least that many;
      // the fresh 12-byte array is the cipher nonce, and its bytes after the first two stay zero.
      NonceParameters q = new NonceParameters(
          new KeyMaterial(nonce, 0, 32),
          newNonce);
      // Passing true initializes the cipher for encryption before any chunk is processed.
      cipher.init(true, q);
    }

    private void encryptChunk(byte[] buf, int off, int size) {
      byte[] ct = new byte[size];
      cipher.processBytes(ct, 0, size, buf, off);
    }
  }
}
