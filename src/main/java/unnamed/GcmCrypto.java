/*
 * Encrypts and decrypts with a block cipher in GCM mode using a 128-bit authentication tag.
 * createHandler builds an engine keyed from the secret key's encoded bytes, wraps it in a GCM
 * handler, and initialises that handler with the key, tag size, IV and additional authenticated
 * data. encryptWithTag splits the handler's single output buffer into cipher text and a separate
 * tag. computeTag does the reverse: it joins cipher text and tag, runs the handler in decrypt
 * mode, and reports a tag mismatch as a JOSEException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.InvalidCipherTextException;

@ClassMarker
class GcmCrypto {
    /**
     * 128 bits gives a 16-byte tag; the split and join below both depend on this length.
     */
    public static final int TAG_BITS = 128;

    public static BlockCipherEngine createCipher(SecretKey secretKey, boolean forEncryption) {
        BlockCipherEngine cipher = new BlockCipherEngine();
        cipher.init(forEncryption, new SecretKeyParams(secretKey.getEncoded()));
        return cipher;
    }

    private static GcmCipher createHandler(SecretKey secretKey, boolean forEncryption, byte[] iv, byte[] aad) {
        BlockCipherEngine cipher = createCipher(secretKey, forEncryption);
        GcmCipher handler = new GcmCipher(cipher);
        handler.init(forEncryption, new GcmParams(new SecretKeyParams(secretKey.getEncoded()), TAG_BITS, iv, aad));
        return handler;
    }

    public static TaggedCipherText encryptWithTag(SecretKey secretKey,
                                                  byte[] iv,
                                                  byte[] plainText,
                                                  byte[] aad) throws JOSEException {

        GcmCipher handler = createHandler(secretKey, true, iv, aad);
        byte[] output = new byte[handler.getOutputSize(plainText.length)];
        int processedLength = handler.processBytes(plainText, 0, plainText.length, output, 0);

        int finalLength;
        try {
            finalLength = handler.doFinal(output, processedLength);
        } catch (InvalidCipherTextException e) {
            throw new JOSEException("Couldn't generate GCM authentication tag: " + e.getMessage(), e);
        }

        // The output ends with the authentication tag; split it off from the cipher text.
        int cipherTextLength = processedLength + finalLength - TAG_BITS / 8;
        // For a 20-byte plain text, processBytes plus doFinal write 36 bytes. That gives 36 − 16 =
        // 20 bytes of cipher text followed by 16 tag bytes.
        byte[] cipherText = new byte[cipherTextLength];
        byte[] authTag = new byte[TAG_BITS / 8];
        System.arraycopy(output, 0, cipherText, 0, cipherTextLength);
        System.arraycopy(output, cipherTextLength, authTag, 0, TAG_BITS / 8);
        return new TaggedCipherText(cipherText, authTag);
    }

    public static byte[] computeTag(SecretKey secretKey,
                                    byte[] iv,
                                    byte[] cipherText,
                                    byte[] aad,
                                    byte[] authTag) throws JOSEException {
        // Decrypt mode expects the tag appended directly after the cipher text, which is why the
        // two arrays are joined into one input.
        GcmCipher handler = createHandler(secretKey, false, iv, aad);
        int inputLength = cipherText.length + authTag.length;
        byte[] input = new byte[inputLength];
        System.arraycopy(cipherText, 0, input, 0, cipherText.length);
        System.arraycopy(authTag, 0, input, cipherText.length, authTag.length);
        byte[] output = new byte[handler.getOutputSize(inputLength)];
        int processedLength = handler.processBytes(input, 0, inputLength, output, 0);

        try {
            // doFinal checks the tag and throws on a mismatch. The whole buffer sized by
            // getOutputSize is returned, not a slice trimmed to the written length.
            handler.doFinal(output, processedLength);
            return output;
        } catch (InvalidCipherTextException e) {
            throw new JOSEException("Couldn't validate GCM authentication tag: " + e.getMessage(), e);
        }
    }

    private GcmCrypto() {
    }
}
