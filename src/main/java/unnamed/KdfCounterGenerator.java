/*
 * Derives key bytes block by block. Each block is filled from a 4-byte big-endian counter plus the
 * inherited salt, hashed through a digest keyed with the inherited password, and chained for
 * iterationCount rounds with each round's output XORed into the block. The public createParameters
 * methods size one buffer for the key, or for the key and IV together, and slice it. All calls
 * write to the shared hashBuffer scratch.
 */
package unnamed;

public class KdfCounterGenerator
    extends DerivationFunction
{
    private Digest  digest;
    /**
     * Scratch space sized to one digest output. computeBlock reuses it for every round and every
     * block.
     */
    private byte[]  hashBuffer;

    public KdfCounterGenerator()
    {
        this(DefaultDigestHolder.getDefaultDigest());
    }

    public KdfCounterGenerator(DigestProvider digest)
    {
        this.digest = new DigestImpl(digest);
        
        this.hashBuffer = new byte[this.digest.getDigestSize()];
    }

    /**
     * create a CipherParameters with just a key.
     *
     * @param keySizeInBits key length in bits
     * @return parameters
     */
    @Override
    public CipherParameters createParameters(
        int         keySizeInBits)
    {
        // Integer division drops leftover bits, so 100 bits gives 12 bytes.
        int         keySizeInBytes = keySizeInBits / 8;
        
        // The buffer is rounded up to whole digest blocks, and only its first keySizeInBytes bytes
        // form the key.
        return new KeyParameter(createKeyBuffer(keySizeInBytes), 0, keySizeInBytes);
    }

    @Override
    public CipherParameters generate(
        int  keySizeInBits)
    {
        return createParameters(keySizeInBits);
    }



    /**
     * create a CipherParameters with a key and an IV.
     *
     * @param keySizeInBits   key length in bits
     * @param ivSizeInBits    IV length in bits
     * @return parameters
     */
    @Override
    public CipherParameters createParameters(
        int         keySizeInBits,
        int         ivSizeInBits)
    {
        int         keySizeInBytes = keySizeInBits / 8;
        int         ivSizeInBytes = ivSizeInBits / 8;
        // A single derivation covers both values, with the IV bytes following the key at offset
        // keySizeInBytes.
        byte[]      keyBuffer = createKeyBuffer(keySizeInBytes + ivSizeInBytes);

        return new ParamsWrapper(new KeyParameter(keyBuffer, 0, keySizeInBytes), keyBuffer, keySizeInBytes, ivSizeInBytes);
    }

    private byte[] createKeyBuffer(int keySizeInBytes)
    {
        int             digestSize = digest.getDigestSize();
        // Ceiling division gives the block count: a 32-byte digest and 40 requested bytes give
        // (40+31)/32 = 2 blocks and a 64-byte dataOut.
        int             dataLen = (keySizeInBytes + digestSize - 1) / digestSize;
        byte[]          dataOut = new byte[dataLen * digestSize];
        // The counter starts at zero and is incremented before each block, so the first block uses
        // 00 00 00 01.
        byte[]          counter  = new byte[4];
        
        KeyParameter    key = new KeyParameter(password);

        digest.init(key);

        int pos = 0;
        for (int i = 1; i <= dataLen; i++)
        {
            // increment the big-endian block counter, carrying into the higher bytes
            for (int counterPos = 3; ++counter[counterPos] == 0; counterPos--)
            {
            }

            // Each block writes exactly digestSize bytes at pos, filling dataOut in order.
            computeBlock(salt, iterationCount, counter, dataOut, pos);

            pos += digestSize;
        }

        return dataOut;
    }

    private void computeBlock(byte[] oi, int iterationCount, byte[] fixedInputDataCtr, byte[] buffer, int buffOffset)
    {
        // This check runs on every block, after the digest has already been keyed.
        if (iterationCount == 0)
        {
            throw new IllegalArgumentException("iteration count must be at least 1.");
        }

        // With a null salt, the first hash covers only the counter bytes.
        if (oi != null)
        {
            digest.update(oi, 0, oi.length);
        }
        digest.update(fixedInputDataCtr, 0, fixedInputDataCtr.length);

        digest.doFinal(hashBuffer, 0);

        // The first round's output is stored directly and later rounds XOR into it.
        System.arraycopy(hashBuffer, 0, buffer, buffOffset, hashBuffer.length);

        // With an iterationCount of 1 this loop does not run, and the block is just the first
        // hash.
        for (int iterationNumber = 1; iterationNumber < iterationCount; iterationNumber++)
        {
            digest.update(hashBuffer, 0, hashBuffer.length);
            digest.doFinal(hashBuffer, 0);

            for (int byteNumber = 0; byteNumber != hashBuffer.length; byteNumber++)
            {
                buffer[buffOffset + byteNumber] ^= hashBuffer[byteNumber];
            }
        }
    }
}
