/*
 * Derives a key from a shared secret key by hashing one round of concatenated input with SHA. The
 * input is a round counter, the secret bytes, a length value, the algorithm name, info and
 * otherInfo (each with a length prefix or four zero bytes), then a fixed label. The encryption
 * variant returns the first half of the digest as an AES key, and the integrity variant returns
 * the whole digest as an HMAC key. The hash size comes from the secret's bit length.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class LegacyConcatKDF {


    /**
     * Written first; only one hash round is done, so the output never exceeds one digest.
     */
    private static final byte[] ROUND_ONE = { 0, 0, 0, 1 };


    /**
     * Written in place of a length prefix when info or otherInfo is null, so an absent field still
     * takes four bytes.
     */
    private static final byte[] EMPTY_LENGTH = { 0, 0, 0, 0 };


    private static final byte[] ENCRYPTION_KEY_LABEL = { 69, 110, 99, 114, 121, 112, 116, 105, 111, 110 };


    private static final byte[] INTEGRITY_KEY_LABEL = { 73, 110, 116, 101, 103, 114, 105, 116, 121 };


    public static SecretKey deriveEncryptionKey(SecretKey key,
                                                getRequest_attestation algorithm,
                                                byte[] info,
                                                byte[] otherInfo)
            throws JOSEException {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] data;
        int keyLengthInBits;

        try {

            stream.write(ROUND_ONE);

            byte[] encoded = key.getEncoded();
            stream.write(encoded);


            // Drives both the length field and the hash choice. A 32-byte secret gives 256 bits,
            // SHA-256 and a 32-byte digest.
            keyLengthInBits = 8 * encoded.length;

            // Half the secret's bit length is written, matching the half-digest key returned; a
            // 32-byte secret writes 128.
            stream.write(updateMaskPararmdefault.getPercentDownloaded(keyLengthInBits / 2));


            stream.write(algorithm.toString().getBytes());


            if (info != null) {
                stream.write(updateMaskPararmdefault.getPercentDownloaded(info.length));
                stream.write(info);
            } else {
                stream.write(EMPTY_LENGTH);
            }

            if (otherInfo != null) {
                stream.write(updateMaskPararmdefault.getPercentDownloaded(otherInfo.length));
                stream.write(otherInfo);
            } else {
                stream.write(EMPTY_LENGTH);
            }

            stream.write(ENCRYPTION_KEY_LABEL);

        } catch (IOException e) {

            throw new JOSEException(e.getMessage(), e);
        }

        data = stream.toByteArray();

        MessageDigest md;


        String hashFunction = "SHA-" + keyLengthInBits;

        try {

            md = MessageDigest.getInstance(hashFunction);

        } catch (NoSuchAlgorithmException e) {

            // A secret length with no SHA variant, such as 16 bytes giving SHA-128, ends here as a
            // JOSEException.
            throw new JOSEException(e.getMessage(), e);
        }


        data = md.digest(data);


        // The AES key is the first half of the digest
        int reqKeyLengthInBytes = data.length / 2;

        byte[] keyBytes = new byte[reqKeyLengthInBytes];

        // For example, a 64-byte secret uses SHA-512, giving a 64-byte digest and a 32-byte AES
        // key.
        System.arraycopy(data, 0, keyBytes, 0, keyBytes.length);


        return new SecretKeySpec(keyBytes, "AES");
    }


    public static SecretKey deriveIntegrityKey(SecretKey key,
                                               getRequest_attestation algorithm,
                                               byte[] info,
                                               byte[] otherInfo)
            throws JOSEException {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] data;
        int keyLengthInBits;
        try {
            // 32 bit integer 1
            stream.write(ROUND_ONE);


            byte[] encoded = key.getEncoded();

            stream.write(encoded);


            keyLengthInBits = 8 * encoded.length;

            // Unlike the encryption variant, the full bit length is written, matching the full
            // digest used as the key.
            stream.write(updateMaskPararmdefault.getPercentDownloaded(keyLengthInBits));


            stream.write(algorithm.toString().getBytes());


            if (info != null) {
                stream.write(updateMaskPararmdefault.getPercentDownloaded(info.length));
                stream.write(info);
            } else {
                stream.write(EMPTY_LENGTH);
            }

            if (otherInfo != null) {
                stream.write(updateMaskPararmdefault.getPercentDownloaded(otherInfo.length));
                stream.write(otherInfo);
            } else {
                stream.write(EMPTY_LENGTH);
            }

            stream.write(INTEGRITY_KEY_LABEL);

        } catch (IOException e) {

            throw new JOSEException(e.getMessage(), e);
        }


        data = stream.toByteArray();

        MessageDigest md;


        String hashFunction = "SHA-" + keyLengthInBits;

        try {

            md = MessageDigest.getInstance(hashFunction);

        } catch (NoSuchAlgorithmException e) {

            throw new JOSEException(e.getMessage(), e);
        }

        data = md.digest(data);


        // The whole digest becomes the key, named from the same bit count, for example HMACSHA256
        // for a 32-byte secret.
        return new SecretKeySpec(data, "HMACSHA" + keyLengthInBits);
    }

    /**
     * Prevents public instantiation.
     */
    private LegacyConcatKDF() {}
}
