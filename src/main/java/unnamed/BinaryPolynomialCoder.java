/*
 * Arithmetic in GF(2^13) for the GaloisField base. Elements are 13-bit values held in shorts; they
 * are multiplied carrylessly into an int of up to 25 bits and folded back by toShortUnchecked. The
 * two polynomial methods treat arrays of such elements as coefficients. They build the full
 * unreduced product in the caller's int scratch array, fold every degree from length upward down
 * through shadowIndexes, and reduce each kept coefficient to 13 bits only at the end. Because
 * every step is XOR, the delayed reduction gives the same result. divide and inverse run a fixed
 * chain of mulReduce16, mulReduce32 and fourthPower calls.
 */
package unnamed;

/** Arithmetic over GF(2^13) with the field polynomial x^13 + x^4 + x^3 + x + 1. */
final class BinaryPolynomialCoder extends GaloisField {

    @Override
    protected void squarePolynomial(
            final int length,
            final int[] shadowIndexes,
            final short[] shadowWords,
            final short[] message,
            final int[] scratch) {
        // In characteristic 2 the cross terms of a square cancel, so coefficient 2i is just
        // message[i] squared. scratch needs at least 2*length-1 slots, and length must be at least
        // 1 because message[0] is read unconditionally.
        scratch[0] = squareExtended(message[0]);
        for (int i = 1; i < length; ++i) {
            // Odd slots are zeroed because scratch is reused between calls and the fold below XORs
            // into them.
            scratch[(i << 1) - 1] = 0;
            scratch[(i << 1)] = squareExtended(message[i]);
        }
        // Folds from the top down: x^i is replaced by x^(i-length) times each x^shadowIndexes[j].
        // Going downward lets a value folded into a slot at or above length be folded again when
        // the loop reaches it. Example: length 3 with shadowIndexes {0,1} sends slot 4 into slots
        // 1 and 2, then slot 3 into slots 0 and 1.
        for (int i = ((length - 1) << 1); i >= length; --i) {
            int value = scratch[i];
            for (int j = 0; j < shadowIndexes.length; ++j) {
                scratch[i + shadowIndexes[j] - length] ^= value;
            }
        }
        // Only slots below length are kept; each still holds an unreduced int and is reduced to 13
        // bits here.
        for (int i = 0; i < length; ++i) {
            shadowWords[i] = toShortUnchecked(scratch[i]);
        }
    }

    @Override
    protected int squareExtended(short word) {
        return BitSpread.spread((word));
    }

    @Override
    protected short square(short word) {
        return toShortUnchecked(BitSpread.spread(word));
    }

    @Override
    protected void multiplyPolynomial(
            final int length,
            final int[] shadowIndexes,
            final short[] shadowWords,
            final short[] answer,
            final short[] message,
            final int[] scratch) {
        scratch[0] = multiplyExtended(answer[0], message[0]);
        for (int i = 1; i < length; ++i) {
            scratch[(i << 1) - 1] = 0;
            short answerWord = answer[i];
            short messageWord = message[i];
            // Each pair j<i is handled once: carrylessDot adds answer[i]*message[j] and
            // answer[j]*message[i] into slot i+j. Slot 2i-1 was zeroed just above and slot 2i is
            // not written until the next line, so every slot is cleared or set before it is first
            // XORed into. For length 2: slot 0 = a0*m0, slot 1 = a1*m0 ^ a0*m1, slot 2 = a1*m1.
            for (int j = 0; j < i; ++j) {
                scratch[j + i] ^= carrylessDot(answerWord, message[j], answer[j], messageWord);
            }
            scratch[(i << 1)] = multiplyExtended(answerWord, messageWord);
        }
        for (int i = ((length - 1) << 1); i >= length; --i) {
            int value = scratch[i];
            for (int j = 0; j < shadowIndexes.length; ++j) {
                scratch[i + shadowIndexes[j] - length] ^= value;
            }
        }
        for (int i = 0; i < length; ++i) {
            shadowWords[i] = toShortUnchecked(scratch[i]);
        }
    }

    @Override
    protected short multiply(short answer, short message) {
        // Bit i of message, masked in place, is 0 or 2^i, so multiplying by it shifts answer left
        // by i. XOR-ing these gives the carryless product over the low 13 bits of message, at most
        // 25 bits for 13-bit inputs, which toShortUnchecked then reduces.
        int value = (message & 0x1) * answer;
        for (int i = 1; i < 13; ++i) {
            value ^= (message & (0x1 << i)) * answer;
        }
        return toShortUnchecked(value);
    }

    @Override
    protected short inverse(short answer) {
        return divide(answer, (short) 1);
    }

    @Override
    protected short divide(short answer, short message) {
        // answer runs through a fixed chain: mulReduce16 of answer with itself, mulReduce32 of
        // that with itself, then two fourthPower steps mixed in by mulReduce32. message enters
        // only in the last mulReduce16.
        final short squared = mulReduce16(answer, answer);
        final short power = mulReduce32(squared, squared);
        return mulReduce16(
                mulReduce32(
                        fourthPower(mulReduce32(fourthPower(power), power)),
                        power),
                message);
    }

