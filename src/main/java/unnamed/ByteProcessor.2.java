/*
 * Declares a processor that is given a host and then handles a slice of a byte array, returning an
 * int.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public interface ByteProcessor {
    public void setHost(ReactNativeHost host);
    public int processBytes(byte[] input, int inOff, int len)
            throws DataLengthException, IllegalArgumentException;
}
