/*
 * Computes SHA-256 digests of byte arrays or files and renders them as text through BytesUtils or
 * Base64. The byte-array helpers catch a missing algorithm and return a fixed marker string. The
 * file variant passes its exceptions to the caller.
 */
package com.peltero.calvitec.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class CommonUtils {
    public static byte[] Sha256(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(data);
        return hash;
    }

    public static String SHA256HexResult(byte[] data) {
        try {
            return BytesUtils.bytesToStringNoSpace(Sha256(data));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Callers get this marker instead of null when SHA-256 is unavailable, so test for it
        // rather than for null.
        return "NULLSHA256HEX";
    }

    public static String SHA256Base64Result(byte[] data) {
        try {
            return Base64.getEncoder().encodeToString(Sha256(data));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "NULLSHA256BASE64";
    }

    public static String SHA256HexResult(File file) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] dataBytes = new byte[8192];

            int nread = 0;
            // Reads in 8192-byte chunks, so the file is never loaded whole. The loop ends when
            // read returns -1 at end of stream, and the finally block closes the stream even if a
            // read throws.
            while ((nread = fileInputStream.read(dataBytes)) > 0) {
                digest.update(dataBytes, 0, nread);
            }
        } finally {
            fileInputStream.close();
        }
        byte[] mdbytes = digest.digest();
        return BytesUtils.bytesToStringNoSpace(mdbytes);
    }
}
