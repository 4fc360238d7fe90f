/*
 * Packs and unpacks arrays of 2^logN small integers as big-endian bit streams, in three formats:
 * fixed-width signed fields of a given bit count (byte and short variants), unsigned 14-bit fields
 * below 12289, and a variable-length form of sign bit, seven low bits and a unary high part. Each
 * pack method range-checks every input first and returns 0 on failure; with a null output it
 * returns only the byte count. Each unpack method returns the bytes consumed, or 0 when input is
 * short, a decoded value is out of range, or trailing padding bits are non-zero.
 */
package unnamed;

class BytedEffectConstantsPetFaceDetectType {
    final byte[] lowBitLimits = { 0, 8, 8, 8, 8, 8, 7, 7, 6, 6, 5 };
    final byte[] highBitLimits = { 0, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    final byte[] bitWidths = { 0, 10, 11, 11, 12, 12, 12, 12, 12, 12, 12 };

    /**
     * Accepts values in the symmetric range -(2^(bits-1)-1)..2^(bits-1)-1, so for bits = 5 that is
     * -15..15; -16 is refused because unpackBits rejects that code. Example: logN = 3 gives n = 8
     * values and requiredBytes = (8*5+7)>>3 = 5.
     */
    int packBits(byte[] out, int outIndex, int outLen, byte[] coeffs, int coeffIndex, int logN, int bits) {
        int n = 1 << logN;
        int maxVal = (1 << (bits - 1)) - 1;
        int minVal = -maxVal;

        for (int i = 0; i < n; i++) {
            if (coeffs[coeffIndex + i] < minVal || coeffs[coeffIndex + i] > maxVal) {
                return 0;
            }
        }

        int requiredBytes = (n * bits + 7) >> 3;
        if (out == null) {
            return requiredBytes;
        }
        if (requiredBytes > outLen) {
            return 0;
        }

        // shiftRegister keeps pending bits at its low end; after each inner loop fewer than 8
        // remain, so only bits+7 of them matter and bits pushed past the top of the int are never
        // read.
        int shiftRegister = 0;
        int bitCountInRegister = 0;
        for (int i = 0; i < n; i++) {
            // Keeps the low bits of the two's-complement form, e.g. -3 with bits = 5 becomes 11101
            // (29).
            int shiftValue = coeffs[coeffIndex + i] & 0xFFFF;
            shiftValue &= ((1 << bits) - 1);
            shiftRegister = (shiftRegister << bits) | shiftValue;
            bitCountInRegister += bits;

            while (bitCountInRegister >= 8) {
                bitCountInRegister -= 8;
                out[outIndex++] = (byte) (shiftRegister >>> bitCountInRegister);
            }
        }

        // Left-aligns the leftover bits in one final byte with zero padding, which unpackBits
        // checks.
        if (bitCountInRegister > 0) {
            out[outIndex] = (byte) (shiftRegister << (8 - bitCountInRegister));
        }

        return requiredBytes;
    }

    /**
     * Reverses packBits: reads exactly requiredBytes bytes, slicing big-endian bits-wide fields
     * and sign-extending each into out.
     */
    int unpackBits(byte[] out, int outIndex, int logN, int bits, byte[] in, int inIndex, int inLen) {
        int n = 1 << logN;
        int requiredBytes = (n * bits + 7) >> 3;
        if (requiredBytes > inLen) {
            return 0;
        }

        int mask = (1 << bits) - 1;
        int signBitMask = 1 << (bits - 1);
        int shiftRegister = 0;
        int bitCountInRegister = 0;
        int readIndex = inIndex;

        for (int i = 0; i < n; ) {
            shiftRegister = (shiftRegister << 8) | (in[readIndex++] & 0xFF);
            bitCountInRegister += 8;

            while (bitCountInRegister >= bits && i < n) {
                bitCountInRegister -= bits;
                int val = (shiftRegister >>> bitCountInRegister) & mask;

                // Sign extension: for bits = 5, field 29 has sign bit 16 set, so val becomes 29 |
                // -16 = -3.
                val |= -(val & signBitMask);
                // packBits never writes -2^(bits-1), so that code is rejected to keep one encoding
                // per value.
                if (val == -signBitMask) {
                    return 0;
                }
                out[outIndex + i] = (byte) val;
                i++;
            }
        }

        // Unused low bits of the last byte must be zero; any set bit makes the input invalid.
        if (((1 << bitCountInRegister) - 1 & shiftRegister) != 0) {
            return 0;
        }

        return requiredBytes;
    }

    /**
     * Short-array version of packBits with the same range rule, null-output sizing and zero
     * padding.
     */
    int packShortBits(byte[] out, int outIndex, int outLen, short[] coeffs, int coeffIndex, int logN, int bits) {
        int n = 1 << logN;
        for (int i = 0; i < n; i++) {
            if (coeffs[coeffIndex + i] < -(((1 << (bits - 1)) - 1)) || coeffs[coeffIndex + i] > ((1 << (bits - 1)) - 1)) {
                return 0;
            }
        }

        int requiredBytes = (n * bits + 7) >> 3;
        if (out == null) {
            return requiredBytes;
        }
        if (requiredBytes > outLen) {
            return 0;
        }

        int outOff = outIndex;
        int acc = 0;
        int accLen = 0;
        for (int i = 0; i < n; i++) {
            // Masking with 0x0FFF and then the field mask keeps the low bits of the
            // two's-complement value for widths up to 12.
            int v = (coeffs[coeffIndex + i] & 0x0FFF) & ((1 << bits) - 1);
            acc = (acc << bits) | v;
            accLen += bits;
            while (accLen >= 8) {
                accLen -= 8;
                out[outOff++] = (byte) (acc >> accLen);
            }
        }
        if (accLen > 0) {
            out[outOff] = (byte) (acc << (8 - accLen));
        }

        return requiredBytes;
    }

    /**
     * Short-array counterpart of unpackBits with the same sign extension, rejection of -2^(bits-1)
     * and padding check.
     */
    int unpackShortBits(short[] out, int outIndex, int logN, int bits, byte[] in, int inIndex, int inLen) {
        int n = 1 << logN;
        int requiredBytes = (n * bits + 7) >> 3;
        if (requiredBytes > inLen) {
            return 0;
        }

        int mask = (1 << bits) - 1;
        int signBitMask = 1 << (bits - 1);
        int x = 0;
        int xLen = 0;
        int iOff = inIndex;

        for (int i = 0; i < n; ) {
            x = (x << 8) | (in[iOff++] & 0xFF);
            xLen += 8;
            while (xLen >= bits && i < n) {
                xLen -= bits;
                int v = (x >>> xLen) & mask;
                v |= -(v & signBitMask);
                if (v == -signBitMask) {
                    return 0;
                }
                out[outIndex + i] = (short) (v | -(v & signBitMask));
                i++;
            }
        }

        if (((1 << xLen) - 1 & x) != 0) {
            return 0;
        }

        return requiredBytes;
    }

    /**
     * Coefficients are read as unsigned 16-bit and must be below 12289, so each fits in 14 bits
     * (12288 < 16384). Example: logN = 2 gives 4 values and (56+7)>>3 = 7 bytes.
     */
    int packBits14(byte[] out, int outIndex, int outLen, short[] coeffs, int coeffIndex, int logN) {
        int n = 1 << logN;
        for (int i = 0; i < n; i++) {
            if ((coeffs[coeffIndex + i] & 0xFFFF) >= 12289) {
                return 0;
            }
        }

        int requiredBytes = (n * 14 + 7) >> 3;
        if (out == null) {
            return requiredBytes;
        }
        if (requiredBytes > outLen) {
            return 0;
        }

        int outOffset = outIndex;
        int x = 0;
        int xLen = 0;
        for (int i = 0; i < n; i++) {
            x = (x << 14) | (coeffs[coeffIndex + i] & 0xFFFF);
            xLen += 14;
            while (xLen >= 8) {
                xLen -= 8;
                out[outOffset++] = (byte) (x >> xLen);
            }
        }
        if (xLen > 0) {
            out[outOffset] = (byte) (x << (8 - xLen));
        }

        return requiredBytes;
    }

    int unpackBits14(short[] out, int outIndex, int logN, byte[] in, int inIndex, int inLen) {
        int n = 1 << logN;
        int requiredBytes = (n * 14 + 7) >> 3;
        if (requiredBytes > inLen) {
            return 0;
        }

        int x = 0;
        int xLen = 0;
        int iOff = inIndex;

        // Each byte adds 8 bits and a field needs 14, so at most one value can complete per byte,
        // which is why an if is enough here.
        for (int i = 0; i < n; ) {
            x = (x << 8) | (in[iOff++] & 0xFF);
            xLen += 8;

            if (xLen >= 14) {
                xLen -= 14;
                int v = (x >>> xLen) & ((1 << 14) - 1);

                // Reject values outside the modulus range
                if (v >= 12289) {
                    return 0;
                }
                out[outIndex + i] = (short) v;
                i++;
            }
        }

        if (((1 << xLen) - 1 & x) != 0) {
            return 0;
        }

        return requiredBytes;
    }

    /**
     * Writes each coefficient in -2047..2047 as a sign bit, its low 7 bits, then (|c|>>>7) zero
     * bits ended by a 1. Example: -300 gives sign 1, low bits 44 (0101100) and high part 2 as 001,
     * 11 bits in all. With a null out it only counts bytes; it returns 0 if outLen would be
     * exceeded.
     */
    int packEscaped(byte[] out, int outIndex, int outLen, short[] coeffs, int coeffIndex, int logN) {
        int n = 1 << logN;
        int maxVal = 2047;
        int minVal = -maxVal;
        for (int i = 0; i < n; i++) {
            if (coeffs[coeffIndex + i] < minVal || coeffs[coeffIndex + i] > maxVal) {
                return 0;
            }
        }

        // outOff counts bytes relative to outIndex and becomes the return value.
        int outOff = 0;
        int acc = 0;
        int accLen = 0;

        for (int i = 0; i < n; i++) {
            int c;

            // Extract sign
            acc <<= 1;
            c = coeffs[coeffIndex + i];
            if (c < 0) {
                c = -c;
                acc |= 1;
            }

            // Emit the low 7 bits
            int s0 = ((c >>> 7) + 1); // 1..16
            acc = (acc << 7) | (c & 0x7F);

            // High bits in unary, terminated by a 1
            acc = (acc << s0) | 1;
            // One sign bit, 7 low bits and s0 unary bits; with at most 7 bits left from before,
            // accLen peaks at 31, so acc never loses a pending bit.
            accLen += 8;
            accLen += s0;

            while (accLen >= 8) {
                accLen -= 8;
                if (out != null) {
                    if (outOff >= outLen) {
                        return 0;
                    }
                    out[outOff + outIndex] = (byte) (acc >>> accLen);
                }
                outOff++;
            }
        }

        if (accLen > 0) {
            if (out != null) {
                if (outOff >= outLen) {
                    return 0;
                }
                out[outOff + outIndex] = (byte) (acc << (8 - accLen));
            }
            outOff++;
        }

        return outOff;
    }

    /**
     * Decodes the packEscaped format, returning bytes consumed from inIndex, or 0 on short input,
     * a magnitude over 2047, a negative zero or non-zero padding.
     */
    int unpackEscaped(short[] out, int outIndex, int logN, byte[] in, int inIndex, int inLen) {
        int n = 1 << logN;
        int inOff = 0;
        int acc = 0;
        int accLen = 0;

        for (int i = 0; i < n; i++) {
            int b, s, m;
            if (inOff >= inLen) {
                return 0;
            }
            b = in[inIndex + inOff];
            inOff += 1;
            acc = (acc << 8) | (b & 0xFF);

            // The 8 oldest unread bits, starting at offset accLen, hold the sign (0x80) and the 7
            // low bits; accLen stays the count of unread bits below them.
            s = (acc >>> accLen) & 0x80;
            m = (acc >>> accLen) & 0x007F;

            // Counts zero bits in unary, adding 128 for each, until a 1 is read, fetching a new
            // byte whenever no bits are left. For the -300 stream, two zeros give 44 + 256 = 300.
            while (true) {
                if (accLen == 0) {
                    if (inOff >= inLen) {
                        return 0;
                    }
                    b = in[inIndex + inOff];
                    inOff += 1;
                    acc = (acc << 8) | (b & 0xFF);
                    accLen = 8;
                }
                accLen -= 1;
                if (((acc >>> accLen) & 1) != 0) {
                    break;
                }
                m += 128;
                if (m > 2047) {
                    return 0;
                }
            }
            // packEscaped never sets the sign for a zero magnitude, so that pattern is rejected.
            if (s != 0 && m == 0) {
                return 0;
            }
            if (s != 0) {
                m = -m;
            }
            out[outIndex + i] = (short) m;
        }

        // Leftover bits of the last byte must be zero padding.
        if ((((1 << accLen) - 1) & acc) != 0) {
            return 0;
        }

        return inOff;
    }
}
