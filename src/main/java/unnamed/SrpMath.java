/*
 * Static helpers for SRP-style arithmetic. They cover reducing and checking a public value modulo
 * N, drawing a random secret, and hashing values that are left-padded to N's byte length. The hash
 * object H is used statefully: bytes are absorbed, then finish writes the digest. computeHash
 * reuses H after finish, so it relies on finish leaving H ready for new input.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;

public class SrpMath
{
    private static BigInteger zero = BigInteger.valueOf(0);
    private static BigInteger one = BigInteger.valueOf(1);

    public static BigInteger validatePublicValue(BigInteger N, BigInteger val)
            throws CryptoException
    {
        // Check that val % N != 0
        val = val.mod(N);

        // The mod result always lies in [0, N), and N must be positive or BigInteger.mod throws
        // ArithmeticException. For example, with N=23, val=46 reduces to 0 and is rejected, while
        // val=25 returns 2.
        if (val.equals(zero))
        {
            throw new CryptoException("Invalid public value: 0");
        }

        return val;
    }


    /*
     *  H( PAD(A) | PAD(B) | PAD(C) )
     */
    private static BigInteger hashThreeValues(Hash H, BigInteger N, BigInteger A, BigInteger B,
            BigInteger C)
    {
        // This is the byte length of N. For example, 2048 bits gives 256 bytes and 1025 bits gives
        // 129.
        int length = (N.bitLength() + 7) / 8;

        byte[] paddedA = toUnsignedBytes(A, length);
        byte[] paddedB = toUnsignedBytes(B, length);
        byte[] paddedC = toUnsignedBytes(C, length);

        H.absorb(paddedA, 0, paddedA.length);
        H.absorb(paddedB, 0, paddedB.length);
        H.absorb(paddedC, 0, paddedC.length);

        byte[] output = new byte[H.digestSize()];
        H.finish(output, 0);

        // Signum 1 reads the digest as a non-negative number.
        return new BigInteger(1, output);
    }

    /*
     *  H( PAD(A) | PAD(B) )
     */
    private static BigInteger hashTwoValues(Hash H, BigInteger N, BigInteger A, BigInteger B)
    {
        int length = (N.bitLength() + 7) / 8;

        byte[] paddedA = toUnsignedBytes(A, length);
        byte[] paddedB = toUnsignedBytes(B, length);

        H.absorb(paddedA, 0, paddedA.length);
        H.absorb(paddedB, 0, paddedB.length);

        byte[] output = new byte[H.digestSize()];
        H.finish(output, 0);

        return new BigInteger(1, output);
    }

    private static byte[] toUnsignedBytes(BigInteger bi, int length) {
        byte[] plain = BigIntegers.asBytes(bi);
        // A shorter array is right-aligned behind leading zeros, so 3 bytes padded to length 5
        // fill positions 2 to 4. A longer array is returned unchanged, not truncated.
        if (plain.length < length) {
            byte[] tmp = new byte[length];
            System.arraycopy(plain, 0, tmp, length - plain.length, plain.length);
            plain = tmp;
        }
        return plain;
    }

    /* Random key generation */

    public static BigInteger randomValue(Hash H, BigInteger N, BigInteger g, SecureRandom random)
    {
        // For a 2048-bit N this is min(256, 1024) = 256. For a 300-bit N it is 150.
        int secretBits = Math.min(256, N.bitLength() / 2);

        // The lower bound 2^(secretBits-1) keeps the secret at or above secretBits bits. N-1 is
        // the upper bound.
        return BigIntegers.randomInRange(one.shiftLeft(secretBits - 1), N.subtract(one), random);
    }

    /* H(salt | H(credentialDigest | ':' | accountDigest)) */
    public static BigInteger computeHash(Hash H, BigInteger N, byte[] salt,
            byte[] credentialDigest, byte[] accountDigest)
    {
        int digestSize = H.digestSize();
        byte[] output = new byte[digestSize];

        // The inner digest covers credentialDigest, a single ':' byte and accountDigest, in that
        // order.
        H.absorb(credentialDigest, 0, credentialDigest.length);
        H.absorb((byte) ':');
        H.absorb(accountDigest, 0, accountDigest.length);
        H.finish(output, 0);

        H.absorb(salt, 0, salt.length);

        // output is absorbed as input before finish overwrites the same buffer with the outer
        // digest.
        H.absorb(output, 0, digestSize);
        H.finish(output, 0);

        return new BigInteger(1, output);
    }

    /*
     *  H( PAD(A) | PAD(B) )
     */
    public static BigInteger hashTwo(Hash H, BigInteger N, BigInteger A, BigInteger B)
    {
        return hashTwoValues(H, N, A, B);
    }

    /*
     *  H( PAD(A) | PAD(B) | PAD(C) )
     */
    public static BigInteger hashThree(Hash H, BigInteger N, BigInteger A, BigInteger B,
            BigInteger C)
    {
        return hashThreeValues(H, N, A, B, C);
    }

    /*
     *  H( PAD(A) | PAD(B) | PAD(C) )
     */
    public static BigInteger hashThreeAlt(Hash H, BigInteger N, BigInteger A, BigInteger B,
            BigInteger C)
    {
        return hashThreeValues(H, N, A, B, C);
    }

    /*
     *  H( PAD(A) )
     */
    public static BigInteger hashSingle(Hash H, BigInteger N, BigInteger A)
    {
        int length = (N.bitLength() + 7) / 8;
        byte[] paddedA = toUnsignedBytes(A, length);

        H.absorb(paddedA, 0, paddedA.length);

        byte[] output = new byte[H.digestSize()];
        H.finish(output, 0);

        return new BigInteger(1, output);
    }

    /*
     *  H( PAD(N) | PAD(A) )
     */
    public static BigInteger hashNAndValue(Hash H, BigInteger N, BigInteger A)
    {
        // N is padded to its own length, so only A can receive leading zeros.
        return hashTwoValues(H, N, N, A);
    }
}
