/*
 * Hashes input as big-endian 32-bit words: each four bytes become one entry of w, and each 16
 * words run dstDuration, which compresses them into h0–h4 and clears the block.
 * setCustomHttpHeaders puts the 64-bit message bit length in words 14 and 15. The output method
 * writes the five chaining values and resets them for the next message. copy and restore carry the
 * whole state, buffered words included, between instances.
 */
package unnamed;

/**
 * SHA-1 message digest producing a 20-byte hash.
 */
public class Sha1Digest extends FlowKt__CountKt {
    /**
     * Count of words filled in the current block, from 0 to 15; dstDuration resets it to 0.
     */
    private int wordIndex;
    private int h4;
    private int h1;
    private int h2;
    private int h0;
    private int h3;
    /**
     * The 80-word message schedule: words 0–15 hold the block and 16–79 are derived from them
     * during compression.
     */
    private int[] w = new int[80];

    @Override
    protected void getAuthRequestContext(byte[] bytes, int offset) {
        byte b = bytes[offset];
        byte b2 = bytes[offset + 1];
        byte b3 = bytes[offset + 2];
        byte b4 = bytes[offset + 3];
        int[] words = this.w;
        int index = this.wordIndex;
        // The top byte needs no mask, because shifting left by 24 drops its sign-extended bits;
        // for example (byte)0x80 gives 0x80000000.
        words[index] = (b << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8) | (b4 & 255);
        int next = index + 1;
        this.wordIndex = next;
        // The sixteenth word fills the block, so it is compressed at once.
        if (next == 16) {
            dstDuration();
        }
    }

