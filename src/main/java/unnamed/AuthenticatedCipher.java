/*
 * Declares an authenticated cipher: init sets direction and parameters, the processAad methods
 * take associated data, processByte(s) take the message, doFinal completes it, and getMac returns
 * the tag.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface AuthenticatedCipher {
   void reset();

   String getAlgorithmName();

   int processByte(byte input, byte[] output, int outOffset) throws DataLengthException;

   int getUpdateOutputSize(int length);

   int processBytes(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws DataLengthException;

   int getOutputSize(int length);

   byte[] getMac();

   void processAadByte(byte input);

   void processAadBytes(byte[] input, int offset, int length);

   void init(boolean forEncryption, CipherInitParams params) throws IllegalArgumentException;

   /**
    * InvalidCipherTextException is the checked exception Bouncy Castle uses for ciphertext that
    * fails its checks.
    */
   int doFinal(byte[] output, int outOffset) throws IllegalStateException, InvalidCipherTextException;
}
