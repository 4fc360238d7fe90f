/*
 * Polynomial routines that turn a seed into a ciphertext and session-key bytes, and turn a
 * ciphertext and secret key back into plaintext bytes with a flag. Each method allocates its own
 * polynomials from the shared params; the sampler is built once from the same params. The checks
 * in combine use shifts and masks to reduce a value to 0 or 1 without branching, and OR their
 * results into the flag.
 */
package unnamed;

class NtruKemCore {
    private final KemParameters params;
    private final PolynomialSampler sampler;

    public NtruKemCore(KemParameters params) {
        this.params = params;
        this.sampler = new PolynomialSampler(params);
    }

    /**
     * The buffer is filled in three segments: at offset 0, at segmentBytes, and at twice
     * segmentBytes. Each later copy overwrites any bytes it overlaps from an earlier one.
     */
    public EncapsulationResult encodeBytes(byte[] seed) {
        int ciphertextBytes = this.params.ciphertextBytes();
        byte[] hCiphertext = new byte[ciphertextBytes];
        int p = this.params.degree();
        this.params.modulus();
        Polynomial r = this.params.createPolynomial();
        Polynomial s = this.params.createPolynomial();
        Polynomial h = this.params.createPolynomial();
        PolynomialPair rng = this.sampler.sample(seed);
        Polynomial i = rng.first();
        Polynomial fgen = rng.second();
        r.load(i);
        byte[] ri = i.encode(this.params.plaintextBytes());
        System.arraycopy(ri, 0, hCiphertext, 0, ri.length);
        byte[] ts = r.encode(ciphertextBytes - this.params.segmentBytes());
        System.arraycopy(ts, 0, hCiphertext, this.params.segmentBytes(), ts.length);
        i.normalize();
        fgen.normalize();
        // Walks downward so fgen[i2-1] still holds its old value when it is read. For p=3 and
        // f=[1,0,2]: i2=2 gives 3*(0-2)=-6, i2=1 gives 3*(1-0)=3, and f0 becomes -3, so the result
        // is [-3,3,-6]. The casts to short wrap on overflow.
        if (this.params instanceof DifferenceParameters) {
            for (int i2 = p - 1; i2 > 0; i2--) {
                fgen.coefficients[i2] = (short) ((fgen.coefficients[i2 - 1] - fgen.coefficients[i2]) * 3);
            }
            fgen.coefficients[0] = (short) (-(fgen.coefficients[0] * 3));
        } else {
            // Without DifferenceParameters, each coefficient is simply tripled.
            for (int i3 = 0; i3 < p; i3++) {
                fgen.coefficients[i3] = (short) (fgen.coefficients[i3] * 3);
            }
        }
        r.multiply(fgen, i);
        s.copy(r);
        h.multiply(s, i);
        r.convolve(h, i);
        byte[] hsr = r.encodeRounded(ciphertextBytes - (this.params.segmentBytes() * 2));
        System.arraycopy(hsr, 0, hCiphertext, this.params.segmentBytes() * 2, hsr.length);
        h.multiply(s, fgen);
        r.multiply(h, fgen);
        byte[] Seed = r.toBytes(this.params.sessionKeyBytes());
        return new EncapsulationResult(Seed, hCiphertext);
    }

    /**
     * Decodes the seed into i, fills skCopy from sk and i, mixes ct into i, then adds i to skCopy
     * coefficient by coefficient with short wraparound, and encodes encodedBytes bytes.
     */
    public byte[] accumulate(Polynomial sk, Polynomial ct, byte[] seed) {
        Polynomial i = this.params.createPolynomial();
        Polynomial skCopy = this.params.createPolynomial();
        i.decode(seed);
        skCopy.multiply(sk, i);
        i.mix(ct);
        for (int j = 0; j < this.params.degree(); j++) {
            short[] sArr = skCopy.coefficients;
            sArr[j] = (short) (sArr[j] + i.coefficients[j]);
        }
        return skCopy.toBytes(this.params.encodedBytes());
    }

    /**
     * The flag is 0 or 1: t comes from checkLast, plus checkParity when the params are weighted,
     * and u comes from checkBits.
     */
    public DecapsulationResult combine(byte[] ciphertext, byte[] secretKey) {
        int plaintextBytes = this.params.plaintextBytes();
        byte[] hplaintext = new byte[plaintextBytes];
        Polynomial h = this.params.createPolynomial();
        Polynomial c = this.params.createPolynomial();
        Polynomial e = this.params.createPolynomial();
        Polynomial s = this.params.createPolynomial();
        h.decode(ciphertext);
        c.decodePacked(secretKey);
        c.normalize();
        e.multiply(h, c);
        c.reduceBy(e);
        // The second key segment starts at segmentBytes and the third, used below, at twice
        // segmentBytes.
        e.decodePacked(ByteArrays.copyOfRange(secretKey, this.params.segmentBytes(), secretKey.length));
        s.crossMultiply(c, e);
        byte[] la = s.encode(plaintextBytes - this.params.segmentBytes());
        int t = checkLast(ciphertext);
        if (this.params instanceof WeightedParameters) {
            t |= checkParity((WeightedPolynomial) s);
        }
        c.mix(s);
        for (int i = 0; i < this.params.degree(); i++) {
            h.coefficients[i] = (short) (h.coefficients[i] - c.coefficients[i]);
        }
        e.decodeRounded(ByteArrays.copyOfRange(secretKey, this.params.segmentBytes() * 2, secretKey.length));
        s.convolve(h, e);
        // Must run before round, which changes the coefficients it inspects.
        int u = checkBits(s);
        s.round();
        byte[] ha = s.encode(this.params.plaintextBytes());
        System.arraycopy(ha, 0, hplaintext, 0, ha.length);
        // Written after ha, so la replaces any bytes of ha from segmentBytes onward.
        System.arraycopy(la, 0, hplaintext, this.params.segmentBytes(), la.length);
        return new DecapsulationResult(hplaintext, t | u);
    }

    /**
     * ORs the bits of the first degree-1 coefficients with the last one; (~v+1)>>>31 is the sign
     * bit of -v, so v=0 gives 0 and v=5 gives 1.
     */
    private int checkBits(Polynomial h) {
        int t = 0;
        for (int i = 0; i < this.params.degree() - 1; i++) {
            t |= ((h.coefficients[i] + 1) & (this.params.modulus() - 4)) | ((h.coefficients[i] + 2) & 4);
        }
        return (((~(h.coefficients[this.params.degree() - 1] | t)) + 1) >>> 31) & 1;
    }

    /**
     * x counts odd low bits and y sums the bit-1 values (0 or 2). For x=3, y=6 and weight 6, both
     * terms are zero, so the result is 0.
     */
    private int checkParity(WeightedPolynomial h) {
        short y = 0;
        short x = 0;
        for (int i = 0; i < this.params.degree() - 1; i++) {
            x += h.coefficients[i] & 1;
            y += h.coefficients[i] & 2;
        }
        return (((~(((y >>> 1) ^ x) | (((WeightedParameters) this.params).weight() ^ y))) + 1) >>> 31) & 1;
    }

    /**
     * Masks the last encoded byte. When bitsPerCoefficient*packFactor is 10, 10&7=2, so the mask
     * is 255<<6, keeping bits 6 and 7. A nonzero masked value such as 64 becomes -64, whose bit 15
     * gives 1.
     */
    private int checkLast(byte[] ct) {
        return (((~((short) (((short) ct[this.params.encodedBytes() - 1]) & (255 << (8 - ((this.params.bitsPerCoefficient() * this.params.packFactor()) & 7)))))) + 1) >>> 15) & 1;
    }
}
