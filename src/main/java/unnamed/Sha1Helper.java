/*
 * Computes a SHA-1 fingerprint of an object's DER encoding. digest feeds the encoded bytes to
 * Sha1Digest.update, and doFinal then pads, compresses, writes 20 bytes and resets. BlockDigest
 * packs bytes into 4-byte words and hands each finished word to processBlock(byte[], int).
 * Sha1Digest stacks 16 words in w and compresses the block when it is full, with finish adding
 * padding and the bit length. The state shared across calls is the partial word and byte count in
 * BlockDigest, and the word array w, its fill index xOff and chaining values h0 to h4 in
 * Sha1Digest.
 */
package unnamed;

import java.io.IOException;

class Sha1Helper {
    /**
     * 使用SHA1生成摘要
     */
    static byte[] digest(Encodable encodable) {
        Sha1Digest sha1Digest = new Sha1Digest();
        byte[] fingerprint = new byte[sha1Digest.getDigestSize()];
        byte[] encoded = null;
        try {
            // 使用DER编码数据
            encoded = encodable.getEncoded("DER");
        } catch (IOException e) {
            // An encoding failure yields a zero-length array instead of a 20-byte fingerprint.
            return new byte[0];
        }
        sha1Digest.update(encoded, 0, encoded.length);
        // doFinal fills all 20 bytes of fingerprint, which was sized from getDigestSize, and
        // leaves the digest reset.
        sha1Digest.doFinal(fingerprint, 0);
        return fingerprint;
    }

    /**
     * Keeps a 4-byte word buffer and a running byte count; subclasses receive one whole word per
     * processBlock(byte[], int) call, then processLength and processBlock() when finish runs.
     */
    abstract static class BlockDigest {
        private byte[] xBuf;
        private int xBufOff;

        private long byteCount;

        private static final int BYTE_LENGTH = 64;

        protected BlockDigest()
        {
            xBuf = new byte[4];
            xBufOff = 0;
        }

        /**
         * Allocates a buffer of the same size, then copyIn takes over the partial word, its offset
         * and the byte count so the copy can continue on its own.
         */
        protected BlockDigest(BlockDigest t) {
            this.xBuf = new byte[t.xBuf.length];

            copyIn(t);
        }

        protected void copyIn(BlockDigest t)
        {
            System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);

            xBufOff = t.xBufOff;
            byteCount = t.byteCount;
        }

        public void update(
                byte in)
        {
            // When the fourth byte lands, the word is passed on and the offset wraps to zero.
            xBuf[xBufOff++] = in;

            if (xBufOff == xBuf.length)
            {
                processBlock(xBuf, 0);
                xBufOff = 0;
            }

            byteCount++;
        }

        /**
         * Works in three phases: complete a partial word byte by byte, pass whole words straight
         * from the caller's array, then buffer the tail. Example: with xBufOff 2 and len 11, two
         * bytes finish the word, eight bytes go out as two words and one byte is buffered.
         */
        public void update(
                byte[] in,
                int inOff,
                int len)
        {
            //
            // fill the current word
            //
            while ((xBufOff != 0) && (len > 0))
            {
                update(in[inOff]);

                inOff++;
                len--;
            }

            //
            // process whole words.
            //
            while (len > xBuf.length)
            {
                processBlock(in, inOff);

                inOff += xBuf.length;
                len -= xBuf.length;
                // These words bypass update(byte), so the count must be raised here or the encoded
                // length would be short.
                byteCount += xBuf.length;
            }

            //
            // load in the remainder.
            //
            while (len > 0)
            {
                update(in[inOff]);

                inOff++;
                len--;
            }
        }

        public void finish()
        {
            // The length is taken before padding, so it counts only message bytes; 5 bytes give 40
            // bits.
            long    bitLength = (byteCount << 3);

            //
            // add the pad bytes.
            //
            update((byte)128);

            // Zeros fill up to the next word boundary. With 5 message bytes, 0x80 is the sixth
            // byte and two zeros complete the second word.
            while (xBufOff != 0)
            {
                update((byte)0);
            }

            processLength(bitLength);

            // Compresses the last block. Words that nothing wrote are zero because processBlock()
            // clears w[0..15] after each block.
            processBlock();
        }

        public void reset()
        {
            byteCount = 0;

            xBufOff = 0;
            for ( int i = 0; i < xBuf.length; i++ )
            {
                xBuf[i] = 0;
            }
        }

