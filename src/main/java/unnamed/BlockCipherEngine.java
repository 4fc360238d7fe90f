package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * Basic interface for a block cipher.
 */
public interface BlockCipherEngine
{
    /**
     * initialise the underlying cipher.
     * 
     * @param forEncryption the encryption/decryption mode
     * @param param the necessary parameters for the underlying cipher to be initialised.
     */
    void init(boolean forEncryption, CipherParams param);

    /**
     * process a block of data.
     *
     * @param in   the input byte array.
     * @param off  the offset into the in array where the data to be processed starts.
     * @param len  the number of bytes to be processed.
     * @return output buffer
     * @throws InvalidCipherTextException if the data cannot be processed
     */
    byte[] process(byte[] in, int off, int len)
        throws InvalidCipherTextException;


    /**
     * output block size
     *
     * @return the output size
     */
    int getOutputSize();

    /**
     * input block size expected
     *
     * @return the input block size
     */
    int getInputBlockSize();
}
