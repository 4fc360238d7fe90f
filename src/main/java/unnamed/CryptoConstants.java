/*
 * Shared names for keystore providers and cipher transformations, with RSA and AES key sizes in
 * bits and the separators and version used by the package's crypto code.
 */
package unnamed;

class CryptoConstants {
    final static String APP_CENTER_NAME = "appcenter";
    final static String DOT_SEPARATOR = ".";
    final static String KEY_SEPARATOR = ":";
    final static int VERSION = 1;
    final static String ANDROID_KEY_STORE_BC_WORKAROUND = "AndroidKeyStoreBCWorkaround";
    final static String ANDROID_KEY_STORE = "AndroidKeyStore";
    final static String ANDROID_OPEN_SSL = "AndroidOpenSSL";
    final static String RSA_CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    final static int RSA_KEY_SIZE = 2048;
    final static String AES_CIPHER_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    final static int AES_KEY_SIZE = 256;
    final static String UTF_8_CHARSET = "UTF-8";
}
