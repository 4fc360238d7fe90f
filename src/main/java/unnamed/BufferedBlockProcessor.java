package unnamed;

/**
 * Buffers input and hands it to the underlying block processor in whole
 * buffers.
 */
public class BufferedBlockProcessor
{
    protected BlockProcessor cipher;
    protected byte[]     buf;
    protected int        bufOff;

    /**
     * Create a buffered block processor.
     *
     * @param cipher the underlying block processor this buffering object wraps.
     * @param blockSize the buffer size, a multiple of the input block size.
     */
    public BufferedBlockProcessor(
            BlockProcessor cipher,
            int blockSize)
    {
        this.cipher = cipher;

        // processBlocks always receives the whole buffer, so its size must be a multiple of the
        // input block size. For example, 16-byte blocks allow 64 but not 40.
        if (blockSize % cipher.getBlockSize() != 0)
        {
            throw new IllegalArgumentException("buffer size not multiple of input block size");
        }
        
        buf = new byte[blockSize];
        bufOff = 0;
    }

    /**
     * process a single byte, producing output if the buffer is full.
     *
     * @param in the input byte.
     * @param out the space for any output that might be produced.
     * @param outOff the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     */
    public int processByte(
            byte in,
            byte[] out,
            int outOff)
    {
        int resultLen = 0;

        // Output appears only when this byte fills the buffer. Then the whole buffer is processed
        // and the offset resets.
        buf[bufOff++] = in;

        if (bufOff == buf.length)
        {
            resultLen = cipher.processBlocks(buf, 0, buf.length, out, outOff);
            bufOff = 0;
        }

        return resultLen;
    }

    /**
     * process an array of bytes, producing output if necessary.
     *
     * @param in the input byte array.
     * @param inOff the offset at which the input data starts.
     * @param len the number of bytes to be copied out of the input array.
     * @param out the space for any output that might be produced.
     * @param outOff the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     */
    public int processBytes(
            byte[] in,
            int inOff,
            int len,
            byte[] out,
            int outOff)
    {
        // Negative lengths are rejected. A zero length writes nothing and returns 0.
        if (len < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int length = 0;
        int gapLen = buf.length - bufOff;

        // A flush happens when the input fills or exceeds the free space, so the buffer is never
        // left full.
        if (len >= gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);

            length += cipher.processBlocks(buf, 0, buf.length, out, outOff);

            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;

            // process all whole buffers directly, keep the remainder
            int wholeLen = len - len % buf.length;

            // The output offset moves past the bytes already written by the flush. With a 64-byte
            // buffer, bufOff 10 and len 200: 54 bytes fill and flush the buffer, 128 go straight
            // from input, and 18 stay buffered.
            length += cipher.processBlocks(in, inOff, wholeLen, out, outOff + length);

            len -= wholeLen;
            inOff += wholeLen;
        }

        // The leftover is shorter than one buffer and is kept for later calls. The returned count
        // covers only output written now.
        if (len != 0)
        {
            System.arraycopy(in, inOff, buf, bufOff, len);

            bufOff += len;
        }

        return length;
    }

}
