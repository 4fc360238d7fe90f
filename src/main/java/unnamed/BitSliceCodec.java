/*
 * Verifies hash chains over fixed-size blocks, driven by the digest of the input. decode hashes
 * the input, splits that digest into bitsPerSymbol-wide symbols and pushes each matching block of
 * encblocks forward until its chain reaches the maximum symbol value. It then does the same for
 * the checksum symbols. Finally it hashes all completed blocks into one digest. The one
 * DigestEngine does the input hash, every chain step and the final hash, so each update is paired
 * with a doFinal before the next use.
 */
package unnamed;

/**
 * Completes hash chains over fixed-size blocks; each chain length is taken from
 * the bits of the digest of the input.
 */
public class BitSliceCodec {

    /**
     * Symbol width w, in bits; decode picks its extraction branch from it (divides 8, below 8, or
     * 9 to 56).
     */
    private int bitsPerSymbol;
    private DigestEngine source;
    /**
     * Digest size read at construction; every block in encblocks and X is this many bytes.
     */
    private int blockSize;

    /**
     * Returns the smallest i of at least 1 with 2^i >= n; for n = 1025, v doubles up to 2048 and
     * the result is 11.
     */
    public int bitLength(int n) {
        int i = 1;
        int v = 2;
        while (v < n) {
            i++;
            v <<= 1;
        }
        return i;
    }

    /**
     * For a 32-byte digest and w = 4: bl = 64, bufLen = 1025, mlen = 11, k = 3, and the result is
     * 32 * 67 = 2144 bytes.
     */
    public int encodedLength() {
        int t = source.getDigestSize();
        int bl = (t * 8 + bitsPerSymbol - 1) / bitsPerSymbol;
        int bufLen = (bl << bitsPerSymbol) + 1;

        int mlen = bitLength(bufLen);
        int k = (mlen + bitsPerSymbol - 1) / bitsPerSymbol;
        return t * (k + bl);
    }

