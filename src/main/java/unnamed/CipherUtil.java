/*
 * Applies a cipher engine, set up for encryption with a key and an IV, to a slice of a byte array.
 */
package unnamed;

class CipherUtil {

    // Encrypts the given range of data in place.
    static void crypt(byte[] cek, byte[] iv, byte[] data, int offset, int length)
    {
        final CipherEngine cipher = new CipherEngine(20);
        cipher.init(true,
                                           new KeyIvParameters(new CipherKey(cek),
                                                                              iv));
        // Input and output share the array and offset, so the slice is overwritten and bytes
        // outside it stay as they were.
        cipher.processBytes(data, offset, length, data, offset);
    }

}
