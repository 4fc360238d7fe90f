/*
 * Fixed-size polynomial arithmetic over 1024 short coefficients, working modulo 12289 through
 * ModularReduction. Coefficients can be sampled uniformly from an extendable-output digest or from
 * a centered bit-count distribution driven by a key stream. They can be moved into and out of a
 * transformed domain with table-driven passes, combined by pointwise multiplication or addition,
 * and packed into 14 bits each. Every array passed in must hold at least 1024 coefficients, and a
 * packed buffer must hold at least 1792 bytes.
 */
package unnamed;

class PolyCodec {
    static void sampleUniform(short[] poly, byte[] seed) {
        XofDigest xof = new XofDigest(128);
        xof.update(seed, 0, seed.length);
        int count = 0;
        while (true) {
            byte[] buffer = new byte[256];
            // Each 256-byte squeeze yields 128 little-endian 16-bit candidates, and more blocks
            // are drawn until 1024 have been accepted.
            xof.squeeze(buffer, 0, 256);
            for (int j = 0; j < 256; j += 2) {
                int value = (buffer[j] & 255) | ((buffer[j + 1] & 255) << 8);
                // keep only candidates below 5 * 12289 (rejection sampling)
                if (value < 61445) {
                    int next = count + 1;
                    poly[count] = (short) value;
                    // The coefficient is stored before the count check, so the method returns
                    // right after the 1024th write and never indexes past the array.
                    if (next == 1024) {
                        return;
                    }
                    count = next;
                }
            }
        }
    }

    static void transformBlock(short[] poly) {
        // The forward pass applies the factors before the transform; transformAll runs the
        // matching steps in the reverse order.
        PolyTransforms.applyFactors(poly, TransformTables.forwardFactors);
        PolyTransforms.applyTransform(poly, TransformTables.forwardTable);
    }

    /**
     * Packs four 14-bit coefficients into 7 bytes (4 × 14 = 56 bits), so the 256 groups fill 1792
     * bytes; decompress reverses this layout exactly.
     */
    static void compress(byte[] out, short[] poly) {
        for (int i = 0; i < 256; i++) {
            int src = i * 4;
            short c0 = reduce(poly[src]);
            short c1 = reduce(poly[src + 1]);
            short c2 = reduce(poly[src + 2]);
            short c3 = reduce(poly[src + 3]);
            int dst = i * 7;
            out[dst] = (byte) c0;
            out[dst + 1] = (byte) ((c0 >> 8) | (c1 << 6));
            out[dst + 2] = (byte) (c1 >> 2);
            out[dst + 3] = (byte) ((c1 >> 10) | (c2 << 4));
            out[dst + 4] = (byte) (c2 >> 4);
            out[dst + 5] = (byte) ((c2 >> 12) | (c3 << 2));
            out[dst + 6] = (byte) (c3 >> 6);
        }
    }

    static void multiplyPointwise(short[] a, short[] b, short[] result) {
        for (int i = 0; i < 1024; i++) {
            result[i] = ModularReduction.reduceProduct((a[i] & 0xffff) * (0xffff & ModularReduction.reduceProduct((b[i] & 0xffff) * 3186)));
        }
    }

    /**
     * With reduced = 12300, diff = 11 and the sign mask is 0, so the result is 11; with reduced =
     * 100, diff is negative, the mask is all ones, and 100 is returned.
     */
    private static short reduce(short value) {
        short reduced = ModularReduction.reduce(value);
        int diff = reduced - 12289;
        // branch-free: keep reduced if below 12289, otherwise subtract 12289
        return (short) (((reduced ^ diff) & (diff >> 31)) ^ diff);
    }

    static void sampleCbd(short[] poly, byte[] seed, byte nonce) {
        byte[] iv = new byte[8];
        iv[0] = nonce;
        byte[] output = new byte[4096];
        KeyStream.generate(seed, iv, output, 0, 4096);
        for (int i = 0; i < 1024; i++) {
            int word = ByteUtil.readInt(output, i * 4);
            int sum = 0;
            for (int bit = 0; bit < 8; bit++) {
                // Masking each shift with 0x01010101 adds one bit per byte lane, so after eight
                // shifts every byte of sum holds the bit count (0 to 8) of the matching byte of
                // word.
                sum += (word >> bit) & 16843009;
            }
            sArrSet(poly, i, sum);
        }
    }

    private static void sArrSet(short[] poly, int i, int sum) {
        // Returns (count of byte 0 + byte 3) − (byte 1 + byte 2) + 12289, which always lies in
        // 12289 ± 16. For example, counts 3, 1, 2 and 5 give 8 − 3 + 12289 = 12294.
        poly[i] = (short) ((((sum >>> 24) + sum) & 0xff) + 12289 - (((sum >>> 16) + (sum >>> 8)) & 0xff));
    }

    static void transformAll(short[] poly) {
        PolyTransforms.reorder(poly);
        PolyTransforms.applyTransform(poly, TransformTables.inverseTable);
        PolyTransforms.applyFactors(poly, TransformTables.inverseFactors);
    }

    static void decompress(short[] poly, byte[] encoded) {
        for (int i = 0; i < 256; i++) {
            int src = i * 7;
            byte b0 = encoded[src];
            byte b1 = encoded[src + 1];
            byte b2 = encoded[src + 2];
            byte b3 = encoded[src + 3];
            byte b4 = encoded[src + 4];
            byte b5 = encoded[src + 5];
            byte b6 = encoded[src + 6];
            int dst = i * 4;
            // Coefficient 0 takes all of b0 plus the low 6 bits of b1; each following one starts
            // where the previous one ended within the 7-byte group.
            poly[dst] = (short) ((b0 & 255) | ((b1 & 63) << 8));
            poly[dst + 1] = (short) ((((b1 & 255) >>> 6) | ((b2 & 255) << 2) | ((b3 & 15) << 10)));
            poly[dst + 2] = (short) ((((b3 & 255) >>> 4) | ((b4 & 255) << 4) | ((b5 & 3) << 12)));
            poly[dst + 3] = (short) (((b5 & 255) >>> 2) | ((b6 & 255) << 6));
        }
    }

    static void addPolynomials(short[] a, short[] b, short[] result) {
        for (int i = 0; i < 1024; i++) {
            result[i] = ModularReduction.reduce((short) (a[i] + b[i]));
        }
    }
}
