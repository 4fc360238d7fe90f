/*
 * Implements a Kyber-style public-key encryption over polynomial vectors. generateKeyPair hashes a
 * random seed into a public seed and a noise seed. It expands the public seed into a k-by-k matrix
 * through the XOF with rejection sampling, samples secret and error polynomials, and combines them
 * in the NTT domain. encrypt rebuilds the transposed matrix from the seed stored inside the public
 * key, so both sides get the same matrix from 32 bytes. decrypt unpacks the two ciphertext parts
 * and subtracts one from the secret-weighted other to recover the message.
 */
package unnamed;

class KyberPke
{
    private KyberParameters params;
    private int k;
    private int eta1;
    private int eta2;
    private int du;
    private int ciphertextLength;
    private int c1Length;
    private int c2Length;
    private Xof xof;
    /**
     * Count of XOF rate-sized blocks squeezed up front for each matrix entry; for example, a rate
     * of 168 gives (472 + 168) / 168 = 3 blocks, or 504 bytes.
     */
    public final int bytesPerBlock;

    public void setBytes(Poly polynomial, byte[] bytes) {
        polynomial.setBytes(bytes);
    }

    /**
     * Loads the bytes into the polynomial, then returns the 32 bytes found at offset du, which is
     * where concat places the seed.
     */
    public byte[] copyHead(Poly polynomial, byte[] bytes) {
        byte[] copy = new byte[32];

        polynomial.setBytes(bytes);
        System.arraycopy(bytes, du, copy, 0, 32);
        return copy;
    }

    public byte[] compress(Poly polynomial) {
        return polynomial.compress();
    }

    /**
     * Lays out the compressed polynomial in the first du bytes and the 32-byte seed right after
     * it, the layout copyHead reads back.
     */
    public byte[] concat(Poly polynomial, byte[] bytes) {
        byte[] combined = new byte[eta2];

        System.arraycopy(polynomial.compress(), 0, combined, 0, du);
        System.arraycopy(bytes, 0, combined, du, 32);
        return combined;
    }

    /**
     * The transposed flag only swaps the two index bytes given to xof.init, so entry (i, j) of one
     * form equals entry (j, i) of the other.
     */
    public void generateMatrix(Poly[] matrix, byte[] seed, boolean transposed) {
        // The two extra bytes leave room to carry up to two leftover bytes in front of a later
        // squeeze.
        byte[] rand = new byte[bytesPerBlock * xof.rate + 2];

        for (int i = 0; i < k; i++) {
            for (int j = 0; j < k; j++) {
                if (transposed == true) {
                    xof.init(seed, (byte)i, (byte)j);
                } else {
                    xof.init(seed, (byte)j, (byte)i);
                }

                xof.squeeze(rand, 0, bytesPerBlock * xof.rate);
                int remaining = bytesPerBlock * xof.rate;
                int generated = sampleCoeffs(matrix[i].getPolynomial(j), 0, 256, rand, remaining);

                // Keeps squeezing until all 256 coefficients of this entry have passed rejection
                // sampling.
                while (generated < 256) {
                    // carry the unused tail bytes to the front before squeezing more
                    int offset = remaining % 3;

                    // For example, with remaining 505, offset is 1 and the last byte moves to
                    // index 0.
                    for (int k = 0; k < offset; k++) {
                        rand[k] = rand[remaining - offset + k];
                    }

                    xof.squeeze(rand, offset, xof.rate * 2);
                    remaining = offset + xof.rate;
                    // Sampling resumes at index generated, so coefficients already accepted are
                    // kept.
                    generated += sampleCoeffs(matrix[i].getPolynomial(j), generated, 256 - generated, rand, remaining);
                }
            }
        }
    }

    byte[][] generateKeyPair() {
        Poly skp = new Poly(params);
        Poly pkp = new Poly(params);
        Poly e = new Poly(params);
        byte[] seed = new byte[32];

        params.randomBytes(seed);

        byte[] rho = new byte[64];

        // The 64-byte hash is split in half: the first 32 bytes seed the public matrix and the
        // last 32 seed the noise.
        xof.hash(rho, seed);

        byte[] publicSeed = new byte[32];
        byte[] noiseSeed = new byte[32];

        System.arraycopy(rho, 0, publicSeed, 0, 32);
        System.arraycopy(rho, 32, noiseSeed, 0, 32);

        Poly[] matrix = new Poly[k];

        for (int i = 0; i < k; i++) {
            matrix[i] = new Poly(params);
        }

        generateMatrix(matrix, publicSeed, false);

        // A single byte nonce runs across both loops, so the secret uses nonces 0 to k-1 and the
        // error uses k to 2k-1, and no two polynomials share one.
        byte nonce = 0;

        for (int i = 0; i < k; i++) {
            skp.getPolynomial(i).getNoiseEta1(noiseSeed, nonce);
            nonce++;
        }

        for (int i = 0; i < k; i++) {
            e.getPolynomial(i).getNoiseEta1(noiseSeed, nonce);
            nonce++;
        }

        // Both vectors move into the NTT domain before the inner products, which multiply
        // coefficient-wise there.
        skp.ntt();
        e.ntt();

        for (int i = 0; i < k; i++) {
            Poly.innerProduct(pkp.getPolynomial(i), matrix[i],skp, params);
            pkp.getPolynomial(i).reduce();
        }

        pkp.set(e);
        pkp.invNtt();

        byte[][] keyPair = new byte[2][];

        // Index 0 holds the public key with the public seed appended, and index 1 holds the
        // compressed secret.
        keyPair[0] = concat(pkp, publicSeed);
        keyPair[1] = compress(skp);
        return keyPair;
    }

