/*
 * Static helpers for hashing, hex conversion, HMAC, AES-CMAC, AES-CBC encryption, PEM encoding of
 * certificates, JSON building and debug listing of directories. Each method creates its own
 * MessageDigest, Cipher or Mac per call, so calls share no state beyond the logger. Digests come
 * back either as raw bytes or as hex strings, and hexStringToByteArray and byteArrayToHexString
 * convert between those two forms.
 */
package com.peltero.calvitec.Utils;

import timber.log.Timber;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class GenericTools {
    private static final Logger log = LoggerFactory.getLogger(GenericTools.class);


    public static String sha256String(String str) {
        final MessageDigest digest;
        try {
            // The algorithm lookup happens before the null check, so a missing SHA-256 provider
            // yields the zero-filled fallback even for a null input.
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            log.error("Generic Tools sha256 fails since Device does not support SHA-256", e);
            // A 32-byte zero array, the same length as a real digest, goes through the same
            // formatter so callers still get a string instead of an exception; unlike the normal
            // path it is not lower-cased.
            byte[] sha256Bytes = new byte[32];
            Arrays.fill(sha256Bytes, (byte) 0);
            return BytesUtils.bytesToStringNoSpace(sha256Bytes);
        }

        // A null input returns this literal marker instead of throwing.
        if (str == null) {
            return "nullInputString";
        }
        // The string is encoded with the platform default charset before hashing, and the
        // resulting hex text is lower-cased.
        return BytesUtils.bytesToStringNoSpace(digest.digest(str.getBytes())).toLowerCase();
    }

    public static byte[] getByteArraySha256(byte[] input) throws NoSuchAlgorithmException, IOException {
        MessageDigest complete = MessageDigest.getInstance("SHA-256");
        complete.update(input, 0, input.length);
        return complete.digest();
    }

    /**
     * Expects an even-length string and reads two characters per byte, high nibble first; for
     * example "1aF0" gives {0x1A, 0xF0}, because Character.digit accepts either letter case.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Inverse of hexStringToByteArray with upper-case output; masking with 0xFF makes negative
     * bytes index correctly, so (byte) -1 becomes 255 and yields "FF".
     */
    public static String byteArrayToHexString(byte[] input) {
        String hextring = "0123456789ABCDEF";
        char[] hexCharValues = hextring.toCharArray();
        char[] chars = new char[2 * input.length];
        for (int i = 0; i < input.length; i++) {
            int v = input[i] & 0xFF;
            chars[i * 2] = hexCharValues[v >>> 4];
            chars[i * 2 + 1] = hexCharValues[v & 0x0F];
        }
        return new String(chars);
    }

    public static String byteArrayToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Depth-first walk that logs each folder path before its contents and each file with its size;
     * listFiles returns null for a missing path or a non-directory, which simply ends that branch.
     */
    public static void listDirectoryContentRecursively(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Recursive call if it's a directory
                if (file.isDirectory()) {
                    Timber.d("Listing folder " + file.getAbsolutePath());
                    listDirectoryContentRecursively(file.getAbsolutePath());
                } else {
                    Timber.d(file.getName() + " (size in bytes: " + file.length() + ")");
                }
            }
        }
    }

    /**
     * Streams the file in 8 KiB chunks so large files are never held in memory whole; the stream
     * is closed in finally even when reading fails.
     */
    public static String getFileSha256(File file) throws NoSuchAlgorithmException, IOException{
        MessageDigest complete = MessageDigest.getInstance("SHA-256");
        InputStream fis = new FileInputStream(file);
        try {
        byte[] byteArray = new byte[8192];
        int bytesCount = 0;
        while ((bytesCount = fis.read(byteArray)) > 0) {
            complete.update(byteArray, 0, bytesCount);
        }
        byte[] digest = complete.digest();
        // BigInteger with signum 1 reads the digest as positive but drops leading zero nibbles, so
        // the text is left-padded to 64 characters; a digest starting 0x0A first prints as "a..."
        // and the padding restores "0a...". The output is lower case.
        String result = new BigInteger(1, digest).toString(16);
        result = String.format("%64s", result).replace(' ', '0');
        return result;
        } finally {
            fis.close();
        }
    }


    /**
     * Keys are the prefix followed by the index, so prefix "item" with {"x","y"} gives
     * {"item0":"x","item1":"y"}.
     */
    public static JSONObject stringArrayToJson(String prefixKey, String[] array) throws JSONException {
        JSONObject pairObj = new JSONObject();
        for (int i = 0; i < array.length; i++) {
            pairObj.put(prefixKey + i, array[i]);
        }
        return pairObj;
    }

    public static String convertCertToPem(X509Certificate cert) throws IOException, CertificateEncodingException {
        // Get line separator from system
        String lineSeparator = System.getProperty("line.separator");

        // Write PEM header
        String PEM_HEADER = "-----BEGIN CERTIFICATE-----" + lineSeparator;

        // Write Base64 encoded certificate data using MIME encoder so lines are wrapped
        Base64.Encoder mimeEncoder = Base64.getMimeEncoder(64, lineSeparator.getBytes());
        // The MIME encoder wraps the Base64 text at 64 characters per line using the system
        // separator, which is the PEM line length.
        String certificateData = new String(mimeEncoder.encode(cert.getEncoded()));

        // Write PEM footer
        String PEM_FOOTER = lineSeparator + "-----END CERTIFICATE-----";

        // Separators follow the header and precede the footer; no separator is added after the
        // footer.
        return PEM_HEADER + certificateData + PEM_FOOTER;
    }

    /**
     * AES in CBC mode with PKCS7 padding; the key must have a length AES accepts, or init throws
     * InvalidKeyException. The output length is the input rounded up to the next multiple of 16,
     * with a whole extra block when already aligned, so 20 bytes give 32 and 16 bytes give 32.
     */
    public static byte[] aesEncrypt(byte[] input, byte[] key) throws
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        SecretKey symmetricKey = new SecretKeySpec(key, "AES");

        //initialization vector for CBC mode
        final byte[] ZERO_IV = new byte[16];
        Arrays.fill(ZERO_IV, (byte) 0);
        IvParameterSpec iv = new IvParameterSpec(ZERO_IV); //ivspec = ZERO_IV

        // Set up cipher and secret key spec for AES encryption
        Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(symmetricKey.getEncoded(), "AES");
        c.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

        return c.doFinal(input);
    }

    /**
     * The same algorithm string selects the Mac and names the key, so it must be a Mac name such
     * as HmacSHA256.
     */
    public static byte[] hmac(String algorithm, byte[] key, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac hmac = Mac.getInstance(algorithm);
        SecretKeySpec secretKey = new SecretKeySpec(key, algorithm);
        hmac.init(secretKey);

        byte[] ip = data;
        byte[] op = hmac.doFinal(ip);
        return op;
    }

    /**
     * Wraps the raw key as an AES key and delegates to a fresh AesCmac instance on every call.
     */
    public static byte[] cmac(byte[] key, byte[] input) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        SecretKey cmacKey = new SecretKeySpec(key, "AES");

        AesCmac cmac = new AesCmac();
        cmac.init(cmacKey);
        return cmac.doFinal(input);
    }
}