    private short mulReduce16(short answer, short message) {
        final long a = answer;
        final long b = message;
        final long c = (a ^ (a << 7));
        final long f4416628 = (c & 0x40010L);
        final long f400t10 = (c & 0x4001L);
        final long f3t4 = (c & 0x40L);
        final long f208 = (c & 0x8002L);
        final long f10 = (c & 0x10004L);
        final long f20 = (c & 0x20008L);
        final long f40 = (c & 0x80020L);
        final long d =
                ((b * f400t10)
                        ^ (b << 1) * f208
                        ^ (b << 2) * f10
                        ^ (b << 3) * f20
                        ^ (b << 4) * f4416628
                        ^ (b << 5) * f40
                        ^ (b << 6) * f3t4);
        // Bits 26 to 36 of d are shifted down by 26, 24, 20 and 18, which matches x^26 =
        // (x^4+x^3+x+1)^2 = x^8+x^6+x^2+1 under the field polynomial. The remaining 26 bits are
        // reduced to 13 by toShortUnchecked.
        final long f2000m = (d & 0x1ffc000000L);
        return toShortUnchecked(
                0x3ffffff & (int) (d ^ (f2000m >>> 26 ^ f2000m >>> 20 ^ f2000m >>> 18 ^ f2000m >>> 24)));
    }

    private short mulReduce32(short answer, short message) {
        final long a = answer;
        final long b = message;
        final long c = (a ^ (a << 21));
        final long f10t36 = (c & 0x100000010L);
        final long f10t32t1 = (c & 0x10000001L);
        final long f3t4 = (c & 0x40L);
        final long f20t32t1 = (c & 0x20000002L);
        final long f20t32 = (c & 0x40000004L);
        final long f20t31 = (c & 0x80000008L);
        final long f200t32 = (c & 0x200000020L);
        final long d =
                ((b * f10t32t1)
                        ^ ((b << 3) * f20t32t1)
                        ^ ((b << 6) * f20t32)
                        ^ ((b << 9) * f20t31)
                        ^ ((b << 12) * f10t36)
                        ^ ((b << 15) * f200t32)
                        ^ ((b << 18) * f3t4));
        // Uses the same x^26 fold, applied twice to a wider product. Bits 43 to 60 first land in
        // bits 17 to 42, then bits 26 to 42 are folded below bit 26.
        final long f2000m = (d & 0x1ffff80000000000L);
        final long mulSub =
                d ^ (f2000m >>> 26 ^ f2000m >>> 20 ^ f2000m >>> 18 ^ f2000m >>> 24);
        final long f2000 = (mulSub & 0x7fffc000000L);
        return toShortUnchecked(
                0x3ffffff & (int) (mulSub ^ (f2000 >>> 26 ^ f2000 >>> 24 ^ f2000 >>> 20 ^ f2000 >>> 18)));
    }

    private short fourthPower(short word) {
        // Equals square(square(word)), since square is toShortUnchecked of BitSpread.spread.
        return toShortUnchecked(
                BitSpread.spread(
                        toShortUnchecked(BitSpread.spread(word))));
    }

    /**
     * Returns a0*a1 ^ b0*b1 as unreduced carryless products over the low 13 bits of a1 and b1.
     */
    private int carrylessDot(
            short a0, short a1,
            short b0, short b1) {
        int accum0 = (a1 & 0x1) * a0;
        int accum1 = (b1 & 0x1) * b0;
        for (int i = 1; i < 13; ++i) {
            accum0 ^= ((1 << i) & a1) * a0;
            accum1 ^= (b1 & (1 << i)) * b0;
        }
        return accum0 ^ accum1;
    }

    @Override
    protected int multiplyExtended(short answer, short message) {
        // Same carryless product as multiply but left unreduced, so the polynomial code can XOR
        // many products before a single reduction.
        int value = (message & 0x1) * answer;
        for (int i = 1; i < 13; ++i) {
            value ^= (message & (0x1 << i)) * answer;
        }
        return value;
    }

    @Override
    protected short toShortUnchecked(int word) {
        // Since x^13 = x^4+x^3+x+1, the bits from 13 upward (first) come back as first ^ first<<1
        // ^ first<<3 ^ first<<4. That can pass bit 13 again (third), so third is folded once more;
        // inputs of up to 26 bits end within 13 bits. Example: 1<<13 gives first 1, second 26,
        // third 0 and result 27, i.e. x^4+x^3+x+1.
        final int first = word >>> 13;
        final int second = (first << 4) ^ (first << 3) ^ (first << 1);
        final int third = second >>> 13;
        return (short)
                ((word & 0x1FFF)
                        ^ first
                        ^ third
                        ^ (second & 0x1FFF)
                        ^ ((third << 4) ^ (third << 3) ^ (third << 1)));
    }
}