    public byte[] encrypt(byte[] message, byte[] pk, byte[] seed) {
        Poly pkp = new Poly(params);
        // This local Poly named k hides the field k, so the loops below use this.k for the
        // dimension.
        Poly k = new Poly(params);
        Poly b = new Poly(params);
        Poly v = new Poly(params);
        Poly[] matrix = new Poly[params.getK()];
        Polynomial eq = new Polynomial(params);
        Polynomial m = new Polynomial(params);
        Polynomial c2 = new Polynomial(params);
        // Fills the public-key vector from pk and takes out the matrix seed stored after it.
        byte[] rho = copyHead(k, pk);

        c2.decode(message);

        for (int i = 0; i < this.k; i++) {
            matrix[i] = new Poly(params);
        }

        // Encryption uses the transposed matrix, the reverse of the order used in key generation.
        generateMatrix(matrix, rho, true);

        // Nonces 0 to k-1 feed the eta1 vector, k to 2k-1 the eta2 vector, and 2k the single eta2
        // polynomial eq.
        byte nonce = 0;

        for (int i = 0; i < this.k; i++) {
            pkp.getPolynomial(i).getNoiseEta1(seed, nonce);
            nonce++;
        }

        for (int i = 0; i < this.k; i++) {
            b.getPolynomial(i).getNoiseEta2(seed, nonce);
            nonce++;
        }

        eq.getNoiseEta2(seed, nonce);
        pkp.ntt();

        for (int i = 0; i < this.k; i++) {
            Poly.innerProduct(v.getPolynomial(i), matrix[i], pkp, params);
        }

        // The public-key vector times the sampled vector gives the polynomial that eq and the
        // decoded message are then added to.
        Poly.innerProduct(m, k, pkp, params);
        v.reduce();
        m.invNtt();
        v.set(b);
        m.add(eq);
        m.add(c2);
        v.invNtt();
        m.normalize();

        byte[] ret = pack(v, m);

        return ret;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] sk) {
        byte[] ret = new byte[KyberParameters.getMessageLength()];

        Poly b = new Poly(params);
        Poly skp = new Poly(params);
        Polynomial v = new Polynomial(params);
        Polynomial cp = new Polynomial(params);

        // Splits the ciphertext into the vector and the polynomial at params.getC1Length().
        unpack(b, v, ciphertext);
        setBytes(skp, sk);
        b.ntt();
        // Multiplies the secret by the transformed vector in the NTT domain, then the result is
        // taken back before v is subtracted.
        Poly.innerProduct(cp, skp, b, params);
        cp.invNtt();
        cp.subtract(v);
        cp.normalize();

        return cp.getMessage();
    }

    /**
     * The first C1Length bytes are decompressed into the vector, and every byte after them goes to
     * the polynomial.
     */
    private void unpack(Poly pkte, Polynomial b, byte[] message) {
        pkte.decompress(ByteUtils.copyOfRange(message, 0, params.getC1Length()));
        b.setBytes(ByteUtils.copyOfRange(message, params.getC1Length(), message.length));
    }

    // Reads two 12-bit values from every three bytes and keeps those below 3329.
    private static int sampleCoeffs(Polynomial polynomial, int index, int length, byte[] bytes, int remaining) {
        int index0 = 0x00;
        int offset = 0;
        short coefficient1 = 0x0000;
        short coefficient2 = 0x0000;

        // Stops when the requested count is met or fewer than three unread bytes remain, so the
        // return value can be below length.
        while (index0 < length && offset + 3 <= remaining) {
            // Each triple yields two 12-bit values: bytes 0x01, 0x23, 0x45 give 0x2301 & 0xFFF =
            // 769 here and (0x450 | 0x2) = 1106 below.
            coefficient1 = (short) (((bytes[offset] & 0x0FF) | (bytes[offset + 1] & 0x0FF) << 8) & 0x0FFF);
            offset++;
            coefficient2 = (short) ((((bytes[offset + 1] & 0x0FF) << 4) | (bytes[offset] & 0x0FF) >> 4) & 0x0FFF);
            offset++;

            if (coefficient1 < 3329) {
                polynomial.setCoeff(index0 + index, coefficient1);
                index0++;
            }

            // The length check keeps the second value from writing past the requested range once
            // the first one filled it.
            if (index0 < length && coefficient2 < 3329) {
                polynomial.setCoeff(index0 + index, coefficient2);
                index0++;
            }

            // Together with the two increments above, offset moves three bytes for each pair of
            // values.
            offset++;
        }

        return index0;
    }

    /**
     * The vector fills the first c1Length bytes and the polynomial the next c2Length bytes of a
     * ciphertextLength buffer.
     */
    private byte[] pack(Poly pkte, Polynomial c2) {
        byte[] ret = new byte[ciphertextLength];

        System.arraycopy(pkte.toBytes(), 0, ret, 0, c1Length);
        System.arraycopy(c2.toBytes(), 0, ret, c1Length, c2Length);

        return ret;
    }

    public KyberPke(KyberParameters params) {
        this.params = params;
        this.k = params.getK();
        this.eta1 = params.getEta1();
        this.eta2 = params.getEta2();
        this.du = params.getDu();
        ciphertextLength = params.getCiphertextLength();
        c1Length = params.getC1Length();
        c2Length = params.getC2Length();
        xof = params.getXof();
        // Integer division rounds down, so this is the number of whole blocks needed to cover 472
        // bytes plus part of one more.
        bytesPerBlock = (472 + xof.rate) / xof.rate;
    }
}
