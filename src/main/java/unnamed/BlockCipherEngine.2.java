/*
 * Declares a block cipher that reports its block size and transforms one block between byte
 * arrays.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public interface BlockCipherEngine extends CipherBase {
    int getBlockSize();

    int processBlock(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws DataLengthException, IllegalStateException;
}