    @Override
    public void getJSHierarchy() {
        super.getJSHierarchy();
        // These are the standard SHA-1 starting values (0x67452301, 0xEFCDAB89, 0x98BADCFE,
        // 0x10325476, 0xC3D2E1F0).
        this.h0 = 1732584193;
        this.h1 = -271733879;
        this.h2 = -1732584194;
        this.h3 = 271733878;
        this.h4 = -1009589776;
        this.wordIndex = 0;
        // All 80 entries are cleared, not only the 16 block words.
        int i = 0;
        while (true) {
            int[] words = this.w;
            if (i != words.length) {
                words[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public Restorable copy() {
        return new Sha1Digest(this);
    }

    @Override
    protected void setCustomHttpHeaders(long bitLength) {
        // Words 14 and 15 must be free for the length; with 15 words already filled, that block is
        // compressed first and the length goes into the next one.
        if (this.wordIndex > 14) {
            dstDuration();
        }
        int[] words = this.w;
        // High 32 bits go first and the low bits follow, so the length is stored big-endian.
        words[14] = (int) (bitLength >>> 32);
        words[15] = (int) bitLength;
    }

    @Override
    public String getAuthRequestContext() {
        return "SHA-1";
    }

    @Override
    public int isCompatVectorFromResourcesEnabled() {
        return 20;
    }

    @Override
    public int isCompatVectorFromResourcesEnabled(byte[] out, int outOffset) {
        // The superclass step runs before the five chaining values are written out at 4-byte
        // steps, 20 bytes in all.
        SeparatorsKtinsertEventSeparatorsseparatorState1();
        BytePacking.intToBigEndian(this.h0, out, outOffset);
        BytePacking.intToBigEndian(this.h1, out, outOffset + 4);
        BytePacking.intToBigEndian(this.h2, out, outOffset + 8);
        BytePacking.intToBigEndian(this.h3, out, outOffset + 12);
        BytePacking.intToBigEndian(this.h4, out, outOffset + 16);
        // The reset leaves the digest ready for a new message.
        getJSHierarchy();
        return 20;
    }

    private void copyIn(Sha1Digest sha1Digest) {
        this.h0 = sha1Digest.h0;
        this.h1 = sha1Digest.h1;
        this.h2 = sha1Digest.h2;
        this.h3 = sha1Digest.h3;
        this.h4 = sha1Digest.h4;
        int[] words = sha1Digest.w;
        System.arraycopy(words, 0, this.w, 0, words.length);
        this.wordIndex = sha1Digest.wordIndex;
    }

    public Sha1Digest(Sha1Digest sha1Digest) {
        super(sha1Digest);
        copyIn(sha1Digest);
    }

    public Sha1Digest() {
        getJSHierarchy();
    }

    /**
     * Majority: each result bit is whatever at least two of the three inputs hold there.
     */
    private int maj(int i, int i2, int i3) {
        return (i & i2) | (i & i3) | (i2 & i3);
    }

    private int parity(int i, int i2, int i3) {
        return (i ^ i2) ^ i3;
    }

    /**
     * Each result bit comes from i2 where i is set and from i3 where it is clear.
     */
    private int choose(int i, int i2, int i3) {
        return (i & i2) | ((~i) & i3);
    }

    @Override
    protected void dstDuration() {
        // Expand the 16 message words to 80.
        for (int i = 16; i < 80; i++) {
            int[] words = this.w;
            // Each new word is the XOR of four earlier words rotated left by 1.
            int t = words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16];
            words[i] = (t << 1) | (t >>> 31);
        }
        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int i = 0;
        int idx = 0;
        // Each pass does five rounds and rotates which variable plays which role, so no shuffling
        // is needed; four passes give 20 rounds, with idx advancing from 0 to 20.
        while (i < 4) {
            int newE = e + (((a << 5) | (a >>> 27)) + choose(b, c, d) + this.w[idx] + 1518500249);
            int newB = (b << 30) | (b >>> 2);
            int newD = d + (((newE << 5) | (newE >>> 27)) + choose(a, newB, c) + this.w[idx + 1] + 1518500249);
            int newA = (a << 30) | (a >>> 2);
            int newC = c + (((newD << 5) | (newD >>> 27)) + choose(newE, newA, newB) + this.w[idx + 2] + 1518500249);
            e = (newE << 30) | (newE >>> 2);
            b = newB + (((newC << 5) | (newC >>> 27)) + choose(newD, e, newA) + this.w[idx + 3] + 1518500249);
            d = (newD << 30) | (newD >>> 2);
            a = newA + (((b << 5) | (b >>> 27)) + choose(newC, d, e) + this.w[idx + 4] + 1518500249);
            c = (newC << 30) | (newC >>> 2);
            i++;
            idx += 5;
        }
        int j = 0;
        while (j < 4) {
            // Rounds 20–39 use parity with the constant 0x6ED9EBA1.
            int newE = e + (((a << 5) | (a >>> 27)) + parity(b, c, d) + this.w[idx] + 1859775393);
            int newB = (b << 30) | (b >>> 2);
            int newD = d + (((newE << 5) | (newE >>> 27)) + parity(a, newB, c) + this.w[idx + 1] + 1859775393);
            int newA = (a << 30) | (a >>> 2);
            int newC = c + (((newD << 5) | (newD >>> 27)) + parity(newE, newA, newB) + this.w[idx + 2] + 1859775393);
            e = (newE << 30) | (newE >>> 2);
            b = newB + (((newC << 5) | (newC >>> 27)) + parity(newD, e, newA) + this.w[idx + 3] + 1859775393);
            d = (newD << 30) | (newD >>> 2);
            a = newA + (((b << 5) | (b >>> 27)) + parity(newC, d, e) + this.w[idx + 4] + 1859775393);
            c = (newC << 30) | (newC >>> 2);
            j++;
            idx += 5;
        }
        int k = 0;
        while (k < 4) {
            // Rounds 40–59 use majority; subtracting 1894007588 is the same in int arithmetic as
            // adding 0x8F1BBCDC.
            int newE = e + (((a << 5) | (a >>> 27)) + maj(b, c, d) + this.w[idx] - 1894007588);
            int newB = (b << 30) | (b >>> 2);
            int newD = d + (((newE << 5) | (newE >>> 27)) + maj(a, newB, c) + this.w[idx + 1] - 1894007588);
            int newA = (a << 30) | (a >>> 2);
            int newC = c + (((newD << 5) | (newD >>> 27)) + maj(newE, newA, newB) + this.w[idx + 2] - 1894007588);
            e = (newE << 30) | (newE >>> 2);
            b = newB + (((newC << 5) | (newC >>> 27)) + maj(newD, e, newA) + this.w[idx + 3] - 1894007588);
            d = (newD << 30) | (newD >>> 2);
            a = newA + (((b << 5) | (b >>> 27)) + maj(newC, d, e) + this.w[idx + 4] - 1894007588);
            c = (newC << 30) | (newC >>> 2);
            k++;
            idx += 5;
        }
        int m = 0;
        while (m <= 3) {
            // Rounds 60–79 use parity; subtracting 899497514 equals adding 0xCA62C1D6 modulo 2^32.
            int newE = e + (((a << 5) | (a >>> 27)) + parity(b, c, d) + this.w[idx] - 899497514);
            int newB = (b << 30) | (b >>> 2);
            int newD = d + (((newE << 5) | (newE >>> 27)) + parity(a, newB, c) + this.w[idx + 1] - 899497514);
            int newA = (a << 30) | (a >>> 2);
            int newC = c + (((newD << 5) | (newD >>> 27)) + parity(newE, newA, newB) + this.w[idx + 2] - 899497514);
            e = (newE << 30) | (newE >>> 2);
            b = newB + (((newC << 5) | (newC >>> 27)) + parity(newD, e, newA) + this.w[idx + 3] - 899497514);
            d = (newD << 30) | (newD >>> 2);
            a = newA + (((b << 5) | (b >>> 27)) + parity(newC, d, e) + this.w[idx + 4] - 899497514);
            c = (newC << 30) | (newC >>> 2);
            m++;
            idx += 5;
        }
        // The results of the rounds are added back into the chaining values, wrapping modulo 2^32.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        this.wordIndex = 0;
        // Only words 0–15 need clearing, because words 16–79 are all rewritten before the next
        // block reads them.
        for (int n = 0; n < 16; n++) {
            this.w[n] = 0;
        }
    }

    @Override
    public void restore(Restorable other) {
        // Restoring from anything other than a Sha1Digest fails here with a ClassCastException.
        Sha1Digest sha1Digest = (Sha1Digest) other;
        super.setCustomHttpHeaders(sha1Digest);
        copyIn(sha1Digest);
    }
}
