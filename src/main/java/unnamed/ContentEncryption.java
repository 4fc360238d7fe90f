/*
 * Provides AES-CBC encryption and decryption with a MAC tag, in two schemes. encrypt and decrypt
 * take an encryption key and a MAC key from SplitKey, then MAC the AAD, IV, ciphertext and encoded
 * AAD length, and truncate the tag. encryptWithHeader and decryptWithHeader derive both keys from
 * the header's encryption method and the optional epu/epv values, then MAC the dot-joined encoded
 * header, encrypted key, IV and ciphertext without truncating the tag. Both decrypt paths check
 * the tag before deciphering. Provider k0 serves the cipher and k1 the MAC.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.nio.ByteBuffer;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds static helpers only; the private constructor blocks instantiation.
 */
@Stateless
class ContentEncryption {
	/**
	 * randomBytes sizes its array by passing this value to BitLengths.toByteLength.
	 */
	public static final int KEY_SIZE = 128;

	public static byte[] randomBytes(SecureRandom ri) {
		byte[] bytes = new byte[BitLengths.toByteLength(KEY_SIZE)];
		ri.nextBytes(bytes);
		return bytes;
	}

	/**
	 * Any failure from the factory, the key spec or init is rethrown as a JOSEException with the
	 * same message. An IV that is not 16 bytes, or a key that is not 16, 24 or 32 bytes long,
	 * fails here.
	 */
	private static Cipher initCipher(SecretKey key, boolean encrypt, byte[] iv, Provider k0) throws JOSEException {
		try {
			Cipher cipher = CipherFactory.create("AES/CBC/PKCS5Padding", k0);
			SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			if (encrypt) {
				cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			}
			else {
				cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			}
			return cipher;
		}
		catch (Exception ce) {
			throw new JOSEException(ce.getMessage(), ce);
		}
	}

	/**
	 * PKCS5 padding rounds the output up to the next multiple of 16 bytes and always adds padding.
	 * For example, 20 bytes of cleartext give 32 bytes of ciphertext, and 16 bytes also give 32.
	 */
	public static byte[] encryptCbc(SecretKey content_encryption_key, byte[] iv, byte[] cleartext, Provider k0) throws JOSEException {
		Cipher cipher = initCipher(content_encryption_key, true, iv, k0);
		try {
			return cipher.doFinal(cleartext);
		}
		catch (Exception ce) {
			throw new JOSEException(ce.getMessage(), ce);
		}
	}

	public static EncryptedContent encrypt(SecretKey key, byte[] iv, byte[] data, byte[] aad, Provider k0, Provider k1) throws JOSEException {
		SplitKey encryptionKeys = new SplitKey(key);
		byte[] ciphertext = encryptCbc(encryptionKeys.encryptionKey(), iv, data, k0);
		byte[] al = AadLength.encode(aad);
		// The order aad, iv, ciphertext, al must match decrypt byte for byte. The buffer is sized
		// to the exact sum, so array() returns the whole input with no slack.
		byte[] hmacInput = ByteBuffer.allocate(aad.length + iv.length + ciphertext.length + al.length).put(aad).put(iv).put(ciphertext).put(al).array();
		// The tag keeps only the first truncatedMacLength bytes of the MAC output, and decrypt
		// compares against that truncated form.
		byte[] hmac = Arrays.copyOf(MacCalculator.compute(encryptionKeys.macKey(), hmacInput, k1), encryptionKeys.truncatedMacLength());
		return new EncryptedContent(ciphertext, hmac);
	}

