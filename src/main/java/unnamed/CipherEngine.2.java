/*
 * Declares a stateful cipher contract: init selects the direction and parameters, bytes go in
 * through update or processBytes, and doFinal completes the output, throwing
 * InvalidCipherTextException on failure.
 */
package unnamed;

import org.spongycastle.crypto.InvalidCipherTextException;

public interface CipherEngine
{
    void init(boolean forEncryption, CipherParameters parameters);


    int getOutputSize(int inputLen);

    int getUpdateOutputSize(int inputLen);

    void update(byte[] in, int inOff, int inLen);


    int doFinal(byte[] output, int outOff)
            throws InvalidCipherTextException;

    int processBytes(byte[] input, int inOff, int length,
                     byte[] output, int outOff);

    public byte[] getMac();

    public ParamsHolder getParameters();
}