    /**
     * Completes the hash chain of every block in {@code encblocks} for the digest of
     * {@code buf} and returns the digest of all completed blocks, or {@code null}
     * when {@code encblocks} does not have the expected length.
     */
    public byte[] decode(byte[] buf, byte[] encblocks) {

        byte[] tmp;
        int t = blockSize;
        tmp = new byte[t];

        // tmp holds the input digest, and the first branch shifts its bytes in place as it
        // consumes them.
        source.update(buf, 0, buf.length);
        source.doFinal(tmp, 0);

        int bl = (t * 8 + bitsPerSymbol - 1) / bitsPerSymbol;
        int bufLen = (bl << bitsPerSymbol) + 1;

        int mlen = bitLength(bufLen);
        int k = (mlen + bitsPerSymbol - 1) / bitsPerSymbol;
        bufLen = t * (k + bl);

        // A wrong-length encblocks is rejected before any chain hashing.
        if (bufLen != encblocks.length) {
            return null;
        }

        byte[] X = new byte[bufLen];

        byte[] Y;

        int j=0;
        long Z = 0, uVal = 0;
        int m,xoff;
        int x;

        if (8 % bitsPerSymbol == 0) {
            // One at a time
            int bytesPerSample = 8 / bitsPerSymbol;
            m = (1 << bitsPerSymbol) - 1;

            for (int i = 0; i < t; i++) {
                for (int e = 0; e < bytesPerSample; e++) {
                    // Symbols are taken low bits first; a block with symbol x needs m - x more
                    // hashes to reach m.
                    uVal += x = (tmp[i] & m);

                    xoff = j * t;

                    xorBlock(encblocks, xoff, m - x, X, xoff);

                    tmp[i] >>>= bitsPerSymbol;
                    j++;
                }
            }
            // Checksum over all symbols, split into ceil(mlen / w) symbols, so j ends at bl + k.
            int oval = (bl << bitsPerSymbol) - (int) uVal;

            while (mlen > 0) {
                xoff = j * t;
                xorBlock(encblocks, xoff, m - (oval & m), X, xoff);
                oval >>>= bitsPerSymbol;
                j++;
                mlen -= bitsPerSymbol;
            }
        } else if (bitsPerSymbol < 8) {
            // numSamples at a time (aligned)
            int numSamples = t / bitsPerSymbol;
            m = (1 << bitsPerSymbol) - 1;

            int i = 0;
            // Each group of w bytes gives 8 * w bits, which is exactly 8 symbols; for t = 32 and w
            // = 3 that is 10 groups and 80 symbols.
            for (int s = 0; s < numSamples; s++) {
                Z = 0;
                for (int by = 0; by < bitsPerSymbol; by++) {
                    // reversing order
                    Z ^= ((long) (tmp[i] & 0xff)) << (by * 8);
                    i++;
                }

                for (int e = 0; e < 8; e++) {
                    uVal += x = (int) (Z & m);

                    xoff = j * t;

                    xorBlock(encblocks, xoff, m - x, X, xoff);
                    Z >>>= bitsPerSymbol;
                    j++;
                }
            }

            // Leftover bytes give ceil(bytes * 8 / w) symbols; for t = 32 and w = 3, 2 bytes give
            // 6, for 86 in all.
            numSamples = t % bitsPerSymbol;
            Z = 0;
            for (int by = 0; by < numSamples; by++) {
                // reversing order
                Z ^= ((long) (tmp[i] & 0xff)) << (by * 8);
                i++;
            }

            for (int e = 0; e < numSamples * 8; e += bitsPerSymbol) {
                uVal += x = (int) (Z & m);

                xoff = j * t;

                xorBlock(encblocks, xoff, m - x, X, xoff);
                Z >>>= bitsPerSymbol;
                j++;
            }

            int oval = (bl << bitsPerSymbol) - (int) uVal;

            while (mlen > 0) {
                xoff = j * t;
                xorBlock(encblocks, xoff, m - (oval & m), X, xoff);
                oval >>>= bitsPerSymbol;
                j++;
                mlen -= bitsPerSymbol;
            }
        } else if (bitsPerSymbol < 57) {
            // One at a time (contiguous)
            int lastBits = t * 8 - bitsPerSymbol;
            m = ((1 << bitsPerSymbol) - 1);

            Y = new byte[t];

            int i = 0;
            int by; // this variable is used for counting and indexing at the same time, its used in both inner and outer loops
            // Full symbols are read while bits i to i + w - 1 lie inside the digest; bytes are
            // joined little-endian starting at byte i / 8.
            while (i <= lastBits) {
                by = i / 8;
                Z = 0;
                for (int ii = 0; by < (i + bitsPerSymbol + 7) / 8; by++, ii++) {
                    // reversing order
                    Z ^= (long) ((tmp[by] & 0xff) << (ii * 8));
                }
                long modVal = (Z >>> (i % 8)) & m;

                uVal += modVal;

                xoff = j * t;
                System.arraycopy(encblocks, xoff, Y, 0, Y.length);

                // Hashes the copied block m - modVal times, as xorBlock does.
                while (modVal < m) {
                    source.update(Y, 0, t);
                    source.doFinal(Y, 0);
                    modVal++;
                }

                System.arraycopy(Y, 0, X, xoff, Y.length);
                j++;

                i += bitsPerSymbol;
            }

            by = i / 8;
            // Reads a final partial symbol; for t = 32 and w = 12 there are 21 full symbols, then
            // bits 252 to 255 form the 22nd.
            if (by < t) {
                Z = 0;
                for (int ii = 0; by < t; by++, ii++) {
                    // reversing order
                    Z ^= (long) ((tmp[by] & 0xff) << (ii * 8));
                }

                long modVal = (Z >>> (i % 8)) & m;

                uVal += modVal;
                xoff = j * t;
                System.arraycopy(encblocks, xoff, Y, 0, Y.length);

                while (modVal < m) {
                    source.update(Y, 0, t);
                    source.doFinal(Y, 0);
                    modVal++;
                }

                System.arraycopy(Y, 0, X, xoff, Y.length);
                j++;
            }

            int oval = (bl << bitsPerSymbol) - (int) uVal;

            while (mlen > 0) {
                long modVal = (long) (oval & m);
                xoff = j * t;
                System.arraycopy(encblocks, xoff, Y, 0, Y.length);

                while (modVal < m) {
                    source.update(Y, 0, t);
                    source.doFinal(Y, 0);
                    modVal++;
                }

                System.arraycopy(Y, 0, X, xoff, Y.length);

                oval >>>= bitsPerSymbol;
                j++;
                mlen -= bitsPerSymbol;
            }
        }

        // need to process t+k blocks
        source.update(X, 0, bufLen);

        // Result is the digest of the bl + k completed blocks joined in chain order.
        Y = new byte[t];
        source.doFinal(Y, 0);

        return Y;
    }

    /**
     * Writes to X at off the block hashed modVal times; for 3, one hash from blocks and then two
     * in place. A modVal below 1 copies the block unchanged.
     */
    private void xorBlock(byte[] blocks, int xoff, int modVal, byte[] X, int off) {
        if (modVal < 1) {
            //no need to generate
            System.arraycopy(blocks, xoff, X, off, blockSize);
        } else {
            source.update(blocks, xoff, blockSize);
            source.doFinal(X, off);
            // hash it (modVal - 1) more times
            while (--modVal > 0) {
                source.update(X, off, blockSize);
                source.doFinal(X, off);
            }
        }
    }

    /**
     * Block size comes from the generator, so encodedLength and decode agree on the same digest
     * size.
     */
    public BitSliceCodec(DigestEngine generator, int bitsPerSymbol) {
        this.bitsPerSymbol = bitsPerSymbol;
        this.source = generator;
        this.blockSize = generator.getDigestSize();
    }

}