	public static EncryptedContent encryptWithHeader(EncryptionHeader header, SecretKey key, EncodedBytes encryptedKey, byte[] iv, byte[] data, Provider k0, Provider k1) throws JOSEException {
		// Optional "epu" and "epv" header values take part in the key derivation
		byte[] epu = header.getParameter("epu") instanceof String ? new EncodedBytes((String) header.getParameter("epu")).decode() : null;
		byte[] epv = header.getParameter("epv") instanceof String ? new EncodedBytes((String) header.getParameter("epv")).decode() : null;
		SecretKey contentEncryptionKey = KeyDerivation.deriveEncryptionKey(key, header.getEncryptionMethod(), epu, epv);

		// The cipher uses only the derived key, and the MAC below uses a separately derived MAC
		// key.
		byte[] ciphertext = encryptCbc(contentEncryptionKey, iv, data, k0);

		// Unlike encrypt, the full MAC output is kept as the tag.
		byte[] hmac = MacCalculator.compute(
				KeyDerivation.deriveMacKey(key, header.getEncryptionMethod(), epu, epv),
				new StringBuilder(header.toEncoded().toString()).append(".").append(encryptedKey.toString()).append(".")
						.append(EncodedBytes.encode(iv).toString()).append(".").append(EncodedBytes.encode(ciphertext)).toString().getBytes(),
				k1);

		// The IV and ciphertext are encoded here for the MAC input. decryptWithHeader MACs the
		// encoded strings it receives, so both sides must produce the same text for the tags to
		// match.
		return new EncryptedContent(ciphertext, hmac);
	}

	public static byte[] decryptCbc(SecretKey content_encryption_key, byte[] iv, byte[] ciphertext, Provider k0) throws JOSEException {
		Cipher cipher = initCipher(content_encryption_key, false, iv, k0);
		try {
			return cipher.doFinal(ciphertext);
		}
		catch (Exception ce) {
			throw new JOSEException(ce.getMessage(), ce);
		}
	}

	public static byte[] decrypt(SecretKey key, byte[] iv, byte[] ciphertext, byte[] aad, byte[] authTag, Provider k0, Provider k1) throws JOSEException {
		SplitKey encryptionKeys = new SplitKey(key);

		byte[] al = AadLength.encode(aad);
		byte[] hmacInput = ByteBuffer.allocate(aad.length + iv.length + ciphertext.length + al.length).put(aad).put(iv).put(ciphertext).put(al).array();
		byte[] hmac = Arrays.copyOf(MacCalculator.compute(encryptionKeys.macKey(), hmacInput, k1), encryptionKeys.truncatedMacLength());

		// The tag is checked before any deciphering, so a mismatch throws without running CBC
		// decryption or its padding check.
		if (!ConstantTimeComparison.areEqual(hmac, authTag)) {
			throw new JOSEException("MAC check failed");
		}

		return decryptCbc(encryptionKeys.encryptionKey(), iv, ciphertext, k0);
	}

	public static byte[] decryptWithHeader(EncryptionHeader header, SecretKey key, EncodedBytes encryptedKey, EncodedBytes iv, EncodedBytes ciphertext, EncodedBytes authTag, Provider k0, Provider k1) throws JOSEException {
		// Optional "epu" and "epv" header values take part in the key derivation
		byte[] epu = header.getParameter("epu") instanceof String ? new EncodedBytes((String) header.getParameter("epu")).decode() : null;
		byte[] epv = header.getParameter("epv") instanceof String ? new EncodedBytes((String) header.getParameter("epv")).decode() : null;

		byte[] hmac = MacCalculator.compute(
				KeyDerivation.deriveMacKey(key, header.getEncryptionMethod(), epu, epv),
				new StringBuilder(header.toEncoded().toString()).append(".").append(encryptedKey.toString()).append(".")
						.append(iv.toString()).append(".").append(ciphertext.toString()).toString().getBytes(),
				k1);

		// The received tag is decoded and compared before the encryption key is derived or any
		// ciphertext is decrypted.
		if (!ConstantTimeComparison.areEqual(authTag.decode(), hmac)) {
			throw new JOSEException("MAC check failed");
		}

		SecretKey contentEncryptionKey = KeyDerivation.deriveEncryptionKey(key, header.getEncryptionMethod(), epu, epv);

		// The IV and ciphertext are decoded only here. The MAC above covered their encoded text.
		return decryptCbc(contentEncryptionKey, iv.decode(), ciphertext.decode(), k0);
	}

	private ContentEncryption() {
	}
}
