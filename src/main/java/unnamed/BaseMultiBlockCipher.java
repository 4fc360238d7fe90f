package unnamed;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Base for ciphers that process several consecutive blocks in one call.
 */
public abstract class BaseMultiBlockCipher
    implements MultiBlockCipher
{
    /**
     * Return the number of input bytes consumed per block by {@link #processBlocks(byte[], int, int, byte[], int)}.
     *
     * @return the block size.
     */
    @Override
    public int getMultiBlockSize()
    {
        return getBlockSize();
    }

    /**
     * msgOffLen counts blocks, not bytes. Input advances a fixed block size while output advances
     * by what processBlock reports.
     */
    @Override
    public int processBlocks(byte[] msg, int msgOff, int msgOffLen, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        int inLen = getMultiBlockSize();
        int totalLen = 0;

        for (int i = 0; i != msgOffLen; i++)
        {
            totalLen += processBlock(msg, msgOff, out, outOff + totalLen);

            msgOff += inLen;
        }

        return totalLen;
    }

    protected BaseMultiBlockCipher()
    {
    }
}