        protected abstract void processBlock(byte[] in, int inOff);

        /**
         * process length bits.
         *
         * @param bitLength the length of the message in bits before padding.
         */
        protected abstract void processLength(long bitLength);

        /**
         * process the contents of the buffer updating the digest.
         */
        protected abstract void processBlock();
    }

    static class Sha1Digest
            extends BlockDigest
    {
        private static final int DIGEST_LENGTH = 20;

        /**
         * Chaining values, seeded in reset and added into after every block; their final values
         * are the digest.
         */
        private int h0, h1, h2, h3, h4; // IV's

        /**
         * Slots 0 to 15 take input words and 16 to 79 are derived in processBlock(); xOff is the
         * next free input slot.
         */
        private int[] w = new int[80];
        private int xOff;

        private static final int ROUND_CONSTANT_1 = 0x5a827999, ROUND_CONSTANT_2 = 0x6ed9eba1, ROUND_CONSTANT_3 = 0x8f1bbcdc, ROUND_CONSTANT_4 = 0xca62c1d6;

        public Sha1Digest()
        {
            reset();
        }

        public void reset()
        {
            super.reset();

            h0 = 0x67452301;
            h1 = 0xefcdab89;
            h2 = 0x98badcfe;
            h3 = 0x10325476;
            h4 = 0xc3d2e1f0;

            xOff = 0;
            for ( int i = 0; i != w.length; i++ )
            {
                w[i] = 0;
            }
        }

        private int parity(int x, int y, int z) {
            return x ^ y ^ z;
        }

        private int majority(int x, int y, int z) {
            return x & y | x & z | y & z;
        }

        private int choose(int x, int y, int z) {
            return x & y | ~x & z;
        }

        protected void processBlock(byte[] in, int inOff)
        {
            int bc1 = in[inOff++];
            int bc2 = in[inOff++];
            int bc3 = in[inOff++];
            int bc4 = in[inOff++];

            // Words are big-endian, so bytes 01 02 03 04 give 0x01020304. Only the first byte is
            // left unmasked, because shifting it by 24 pushes its sign-extension bits out; the
            // other three need & 255 to drop them.
            int n = (bc1 << 24) | (bc2 & 255) << 16 | (bc3 & 255) << 8 | (bc4 & 255);
            w[xOff++] = n;

            // The sixteenth word completes a 64-byte block.
            if (xOff == 16) {
                processBlock();
            }
        }

        protected void processBlock()
        {
            for ( int i = 16; i < 80; i++ )
            {
                int t = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
                // t << 1 | t >>> 31 表示循环左移 1 位
                w[i] = t << 1 | t >>> 31;
            }

            // Each of the four loops runs 4 times with 5 steps, giving 20 rounds per constant and
            // 80 in all. Instead of shifting values between variables, each step writes a
            // different variable, so after five steps the roles of a to e are back in place; every
            // step also rotates one variable left by 30.
            int a = h0;
            int b = h1;
            int c = h2;
            int d = h3;
            int e = h4;

            int idx = 0;

            for ( int j = 0; j < 4; j++ )
            {
                // e + ( (a << 5) | (a >>> 27)) 意味着左移5位，又右移27位。 这样形成循环
                e += ((a << 5) | (a >>> 27)) + choose(b, c, d) + w[idx++] + ROUND_CONSTANT_1;
                b = (b << 30) | (b >>> 2);

                d += ((e << 5) | (e >>> 27)) + choose(a, b, c) + w[idx++] + ROUND_CONSTANT_1;
                a = (a << 30) | (a >>> 2);

                c += ((d << 5) | (d >>> 27)) + choose(e, a, b) + w[idx++] + ROUND_CONSTANT_1;
                e = (e << 30) | (e >>> 2);

                b += ((c << 5) | (c >>> 27)) + choose(d, e, a) + w[idx++] + ROUND_CONSTANT_1;
                d = (d << 30) | (d >>> 2);

                a += ((b << 5) | (b >>> 27)) + choose(c, d, e) + w[idx++] + ROUND_CONSTANT_1;
                c = (c << 30) | (c >>> 2);
            }

            for ( int j = 0; j < 4; j++ )
            {
                // e + ( (a << 5) | (a >>> 27)) 意味着左移5位，又右移27位。 这样形成循环
                e += ((a << 5) | (a >>> 27)) + parity(b, c, d) + w[idx++] + ROUND_CONSTANT_2;
                b = (b << 30) | (b >>> 2);

                d += ((e << 5) | (e >>> 27)) + parity(a, b, c) + w[idx++] + ROUND_CONSTANT_2;
                a = (a << 30) | (a >>> 2);

                c += ((d << 5) | (d >>> 27)) + parity(e, a, b) + w[idx++] + ROUND_CONSTANT_2;
                e = (e << 30) | (e >>> 2);

                b += ((c << 5) | (c >>> 27)) + parity(d, e, a) + w[idx++] + ROUND_CONSTANT_2;
                d = (d << 30) | (d >>> 2);

                a += ((b << 5) | (b >>> 27)) + parity(c, d, e) + w[idx++] + ROUND_CONSTANT_2;
                c = (c << 30) | (c >>> 2);
            }

            for ( int j = 0; j < 4; j++ ) {
                e += ((a << 5) | (a >>> 27)) + majority(b, c, d) + w[idx++] + ROUND_CONSTANT_3;
                b = (b << 30) | (b >>> 2);

                d += ((e << 5) | (e >>> 27)) + majority(a, b, c) + w[idx++] + ROUND_CONSTANT_3;
                a = (a << 30) | (a >>> 2);

                c += ((d << 5) | (d >>> 27)) + majority(e, a, b) + w[idx++] + ROUND_CONSTANT_3;
                e = (e << 30) | (e >>> 2);

                b += ((c << 5) | (c >>> 27)) + majority(d, e, a) + w[idx++] + ROUND_CONSTANT_3;
                d = (d << 30) | (d >>> 2);

                a += ((b << 5) | (b >>> 27)) + majority(c, d, e) + w[idx++] + ROUND_CONSTANT_3;
                c = (c << 30) | (c >>> 2);
            }

            for ( int j = 0; j <= 3; j++ )
            {
                // e + ( (a << 5) | (a >>> 27)) 意味着左移5位，又右移27位。 这样形成循环
                e += ((a << 5) | (a >>> 27)) + parity(b, c, d) + w[idx++] + ROUND_CONSTANT_4;
                b = (b << 30) | (b >>> 2);

                d += ((e << 5) | (e >>> 27)) + parity(a, b, c) + w[idx++] + ROUND_CONSTANT_4;
                a = (a << 30) | (a >>> 2);

                c += ((d << 5) | (d >>> 27)) + parity(e, a, b) + w[idx++] + ROUND_CONSTANT_4;
                e = (e << 30) | (e >>> 2);

                b += ((c << 5) | (c >>> 27)) + parity(d, e, a) + w[idx++] + ROUND_CONSTANT_4;
                d = (d << 30) | (d >>> 2);

                a += ((b << 5) | (b >>> 27)) + parity(c, d, e) + w[idx++] + ROUND_CONSTANT_4;
                c = (c << 30) | (c >>> 2);
            }

            // The chaining values absorb the block by 32-bit wrap-around addition.
            h0 += a;
            h1 += b;
            h2 += c;
            h3 += d;
            h4 += e;

            // Clearing the input slots and xOff lets the next block, including the padding block,
            // count on zeros wherever nothing is written.
            xOff = 0;
            for ( int i = 0; i < 16; i++ )
            {
                w[i] = 0;
            }
        }

        protected void processLength(long bitLength)
        {
            // The length takes w[14] and w[15]. xOff of 15 means w[14] already holds data, so that
            // block is compressed first and the length goes into a fresh, zeroed block; at 14 or
            // less the length fits.
            if (xOff > 14)
            {
                processBlock();
            }

            // High 32 bits first, then low, keeping the big-endian word order.
            w[14] = (int)(bitLength >>> 32);
            w[15] = (int)(bitLength);
        }

        public String getAlgorithmName()
        {
            return "SHA-1";
        }

        public int getDigestSize()
        {
            return DIGEST_LENGTH;
        }

        public int doFinal(byte[] out, int outOff)
        {
            finish();

            // The five chaining values go out as big-endian ints at outOff through outOff + 19, so
            // out needs 20 bytes from there; the reset that follows makes the instance reusable.
            BytePacking.intToBigEndian(h0, out, outOff);
            BytePacking.intToBigEndian(h1, out, outOff + 4);
            BytePacking.intToBigEndian(h2, out, outOff + 8);
            BytePacking.intToBigEndian(h3, out, outOff + 12);
            BytePacking.intToBigEndian(h4, out, outOff + 16);

            reset();

            return DIGEST_LENGTH;
        }
    }
}
