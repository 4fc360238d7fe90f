/*
 * Contract for a cipher that is configured with a direction and parameters, then transforms input
 * bytes into an output buffer at offsets.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public interface CipherEngine
{
    void reset();
    int getOutputLength();
    void configure(boolean isEncrypting, CipherParams cipherParams) throws IllegalArgumentException;
    int transform(final byte[] input, int inputOffset, final byte[] output, int outputOffset) throws DataLengthException, IllegalStateException;
    String getAlgorithmName();
}
