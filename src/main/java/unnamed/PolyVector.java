/*
 * Holds a vector of k Kyber polynomials, with k and the byte lengths taken from the settings, and
 * applies each polynomial-level operation to all k entries in place. It serializes to 384 bytes
 * per polynomial and packs coefficients into 10-bit or 11-bit compressed form. The width is chosen
 * by comparing the configured compressed length with k times 320 or 352. innerProduct sums the
 * pairwise base multiplications of two vectors into one polynomial.
 */
package unnamed;

class PolyVector {
    private KyberSettings params;
    private int k;
    private int polyVecBytesLength;

    /**
     * Set to length k by the constructor; package code reads entries directly.
     */
    Polynomial[] polys;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("[");

        for (int i = 0; i < k; i++) {
            sb.append(polys[i].toString());

            if (i != k - 1) {
                sb.append(", ");
            }
        }

        sb.append("]");

        return sb.toString();
    }

    public byte[] toBytes() {
        byte[] r = new byte[polyVecBytesLength];

        for (int i = 0; i < k; i++) {
            // Entry i fills bytes i*384 up to (i+1)*384. The output is sized from the settings, so
            // that length must be at least k*384 or the copy throws.
            System.arraycopy(polys[i].toBytes(), 0, r, i * 384, 384);
        }

        return r;
    }

    public void reduce() {
        for (int i = 0; i < k; i++) {
            getPoly(i).reduce();
        }
    }

    public void toNtt() {
        for (int i = 0; i < k; i++) {
            getPoly(i).toNtt();
        }
    }

    public void invNtt() {
        for (int i = 0; i < k; i++) {
            getPoly(i).invNtt();
        }
    }

    public Polynomial getPoly(int index) {
        return polys[index];
    }

    public void fromBytes(byte[] a) {
        for (int i = 0; i < k; i++) {
            // Input must hold k*384 bytes, read in consecutive 384-byte slices.
            getPoly(i).fromBytes(ByteArrays.copyOfRange(a, i * 384, (i + 1) * 384));
        }
    }

    public void decompress(byte[] a) {
        // Ten-bit mode: every 5 bytes carry 4 coefficients, low bits first, so 64 groups fill one
        // 256-coefficient polynomial in 320 bytes.
        if (params.getPolyVecCompressedBytes() == k * 320) {
            short[] t = new short[4];
            int offset = 0;

            for (int i = 0; i < k; i++) {
                for (int j = 0; j < 64; j++) {
                    t[0] = (short) ((a[offset] & 0x00FF) | (short) ((a[offset + 1] & 0x00FF) << 8));
                    t[1] = (short) ((a[offset + 1] & 0x00FF) >> 2 | (short) ((a[offset + 2] & 0x00FF) << 6));
                    t[2] = (short) ((a[offset + 2] & 0x00FF) >> 4 | (short) ((a[offset + 3] & 0x00FF) << 4));
                    // Each byte's low bits finish the previous value and its high bits start the
                    // next one; leftover upper bits are dropped by the mask below.
                    t[3] = (short) ((a[offset + 3] & 0x00FF) >> 6 | (short) ((a[offset + 4] & 0x00FF) << 2));

                    offset = offset + 5;

                    for (int k = 0; k < 4; k++) {
                        // Inside this loop k is the loop index, not the field. The result is
                        // round(t*3329/1024); for t=512, (512*3329+512)>>10 = 1665.
                        polys[i].setCoeffIndex(j * 4 + k, (short) ((((t[k] & 0x03FF) * 3329) + 512) >> 10));
                    }
                }
            }
        } else if (params.getPolyVecCompressedBytes() == k * 352) {
            short[] t = new short[8];
            int offset = 0;

            for (int i = 0; i < k; i++) {
                for (int j = 0; j < 32; j++) {
                    t[0] = (short) ((a[offset] & 0x00FF) | (short) ((a[offset + 1] & 0x00FF) << 8));
                    t[1] = (short) ((a[offset + 1] & 0x00FF) >> 3 | (short) ((a[offset + 2] & 0x00FF) << 5));
                    t[2] = (short) ((a[offset + 2] & 0x00FF) >> 6 | (short) ((a[offset + 3] & 0x00FF) << 2) | (short) ((a[offset + 4] & 0x00FF) << 10));
                    t[3] = (short) ((a[offset + 4] & 0x00FF) >> 1 | (short) ((a[offset + 5] & 0x00FF) << 7));
                    t[4] = (short) ((a[offset + 5] & 0x00FF) >> 4 | (short) ((a[offset + 6] & 0x00FF) << 4));
                    t[5] = (short) ((a[offset + 6] & 0x00FF) >> 7 | (short) ((a[offset + 7] & 0x00FF) << 1) | (short) ((a[offset + 8] & 0x00FF) << 9));
                    t[6] = (short) ((a[offset + 8] & 0x00FF) >> 2 | (short) ((a[offset + 9] & 0x00FF) << 6));
                    t[7] = (short) ((a[offset + 9] & 0x00FF) >> 5 | (short) ((a[offset + 10] & 0x00FF) << 3));

                    offset = offset + 11;

                    for (int k = 0; k < 8; k++) {
                        // Same rounding with 11 bits: for t=1024, (1024*3329+1024)>>11 = 1665.
                        polys[i].setCoeffIndex(j * 8 + k, (short) ((((t[k] & 0x07FF) * 3329) + 1024) >> 11));
                    }
                }
            }
        } else {
            // Any other configured length is rejected instead of being misread.
            throw new RuntimeException("Kyber PolyVecCompressedBytes neither 320 * KyberK or 352 * KyberK!");
        }
    }

    public void toMont() {
        for (int i = 0; i < k; i++) {
            getPoly(i).toMont();
        }
    }

    public byte[] compress() {
        // Reduces every polynomial in place first, so compress modifies this vector.
        reduce();

        byte[] r = new byte[params.getPolyVecCompressedBytes()];

        if (params.getPolyVecCompressedBytes() == k * 320) {
            short[] t = new short[4];
            int offset = 0;

            for (int i = 0; i < k; i++) {
                for (int j = 0; j < 64; j++) {
                    for (int k = 0; k < 4; k++) {
                        // Maps a coefficient x to round(x*1024/3329) mod 1024. For x=1665,
                        // (1665*1024+1664)/3329 = 512, which decompresses back to 1665. For x=3328
                        // the result is 1024, which the mask wraps to 0.
                        t[k] = (short) ((((getPoly(i).getCoeffIndex(j * 4 + k) << 10) + 1664) / 3329) & 0x03ff);
                    }
                    r[offset] = (byte) (t[0]);
                    // Packing mirrors decompress, and each byte cast keeps only the low 8 bits of
                    // the shifted value.
                    r[offset + 1] = (byte) (t[0] >> 8 | (t[1] << 2));
                    r[offset + 2] = (byte) (t[1] >> 6 | (t[2] << 4));
                    r[offset + 3] = (byte) (t[2] >> 4 | (t[3] << 6));
                    r[offset + 4] = (byte) (t[3] >> 2);
                    offset = offset + 5;
                }
            }
        } else if (params.getPolyVecCompressedBytes() == k * 352) {
            short[] t = new short[8];
            int offset = 0;

            for (int i = 0; i < k; i++) {
                for (int j = 0; j < 32; j++) {
                    for (int k = 0; k < 8; k++) {
                        // Same rounding with 11 bits: round(x*2048/3329) mod 2048.
                        t[k] = (short) ((((getPoly(i).getCoeffIndex(j * 8 + k) << 11) + 1664) / 3329) & 0x07ff);
                    }
                    r[offset] = (byte) (t[0]);
                    r[offset + 1] = (byte) (t[0] >> 8 | (t[1] << 3));
                    r[offset + 2] = (byte) (t[1] >> 5 | (t[2] << 6));
                    r[offset + 3] = (byte) (t[2] >> 2);
                    r[offset + 4] = (byte) (t[2] >> 10 | (t[3] << 1));
                    r[offset + 5] = (byte) (t[3] >> 7 | (t[4] << 4));
                    r[offset + 6] = (byte) (t[4] >> 4 | (t[5] << 7));
                    r[offset + 7] = (byte) (t[5] >> 1);
                    r[offset + 8] = (byte) (t[5] >> 9 | (t[6] << 2));
                    r[offset + 9] = (byte) (t[6] >> 6 | (t[7] << 5));
                    r[offset + 10] = (byte) (t[7] >> 3);
                    offset = offset + 11;
                }
            }
        } else {
            throw new RuntimeException("Kyber PolyVecCompressedBytes neither 320 * KyberK or 352 * KyberK!");
        }

        return r;
    }

    public void add(PolyVector b) {
        for (int i = 0; i < k; i++) {
            getPoly(i).add(b.getPoly(i));
        }
    }

    /**
     * r is overwritten by the first product, not accumulated into. The loop bound comes from
     * params, so both vectors need at least that many entries.
     */
    public static void innerProduct(Polynomial r, PolyVector a, PolyVector b, KyberSettings params) {
        Polynomial t = new Polynomial(params);

        Polynomial.baseMultiply(r, a.getPoly(0), b.getPoly(0));

        for (int i = 1; i < params.getK(); i++) {
            Polynomial.baseMultiply(t, a.getPoly(i), b.getPoly(i));

            r.add(t);
        }

        r.reduce();
    }

    public PolyVector(KyberSettings params) {
        this.params = params;
        this.k = params.getK();
        this.polyVecBytesLength = params.getPolyVecBytes();
        this.polys = new Polynomial[k];

        // Each entry is a new polynomial built from the same settings.
        for (int i = 0; i < k; i++) {
            polys[i] = new Polynomial(params);
        }
    }

    public PolyVector() throws Exception {
        // Always throws, so a vector can only be built from settings.
        throw new Exception("Requires Parameter");
    }
}
