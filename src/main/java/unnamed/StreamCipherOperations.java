package unnamed;

/**
 * finish takes an input range like process, so the last chunk can go in with the call that ends
 * the operation; both write from outOff onward.
 */
public interface StreamCipherOperations {


    /**
     * return the blocksize for the cipher in bytes.
     *
     * @return the blocksize for the cipher algorithm.
     */
    public int getBlockSize();

    /**
     * return the size of the output buffer required.
     */
    public int getOutputSize();

    /**
     * process bytes from the input buffer, writing them to the output array
     * @param buf the input buffer
     * @param off the offset to start reading at
     * @param len the length of the input
     * @param out the output byte array
     * @param outOff the offset to start writing to
     * @return the amount of bytes read/written from the buffer and output
     */
    public int process(byte[] buf, int off, int len, byte[] out, int outOff);

    /**
     * finish off the cipher operation
     * @param out the output byte array
     * @param outOff the offset to start writing to
     */
    public int finish(byte[] buf, int off, int len, byte[] out, int outOff);

}
